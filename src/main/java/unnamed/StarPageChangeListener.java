/*
 * Keeps the star fragment's current star in step with the picture pager. When the pager settles on
 * a new page, the star at that index becomes the fragment's star info, with guanzhu set to 1.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.com.wo.http.result.GetStarListResult;

import com.telnonor.fragment.StarFragment;

import java.util.List;

public final class StarPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  private StarFragment.VPStarPicHelper helper;
  private List starInfos;

  StarPageChangeListener(StarFragment.VPStarPicHelper vpStarPicHelper, List starInfos)
  {
    this.helper = vpStarPicHelper;
    this.starInfos = starInfos;
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float offset, int offsetPixels)
  {
    // Act only once the page has fully settled on a new position
    if ((this.helper.fragment.picHelper.currentIndex != position) && (offset == 0.0D) && (offsetPixels == 0))
    {
      // The index is updated first, so repeated zero-offset callbacks for the same page do not
      // apply the star again.
      this.helper.fragment.picHelper.currentIndex = position;
      GetStarListResult.StarInfo starInfo = (GetStarListResult.StarInfo)this.starInfos.get(position);
	  starInfo.setGuanzhu(1);
      this.helper.fragment.setStarInfo(starInfo);
    }
  }

  @Override
  public final void onPageSelected(int position)
  {
  }
}
