/*
 * Two-value choice naming the action the confirm dialog performs.
 */
package unnamed;

/**
 * Which choice a ConfirmDialog offers on an article comment: Delete for the poster's own
 * comment, Report for anyone else's.
 */
public enum ReportType {
	Delete, Report
}
