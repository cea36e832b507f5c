/*
 * Updates the star fragment's follow indicators from a check result, and shows a check-in dialog
 * while the fragment reports loading. The start, cancel and failure callbacks do nothing.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.CheckResult;

import com.telnonor.application.WoFansApplication;
import com.telnonor.fragment.StarFragment;

public final class CheckCallback
  implements RequestCallback2
{
  private StarFragment fragment;

  public CheckCallback(StarFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onSuccess(BaseResult result)
  {
    // The result is cast to CheckResult unchecked. A value equal to CHECKED sets fansSynced true
    // with the "yes" strings, and any other value sets it false with the "no" strings.
    if (((CheckResult)result).getIscheck() == CheckResult.CHECKED)
    {
      this.fragment.fansSynced = true;
      this.fragment.followIcon.setText(WoFansApplication.getInstance().getResources().getString(R.string.fans_yes));
      this.fragment.followText.setText(WoFansApplication.getInstance().getResources().getString(R.string.tip_fans_syn_yes));
    }
    else
    {
      this.fragment.fansSynced = false;
      this.fragment.followIcon.setText(WoFansApplication.getInstance().getResources().getString(R.string.fans_no));
      this.fragment.followText.setText(WoFansApplication.getInstance().getResources().getString(R.string.tip_fans_syn_no));
    }

    // The dialog is shown only when isLoading is true, after the follow texts are set. The
    // fragment's loading state is then reset with false.
    if(StarFragment.isLoading(this.fragment)){
      CheckInDialogHelper.getInstance().showCheckIn(fragment .getActivity(), CheckInDialogHelper.styleTwo, result);
      StarFragment.resetLoading(this.fragment, false);
    }
  }

  @Override
  public final void onCancel()
  {
  }

  @Override
  public final void onFailure(String code, String message)
  {
  }
}
