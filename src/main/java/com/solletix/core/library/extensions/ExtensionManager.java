package com.solletix.core.library.extensions;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

/**
 * Loads the extensions the provider gives for one extension point, installs them into that point
 * and lets the point's owner call into them.
 *
 * @param <P> the extension point type
 * @param <E> the extension type for that point
 */
public class ExtensionManager<P extends ExtensionPoint, E extends Extension<P>> {

    private final ExtensionProvider extensionProvider;

    private List<E> extensions = Collections.emptyList();

    @Inject
    public ExtensionManager(ExtensionProvider extensionProvider) {
        this.extensionProvider = extensionProvider;
    }

    /**
     * Asks the provider for the point's extensions and installs each into the point, in the
     * provider's order. A later call replaces the extensions loaded before.
     */
    @SuppressWarnings("unchecked")
    public void loadExtensions(P extensionPoint) {
        List<? extends Extension<?>> provided = extensionProvider.getExtensions(extensionPoint);
        List<E> loaded = new ArrayList<>();
        if (provided != null) {
            for (Extension<?> extension : provided) {
                E typed = (E) extension;
                typed.install(extensionPoint);
                loaded.add(typed);
            }
        }
        extensions = loaded;
    }

    @NonNull
    public List<E> getExtensions() {
        return Collections.unmodifiableList(extensions);
    }

    /**
     * Calls the function on every loaded extension and returns one disposable for all the
     * subscriptions they return.
     */
    @NonNull
    public Disposable callSubscription(Function<E, Disposable> call) {
        CompositeDisposable disposables = new CompositeDisposable();
        for (E extension : extensions) {
            try {
                Disposable disposable = call.apply(extension);
                if (disposable != null) {
                    disposables.add(disposable);
                }
            } catch (Throwable throwable) {
                disposables.dispose();
                throw Exceptions.propagate(throwable);
            }
        }
        return disposables;
    }
}
