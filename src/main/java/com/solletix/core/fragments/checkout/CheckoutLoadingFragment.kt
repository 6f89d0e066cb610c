/*
 * Shows a static checkout loading screen. The layout is inflated without attaching it to the
 * container, and once the view exists its two text views are filled from injected string
 * resources. It supplies no view model and no bottom accessory height, and it ignores bottom
 * navigation translation.
 */
package com.solletix.core.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.fragments.FragmentWithAccessibleToolbar
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class CheckoutLoadingFragment : FragmentWithAccessibleToolbar(), NavigationControllerFragmentInterface {
    @Inject
    lateinit var libraryResources: Resources

    init {
        // Injection runs at construction, so libraryResources is set before onViewCreated reads
        // it; reading the lateinit earlier would throw.
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through the activity's inflater rather than the one passed in. attachToRoot is
        // false because the fragment manager adds the returned view itself.
        val inflatedLayout = LayoutInflater.from(activity).inflate(R.layout.checkout_loading, container, false)

        return inflatedLayout
    }

    override fun asFragment(): Fragment {
        return this
    }

    override fun getFragmentViewModel(): Observable<Optional<out FragmentViewModel>> {
        // An empty observable completes without emitting, so subscribers never receive a view
        // model.
        return Observable.empty()
    }

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> {
        // Emits one empty Optional, meaning there is no accessory height, and then completes.
        return Observable.just(Optional.empty())
    }

    override fun applyBottomNavigationTranslationY(translationY: Float) {
        // do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.empty_text_primary).text = libraryResources.getString(R.string.checkout_loading_primary_text)
        view.findViewById<TextView>(R.id.empty_text_secondary).text = libraryResources.getString(R.string.checkout_loading_secondary_text)
    }
}
