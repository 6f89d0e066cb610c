/*
 * Holds one transaction id that can be cleared; every read goes through requireTransactionId, so
 * once resetTransaction has run each accessor throws NullTransactionException.
 */
package atd.bc

import kotlin.reflect.KProperty

class AuthenticationRequestParameters(value: String) {

    private var transactionId: String? = value

    private fun requireTransactionId(): String {
        return transactionId ?: throw NullTransactionException()
    }

    fun resetTransaction() {
        transactionId = null
    }

    /**
     * The property argument is never read; the result is the same as currentTransactionId.
     */
    fun transactionIdFor(property: KProperty<*>): String {
        return requireTransactionId()
    }

    val currentTransactionId: String
        get() {
            return requireTransactionId()
        }
}
