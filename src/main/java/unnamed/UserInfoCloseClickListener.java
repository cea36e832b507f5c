/*
 * Closes the UserInfoDialog when its close button is tapped, with no other effect.
 */
package unnamed;

import android.view.View;

final class UserInfoCloseClickListener implements View.OnClickListener {

    private UserInfoDialog dialog;
    UserInfoCloseClickListener(UserInfoDialog userInfoDialog) { this.dialog = userInfoDialog; }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
