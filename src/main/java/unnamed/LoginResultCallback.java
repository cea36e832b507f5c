/*
 * Finishes the add-topic flow after login. When the login prompt reports PendingAction.AddTopic,
 * it opens AddTopicActivity from the activity of the fragment held by the originating
 * AddTopicClickListener. Any other action is ignored.
 */
package unnamed;

import android.content.Intent;

import com.telnonor.activity.AddTopicActivity;

final class LoginResultCallback implements ActionCallback2 {
    private AddTopicClickListener clickListener;
    LoginResultCallback(AddTopicClickListener addtopicclicklistener) {
        clickListener = addtopicclicklistener;
    }

    @Override
    public final void onAction(PendingAction loginAction) {
        if (loginAction == PendingAction.AddTopic) {
            Class goClass = AddTopicActivity.class;
            Intent intent = new Intent(clickListener.fragment.getActivity(), goClass);
            clickListener.fragment.getActivity().startActivity(intent);
        }

    }
}
