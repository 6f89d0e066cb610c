/*
 * Wraps the brand_item layout, whose root FrameLayout also serves as the container field, and
 * gives typed access to its single image view. Both inflate overloads end in bind, which looks up
 * the image by id and throws a NullPointerException naming that id if it is absent.
 */
package com.adyen.checkout.card.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.adyen.checkout.card.ResourceIds;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;

public final class BrandItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout brandItemContainer;

    @NonNull
    public final RoundCornerImageView imageViewBrandItem;

    @NonNull
    private final FrameLayout rootView;

    private BrandItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout brandItemContainer, @NonNull RoundCornerImageView imageViewBrandItem) {
        this.rootView = rootView;
        this.brandItemContainer = brandItemContainer;
        this.imageViewBrandItem = imageViewBrandItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed through: inflation always returns a detached root, with
        // parent used only for layout parameters, and the view is added by hand below.
        View root = inflater.inflate(ResourceIds.layout.brand_item, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, since addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is the container, so rootView must be a FrameLayout or this cast
            // throws ClassCastException; the same object is also stored as rootView.
            FrameLayout brandItemContainer = (FrameLayout) rootView;

            id = ResourceIds.IdResources.imageView_brandItem;
            RoundCornerImageView imageViewBrandItem = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewBrandItem == null) {
                break missingId;
            }

            return new BrandItemBinding((FrameLayout) rootView, brandItemContainer, imageViewBrandItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
