package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.contentpages.ContentPage;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.ContentExtensionViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The list of the storefront's content pages (help, legal, about...) shown in the account area and
 * its table of contents. The pages come from the content pages controller.
 */
public class ContentPagesListViewModel {

    private final ContentPagesApiController contentPagesApiController;
    private final AccountManager accountManager;
    private final Resources resources;

    public ContentPagesListViewModel(ContentPagesApiController contentPagesApiController, AccountManager accountManager, Resources resources) {
        this.contentPagesApiController = contentPagesApiController;
        this.accountManager = accountManager;
        this.resources = resources;
    }

    public ContentPagesApiController getContentPagesApiController() {
        return contentPagesApiController;
    }

    public Observable<List<ContentPage>> getContentPages() {
        return contentPagesApiController.getContentPages();
    }

    /** Opens the page as a content extension. */
    public NavigationRequest requestFor(ContentPage page) {
        return ContentExtensionRequest.createForUrl(page.getTitle(), page.getUrl(), ContentExtensionViewModel.Configuration.CONTENT_EXTENSION, 1L);
    }
}
