package com.telnonor.control;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn with the app's icon font: its text (e.g. R.string.fa_favorite) is one or more
 * icon glyphs. The font is read once from assets and shared by every instance.
 */
public class IconfontView extends TextView {
	private static final String FONT_PATH = "iconfont.ttf";
	private static Typeface iconfont = null;

	public IconfontView(Context context) {
		super(context);
		init(context);
	}

	public IconfontView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public IconfontView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		if (iconfont == null) {
			iconfont = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
		}
		setTypeface(iconfont);
	}
}
