package com.solletix.core.views.productdescription;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.viewmodels.productdescription.PDVDescriptionProductListViewModel;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * A titled list of products in the product description (e.g. related products): each product's
 * name; a tap opens the product.
 */
public class PDVDescriptionProductListViewable extends LinearLayout implements ProductDescriptionItemViewable<PDVDescriptionProductListViewModel> {

    public PDVDescriptionProductListViewable(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(0, ViewUtils.dpToPx(16f), 0, 0);
    }

    @Override
    public Disposable bindViewModel(PDVDescriptionProductListViewModel viewModel) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(viewModel.getTitle());
        addView(title);
        List<Product> products = viewModel.getProductListFragmentVM().getProducts();
        for (int i = 0; i < products.size(); i++) {
            final int index = i;
            TextView product = new TextView(getContext());
            product.setText(products.get(i).getName());
            product.setPadding(0, ViewUtils.dpToPx(8f), 0, ViewUtils.dpToPx(8f));
            product.setOnClickListener(v -> viewModel.getProductListFragmentVM().productClicked(index));
            addView(product);
        }
        return Disposable.empty();
    }

    @Override
    public View asView() {
        return this;
    }
}
