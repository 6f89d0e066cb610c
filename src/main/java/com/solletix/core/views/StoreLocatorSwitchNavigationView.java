package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.ui.IconButton;
import com.solletix.core.views.util.ViewUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import javax.inject.Inject;

/**
 * The switch between the list and the map of the store locator: two buttons side by side, the
 * chosen one selected (the theme's store_locator_switch_button colours). The list is chosen first.
 */
public class StoreLocatorSwitchNavigationView extends LinearLayout {

    @Inject Resources resources;
    @Inject SystemFontScale fontScale;

    private final IconButton listButton;
    private final IconButton mapButton;
    private final BehaviorSubject<Boolean> mapChosen = BehaviorSubject.createDefault(false);

    public StoreLocatorSwitchNavigationView(Context context) {
        this(context, null);
    }

    public StoreLocatorSwitchNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setOrientation(HORIZONTAL);
        listButton = addButton(R.string.store_locator_switch_list, false);
        mapButton = addButton(R.string.store_locator_switch_map, true);
        choose(false);
    }

    /** A button of the switch; a scaled-up system font lets it grow with its label. */
    private IconButton addButton(int textResId, boolean map) {
        IconButton button = new IconButton(getContext());
        button.setText(resources.getString(textResId));
        ThemingUtils.style(button).c(R.string.theme_identifier_class_store_locator_switch_button);
        button.setOnClickListener(v -> choose(map));
        addView(button, new LayoutParams(0, fontScale.isFontScaledUp() ? LayoutParams.WRAP_CONTENT : ViewUtils.dpToPx(36f), 1f));
        return button;
    }

    private void choose(boolean map) {
        listButton.setSelected(!map);
        mapButton.setSelected(map);
        mapChosen.onNext(map);
    }

    /** Whether the map (true) or the list (false) is chosen: the current choice, then each change. */
    public Observable<Boolean> mapChosen() {
        return mapChosen.distinctUntilChanged();
    }
}
