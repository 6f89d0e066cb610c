/*
 * Builds social login buttons as components and turns host view click events back into the spec
 * ids of the clicked buttons. Each button's component id is its spec id with a fixed prefix and is
 * registered in the child map. clicks strips that prefix again and drops every other event.
 */
package com.solletix.core.viewmodels.accounts

import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.GridLayoutComponent
import com.solletix.core.library.components.specs.LoaderButtonComponent
import com.solletix.core.library.components.views.ComponentHostViewEvents
import com.solletix.core.library.reactive.helpers.filterPresent
import com.solletix.core.library.resources.Resources
import com.solletix.core.ui.LoaderButton
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

interface SocialLoginComponent {

    companion object {

        private const val socialLoginButtonIdPrefix = "SocialLoginComponent::button_"

        fun createSocialLoginSection(m: ChildMap, r: Resources, loginStates: List<SocialLoginViewModel.LoginButtonState>, layout: ComponentLayout = ComponentLayout.LINE): Component<*, *> {
            // One button per login state, in input order, placed in a GridLayoutComponent.
            return GridLayoutComponent(layout, loginStates.mapTo(ArrayList(loginStates.size)) { createSocialLoginButton(it, m, r) }.toTypedArray<Component<*, *>>(), 2, null)
        }

        fun createSocialLoginButton(it: SocialLoginViewModel.LoginButtonState, m: ChildMap, r: Resources, layout: ComponentLayout = defaultButtonLayout): LoaderButtonComponent {
            // While a state is loading the button gets an empty title and no icon; otherwise the
            // spec's title string and icon drawable are resolved. Either way the component is
            // stored in the child map under its prefixed id.
            return if (it.resultInfo.type == LoaderButton.ResultInfo.Type.LOADING) m.set(buttonId(it.spec.id), LoaderButtonComponent(buttonId(it.spec.id), "", true, it.resultInfo, layout, null, false, it.spec.themingSelector)) as LoaderButtonComponent else
                m.set(buttonId(it.spec.id), LoaderButtonComponent(buttonId(it.spec.id), r.getString(it.spec.title), true, it.resultInfo, layout, r.getDrawable(*intArrayOf(it.spec.iconRes)), false, it.spec.themingSelector)) as LoaderButtonComponent
        }

        fun clicks(events: ComponentHostViewEvents): Observable<String> {
            return events.events(true).map {
                // Only OnClick events count; any other event becomes empty and is filtered out.
                if (it.second === ComponentEvent.OnClick) {
                    idFromButton(it.first)
                } else {
                    Optional.empty()
                }
            }.filterPresent()
        }

        fun buttonId(specId: String) = socialLoginButtonIdPrefix + specId

        private fun idFromButton(buttonId: String): Optional<String> {
            // An id made of the prefix and a spec id yields that spec id, with every occurrence of
            // the prefix removed.
            return if (buttonId.contains(socialLoginButtonIdPrefix)) {
                Optional.of(buttonId.replace(socialLoginButtonIdPrefix, ""))
            } else {
                Optional.empty()
            }
        }

        private val defaultButtonLayout = ComponentLayout.b().setMinimumHeight(44).build()
    }

}
