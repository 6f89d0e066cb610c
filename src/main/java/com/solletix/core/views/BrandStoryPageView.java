package com.solletix.core.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.ui.Button;
import com.solletix.core.viewmodels.BrandStoryPageViewModel;
import com.solletix.core.views.util.ViewUtils;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * One page of a brand story: its image, title and message, and the button to what it links to.
 */
public class BrandStoryPageView extends FrameLayout {

    @Inject ImageService imageService;
    @Inject AnalyticsTracker analyticsTracker;

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView messageView;
    private final Button button;

    public BrandStoryPageView(Context context) {
        this(context, null);
    }

    public BrandStoryPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setBackgroundColor(Color.DKGRAY);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(ViewUtils.dpToPx(16f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(16f));
        titleView = new TextView(context);
        messageView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        messageView.setTextColor(Color.WHITE);
        button = new Button(context);
        texts.addView(titleView);
        texts.addView(messageView);
        texts.addView(button);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Shows the page; a tap on its button goes to onButtonClicked. */
    public Disposable bindViewModel(BrandStoryPageViewModel viewModel, Consumer<BrandStoryPageViewModel> onButtonClicked) {
        titleView.setText(viewModel.getTitle());
        messageView.setText(viewModel.getMessage());
        button.setText(viewModel.getButtonTitle());
        button.setVisibility(viewModel.getButtonTitle() != null && viewModel.getLinkedResource() != null ? VISIBLE : GONE);
        button.setOnClickListener(v -> onButtonClicked.accept(viewModel));
        imageView.setImageBitmap(null);
        return viewModel.getImageUrl() == null ? Disposable.empty()
                : RxJavaInterop.toV3Observable(imageService.simpleBitmap(viewModel.getImageUrl())).subscribe(imageView::setImageBitmap, error -> { });
    }
}
