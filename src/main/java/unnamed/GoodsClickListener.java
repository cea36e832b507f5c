/*
 * Opens a goods item's page when its grid cell is tapped: onClick builds an intent for
 * WoOtherWebViewActivity, adds the goods URL and the goods name as title through AppUtils, and
 * starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.com.wo.http.result.StarGoodsResult;

import com.telnonor.activity.WoOtherWebViewActivity;

/** Listener for goods. */
final class GoodsClickListener implements View.OnClickListener {
    /**
     * Kept only for its context, which is read at click time.
     */
    private GoodsGridAdapter adapter;
    private StarGoodsResult.StarGood good;

    GoodsClickListener(GoodsGridAdapter a, StarGoodsResult.StarGood g) {
        this.adapter = a;
        this.good = g;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, WoOtherWebViewActivity.class);
        intent = AppUtils.putUrl(intent, good.getGoodsurl());
        intent = AppUtils.putTitle(intent, good.getGoodsname());
        adapter.context.startActivity(intent);
    }
}
