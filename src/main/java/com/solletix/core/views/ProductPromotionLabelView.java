package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import javax.inject.Inject;

/**
 * The promotion label of a product.
 */
public class ProductPromotionLabelView extends AppCompatTextView {

    @Inject Resources resources;

    public ProductPromotionLabelView(Context context) {
        this(context, null);
    }

    public ProductPromotionLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
