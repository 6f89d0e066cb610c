package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;

import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

/**
 * A drop-down of {@link SpinnerOption}s (key sent to the server, value shown to the user), for
 * form fields such as country and state. Rows are {@link SpinnerItem}s.
 */
public class Spinner extends AppCompatSpinner {

    /** One choice: the key identifies it (a country or state code), the value is its label. */
    public static class SpinnerOption {
        private final String key;
        private final String value;

        public SpinnerOption(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof SpinnerOption)) return false;
            SpinnerOption other = (SpinnerOption) o;
            return Objects.equals(key, other.key) && Objects.equals(value, other.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }

        /** ArrayAdapter and accessibility show this. */
        @Override
        public String toString() {
            return value;
        }
    }

    /** Told when the user picks an option. */
    public interface OnOptionSelectedListener {
        void onOptionSelected(Spinner spinner, SpinnerOption option);
    }

    @Inject
    Resources resources;

    private SpinnerOption[] options = new SpinnerOption[0];
    private OnOptionSelectedListener listener;

    public Spinner(Context context) {
        this(context, null);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null && position >= 0 && position < options.length) {
                    listener.onOptionSelected(Spinner.this, options[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setOptions(SpinnerOption[] options) {
        SpinnerOption selected = getSelectedOption();
        SpinnerOption[] newOptions = options != null ? options : new SpinnerOption[0];
        if (Arrays.equals(this.options, newOptions)) return;
        this.options = newOptions;
        setAdapter(new ArrayAdapter<SpinnerOption>(getContext(), 0, newOptions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SpinnerItem item = convertView instanceof SpinnerItem ? (SpinnerItem) convertView : new SpinnerItem(getContext());
                item.bind(getItem(position), false);
                return item;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                SpinnerItem item = convertView instanceof SpinnerItem ? (SpinnerItem) convertView : new SpinnerItem(getContext());
                item.bind(getItem(position), position == getSelectedItemPosition());
                return item;
            }
        });
        if (selected != null) setSelectedKey(selected.getKey());
    }

    public SpinnerOption[] getOptions() {
        return options;
    }

    /** Selects the option with this key; an unknown key leaves the selection as it is. */
    public void setSelectedKey(String key) {
        for (int i = 0; i < options.length; i++) {
            if (Objects.equals(options[i].getKey(), key)) {
                if (getSelectedItemPosition() != i) setSelection(i);
                return;
            }
        }
    }

    public SpinnerOption getSelectedOption() {
        int position = getSelectedItemPosition();
        return position >= 0 && position < options.length ? options[position] : null;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }
}
