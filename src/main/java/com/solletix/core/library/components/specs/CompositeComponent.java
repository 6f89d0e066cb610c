package com.solletix.core.library.components.specs;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.library.components.ComponentParent;
import com.solletix.core.library.components.MountContext;
import com.solletix.core.library.theming.ThemingEngine;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Wraps another component and adds behaviour to its view. Mounting and binding go to the wrapped
 * component first, so subclasses apply their own changes after it.
 */
public abstract class CompositeComponent<Self extends CompositeComponent<Self, Wrapped, V>, Wrapped extends Component<Wrapped, V>, V extends View> extends Component<Self, V> {
    private final Wrapped component;

    public CompositeComponent(@NonNull Wrapped component) {
        super(component.getIdentifier(), component.getViewConfiguration(), component.getLayout(), component.getThemingSelector());
        this.component = component;
    }

    @NonNull
    public Wrapped getComponent() {
        return component;
    }

    @Nullable
    @Override
    public Component<?, ?>[] getChildren() {
        return component.getChildren();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public MountResult mount(@Nullable ComponentParent parent, @Nullable MountContext context, @Nullable ViewGroup.LayoutParams layoutParams, @Nullable ThemingEngine engine) {
        setMountContext(context);
        MountResult result = component.mount(parent, context, layoutParams, engine);
        Disposable own = update((V) result.getView(), null);
        if (own == null) return result;
        return new MountResult(result.getView(), new CompositeDisposable(result.getDisposable(), own), result.getChildren(), result.getOwn() == null ? own : new CompositeDisposable(result.getOwn(), own));
    }

    /**
     * Binds the wrapped component against the previous wrapped spec. On the first bind the wrapped
     * component was already bound while mounting, so nothing is left to do.
     */
    @NonNull
    @Override
    public Disposable update(@NonNull V view, @Nullable Self previousComponent) {
        if (previousComponent == null) return Disposable.empty();
        Disposable disposable = component.update(view, previousComponent.getComponent());
        return disposable == null ? Disposable.empty() : disposable;
    }
}
