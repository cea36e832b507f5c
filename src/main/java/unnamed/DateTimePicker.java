/*
 * Drives up to five wheel views inside a given layout to pick a date and time, and formats the
 * selection as text. initWheels must run first: it finds the wheels, sets their ranges and
 * starting items, hides the wheels the picker type leaves out, and installs year and month
 * listeners that resize the day wheel. getDateString then reads each wheel's item index and turns
 * it back into a number.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.telnonor.timewheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public final class DateTimePicker {


	/**
	 * Package-visible so the year and month listeners can turn a year item index into a year; the
	 * year wheel runs from startYear to endYear, so item i means startYear + i.
	 */
	int startYear = 1950;
	private int endYear = 2100;
	/**
	 * Package-visible for the same listeners. All five wheels stay null until initWheels runs, so
	 * getDateString must not be called before it.
	 */
	WheelView yearWheel, monthWheel, dayWheel;
	private WheelView hourWheel, minuteWheel;
	private PickerType pickerType;
	private View view;


	static {
		new SimpleDateFormat("yyyy-MM-dd HH:mm");
	}

	public DateTimePicker(View view, PickerType pickerType) {
		this.view = view;
		this.pickerType = pickerType;
		this.view = view;
	}

	/** 
	 * @Title: getDateString
	 * @Description: 生成日期字符串
	 * @return String 日期字符串
	 */
	public final String getDateString() {
		// Numbers are not zero-padded. With startYear 1950 and items 10, 2, 4, 9, 5, the ALL type
		// gives 1960-3-5 9:5, because month and day items are offset by 1 while hour and minute
		// items are used as they are.
		StringBuffer sb = new StringBuffer();
		switch (pickerType) {
			case ALL:
				sb.append((yearWheel.getCurrentItem() + startYear)).append("-")
						.append((monthWheel.getCurrentItem() + 1)).append("-")
						.append((dayWheel.getCurrentItem() + 1)).append(" ")
						.append(hourWheel.getCurrentItem()).append(":").append(minuteWheel.getCurrentItem());
				break;
			case MONTH_DAY_HOUR_MIN:
				sb.append((monthWheel.getCurrentItem() + 1)).append("-")
						.append((dayWheel.getCurrentItem() + 1)).append(" ")
						.append(hourWheel.getCurrentItem()).append(":").append(minuteWheel.getCurrentItem());
				break;
			case HOURS_MINS:
				sb.append(hourWheel.getCurrentItem()).append(":").append(minuteWheel.getCurrentItem());
				break;
			case YEAR_MONTH_DAY:
				sb.append((yearWheel.getCurrentItem() + startYear)).append("-")
						.append((monthWheel.getCurrentItem() + 1)).append("-")
						.append((dayWheel.getCurrentItem() + 1));
				break;
			case YEAR_MONTH:
				sb.append((yearWheel.getCurrentItem() + startYear)).append("-")
						.append((monthWheel.getCurrentItem() + 1)).append("-");
				break;
			default:
				;
		}
		return sb.toString();
	}
	/** 
	 * @Title: setStartYear
	 * @Description: 设置开始年份
	 * @param startYear 开始年份
	 */
	public final void setStartYear(int startYear){
		// Affects only initWheels calls made after it, since the year adapter and the starting
		// item are computed there.
		this.startYear = startYear;
	}

	/** 
	 * @Title: initWheels
	* @Description: 初始化滚轮列表
	* @param year
	* @param month
	* @param day
	* @param hour
	* @param minute
	 */
	public final void initWheels(int year, int month, int day, int hour, int minute) {
		// Month numbers as strings: first the 31-day months, then the 30-day months. Any other
		// month, which can only be February, gets 28 or 29 days.
		String holidayStr[] = { "1", "3", "5", "7", "8", "10", "12" };
		String holidayStr2[] = { "4", "6", "9", "11" };
		List holiday = Arrays.asList(holidayStr);
		List holiday2 = Arrays.asList(holidayStr2);
		Context context = view.getContext();
		yearWheel = (WheelView) view.findViewById(R.id.year);
		yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));// 设置"年"的显示数据
		yearWheel.setLabel(context.getString(R.string.txt_year));// 添加文字
		// The year becomes an item index, so a year below startYear or above endYear gives an
		// index outside the wheel's range.
		yearWheel.setCurrentItem(year - startYear);// 初始化时显示的数据
		yearWheel.setGravity(Gravity.CENTER);

		monthWheel = (WheelView) view.findViewById(R.id.month);
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
		monthWheel.setLabel(context.getString(R.string.txt_month));
		// month is 0-based here, matching the month items. day is 1-based, and hour and minute are
		// used directly as item indexes.
		monthWheel.setCurrentItem(month);
		yearWheel.setGravity(Gravity.CENTER);

		dayWheel = (WheelView) view.findViewById(R.id.day);
		if (holiday.contains(String.valueOf((month + 1)))) {
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (holiday2.contains(String.valueOf((month + 1)))) {
			dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// Gregorian leap rule: 2000 is a leap year and 1900 is not.
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
			else
				dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
		}
		dayWheel.setLabel(context.getString(R.string.txt_day));
		dayWheel.setCurrentItem(day - 1);
		yearWheel.setGravity(Gravity.CENTER);

		hourWheel = (WheelView) view.findViewById(R.id.hour);
		hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
		hourWheel.setLabel(context.getString(R.string.txt_hours));
		hourWheel.setCurrentItem(hour);

		minuteWheel = (WheelView) view.findViewById(R.id.minute);
		minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
		minuteWheel.setLabel(context.getString(R.string.txt_minutes));
		minuteWheel.setCurrentItem(minute);

		// Both listeners share this picker and the two month lists, so they rebuild the day wheel
		// by the same rules as the code above.
		YearChangeListener yearListener = new YearChangeListener(this, holiday, holiday2);
		MonthChangeListener monthListener = new MonthChangeListener(this, holiday, holiday2);

		yearWheel.setOnItemSelectedListener(yearListener);
		monthWheel.setOnItemSelectedListener(monthListener);

		int textSize = 6;
		// 设置字体大小
		switch (pickerType) {
			case ALL:
				textSize = 18;
				break;
			case HOURS_MINS:
				textSize = 24;
				yearWheel.setVisibility(View.GONE);
				monthWheel.setVisibility(View.GONE);
				dayWheel.setVisibility(View.GONE);
				break;
			case YEAR_MONTH_DAY:
				textSize = 24;
				hourWheel.setVisibility(View.GONE);
				minuteWheel.setVisibility(View.GONE);
				break;
			case MONTH_DAY_HOUR_MIN:
				textSize = 18;
				yearWheel.setVisibility(View.GONE);
				break;
			case YEAR_MONTH:
				textSize = 24;
				dayWheel.setVisibility(View.GONE);
				hourWheel.setVisibility(View.GONE);
				minuteWheel.setVisibility(View.GONE);
				break;
			default:
				;
		}

		// Every wheel gets the same size, whether it is hidden or not.
		dayWheel.setTextSize(textSize);
		monthWheel.setTextSize(textSize);
		yearWheel.setTextSize(textSize);
		hourWheel.setTextSize(textSize);
		minuteWheel.setTextSize(textSize);
	}

	/** 
	 * @Title: setEndYear
	 * @Description: 设置结束年份
	 * @param endYear 结束年份
	 */
	public final void setEndYear(int endYear) {
		// Like setStartYear, this only affects initWheels calls made after it.
		this.endYear = endYear;
	}

}
