/*
 * Handles taps on the add-topic button of a TopicListFragment. A logged-in user goes straight to
 * AddTopicActivity. Otherwise a LoginResultCallback is registered for PendingAction.AddTopic and
 * the login prompt is shown, so the same screen opens once login reports that action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.AddTopicActivity;

final class AddTopicClickListener implements View.OnClickListener {
    final TopicListFragment fragment;
    AddTopicClickListener(TopicListFragment topiclistfragment) {
        fragment = topiclistfragment;
    }

    @Override
    public final void onClick(View v) {
        final Class goClass;
        boolean logined = UserSession.isLoggedIn();
        if(logined){
            goClass = AddTopicActivity.class;
            Intent intent = new Intent(fragment.getActivity(), goClass);
            fragment.getActivity().startActivity(intent);
        } else {
            LoginPromptManager.getInstance().register(new LoginResultCallback(this), PendingAction.AddTopic);
            LoginPromptManager.getInstance().show(fragment.getActivity());
        }
    }
}
