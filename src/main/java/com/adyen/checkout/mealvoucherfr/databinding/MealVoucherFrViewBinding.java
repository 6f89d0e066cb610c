/*
 * Binds the meal voucher layout's six child views to typed final fields so callers can reach them
 * without repeated lookups. inflate adds the layout to a parent and then binds against that
 * parent, or bind can be called directly on an existing view. In both cases bind looks up each id
 * in a fixed order. It builds the binding only when all six are found and otherwise throws, naming
 * the first missing id. Each field is set once in the constructor.
 */
package com.adyen.checkout.mealvoucherfr.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.adyen.checkout.giftcard.internal.ui.view.GiftCardNumberInput;
import com.adyen.checkout.mealvoucherfr.MealVoucherFrResources;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.ui.core.internal.ui.view.ExpiryDateInput;
import com.google.android.material.textfield.TextInputLayout;

public final class MealVoucherFrViewBinding
		implements ViewBinding
{
	/**
	 * The view the lookups were made against. After inflate this is the parent passed in, not the
	 * inflated layout's own top view.
	 */
	@NonNull
	private final View rootView;

	@NonNull
	public final GiftCardNumberInput editTextMealVoucherFRCardNumber;

	@NonNull
	public final ExpiryDateInput editTextMealVoucherFRExpiryDate;

	@NonNull
	public final AdyenTextInputEditText editTextMealVoucherFRSecurityCode;

	@NonNull
	public final TextInputLayout textInputLayoutMealVoucherFRCardNumber;

	@NonNull
	public final TextInputLayout textInputLayoutMealVoucherFRExpiryDate;

	@NonNull
	public final TextInputLayout textInputLayoutMealVoucherFRSecurityCode;

	/**
	 * Private so instances come only from bind, which passes an argument here only after checking
	 * it is non-null.
	 */
	private MealVoucherFrViewBinding( @NonNull View rootView, @NonNull GiftCardNumberInput editTextMealVoucherFRCardNumber, @NonNull ExpiryDateInput editTextMealVoucherFRExpiryDate, @NonNull AdyenTextInputEditText editTextMealVoucherFRSecurityCode, @NonNull TextInputLayout textInputLayoutMealVoucherFRCardNumber, @NonNull TextInputLayout textInputLayoutMealVoucherFRExpiryDate, @NonNull TextInputLayout textInputLayoutMealVoucherFRSecurityCode )
	{
		this.rootView = rootView;
		this.editTextMealVoucherFRCardNumber = editTextMealVoucherFRCardNumber;
		this.editTextMealVoucherFRExpiryDate = editTextMealVoucherFRExpiryDate;
		this.editTextMealVoucherFRSecurityCode = editTextMealVoucherFRSecurityCode;
		this.textInputLayoutMealVoucherFRCardNumber = textInputLayoutMealVoucherFRCardNumber;
		this.textInputLayoutMealVoucherFRExpiryDate = textInputLayoutMealVoucherFRExpiryDate;
		this.textInputLayoutMealVoucherFRSecurityCode = textInputLayoutMealVoucherFRSecurityCode;
	}

	@Override
	@NonNull
	public View getRoot()
	{
		return rootView;
	}

	@NonNull
	public static MealVoucherFrViewBinding bind( @NonNull View rootView )
	{
		// Holds the id of the most recent lookup, so a failed lookup reports exactly the view that
		// is missing.
		int id;
		missingId:
		{
			id = MealVoucherFrResources.ViewIds.editText_mealVoucherFRCardNumber;
			// The generic result is cast to the field type on assignment. A view with this id but
			// of another class therefore raises ClassCastException instead of yielding null.
			GiftCardNumberInput editTextMealVoucherFRCardNumber = ViewBindings.findChildViewById( rootView, id );
			if ( editTextMealVoucherFRCardNumber != null )
			{
				id = MealVoucherFrResources.ViewIds.editText_mealVoucherFRExpiryDate;
				ExpiryDateInput editTextMealVoucherFRExpiryDate = ViewBindings.findChildViewById( rootView, id );
				if ( editTextMealVoucherFRExpiryDate != null )
				{
					id = MealVoucherFrResources.ViewIds.editText_mealVoucherFRSecurityCode;
					AdyenTextInputEditText editTextMealVoucherFRSecurityCode = ViewBindings.findChildViewById( rootView, id );
					if ( editTextMealVoucherFRSecurityCode != null )
					{
						id = MealVoucherFrResources.ViewIds.textInputLayout_mealVoucherFRCardNumber;
						TextInputLayout textInputLayoutMealVoucherFRCardNumber = ViewBindings.findChildViewById( rootView, id );
						if ( textInputLayoutMealVoucherFRCardNumber != null )
						{
							id = MealVoucherFrResources.ViewIds.textInputLayout_mealVoucherFRExpiryDate;
							TextInputLayout textInputLayoutMealVoucherFRExpiryDate = ViewBindings.findChildViewById( rootView, id );
							if ( textInputLayoutMealVoucherFRExpiryDate != null )
							{
								id = MealVoucherFrResources.ViewIds.textInputLayout_mealVoucherFRSecurityCode;
								TextInputLayout textInputLayoutMealVoucherFRSecurityCode = ViewBindings.findChildViewById( rootView, id );
								if ( textInputLayoutMealVoucherFRSecurityCode != null )
								{
									return new MealVoucherFrViewBinding( rootView, editTextMealVoucherFRCardNumber, editTextMealVoucherFRExpiryDate, editTextMealVoucherFRSecurityCode, textInputLayoutMealVoucherFRCardNumber, textInputLayoutMealVoucherFRExpiryDate, textInputLayoutMealVoucherFRSecurityCode );
								}
							}
						}
					}
				}
			}
			// Reached only when some lookup returned null; breaking the labeled block falls
			// through to the throw. For example, if the card number and expiry date are found but
			// the security code is not, id still holds editText_mealVoucherFRSecurityCode here.
			break missingId;
		}
		// Turns the numeric id into its resource name so the message is readable.
		String missingId2 = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId2));

	}

	@NonNull
	public static MealVoucherFrViewBinding inflate( @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent )
	{
		// @NonNull is not enforced at runtime, so this explicit check fails fast with the message
		// parent before any inflation.
		if ( parent == null )
		{
			throw new NullPointerException("parent");
		}
		// The two-argument inflate attaches the new views to parent, which is why bind can then
		// find them by searching parent.
		layoutInflater.inflate( MealVoucherFrResources.layout.meal_voucher_fr_view, parent );
		return bind( parent );
	}
}
