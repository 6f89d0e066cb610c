/*
 * Applies a VendorListData to the consent fragment's vendor screen, working inside the fragment's
 * scope so it reads otConfig, viewModel, binding and textViewHelper directly. It first sets up the
 * vendor list, then styles the footer, confirm button, backgrounds, divider and recycler layout.
 * For IAB templates it decides whether the tab layout is shown. It finishes by running the search
 * bar, button, list-style and filter setup, styling the title and the allow-all text along the
 * way.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData
import com.lansano.otpublishers.headless.cmp.ui.extensions.ViewExtensions

/**
 * Handles vendor screen data initialization and UI setup.
 */
internal class VendorsScreenUpdateAction(private val fragment: ConsentFragment) : (VendorListData) -> Unit {
    override fun invoke(vlData: VendorListData) {
        with(fragment) {
            setupVendorList(vlData)
            binding.mainLayout.apply {
                // Style the footer layout
                textViewHelper.setFooterStyle(footerLayout, requireContext())

                // Apply vendor list configuration to confirm button
                otConfig?.let {
                    val isShowConfirmMyChoice = it.isShowConfirmMyChoice
                    // With isShowConfirmMyChoice true, both the button and the footer are VISIBLE;
                    // with false, the button is GONE while the footer is INVISIBLE, so the footer
                    // still keeps its space.
                    vendorsConfirmChoicesBtn.visibility = if (isShowConfirmMyChoice) View.VISIBLE else View.GONE
                    footerLayout.visibility = if (!isShowConfirmMyChoice) View.INVISIBLE else View.VISIBLE
                } ?: run {
                    vendorsConfirmChoicesBtn.visibility = View.GONE
                    footerLayout.visibility = View.INVISIBLE
                }

                // Background colors
                val backgroundColor = viewModel.value.backgroundColor
                // The root and footer share the view-model background, with white passed as the
                // default colour.
                rootLayout.setBackgroundColor(
                    ColorUtils.parseColorOrDefault(Color.WHITE, backgroundColor)
                )
                footerLayout.setBackgroundColor(
                    ColorUtils.parseColorOrDefault(Color.WHITE, backgroundColor)
                )
                // The divider takes its colour from vlData instead of the view-model, with gray
                // passed as the default.
                dividerView.setBackgroundColor(
                        ColorUtils.parseColorOrDefault(Color.GRAY, vlData.dividerColor)
                )

                // A new vertical LinearLayoutManager is assigned each time this action runs.
                vendorsRecyclerView.layoutManager = LinearLayoutManager(requireContext())

                // Update tab visibility based on configuration and saved selections
                if (vlData.isIabTemplate) {
                    // Tabs are decided only for IAB templates; otherwise tabLayout keeps its
                    // current visibility. For example, no saved selections with the flag set gives
                    // VISIBLE, while both false gives GONE, and a missing flag counts as false.
                    viewModel.value.apply {
                        val hasGeneralVendorSelections = cmpPreferences
                            .hasVendorSelections(application)
                        val hasGeneralVendorsConfigured = repository.sdkSettings.sharedPreferenceUtils
                            .getSharedPreferences()
                            .getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)

                        // Show tabs if vendor selections exist or general vendors are configured
                        tabLayout.visibility = if (hasGeneralVendorSelections || hasGeneralVendorsConfigured) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }

                setupSearchBar(vlData)
                setupButtons(vlData)

                // Vendor list styles are applied before the title and allow-all text are styled
                // below.
                applyVendorListStyles(vlData)
                // Apply title styling
                fragment.binding.mainLayout.vlTitle.apply {
                    val headerTitle = vlData.vlPageHeaderTitle

                    // Apply text properties
                    val defaultTextColor = Color.GRAY
                    // The header title colour falls back to gray, unlike the white background
                    // fallbacks.
                    val titleTextColor = headerTitle.textProperty.color
                    setTextColor(
                        ColorUtils.parseColorOrDefault(defaultTextColor, titleTextColor)
                    )

                    ViewExtensions.applyFontFamily(
                        this,
                        headerTitle.textProperty.fontProperty.fontFamily
                    )
                    // The font family is applied first, then the remaining font properties
                    // together with otConfig.
                    ViewExtensions.applyFontProperty(
                        this,
                        headerTitle.textProperty.fontProperty,
                        otConfig
                    )
                    text = headerTitle.textProperty.text
                    setBackgroundColor(
                        ColorUtils.parseColorOrDefault(Color.WHITE, viewModel.value.backgroundColor)
                    )
                    // Marks the title as a heading for accessibility services.
                    ViewCompat.setAccessibilityHeading(this, true)
                }

                // The same layout as the enclosing receiver, reached through the fragment's
                // binding.
                binding.mainLayout.allowAllToggleText.apply {
                    setBackgroundColor(
                        ColorUtils.parseColorOrDefault(Color.WHITE, viewModel.value.backgroundColor)
                    )

                    // Apply allowAllToggle text property styling
                    ViewExtensions.applyTextProperty(
                        this,
                        vlData.allowAllToggleTextProperty,
                        vlData.pcTextColor,
                        otConfig
                    )
                }

                // Filter styling runs last, after all other views on the screen are styled.
                applyFilterStyles(vlData)
            }
        }
    }
}
