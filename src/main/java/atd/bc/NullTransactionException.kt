package atd.bc

/** Thrown when the transaction id is read after [AuthenticationRequestParameters.resetTransaction]. */
class NullTransactionException : IllegalStateException()
