package com.solletix.core.library.webviewadvancedextensions

import io.reactivex.rxjava3.core.Maybe
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The JSON a web page receives from a [WebViewAdvancedExtension]:
 * `{"success":true,"data":...}` or `{"success":false,"error":"code"}`.
 */
sealed class WebViewAdvancedExtensionResponse {

    /** The response as the JSON text the page receives. */
    abstract val stringify: String

    /** The response as a Maybe that emits [stringify]. */
    fun maybe(): Maybe<String> = Maybe.just(stringify)

    class Success<T>(val data: T) : WebViewAdvancedExtensionResponse() {
        override val stringify: String
            get() = json.encodeToString(JsonElement.serializer(), JsonObject(mapOf("success" to JsonPrimitive(true), "data" to toJsonElement(data))))

        companion object {
            /** A success without data. */
            @JvmField
            val UNIT = Success(Unit)
        }
    }

    class Error(val code: String) : WebViewAdvancedExtensionResponse() {
        override val stringify: String
            get() = json.encodeToString(JsonElement.serializer(), JsonObject(mapOf("success" to JsonPrimitive(false), "error" to JsonPrimitive(code))))

        /** The error as a Maybe that emits it. */
        val maybe: Maybe<String>
            @JvmName("maybeValue") get() = maybe()

        fun getMaybe(): Maybe<String> = maybe()
    }

    /** Writes a [Success] with its data encoded by [dataSerializer]. */
    class SuccessSerializationStrategy<T>(private val dataSerializer: KSerializer<T>) : SerializationStrategy<Success<T>> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("WebViewAdvancedExtensionResponse.Success")

        override fun serialize(encoder: Encoder, value: Success<T>) {
            val jsonEncoder = encoder as JsonEncoder
            jsonEncoder.encodeJsonElement(
                JsonObject(mapOf("success" to JsonPrimitive(true), "data" to jsonEncoder.json.encodeToJsonElement(dataSerializer, value.data)))
            )
        }
    }

    companion object {
        @JvmField
        val json: Json = Json { ignoreUnknownKeys = true }

        /** Data of the kinds extensions answer with: nothing, text, numbers, flags, lists and maps. */
        private fun toJsonElement(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            Unit -> JsonObject(emptyMap())
            is JsonElement -> value
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJsonElement(it.value) })
            is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
            else -> JsonPrimitive(value.toString())
        }
    }
}
