package com.appsflyer.pluginbridge.model

/**
 * Exception thrown when a method is not found in the RPC method map.
 */
class MethodNotFoundException(message: String) : IllegalArgumentException(message)
