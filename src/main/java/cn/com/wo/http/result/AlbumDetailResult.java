/*
 * One page of an album-detail response: the list of photo beans plus the page number and page
 * size. The @Override annotations show that a supertype declares the pagination accessors; here
 * they read and write this class's own fields.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class AlbumDetailResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = 5641743077727475735L;

    /**
     * Stays null until setList is called.
     */
    private List<AlbumDetailResult$PhotoListBean> list;

    private int pageno;
    private int pagesize;

    public AlbumDetailResult() {
    }

    public List<AlbumDetailResult$PhotoListBean> getList() {
        return this.list;
    }

    /**
     * Returns the pageno field declared in this class; setPageno writes that same field.
     */
    @Override
    public int getPageno() {
        return pageno;
    }

    @Override
    public int getPagesize() {
        return pagesize;
    }

    public void setList(List<AlbumDetailResult$PhotoListBean> list) {
        this.list = list;
    }

    @Override
    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    @Override
    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

}
