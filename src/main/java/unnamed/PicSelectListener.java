/*
 * Toggles one picture on click. A chosen path is removed and its icon and tint cleared. Otherwise
 * it is added with the icon and tint, unless ChoosePicActivity.maxImageNum paths are already
 * chosen, which shows a toast instead. The adapter's callback is told after each add or remove.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.telnonor.activity.ChoosePicActivity;
import com.telnonor.control.IconfontView;

final class PicSelectListener implements View.OnClickListener {
    private IconfontView checkIcon;
    private ImageView imageView;
    private PicChooserAdapter adapter;
    private String fileName;

    PicSelectListener(PicChooserAdapter adapter, String name, IconfontView iconView, ImageView image) {
        this.adapter = adapter;
        this.fileName = name;
        this.checkIcon = iconView;
        this.imageView = image;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.selectedPaths.contains(adapter.basePath + "/" + fileName)) {
            this.adapter.selectedPaths.remove(adapter.basePath + "/" + fileName);
            this.checkIcon.setVisibility(View.GONE);
            this.imageView.setColorFilter(null);
        } else if (this.adapter.selectedPaths.size() >= ChoosePicActivity.maxImageNum) {
            ToastUtils.show(adapter.context, "最多只能选择" + ChoosePicActivity.maxImageNum + "张图片", false);
            return;
        } else {
            this.adapter.selectedPaths.add(adapter.basePath + "/" + fileName);
            this.checkIcon.setVisibility(View.VISIBLE);
            this.imageView.setColorFilter(Color.parseColor("#77000000"));
        }
        if (this.adapter.callback != null) {
            this.adapter.callback.onSelectionChanged();
        }
    }
}
