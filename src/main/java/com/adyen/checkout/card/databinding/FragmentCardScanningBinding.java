/*
 * Binds the fragment_card_scanning layout, whose root is a LinearLayout, and exposes its scan
 * button as an ImageView. The inflate overloads create a detached root, optionally add it to a
 * parent, and then call bind. bind looks up scan_button and throws a NullPointerException naming
 * that id if it is absent.
 */
package com.adyen.checkout.card.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.adyen.checkout.card.ResourceIds;

public final class FragmentCardScanningBinding implements ViewBinding {

    @NonNull
    public final ImageView scanButton;

    @NonNull
    private final LinearLayout rootView;

    private FragmentCardScanningBinding(@NonNull LinearLayout rootView, @NonNull ImageView scanButton) {
        this.rootView = rootView;
        this.scanButton = scanButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardScanningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardScanningBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.layout.fragment_card_scanning, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because it is used directly when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardScanningBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.IdResources.scan_button;
            ImageView scanButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so binding any other root type throws
            // ClassCastException.
            return new FragmentCardScanningBinding((LinearLayout) rootView, scanButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
