package com.solletix.core.library.deeplinks;

import com.solletix.core.library.api.ApiService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Asks the backend API about deeplinks (e.g. the app deeplink of a webshop URL); held by the launch
 * state machine.
 */
@Singleton
public class DeeplinkApiController {

    final ApiService apiService;

    @Inject
    public DeeplinkApiController(ApiService apiService) {
        this.apiService = apiService;
    }
}
