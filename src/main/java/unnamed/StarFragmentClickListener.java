/*
 * Routes clicks by comparing the clicked view with the star fragment's star name, follow layout
 * and menu layout. Any other view is ignored. The follow layout either reloads content, refreshes
 * follow status or requests star info, depending on the known star. The menu layout toggles the
 * horizontal star panel and fetches the star list each time it opens.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.telnonor.fragment.StarFragment;

public final class StarFragmentClickListener
  implements View.OnClickListener
{
  private StarFragment fragment;

  public StarFragmentClickListener(StarFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {

    if (view == this.fragment.starNameTop)
    {
      Log.v("Tag", "tvStarName onclick");
    }
    else if (view == this.fragment.followLayout)
    {
      // With no star info yet, all content is loaded. A guanzhu of 1 refreshes follow status, and
      // any other value requests info for the star's id.
      if (this.fragment.starInfo == null)
        fragment.loadStarContent();
      else if (this.fragment.starInfo.getGuanzhu() == 1)//关注
        fragment.refreshFollowStatus();
      else
          fragment.requestStarInfo(this.fragment.starInfo.getStarid());
    }
    else if (view == this.fragment.menuLayout)
    {
        StarHorizontalPanel homeTopicFragment=this.fragment.starListHelper;
        // The menu toggles the panel. The controller is notified
        // before the panels hide.
        if(homeTopicFragment.listView.getVisibility() == View.VISIBLE){
                  if (homeTopicFragment.followController != null){
                	       homeTopicFragment.followController.setFollowedLabel();
                  }
                  homeTopicFragment.hidePanels();
          }else{
                    homeTopicFragment.listView.setVisibility(View.VISIBLE);
                    homeTopicFragment.toggleView.setVisibility(View.VISIBLE);
                    // The request task is created once and reused across openings. A fresh
                    // StarsRequest for the current user's fans id is still built on each opening.
                    if (homeTopicFragment.runner == null){
                    	       homeTopicFragment.runner = new RequestTask(homeTopicFragment.starCallback);
                     }

                    homeTopicFragment.starRequest = new StarsRequest(UserSession.getCurrentUser().getFansid(), 1000, 1);
                    homeTopicFragment.runner.execute(homeTopicFragment.starRequest);
                    // The dialog is stored back in panelHelper so the same instance can be
                    // dismissed later.
                    homeTopicFragment.panelHelper =AppUtils.showProgressDialog(homeTopicFragment.context, homeTopicFragment.panelHelper);

                    if (homeTopicFragment.followController != null){
                    	  homeTopicFragment.followController.resetFollowLabel();
                    }
      }


    }
  }
}
