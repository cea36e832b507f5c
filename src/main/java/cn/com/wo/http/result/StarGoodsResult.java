/*
 * Holds a star's goods as a list of StarGood entries, each with a name, a price, a product link
 * and a picture link. The price is kept as a string, and nothing here parses or formats it, so any
 * number handling is left to callers.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

/**
 * 明星商品列表.
 */
public class StarGoodsResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -2391255910322615627L;

    /**
     * Null until set, and returned as stored rather than copied.
     */
    private List<StarGood> list;

    public List<StarGood> getList() {
        return list;
    }

    public void setList(List<StarGood> list) {
        this.list = list;
    }

    /**
     * 商品.
     */
    public static class StarGood implements Serializable {

        private static final long serialVersionUID = 631200871636111610L;

        private String goodsname;
        /**
         * Price text as received; comparing two prices needs parsing first.
         */
        private String goodsprice;
        private String goodsurl;
        private String picurl;

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodsprice() {
            return goodsprice;
        }

        public void setGoodsprice(String goodsprice) {
            this.goodsprice = goodsprice;
        }

        public String getGoodsurl() {
            return goodsurl;
        }

        public void setGoodsurl(String goodsurl) {
            this.goodsurl = goodsurl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

    }
}
