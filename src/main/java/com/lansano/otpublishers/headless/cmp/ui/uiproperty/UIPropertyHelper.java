/*
 * Only keeps the Context given to its constructor in a public final field.
 */
package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import android.content.Context;

import androidx.annotation.NonNull;

public final class UIPropertyHelper {

    @NonNull
    public final Context context;

    public UIPropertyHelper(@NonNull Context context) {
        this.context = context;
    }
}
