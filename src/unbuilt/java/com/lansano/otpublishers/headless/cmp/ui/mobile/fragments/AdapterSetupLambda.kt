/*
 * Builds the list adapter from a non-null item group with the fragment's colors and view model
 * callbacks, attaches it to the bound list, then passes the group to the fragment's update and
 * bind steps.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import com.lansano.otpublishers.headless.cmp.ui.datamodels.ItemGroup
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.ItemListAdapter

internal class AdapterSetupLambda(val fragment: KeyCounter): Function1<ItemGroup?, Unit> {
    override fun invoke(itemGroup: ItemGroup?) {
        fragment.adapter = ItemListAdapter(itemGroup!!, fragment.itemColor, fragment.viewModel.titleColor, fragment.viewModel.subtitleColor, fragment.viewModel.descColor, ItemCallbackLambda(fragment), LookupLambda(fragment))
        val fragmentKeyCountingBinding = fragment.binding!!
        fragmentKeyCountingBinding.content.itemList.adapter = fragment.adapter
        val fragmentKeyCountingBinding2 = fragment.binding!!
        // Turns off RecyclerView item animations for this list.
        fragmentKeyCountingBinding2.content.itemList.itemAnimator = null
        fragment.updateGroup(itemGroup)
        fragment.bindGroup(itemGroup)
    }
}
