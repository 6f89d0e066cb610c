package com.solletix.core.library.accounts;

import androidx.annotation.Nullable;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.room.entities.account.RoomAccount;
import com.solletix.core.models.accounts.Account;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The visitor id that product recommendations are asked for. Each account keeps its own (made on
 * first use); while the session runs, the effective account's id is sent to the backend, linking
 * it to the account, and kept as the latest.
 */
@Singleton
public class VisitorManager {

  private final AccountManager accountManager;
  private final AccountStore accountStore;
  private final ApiService apiService;
  private final Scheduler mainThread;

  private final BehaviorSubject<String> visitorIds = BehaviorSubject.create();
  @Nullable private Disposable session;

  @Inject
  public VisitorManager(
      AccountManager accountManager,
      AccountStore accountStore,
      ApiService apiService,
      @Named("mainThread") Scheduler mainThread) {
    this.accountManager = accountManager;
    this.accountStore = accountStore;
    this.apiService = apiService;
    this.mainThread = mainThread;
  }

  /** The effective account's visitor id once the session has seen it; null before. */
  @Nullable
  public String getLatestVisitorId() {
    return visitorIds.getValue();
  }

  /** The effective account's visitor id as the session sees it: the latest first, then each change. */
  public Observable<String> visitorIds() {
    return visitorIds;
  }

  public void startSession() {
    pauseSession();
    session = accountManager.effectiveAccount()
        .map(account -> visitorIdOf(account.getId()))
        .distinctUntilChanged()
        .observeOn(mainThread)
        .doOnNext(visitorIds::onNext)
        // A failed post leaves the id in use; it is sent again with the next account change.
        .switchMap(visitorId -> apiService.session.postVisitorId(visitorId).onErrorResumeWith(Observable.empty()))
        .subscribe(ignored -> { }, error -> { });
  }

  public void pauseSession() {
    if (session != null) {
      session.dispose();
      session = null;
    }
  }

  private String visitorIdOf(Account.AccountId accountId) {
    RoomAccount account = accountStore.getOrCreateAccount(accountId);
    if (account.getVisitorId() != null) {
      return account.getVisitorId();
    }
    String visitorId = UUID.randomUUID().toString();
    accountStore.getOrCreateAccount(accountId, a -> a.updateVisitorId(visitorId));
    return visitorId;
  }
}
