package com.solletix.core.library.api;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The backend API by scope: {@link #global} (no storefront), {@link #storefront} (within the
 * selected storefront) and {@link #session} (as the effective account).
 */
@Singleton
public class ApiService {

  public final GlobalScope global;
  public final StorefrontScope storefront;
  public final SessionScope session;

  @Inject
  public ApiService(
      GlobalScope globalScope,
      StorefrontScope.Factory storefrontScopeFactory,
      SessionScope.Factory sessionScopeFactory) {
    this.global = globalScope;
    this.storefront = storefrontScopeFactory.create(globalScope);
    this.session = sessionScopeFactory.create(storefront);
  }
}
