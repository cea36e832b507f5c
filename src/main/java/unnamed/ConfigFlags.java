/*
 * Lazily created, unsynchronized singleton holding a public enabled flag that starts false.
 */
package unnamed;

public final class ConfigFlags {
	private boolean initialized = false;
	public boolean enabled = false;
	private static ConfigFlags instance;

	private ConfigFlags() {
	}

	public static ConfigFlags getInstance() {
		if (instance == null) {
			instance = new ConfigFlags();
		}
		return instance;
	}
}
