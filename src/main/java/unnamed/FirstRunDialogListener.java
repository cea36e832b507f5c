/*
 * When the tip popup's image is tapped, closes the popup and stores false under "first_in_topic"
 * in the private "isfirstrun" preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnonor.fragment.StarFragment;

public final class FirstRunDialogListener
  implements ImageClickCallback
{
  private StarFragment fragment;

  public FirstRunDialogListener(StarFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onImageClick(int which)
  {
    fragment.tipPopup.dismiss();
    // Nulling the field after dismiss means later readers of tipPopup see no popup. commit writes
    // the preference synchronously.
    fragment.tipPopup = null;
    SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("isfirstrun", Context.MODE_PRIVATE).edit();
    editor.putBoolean("first_in_topic", false);
    editor.commit();
  }
}
