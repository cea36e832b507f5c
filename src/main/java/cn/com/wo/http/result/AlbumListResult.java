/*
 * One page of an album-list response: the album entries plus the page number and page size, with
 * the pagination accessors overriding ones declared in a supertype.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class AlbumListResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 3143098202421419684L;

    /**
     * Stays null until setList is called.
     */
    private List<AlbumListResult$Album> list;
    private int pageno;
    private int pagesize;

    public List<AlbumListResult$Album> getList() {
        return list;
    }

    /**
     * Reads this class's own pageno field, which setPageno below also writes.
     */
    @Override
    public int getPageno() {
        return pageno;
    }

    @Override
    public int getPagesize() {
        return pagesize;
    }

    public void setList(List<AlbumListResult$Album> list) {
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
