/*
 * Holds the user's cards, vouchers and prizes as a list of CardVoucherBean entries. Each entry
 * carries display text (prize name, type name, value, picture path and deadline), a claim status
 * and, for cards, a number and a password. All fields are plain strings or ints filled by their
 * setters. Nothing here decrypts cardpwd, parses deadline or checks getstatus.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

/**
 * 我的卡券和奖品.
 */
public class MyCardVoucherResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 6488255561890694923L;

    private List<CardVoucherBean> list;

    public List<CardVoucherBean> getList() {
        return list;
    }

    public void setList(List<CardVoucherBean> list) {
        this.list = list;
    }

    /**
     * 卡券; cardpwd 是加密后的密码.
     */
    public static class CardVoucherBean implements Serializable {

        private static final long serialVersionUID = -1730142987879398416L;

        private String unid;
        private String prizename;
        private String prizetypename;
        /**
         * A string, so any arithmetic on the value needs parsing by the caller.
         */
        private String prizevalue;
        private String photopath;
        /**
         * Kept as the raw string; nothing here compares it with the current time.
         */
        private String deadline;
        /** 1 可领取, 2 已领取 */
        private int getstatus;
        private String cardno;
        private String cardpwd;

        public String getUnid() {
            return unid;
        }

        public void setUnid(String unid) {
            this.unid = unid;
        }

        public String getPrizename() {
            return prizename;
        }

        public void setPrizename(String prizename) {
            this.prizename = prizename;
        }

        public String getPrizetypename() {
            return prizetypename;
        }

        public void setPrizetypename(String prizetypename) {
            this.prizetypename = prizetypename;
        }

        public String getPrizevalue() {
            return prizevalue;
        }

        public void setPrizevalue(String prizevalue) {
            this.prizevalue = prizevalue;
        }

        public String getPhotopath() {
            return photopath;
        }

        public void setPhotopath(String photopath) {
            this.photopath = photopath;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        /**
         * Returns the raw status; an unset status reads 0, which is neither of the two listed
         * values.
         */
        public int getGetstatus() {
            return getstatus;
        }

        public void setGetstatus(int getstatus) {
            this.getstatus = getstatus;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        /**
         * Returns the stored string as is, without decrypting it.
         */
        public String getCardpwd() {
            return cardpwd;
        }

        public void setCardpwd(String cardpwd) {
            this.cardpwd = cardpwd;
        }

    }
}
