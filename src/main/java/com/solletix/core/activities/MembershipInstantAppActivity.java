package com.solletix.core.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.MembershipInstantAppActivityViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Entry activity of the membership instant app (ApplicationType tells it from MainActivity by
 * this class). Its view model dependencies are injected as a provider.
 */
public class MembershipInstantAppActivity extends AppCompatActivity {

    @Inject Provider<MembershipInstantAppActivityViewModel.Dependencies> viewModelDependenciesProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
