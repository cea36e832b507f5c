/*
 * Bridges service connection events to DetailWebViewActivity. It keeps the activity's
 * isServiceConnection flag in step with the connection.
 */
package unnamed;

import com.telnonor.activity.DetailWebViewActivity;

public class ConfigServiceCallback {
    public final DetailWebViewActivity activity;

    public ConfigServiceCallback(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    public void onConnected() {
        this.activity.isServiceConnection = true;
        // On connect, it copies the activity's config state into the current user's star id.
        UserSession.getCurrentUser().setCurrentStarId(this.activity.config.getState());
    }

    public void onDisconnected() {
        this.activity.isServiceConnection = false;
    }
}
