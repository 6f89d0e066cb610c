package com.solletix.core.library.accounts;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.solletix.core.jsonmodels.Address;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.room.daos.RoomAccountDAO;
import com.solletix.core.library.room.entities.account.RoomAccount;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.accounts.AccountInfo;
import com.solletix.core.models.accounts.NativeCheckoutPreferenceData;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The accounts on this device: one Room row per storefront and handle (at most one active per
 * storefront, plus the storefront's guest), and beside them in the secure preferences what must
 * not sit in the database in clear: passwords, the account details, user segments, native
 * checkout preferences and the last used account.
 */
@Singleton
public class AccountStore {

  private static final String KEY_LAST_USED = "account_last_used";
  private static final String PREFIX_PASSWORD = "account_password_";
  private static final String PREFIX_INFO = "account_info_";
  private static final String PREFIX_SEGMENTS = "account_segments_";
  private static final String PREFIX_CHECKOUT = "account_native_checkout_";
  private static final Type SEGMENTS = new TypeToken<List<String>>() {}.getType();

  private final RoomAccountDAO dao;
  private final SecurePreferences securePreferences;
  private final PublishSubject<String> accountInfoChanges = PublishSubject.create();
  /** Segments by account key, loaded by {@link #updateLatestSegmentsInfo} and on write. */
  private final Map<String, List<String>> latestSegments = new HashMap<>();

  @Inject
  public AccountStore(Database database, SecurePreferences securePreferences) {
    this.dao = database.roomAccountDao();
    this.securePreferences = securePreferences;
  }

  @Nullable
  public RoomAccount getAccount(Account.AccountId accountId) {
    return dao.find(accountId.primaryKeyFromAccountId());
  }

  /** The stored account, or a new inactive one without token that is stored first. */
  public RoomAccount getOrCreateAccount(Account.AccountId accountId) {
    RoomAccount account = getAccount(accountId);
    if (account == null) {
      account = RoomAccount.Companion.createAccountStub(accountId);
      dao.insertAllSynchronized(account);
    }
    return account;
  }

  /** Applies the change to the stored (or new) account, stores and returns the result. */
  public RoomAccount getOrCreateAccount(Account.AccountId accountId, Function<RoomAccount, RoomAccount> change) {
    RoomAccount account = change.apply(getOrCreateAccount(accountId));
    dao.insertAllSynchronized(account);
    return account;
  }

  public void updateAccount(RoomAccount account) {
    dao.insertAllSynchronized(account);
  }

  /** The storefront's active account, else its guest (stored now if it was not yet). */
  public RoomAccount getEffectiveAccount(String storefrontIdentifier) {
    RoomAccount active = dao.findActive(storefrontIdentifier);
    return active != null ? active : getOrCreateAccount(Account.AccountId.guestID(storefrontIdentifier));
  }

  /** Makes the account the storefront's only active one. */
  public void makeAccountActive(Account.AccountId accountId) {
    makeAccountActive(accountId.storefrontIdentifier, accountId.handle);
  }

  /** Makes the account with the handle the storefront's only active one; null: none is active. */
  public void makeAccountActive(String storefrontIdentifier, @Nullable String handle) {
    if (handle != null) {
      getOrCreateAccount(new Account.AccountId(storefrontIdentifier, handle));
    }
    for (RoomAccount account : dao.getAllAccountsByStorefrontId(storefrontIdentifier)) {
      boolean active = !account.isGuest() && handle != null && handle.equals(account.getHandle());
      if (account.isActive() != active) {
        dao.updateItem(account.updateIsActive(active));
      }
    }
  }

  /** Drops the storefront's guest, so that the next request takes a new guest token. */
  public void invalidateGuest(String storefrontIdentifier) {
    RoomAccount guest = getAccount(Account.AccountId.guestID(storefrontIdentifier));
    if (guest != null) {
      dao.delete(guest);
    }
  }

  /** Drops every logged-in account that is not active, with its stored secrets. */
  public void clearInactiveAccounts() {
    for (RoomAccount account : dao.getAllAccounts()) {
      if (!account.isActive() && !account.isGuest()) {
        String key = account.getId().primaryKeyFromAccountId();
        dao.delete(account);
        for (String prefix : new String[] {PREFIX_PASSWORD, PREFIX_INFO, PREFIX_SEGMENTS, PREFIX_CHECKOUT}) {
          securePreferences.remove(prefix + key);
        }
        latestSegments.remove(key);
      }
    }
  }

  @Nullable
  public Account.AccountId getLastUsedAccountId() {
    RoomAccount account = getLastUsedAccount();
    return account != null ? account.getId() : null;
  }

  @Nullable
  public RoomAccount getLastUsedAccount() {
    String key = securePreferences.getString(KEY_LAST_USED);
    return key != null ? dao.find(key) : null;
  }

  public void setLastUsedAccountId(Account.AccountId accountId) {
    securePreferences.putString(KEY_LAST_USED, accountId.primaryKeyFromAccountId());
  }

  @Nullable
  public String getPassword(Account.AccountId accountId) {
    return securePreferences.getString(PREFIX_PASSWORD + accountId.primaryKeyFromAccountId());
  }

  /** A null password removes the stored one. */
  public void setPassword(Account.AccountId accountId, @Nullable String password) {
    securePreferences.putString(PREFIX_PASSWORD + accountId.primaryKeyFromAccountId(), password);
  }

  public void setAccountInfo(Account.AccountId accountId, com.solletix.core.jsonmodels.Account account) {
    String key = accountId.primaryKeyFromAccountId();
    securePreferences.putString(PREFIX_INFO + key, GsonUtils.getGson().toJson(account));
    accountInfoChanges.onNext(key);
  }

  /** The stored details of the account now and after each change; empty while none are stored. */
  public Observable<Optional<AccountInfo>> getAccountInfo(Account.AccountId accountId) {
    String key = accountId.primaryKeyFromAccountId();
    return accountInfoChanges.filter(key::equals).startWithItem(key)
        .map(changed -> {
          String json = securePreferences.getString(PREFIX_INFO + key);
          return json == null ? Optional.<AccountInfo>empty()
              : Optional.<AccountInfo>of(new JsonAccountInfo(GsonUtils.getGson().fromJson(json, com.solletix.core.jsonmodels.Account.class)));
        });
  }

  /** Loads the account's stored segments as the latest ones; a null id loads nothing. */
  public void updateLatestSegmentsInfo(@Nullable Account.AccountId accountId) {
    if (accountId != null) {
      String key = accountId.primaryKeyFromAccountId();
      latestSegments.put(key, readSegments(key));
    }
  }

  public void setLatestSegmentsInfo(Account.AccountId accountId, @Nullable List<String> segments) {
    String key = accountId.primaryKeyFromAccountId();
    securePreferences.putString(PREFIX_SEGMENTS + key, segments == null ? null : GsonUtils.getGson().toJson(segments));
    latestSegments.put(key, segments);
  }

  @Nullable
  public List<String> getUserSegmentsForAccount(Account.AccountId accountId) {
    String key = accountId.primaryKeyFromAccountId();
    return latestSegments.containsKey(key) ? latestSegments.get(key) : readSegments(key);
  }

  @Nullable
  private List<String> readSegments(String key) {
    String json = securePreferences.getString(PREFIX_SEGMENTS + key);
    return json == null ? null : GsonUtils.getGson().fromJson(json, SEGMENTS);
  }

  @Nullable
  public NativeCheckoutPreferenceData getNativeCheckoutPreferences(Account.AccountId accountId) {
    String json = securePreferences.getString(PREFIX_CHECKOUT + accountId.primaryKeyFromAccountId());
    return json == null ? null : GsonUtils.getGson().fromJson(json, NativeCheckoutPreferenceData.class);
  }

  public void setNativeCheckoutPreferences(Account.AccountId accountId, NativeCheckoutPreferenceData data) {
    securePreferences.putString(PREFIX_CHECKOUT + accountId.primaryKeyFromAccountId(), GsonUtils.getGson().toJson(data));
  }

  /** The account JSON's name and address as the account form reads them. */
  private static final class JsonAccountInfo implements AccountInfo {
    private final com.solletix.core.jsonmodels.Account account;
    private final Address address;

    JsonAccountInfo(com.solletix.core.jsonmodels.Account account) {
      this.account = account;
      this.address = account.getAddress() != null ? account.getAddress() : new Address();
    }

    @Override public String getFirstName() { return account.getFirst_name(); }
    @Override public String getLastName() { return account.getLast_name(); }
    @Override public String getTelephone() { return address.getTelephone(); }
    @Override public String getStreet() { return address.getStreet(); }
    @Override public String getHouseNumber() { return address.getHouse_number(); }
    @Override public String getHouseNumberAddition() { return address.getAddition(); }
    @Override public String getPostalCode() { return address.getPostal_code(); }
    @Override public String getCity() { return address.getCity(); }
    @Override public String getState() { return address.getState(); }
    @Override public String getCountry() { return address.getCountry_id(); }
    @Override public String getCompany() { return address.getCompany(); }
    @Override public String getEmail() { return account.getEmail(); }
    @Override public List<String> getUserSegments() { return account.getUser_segments(); }
    @Override public String getWishListId() { return account.getWishlist_id(); }
    /** The account JSON carries no customer ids for analytics. */
    @Override public Map<String, String> getCustomerIdsForAnalytics() { return null; }

    @SuppressWarnings("unchecked")
    @Override public Map<String, Object> getAccountCustomProperties() {
      return account.getCustom() instanceof Map ? (Map<String, Object>) account.getCustom() : null;
    }

    @SuppressWarnings("unchecked")
    @Override public Map<String, Object> getAddressCustomProperties() {
      return address.getCustom() instanceof Map ? (Map<String, Object>) address.getCustom() : null;
    }
  }
}
