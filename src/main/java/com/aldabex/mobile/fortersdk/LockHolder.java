/*
 * Empty class whose single static instance serves as SharedDependencies' lock monitor.
 */
package com.aldabex.mobile.fortersdk;

public final class LockHolder {
}
