/*
 * A BottomDialog date picker. The constructor inflates the layout, builds a year-month-day
 * DateTimePicker, hides the header and footer, sets the wheels to today and wires the confirm and
 * cancel buttons to their listeners. Confirm reads datePicker and passes the date to the callback
 * set through setCallback. configureDialog separately adds outside-touch cancelling and back-key
 * dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivarix.wofansclient.R;

import java.util.Calendar;

/**
 * 日期选择器
 */
public final class BirthdayPickerDialog
    extends BottomDialog {
    /**
     * Package-private so OnConfirmClickListener can read it. When it is null, confirming only
     * dismisses the dialog.
     */
    BirthdayCallback callback;
    private LayoutInflater inflater2 = null;
    private Context context2 = null;
    private View contentView2 = null;
    private TextView cancelButton;
    private TextView confirmButton;
    DateTimePicker datePicker = null;

    public BirthdayPickerDialog(final Context context) {
        super(context);

        this.context2 = context;
        inflater2 = LayoutInflater.from(this.context2);
        // Inflated with no parent, then installed as the dialog body through setBodyView.
        contentView2 = inflater2.inflate(R.layout.layout_date_picker, null);

        datePicker = new DateTimePicker(contentView2, PickerType.YEAR_MONTH_DAY);
        cancelButton = (TextView) contentView2.findViewById(R.id.cancelButton);
        confirmButton = (TextView) contentView2.findViewById(R.id.confirmButton);

        setBodyView(contentView2);
        hideHeader(View.GONE);
        hideFooter(View.GONE);

        resetToToday();
        confirmButton.setOnClickListener(new OnConfirmClickListener(this));
        cancelButton.setOnClickListener(new OnCancelClickListener(this));
    }

    /**
     * Calendar months are zero-based (January is 0) and go to initWheels as they are. The hour and
     * minute are passed even though the picker type is year-month-day.
     */
    private void resetToToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int chosenYear = calendar.get(Calendar.YEAR);
        int chosenMonth = calendar.get(Calendar.MONTH);
        int chosenDay = calendar.get(Calendar.DAY_OF_MONTH);
        int chosenHour = calendar.get(Calendar.HOUR_OF_DAY);
        int chosenMinute = calendar.get(Calendar.MINUTE);
        datePicker.initWheels(chosenYear, chosenMonth, chosenDay, chosenHour, chosenMinute);
    }

    /**
     * The constructor does not set these listeners, so outside-touch cancel and back handling
     * apply only after this call.
     */
    public final void configureDialog() {
        setCanceledOnTouchOutside(true);
        setOnKeyListener(new OnBackKeyListener(this));
    }

    public final void setYearRange(int startYear, int endYear) {
        datePicker.setStartYear(1950);
        datePicker.setEndYear(2016);

        resetToToday();
    }

    public final void setCallback(BirthdayCallback callback) {
        this.callback = callback;
    }

}
