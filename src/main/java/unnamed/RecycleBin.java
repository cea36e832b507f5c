/*
 * Holds the view-recycling state of an AbsHorizontalListView. That state is the views on screen
 * during a layout pass, one scrap pile per view type for reuse, views that could not be scrapped,
 * and views held aside while they have transient state. fillActiveViews takes a snapshot of the
 * list's children, and moveActiveViewsToScrap later moves them into the piles and trims the piles.
 * addScrapView adds a single view, and views leave the bin through
 * AbsHorizontalListView.releaseView. The class also has static helpers for sampled drawable
 * decoding, bounds-only size lookup, and reading and writing an Oauth2AccessToken in shared
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.SparseArray;
import android.view.View;

import cn.com.wo.hlz.view.AbsHorizontalListView;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class RecycleBin {
    
    public final AbsHorizontalListView listView;
    
    /**
     * Views with a negative view type or with transient state that addScrapView could not pool.
     * The list is created on first use and emptied by clearTransientStateViews.
     */
    private ArrayList<View> skippedScrap;
    /**
     * The only pile used when viewTypeCount is 1; with more types, the piles in scrapViews are
     * used instead.
     */
    public ArrayList<View> currentScrap;
    /**
     * One pile per view type, indexed by LayoutParams.viewType. trimScrapViews walks it for every
     * type, so it must hold viewTypeCount lists.
     */
    public ArrayList<View>[] scrapViews;
    public int viewTypeCount;
    
    /**
     * Children captured by fillActiveViews, indexed by child position. It starts empty and only
     * ever grows, so its length can exceed the current child count.
     */
    public View[] activeViews;
    
    /**
     * The position of the first view stored in activeViews.
     */
    public int firstActivePosition;
    
    /**
     * Views with transient state, keyed by adapter position. The map is created lazily, and
     * trimScrapViews drops entries whose transient state has ended.
     */
    public SparseArray<View> transientStateViews;
    
    public ListStateProvider recycleListener;
    
    public RecycleBin(AbsHorizontalListView listView) {
        this.listView = listView;
        // Starting with an empty array instead of null lets fillActiveViews compare lengths on its
        // first call.
        this.activeViews = new View[0];
    }
    
    /**
     * Decodes a drawable resource scaled down so that neither side is much larger than reqWidth by
     * reqHeight. A zero for either requested size decodes the image at full size.
     */
    public static Drawable decodeSampledDrawable(Context context, int id, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only serves to fill outWidth and outHeight for the ratio below; the
        // bitmap it returns is discarded. It is skipped when either requested size is zero.
        if (reqWidth != 0 && reqHeight != 0) {
            BitmapFactory.decodeResource(context.getResources(), id, options);
        }
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        final int height = options.outHeight;
        final int width = options.outWidth;

        // Calculate inSampleSize
        int inSampleSize = 1;
        if (height != 0 && width != 0) {
            if (reqWidth != 0 && reqHeight != 0) {
                // Sampling only shrinks: if the image already fits both limits, the sample size
                // stays 1. Example: a 1000x600 image with a 200x200 request gives heightRatio
                // round(3.0)=3 and widthRatio round(5.0)=5, so inSampleSize is 5.
                if (height > reqHeight || width > reqWidth) {
                    // Calculate ratios of height and width to requested height and width
                    final int heightRatio = Math.round((float) height / (float) reqHeight);
                    final int widthRatio = Math.round((float) width / (float) reqWidth);

                    // Choose the larger ratio as inSampleSize value.
                    inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
                }
            }
        }
        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // The real decode reads the raw resource stream with the computed options. The stream is
        // closed afterwards, and a failure to close is only printed.
        InputStream is = context.getResources().openRawResource(id);
        Bitmap b = BitmapFactory.decodeStream(is, null, options);
        try {
            is.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return new BitmapDrawable(context.getResources(), b);
    }
    
    /**
     * 读取授权信息
     *
     * @param context
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        // A null context gives null instead of a token. Otherwise a token is always returned, and
        // keys that were never written come back as the defaults passed below.
        if (null == context) {
            return null;
        }
        
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android",
                Context.MODE_APPEND);
        
        accessToken.setUid(pref.getString("uid", ""));
        accessToken.setToken(pref.getString("access_token", ""));
        accessToken.setRefreshToken(pref.getString("refresh_token", ""));
        accessToken.setExpiresTime(pref.getLong("expires_in", 0));
        return accessToken;
    }
    
    public static void writeAccessToken(Context context, Oauth2AccessToken accessToken) {
        // Nothing is written when either argument is null. The preference file and keys match
        // readAccessToken, so a token written here reads back field for field.
        if (null == context || null == accessToken) {
            return;
        }
        
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android",
                Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", accessToken.getUid());
        editor.putString("access_token", accessToken.getToken());
        editor.putString("refresh_token", accessToken.getRefreshToken());
        editor.putLong("expires_in", accessToken.getExpiresTime());
        // commit writes synchronously, so this call blocks until the preferences are stored.
        editor.commit();
    }
    
    /**
     * Returns true if views of the given type may be put into the scrap heap.
     */
    public static boolean isValidPosition(int position) {
        // Any negative view type is rejected, including the -2 that callers check separately; zero
        // and above are accepted.
        return position >= 0;
    }
    
    /**
     * Returns {width, height} from a bounds-only decode, so no pixel memory is allocated for the
     * bitmap.
     */
    public static int[] decodeResourceSize(Resources r, int id) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(r, id, options);
        return new int[] { options.outWidth, options.outHeight };
    }
    
    /**
     * Releases the views that were not put into the scrap heap.
     */
    public final void clearTransientStateViews() {
        // Each skipped view is released and then the list is emptied; transientStateViews is not
        // touched here.
        if (this.skippedScrap != null) {
            final int count = this.skippedScrap.size();
            for (int i = 0; i < count; i++) {
                AbsHorizontalListView.releaseView(this.listView, this.skippedScrap.get(i), false);
            }
            this.skippedScrap.clear();
        }
    }
    
    /**
     * Clear away all views
     */
    public final void clear() {
        // With a single view type, only currentScrap is emptied; otherwise every pile in
        // scrapViews is emptied. skippedScrap and activeViews are left as they are.
        final int childCount = this.viewTypeCount;
        if (childCount == 1) {
            final ArrayList<View> scrap = this.currentScrap;
            final int scrapCount = scrap.size();
            for (int j = 0; j < scrapCount; j++) {
                // Index scrapCount-1-j is always the current last element, so every remove takes
                // from the end: with 3 views it removes index 2, then 1, then 0.
                AbsHorizontalListView.releaseView(this.listView, scrap.remove(scrapCount - 1 - j), false);
            }
        } else {
            final int typeCount = this.viewTypeCount;
            for (int i = 0; i < typeCount; i++) {
                final ArrayList<View> scrap = this.scrapViews[i];
                final int scrapCount = scrap.size();
                for (int j = 0; j < scrapCount; j++) {
                    AbsHorizontalListView.releaseView(this.listView, scrap.remove(scrapCount - 1 - j),
                            false);
                }
            }
        }
        // Transient-state views are dropped from the map without being released.
        if (this.transientStateViews != null) {
            this.transientStateViews.clear();
        }
    }
    
    /**
     * Fill ActiveViews with all of the children of the AbsHorizontalListView.
     * 
     * @param childCount
     *            the number of children to store
     * @param firstActivePosition
     *            the position of the view at index 0
     */
    public final void fillActiveViews(int childCount, int firstActivePosition) {
        // The array is replaced only when it is too small, so it never shrinks.
        if (this.activeViews.length < childCount) {
            this.activeViews = new View[childCount];
        }
        this.firstActivePosition = firstActivePosition;
        
        final View[] activeViews = this.activeViews;
        // The first childCount children of the list are captured. A child with null LayoutParams
        // or view type -2 leaves slot i as it was, so that slot may still hold a view from an
        // earlier pass.
        for (int i = 0; i < childCount; i++) {
            final View child = this.listView.getChildAt(i);
            final AbsHorizontalListView.LayoutParams lp = (AbsHorizontalListView.LayoutParams) child
                    .getLayoutParams();
            if (lp != null && lp.viewType != -2) {
                activeViews[i] = child;
            }
        }
    }
    
    /**
     * Add a view to the recycler.
     * 
     * @param scrap
     *            The view to add
     * @param position
     *            The position of the view
     */
    public final void addScrapView(View scrap, int position) {
        final AbsHorizontalListView.LayoutParams lp = (AbsHorizontalListView.LayoutParams) scrap
                .getLayoutParams();
        // A view without LayoutParams is ignored entirely, and its position is not recorded.
        if (lp == null) {
            return;
        }
        
        // The position is recorded before any branch, so views that are skipped also keep it.
        lp.scrapPosition = position;
        
        final int viewType = lp.viewType;
        
        final boolean scrapHasTransientState = ViewCompat.hasTransientState(scrap);
        
        // Negative types and views with transient state are not pooled. Type -2 without transient
        // state is dropped, and every other such view goes to skippedScrap to be released later. A
        // transient view is also detached temporarily and stored by position, so it ends up in
        // both skippedScrap and transientStateViews.
        if (!isValidPosition(viewType) || scrapHasTransientState) {
            if (viewType != -2 || scrapHasTransientState) {
                if (this.skippedScrap == null) {
                    this.skippedScrap = new ArrayList<View>();
                }
                this.skippedScrap.add(scrap);
            }
            
            if (scrapHasTransientState) {
                if (this.transientStateViews == null) {
                    this.transientStateViews = new SparseArray<View>();
                }
                scrap.dispatchStartTemporaryDetach();
                this.transientStateViews.put(position, scrap);
            }
            
            return;
        }
        
        // A pooled view is detached temporarily and added to the pile for its type, or to
        // currentScrap when there is only one type.
        scrap.dispatchStartTemporaryDetach();
        
        if (this.viewTypeCount == 1) {
            this.currentScrap.add(scrap);
        } else {
            this.scrapViews[viewType].add(scrap);
        }
        
        AppUtils.prepareForRecycle(scrap);
        
        if (this.recycleListener != null) {
            final ListStateProvider listener = this.recycleListener;
        }
    }
    
    /**
     * Moves all views in the active list to the scrap heap.
     */
    public final void moveActiveViewsToScrap() {
        final View[] activeViews = this.activeViews;
        final boolean hasListener = this.recycleListener != null;
        final boolean multipleScraps = this.viewTypeCount > 1;
        
        ArrayList<View> scrapViews = this.currentScrap;
        // The loop walks the whole array from the last slot down, not just the last filled count,
        // and clears every slot, so no view stays active after this call.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                final AbsHorizontalListView.LayoutParams lp = (AbsHorizontalListView.LayoutParams) victim
                        .getLayoutParams();
                // Every non-null slot must carry LayoutParams, because lp is used without a null
                // check.
                final int whichScrap = lp.viewType;
                
                activeViews[i] = null;
                
                final boolean scrapHasTransientState = ViewCompat.hasTransientState(victim);
                // This is the same split as in addScrapView, except that views which are not
                // pooled are released at once. Type -2 without transient state is dropped silently
                // and the others are released. A transient view is both released and stored under
                // firstActivePosition + i.
                if (!isValidPosition(whichScrap) || scrapHasTransientState) {
                    if (whichScrap != -2 || scrapHasTransientState) {
                        AbsHorizontalListView.releaseView(this.listView, victim, false);
                    }
                    
                    if (scrapHasTransientState) {
                        if (this.transientStateViews == null) {
                            this.transientStateViews = new SparseArray<View>();
                        }
                        this.transientStateViews.put(this.firstActivePosition + i, victim);
                    }
                    continue;
                }
                
                // With a single type, scrapViews stays pointed at currentScrap for the whole loop.
                if (multipleScraps) {
                    scrapViews = this.scrapViews[whichScrap];
                }
                victim.dispatchStartTemporaryDetach();
                // Example: a firstActivePosition of 10 and slot 3 give a scrapPosition of 13.
                lp.scrapPosition = this.firstActivePosition + i;
                scrapViews.add(victim);
                
                if (hasListener) {
                    final ListStateProvider listener = this.recycleListener;
                }
            }
        }
        
        // Trimming runs once, after all the views have been moved.
        this.trimScrapViews();
    }
    
    /**
     * Makes sure that the size of scrapViews does not exceed the size of
     * activeViews.
     */
    private void trimScrapViews() {
        final View[] activeViews = this.activeViews;
        final int childCount = activeViews.length;
        final int typeCount = this.viewTypeCount;
        final ArrayList<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < typeCount; ++i) {
            final ArrayList<View> scrapPile = scrapViews[i];
            
            final int scrapCount = scrapPile.size();
            // Each pile may hold at most activeViews.length views, and any surplus is released
            // from the end. Example: a pile of 7 views with an array length of 5 gives an excess
            // of 2, so indices 6 and 5 are removed. A negative excess runs no iterations.
            final int excess = scrapCount - childCount;
            for (int j = 0; j < excess; j++) {
                AbsHorizontalListView.releaseView(this.listView, scrapPile.remove(scrapCount - 1 - j), false);
            }
        }
        
        final SparseArray<View> transViewsByPos = this.transientStateViews;
        if (transViewsByPos != null) {
            // Entries whose views no longer have transient state are removed. After each removal,
            // i-- keeps the index in step so the following entry is not skipped.
            for (int i = 0; i < transViewsByPos.size(); i++) {
                final View v = transViewsByPos.valueAt(i);
                if (!ViewCompat.hasTransientState(v)) {
                    final int pos = transViewsByPos.keyAt(i);
                    transViewsByPos.remove(pos);
                    i--;
                }
            }
        }
    }
}
