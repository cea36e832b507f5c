/*
 * Chooses which wheels DateTimePicker shows and which fields getDateString writes.
 */
package unnamed;

public enum PickerType {
		ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
}
