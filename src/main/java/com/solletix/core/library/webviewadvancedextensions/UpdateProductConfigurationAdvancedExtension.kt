/*
 * Parses a web-view request carrying a string-to-string configuration map, passes that map to the
 * injected processor, and answers with a serialized success. The processor runs on the Android
 * main thread, and only once the returned Maybe is subscribed.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Singleton
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

@Singleton
class UpdateProductConfigurationAdvancedExtension(
    private val processor: ExternalConfigurationChangeProcessor,
) : WebViewAdvancedExtension(
    "updateProductConfiguration"
) {

    override fun getResponse(
        jsonModel: String,
        webViewUrl: Maybe<Optional<String>>
    ): Maybe<String> {
        val model: Model
        try {
            // Any decoding failure is answered with "unexpectedRequest" instead of being thrown.
            model = json.decodeFromString(Model.serializer(), jsonModel)
        } catch (exception: Exception) {
            return WebViewAdvancedExtensionResponse.Error("unexpectedRequest").maybe
        }

        val parameters = model.parameters
            ?: return WebViewAdvancedExtensionResponse.Error("unknown").maybe

        val configuration = parameters.configuration
            ?: return WebViewAdvancedExtensionResponse.Error("unknown").maybe

        // The processor is not called until subscription, and an empty map is still forwarded.
        return Maybe.fromCallable {
            processor.onExternalConfigurationChange(configuration)

            WebViewAdvancedExtensionResponse.json.encodeToString(
                WebViewAdvancedExtensionResponse.SuccessSerializationStrategy(Unit.serializer()),
                WebViewAdvancedExtensionResponse.Success.UNIT
            )
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both levels are nullable, so an explicit null decodes and is then answered with "unknown"
     * rather than "unexpectedRequest".
     */
    @Serializable
    data class Model(
        val parameters: Parameters?,
    ) {

        @Serializable
        data class Parameters(
            val configuration: Map<String, String>?,
        )
    }
}
