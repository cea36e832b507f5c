/*
 * Keeps the picker's day wheel in step with a newly selected month. It rebuilds the day range from
 * that month and the year wheel's current year, then clamps the selected day to the new range.
 */
package unnamed;

import java.util.List;

final class MonthChangeListener implements WheelItemSelectedListener {
	    /**
	     * Receives the 30-day month list, the constructor's third argument, while longMonths
	     * receives the 31-day list.
	     */
	    private List shortMonths;
	    private List longMonths;
	    private DateTimePicker picker;
	    
	    MonthChangeListener(DateTimePicker picker, List holiday, List holiday2){
	    	this.picker = picker;
	    	this.longMonths = holiday;
	    	this.shortMonths = holiday2;
	    }
		/* 
		 * 月份改变时更新日期滚轮
		 * @see WheelItemSelectedListener#onItemSelected(int)
		 */
		@Override
		public void onItemSelected(int index) {
			int maxDay = 31;
			// index is the 0-based month item, so index 1 is February, which gets 28 days in 1900
			// and 29 in 2000.
			int n_month = index + 1;// 月
			int n_year = picker.startYear + picker.yearWheel.getCurrentItem();// 年
			if (this.longMonths.contains(String.valueOf(n_month))) {// 大月份
				picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (this.shortMonths.contains(String.valueOf(n_month))) {// 小月份
				picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
				maxDay = 30;
			} else {// 月份为2月时
				if ((n_year % 4 == 0 && n_year % 100 != 0)
						|| n_year % 400 == 0) {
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
