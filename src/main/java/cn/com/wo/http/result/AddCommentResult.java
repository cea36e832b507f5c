/*
 * Holds the fields the server returns after a comment is added, on top of what BaseResult carries,
 * through getters and setters with no other logic.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class AddCommentResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 6948782589451656859L;
    /**
     * Stays 0 until setCommentid is called.
     */
    private int commentid;
    /**
     * Starts at -1 rather than 0 and keeps that value until setActtype is called.
     */
    private int acttype = -1;
    private String actcode;
    private String extmsg;
    private String bindphone;

    public String getActcode() {
        return actcode;
    }

    public int getActtype() {
        return acttype;
    }

    public String getBindphone() {
        return bindphone;
    }

    public int getCommentid() {
        return commentid;
    }

    public String getExtmsg() {
        return extmsg;
    }

    public void setActcode(String actcode) {
        this.actcode = actcode;
    }

    public void setActtype(int acttype) {
        this.acttype = acttype;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }

    public void setExtmsg(String extmsg) {
        this.extmsg = extmsg;
    }

}
