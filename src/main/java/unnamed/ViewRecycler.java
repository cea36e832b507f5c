/*
 * Active views are a snapshot of the list's children, starting at adapter position firstPosition.
 * Scrap views are detached views grouped by the viewType in their layout params. fillActiveViews
 * takes the snapshot, and getActiveView hands views back one at a time. scrapActiveViews then
 * moves the leftovers into scrap and prunes it. setViewTypeCount must run before any scrapping,
 * since it creates the lists that addScrapView and scrapActiveViews use. Views with transient
 * state are kept by position in transientStateViews.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.util.SparseArray;
import android.view.View;

import cn.com.wo.hlz.view.AbsListView;
import cn.com.wo.hlz.view.AdapterView;

import java.util.ArrayList;

/**
 * Keeps the list's active and scrapped item views for reuse.
 */
public final class ViewRecycler
{
      public final AbsListView listView;

      /**
       * One list per view type, indexed by viewType; created by setViewTypeCount.
       */
      public ArrayList<View>[] scrapViews;

      /**
       * Same object as scrapViews[0], used directly when there is a single view type.
       */
      public ArrayList<View> defaultScrapViews;

      /**
       * Created lazily. Holds views with transient state or a negative type other than -2 until
       * clearSkippedViews releases them.
       */
      private ArrayList<View> skippedScrapViews;

      public int viewTypeCount;

      public SparseArray<View> transientStateViews;
      /**
       * Adapter position of activeViews[0], used to map positions to slots.
       */
      private int firstPosition;
      /**
       * Grows to the largest child count seen and never shrinks. Slots are nulled as views are
       * handed out or scrapped.
       */
      public View[] activeViews;
      public ListStateProvider listener;

      public ViewRecycler(AbsListView listView)
      {
        this.listView = listView;
        this.activeViews = new View[0];
      }

      /**
       * Only the sign is checked: types 0 and above are reusable, and negative types are not.
       */
      public static boolean isValidPosition(int value)
      {
        return value >= 0;
      }

      /**
       * Caps each type's scrap list at the length of activeViews by releasing from the end. For
       * example, 5 slots and 8 scrapped views releases the last 3. It then drops transient entries
       * whose views no longer report transient state, stepping the index back so the shifted entry
       * is not skipped.
       */
      private void pruneScrapViews()
      {
            int i = this.activeViews.length;
    	    int m = this.viewTypeCount;
    	    ArrayList<View>[] scrapLists = this.scrapViews;
    	  for (int j = 0; j < m; ++j)
    	  {
    	      ArrayList<View> scrapList = scrapLists[j];
    	      int k = scrapList.size();
    	      // A list shorter than activeViews gives zero or a negative count, so nothing is
    	      // removed.
    	      int i1 = k - i;
    		  k--;
    		  // Drop views beyond the number of active views
    		  for (int n = 0; n < i1;++n)
    			    {
    				  AbsListView.releaseView(this.listView, scrapList.remove(k), false);
    			    k--;
    			    }
    	  }
    	 if (this.transientStateViews != null) {
    	      for (int i1 = 0; i1 < this.transientStateViews.size(); i1 += 1) {
    	        View view = this.transientStateViews.valueAt(i1);
    	        if (!ViewCompat.hasTransientState(view)) {
    	          int k = this.transientStateViews.keyAt(i1);
    	          this.transientStateViews.remove(k);
    	          i1--;
    	        }
    	      }
    	    }
      }

      /**
       * Releases every scrap view, removing from the end so nothing shifts, then forgets all
       * transient-state views. activeViews and skipped views are untouched.
       */
      public final void clearAll()
      {

    	  int i;
          int j;
    	  if (this.viewTypeCount == 1)
    	      {
                    ArrayList<View> scrapList = this.defaultScrapViews;
                    i = scrapList.size();

                    for (j=0; j < i; j++)
                    {
                       AbsListView.releaseView(this.listView, scrapList.remove(i -j-1) , false);
                    }

    	      }

    	  else
    	      {
    	            int k = this.viewTypeCount;
    	            for (j = 0; j < k; j++)
    	            {
    		          ArrayList<View> typedScrapList = this.scrapViews[j];
    		          i = typedScrapList.size();
    		          for (int n = 0; n < i; n++)
    		          {
   		        	     AbsListView.releaseView(this.listView, typedScrapList.remove(i - n-1) , false);
    		          }

    	            }

    	      }
    	  if (this.transientStateViews != null){

            this.transientStateViews.clear();
    	  }
      }

