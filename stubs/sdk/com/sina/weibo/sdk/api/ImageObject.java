/*
 * Stand-in for the Weibo SDK's ImageObject, which no package registry serves: the picture of a
 * Weibo message.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
	public Bitmap image;

	public void setImageObject(Bitmap bitmap) {
		this.image = bitmap;
	}
}
