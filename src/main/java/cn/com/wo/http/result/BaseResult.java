/*
 * Base of every reply type here: a result code, a message and paging values, with requestSuccess
 * comparing the code to SUCCESS_CODE.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

/**
 * 通讯结果基类: 返回码和返回信息.
 */
public class BaseResult implements Serializable {

    private static final long serialVersionUID = 6043917586102331907L;

    /**
     * 成功的返回码
     */
    public static final String SUCCESS_CODE = "0";

    /**
     * 返回码
     */
    private String resultcode;

    /**
     * 返回信息, 可以直接提示给用户
     */
    private String resultmsg;

    /**
     * Paging kept apart from the JSON fields: subclasses that page declare their own pageno and
     * pagesize and override the accessors.
     */
    private transient int pageNumber;
    private transient int pageCount;

    public BaseResult() {
    }

    /**
     * 请求是否成功
     */
    public boolean requestSuccess() {
        // Comparing from the constant's side makes a null code read as failure rather than throw.
        return SUCCESS_CODE.equals(resultcode);
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getResultmsg() {
        return resultmsg;
    }

    public void setResultmsg(String resultmsg) {
        this.resultmsg = resultmsg;
    }

    /**
     * The paging fields are transient, so Java serialization leaves them out and a deserialized
     * copy reads 0 here.
     */
    public int getPageno() {
        return pageNumber;
    }

    public void setPageno(int pageno) {
        this.pageNumber = pageno;
    }

    public int getPagesize() {
        return pageCount;
    }

    public void setPagesize(int pagesize) {
        this.pageCount = pagesize;
    }
}
