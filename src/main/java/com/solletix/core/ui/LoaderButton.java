package com.solletix.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A button that shows a spinner over itself while its action runs. The state comes in as a
 * {@link ResultInfo}: while LOADING the button is disabled and its label hidden behind the
 * progress indicator; any other state shows the label again.
 */
public class LoaderButton extends FrameLayout {

    /** The state of the action behind a loader button. */
    public static final class ResultInfo {
        public enum Type { UNKNOWN, LOADING, SUCCESS, FAILURE }

        public static final ResultInfo UNKNOWN = new ResultInfo(Type.UNKNOWN);
        public static final ResultInfo LOADING = new ResultInfo(Type.LOADING);
        public static final ResultInfo SUCCESS = new ResultInfo(Type.SUCCESS);
        public static final ResultInfo FAILURE = new ResultInfo(Type.FAILURE);

        private final Type type;

        public ResultInfo(Type type) {
            this.type = type;
        }

        public Type getType() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ResultInfo && ((ResultInfo) o).type == type;
        }

        @Override
        public int hashCode() {
            return type.hashCode();
        }

        @Override
        public String toString() {
            return "ResultInfo{" + type + "}";
        }
    }

    private final Button button;
    private final ProgressBar progressBar;
    private ResultInfo resultInfo = ResultInfo.UNKNOWN;
    private boolean enabledByCaller = true;
    private CharSequence title;

    public LoaderButton(Context context) {
        this(context, null);
    }

    public LoaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public Button getButton() {
        return button;
    }

    public void setText(CharSequence text) {
        title = text;
        applyState();
    }

    public void setIcon(Drawable icon) {
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        enabledByCaller = enabled;
        applyState();
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(ResultInfo resultInfo) {
        this.resultInfo = resultInfo != null ? resultInfo : ResultInfo.UNKNOWN;
        applyState();
    }

    private void applyState() {
        boolean loading = resultInfo.getType() == ResultInfo.Type.LOADING;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        button.setText(loading ? null : title);
        button.setEnabled(enabledByCaller && !loading);
        super.setEnabled(enabledByCaller && !loading);
    }

    @Override
    public boolean performClick() {
        return button.performClick();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        button.setOnClickListener(l);
    }
}
