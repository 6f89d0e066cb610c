/*
 * Keeps one app-wide current storefront and serializes every fetch of it through a single reactive
 * pipeline. Update calls go through schedule, which queues an operation on the operations subject;
 * concatMap runs the queued operations one after another, each starting from the latest replayed
 * State. Results update both the replayed state stream and the currentState field. The synchronous
 * getters read that field. The observable getters wait for isOperationInProgress to be false and
 * then follow the state stream. The request to fetch is rebuilt from preferences and device locale
 * on every check, so preference changes show up as a pending change.
 */
package com.solletix.core.library.stores;

import com.google.gson.JsonElement;
import com.solletix.core.R;
import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.preferences.UiTestPreferences;
import com.solletix.core.library.reactive.helpers.RequestOnSubscribe;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.models.settings.Configuration;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.models.settings.StorefrontRequest;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.HSNonFatalException;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

/**
 * Provides a central way to get access to the selected storefront.
 * Keeps track of the selected storefront and updates it when the requested storefront changes.
 */
@Singleton
public class StorefrontApiController {

    /**
     * Inner class, so it needs an enclosing controller instance; register the public
     * componentCallbacks field with the Android context so that configuration changes reach
     * getPending.
     */
    public class ComponentCallbacks implements android.content.ComponentCallbacks {

        /**
         * Emits the new locale on each configuration change; only getPending subscribes to it,
         * using the emission purely as a trigger to recompute.
         */
        private final PublishSubject<Object> configurationChange = PublishSubject.create();

        @Override
        public void onConfigurationChanged(android.content.res.Configuration newConfig) {
            // Emits on every configuration change, even when the locale is unchanged, because only
            // the locale is forwarded and nothing is compared here.
            onLocaleChanged(newConfig.locale);
        }

        void onLocaleChanged(Locale locale) {
            configurationChange.onNext(locale);
        }

        @Override
        public void onLowMemory() {
        }
    }

    public final ComponentCallbacks componentCallbacks = new ComponentCallbacks();
    /**
     * Each item is one queued operation; the constructor's concatMap subscribes to them strictly
     * in order, so a second update starts only after the first completes.
     */
    private final PublishSubject<Observable<State>> operations;
    /**
     * Starts false; schedule sets it true on subscribe and false when the operation finishes, and
     * selectedStorefront() waits for a false value before emitting.
     */
    private final BehaviorSubject<Boolean> isOperationInProgress = BehaviorSubject.createDefault(false);

    private final GlobalScope globalScope;
    /**
     * Hot stream of states that replays the latest one; kept connected by the constructor's own
     * subscription, so it is never torn down.
     */
    private final Observable<State> state;
    private final Scheduler mainThreadScheduler;
    private final DeveloperPreferences preferences;
    private final UiTestPreferences uiTestPreferences;
    private final Preferences androidPreferences;
    private final CrashReporter crashReporter;
    private final Resources resources;
    /**
     * Sentinel used by createRequest when country or language cannot be determined.
     */
    private final String UNDEFINED = "undefined";

    /**
     * Synchronous copy of the latest operation result, written on the main thread by schedule;
     * starts as the shared NULL_STATE.
     */
    private State currentState;


    @Inject
    public StorefrontApiController(
            GlobalScope globalScope, Resources resources, @Named("mainThread") Scheduler mainThreadScheduler, DeveloperPreferences preferences,
            UiTestPreferences uiTestPreferences, CrashReporter crashReporter, Preferences androidPreferences) {
        this.operations = PublishSubject.create();
        this.globalScope = globalScope;
        this.mainThreadScheduler = mainThreadScheduler;
        this.preferences = preferences;
        this.uiTestPreferences = uiTestPreferences;
        this.androidPreferences = androidPreferences;
        this.crashReporter = crashReporter;
        this.resources = resources;

        this.currentState = State.NULL_STATE;

        // concatMap flattens queued operations sequentially, startWithItem seeds NULL_STATE so
        // firstElement in schedule always has a value, distinctUntilChanged uses State.equals to
        // drop repeats, and replay(1) gives late subscribers the latest state.
        this.state = operations
                .concatMap(o -> o)
                .doOnNext(it -> {
                    if(it.storefront != null) {
                        // Runs once per distinct emitted state, so the app resources follow the
                        // storefront locale whenever a storefront arrives.
                        resources.setLocale(it.storefront.getLocale());
                    }
                })
                .startWithItem(currentState)
                .distinctUntilChanged()
                .replay(1)
                .refCount();

        // always keep listening for changes, so that the storefront
        // stays up to date.
        state.subscribe();
    }

