/*
 * Receives the video detail and starts the player with the first video's path and name. A failure
 * shows the server message as a toast.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetMvDetailResult;

import com.telnonor.activity.VideoDetailWebViewActivity;

import java.util.List;

public final class VideoDetailCallback
  implements RequestCallback2
{
  private VideoDetailWebViewActivity activity;

  public VideoDetailCallback(VideoDetailWebViewActivity activity)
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
    List<GetMvDetailResult.MvBean> list = ((GetMvDetailResult)result).getList();
    // A null or empty list leaves the video view uninitialised, with no message shown.
    if ((list != null) && (list.size() > 0))
    {
      // Only the first entry is used, and any further entries are ignored.
      GetMvDetailResult.MvBean bean = list.get(0);
      // The URL and name are set before initVideoView, so the player sees the values from this
      // reply.
      VideoDetailWebViewActivity.setVideoUrl(this.activity, bean.getMvpath());
      VideoDetailWebViewActivity.setVideoName(this.activity, bean.getMvname());
      VideoDetailWebViewActivity.initVideoView(this.activity);
    }
  }

  @Override
  public final void onFailure(String code, String message)
  {
    ToastUtils.show(this.activity.mContext, message, false);
  }

  @Override
  public final void onFinish()
  {
  }
}
