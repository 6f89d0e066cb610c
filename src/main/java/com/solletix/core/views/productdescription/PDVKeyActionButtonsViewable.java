package com.solletix.core.views.productdescription;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.library.productdetail.description.PDVKeyActionButtons;
import com.solletix.core.ui.IconButton;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * The key action buttons of the product description (size guide and the like), one button per
 * item; a tap opens the item's content.
 */
public class PDVKeyActionButtonsViewable extends LinearLayout implements ProductDescriptionItemViewable<PDVKeyActionButtonsViewModel> {

    private final CompositeDisposable buttonClicks = new CompositeDisposable();

    public PDVKeyActionButtonsViewable(Context context) {
        this(context, null);
    }

    public PDVKeyActionButtonsViewable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public Disposable bindViewModel(PDVKeyActionButtonsViewModel viewModel) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(viewModel.getItems().subscribe(items -> showItems(viewModel, items)));
        disposable.add(Disposable.fromAction(buttonClicks::clear));
        return disposable;
    }

    private void showItems(PDVKeyActionButtonsViewModel viewModel, List<PDVKeyActionButtons.Item> items) {
        buttonClicks.clear();
        removeAllViews();
        for (PDVKeyActionButtons.Item item : items) {
            IconButton button = new IconButton(getContext());
            button.setText(item.getButtonTitle());
            if (item.getIconResId() != null) {
                button.setIcon(viewModel.getResources().getDrawable(item.getIconResId()));
            }
            addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            buttonClicks.add(RxView.clicks(button).subscribe(click -> viewModel.onItemClicked(item)));
        }
        setVisibility(items.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public View asView() {
        return this;
    }
}
