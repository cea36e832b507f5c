/*
 * Parses a comma-separated entry string into a name and a duration.
 */
package unnamed;

/**
 * One stored activity entry, written as "name" or "name,durationMs". A duration that is not a
 * number throws NumberFormatException from the constructor.
 */
public final class ActivityEntry {
	public final String name;
	public final long durationMs;

	public ActivityEntry(String entry) {
		String[] parts = entry.split(",");
		this.name = parts[0];
		// E.g. "home,1500" gives 1500 and "home" gives 0; fields after the second are ignored.
		this.durationMs = parts.length > 1 ? Long.parseLong(parts[1]) : 0L;
	}
}
