/*
 * Stand-in for the WeChat SDK's WXMediaMessage, which no package registry serves: a WeChat message
 * with title, description, thumbnail bytes and the web page it carries.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	/**
	 * Only a web page fits here, while in WeChat's SDK mediaObject is an IMediaObject, which text
	 * and image objects also implement.
	 */
	public WXWebpageObject mediaObject;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
