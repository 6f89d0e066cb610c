/*
 * Tells the page whether a named method is supported by matching the request's
 * parameters.methodName against a list the host sets through setSupportedMethodList; until then
 * the list is empty and every name is rejected.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Maybe
import kotlinx.serialization.Serializable

class IsMethodAvailableAdvancedExtension : WebViewAdvancedExtension(IS_METHOD_AVAILABLE_METHOD_NAME) {

    companion object {
        const val IS_METHOD_AVAILABLE_METHOD_NAME = "isMethodAvailable"
    }

    @Serializable
    data class Model(val parameters: Parameters?) {
        @Serializable
        data class Parameters(val methodName: String?)
    }

    var methodList: List<String> = emptyList()

    fun setSupportedMethodList(methodList: List<String>) {
        this.methodList = methodList
    }

    override fun getResponse(parameters: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
        // A decoding failure gives "unexpectedRequest"; a missing parameters object or methodName
        // gives "invalidMethodName", e.g. {"parameters":{}}.
        val methodName = try {
            val data = json.decodeFromString(Model.serializer(), parameters)
            data.parameters?.methodName
        } catch (skipped: Exception) {
            return WebViewAdvancedExtensionResponse.Error("unexpectedRequest").maybe
        }
            ?: return WebViewAdvancedExtensionResponse.Error("invalidMethodName").maybe

        // Matching is exact and case-sensitive; unknown names get the same "invalidMethodName"
        // error as missing ones.
        return if (methodList.contains(methodName)) {
            WebViewAdvancedExtensionResponse.Success.UNIT.maybe()
        } else {
            WebViewAdvancedExtensionResponse.Error("invalidMethodName").maybe
        }
    }
}
