package com.solletix.core.extensions.forms;

import androidx.annotation.StringRes;

import com.solletix.core.library.extensions.Extension;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * An extension of a form screen; it installs into that screen's {@link FormExtensionPoint}.
 * The item types describe the input an extension adds to a form
 * ({@link FormExtensionPoint#addInputField}).
 */
public interface FormExtension<P extends FormExtensionPoint> extends Extension<P> {

    /** The input of an added field; its label is a string resource. */
    abstract class InputItem {
        @StringRes
        public final int label;

        InputItem(@StringRes int label) {
            this.label = label;
        }
    }

    /** A text input. The hint is a string resource, or -1 for none; lines is the input's height in lines. */
    class TextInputItem extends InputItem {
        public static final int NO_HINT = -1;

        public final int hint;
        public final int lines;

        public TextInputItem(@StringRes int label, int hint, int lines) {
            super(label);
            this.hint = hint;
            this.lines = lines;
        }
    }

    /**
     * A drop-down. keys[i] (a string resource) is the value the form keeps and sends for the
     * i-th choice, values[i] the text shown for it; both arrays have one entry per choice.
     */
    class SpinnerItem extends InputItem {
        public final int[] keys;
        public final int[] values;

        public SpinnerItem(@StringRes int label, int[] keys, int[] values) {
            super(label);
            if (keys.length != values.length) {
                throw new IllegalArgumentException("A spinner needs one shown value per key");
            }
            this.keys = keys;
            this.values = values;
        }
    }

    /**
     * A date picker limited to [minDate, maxDate] (epoch milliseconds), opening on defaultDate;
     * the form keeps the picked date as text in dateFormat. pickerMode is
     * {@link #PICKER_MODE_CALENDAR} or {@link #PICKER_MODE_SPINNER}.
     */
    class DateItem extends InputItem {
        public static final int PICKER_MODE_CALENDAR = 1;
        public static final int PICKER_MODE_SPINNER = 2;

        public final int pickerMode;
        public final long minDate;
        public final long maxDate;
        public final long defaultDate;
        public final DateFormat dateFormat;

        public DateItem(@StringRes int label, int pickerMode, long minDate, long maxDate, long defaultDate,
                        DateFormat dateFormat) {
            super(label);
            this.pickerMode = pickerMode;
            this.minDate = minDate;
            this.maxDate = maxDate;
            this.defaultDate = defaultDate;
            this.dateFormat = dateFormat;
        }

        /**
         * A birth date: the person is at least minAge and at most maxAge years old today; the
         * picker opens defaultAge years back.
         */
        public static DateItem createForBirthdays(@StringRes int label, int pickerMode, int minAge, int maxAge,
                                                  int defaultAge, DateFormat dateFormat) {
            return new DateItem(label, pickerMode, yearsAgo(maxAge), yearsAgo(minAge), yearsAgo(defaultAge), dateFormat);
        }

        /** The date as the form keeps it. */
        public String format(long date) {
            return dateFormat.format(new Date(date));
        }

        private static long yearsAgo(int years) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -years);
            return calendar.getTimeInMillis();
        }
    }
}
