/*
 * Loads star info for the star fragment. onStart first applies any cached result for the star
 * picture request before the network answer. Success takes the first star of a non-empty list as
 * the fragment's star info; otherwise the header shows no data. Success, failure and cancel each
 * clear the pending flag and dismiss the progress dialog.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult;

import com.telnonor.fragment.StarFragment;

public final class StarInfoCallback
  implements RequestCallback2
{
  private StarFragment fragment;
  private BaseResult lastResult;

  public StarInfoCallback(StarFragment fragment)
  {
    this.fragment = fragment;
    this.lastResult = null;
  }

  @Override
  public final void onStart()
  {
    StarFragment.setRequestPending(this.fragment, true);
    this.lastResult = ResultCache.getInstance().loadResult(StarFragment.getStarPicRequest(this.fragment), StarFragment.getStarPicRequest(this.fragment).buildParams());
    
    // A cache hit goes through onSuccess, so the pending flag is cleared and the dialog dismissed
    // before the network result arrives.
    if (this.lastResult != null)
       onSuccess( this.lastResult);
      
    
  }

  @Override
  public final void onSuccess(BaseResult _result)
  {
	StarFragment.setRequestPending(this.fragment, false);
  
    if ((((GetStarListResult)_result).getStarlist() != null) && (((GetStarListResult)_result).getStarlist().size() > 0))
    {
       GetStarListResult.StarInfo starInfo = ((GetStarListResult)_result).getStarlist().get(0);
       this.fragment.setStarInfo(starInfo);
    }
    else
      StarFragment.getHeaderHelper( this.fragment).showNoData();
    AppUtils.dismissDialog(this.fragment.progressDialog);
  }

  @Override
  public final void onFailure(String code, String message)
  {
    StarFragment.setRequestPending(this.fragment, false);
    ToastUtils.show(this.fragment.getActivity(), message, false);
    AppUtils.dismissDialog(this.fragment.progressDialog);
    // The reload header appears only if no star info is set yet, so a failure after an earlier or
    // cached result keeps that content shown.
    if(this.fragment.starInfo == null)StarFragment.getHeaderHelper( this.fragment).showReload(true);
  }

  @Override
  public final void onCancel()
  {
    StarFragment.setRequestPending(this.fragment, false);
    AppUtils.dismissDialog(this.fragment.progressDialog);
  }
}
