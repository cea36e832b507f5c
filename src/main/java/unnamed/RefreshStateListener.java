/*
 * Loads more items when the list scrolls to its end, except while the footer is in the Reload
 * state.
 */
package unnamed;

final class RefreshStateListener
implements ScrollEndListener
{
  private FansListFragment owner;

  RefreshStateListener(FansListFragment outer)
  {
    this.owner = outer;
  }

  @Override
  public final void onScrollEnd()
  {

	  if (this.owner.footerHelper.state != PageState.Reload){
		    this.owner.loadMore();
	  }

  }
}
