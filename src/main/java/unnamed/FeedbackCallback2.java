/*
 * Request callback for feedback sent from SettingFeedbackActivity. Success toasts the server
 * message and finishes the activity, and failure toasts the error message. Success, failure and
 * cancel all dismiss the activity's loading dialog; onStart shows none.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.SettingFeedbackActivity;

public final class FeedbackCallback2 implements RequestCallback2 {
    
    private SettingFeedbackActivity feedbackActivity;
    
    public FeedbackCallback2(SettingFeedbackActivity activity) {
        this.feedbackActivity = activity;
    }
    
    @Override
    public final void onStart() {
    }
    
    @Override
    public final void onSuccess(final BaseResult response) {
        // Appending "" turns a null message into the text "null" instead of passing null to the
        // toast.
        ToastUtils.show(this.feedbackActivity.mContext, response.getResultmsg() + "", true);
        
        AppUtils.dismissDialog(SettingFeedbackActivity.getLoadingDialog(this.feedbackActivity));
        this.feedbackActivity.finish();
    }
    
    @Override
    public final void onFailure(String status, String msg) {
        ToastUtils.show(this.feedbackActivity.mContext, msg + "", false);
        AppUtils.dismissDialog(SettingFeedbackActivity.getLoadingDialog(this.feedbackActivity));
    }
    
    @Override
    public final void onCancel() {
        AppUtils.dismissDialog(SettingFeedbackActivity.getLoadingDialog(this.feedbackActivity));
    }
    
}
