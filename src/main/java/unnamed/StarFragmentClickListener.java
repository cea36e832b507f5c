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

    if (view == StarFragment.getStarNameTop(this.fragment))
    {
      Log.v("Tag", "tvStarName onclick");
    }
    else if (view == StarFragment.getFollowLayout(this.fragment))
    {
      // With no star info yet, the follow area reloads content. Otherwise guanzhu 1 refreshes
      // follow status, and any other value requests the star by id.
      if (StarFragment.getStarInfo(this.fragment) == null)
        fragment.loadStarContent();
      else if (StarFragment.getStarInfo(this.fragment).getGuanzhu() == 1)//关注
        fragment.refreshFollowStatus();
      else
          fragment.requestStarInfo(StarFragment.getStarInfo(this.fragment).getStarid());
    }
    else if (view == StarFragment.getMenuLayout(this.fragment))
    {
        StarHorizontalPanel homeTopicFragment=StarFragment.getStarListHelper(this.fragment);
        // Visibility 0 is VISIBLE, so the menu toggles the panel. The controller is notified
        // before the panels hide.
        if(homeTopicFragment.listView.getVisibility() == 0){
                  if (homeTopicFragment.followController != null){
                	       homeTopicFragment.followController.onPanelHidden();
                  }
                  homeTopicFragment.hidePanels();
          }else{
                    homeTopicFragment.listView.setVisibility(0);
                    homeTopicFragment.toggleView.setVisibility(0);
                    // The task runner is created once and reused on later openings.
                    if (homeTopicFragment.runner == null){
                    	       homeTopicFragment.runner = new RequestTask(homeTopicFragment.starCallback);
                     }

                    // A new request is built on every opening.
                    homeTopicFragment.starRequest = new StarsRequest(UserManager.getCurrentUser().getFansid(), 1000, 1);
                    homeTopicFragment.runner.execute(homeTopicFragment.starRequest);
                    // The dialog handle is replaced by the one returned.
                    homeTopicFragment.panelHelper =AppUtils.showProgressDialog(homeTopicFragment.context, homeTopicFragment.panelHelper);

                    if (homeTopicFragment.followController != null){
                    	  homeTopicFragment.followController.onPanelShown();
                    }
      }


    }
  }
}
