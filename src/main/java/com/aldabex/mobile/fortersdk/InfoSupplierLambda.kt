/*
 * Gives back an event's remote configuration section by looking it up under the owner's type name.
 */
package com.aldabex.mobile.fortersdk

internal class InfoSupplierLambda(private val owner: BaseEvent) : () -> RemoteFeature? {

    override fun invoke(): RemoteFeature? {
        return ConfigLookup.getSection(owner.getTypeName())
    }
}
