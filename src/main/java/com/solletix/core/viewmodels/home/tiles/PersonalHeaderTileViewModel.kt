package com.solletix.core.viewmodels.home.tiles

import com.solletix.core.R
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.Tile
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.AvatarViewModel
import com.solletix.core.viewmodels.home.HomeWallTileViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * View model of the home wall's personal header: the signed-in member's greeting and avatar, and
 * nothing for a guest.
 */
class PersonalHeaderTileViewModel(
    tileEntry: GridTileEntry,
    private val accountManager: AccountManager,
    val avatarViewModel: AvatarViewModel,
    private val resources: Resources,
    /** Themes the header's view, whose greeting the theme styles. */
    val themingEngine: ThemingEngine,
) : HomeWallTileViewModel(tileEntry) {

    override val viewType: Int
        get() = Tile.VIEW_TYPE_PERSONAL_MESSAGE

    override val contentDescription: String?
        get() = null

    /** The member whom the header greets, on the main thread; empty while the account is a guest. */
    fun member(): Observable<Optional<Account>> =
        accountManager.effectiveAccount().map { if (it.isGuest) Optional.empty() else Optional.of(it) }
            .observeOn(AndroidSchedulers.mainThread())

    fun greeting(member: Account): String = resources.getString(R.string.accounts_main_greeting, member.handle)

    override fun loadingSucceeded(): Observable<Boolean> = Observable.just(true)
}
