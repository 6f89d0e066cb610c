package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.repositories.LookbookRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Finds out which kind of lookbook [lookbookId] is before it can be opened, so the request is
 * only known once the lookbook has loaded.
 */
class LookbookNavigationRequestDelegate(private val lookbookId: Int) {

    @Inject
    lateinit var repository: LookbookRepository

    init {
        SolletixApplication.getComponent().inject(this)
    }

    /**
     * A video lookbook opens as a video; any other type opens as images.
     */
    fun lookbookNavigationRequest(): Observable<NavigationRequest> {
        return repository.getLookbookDetail(lookbookId)
            .take(1)
            .map { detail ->
                if (detail.type == "video") {
                    LookbookVideoNavigationRequest(lookbookId)
                } else {
                    LookbookNavigationRequest(lookbookId)
                }
            }
    }
}
