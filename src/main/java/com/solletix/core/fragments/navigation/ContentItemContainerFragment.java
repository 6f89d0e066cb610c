package com.solletix.core.fragments.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.library.presentation.NavigationController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ParcelableNavigationRequest;
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Inject;

/**
 * One tab of the content area: a navigation stack of screens. Requests from outside the tab, and
 * those of the screen on top of the stack, are turned into navigation events by the tab's view
 * model and run on the stack by its navigation controller. A screen's request the tab has no rule
 * for is passed on to the main navigation.
 */
public abstract class ContentItemContainerFragment extends Fragment implements NavigationControllerFragmentInterface {

    @Inject CrashReporter crashReporter;
    @Inject Resources resources;

    private NavigationController navigationController;

    /** The screen on top of the stack; empty while the stack is empty. */
    private final BehaviorSubject<Optional<NavigationControllerFragmentInterface>> topFragment = BehaviorSubject.createDefault(Optional.empty());
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ContentItemContainerFragment() {
        // Sets the members of this class; containers with members of their own inject them too.
        SolletixApplication.getComponent().inject(this);
    }

    /** The tab's view model; subclasses create it once. */
    public abstract ContentItemContainerViewModel getOrCreateVM();

    public NavigationController getNavigationController() {
        return navigationController;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        navigationController = new NavigationController(getChildFragmentManager(), R.id.navigation_container);
        super.onCreate(savedInstanceState);
        disposables.add(topFragment
                .switchMap(top -> top.isPresent()
                        ? viewModelOf(top.get())
                        : Observable.just(Optional.<FragmentViewModel>empty()))
                .switchMap(viewModel -> viewModel.isPresent()
                        ? viewModel.get().navigationRequests()
                        : Observable.<NavigationRequest>empty())
                .subscribe(this::handleStackRequest));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.navigation_container);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTopFragment();
        // A new tab starts with the request it was opened with.
        ParcelableNavigationRequest initialRequest = getOrCreateVM().getInitialRequest();
        if (savedInstanceState == null && initialRequest != null && navigationController.getNavigationItems().isEmpty()) {
            disposables.add(handle(initialRequest).subscribe());
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Runs a request from outside the tab on its stack. Emits once: true when the stack changed,
     * false when the request did not apply to this tab.
     */
    public Observable<Boolean> handle(NavigationRequest request) {
        return getOrCreateVM()
                .eventForExternalRequest(request, navigationController.getNavigationItems())
                .take(1)
                .map(event -> {
                    if (event.isPresent()) {
                        perform(event.get());
                        return true;
                    }
                    return false;
                })
                .defaultIfEmpty(false);
    }

    /** A request of the screen on top: run on the stack, or passed on when the tab has no rule. */
    private void handleStackRequest(NavigationRequest request) {
        List<NavigationController.NavigationItem> items = navigationController.getNavigationItems();
        NavigationController.NavigationEvent event = getOrCreateVM().eventForNavigationRequest(request, items);
        if (event != null) {
            perform(event);
        } else if (request instanceof BackRequest && items.size() > 1) {
            popTo(items.size() - 1);
        } else {
            getOrCreateVM().forward(request);
        }
    }

    private void perform(NavigationController.NavigationEvent event) {
        navigationController.handle(event);
        updateTopFragment();
    }

    /** Keeps the first count screens of the stack. */
    private void popTo(int count) {
        List<NavigationController.NavigationItem> items = navigationController.getNavigationItems();
        NavigationControllerFragmentInterface[] remaining = new NavigationControllerFragmentInterface[count];
        for (int i = 0; i < count; i++) {
            remaining[i] = items.get(i).getFragment();
        }
        perform(NavigationController.NavigationEvent.set(remaining));
    }

    @SuppressWarnings("unchecked")
    private static Observable<Optional<FragmentViewModel>> viewModelOf(NavigationControllerFragmentInterface fragment) {
        return (Observable<Optional<FragmentViewModel>>) fragment.getFragmentViewModel();
    }

    private void updateTopFragment() {
        topFragment.onNext(Optional.ofNullable(top()));
    }

    /** The screen on top of the stack; null while the stack is empty. */
    @Nullable
    private NavigationControllerFragmentInterface top() {
        List<NavigationController.NavigationItem> items = navigationController.getNavigationItems();
        return items.isEmpty() ? null : items.get(items.size() - 1).getFragment();
    }

    @Override
    public Observable<Optional<FragmentViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.of(getOrCreateVM()));
    }

    @Override
    public boolean onInterceptBackPressed() {
        // The top screen handles Back first; otherwise a stack of more than one screen pops.
        NavigationControllerFragmentInterface top = top();
        if (top != null && top.onInterceptBackPressed()) {
            return true;
        }
        int count = navigationController.getNavigationItems().size();
        if (count > 1) {
            popTo(count - 1);
            return true;
        }
        return false;
    }

    /** A second tap on the tab: the top screen may reset itself, else the stack goes back to its root. */
    @Override
    public Observable<Boolean> handleReset() {
        NavigationControllerFragmentInterface top = top();
        if (top == null) {
            return Observable.just(false);
        }
        boolean aboveRoot = navigationController.getNavigationItems().size() > 1;
        return top.handleReset().take(1).map(handled -> {
            if (!handled && aboveRoot) {
                popTo(1);
                return true;
            }
            return handled;
        });
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public Observable<Optional<Integer>> bottomAccessoryViewHeight() {
        return Observable.just(Optional.empty());
    }

    @Override
    public void applyBottomNavigationTranslationY(float translationY) {
        for (NavigationController.NavigationItem item : navigationController.getNavigationItems()) {
            item.getFragment().applyBottomNavigationTranslationY(translationY);
        }
    }

    @Override
    public void onAppearTransitionStart() {
        NavigationControllerFragmentInterface top = top();
        if (top != null) {
            top.onAppearTransitionStart();
        }
    }

    @Override
    public void onDisappearTransitionStart() {
        NavigationControllerFragmentInterface top = top();
        if (top != null) {
            top.onDisappearTransitionStart();
        }
    }
}