    /**
     * @return An observable that emits the selected storefront once no operation is in progress.
     */
    public Observable<Storefront> selectedStorefront() {
        // Waits only once for no operation in progress, then keeps following the state stream via
        // switchMap. States without a storefront emit nothing, so before the first successful
        // fetch subscribers see no value.
        return isOperationInProgress
                .filter(inProgress -> !inProgress)
                .firstElement()
                .toObservable()
                .switchMap(inProgress -> state.switchMap(e -> {
                    if (e.storefront != null) {
                        return Observable.just(e.storefront);
                    }
                    return Observable.empty();
                }));
    }

    public Observable<Optional<String>> selectedStorefrontId() {
        // Optional.of is applied only to storefronts that already reached this point, which are
        // never null.
        return selectedStorefront().map(s -> Optional.of(s.getIdentifier()));
    }

    /**
     * Tries to fetch and update the selected storefront. If this fails (the API/network is unreachable etc)
     * the returned observable will emit no values.
     */
    public Observable<Storefront> updateStorefront() {
        return unsafeUpdateStorefront()
                .onErrorResumeNext(throwable -> {
                    // Ignore any errors
                    return Observable.empty();
                });
    }

    /**
     * Tries to fetch and update the selected storefront. Any errors will be propagated.
     */
    public Observable<Storefront> unsafeUpdateStorefront() {
        // Routed through schedule so the fetch is queued behind any running operation and starts
        // from the state left by it.
        return schedule(lastKnownState -> rawUnsafeUpdateStorefront(lastKnownState, true))
                .map(state -> state.storefront);
    }


    /**
     * Returns either the cached last state or a fresh fetch; fallBackOnNoConfiguration allows
     * exactly one retry after a 404 because the retry passes false.
     */
    private Observable<State> rawUnsafeUpdateStorefront(State lastKnownState, boolean fallBackOnNoConfiguration) {
        // If we already have a storefront, and the request looks the same: skip just return the cached storefront.
        StorefrontRequest request = createRequest();
        if (lastKnownState.request != null
            && lastKnownState.storefront != null
            && lastKnownState.request.equals(request)
        ) {
            // No network call: reused only when a storefront exists and the rebuilt request equals
            // the one that produced it.
            return Observable.just(lastKnownState);
        }
        return request
                .apiRequest(globalScope)
                .observeOn(mainThreadScheduler)
                .map(rawStorefront -> convertJsonResponseToState(rawStorefront, request))
                .doOnNext(it -> F.ifSome(
                        it.storefront,
                        storefront -> { androidPreferences.putString("key_last_selected_storefront", storefront.getIdentifier()); }
                ))
                .onErrorResumeNext(throwable -> {
                    // Only a 404 for an explicitly selected storefront triggers the fallback;
                    // every other error, and a 404 on a suggested request, is passed on unchanged.
                    if (throwable instanceof RequestOnSubscribe.HttpErrorThrowable && ((RequestOnSubscribe.HttpErrorThrowable) throwable).code() == 404) {
                        if (fallBackOnNoConfiguration && request instanceof StorefrontRequest.Selected) {
                            // unset the selected storefront, we'll fall back to suggesting a language
                            androidPreferences.putString("key_storefront", null);
                            androidPreferences.putString("key_storefront_country", null);
                            // Clearing key_storefront makes createRequest build a Suggested
                            // request from country and language, unless the UI-test storefront id
                            // is set, in which case the same Selected request is retried once.
                            return rawUnsafeUpdateStorefront(lastKnownState, false);
                        }
                    }
                    return Observable.error(throwable);
                });
    }

