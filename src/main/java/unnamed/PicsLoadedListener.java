/*
 * No-argument callback; the listener learns only that loading ended.
 */
package unnamed;

/**
 * Told when the star picture list has finished loading.
 */
public interface PicsLoadedListener {
	void onDone();
}
