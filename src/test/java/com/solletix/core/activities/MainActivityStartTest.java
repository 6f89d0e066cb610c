package com.solletix.core.activities;

import static org.junit.Assert.assertNotNull;

import com.google.firebase.provider.FirebaseInitProvider;
import com.solletix.core.SolletixApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void appStartsAndShowsMainActivity() {
        // The platform starts Firebase through the manifest's provider before the first activity.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.solletix.core.firebaseinitprovider");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(SolletixApplication.getComponent());
        assertNotNull(activity.findViewById(android.R.id.content));
    }
}
