/*
 * Wraps the activity list of a get-activities response, holding one
 * GetActivitiesResult$ActivityBean per activity.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class GetActivitiesResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -5578847178810657993L;
    /**
     * Stays null until setActivitylist is called.
     */
    private List<GetActivitiesResult$ActivityBean> activitylist;

    public List<GetActivitiesResult$ActivityBean> getActivitylist() {
        return activitylist;
    }

    public void setActivitylist(List<GetActivitiesResult$ActivityBean> activitylist) {
        this.activitylist = activitylist;
    }

}
