// Stand-in for TimeSelector (not served): a dialog with a date and a 24-hour time picker limited
// to the given "yyyy-MM-dd HH:mm" bounds; the choice goes to ResultHandler in the same format.
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    public void show() {
        final Calendar now = Calendar.getInstance();
        clamp(now);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(start.getTime());
        datePicker.setMaxDate(end.getTime());
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
        root.addView(datePicker);
        root.addView(timePicker);

        new AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        clamp(c);
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(c.getTime()));
                    }
                })
                .show();
    }

    private void clamp(Calendar c) {
        if (c.getTime().before(start)) {
            c.setTime(start);
        } else if (c.getTime().after(end)) {
            c.setTime(end);
        }
    }

    private static Date parse(String s) {
        try {
            // Lenient, so "24:00" is midnight of the next day.
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException(s, e);
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
