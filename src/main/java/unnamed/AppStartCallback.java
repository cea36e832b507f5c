/*
 * Handles the reply to the splash screen's start-up request. On success it may clear the error log
 * file and copies the returned star id and fans info onto the current user. Success and failure
 * both set the navigated flag, which SplashHandler polls before leaving the splash screen.
 */
package unnamed;

import cn.com.wo.http.result.AppStarUpResult;
import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.SplashActivity;

public final class AppStartCallback
  implements RequestCallback2
{
  private SplashActivity activity;

  public AppStartCallback(SplashActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onSuccess(BaseResult result)
  {
    if (SplashActivity.getStartRequest(this.activity).hasErrorLog())
    {
      ErrorLogger.getInstance();
      ErrorLogger.clearLogFile();
    }
    // Casts result to AppStarUpResult with no null check, so result must be a non-null
    // AppStarUpResult.
    UserSession.getCurrentUser().setCurrentStarId(((AppStarUpResult)result).getQzid());
    if (((AppStarUpResult)result).getFansinfo() != null)
      UserSession.updateFromFansInfo(((AppStarUpResult)result).getFansinfo(), SplashActivity.getAppContext(this.activity), false);
    SplashActivity.setNavigated(this.activity, true);
  }

  @Override
  public final void onFailure(String code, String message)
  {
    SplashActivity.setNavigated(this.activity, true);
  }

  @Override
  public final void onFinish()
  {
  }
}
