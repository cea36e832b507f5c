/*
 * Links a ranking fragment to its broadcast receiver. The fragment sets the receiver field after
 * constructing the helper.
 */
package com.telnonor.fragment;

/* 广播帮助类
 */
public final class RankingChildFragment$BRHelper {

    public final RankingChildFragment fragment;
    RankingChildFragment$BRHelper$MyBroadcastReceiver receiver; // 广播接收器

    protected RankingChildFragment$BRHelper(RankingChildFragment fragment2) {
        super();
        fragment = fragment2;
    }
}
