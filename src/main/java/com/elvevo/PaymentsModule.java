package com.elvevo;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * The "Payments" module: each request goes to the payment sheet (PaymentSheet). show resolves with
 * the payment data, or rejects when nothing was paid; complete and abort close the request.
 */
public class PaymentsModule extends NativePaymentsSpec {
  private String openRequestId;

  public PaymentsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void canMakePayments(String requestId, Promise promise) {
    promise.resolve(PaymentSheet.isReadyToPay());
  }

  @Override
  public void show(String requestId, ReadableMap jsDetails, Promise promise) {
    String paymentData = PaymentSheet.show();
    if (paymentData == null) {
      promise.reject("E_PAYMENT_CANCELLED", "No payment was made for request " + requestId);
      return;
    }
    openRequestId = requestId;
    promise.resolve(paymentData);
  }

  @Override
  public void complete(String requestId, Promise promise) {
    if (!requestId.equals(openRequestId)) {
      promise.reject("E_NO_PAYMENT_REQUEST", "No payment is open for request " + requestId);
      return;
    }
    openRequestId = null;
    promise.resolve(null);
  }

  @Override
  public void abort(Promise promise) {
    openRequestId = null;
    promise.resolve(null);
  }
}
