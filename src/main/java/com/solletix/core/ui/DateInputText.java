package com.solletix.core.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * A text field for a date (such as a birth date): it is not typed into; a tap opens a date
 * picker, and the picked date is shown in the store locale's medium date format.
 */
public class DateInputText extends TextInputEditText {

    /** Told when the user picks a date. */
    public interface OnDateSetListener {
        void onDateSet(DateInputText view, Date date);
    }

    @Inject
    Resources resources;

    @Inject
    StoreTheme storeTheme;

    private Date date;
    private OnDateSetListener listener;

    public DateInputText(Context context) {
        this(context, null);
    }

    public DateInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setFocusable(false);
        setClickable(true);
        setCursorVisible(false);
        setOnClickListener(v -> showPicker());
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
        setText(date != null ? DateFormat.getDateInstance(DateFormat.MEDIUM, resources.getLocale()).format(date) : null);
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    private void showPicker() {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            setDate(picked.getTime());
            if (listener != null) listener.onDateSet(this, picked.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
