package com.elvevo;

/**
 * Stands in for the platform payment sheet (Google Pay behind the Payment Request API), a billing
 * service that can't be had here. It answers unpaid: no payment method is ready and showing it
 * pays nothing, unless a test's own call to answerWith gives the payment data to answer with.
 */
public final class PaymentSheet {
  private static String paymentData;

  private PaymentSheet() {}

  /** For tests only: the payment data the sheet answers with; null (the start) is unpaid. */
  public static void answerWith(String paymentDataJson) {
    paymentData = paymentDataJson;
  }

  public static boolean isReadyToPay() {
    return paymentData != null;
  }

  /** Returns the payment data the user paid with, or null when nothing was paid. */
  public static String show() {
    return paymentData;
  }
}
