/*
 * Lists three kinds of touch or scroll command; no logic is attached to them here.
 */
package unnamed;

/** 
 * 滚动指令
 *
 */
public enum TouchAction {
		CLICK, FLING, DAGGLE
	}
