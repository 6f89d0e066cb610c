package com.solletix.core.viewmodels.helpers.navigationrequests

import android.os.Parcelable

/**
 * A request that can be stored in a fragment's arguments, such as the initial request of a tab
 * container.
 */
interface ParcelableNavigationRequest : NavigationRequest, Parcelable
