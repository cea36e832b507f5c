/*
 * Stand-in for the Weibo SDK's TextObject, which no package registry serves: the text part of a
 * Weibo message.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
	public String text;
}
