package com.solletix.core.library.contentextensions;

import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionController;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WebViewJavascriptInterface_MembersInjector implements MembersInjector<WebViewJavascriptInterface> {
  private final Provider<WebViewAdvancedExtensionController.Builder> extensionControllerBuilderProvider;

  public WebViewJavascriptInterface_MembersInjector(Provider<WebViewAdvancedExtensionController.Builder> extensionControllerBuilderProvider) {
    this.extensionControllerBuilderProvider = extensionControllerBuilderProvider;
  }

  public static MembersInjector<WebViewJavascriptInterface> create(Provider<WebViewAdvancedExtensionController.Builder> extensionControllerBuilderProvider) {
    return new WebViewJavascriptInterface_MembersInjector(extensionControllerBuilderProvider);
  }

  @Override
  public void injectMembers(WebViewJavascriptInterface instance) {
    injectExtensionControllerBuilder(instance, extensionControllerBuilderProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.library.contentextensions.WebViewJavascriptInterface.extensionControllerBuilder")
  public static void injectExtensionControllerBuilder(WebViewJavascriptInterface instance, WebViewAdvancedExtensionController.Builder extensionControllerBuilder) {
    instance.extensionControllerBuilder = extensionControllerBuilder;
  }
}
