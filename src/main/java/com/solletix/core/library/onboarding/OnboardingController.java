package com.solletix.core.library.onboarding;

import android.content.Context;

import com.solletix.core.jsonmodels.Onboarding_interval_days;
import com.solletix.core.jsonmodels.Onboarding_timings;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.accounts.Account;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The onboarding flow (account, loyalty, push notifications) of one main activity state machine
 * or onboarding container. It is unscoped: each holder gets its own; what it knows is kept in the
 * preferences.
 * <p>
 * A step shows once the app has started as often as the storefront's onboarding timing for it
 * says (the start count, {@code key_app_started_count}, grows with each finished onboarding) and
 * it has not been answered; a step answered "no" shows again after the storefront's interval
 * days. The account step is only for guests, the loyalty step only where the storefront has the
 * programme and the account is not a member.
 */
public class OnboardingController {

    /** The steps, in the order they show. */
    public enum Step { ACCOUNT, LOYALTY, PUSH_NOTIFICATIONS }

    /** Each step's answer, "yes" or "no", and when it was given (epoch millis). */
    public static final String KEY_ACCOUNT_ANSWER = "key_onboarding_account_answer";
    public static final String KEY_LOYALTY_ANSWER = "key_onboarding_loyalty_answer";
    public static final String KEY_PUSH_NOTIFICATIONS_ANSWER = "key_onboarding_push_notifications_answer";
    public static final String ANSWERED_AT_SUFFIX = "_at";
    public static final String YES = "yes";
    public static final String NO = "no";

    private final Context context;
    private final Preferences preferences;
    private final StoreConfiguration storeConfiguration;
    private final AccountManager accountManager;
    private final NotificationsApiController notificationsApiController;
    private final Callable<Long> systemTime;

    @Inject
    public OnboardingController(Context context,
                                Preferences preferences,
                                StoreConfiguration storeConfiguration,
                                AccountManager accountManager,
                                NotificationsApiController notificationsApiController,
                                @Named("systemTime") Callable<Long> systemTime) {
        this.context = context;
        this.preferences = preferences;
        this.storeConfiguration = storeConfiguration;
        this.accountManager = accountManager;
        this.notificationsApiController = notificationsApiController;
        this.systemTime = systemTime;
    }

    /** The steps due now for the storefront's account in use, in order; all of them when the build forces the onboarding. */
    public List<Step> pendingSteps(String storefrontIdentifier) {
        Onboarding_timings timings = storeConfiguration.getOnboardingTimings();
        Onboarding_interval_days intervals = storeConfiguration.getOnBoardingIntervalDays();
        List<Step> steps = new ArrayList<>();
        if (storeConfiguration.debugForceOnboarding()) {
            steps.add(Step.ACCOUNT);
            steps.add(Step.LOYALTY);
            steps.add(Step.PUSH_NOTIFICATIONS);
            return steps;
        }
        if (timings == null) {
            return steps;
        }
        Account account = accountManager.getStore().getEffectiveAccount(storefrontIdentifier);
        boolean guest = account.isGuest();
        if (guest && isDue(KEY_ACCOUNT_ANSWER, timings.getAccount(), intervals == null ? null : intervals.getAccount())) {
            steps.add(Step.ACCOUNT);
        }
        boolean member = account.getLoyalty() != null;
        if (storeConfiguration.isLoyaltyFeatureEnabled() && !member
                && isDue(KEY_LOYALTY_ANSWER, timings.getLoyalty(), intervals == null ? null : intervals.getLoyalty())) {
            steps.add(Step.LOYALTY);
        }
        if (isDue(KEY_PUSH_NOTIFICATIONS_ANSWER, timings.getPush_notifications(), intervals == null ? null : intervals.getPush_notifications())) {
            steps.add(Step.PUSH_NOTIFICATIONS);
        }
        return steps;
    }

    private boolean isDue(String answerKey, Integer fromStart, Integer intervalDays) {
        if (fromStart == null || preferences.getInt("key_app_started_count", 0) < fromStart) {
            return false;
        }
        String answer = preferences.getString(answerKey);
        if (answer == null) {
            return true;
        }
        String answeredAt = preferences.getString(answerKey + ANSWERED_AT_SUFFIX);
        if (!NO.equals(answer) || intervalDays == null || answeredAt == null) {
            return false;
        }
        try {
            return systemTime.call() - Long.parseLong(answeredAt) >= TimeUnit.DAYS.toMillis(intervalDays);
        } catch (Exception e) {
            return false;
        }
    }

    /** Stores a step's answer under its key, with the time it was given. */
    public static void storeAnswer(Preferences preferences, String answerKey, boolean yes) {
        preferences.putString(answerKey, yes ? YES : NO);
        preferences.putString(answerKey + ANSWERED_AT_SUFFIX, String.valueOf(System.currentTimeMillis()));
    }
}
