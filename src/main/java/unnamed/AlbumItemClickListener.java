/*
 * Opens the picture detail screen for a tapped album. The clicked position indexes straight into
 * the photo adapter's items, and the album's id and name go into a new intent. The host fragment's
 * arguments are then copied on top before the activity starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.wo.http.result.AlbumListResult$Album;

import com.telnonor.activity.PicturesDetailActivity;

/**
 * 图片item点击事件
 */
final class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    private ImageSearchFragment fragment = null;

    AlbumItemClickListener(ImageSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlbumListResult$Album info = (AlbumListResult$Album) fragment.photoAdapter.getItems().get(position);

        int albumid = info.getAlbumid();
        String albumname = info.getAlbumname();
        Intent intent = AppUtils.putArguments(AppUtils.putAlbum(new Intent(fragment.getActivity(),
                PicturesDetailActivity.class), albumid, albumname), fragment.getArguments());

        fragment.getActivity().startActivity(intent);
    }
}
