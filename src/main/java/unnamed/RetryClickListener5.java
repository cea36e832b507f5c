/*
 * Retry click for the fans list: moves the paging parameters back one page, then calls loadMore.
 */
package unnamed;

import android.view.View;

final class RetryClickListener5
implements View.OnClickListener
{
  private FansListFragment owner;

  RetryClickListener5(FansListFragment outer)
  {
    owner = outer;
  }

  @Override
  public final void onClick(View v)
  {
    owner.pagingParams.previousPage();
    owner.loadMore();
  }
}
