/*
 * Bridges the Google Places SDK to JavaScript as an Expo module named GooglePlaces, with calls for
 * autocomplete suggestions and place details. initialize stores the API key and builds a
 * PlacesClient. fetchPredictions and fetchPlaceByID reject with NOT_INITIALIZED until a client
 * exists. All three calls share the client, the key, the language of the last initialization and
 * an autocomplete session token. The token is created lazily by the first prediction request,
 * reused by later ones and by the details fetch, then cleared when that fetch finishes, so the
 * next prediction starts a new session.
 */
package app.places

import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.Locale

class GooglePlacesModule : Module() {
    private var placesClient: PlacesClient? = null
    private var sessionToken: AutocompleteSessionToken? = null
    private var apiKey: String? = null
    private var initializedLanguageTag: String? = null

    override fun definition() = ModuleDefinition {
        Name("GooglePlaces")

        Function("initialize") { apiKey: String, language: String? ->
            val context = appContext.reactContext ?: throw IllegalStateException("React context is not available")
            this@GooglePlacesModule.apiKey = apiKey
            initializePlaces(context, language)
        }

        AsyncFunction("fetchPredictions") { query: String, options: Map<String, Any>, promise: Promise ->
            val context = appContext.reactContext
            val currentApiKey = apiKey
            // Rebuilds the client for this call's language when a key is stored; without a key or
            // context the existing client, if any, is used unchanged.
            if (currentApiKey != null && context != null) {
                initializePlaces(context, options["language"] as? String)
            }

            val client = placesClient
            if (client == null) {
                promise.reject("NOT_INITIALIZED", "Google Places SDK not initialized. Call initialize() first.", null)
                return@AsyncFunction
            }

            // The token is kept across keystrokes until fetchPlaceByID clears it.
            if (sessionToken == null) {
                sessionToken = AutocompleteSessionToken.newInstance()
            }

            val requestBuilder = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setSessionToken(sessionToken)

            // A value that is not a list, or an empty list, leaves the request unrestricted by
            // country.
            options["countries"]?.let { countries ->
                val countryCodes = countries as? List<String>
                if (countryCodes?.isNotEmpty() == true) {
                    requestBuilder.setCountries(countryCodes)
                }
            }

            // Only the first five predictions are returned, each as plain full text with no
            // highlight styling, since no style is passed.
            client.findAutocompletePredictions(requestBuilder.build())
                .addOnSuccessListener { response ->
                    val predictions = response.autocompletePredictions.take(5).map { prediction ->
                        mapOf(
                            "place_id" to prediction.placeId,
                            "description" to prediction.getFullText(null).toString()
                        )
                    }
                    promise.resolve(predictions)
                }
                .addOnFailureListener { exception ->
                    promise.reject("PLACES_ERROR", exception.message, exception)
                }
        }

        // Unlike fetchPredictions, this call never reinitializes, so results use whatever language
        // the client was last built with.
        AsyncFunction("fetchPlaceByID") { placeId: String, promise: Promise ->
            val client = placesClient
            if (client == null) {
                promise.reject("NOT_INITIALIZED", "Google Places SDK not initialized. Call initialize() first.", null)
                return@AsyncFunction
            }

            val placeFields = listOf(
                Place.Field.FORMATTED_ADDRESS,
                Place.Field.LOCATION,
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.TYPES
            )

            // Passes the current session token, which is null when no prediction request came
            // first.
            val request = FetchPlaceRequest.builder(placeId, placeFields)
                .setSessionToken(sessionToken)
                .build()

            // Both listeners clear the token, so success or failure ends the session.
            client.fetchPlace(request)
                .addOnSuccessListener { response ->
                    sessionToken = null

                    val place = response.place
                    val result = mutableMapOf<String, Any?>()

                    result["formatted_address"] = place.formattedAddress

                    // Keys are left out when a field is null; the location is nested as
                    // geometry.location.lat/lng.
                    place.location?.let { latLng ->
                        result["geometry"] = mapOf(
                            "location" to mapOf(
                                "lat" to latLng.latitude,
                                "lng" to latLng.longitude
                            )
                        )
                    }

                    place.addressComponents?.asList()?.let { components ->
                        result["address_components"] = components.map { component ->
                            mapOf(
                                "long_name" to component.name,
                                "short_name" to component.shortName,
                                "types" to component.types
                            )
                        }
                    }

                    // Each type's string form is lowercased with the root locale, so
                    // STREET_ADDRESS becomes street_address.
                    place.placeTypes?.let { types ->
                        result["types"] = types.map { type -> type.toString().lowercase(Locale.ROOT) }
                    }

                    promise.resolve(result)
                }
                .addOnFailureListener { exception ->
                    sessionToken = null
                    promise.reject("PLACES_ERROR", exception.message, exception)
                }
        }
    }

    /**
     * Does nothing without a stored key; an initialize call with no language resolves to English,
     * and the client is rebuilt for that.
     */
    private fun initializePlaces(context: Context, language: String?) {
        val currentApiKey = apiKey ?: return
        val locale = resolveLocale(language)
        val languageTag = locale.toLanguageTag()

        // Recreate the client only when none exists yet or the locale changed
        if (placesClient != null && languageTag == initializedLanguageTag) {
            return
        }

        // Places holds process-wide state, so it is torn down before being set up again with the
        // new locale.
        if (Places.isInitialized()) {
            Places.deinitialize()
        }

        Places.initializeWithNewPlacesApiEnabled(context, currentApiKey, locale)
        placesClient = Places.createClient(context)
        initializedLanguageTag = languageTag
    }

    /**
     * Blank, null or und-prefixed input, or a tag with no language such as 123, yields English; "
     * fr-CA " is trimmed to the fr-CA locale.
     */
    private fun resolveLocale(language: String?): Locale {
        val normalizedLanguage = language?.trim().orEmpty()
        if (normalizedLanguage.isEmpty() || normalizedLanguage.startsWith("und", ignoreCase = true)) {
            return Locale.ENGLISH
        }

        val locale = Locale.forLanguageTag(normalizedLanguage)
        if (locale.language.isNullOrEmpty() || locale.toLanguageTag() == "und") {
            return Locale.ENGLISH
        }

        return locale
    }
}