    private State convertJsonResponseToState(JsonElement rawStorefront, StorefrontRequest request) {
        // A missing identifier throws inside map, becoming an error of the fetch; schedule then
        // reports it as non-fatal since it is not an IOException.
        com.solletix.core.jsonmodels.Storefront jsonStorefront = GsonUtils.getGson().fromJson(rawStorefront, com.solletix.core.jsonmodels.Storefront.class);
        if (jsonStorefront.getIdentifier() == null) {
            throw new IllegalArgumentException("Storefront should have identifier");
        }
        Storefront obj = new Storefront(
                jsonStorefront.getIdentifier(),
                new Configuration(jsonStorefront.getConfiguration())
        );
        // The raw JSON is kept alongside the parsed storefront so getCurrentRawStorefront can
        // return it.
        return new State(request, obj, rawStorefront);
    }

    /**
     * @param update Whether to attempt to fetch the selected storefront from the API. If this is set to true and the update fails,
     *               {@link #selectedStorefront()} can be used as a fallback.
     */
    public Observable<Storefront> selectedStorefront(boolean update) {
        if (update) {
            return updateStorefront();
        } else {
            return selectedStorefront();
        }
    }

    public Storefront getCurrentStorefront() {
        // Reads the field rather than the stream, so it returns null until the first successful
        // operation and may lag a running fetch.
        return this.currentState.storefront;
    }

    public String getCurrentStorefrontIdentifier() {
        Storefront storefront = getCurrentStorefront();
        if (storefront == null) {
            return null;
        } else {
            return storefront.getIdentifier();
        }
    }

    public JsonElement getCurrentRawStorefront() {
        return this.currentState.rawStorefront;
    }

    /**
     * @return the request that was used to fetch the current storefront. This is usually the same as {@link #createRequest()}
     *         but might be different if something is in the process of changing.
     */
    public StorefrontRequest getCurrentStorefrontRequest() {
        return this.currentState.request;
    }

    /**
     * Invalidates the current stored storefront. The next call to {@link #hasPendingStorefrontChange()} will return true.
     */
    public void invalidateCurrentStorefront() {
        // Mutates the held State in place; rawUnsafeUpdateStorefront only reuses a state whose
        // request is non-null, so when this instance is the last replayed state the next update
        // fetches again.
        this.currentState.request = null;
    }

    /**
     * @return {@code true} if the selected storefront will need an update. This is either because an operation is in progress,
     *         because we have no storefront or because the selected storefront does not match the current request
     *         (i.e. language or country was changed via the preferences).
     */
    public boolean hasPendingStorefrontChange() {
        // Each call rebuilds the request through createRequest, which reads preferences and may
        // report a non-fatal when country or language is unknown.
        return this.isOperationInProgress.getValue()
                || this.currentState.storefront == null
                || !Objects.equals(createRequest(), currentState.request);
    }

    public Observable<Boolean> getPending() {
        // Any emission from the three sources recomputes the flag; the replaying sources give an
        // immediate first value, and distinctUntilChanged suppresses repeats.
        return Observable
                .merge(isOperationInProgress,
                        componentCallbacks.configurationChange,
                        state)
                .map(it -> hasPendingStorefrontChange())
                .distinctUntilChanged();
    }

