package com.solletix.core.library.datasources;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.util.SystemUtilProvider;

import javax.inject.Inject;

/** The loyalty vouchers of a cart, from the API. */
public class VouchersDatasource {

  private final ApiService apiService;
  private final SystemUtilProvider systemUtilProvider;

  @Inject
  public VouchersDatasource(
      ApiService apiService,
      SystemUtilProvider systemUtilProvider) {
    this.apiService = apiService;
    this.systemUtilProvider = systemUtilProvider;
  }
}
