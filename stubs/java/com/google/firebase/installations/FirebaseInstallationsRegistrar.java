/*
 * Stand-in for com.google.firebase:firebase-installations, which the registry does not serve.
 * Registers a FirebaseInstallationsApi (the interop interface, which is served) that Firebase
 * Messaging needs; the installation is local to the device (see LocalFirebaseInstallations).
 */
package com.google.firebase.installations;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class FirebaseInstallationsRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstallationsApi.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new LocalFirebaseInstallations(container.get(Context.class)))
                .build());
    }
}
