/*
 * Mutable sizes passed between a DanmuView and its items; every int field starts at zero until
 * something sets it.
 */
package unnamed;

/**
 * Sizes shared by a DanmuView and its items. unit and spacing come from the screen width;
 * viewWidth and viewHeight are filled in by the view before its first item is built.
 */
public class DanmuConfig {
	public int unit;
	public int spacing;
	/** Divides the per-frame step of a scrolling item; larger is slower. */
	public int speedFactor;
	public int viewWidth;
	public int viewHeight;
}