    /**
     * Schedules an update to the current active storefront. This will only commence
     * if there are no other operations still in progress.
     * <p>
     * The returned subject replays the results (and errors) of the operation.
     */
    private Observable<State> schedule(Function<State, Observable<State>> op) {
        // A ReplaySubject lets callers subscribe after the operation has already finished and
        // still receive its values, error and completion.
        ReplaySubject<State> subject = ReplaySubject.create();
        // Takes the replayed latest state as the operation's input. doOnEach sits before
        // onErrorResumeNext, so the returned subject still receives errors while the shared
        // operations stream only sees an empty completion and keeps running.
        operations.onNext(state
                .firstElement()
                .toObservable()
                .flatMap(e -> op.apply(e)
                        .observeOn(mainThreadScheduler)
                        .doOnEach(subject)
                        .doOnNext(state -> this.currentState = state)
                        .doOnSubscribe(it -> isOperationInProgress.onNext(true))
                        .doFinally(() -> isOperationInProgress.onNext(false))
                        .onErrorResumeNext(throwable -> {
                            // IOExceptions, such as an unreachable network, are swallowed
                            // silently; all other errors are reported as non-fatal before being
                            // dropped.
                            if(!(throwable instanceof IOException)) {
                                // Filter out io exceptions (this happens if the internet is not available)
                                // No use to bother the user with these
                                crashReporter.reportNonFatal(throwable);
                            }
                            // Make sure errors do not propagate to the top operations stream.
                            return Observable.empty();
                        }))
        );
        // Operations only run when the queued observable is subscribed by concatMap, which is
        // independent of whether the caller subscribes to this subject.
        return subject;
    }

    private StorefrontRequest createRequest() {
        // A UI-test storefront id and the stored key_storefront are combined through F.elvis; a
        // non-null result yields a Selected request and skips country and language detection.
        String storefrontIdentifier = F.elvis(uiTestPreferences.getStorefrontId(), androidPreferences.getString("key_storefront"));
        if (storefrontIdentifier != null) {
            return new StorefrontRequest.Selected(storefrontIdentifier);
        } else {
            String country = preferences.getString(DeveloperPreferences.Companion.getKEY_FORCED_COUNTRY());
            // Country sources in priority order: forced developer preference, telephony service,
            // then device locale; each is consulted only when the previous one is empty.
            if (StringUtils.isEmpty(country)) {
                // Check if we can find a TelephonyManager
                country = resources.getCountryFromTelephonyService();
            }
            if (StringUtils.isEmpty(country)) {
                country = resources.getDeviceLocale().getCountry();
            }
            // An undeterminable country is reported and replaced by the sentinel rather than
            // failing the request.
            if (StringUtils.isEmpty(country)) {
                crashReporter.reportNonFatal(new HSNonFatalException("Could not determine country"));
                country = UNDEFINED;
            }

            String language = preferences.getString(DeveloperPreferences.Companion.getKEY_FORCED_LANGUAGE());
            if (StringUtils.isEmpty(language)) {
                language = resources.getDeviceLocale().getLanguage();
            }
            if (StringUtils.isEmpty(language)) {
                crashReporter.reportNonFatal(new HSNonFatalException("Could not determine language"));
                language = UNDEFINED;
            }
            // Example: language "en" and country "US" give identifier "en_US"; if either is the
            // sentinel the identifier is just "undefined".
            if (language.equals(UNDEFINED) || country.equals(UNDEFINED)) {
                storefrontIdentifier = UNDEFINED;
            } else {
                storefrontIdentifier = language + "_" + country;
            }

            // The language travels separately in the Suggested request, alongside the derived
            // identifier.
            return new StorefrontRequest.Suggested(storefrontIdentifier, language);
        }
    }

