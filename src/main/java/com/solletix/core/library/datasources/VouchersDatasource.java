package com.solletix.core.library.datasources;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.models.loyalty.Voucher;
import com.solletix.core.util.SystemUtilProvider;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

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

  /** The signed-in member's vouchers; with a cart id, those the cart can use. */
  public Observable<List<Voucher>> getVouchers(@Nullable String cartId) {
    return apiService.session.getLoyaltyVouchers(cartId).map(json -> {
      List<Voucher> vouchers = new ArrayList<>();
      for (JsonElement element : json.getAsJsonObject().getAsJsonArray("vouchers")) {
        JsonObject voucher = element.getAsJsonObject();
        vouchers.add(new Voucher(voucher.get("id").getAsString(), string(voucher, "title"),
            string(voucher, "description"), string(voucher, "barcode")));
      }
      return vouchers;
    });
  }

  private static String string(JsonObject json, String key) {
    return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
  }
}
