/*
 * Adapts Kotlin lambdas and lazy owners to the lifecycle library types the banner fragment needs:
 * a LiveData observer that forwards each value to a wrapped function, providers that fetch a
 * view-model store and default creation extras on demand, and a singleton that binds a banner
 * content view. The two providers share the same lazy owner pattern and resolve it only when
 * invoked.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.lansano.otpublishers.headless.databinding.OtBannerContentBinding

/**
 * Observer, view-model and view-binding helpers used by the banner fragment.
 */
internal class ObserverFunctionAdapter(val function: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Two adapters are equal when they wrap the same function, compared against the other object's
     * function delegate; anything that is not both an Observer and a FunctionAdapter is unequal,
     * and hashCode must stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate: kotlin.Function<*>
        get() = function

    /**
     * Hashes the wrapped function so that equal adapters hash alike.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}

internal class FragmentViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Runs on every call, reading the store from the owner returned by FragmentViewModelLazyKt.a,
     * so the lazy owner is not touched until a store is requested.
     */
    override fun invoke() = FragmentViewModelLazyKt.a(owner).viewModelStore
}

internal class FragmentDefaultExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val storeOwner = FragmentViewModelLazyKt.a(owner)
        // Owners without a default factory contribute no defaults, so CreationExtras.Empty is
        // returned for them.
        return if (storeOwner is HasDefaultViewModelProviderFactory)
            storeOwner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}

/**
 * A stateless singleton, so one instance serves every bind.
 */
internal object BannerContentBindingFunction : (View) -> OtBannerContentBinding {
    override fun invoke(p0: View): OtBannerContentBinding {
        return OtBannerContentBinding.bind(p0)
    }
}
