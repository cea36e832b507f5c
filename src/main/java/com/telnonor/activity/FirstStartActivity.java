/*
 * Shows a full-screen, swipeable guide built from the four drawables in imageIds, and leaves it
 * once the user taps the last page. onCreate makes one ImageView per drawable, hands the list to a
 * ViewListPagerAdapter, and attaches the page-change and click listeners. onDestroy releases each
 * view's background. enterApp passes on any launch extras and writes the first-run flag and
 * version code to the "isfirstrun" preferences. It then starts star selection or the home screen,
 * depending on the stored star id, and finishes itself.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telnonor.application.WoFansApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.FirstStartClickListener;
import unnamed.FirstStartPageListener;
import unnamed.RecycleBin;
import unnamed.ViewListPagerAdapter;
import unnamed.UserSession;

public class FirstStartActivity extends WoBaseActivity {
	/**
	 * Guide images in display order. The pager shows one page per entry, so the last entry here is
	 * the page that gets the enter-app click listener.
	 */
	private int[] imageIds = new int[] { 
		R.drawable.guide_01,
		R.drawable.guide_02,
		R.drawable.guide_03, 
		R.drawable.guide_04 
		};
	/**
	 * Extras from the launching intent, kept so enterApp can forward them to the next screen. This
	 * stays null when the intent carried none.
	 */
	private Bundle extras = null;

	private List<View> views = new ArrayList<View>();
	private ViewListPagerAdapter adapter;
	private ViewPager viewPager;
	
	/**
	 * Index of the page shown, reached only through the static accessors below.
	 */
	private int pageIndex = 0;

	public static int getPageIndex(FirstStartActivity activity) {
		return activity.pageIndex;
	}

	/**
	 * Stores the index and returns that same value, so a caller can assign and use it in one
	 * expression.
	 */
	public static int setPageIndex(FirstStartActivity activity, int pageIndex) {
		activity.pageIndex = pageIndex;
		return pageIndex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar for the whole guide. It is set before setContentView so the layout
		// is first measured full-screen.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_first);
		this.extras = this.getIntent().getExtras();
		viewPager = (ViewPager) findViewById(R.id.welcom_viewpager);
		ImageView image;
		int count = imageIds.length;
		for (int i = 0; i < count; i++) {
			image = new ImageView(this);
			image.setImageDrawable(RecycleBin.decodeSampledDrawable(mContext, imageIds[i], 0, 0));
			image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// FIT_XY stretches each guide image to fill the page, ignoring its aspect ratio.
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			views.add(image);
		}
		adapter = new ViewListPagerAdapter(views);
		viewPager.setAdapter(adapter);
		findViewById(R.id.first_indicator);
		getResources().getDimensionPixelSize(R.dimen.first_dot_size);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// tapping the last guide page enters the app
		if(views.size() > 0)
			views.get(views.size() - 1).setOnClickListener(new FirstStartClickListener(this));
		
	}
	
	@Override
	protected void onDestroy() {
		// Calls the inherited destroyBackground on every guide image before the base class
		// finishes its own teardown.
		for (int i = 0; i < views.size(); i++) {
			destroyBackground(views.get(i), true);
		}
		super.onDestroy();
	}

	/**
	 * This field initialiser runs before onCreate, so the listener already exists when onCreate
	 * registers it on the pager.
	 */
	private ViewPager.SimpleOnPageChangeListener pageChangeListener = new FirstStartPageListener(this);
	
	
	
	public final void enterApp() {
		Intent intent;
		intent = new Intent();
		// Extras are copied only when present. Without them the intent carries nothing but its
		// target class.
		if (extras != null) {
			intent.putExtras(extras);
		}
		// commit writes synchronously, so "isfirst" = false and the current version code are
		// stored before the next screen starts.
		SharedPreferences preferences = getSharedPreferences("isfirstrun", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isfirst", false);
		editor.putInt("version_code", WoFansApplication.getInstance().getVersionCode());
		editor.commit();
		
		int starId = UserSession.getInstance().getCurrentStarId();
		// A star id of -1 opens SelectStarActivity. Any other value, such as 7, opens
		// HomeActivity.
		if( starId == -1)
			intent.setClass(FirstStartActivity.this, SelectStarActivity.class);
		else
			intent.setClass(FirstStartActivity.this, HomeActivity.class);
		 
		startActivity(intent);
		
		// Finishing removes the guide from the back stack, so Back on the next screen does not
		// return here.
		this.finish();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	   boolean isKeyUp = false; 
	   // Back opens the launcher home screen instead of closing the guide, so no first-run flag is
	   // written. Returning true consumes the key.
	   if(keyCode == KeyEvent.KEYCODE_BACK)
	   { 
		    Intent home = new Intent(Intent.ACTION_MAIN); 
		    home.addCategory(Intent.CATEGORY_HOME); 
		    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		    startActivity(home);
			isKeyUp = true; 
			return isKeyUp; 
			}
	   else
	   { 
		   return super.onKeyDown(keyCode, event); 
		   } 
	}
}
