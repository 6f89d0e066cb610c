package com.aldabex.mobile.fortersdk

internal class InfoSupplierLambda(private val owner: EventData) : () -> Any? {

    override fun invoke(): Any? {
        return ConfigLookup.getSection(owner.infoSupplier())
    }
}
