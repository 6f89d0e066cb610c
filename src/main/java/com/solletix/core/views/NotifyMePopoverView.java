package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.push.NotificationsApiController;

import javax.inject.Inject;

/**
 * The popover that registers a back-in-stock notification for a product.
 */
public class NotifyMePopoverView extends PopoverView {

    @Inject NotificationsApiController notificationsApiController;

    public NotifyMePopoverView(Context context) {
        this(context, null);
    }

    public NotifyMePopoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inject() {
        SolletixApplication.getComponent().inject(this);
    }
}
