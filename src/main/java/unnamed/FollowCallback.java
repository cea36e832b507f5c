/*
 * Runs a follow request for the star fragment. onStart marks a request pending and shows a
 * progress dialog, and success, cancel and failure each clear the flag and dismiss that dialog.
 * Success also flags the current user's star rank for refresh and toasts the star's name. It then
 * sets guanzhu to 1, redraws the follow button and reloads pictures, with FollowRefreshListener
 * refreshing the header afterwards.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.fragment.StarFragment;

public final class FollowCallback
  implements RequestCallback2
{
  final StarFragment fragment;

  public FollowCallback(StarFragment fragment)
  {
    this.fragment = fragment;
  }

  
  @Override
  public final void onStart()
  {
	 
	              StarFragment.setRequestPending(this.fragment, true);
	              // The returned dialog is stored back in the fragment so the later callbacks
	              // dismiss the same instance.
	              this.fragment.progressDialog = AppUtils.showProgressDialog(this.fragment.getActivity(), this.fragment.progressDialog);
   }

  
   @Override
   public final void onSuccess(BaseResult result)
   {
	              StarFragment.setRequestPending(this.fragment, false);

	              UserSession.getCurrentUser().setRefreshStarRank(true);

	              ToastUtils.show(this.fragment.getActivity(), fragment.getResources().getString(R.string.msg_follow_succeed, new Object[] { this.fragment.starInfo.getStarname() }), true);
	              this.fragment.starInfo.setGuanzhu(1);
	              this.fragment.refreshFollowButton();
	              this.fragment.picHelper.loadPics(new FollowRefreshListener(this));
	              AppUtils.dismissDialog(this.fragment.progressDialog);
     }

  @Override
  public final void onCancel()
  {
    StarFragment.setRequestPending(this.fragment, false);
    AppUtils.dismissDialog(this.fragment.progressDialog);
  }

  @Override
  public final void onFailure(String code, String message)
  {
    StarFragment.setRequestPending(this.fragment, false);
    AppUtils.dismissDialog(this.fragment.progressDialog);
  }
}
