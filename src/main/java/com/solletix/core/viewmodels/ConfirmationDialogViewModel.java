package com.solletix.core.viewmodels;

import androidx.annotation.Nullable;

import com.solletix.core.library.resources.Resources;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * View model of a confirmation dialog: the texts of its settings, read from the resources, and the
 * user's answer (true for the positive button, false for the negative one or a cancel).
 */
public class ConfirmationDialogViewModel {

    /** A text resource id meaning "no such text": the button or message is left out. */
    public static final int NO_TEXT = -1;

    /**
     * What a confirmation dialog shows. Text arguments are string resource ids, or {@link #NO_TEXT}.
     */
    public static class Settings implements Serializable {
        @Nullable
        public final String tag;
        public final int titleRes;
        public final int messageRes;
        public final int negativeButtonRes;
        public final int positiveButtonRes;
        /** The positive action destroys something (e.g. discards edits). */
        public final boolean positiveIsDestructive;
        /** Tapping outside or Back cancels the dialog, answering false. */
        public final boolean cancelable;
        /** The message is a format filled with the dialog's arguments. */
        public final boolean messageIsFormat;

        public Settings(@Nullable String tag, int titleRes, int messageRes, int negativeButtonRes, int positiveButtonRes, boolean positiveIsDestructive, boolean cancelable, boolean messageIsFormat) {
            this.tag = tag;
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.negativeButtonRes = negativeButtonRes;
            this.positiveButtonRes = positiveButtonRes;
            this.positiveIsDestructive = positiveIsDestructive;
            this.cancelable = cancelable;
            this.messageIsFormat = messageIsFormat;
        }

        public Settings(@Nullable String tag, int titleRes, int messageRes, int negativeButtonRes, int positiveButtonRes, boolean positiveIsDestructive, boolean cancelable) {
            this(tag, titleRes, messageRes, negativeButtonRes, positiveButtonRes, positiveIsDestructive, cancelable, false);
        }

        public Settings(int titleRes, int messageRes, int negativeButtonRes, int positiveButtonRes, boolean positiveIsDestructive) {
            this(null, titleRes, messageRes, negativeButtonRes, positiveButtonRes, positiveIsDestructive, true, false);
        }
    }

    private final Resources resources;
    private final PublishSubject<Boolean> results = PublishSubject.create();
    private Settings settings;

    @Inject
    public ConfirmationDialogViewModel(Resources resources) {
        this.resources = resources;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public Settings getSettings() {
        return settings;
    }

    @Nullable
    public String getTitle() {
        return text(settings.titleRes);
    }

    @Nullable
    public String getMessage(Object... formatArgs) {
        if (settings.messageRes == NO_TEXT) {
            return null;
        }
        return settings.messageIsFormat ? resources.getString(settings.messageRes, formatArgs) : resources.getString(settings.messageRes);
    }

    @Nullable
    public String getNegativeButtonText() {
        return text(settings.negativeButtonRes);
    }

    @Nullable
    public String getPositiveButtonText() {
        return text(settings.positiveButtonRes);
    }

    @Nullable
    private String text(int res) {
        return res == NO_TEXT ? null : resources.getString(res);
    }

    public void onPositiveClicked() {
        results.onNext(true);
    }

    public void onNegativeClicked() {
        results.onNext(false);
    }

    public void onCancelled() {
        results.onNext(false);
    }

    /** The answers given, one per tap. */
    public Observable<Boolean> onResult() {
        return results;
    }
}
