/*
 * Stand-in for the WeChat SDK's BaseResp, which no package registry serves: the WeChat client's
 * answer and its error codes.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;

	/**
	 * WeChat's ErrCode also has ERR_COMM (-1) and ERR_UNSUPPORT (-5), which this stub leaves out.
	 */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_SENT_FAILED = -3;
		int ERR_AUTH_DENIED = -4;
	}
}
