/*
 * Starts the crop intent of the chooser item at the tapped position with request code 1002, which
 * AvatarPicker.onActivityResult treats as crop output. The list must be the one shown by the
 * dialog's adapter so that positions match. The picker's context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

final class CropToolClickListener implements DialogInterface.OnClickListener {
    private AvatarPicker host;
    private ArrayList menuItems;

    CropToolClickListener(AvatarPicker host, ArrayList menuItems){
        this.host = host;
        this.menuItems = menuItems;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MenuItem2 item = (MenuItem2)this.menuItems.get(which);
        ((Activity) AvatarPicker.getContext(this.host)).startActivityForResult(item.intent,1002);
    }
}
