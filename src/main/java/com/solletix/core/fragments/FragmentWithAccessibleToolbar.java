package com.solletix.core.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solletix.core.library.util.AccessibilityHelper;

/**
 * A screen with a toolbar: when it resumes, the screen reader's focus moves to the toolbar, so
 * the title is read out first.
 */
public abstract class FragmentWithAccessibleToolbar extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        AccessibilityHelper.Companion.focusAndReadOutView(findToolbar(getView()));
    }

    /** The first toolbar in the view tree, depth first; null when there is none. */
    @Nullable
    private static Toolbar findToolbar(@Nullable View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
