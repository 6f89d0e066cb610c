/*
 * Binds the online banking layout's auto-complete field, its input layout and the terms text view
 * to typed final fields. inflate attaches the layout to a given parent and binds against it, while
 * bind works on any view that already holds these children. bind returns a binding only when all
 * three ids are found and otherwise throws with the name of the first missing one.
 */
package com.adyen.checkout.onlinebankingcore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.adyen.checkout.onlinebankingcore.OnlineBankingCoreResources;
import com.google.android.material.textfield.TextInputLayout;

public final class OnlineBankingViewBinding
		implements ViewBinding
{
	/**
	 * Holds whatever view bind received, so after inflate getRoot returns the parent rather than
	 * the layout's top view.
	 */
	@NonNull
	private final View rootView;

	@NonNull
	public final AppCompatAutoCompleteTextView autoCompleteTextViewOnlineBanking;

	@NonNull
	public final TextInputLayout textInputLayoutOnlineBanking;

	@NonNull
	public final TextView textviewTermsAndConditions;

	private OnlineBankingViewBinding( @NonNull View rootView, @NonNull AppCompatAutoCompleteTextView autoCompleteTextViewOnlineBanking, @NonNull TextInputLayout textInputLayoutOnlineBanking, @NonNull TextView textviewTermsAndConditions )
	{
		this.rootView = rootView;
		this.autoCompleteTextViewOnlineBanking = autoCompleteTextViewOnlineBanking;
		this.textInputLayoutOnlineBanking = textInputLayoutOnlineBanking;
		this.textviewTermsAndConditions = textviewTermsAndConditions;
	}

	@Override
	@NonNull
	public View getRoot()
	{
		return rootView;
	}

	@NonNull
	public static OnlineBankingViewBinding bind( @NonNull View rootView )
	{
		// Updated before each lookup so the throw below names the view whose lookup failed. For
		// example, it holds textInputLayout_onlineBanking when only the auto-complete view is
		// found.
		int id;
		missingId:
		{
			id = OnlineBankingCoreResources.ViewIds.autoCompleteTextView_onlineBanking;
			AppCompatAutoCompleteTextView autoCompleteTextViewOnlineBanking = ViewBindings.findChildViewById( rootView, id );
			if ( autoCompleteTextViewOnlineBanking != null )
			{
				id = OnlineBankingCoreResources.ViewIds.textInputLayout_onlineBanking;
				TextInputLayout textInputLayoutOnlineBanking = ViewBindings.findChildViewById( rootView, id );
				if ( textInputLayoutOnlineBanking != null )
				{
					id = OnlineBankingCoreResources.ViewIds.textview_termsAndConditions;
					TextView textviewTermsAndConditions = ViewBindings.findChildViewById( rootView, id );
					if ( textviewTermsAndConditions != null )
					{
						return new OnlineBankingViewBinding( rootView, autoCompleteTextViewOnlineBanking, textInputLayoutOnlineBanking, textviewTermsAndConditions );
					}
				}
			}
			// Reached only after a null lookup; leaving the labeled block skips straight to the
			// throw.
			break missingId;
		}
		String missingId2 = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId2));

	}

	@NonNull
	public static OnlineBankingViewBinding inflate( @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent )
	{
		// The annotation does not stop null at runtime, so this check throws with the message
		// parent before inflation.
		if ( parent == null )
		{
			throw new NullPointerException("parent");
		}
		// Attaching to parent is what lets bind find the three children by searching parent.
		layoutInflater.inflate( OnlineBankingCoreResources.layout.online_banking_view, parent );
		return bind( parent );
	}
}
