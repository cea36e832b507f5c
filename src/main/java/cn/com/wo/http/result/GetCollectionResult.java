/*
 * Wraps the collection list of a get-collection response, one GetCollectionResult$ColBean per
 * collected item, which callers convert with toNewsBean or toTopicBean.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class GetCollectionResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 4081954036656846053L;
    /**
     * Stays null until setCollist is called.
     */
    private List<GetCollectionResult$ColBean> collist;

    public List<GetCollectionResult$ColBean> getCollist() {
        return collist;
    }

    public void setCollist(List<GetCollectionResult$ColBean> collist) {
        this.collist = collist;
    }
}
