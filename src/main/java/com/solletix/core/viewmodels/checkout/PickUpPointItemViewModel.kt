package com.solletix.core.viewmodels.checkout

import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.checkout.PickUpPoint
import javax.inject.Inject

/**
 * One pick-up point of the list: its name and its address in lines.
 */
class PickUpPointItemViewModel(val pickUpPoint: PickUpPoint) {

    @Inject
    lateinit var countriesApiController: CountriesApiController

    @Inject
    lateinit var storefrontApiController: StorefrontApiController

    init {
        SolletixApplication.getComponent().inject(this)
    }

    val name: String? get() = pickUpPoint.name

    /** Street and house number, then postal code and city, leaving out missing parts. */
    val addressLines: List<String>
        get() {
            val address = pickUpPoint.address ?: return emptyList()
            return listOfNotNull(
                listOfNotNull(address.street, address.house_number, address.addition).joinToString(" ").takeIf { it.isNotBlank() },
                listOfNotNull(address.postal_code, address.city).joinToString(" ").takeIf { it.isNotBlank() },
            )
        }
}
