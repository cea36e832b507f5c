/*
 * Click listener that passes the feedback screen's submit tap straight to
 * SettingFeedbackActivity.submitFeedback and does no checks of its own.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SettingFeedbackActivity;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    
    private SettingFeedbackActivity feedbackActivity;
    
    public FeedbackSubmitClickListener(SettingFeedbackActivity aActivity) {
        this.feedbackActivity = aActivity;
    }
    
    @Override
    public final void onClick(View v) {
        this.feedbackActivity.submitFeedback();
    }
    
}
