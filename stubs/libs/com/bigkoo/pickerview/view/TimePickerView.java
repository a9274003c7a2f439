// Stand-in for Android-PickerView's TimePickerView (not served by any registry): year/month/day/hour/
// minute/second wheels (shown as the type array asks), starting at now; 确定 returns the chosen Date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private static final String[] NAMES = {"year", "month", "day", "hours", "minutes", "seconds"};
    private final NumberPicker[] wheel = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            wheel[i] = addWheel(NAMES[i]);
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheel[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        // The wheels always open at the current time and span the fixed years 1900 to 2100, while
        // the library takes the starting date and the year or date range from its options and
        // falls back to now only when no date is set.
        Calendar now = Calendar.getInstance();
        setValues(wheel[0], numbers(START_YEAR, END_YEAR, 0), now.get(Calendar.YEAR) - START_YEAR);
        setValues(wheel[1], numbers(1, 12, 1), now.get(Calendar.MONTH));
        fillDays(now.get(Calendar.DAY_OF_MONTH) - 1);
        setValues(wheel[3], numbers(0, 23, 3), now.get(Calendar.HOUR_OF_DAY));
        setValues(wheel[4], numbers(0, 59, 4), now.get(Calendar.MINUTE));
        setValues(wheel[5], numbers(0, 59, 5), now.get(Calendar.SECOND));
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(wheel[2].getValue());
            }
        };
        wheel[0].setOnValueChangedListener(monthChanged);
        wheel[1].setOnValueChangedListener(monthChanged);
    }

    private void fillDays(int dayIndex) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wheel[0].getValue(), wheel[1].getValue(), 1);
        setValues(wheel[2], numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), 2), dayIndex);
    }

    private String[] numbers(int from, int to, int labelIndex) {
        String label = options.labels != null && labelIndex < options.labels.length && options.labels[labelIndex] != null
                ? options.labels[labelIndex] : "";
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (from + i) + label;
        }
        return values;
    }

    @Override
    protected void returnData(View v) {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wheel[0].getValue(), wheel[1].getValue(), 1,
                wheel[3].getValue(), wheel[4].getValue(), wheel[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheel[2].getValue() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        options.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}
