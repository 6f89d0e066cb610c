package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.resources.Resources;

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
}
