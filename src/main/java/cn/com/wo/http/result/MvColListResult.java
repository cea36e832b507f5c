/*
 * Holds a star's MV collections as a list of MVCol entries, each with an id, a name, a cover and
 * an MV count. The list is null until set, and the getter returns the stored list itself, so
 * changes made through it show in this result.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

/**
 * 明星的MV合辑列表.
 */
public class MvColListResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 9077926645179537627L;

    private List<MVCol> list;

    public List<MVCol> getList() {
        return list;
    }

    public void setList(List<MVCol> list) {
        this.list = list;
    }

    /**
     * MV合辑.
     */
    public static class MVCol implements Serializable {

        private static final long serialVersionUID = 3889521338961411446L;

        /**
         * An int id, unlike the string topic id in AddTopicResult.
         */
        private int collectionid;
        private String collectionname;
        private String collecitoncover;
        /**
         * Reads 0 when never set.
         */
        private int mvcount;

        public int getCollectionid() {
            return collectionid;
        }

        public void setCollectionid(int collectionid) {
            this.collectionid = collectionid;
        }

        public String getCollectionname() {
            return collectionname;
        }

        public void setCollectionname(String collectionname) {
            this.collectionname = collectionname;
        }

        public String getCollecitoncover() {
            return collecitoncover;
        }

        public void setCollecitoncover(String collecitoncover) {
            this.collecitoncover = collecitoncover;
        }

        public int getMvcount() {
            return mvcount;
        }

        public void setMvcount(int mvcount) {
            this.mvcount = mvcount;
        }

    }
}
