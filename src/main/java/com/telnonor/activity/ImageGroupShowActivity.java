/*
 * Shows a set of image URLs passed as the serializable "pics" extra. The first URL loads into a
 * MatrixImageView, and every URL, the first included, gets a clickable 100-pixel thumbnail in the
 * image_group_show_block layout. Each thumbnail's click listener is given its own URL and the main
 * view. showImage loads a URL into a view through ImageLoaderHelper, sized to that view.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnonor.control.MatrixImageView;

import java.util.ArrayList;

import unnamed.ImageGroupClickListener;
import unnamed.ImageLoaderHelper;

public class ImageGroupShowActivity extends Activity
{
	public static void showImage(ImageGroupShowActivity activity, String url, ImageView imageView) {
		loadImage(url, imageView);
	}

	/**
	 * Passes the view's current width and height. A view not yet laid out, as in onCreate, reports
	 * 0 for both.
	 */
	private static void loadImage(String url, ImageView imageView) {
		ImageLoaderHelper.getInstance().displayWithSize(imageView, url, imageView.getWidth(), imageView.getHeight());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_group_show);

		// The extras must contain a non-empty "pics" list. An empty list makes get(0) throw.
		final ArrayList<String> pics = (ArrayList<String>) getIntent().getExtras().getSerializable("pics");
		final String url;
		url = pics.get(0);
		final MatrixImageView matrixImageView = (MatrixImageView) findViewById(R.id.image_show);
		loadImage(url, matrixImageView);
		LinearLayout image_group_show_block = (LinearLayout) findViewById(R.id.image_group_show_block);
		for(final String url1 : pics)
		{
			ImageView imageView = new ImageView(this);
			imageView.setClickable(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Sizes are raw pixels, not dp: a 100 px square with 10 px left and right margins and
			// 16 px top and bottom.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 100);
			params.setMargins(10, 16, 10,16);
			image_group_show_block.addView(imageView, params);
			loadImage(url1, imageView);

			imageView.setOnClickListener(new ImageGroupClickListener(this, url1, matrixImageView));
		}
	}
}
