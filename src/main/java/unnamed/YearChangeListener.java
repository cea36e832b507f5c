/*
 * Rebuilds the picker's day wheel when the year changes, using the month wheel's current month.
 * Only February's length depends on the year, with 29 days in leap years. Afterwards the selected
 * day is clamped to the new range.
 */
package unnamed;

import java.util.List;

final class YearChangeListener implements WheelItemSelectedListener {

		private List shortMonths;
		private List longMonths;
		private DateTimePicker picker;

		YearChangeListener(DateTimePicker picker, List holiday, List holiday2) {
			this.picker = picker;
			this.longMonths = holiday;
			this.shortMonths = holiday2;
		}

		@Override
		public void onItemSelected(int index) {
			int maxDay = 31;
			// index is the year item. With startYear 1950, index 50 is 2000, a leap year, so
			// February gets 29 days.
			int n_year = index + picker.startYear;// 年
			int n_month = picker.monthWheel.getCurrentItem() + 1;// 月
			if (this.longMonths.contains(String.valueOf(n_month))) {// 判断大月份
				picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (this.shortMonths.contains(String.valueOf(n_month))) {// 判断小月
				picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
				maxDay = 30;
			} else {// 判断闰年
				if ((n_year % 4 == 0 && n_year % 100 != 0) || n_year % 400 == 0) {
					picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
					maxDay = 29;
				} else {
					picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
					maxDay = 28;
				}
			}
			// 当前日期超出本月天数时选中最后一天
			if (picker.dayWheel.getCurrentItem() > maxDay - 1) {
				picker.dayWheel.setCurrentItem(maxDay - 1);
			}
		}
	}
