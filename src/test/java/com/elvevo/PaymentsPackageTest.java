package com.elvevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Payments package as a React Native host loads it, with the stand-in payment sheet behind it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsPackageTest {

  private final ReactApplicationContext context = new BridgeReactContext(ApplicationProvider.getApplicationContext());
  private final PaymentsPackage paymentsPackage = new PaymentsPackage();

  @After
  public void unpaidAgain() {
    PaymentSheet.answerWith(null);
  }

  private NativePaymentsSpec module() {
    return (NativePaymentsSpec) paymentsPackage.getModule(NativePaymentsSpec.NAME, context);
  }

  @Test
  public void exposesItsTurboModuleUnderOneName() {
    ReactModuleInfo info = paymentsPackage.getReactModuleInfoProvider().getReactModuleInfos().get("Payments");
    assertEquals("Payments", info.name());
    assertTrue(info.isTurboModule());
    NativeModule module = paymentsPackage.getModule("Payments", context);
    assertTrue(module instanceof PaymentsModule);
    assertEquals("Payments", module.getName());
    assertNull(paymentsPackage.getModule("Other", context));
  }

  @Test
  public void theStandInSheetAnswersUnpaid() {
    RecordingPromise canPay = new RecordingPromise();
    module().canMakePayments("r1", canPay);
    assertEquals(false, canPay.value);

    RecordingPromise shown = new RecordingPromise();
    module().show("r1", null, shown);
    assertEquals("E_PAYMENT_CANCELLED", shown.rejectCode);
  }

  @Test
  public void aPaidRequestIsCompletedOnce() {
    PaymentSheet.answerWith("{\"token\":\"test\"}");
    NativePaymentsSpec module = module();
    RecordingPromise shown = new RecordingPromise();
    module.show("r2", null, shown);
    assertEquals("{\"token\":\"test\"}", shown.value);

    RecordingPromise completed = new RecordingPromise();
    module.complete("r2", completed);
    assertNull(completed.rejectCode);
    RecordingPromise again = new RecordingPromise();
    module.complete("r2", again);
    assertEquals("E_NO_PAYMENT_REQUEST", again.rejectCode);
  }
}
