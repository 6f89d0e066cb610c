package com.solletix.core.fragments.checkout;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface;
import com.solletix.core.library.components.ComponentLayout;
import com.solletix.core.library.components.specs.Component;
import com.solletix.core.library.components.specs.RadioComponent;
import com.solletix.core.library.components.specs.ScrollComponent;
import com.solletix.core.library.components.specs.StackLayoutComponent;
import com.solletix.core.library.components.specs.TextComponent;
import com.solletix.core.library.components.specs.composite.ClickableComponent;
import com.solletix.core.library.components.views.ComponentHostView;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.models.checkout.CheckoutMethod;
import com.solletix.core.models.checkout.SelectedCheckoutMethod;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectPaymentMethodViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectShippingMethodViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * Native checkout step: choosing the shipping or payment method, one row with a radio button per
 * method the session offers. A chosen method is saved and the step goes back to the overview.
 */
public class CheckoutSelectMethodFragment extends Fragment implements FragmentInterface {

    @Inject Provider<CheckoutSelectMethodViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject ThemingEngine themingEngine;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject FormComponentFragment.Dependencies formComponentDependencies;

    private static final String KEY_PAYMENT = "checkout_select_method_payment";
    private static final String ROW_PREFIX = "CheckoutSelectMethod::";

    private final PublishSubject<SelectedCheckoutMethod> methodSelections = PublishSubject.create();
    private final PublishSubject<Object> backClicks = PublishSubject.create();
    private final BehaviorSubject<Optional<CheckoutSelectMethodViewModel<?>>> viewModel = BehaviorSubject.createDefault(Optional.empty());
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    /** The payment method step when {@code payment}, else the shipping method step. */
    public static CheckoutSelectMethodFragment newInstance(boolean payment) {
        CheckoutSelectMethodFragment fragment = new CheckoutSelectMethodFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_PAYMENT, payment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> backClicks.onNext(Unit.INSTANCE));
        layout.addView(toolbar);
        ComponentHostView<Component<?, ?>> hostView = new ComponentHostView<>(inflater.getContext());
        hostView.setId(R.id.component_host_view);
        hostView.setThemingEngine(themingEngine);
        layout.addView(hostView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckoutSelectMethodViewModel.Dependencies dependencies = viewModelDependenciesProvider.get();
        NativeCheckoutSessionInterface session = dependencies.getSessionController().currentSession();
        if (session == null) {
            return;
        }
        ComponentHostView<Component<?, ?>> hostView = view.findViewById(R.id.component_host_view);
        CheckoutSelectMethodViewModel.Bindings bindings = new CheckoutSelectMethodViewModel.Bindings(methodSelections, backClicks);
        CheckoutSelectMethodViewModel<?> methodViewModel = requireArguments().getBoolean(KEY_PAYMENT)
                ? new CheckoutSelectPaymentMethodViewModel(dependencies, new CheckoutSelectPaymentMethodViewModel.Model(session, null), bindings, this::keep)
                : new CheckoutSelectShippingMethodViewModel(dependencies, new CheckoutSelectShippingMethodViewModel.Model(session, null), bindings, this::keep);
        ((Toolbar) view.findViewById(R.id.toolbar)).setTitle(methodViewModel.getTitle());
        // The clicks on the rows of the state shown last.
        SerialDisposable rowClicks = new SerialDisposable();
        viewDisposables.addAll(rowClicks, methodViewModel.state().subscribe(state -> {
            hostView.setComponent(methodList(state));
            rowClicks.set(Observable.fromIterable(state.getMethods())
                    .flatMap(method -> hostView.clicksForComponent(ROW_PREFIX + method.getCode()).map(click -> new SelectedCheckoutMethod(method.getCode(), null)))
                    .take(1)
                    .subscribe(methodSelections::onNext));
        }));
        viewModel.onNext(Optional.of(methodViewModel));
    }

    private Unit keep(io.reactivex.rxjava3.disposables.Disposable disposable) {
        viewDisposables.add(disposable);
        return Unit.INSTANCE;
    }

    private Component<?, ?> methodList(CheckoutSelectMethodViewModel.State state) {
        List<Component<?, ?>> rows = new ArrayList<>();
        for (CheckoutMethod<?> method : state.getMethods()) {
            boolean checked = state.getSelectedCheckoutMethod() != null && method.getCode().equals(state.getSelectedCheckoutMethod().getCode());
            String title = method.getTitle() != null ? method.getTitle() : method.getCode();
            rows.add(new ClickableComponent<>(StackLayoutComponent.Companion.create(ROW_PREFIX + method.getCode(), LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL,
                    new Component[]{new RadioComponent(ComponentLayout.WRAP_CONTENT, checked), TextComponent.create(title, null)},
                    ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setMargins(0, 8, 0, 8).build(), null)));
        }
        if (state.getErrorMessage() != null) {
            rows.add(TextComponent.create(state.getErrorMessage(), null));
        }
        return ScrollComponent.create(StackLayoutComponent.Companion.create("CheckoutSelectMethod", LinearLayout.VERTICAL, Gravity.START,
                rows.toArray(new Component[0]), ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setPadding(16, 16).build(), null));
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        viewModel.onNext(Optional.empty());
        super.onDestroyView();
    }

    /** The step's navigation: back from the toolbar, and back once a chosen method is saved. */
    @Override
    public Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel() {
        return viewModel.map(methodViewModel -> methodViewModel.isPresent()
                ? Optional.of(new FragmentViewModel() {
                    @Override
                    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onResume() {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public Observable<NavigationRequest> navigationRequests() {
                        return methodViewModel.get().navigationRequests();
                    }
                })
                : Optional.<FragmentViewModel>empty());
    }
}
