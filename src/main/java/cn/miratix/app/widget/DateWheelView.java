/*
 * Three equally wide NumberPickers for year, month and day are built in code and all set to today.
 * Years run from 1900 to the current year, so no future year can be picked. One listener, shared
 * by the year and month wheels, recomputes the chosen month's length and resets the day wheel's
 * maximum. The getters read the wheels' current values.
 */
package cn.miratix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year / month / day wheels side by side, starting at today. The day wheel follows the length of
 * the chosen month.
 */
public class DateWheelView extends LinearLayout {

    private static final int FIRST_YEAR = 1900;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public DateWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        yearPicker = addPicker(context, FIRST_YEAR, today.get(Calendar.YEAR), today.get(Calendar.YEAR));
        monthPicker = addPicker(context, 1, 12, today.get(Calendar.MONTH) + 1);
        // The first range is the current month's length; after that only the listener changes it.
        dayPicker = addPicker(context, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar month = Calendar.getInstance();
                // clear() drops the time fields of the new Calendar, and setting day 1 keeps a
                // current day of 31 from rolling the date into the next month.
                month.clear();
                month.set(getYear(), getMonth() - 1, 1);
                // February 2023 gives 28, and NumberPicker lowers a shown 31 to 28 when its
                // maximum drops below it.
                dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        yearPicker.setOnValueChangedListener(fitDays);
        monthPicker.setOnValueChangedListener(fitDays);
    }

    private NumberPicker addPicker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Without this, scrolling past 12 would wrap around to 1.
        picker.setWrapSelectorWheel(false);
        // Keeps the picker's inner text field from taking focus, so a tap doesn't open the
        // keyboard.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 splits the row into three equal columns.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    /**
     * 1 to 12.
     */
    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDay() {
        return dayPicker.getValue();
    }
}
