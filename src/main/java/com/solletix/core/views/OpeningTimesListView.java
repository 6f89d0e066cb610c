package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.jsonmodels.OpeningHourItem;
import com.solletix.core.jsonmodels.Opening_hours;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.utils.ThemingUtils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The opening times of a store, one line per day from Monday: the day's periods, or closed.
 * Today's line carries the active style id.
 */
public class OpeningTimesListView extends LinearLayout {

    /** Calendar's days in the order of the opening hours' keys "0" (Monday) to "6" (Sunday). */
    private static final int[] DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    @Inject Resources resources;
    @Inject StorefrontApiController storefrontApiController;

    public OpeningTimesListView(Context context) {
        this(context, null);
    }

    public OpeningTimesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        SolletixApplication.getComponent().inject(this);
    }

    public void setOpeningHours(@Nullable Opening_hours openingHours) {
        removeAllViews();
        if (openingHours == null) {
            return;
        }
        List<List<OpeningHourItem>> days = Arrays.asList(openingHours.get0(), openingHours.get1(), openingHours.get2(),
                openingHours.get3(), openingHours.get4(), openingHours.get5(), openingHours.get6());
        Locale locale = storefrontApiController.getCurrentStorefront() == null
                ? Locale.getDefault() : storefrontApiController.getCurrentStorefront().getLocale();
        String[] dayNames = DateFormatSymbols.getInstance(locale).getWeekdays();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        for (int i = 0; i < DAYS.length; i++) {
            List<String> periods = new ArrayList<>();
            if (days.get(i) != null) {
                for (OpeningHourItem item : days.get(i)) {
                    periods.add(item.getOpen() + " – " + item.getClose());
                }
            }
            TextView line = new TextView(getContext());
            line.setText(dayNames[DAYS[i]] + "  " + (periods.isEmpty()
                    ? resources.getString(R.string.store_locator_store_closed_label) : String.join(", ", periods)));
            if (DAYS[i] == today) {
                ThemingUtils.setStyleId(line, resources.getString(R.string.theme_identifier_id_store_locator_opening_hours_item_label_active));
            }
            addView(line);
        }
    }
}
