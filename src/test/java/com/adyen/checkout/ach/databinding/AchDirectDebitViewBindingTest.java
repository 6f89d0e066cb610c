package com.adyen.checkout.ach.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AchDirectDebitViewBindingTest {

    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void inflatesItsLayoutIntoTheParentUnderTheNumberedIds() {
        LinearLayout parent = new LinearLayout(context);
        AchDirectDebitViewBinding binding = AchDirectDebitViewBinding.inflate(LayoutInflater.from(context), parent);

        assertSame(parent, binding.getRoot());
        assertSame(binding.textInputLayoutAccountNumber, binding.editTextAccountNumber.getParent().getParent());
        // the first commit's table gives the id 0x7f0a01b3; the resources keep it for this view
        assertEquals("com.solletix.core:id/editText_account_number",
                context.getResources().getResourceName(binding.editTextAccountNumber.getId()));
    }

    @Test
    public void bindOnAViewWithoutTheSwitchNamesIt() {
        LinearLayout parent = new LinearLayout(context);
        AchDirectDebitViewBinding binding = AchDirectDebitViewBinding.inflate(LayoutInflater.from(context), parent);
        parent.removeView(binding.switchStorePaymentMethod);

        NullPointerException missing = assertThrows(NullPointerException.class, () -> AchDirectDebitViewBinding.bind(parent));
        assertEquals("Missing required view with ID: com.solletix.core:id/switch_storePaymentMethod", missing.getMessage());
    }
}
