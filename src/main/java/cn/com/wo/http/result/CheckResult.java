/*
 * Response to a check-in query: a flag saying whether the user has checked in, fan points, star
 * points and a logol string.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class CheckResult extends BaseResult implements Serializable {

    /**
     * ischeck is meant to hold UN_CHECK or CHECKED. setIscheck does not validate, so any other int
     * passes through.
     */
    public static final int UN_CHECK = 0;
    public static final int CHECKED = 1;
    private static final long serialVersionUID = 1250758056798767467L;

    private int fanspoints;
    /**
     * Defaults to 0, which equals UN_CHECK, until set.
     */
    private int ischeck;
    private String logol;
    private int starpoints;

    public CheckResult() {
    }

    public int getFanspoints() {
        return fanspoints;
    }

    public int getIscheck() {
        return ischeck;
    }

    public String getLogol() {
        return logol;
    }

    public int getStarpoints() {
        return starpoints;
    }

    public void setFanspoints(int fanspoints) {
        this.fanspoints = fanspoints;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setLogol(String logol) {
        this.logol = logol;
    }

    public void setStarpoints(int starpoints) {
        this.starpoints = starpoints;
    }
}
