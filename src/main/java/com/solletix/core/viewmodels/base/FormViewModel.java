package com.solletix.core.viewmodels.base;

import com.solletix.core.R;
import com.solletix.core.library.components.views.FormComponentHostView;
import com.solletix.core.library.forms.Error;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.FormComponent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.StatusMessage;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.helpers.TaskProgress;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a form screen: keeps the form state from the values typed into the view, rebuilds the
 * component from it, and submits valid states with the screen's submit action. Screens supply
 * what differs through an {@link Implementation}.
 *
 * @param <F> the form
 * @param <M> the model a valid form state gives
 * @param <C> the component showing the form
 * @param <R> the result of a successful submission
 */
public class FormViewModel<F extends Form<M>, M, C, R>
        extends BaseViewModel<FormViewModel.Dependencies, FormViewModel.Model, FormViewModel.Bindings> {

    private final BehaviorSubject<F> form = BehaviorSubject.create();
    private final BehaviorSubject<Form<M>.State> formState = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> submitting = BehaviorSubject.createDefault(false);
    private final PublishSubject<TaskProgress<R, ServerError<M>>> submitActionProgress = PublishSubject.create();
    private final Observable<C> component;

    // What the user entered so far. Only touched from the subscriptions below, which the view
    // drives from one thread.
    private final Map<String, Object> rawValues = new HashMap<>();
    private final Set<String> editedFields = new HashSet<>();
    private String focusedField;
    private Error error;

    public FormViewModel(Dependencies dependencies, Model model, Bindings bindings,
                         Implementation<F, M, C, R> implementation,
                         Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);

        CompositeDisposable disposables = new CompositeDisposable();

        Observable<F> forms;
        try {
            forms = implementation.formFactory.apply(formState);
        } catch (Throwable throwable) {
            forms = Observable.error(throwable);
        }
        disposables.add(forms.subscribe(newForm -> {
            form.onNext(newForm);
            publishState();
        }, form::onError));

        disposables.add(bindings.view.valueChanges().subscribe(field -> {
            rawValues.put(field.fieldId, field.value);
            editedFields.add(field.fieldId);
            // A server error belongs to the values it was given for; editing clears it.
            error = null;
            publishState();
        }));

        disposables.add(bindings.view.focusChanges().subscribe(field -> {
            focusedField = field.getValueOrNull();
            publishState();
        }));

        // Clicks while a submission runs are ignored. An invalid state is not submitted; all
        // fields count as edited then, so their validation errors show.
        disposables.add(submitClicks()
                .withLatestFrom(formState, (click, state) -> state)
                .filter(state -> !submitting.getValue())
                .subscribe(state -> {
                    if (!state.isValid()) {
                        editedFields.addAll(form.getValue().getAllFieldIds());
                        publishState();
                        return;
                    }
                    submit(implementation, state);
                }));

        Observable<C> components;
        try {
            components = implementation.componentFactory.apply(form, formState, submitting.distinctUntilChanged());
        } catch (Throwable throwable) {
            components = Observable.error(throwable);
        }
        this.component = components.replay(1).refCount();

        setDisposable.invoke(disposables);
    }

    private void submit(Implementation<F, M, C, R> implementation, Form<M>.State state) {
        submitting.onNext(true);
        submitActionProgress.onNext(TaskProgress.inProgress());
        Observable<TaskProgress<R, ServerError<M>>> action;
        try {
            action = implementation.submitAction.apply(state);
        } catch (Throwable throwable) {
            action = Observable.error(throwable);
        }
        action.take(1)
                .onErrorReturn(throwable -> TaskProgress.failure(new ServerError<>(state, Error.UNKNOWN)))
                .defaultIfEmpty(TaskProgress.failure(new ServerError<>(state, Error.UNKNOWN)))
                .subscribe(progress -> {
                    if (progress.isFailure() && progress.error != null) {
                        error = progress.error.error;
                    } else if (progress.isSuccess() && implementation.resetOnSuccess) {
                        rawValues.clear();
                        editedFields.clear();
                        focusedField = null;
                        error = null;
                    }
                    submitting.onNext(false);
                    publishState();
                    submitActionProgress.onNext(progress);
                }, throwable -> submitting.onNext(false));
    }

    private void publishState() {
        F currentForm = form.getValue();
        if (currentForm == null) {
            return;
        }
        formState.onNext(currentForm.stateWithUnsafeModel(
                Collections.unmodifiableMap(new HashMap<>(rawValues)),
                Collections.unmodifiableSet(new HashSet<>(editedFields)),
                focusedField,
                error));
    }

    private Observable<Object> submitClicks() {
        return getBindings().view.clicksForComponent(FormComponent.FormComponentImpl.submitButtonId);
    }

    public Observable<F> getForm() {
        return form;
    }

    public Observable<Form<M>.State> getFormState() {
        return formState;
    }

    public Observable<C> component() {
        return component;
    }

    /**
     * Every submission as it runs: in progress, then its success or failure.
     */
    public Observable<TaskProgress<R, ServerError<M>>> getSubmitActionProgress() {
        return submitActionProgress;
    }

    /**
     * Clears the focus (empty) when the form is submitted or the background is clicked, so the
     * keyboard goes away.
     */
    public Observable<Optional<String>> clearFocusOnSubmissionAndBackgroundClicks() {
        return Observable.merge(submitClicks(), getBindings().view.backgroundClicks())
                .map(click -> Optional.empty());
    }

    /**
     * The message above the form after a submission: a failure's message (a generic one when the
     * error is unknown), nothing for validation failures, which show at their fields, and nothing
     * once a new submission starts or succeeds.
     */
    public Observable<Optional<StatusMessage>> submitTopMessages(Resources resources) {
        return submitActionProgress.map(progress -> {
            if (!progress.isFailure() || progress.error == null || progress.error.error == null) {
                return Optional.empty();
            }
            Error submitError = progress.error.error;
            switch (submitError.getType()) {
                case MESSAGE:
                    return Optional.of(StatusMessage.create(submitError.getMessage(), 0));
                case UNKNOWN:
                    return Optional.of(StatusMessage.create(resources.getString(com.solletix.core.R.string.default_error_message), 0));
                default:
                    return Optional.empty();
            }
        });
    }

    @Override
    public Model unbind() {
        return getModel();
    }

    /**
     * What a screen supplies: how to build the form (it may change with the state), how to show
     * it, what submitting a valid state does, and whether the form empties after a success.
     */
    public static class Implementation<F extends Form<M>, M, C, R> {

        final Function<Observable<Form<M>.State>, Observable<F>> formFactory;
        final Function3<Observable<F>, Observable<Form<M>.State>, Observable<Boolean>, Observable<C>> componentFactory;
        final Function<Form<M>.State, Observable<TaskProgress<R, ServerError<M>>>> submitAction;
        final boolean resetOnSuccess;

        public Implementation(Function<Observable<Form<M>.State>, Observable<F>> formFactory,
                              Function3<Observable<F>, Observable<Form<M>.State>, Observable<Boolean>, Observable<C>> componentFactory,
                              Function<Form<M>.State, Observable<TaskProgress<R, ServerError<M>>>> submitAction,
                              boolean resetOnSuccess) {
            this.formFactory = formFactory;
            this.componentFactory = componentFactory;
            this.submitAction = submitAction;
            this.resetOnSuccess = resetOnSuccess;
        }
    }

    /**
     * A failed submission: the state that was submitted and the server's error for it.
     */
    public static class ServerError<M> {

        public final Form<M>.State state;
        public final Error error;

        public ServerError(Form<M>.State state, Error error) {
            this.state = state;
            this.error = error;
        }
    }

    /**
     * A value for the form field with the given id.
     */
    public static class SettableField {

        public final String fieldId;
        public final Object value;

        public SettableField(String fieldId, Object value) {
            this.fieldId = fieldId;
            this.value = value;
        }
    }

    public static class Dependencies {

        public static final class Empty extends Dependencies {
            public static final Empty INSTANCE = new Empty();

            private Empty() {
            }
        }
    }

    public static class Model {

        public static final class Empty extends Model {
            public static final Empty INSTANCE = new Empty();

            private Empty() {
            }
        }
    }

    public static class Bindings {

        public final FormComponentHostView<?> view;

        public Bindings(FormComponentHostView<?> view) {
            this.view = view;
        }
    }
}
