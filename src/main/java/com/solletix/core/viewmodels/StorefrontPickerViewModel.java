/*
 * Runs a picker that lists each storefront country as a selectable item and turns the user's
 * choice into a navigation request. A shared storefront fetch that tolerates errors rebuilds the
 * item list on each emission. Item clicks and a seeded initial choice feed one selection stream
 * that toggles each item's selected flag. On done, the choice is compared with the current
 * storefront: a same choice, or any choice by a guest, writes preferences and then goes back or
 * relaunches. A signed-in user switching storefronts is asked to confirm first, and confirming
 * logs the account out before the same write and relaunch.
 */
package com.solletix.core.viewmodels;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.jsonmodels.Storefront_;
import com.solletix.core.jsonmodels.Storefronts;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.deeplinks.DeeplinkUri;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.reactive3.helpers.RxExtensions.WithPrevious;
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.CollectionViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.RelaunchNavigationRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StorefrontPickerViewModel extends BaseViewModel<StorefrontPickerViewModel.Dependencies, Unit, StorefrontPickerViewModel.Bindings>
        implements CollectionViewModel<StorefrontItemViewModel>, FragmentViewModel
{

    private static final String TAG = "storefront";

    private final Observable<Storefronts> storefronts;
    /**
     * Filled by createStoreFrontItemVieModels and read by position through getObject. Item-click
     * positions must index into it, so it has to be built before clicks arrive.
     */
    private List<StorefrontItemViewModel> viewModels = new ArrayList<>();

    private final Observable<NavigationRequest> doneClick;

    /**
     * Not shared, so each subscriber (the dialog and done pipelines) runs the selected-flag side
     * effects separately.
     */
    private Observable<StorefrontItemViewModel> selectedVM;

    private final Observable<Object> dialogConfirmations;

    /**
     * BehaviorSubjects hold the match found while building the list, so subscribers that attach
     * later still receive it. If nothing matched, they stay empty.
     */
    private BehaviorSubject<StorefrontItemViewModel> initialSelection;
    private BehaviorSubject<Integer> initialPosition;

    private Observable<Account> account;

    private Dependencies dependencies;
    private Bindings bindings;

    /**
     * Relaunch target for a guest switching storefronts and for a confirmed switch after logout.
     * It opens the settings deeplink with ACTION_VIEW.
     */
    private RelaunchNavigationRequest relaunchNavigationRequest = new RelaunchNavigationRequest(
            new Intent()
                    .setAction(Intent.ACTION_VIEW)
                    .setData(DeeplinkUri.Settings.uri())
    );

    public StorefrontPickerViewModel(Dependencies dependencies, Unit model, StorefrontPickerViewModel.Bindings bindings, Function1<? super Disposable, Unit> disposable) {
        super(dependencies, model, bindings);
        this.dependencies = dependencies;
        this.bindings = bindings;

        // Errors become an empty list rather than terminating the stream. replay(1).refCount()
        // lets concurrent subscribers share one fetch and its last result, and a new fetch starts
        // once all of them have unsubscribed.
        this.storefronts = dependencies.apiService.global.getStorefronts()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    Storefronts storefronts = new Storefronts();
                    storefronts.setStorefronts(Collections.emptyList());
                    return storefronts;
                })
                .replay(1).refCount();

        this.account = dependencies.accountManager.effectiveAccount();

        initialSelection = BehaviorSubject.create();
        initialPosition = BehaviorSubject.create();
        // Clicks arrive as positions and are resolved to view models through getObject, then
        // merged with the seeded choice.
        this.selectedVM = Observable.merge(bindings.itemClick.map(this::getObject),
                initialSelection)
                .lift(new WithPrevious<>())
                .doOnNext((pair) -> {

                    // The first element is guarded with F.ifSome because it may be absent. The
                    // second element is always marked selected and becomes the emitted value.
                    F.ifSome(pair.getFirst(), (first) -> {
                        first.setSelected(false);
                    });

                    pair.getSecond().setSelected(true);

                }).map(Pair::getSecond);

        // switchMap follows only the latest dialog's result. A true result is paired with the
        // latest selection, and false results are dropped.
        this.dialogConfirmations = bindings.confirmationVM
                .switchMap(ConfirmationDialogViewModel::onResult)
                .filter(b -> b)
                .withLatestFrom(selectedVM, (b, m) -> m)
                .doOnNext((selectVM) -> {

                    // take(1) logs out only the account that is effective when the user confirms,
                    // then ends that inner subscription.
                    dependencies.accountManager.effectiveAccount().take(1).subscribe((account1 -> {
                        dependencies.accountManager.logout(account1.getId());
                    }));

                    updateLocale(selectVM);
                }).cast(Object.class);

        // withLatestFrom drops done clicks until both the selection and the account have emitted.
        // share() lets onShowConfirmationDialog and navigationRequests, which each filter this
        // stream, run the mapping once per click while both are subscribed.
        this.doneClick = bindings.doneButtonClick
                .withLatestFrom(selectedVM, (unit, m) -> m)
                .withLatestFrom(account, Tuple::new)
                .map(pair -> {


                    StorefrontItemViewModel storefrontItemViewModel = pair.first;

                    // Guests never get the confirmation dialog. Picking the current storefront
                    // goes back; picking another one relaunches. Both paths write preferences
                    // first.
                    if (pair.second.isGuest()) {

                        String currentStorefrontIdentifier = dependencies.storefrontApiController
                                .getCurrentStorefront()
                                .getIdentifier();

                        Boolean currentSelectedStoreFrontSame = Objects.equals(storefrontItemViewModel
                                .getId(), currentStorefrontIdentifier);

                        if (currentSelectedStoreFrontSame) {
                            updateLocale(storefrontItemViewModel);
                            return BackRequest.INSTANCE;
                        } else {
                            updateLocale(storefrontItemViewModel);
                        }

                        return relaunchNavigationRequest;
                    } else {

                        String currentStorefrontIdentifier = dependencies.storefrontApiController
                                .getCurrentStorefront()
                                .getIdentifier();

                        Boolean currentSelectedStoreFrontSame = Objects.equals(storefrontItemViewModel
                                .getId(), currentStorefrontIdentifier);

                        if (currentSelectedStoreFrontSame) {
                            updateLocale(storefrontItemViewModel);
                            return BackRequest.INSTANCE;
                        } else {
                            // Preferences are left untouched here; they are written only once the
                            // dialog is confirmed, in dialogConfirmations.
                            return new ConfirmationDialogRequest(new ConfirmationDialogViewModel.Settings(
                                    null,
                                    R.string.AccountSettingsView_Storefronts_NewAccountRequiredTitle,
                                    R.string.AccountSettingsView_Storefronts_NewAccountRequiredMessageFormat,
                                    R.string.General_Cancel,
                                    R.string.General_Continue,
                                    false,
                                    true,
                                    true
                            ));
                        }
                    }
                }).share();
    }

    /**
     * Preferences are written before the pending flag is set, so the storefront is already saved
     * when the flag goes up.
     */
    private void updateLocale(StorefrontItemViewModel selectedViewModel)
    {
        updateStorefrontInPreferences(selectedViewModel);
        dependencies.storefrontApiController.setStorefrontPending(true);
    }

    public void updateStorefrontInPreferences(StorefrontItemViewModel selectedViewModel)
    {
        Preferences prefs = dependencies.androidPreferences;

        // Both keys are cleared first, so a stale id or country never survives a selection that
        // lacks them.
        prefs.putString("key_storefront", null);
        prefs.putString("key_storefront_country", null);

        prefs.putBoolean("key_storefront_selected", true);

        if (selectedViewModel.getStorefront() != null)
        {
            prefs.putString("key_storefront", selectedViewModel.getStorefront().getId());

            // With a countries list, the item's countryIndex must be within that list. An item
            // without countries but with a fallback id marks "other" as selected. With neither,
            // the "other" flag keeps its earlier value.
            if (selectedViewModel.getStorefront().getCountries() != null)
            {
                prefs.putString("key_storefront_country", selectedViewModel.getStorefront().getCountries().get(selectedViewModel.getCountryIndex()));

                prefs.putBoolean("key_storefront_other_selected", false);
            }
            else if (selectedViewModel.getFallbackId() != null)
            {
                prefs.putBoolean("key_storefront_other_selected", true);
            }
        }
    }

    /**
     * Emits only the done clicks that ask for confirmation. The other done results go to
     * navigationRequests.
     */
    public Observable<NavigationRequest> onShowConfirmationDialog() {
        return doneClick
                .filter(cl -> cl instanceof ConfirmationDialogRequest);
    }

    /**
     * Rebuilds the list from scratch on each storefront emission. For example, storefront A with
     * two countries, B with one, and a fallback give the list [other, A-0, A-1, B-0].
     */
    private void createStoreFrontItemVieModels(Storefronts storefronts) {

        viewModels.clear();

        Storefront currentStorefront = dependencies.storefrontApiController.getCurrentStorefront();

        String localizedCountry = dependencies.androidPreferences.getString("key_storefront_country");

        String savedStorefrontId = dependencies.androidPreferences.getString("key_storefront");

        // "Other" is shown as a "fake" 0 template item, we need to use the fallback (0) template language and id

        String fallbackAsString;
        // The fallback id is compared as a string against storefront ids. A null fallback means no
        // "other" item is added.
        if (storefronts.getFallback() == null)
        {
            fallbackAsString = null;
        }
        else
        {
            fallbackAsString = String.valueOf(storefronts.getFallback());
        }

        String fallbackLanguage = null;
        Boolean fallbackSelected = dependencies.androidPreferences.getBoolean("key_storefront_other_selected", false);

        for (Storefront_ storefront : storefronts.getStorefronts())
        {
            // The fallback item borrows the language of the storefront whose id equals the
            // fallback. If none matches, the language stays null.
            if (storefront.getId().equals(fallbackAsString))
            {
                fallbackLanguage = storefront.getLanguage();
            }

            // each country of a storefront is displayed as a separate viewmodel
            for (int j = 0; j < storefront.getCountries().size(); j++) {

                StorefrontItemViewModel itemViewModel = new StorefrontItemViewModel(storefront, j);

                // An item is the initial choice when its id equals the current storefront
                // identifier and its country equals the saved country. When no country is saved,
                // the current configuration's country is used instead.
                if (Objects.equals(itemViewModel.getId(), dependencies.storefrontApiController.getCurrentStorefrontIdentifier()) &&
                        (storefront.getCountries().get(j)).equals(F.elvis(localizedCountry, currentStorefront.getConfiguration().getCountry()))) {

                    // viewModels.size() is read before the add, so the emitted value is the index
                    // this item is about to take.
                    initialPosition.onNext(viewModels.size());
                    initialSelection.onNext(itemViewModel);
                }

                viewModels.add(itemViewModel);
            }
        }

        if (fallbackAsString != null)
        {
            // default has to be first in the viewModels collection
            StorefrontItemViewModel defaultViewModel = new StorefrontItemViewModel((String) storefronts.getFallback(), viewModels.size());
            defaultViewModel.setStorefront(new Storefront_());

            defaultViewModel.getStorefront().setId(String.valueOf(storefronts.getFallback()));
            defaultViewModel.getStorefront().setLanguage(fallbackLanguage);

            defaultViewModel.setFallbackId(String.valueOf(storefronts.getFallback()));

            // The "other" item is chosen when the saved id is the fallback and "other" was
            // flagged, or when no storefront was ever saved. It is emitted after any match in the
            // loop, so it replaces that match in both subjects.
            if ((defaultViewModel.getId().equals(savedStorefrontId) && fallbackSelected) || (savedStorefrontId == null))
            {
                initialPosition.onNext(0);
                initialSelection.onNext(defaultViewModel);
            }

            viewModels.add(0, defaultViewModel);
        }
    }

    /**
     * Emits the initial position once, after the first collection change. If no initial position
     * exists by then, withLatestFrom emits nothing.
     */
    public Observable<Integer> scrollToSelectedItem() {
        return collectionChanges()
                .firstElement()
                .toObservable()
                .withLatestFrom(initialPosition, (cl, b) -> b);
    }

    @Override
    public int getObjectCount() {
        return viewModels.size();
    }

    @Override
    public StorefrontItemViewModel getObject(int position) {
        return viewModels.get(position);
    }

    @Override
    public Observable<CollectionChangeEvent> collectionChanges() {
        // Subscribing here rebuilds the list through the storefront stream. Item clicks also count
        // as a change, so the view redraws the selected flags. Every source maps to the same
        // event.
        return Observable.merge(storefronts.doOnNext(this::createStoreFrontItemVieModels), bindings.itemClick)
                .map(i -> SomethingChangedEvent.INSTANCE);
    }

    @Override
    public Dependencies getDependencies() {
        return dependencies;
    }

    @Override
    public Bindings getBindings() {
        return bindings;
    }

    @Override
    public Unit unbind() {
        return Unit.INSTANCE;
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {

        // Back arrow gives BackRequest, a confirmed dialog gives the relaunch request, and done
        // gives BackRequest or relaunch. Confirmation requests are excluded because
        // onShowConfirmationDialog handles them.
        return Observable.merge(
                bindings.toolbarNavigationItemClicks.map(i -> BackRequest.INSTANCE),
                dialogConfirmations.map(o -> relaunchNavigationRequest),
                doneClick.filter(cl -> !(cl instanceof ConfirmationDialogRequest))
        );
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public static class Bindings {

        private final Observable<Object> toolbarNavigationItemClicks;
        private final Observable<Unit> doneButtonClick;
        private final Observable<Integer> itemClick;
        private final Observable<ConfirmationDialogViewModel> confirmationVM;

        /**
         * The constructor's parameter order differs from the field order: the item-click stream
         * comes second, before the done-button stream.
         */
        public Bindings(Observable<Object> toolbarNavigationItemClicks, Observable<Integer> clickEvent, Observable<Unit> doneButtonClick,
                        Observable<ConfirmationDialogViewModel> confirmationVM) {
            this.toolbarNavigationItemClicks = toolbarNavigationItemClicks;
            this.doneButtonClick = doneButtonClick;
            this.itemClick = clickEvent;
            this.confirmationVM = confirmationVM;
        }
    }

    public static class Dependencies {

        private final AccountManager accountManager;
        private final StorefrontApiController storefrontApiController;
        private final ApiService apiService;

        private final Preferences androidPreferences;
        private final Resources resources;

        /**
         * The constructor's parameter order differs from the field order, with the account manager
         * fourth, so callers must follow the parameter list.
         */
        public Dependencies(StorefrontApiController storefrontApiController, ApiService apiService,
                            Preferences androidPreferences, AccountManager accountManager, Resources resources) {
            this.accountManager = accountManager;
            this.storefrontApiController = storefrontApiController;
            this.apiService = apiService;

            this.androidPreferences = androidPreferences;
            this.resources = resources;
        }
    }
}
