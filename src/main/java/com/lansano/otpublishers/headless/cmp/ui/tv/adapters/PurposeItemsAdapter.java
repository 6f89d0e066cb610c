/*
 * Shows a JSONArray of purpose strings in a RecyclerView, one row per array entry, using the
 * purpose item layout. Every row's title text and divider take the single colour string given to
 * the constructor, which is parsed with Color.parseColor each time a row is bound.
 * onCreateViewHolder inflates a row and PurposeViewHolder looks up its title, header and divider
 * once. onBindViewHolder then fills those views. Any exception during binding is only logged,
 * which can leave that row partly styled.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.RtlHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.R;
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils;
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper;

import org.json.JSONArray;

public final class PurposeItemsAdapter extends RecyclerView.Adapter {

    /**
     * Keeps the three views found in one row, so binding does not search the layout again.
     */
    public static final class PurposeViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final RelativeLayout header;
        public final View divider;

        public PurposeViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.iab_illustration_purpose_item);
            header = view.findViewById(R.id.iab_illustration_item_header);
            divider = view.findViewById(R.id.iab_illustration_purpose_item_divider);
        }
    }

    /**
     * Colour string for row titles and dividers, kept raw and parsed on every bind.
     */
    public final String color;
    /**
     * Both the row count and each row's text are read straight from this array.
     */
    public final JSONArray purposes;
    public final Context context;

    public PurposeItemsAdapter(@NonNull Context context, @NonNull JSONArray purposes, @NonNull String purposeHeaderColor) {
        this.context = context;
        this.purposes = purposes;
        color = purposeHeaderColor;
    }

    @Override
    public final int getItemCount() {
        return purposes.length();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PurposeViewHolder pvh = (PurposeViewHolder) holder;
        // The holder is never recycled: the divider hidden for position 0 is never made visible
        // again, so a reused holder would carry the hidden divider to a later row.
        pvh.setIsRecyclable(false);
        try {
            // Only the first row has its divider hidden.
            if (position == 0) {
                pvh.divider.setVisibility(View.GONE);
            }
            pvh.header.setVisibility(View.VISIBLE);
            // The text goes through TvUiHelper with the layout direction from RtlHelper, so
            // right-to-left locales get matching text direction.
            TvUiHelper.setText(context, pvh.title, purposes.getString(position), RtlHelper.getDirection(context));
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // catch below then logs it, leaving the title text set but the colours unchanged.
            pvh.title.setTextColor(Color.parseColor(color));
            pvh.divider.setBackgroundColor(Color.parseColor(color));
            // When accessibility is on, the header row becomes focusable in both normal and touch
            // mode, so it can receive focus as a unit.
            if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                pvh.header.setFocusable(true);
                pvh.header.setFocusableInTouchMode(true);
            }
        } catch (final Exception e) {
            OTLogger.log(e, new StringBuilder("error while rendering purpose items in Vendor detail screen "), Log.ERROR, "OneTrust");
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout gets the right layout params.
        return new PurposeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ot_iab_illustration_details_purpose_tv_item, parent, false));
    }

}
