/*
 * Binds the brand_view layout, which holds a single brand image and a RecyclerView list, to typed
 * fields. inflate attaches the layout's views to the given parent and binds that parent, so
 * getRoot returns the caller's ViewGroup. bind looks up the image first and the list second; the
 * first one that is absent stops the search and is named in the thrown NullPointerException.
 */
package com.adyen.checkout.card.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.card.ResourceIds;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;

public final class BrandViewBinding implements ViewBinding {

    @NonNull
    public final RoundCornerImageView imageViewSingleBrand;

    @NonNull
    public final RecyclerView recyclerViewBrandsList;

    @NonNull
    private final View rootView;

    private BrandViewBinding(@NonNull View rootView, @NonNull RoundCornerImageView imageViewSingleBrand, @NonNull RecyclerView recyclerViewBrandsList) {
        this.rootView = rootView;
        this.imageViewSingleBrand = imageViewSingleBrand;
        this.recyclerViewBrandsList = recyclerViewBrandsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects null at run time, since the @NonNull annotation alone does not.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the inflated views to parent, which is why the lookup below runs
        // on parent.
        inflater.inflate(ResourceIds.layout.brand_view, parent);
        return bind(parent);
    }

    @NonNull
    public static BrandViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.IdResources.imageView_singleBrand;
            RoundCornerImageView imageViewSingleBrand = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewSingleBrand == null) {
                break missingId;
            }

            // Reached only when the image was found; if the list is absent, id now holds
            // recyclerView_brandsList and the error names it.
            id = ResourceIds.IdResources.recyclerView_brandsList;
            RecyclerView recyclerViewBrandsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBrandsList == null) {
                break missingId;
            }

            return new BrandViewBinding(rootView, imageViewSingleBrand, recyclerViewBrandsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
