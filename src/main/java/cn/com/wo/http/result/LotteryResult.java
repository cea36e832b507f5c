/*
 * Adds no fields; callers read only the base code and message.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

/**
 * 抽奖的返回结果.
 */
public class LotteryResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 3283504794315334565L;
}
