package com.solletix.core.viewmodels.base;

/**
 * Base of view models built from dependencies, a model (their restorable state) and the bindings
 * of their view. Subclasses return the model to keep from {@link #unbind()}.
 */
public abstract class BaseViewModel<D, M, B> implements AttachableI<D, M, B> {

    private final D dependencies;
    private final M model;
    private final B bindings;

    protected BaseViewModel(D dependencies, M model, B bindings) {
        this.dependencies = dependencies;
        this.model = model;
        this.bindings = bindings;
    }

    @Override
    public D getDependencies() {
        return dependencies;
    }

    public M getModel() {
        return model;
    }

    @Override
    public B getBindings() {
        return bindings;
    }

    @Override
    public abstract M unbind();
}
