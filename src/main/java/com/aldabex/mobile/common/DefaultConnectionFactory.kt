package com.aldabex.mobile.common

import com.aldabex.mobile.common.network.BaseConnectionFactory

/**
 * HTTPS connections with no settings of their own.
 */
class DefaultConnectionFactory : BaseConnectionFactory()
