package com.solletix.core.fragments;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtension;

import java.util.List;

/**
 * A screen that hosts a content extension (a web view) and adds the advanced extensions of its
 * own context to it.
 */
public interface ContentExtensionFragmentAdvancedExtensionsClient {

    /** Extensions added to the content extension's web view for this screen. */
    List<WebViewAdvancedExtension> getAdditionalAdvancedExtensions();

    /** Names of the default extensions that are not offered on this screen. */
    List<String> getDefaultAdvancedExtensionBlockList();

    Fragment asFragment();
}
