/*
 * Shrinks a loaded bitmap for a WeChat share. It then dismisses the activity's loading dialog and
 * shares the title, description, url, image and scene. onFailure does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.telnonor.auxiliary.WXShareActivity;

public final class WXShareBitmapCallback implements BitmapLoadCallback {

		private WXShareActivity activity;
		private String title;
		private String description;
		private String url;
		private int scene;
		
		public WXShareBitmapCallback(WXShareActivity activity, 
				String title, String description, String url, int scene) {
			this.activity = activity;
			this.title = title;
			this.description = description;
			this.url = url;
			this.scene = scene;
		}

		@Override
		public final void onFailure() {
		}

		@Override
		public final void onSuccess(Bitmap bitmap) {
			int sWidth = 150;
			Bitmap scalebitmap = bitmap;
			// 缩小到不超过32768字节，每轮目标宽度减半
			while (scalebitmap.getRowBytes() * scalebitmap.getHeight()
					> 32768 && sWidth > 0) {
				// Each pass rescales the original bitmap, not the previous result.
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				float scaleWidth = ((float) sWidth) / width;  
			    float scaleHeight = ((float) sWidth) / height;  
			    // 取得想要缩放的matrix参数  
			    Matrix matrix = new Matrix();  
			    // The larger ratio is used for both axes, so the shorter side lands at sWidth. For
			    // example, a 600x400 image with sWidth 150 scales by 0.375 to 225x150.
			    if (!(scaleWidth > scaleHeight)) { 
			    	scaleWidth = scaleHeight;
			    }
			    matrix.postScale(scaleWidth, scaleWidth);  
			    // 得到新的图片  
			    scalebitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);  
			    // Halving 150 gives 75, 37, 18, 9, 4, 2, 1 and then 0, which ends the loop even if
			    // the bitmap is still above 32768 bytes.
			    sWidth = sWidth / 2;
			}
			AppUtils.dismissLoadingDialog(WXShareActivity.getLoadingDialog(activity));
			activity.share(title, description, url, scalebitmap, scene);
		}
	
	}
