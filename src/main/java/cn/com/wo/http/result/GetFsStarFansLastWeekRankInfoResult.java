/*
 * Carries last week's fan ranking as a list of FansInfo rows, each with a head picture, a nickname
 * and points. Nothing here sorts the list or ranks it by points; the order is whatever was set.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

/**
 * 上周粉丝排行.
 */
public class GetFsStarFansLastWeekRankInfoResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -1566622676683807415L;

    /**
     * Null until setFanslist is called, so readers should check before iterating.
     */
    private List<FansInfo> fanslist;

    public List<FansInfo> getFanslist() {
        return fanslist;
    }

    public void setFanslist(List<FansInfo> fanslist) {
        this.fanslist = fanslist;
    }

    /**
     * 上榜粉丝: 头像, 昵称, 积分.
     */
    public static class FansInfo implements Serializable {

        private static final long serialVersionUID = 3017375220482498139L;

        private String headpic;
        private String nickname;
        /**
         * Reads 0 when never set.
         */
        private int points;

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

    }
}
