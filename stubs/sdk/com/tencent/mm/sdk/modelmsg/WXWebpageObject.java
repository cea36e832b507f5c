/*
 * Stand-in for the WeChat SDK's WXWebpageObject, which no package registry serves: the web page a
 * WeChat message links to.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
	public String webpageUrl;
}
