package com.solletix.core.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.viewmodels.AvatarViewModel;
import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Inject;

/**
 * The round avatar of an account: its picture or a placeholder.
 */
public class AvatarView extends FrameLayout {

    @Inject ThemingEngine themingEngine;

    private final TextView initials;
    private final ImageView picture;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        initials = new TextView(context);
        initials.setGravity(Gravity.CENTER);
        addView(initials, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The theme's placeholder is the round background, which also clips the picture.
        setClipToOutline(true);
        ThemingUtils.style(this).c(R.string.theme_identifier_class_avatar_view);
        ThemingUtils.style(initials).id(R.string.theme_identifier_id_avatar_initials_text_view);
        themingEngine.themeView(this);
    }

    /**
     * Shows the profile picture of the view model, or the initials of the account's handle on the
     * placeholder while there is none (the stored picture's drawable then holds no bitmap).
     */
    public Disposable bind(AvatarViewModel viewModel, String handle) {
        initials.setText(initialsOf(handle));
        return viewModel.getProfileImage().subscribe(image -> {
            Bitmap bitmap = image.isPresent() ? image.get().getBitmap() : null;
            picture.setImageBitmap(bitmap);
            picture.setVisibility(bitmap != null ? VISIBLE : GONE);
            initials.setVisibility(bitmap != null ? GONE : VISIBLE);
        });
    }

    /** The first letters of the handle's name part, e.g. "anna.de.vries@shop.invalid" gives "AD". */
    static String initialsOf(String handle) {
        StringBuilder letters = new StringBuilder();
        for (String word : String.valueOf(handle).split("@")[0].split("[._\\-+ ]")) {
            if (!word.isEmpty() && letters.length() < 2) letters.append(Character.toUpperCase(word.charAt(0)));
        }
        return letters.toString();
    }
}
