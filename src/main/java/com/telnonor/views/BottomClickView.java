package com.telnonor.views;

public class BottomClickView extends android.widget.LinearLayout {
	public BottomClickView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
