package com.solletix.core.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.ConfirmationDialogViewModel;

import javax.inject.Inject;

/**
 * A yes/no dialog. Its texts come from the settings it is created with; the answer is given to
 * the view model, which the parent screen follows.
 */
public class ConfirmationDialogFragment extends DialogFragment {

    private static final String KEY_SETTINGS = "confirmation_dialog_settings";
    private static final String KEY_MESSAGE_ARGUMENTS = "confirmation_dialog_message_arguments";

    @Inject ConfirmationDialogViewModel viewModel;

    public static ConfirmationDialogFragment newInstance(ConfirmationDialogViewModel.Settings settings) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SETTINGS, settings);
        fragment.setArguments(args);
        return fragment;
    }

    /** The values a format message (Settings.messageIsFormat) is filled with. */
    public void setMessageArguments(String... arguments) {
        requireArguments().putStringArray(KEY_MESSAGE_ARGUMENTS, arguments);
    }

    public ConfirmationDialogFragment() {
        // Injected at construction so the view model can be handed to the parent right after
        // newInstance, before the dialog is created.
        SolletixApplication.getComponent().inject(this);
    }

    public ConfirmationDialogViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null && args.getSerializable(KEY_SETTINGS) != null) {
            viewModel.setSettings((ConfirmationDialogViewModel.Settings) args.getSerializable(KEY_SETTINGS));
            setCancelable(viewModel.getSettings().cancelable);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (viewModel.getTitle() != null) {
            builder.setTitle(viewModel.getTitle());
        }
        String[] messageArguments = requireArguments().getStringArray(KEY_MESSAGE_ARGUMENTS);
        String message = viewModel.getMessage((Object[]) (messageArguments == null ? new String[0] : messageArguments));
        if (message != null) {
            builder.setMessage(message);
        }
        if (viewModel.getPositiveButtonText() != null) {
            builder.setPositiveButton(viewModel.getPositiveButtonText(), (dialog, which) -> viewModel.onPositiveClicked());
        }
        if (viewModel.getNegativeButtonText() != null) {
            builder.setNegativeButton(viewModel.getNegativeButtonText(), (dialog, which) -> viewModel.onNegativeClicked());
        }
        return builder.create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        viewModel.onCancelled();
    }
}
