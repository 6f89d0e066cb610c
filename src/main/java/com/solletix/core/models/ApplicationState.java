package com.solletix.core.models;

/**
 * State of the running app shared by the account screens; one instance per app, provided by
 * ApplicationModule.
 */
public class ApplicationState {

    public ApplicationState() {
    }
}
