/*
 * Holds the delete count from a delete-collection response, kept as a String rather than a number.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class DelCollectionResult extends BaseResult implements Serializable {
    private String delcount;

    public String getDelcount() {
        return delcount;
    }

    public void setDelcount(String delcount) {
        this.delcount = delcount;
    }
}
