package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.NotifyMePopoverFragment;
import com.solletix.core.library.push.NotificationsApiController;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

/**
 * The popover that registers a back-in-stock notification for a product: it shows the product
 * and its configuration from its fragment's arguments and asks for an e-mail address; "Notify me"
 * registers the subscription (with this device's push installation, when there is one) and
 * closes it, a failure leaves it open and tells its parent.
 */
public class NotifyMePopoverView extends PopoverView {

    @Inject NotificationsApiController notificationsApiController;

    private Disposable registration = Disposable.empty();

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

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.notify_me_popover_confirm).setOnClickListener(v -> register());
        findViewById(R.id.notify_me_popover_cancel).setOnClickListener(v -> {
            analyticsTracker.eventTappedCancelledNotifyMeButton();
            fragment().animatePopOver(false, false);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotifyMePopoverFragment.Arguments arguments = arguments();
        String configuration = arguments.getConfiguration();
        ((TextView) findViewById(R.id.notify_me_popover_product)).setText(configuration.isEmpty()
                ? arguments.getActionableProductName() : arguments.getActionableProductName() + "\n" + configuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        registration.dispose();
        super.onDetachedFromWindow();
    }

    private void register() {
        NotifyMePopoverFragment fragment = fragment();
        NotifyMePopoverFragment.Arguments arguments = arguments();
        analyticsTracker.eventTappedNotifyMeButton(arguments.getActionableProductSKU(), arguments.getActionableProductName());
        String email = ((EditText) findViewById(R.id.notify_me_popover_email)).getText().toString().trim();
        registration.dispose();
        registration = notificationsApiController.subscribeToStock(email.isEmpty() ? null : email, arguments.getActionableProductID())
                .subscribe(subscription -> {
                    analyticsTracker.eventNotifyMeRegistrationSucceeded();
                    fragment.animatePopOver(false, true);
                }, error -> {
                    analyticsTracker.eventNotifyMeRegistrationFailed();
                    Fragment parent = fragment.getParentFragment();
                    if (parent instanceof PopoverController) {
                        ((PopoverController) parent).onError();
                    }
                });
    }

    private NotifyMePopoverFragment fragment() {
        return FragmentManager.findFragment(this);
    }

    private NotifyMePopoverFragment.Arguments arguments() {
        return (NotifyMePopoverFragment.Arguments) fragment().getFragmentArguments();
    }
}
