/*
 * Retries loading the star news list by stepping the page request back and then loading again.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.StarDynamicListViewActivity;

public final class StarDynamicClickListener
  implements View.OnClickListener
{
  private StarDynamicListViewActivity activity;

  public StarDynamicClickListener(StarDynamicListViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // previousPage must come before loadNextPage. That order steps back the page counter before
    // the next load is issued.
    StarDynamicListViewActivity.getPageRequest(this.activity).previousPage();
    this.activity.loadNextPage();
  }
}
