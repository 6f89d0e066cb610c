/*
 * Carries one AldabexApiClient in a single read-only property.
 */
package com.aldabex.mobile.fortersdk

internal class ApiClientHolder(val aldabexAPIClient: AldabexApiClient)
