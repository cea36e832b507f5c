package com.telnonor.image;

public class ClipImageView extends android.widget.ImageView {
	public ClipImageView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