       /**
        * Records the adapter position in scrapPosition, then files the view; views without layout
        * params are ignored. Reusable views without transient state go to their type's list.
        * Transient views go both to skippedScrapViews and to transientStateViews at that position.
        * Negative types other than -2 are skipped, and non-transient type -2 views are dropped.
        */
       public final void addScrapView(View view, int position)
       {
	         AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams)view.getLayoutParams();
	         if (layoutParams == null){

	         }else{
		           layoutParams.scrapPosition = position;

		           int i = layoutParams.viewType;
		           boolean transientState = ViewCompat.hasTransientState(view);
		           Object target;
		           if ((ViewRecycler.isValidPosition(i)) && (!transientState))
		           {
		             AdapterView.prepareScrapView(view);

		             if (this.viewTypeCount == 1)
		             {
		                    target = this.defaultScrapViews;
		                    ((ArrayList)target).add(view);
		             }
		             else
		             {
		                   // viewType indexes the array directly, so it must be below
		                   // viewTypeCount or an ArrayIndexOutOfBoundsException is thrown.
		                   target = this.scrapViews[i];
		                   ((ArrayList)target).add(view);
		             }
		             if (this.listener != null)
		             {
		                    target = this.listener;
		             }
		          }
		          else
		          {
		             if ((i != -2) || (transientState))
		             {
		                 if (this.skippedScrapViews == null)
		                 {
		                       target = new ArrayList();
		                       this.skippedScrapViews = ((ArrayList)target);
		                 }
		                 this.skippedScrapViews.add(view);
		              }
		              if (transientState)
		              {
		                   if (this.transientStateViews == null)
		                   {
		                        target = new SparseArray();
		                        this.transientStateViews = ((SparseArray)target);
		                   }
		                   AdapterView.prepareScrapView(view);
		                   target = this.transientStateViews;
		                   ((SparseArray)target).put(position, view);
		              }
		           }
           }
   	 }

      /**
       * Replaces all scrap lists with new empty ones; for example, count 3 gives three lists, the
       * first being defaultScrapViews. Views in the old lists are not released here.
       */
      public final void setViewTypeCount(int count)
      {
		      if (count < 1)
		      {
		    	 throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		      }
		      ArrayList[] lists = new ArrayList[count];
		      for (int i = 0; i < count; i++)
		      {
		        lists[i] = new ArrayList();

		      }
		      this.viewTypeCount = count;
		      this.defaultScrapViews = lists[0];
		      this.scrapViews = lists;
      }

      public final void fillActiveViews(int childCount, int firstPosition)
      {
    	          if (this.activeViews.length < childCount)
    	          {
    	            View[] newViews = new View[childCount];
    	            this.activeViews = newViews;
    	          }
    	          this.firstPosition = firstPosition;
    	          View[] views = this.activeViews;
    	          for (int i = 0; i < childCount; i++)
    	          {
    	            View child = this.listView.getChildAt(i);

    	            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams)child.getLayoutParams();
    	            // Children without params or of type -2 leave their slot unchanged.
    	            if ((layoutParams != null) && (layoutParams.viewType != -2))
    	            {

    	              views[i] = child;
    	            }

    	          }
      }

      public final void clearSkippedViews()
      {
    	            if (this.skippedScrapViews == null)
    	              return;
    	            int n= this.skippedScrapViews.size();

    	            for (int i = 0; i < n; i++)
    	            {
                           View c=this.skippedScrapViews.get(i);
    	               AbsListView.releaseView(this.listView, c, false);
    	            }
    	             this.skippedScrapViews.clear();
      }

      	  /**
      	   * Slot is position minus firstPosition; for example, position 12 with firstPosition 10
      	   * reads slot 2. The slot is cleared, so asking again returns null, as do positions
      	   * outside the snapshot.
      	   */
      	  public final View getActiveView(int position)
                {
                   int i = position - this.firstPosition;
                   View view = null;

                   View[] views = this.activeViews;

                   if ((i >= 0) && (i < views.length))
                   {
                           view = views[i];
                           views[i] = null;
                   }
                    return view;
                }

	      /**
	       * Walks slots from last to first, clearing each. Reusable non-transient views go to
	       * their type's list with scrapPosition set to firstPosition plus the slot. Other views
	       * are released unless they are non-transient type -2. Transient ones are also kept by
	       * position, and the scrap lists are then pruned.
	       */
	      public final void scrapActiveViews()
	       {
	    	          View[] views = this.activeViews;
	    	          boolean hasListener = this.listener != null;
	    	          boolean multipleTypes;
	    	          if (this.viewTypeCount > 1)
	    	          	             multipleTypes = true;
	    	          else
	    	        	  multipleTypes = false;
	    	          ArrayList<View> defaultList = this.defaultScrapViews;
	    	          int i = -1+views.length;

	    	          for (;i >= 0; i--)
	    	          {
	    		              View view = views[i];

	    		              ArrayList<View> scrapList;
	    		             if (view != null)
	    		             {
	    		                    AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams)view.getLayoutParams();
	    		                    int j = layoutParams.viewType;
	    		                    views[i] = null;
	    		                    boolean transientState = ViewCompat.hasTransientState(view);
	    		                    if ((!isValidPosition(j)) || (transientState))
	    		                    {
	    		                           if ((j != -2) || (transientState))
	    		                            {
	    		                                    AbsListView.releaseView(this.listView, view, false);
	    		                             }
	    		                           if (transientState)
	    		                            {
	    		                                    if (this.transientStateViews == null)
	    		                                    {
	    		                                              SparseArray<View> sparseArray = new SparseArray();
	    		                                              this.transientStateViews = sparseArray;
	    		                                     }
	    		                                     this.transientStateViews.put(i+this.firstPosition,view);
	    		                            }

	    		                     }
	    		                     else
	    		                     {
	    		                             if (multipleTypes)
	    		                            {
	    		                               scrapList = this.scrapViews[j];
	    		                            }else
	    		                            {
	    		                                scrapList = defaultList;
	    		                            }
	    		                            AdapterView.prepareScrapView(view);
	    		                            layoutParams.scrapPosition =i+this.firstPosition;
	    		                            scrapList.add(view);
	    		                            if (hasListener)
	    		                            {
	    		                                    ListStateProvider stateProvider = this.listener;
	    		                            }
	    		                     }
	    		          }
	    	          }

	    	          pruneScrapViews();
	    }
}