    public String getCurrentStoreFrontAsTitle() {
        // Throws if no storefront has been loaded yet, so call only after a successful fetch.
        String currentLanguage = Objects.requireNonNull(getCurrentStorefront()).getConfiguration().getLanguage();
        String currentStorefrontCountry = androidPreferences.getString("key_storefront_country");
        String other = resources.getString(R.string.AccountSettingsView_Storefronts_Other);
        Boolean isSelected = androidPreferences.getBoolean("key_storefront_selected", false);
        StringBuilder sb = new StringBuilder();

        // Not explicitly selected and no stored country: uses the storefront configuration
        // country, naming country and language in that locale's own language, for example
        // "Deutschland (Deutsch)" for de and DE.
        if (currentLanguage != null && currentStorefrontCountry == null && !isSelected) {
            currentStorefrontCountry = Objects.requireNonNull(getCurrentStorefront()).getConfiguration().getCountry();
            Locale locale = new Locale(currentLanguage, currentStorefrontCountry);
            return sb.append(locale.getDisplayCountry(locale)).append(" (").append(locale.getDisplayLanguage(locale)).append(")").toString();
        } else if (currentLanguage != null && currentStorefrontCountry != null && isSelected) {
            Locale locale = new Locale(currentLanguage, currentStorefrontCountry);
            return sb.append(locale.getDisplayCountry(locale)).append(" (").append(locale.getDisplayLanguage(locale)).append(")").toString();
        } else if (currentStorefrontCountry == null && isSelected) {
            currentStorefrontCountry = Objects.requireNonNull(getCurrentStorefront()).getConfiguration().getCountry();
            Locale locale = new Locale(currentLanguage, currentStorefrontCountry);
            return sb.append(other).append(" (").append(locale.getDisplayLanguage(locale)).append(")").toString();
        } else {
            // Remaining cases, such as a stored country without the selected flag or a null
            // language, fall back to the bare Other text.
            return other;
        }
    }
    public String getSelectedCountry() {
        String countryIsoCode = androidPreferences.getString("key_storefront_country");
        String defaultValue;
        // Without a storefront, getCurrentLocale also has no language, so the default comes from
        // resources.getLocale().
        if(getCurrentStorefront() == null) {
            defaultValue = getCurrentLocale().getCountry();
        }
        else {
            defaultValue = getCurrentStorefront().getConfiguration().getCountry();
        }

        // A stored country preference always wins over the derived default.
        return countryIsoCode != null ? countryIsoCode : defaultValue;
    }

    public Locale getCurrentLocale() {
        String language = null;
        if(getCurrentStorefront() != null) {
            language = getCurrentStorefront().getConfiguration().getLanguage();
        }

        String country = androidPreferences.getString("key_storefront_country");
        Boolean isSelected = androidPreferences.getBoolean("key_storefront_selected", false);
        // All three conditions are required; otherwise the resources locale is used, which the
        // state stream sets from each loaded storefront.
        if (language != null && country != null && isSelected) {
            return new Locale(language, country);
        }

        return resources.getLocale();
    }

    /**
     * Immutable except request, which invalidateCurrentStorefront clears in place; equality over
     * all three fields drives distinctUntilChanged in the state stream.
     */
    private static class State {

        /**
         * Shared initial state with all fields null; it never has a storefront, so it is never
         * reused as a cache hit.
         */
        private static final State NULL_STATE = new State(null, null, null);

        private StorefrontRequest request;
        private Storefront storefront;
        private JsonElement rawStorefront;

        private State(StorefrontRequest request, Storefront storefront, JsonElement rawStorefront) {
            this.request = request;
            this.storefront = storefront;
            this.rawStorefront = rawStorefront;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            State state = (State) o;

            if (request != null ? !request.equals(state.request) : state.request != null)
                return false;
            if (storefront != null ? !storefront.equals(state.storefront) : state.storefront != null)
                return false;
            return rawStorefront != null ? rawStorefront.equals(state.rawStorefront) : state.rawStorefront == null;
        }

        @Override
        public int hashCode() {
            int result = request != null ? request.hashCode() : 0;
            result = 31 * result + (storefront != null ? storefront.hashCode() : 0);
            result = 31 * result + (rawStorefront != null ? rawStorefront.hashCode() : 0);
            return result;
        }
    }


    /**
     * Pushes straight into isOperationInProgress: true makes new selectedStorefront()
     * subscriptions wait, and any scheduled operation that finishes sets it back to false.
     */
    public void setStorefrontPending(boolean isPending) {
        isOperationInProgress.onNext(isPending);
    }
}
