/*
 * Handles the star pictures result for the picture helper; the returned list replaces the helper's
 * starInfos. With stars, the pager is shown with a new adapter and a page listener over that same
 * list. Without stars, the head logo shows a default drawable while the current star's big logo
 * loads. Success then notifies the helper's listener if one is set. Success, failure and cancel
 * each dismiss the progress dialog, and failure also toasts the message.
 */
package unnamed;

import android.view.View;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarsResult;

import com.telnonor.fragment.StarFragment;

public final class StarPicsCallback
  implements RequestCallback2
{
  private StarFragment.VPStarPicHelper helper;

  public StarPicsCallback(StarFragment.VPStarPicHelper vpStarPicHelper)
  {
	  this.helper = vpStarPicHelper;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onSuccess(BaseResult result)
  {
	this.helper.starInfos = ((GetStarsResult)result).getStars();
    // A non-empty list shows the pager with a new adapter; null or empty shows the single head
    // logo.
    if ((this.helper.starInfos != null) &&(this.helper.starInfos.size()> 0)){
    	 StarFragment.getHeadLogo(helper.fragment).setVisibility(View.GONE);
    	 StarFragment.getPicPager(helper.fragment).setVisibility(View.VISIBLE);
              StarPicPagerAdapter picPagerAdapter = new StarPicPagerAdapter(this.helper.fragment, this.helper.starInfos);
              StarFragment.getPicPager(this.helper.fragment).setAdapter(picPagerAdapter);
              StarFragment.getPicPager(this.helper.fragment).setOnPageChangeListener(new StarPageChangeListener(this.helper, this.helper.starInfos));

     }else{
    	 StarFragment.getHeadLogo(this.helper.fragment).setVisibility(View.VISIBLE);
    	 StarFragment.getPicPager(this.helper.fragment).setVisibility(View.GONE);

         // This branch reads fragment.starInfo, so the star info must already be set when a null
         // or empty list arrives.
         String headlogobigurl = this.helper.fragment.starInfo.getHeadlogob();
         StarFragment.getHeadLogo( this.helper.fragment).setImageResource(R.drawable.star_images_default);
         ImageLoaderHelper.getInstance().display(StarFragment.getHeadLogo( this.helper.fragment),headlogobigurl);
     }

    if (this.helper.listener != null) this.helper.listener.onDone();
    StarFragment.VPStarPicHelper currentHelper = this.helper;
    AppUtils.dismissDialog(this.helper.fragment.progressDialog);
  }

  @Override
  public final void onFailure(String code, String message)
  {
	ToastUtils.show(this.helper.fragment.getContext(), message, false);
    AppUtils.dismissDialog(this.helper.fragment.progressDialog);
  }

  @Override
  public final void onCancel()
  {
    AppUtils.dismissDialog(this.helper.fragment.progressDialog);
  }
}
