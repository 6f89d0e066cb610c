package com.elvevo;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

/** A promise that keeps how it was settled, in place of the JavaScript caller. */
public class RecordingPromise implements Promise {
  public Object value;
  public String rejectCode;
  public String rejectMessage;

  @Override public void resolve(Object value) { this.value = value; }
  @Override public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
    rejectCode = code;
    rejectMessage = message;
  }
  @Override public void reject(String code, String message) { reject(code, message, null, null); }
  @Override public void reject(String code, Throwable throwable) { reject(code, null, throwable, null); }
  @Override public void reject(String code, String message, Throwable throwable) { reject(code, message, throwable, null); }
  @Override public void reject(Throwable throwable) { reject(null, null, throwable, null); }
  @Override public void reject(Throwable throwable, WritableMap userInfo) { reject(null, null, throwable, userInfo); }
  @Override public void reject(String code, WritableMap userInfo) { reject(code, null, null, userInfo); }
  @Override public void reject(String code, Throwable throwable, WritableMap userInfo) { reject(code, null, throwable, userInfo); }
  @Override public void reject(String code, String message, WritableMap userInfo) { reject(code, message, null, userInfo); }
  @Override public void reject(String message) { reject(null, message, null, null); }

  @Override
  public String toString() {
    return rejectCode != null ? "rejected " + rejectCode + ": " + rejectMessage : "resolved " + value;
  }
}
