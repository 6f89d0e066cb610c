package com.adyen.checkout;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.ach.databinding.AchDirectDebitViewBinding;
import com.adyen.checkout.boleto.databinding.BoletoViewBinding;
import com.adyen.checkout.card.databinding.BrandItemBinding;
import com.adyen.checkout.card.databinding.BrandViewBinding;
import com.adyen.checkout.card.databinding.FragmentCardScanningBinding;
import com.adyen.checkout.cashapppay.databinding.CashAppPayButtonViewBinding;
import com.adyen.checkout.dropin.databinding.BottomSheetToolbarBinding;
import com.adyen.checkout.dropin.databinding.FragmentGenericActionComponentBinding;
import com.adyen.checkout.econtext.databinding.EcontextViewBinding;
import com.adyen.checkout.mealvoucherfr.databinding.MealVoucherFrViewBinding;
import com.adyen.checkout.onlinebankingcore.databinding.OnlineBankingViewBinding;
import com.adyen.checkout.paybybank.databinding.PayByBankViewBinding;
import com.adyen.checkout.paybybankus.databinding.PayByBankUsViewBinding;
import com.adyen.checkout.payto.databinding.PaytoViewBinding;
import com.adyen.checkout.sepa.databinding.SepaViewBinding;
import com.adyen.checkout.twint.action.databinding.FragmentTwintActionBinding;
import com.adyen.checkout.twint.action.databinding.ViewTwintActionBinding;
import com.adyen.checkout.twint.databinding.TwintViewBinding;
import com.adyen.checkout.ui.core.databinding.LogoViewHolderBinding;
import com.adyen.checkout.ui.core.databinding.TextItemViewBinding;
import com.adyen.checkout.ui.core.databinding.TextViewHolderBinding;
import com.adyen.checkout.upi.databinding.UpiAppBinding;
import com.adyen.checkout.upi.databinding.UpiAppGenericBinding;
import com.adyen.checkout.upi.databinding.UpiViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Inflates each payment view binding from its layout and prints the views it found, then binds
 * one to a view that lacks them. Run by the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentBindingsExample {

    @Test
    public void inflateEachBinding() throws IllegalAccessException {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<ViewBinding> bindings = List.of(
                AchDirectDebitViewBinding.inflate(inflater, new LinearLayout(context)),
                BoletoViewBinding.inflate(inflater, new LinearLayout(context)),
                BrandItemBinding.inflate(inflater),
                BrandViewBinding.inflate(inflater, new LinearLayout(context)),
                FragmentCardScanningBinding.inflate(inflater),
                CashAppPayButtonViewBinding.inflate(inflater, new LinearLayout(context)),
                BottomSheetToolbarBinding.inflate(inflater),
                FragmentGenericActionComponentBinding.inflate(inflater),
                EcontextViewBinding.inflate(inflater, new LinearLayout(context)),
                MealVoucherFrViewBinding.inflate(inflater, new LinearLayout(context)),
                OnlineBankingViewBinding.inflate(inflater, new LinearLayout(context)),
                PayByBankViewBinding.inflate(inflater, new LinearLayout(context)),
                PayByBankUsViewBinding.inflate(inflater, new LinearLayout(context)),
                PaytoViewBinding.inflate(inflater, new LinearLayout(context)),
                SepaViewBinding.inflate(inflater, new LinearLayout(context)),
                FragmentTwintActionBinding.inflate(inflater),
                ViewTwintActionBinding.inflate(inflater, new LinearLayout(context)),
                TwintViewBinding.inflate(inflater, new LinearLayout(context)),
                LogoViewHolderBinding.inflate(inflater),
                TextItemViewBinding.inflate(inflater),
                TextViewHolderBinding.inflate(inflater),
                UpiAppBinding.inflate(inflater),
                UpiAppGenericBinding.inflate(inflater),
                UpiViewBinding.inflate(inflater, new LinearLayout(context)));
        for (ViewBinding binding : bindings) {
            StringBuilder views = new StringBuilder(binding.getClass().getSimpleName()).append(':');
            for (Field field : binding.getClass().getFields()) {
                views.append(' ').append(field.getName()).append('=').append(field.get(binding).getClass().getSimpleName());
            }
            System.out.println(views);
        }
        try {
            SepaViewBinding.bind(new FrameLayout(context));
        } catch (NullPointerException missing) {
            System.out.println("SepaViewBinding.bind on an empty view: " + missing.getMessage());
        }
    }
}
