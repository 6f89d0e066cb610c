package com.solletix.core.viewmodels;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LoadingRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * View model of the loading screen that stands in for a request until its content can be shown.
 * Once the screen has appeared it hands over to the wrapped request. A failure shows a
 * confirmation dialog whose positive answer retries and whose negative answer goes back.
 */
public class LoadingViewModel implements FragmentViewModel {

    private static final String CONTENT_KEY = "loading_content_key";

    /**
     * The contents of loading screens, by the key stored in their arguments. A content is a live
     * request, not parcelable, so the arguments only carry its key.
     */
    private static final Map<String, LoadingRequest.Content> CONTENTS = new ConcurrentHashMap<>();

    public static Bundle bundle(LoadingRequest.Content content) {
        final String key = UUID.randomUUID().toString();
        CONTENTS.put(key, content);
        final Bundle bundle = new Bundle();
        bundle.putString(CONTENT_KEY, key);
        return bundle;
    }

    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();
    private final PublishSubject<ConfirmationDialogRequest> confirmationDialogRequests = PublishSubject.create();
    private LoadingRequest.Content content;
    private Disposable loading = Disposable.disposed();

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
        final Bundle arguments = fragment.getArguments();
        if (arguments != null && arguments.getString(CONTENT_KEY) != null) {
            content = CONTENTS.get(arguments.getString(CONTENT_KEY));
        }
    }

    /** Follows the answers of the dialogs shown: yes retries, no goes back. */
    public Disposable bind(Observable<ConfirmationDialogViewModel> dialogViewModels) {
        return dialogViewModels
                .switchMap(ConfirmationDialogViewModel::onResult)
                .subscribe(retry -> {
                    if (retry) {
                        handOver();
                    } else {
                        navigationRequests.onNext(BackRequest.INSTANCE);
                    }
                });
    }

    public Observable<ConfirmationDialogRequest> onShowConfirmationDialog() {
        return confirmationDialogRequests;
    }

    /** Asks the user whether to retry after loading failed. */
    public void showLoadingFailed(ConfirmationDialogViewModel.Settings settings) {
        confirmationDialogRequests.onNext(new ConfirmationDialogRequest(settings));
    }

    public void onAppearTransitionEnd() {
        handOver();
    }

    /** Loads the wrapped request's content, then hands over to it; a failure asks to retry. */
    private void handOver() {
        if (content instanceof LoadingRequest.Content.Wrapped) {
            LoadingRequest.Content.Wrapped wrapped = (LoadingRequest.Content.Wrapped) content;
            loading.dispose();
            loading = wrapped.load().take(1).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    loaded -> navigationRequests.onNext(wrapped.getRequest()),
                    error -> showLoadingFailed(new ConfirmationDialogViewModel.Settings(R.string.web_component_error_title,
                            wrapped.getRequest() instanceof ProductDetailNavigationRequest ? R.string.product_loading_error_text : R.string.web_component_error_subtitle, R.string.General_Cancel, R.string.web_component_error_button, false)));
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }
}
