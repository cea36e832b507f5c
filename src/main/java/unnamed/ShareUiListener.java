/*
 * QQ share listener: complete reports success, while error and cancel both report failure, all
 * under share type 2 through the single ShareHelper instance, and every outcome then finishes the
 * activity.
 */
package unnamed;

import com.mivarix.wofansclient.wxapi.QQShareActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Reports the QQ share outcome as share type 2 and closes the share activity on every outcome.
 */
public final class ShareUiListener implements IUiListener
{
  private QQShareActivity activity;

  public ShareUiListener(QQShareActivity activity)
  {
    this.activity = activity;
  }

  public void onComplete(Object response)
  {
    ShareHelper.getInstance().onShareResult(this.activity, 2, true);
    this.activity.finish();
  }

  public void onError(UiError error)
  {
    ShareHelper.getInstance().onShareResult(this.activity, 2, false);
    this.activity.finish();
  }

  /**
   * A cancelled share counts as a failure, the same as an error.
   */
  public void onCancel()
  {
    ShareHelper.getInstance().onShareResult(this.activity, 2, false);
    this.activity.finish();
  }
}
