/*
 * Single-method, argument-free callback signalling the end of a countdown.
 */
package unnamed;

/**
 * Told by TimeDownView when its countdown has reached zero.
 */
public interface TimeDownListener {
	void onFinished();
}
