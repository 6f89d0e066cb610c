/*
 * Single process-wide holder of a DNS resolver and a domain decoder, created by getInstance with
 * double-checked locking on a LockHolder monitor. A map built by DependencyFactory on first use
 * answers getAlternativeHost lookups for each ConfigDomain.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.network.FTRDNSResolver;
import com.aldabex.mobile.common.network.FTRDomainDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SharedDependencies {
  public static final LockHolder lock = new LockHolder();
  /**
   * Volatile, so a thread that reads the non-null reference outside the lock also sees a fully
   * built instance.
   */
  public static volatile SharedDependencies instance;
  public final Lazy lazyHolder;
  public final FTRDNSResolver dnsResolver;
  public final FTRDomainDecoder domainDecoder;

  public SharedDependencies(FTRDNSResolver resolver, FTRDomainDecoder decoder) {
    this.dnsResolver = resolver;
    this.domainDecoder = decoder;
    // Only the Lazy wrapper is created here; DependencyFactory runs on the first getValue call.
    this.lazyHolder = LazyKt.lazy(new DependencyFactory(this));
  }

  /** The fallback host for the domain that the DNS record names, or null when it names none. */
  public final String getAlternativeHost(ConfigDomain domain) {
    // Casts the lazy value to a map; a domain with no entry gives null.
    return ((java.util.Map<ConfigDomain, String>) lazyHolder.getValue()).get(domain);
  }

  public static final SharedDependencies getInstance() {
    SharedDependencies result = instance;
    if (result == null) {
      LockHolder it = lock;
      synchronized (it) {
        // Re-read under the lock, so two threads that both saw null create only one instance.
        SharedDependencies existing = instance;
        if (existing == null) {
          SharedDependencies created = new SharedDependencies(new FTRDNSResolver(), new FTRDomainDecoder());
          SharedDependencies.instance = created;
          existing = created;
        }
        result = existing;
      }
      return result;
    }
    return result;
  }
}
