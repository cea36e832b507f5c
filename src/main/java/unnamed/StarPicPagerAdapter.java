/*
 * Pager adapter showing one centre-cropped image per star, each loaded from the star's big head
 * logo URL. All image views are built once in the constructor and kept. instantiateItem and
 * destroyItem only attach and detach them, and each page's key object is the view itself.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.wo.http.result.GetStarListResult;

import com.telnonor.fragment.StarFragment;

import java.util.ArrayList;
import java.util.List;

public final class StarPicPagerAdapter extends PagerAdapter
{
  private List starList;
  private StarFragment fragment;
  private ArrayList<View> views = new ArrayList();

  public StarPicPagerAdapter(StarFragment fragment, List starList)
  {
    this.starList = starList;
    this.fragment = fragment;
    buildViews(starList);
  }

  private void buildViews(List<GetStarListResult.StarInfo> starInfos)
  {
	  this.views = new ArrayList();
	  int i = starInfos.size();
	  ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	  // Exactly one view is created per list element, keeping views index-aligned with starList.
	  // getCount, instantiateItem and destroyItem depend on that alignment.
	  for (int c= 0; c < i; c++){
		  ImageView view = new ImageView(this.fragment.getContext());

		  view.setLayoutParams(layoutParams);
		  view.setScaleType(ImageView.ScaleType.CENTER_CROP);

		  GetStarListResult.StarInfo  starInfo = starInfos.get(c);
		  String headlogobigurl = starInfo.getHeadlogob();

		  ImageLoaderHelper.getInstance().display(view, headlogobigurl);
		  views.add(view);
	  }
  }

  @Override
  public final void destroyItem(View container, int position, Object object)
  {
    ((ViewPager)container).removeView(this.views.get(position));
  }

  @Override
  public final int getCount()
  {
    return this.starList.size();
  }

  @Override
  public final Object instantiateItem(View container, int position)
  {
    ((ViewPager)container).addView(this.views.get(position));
    return this.views.get(position);
  }



  @Override
  public final boolean isViewFromObject(View view, Object object)
  {
    // Identity matching works because instantiateItem returns the very view it added to the pager.
    return view == object;
  }
}
