package com.solletix.core.library.stores

import com.solletix.core.jsonmodels.Country
import com.solletix.core.jsonmodels.State
import com.solletix.core.library.util.F
import com.solletix.core.ui.Spinner

/**
 * Copies the given collection into a list, so later changes to the argument do not affect it.
 */
class Countries(countries: Collection<Country>) {

    /**
     * All available countries.
     */
    val countries: List<Country> = ArrayList(countries)

    /**
     * @return The first country.
     */
    fun first(): Country = countries.first()

    /**
     * @return A list of SpinnerOption for the countries
     */
    val countryOptions get() = countries.map {
        Spinner.SpinnerOption(it.code, it.name)
    }.toTypedArray()

    /**
     * Get a country by it's country code.
     *
     * @param countryCode The country's code.
     * @return The Country or null
     */
    operator fun get(countryCode: String?): Country? {
        // Matches the first country whose code equals the given one; a null code matches only a
        // country with a null code.
        val index = F.indexOf(countries) {

            it.code == countryCode
        }

        // An index of -1 means no match, so null is returned instead of indexing the list.
        return if (index == -1) {

            null
        } else {

            countries[index]
        }
    }

    companion object {

        /**
         * Gets a list of states from a given country.
         *
         * @param country The country.
         * @return A list of SpinnerOptions.
         */
        fun getStateOptions(country: Country): Array<out Spinner.SpinnerOption> {
            val states = country.states

            // Null or empty state lists both yield an empty array rather than null.
            if (states == null || states.size < 1) {

                return emptyArray()
            }

            return states.map {

                Spinner.SpinnerOption(it.code, it.name)
            }.toTypedArray()
        }

        /**
         * Gets a state from a country given a state code
         *
         * @param country The country.
         * @param stateCode The state code.
         * @return The state or null.
         */
        fun getState(country: Country, stateCode: String?): State? {
            // A null code returns early, so null never matches a state.
            if (stateCode == null) {
                return null
            }

            val index = F.indexOf(country.states) {

                it.code == stateCode
            }

            if (index == -1) {

                return null
            }

            // Indexes the same states list that was searched, so the index is in range here.
            return country.states[index]
        }
    }
}
