/*
 * Turns an incoming Android Uri into a typed deeplink object, and that object into the
 * NavigationRequest the app should perform. The static parse method switches on the URI host and
 * hands off to a nested subclass's own parse method. That method checks path segments and query
 * parameters and returns null when the shape does not match, so any unrecognised link ends up as
 * null for the caller. Each subclass keeps the values it extracted and builds its request only
 * when getNavigationRequest is called. Callers that need asynchronous resolution use
 * getNavigationRequestObservable, which Lookbook overrides.
 */
package com.solletix.core.library.deeplinks;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.CallSuper;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.solletix.core.library.catalog.CatalogBrowseSpec;
import com.solletix.core.library.checkout.CheckoutCompletionReason;
import com.solletix.core.library.datasources.SingleDetailedProductDatasource;
import com.solletix.core.library.productselections.CategoryProductSelection;
import com.solletix.core.library.util.F;
import com.solletix.core.models.catalog.products.filters.FilterList;
import com.solletix.core.viewmodels.ContentExtensionViewModel;
import com.solletix.core.viewmodels.cart.CartNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountMainDeeplinkNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ActivateAccountFromDeeplinkRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.BrandStoryNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CheckoutCompletionNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CreateAccountDeeplinkNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.DeveloperCrashNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.FavoritesNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.HandleAuthResultRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.HomewallPreviewDeeplinkNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbooksRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.OrderHistoryDeeplinkNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SettingsNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorSlideOverNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.WebComponentNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

@SuppressWarnings("WeakerAccess")
public abstract class DeeplinkUri {

    private static final String TOKEN_TYPE_AUTH = "auth";

    private static final String TOKEN_TYPE_ACCOUNT = "account";
    private static final String TOKEN_ACCOUNT_CREATION = "create";
    private static final String TOKEN_ACCOUNT_ACTIVATE = "activate";
    private static final String TOKEN_ACCOUNT_ORDERS = "orders";


    private static final String TOKEN_TYPE_LOYALTY = "loyalty";
    private static final String TOKEN_LOYALTY_VOUCHERS = "vouchers";

    private static final String TOKEN_TYPE_LOOKBOOKS = "lookbooks";

    private static final String TOKEN_TYPE_HOME = "home";

    private static final String TOKEN_TYPE_FAVORITES = "favorites";

    private static final String TOKEN_TYPE_CART = "cart";

    private static final String TOKEN_TYPE_CATEGORIES = "categories";
    private static final String TOKEN_TYPE_PRODUCTS = "products";
    private static final String TOKEN_TYPE_SEARCH = "search";

    private static final String TOKEN_TYPE_HOMEWALLS = "homewalls";

    private static final String TOKEN_TYPE_STORES = "storelocator";

    /**
     * Although it lacks the TYPE prefix, this is matched as a host in parse, as is TOKEN_STORIES
     * below.
     */
    private static final String TOKEN_PRODUCT_LIST ="productlist";

    private static final String TOKEN_TYPE_DEVELOPMENT = "dev";

    private static final String TOKEN_DEVELOPMENT_CRASH_TEST = "crash";

    private static final String TOKEN_TYPE_CHECKOUT = "checkout";
    /**
     * Checkout links must have exactly two path segments: this token, then one of the three reason
     * tokens below.
     */
    private static final String TOKEN_CHECKOUT_COMPLETION = "completion";
    private static final String TOKEN_CHECKOUT_REASON_SUCCEEDED = "success";
    private static final String TOKEN_CHECKOUT_REASON_FAILED = "failure";
    private static final String TOKEN_CHECKOUT_REASON_CANCELLED = "cancelled";

    private static final String TOKEN_TYPE_SETTINGS = "settings";

    private static final String TOKEN_TYPE_CONTENT_EXTENSION = "contentextension";

    private static final String TOKEN_STORIES = "stories";

    /**
     * Applies a default decoder and delegates to the two-argument overload. The decoder converts
     * the decoded bytes to a String with the platform default charset. On malformed base64 it
     * prints the input and returns null instead of throwing, so ContentExtension.parse rejects the
     * link.
     */
    @Nullable
    public static DeeplinkUri parse(Uri uri) {
        return parse(uri, input-> {
            try {
                return new String(Base64.decode(input, Base64.NO_WRAP));
            } catch (IllegalArgumentException e) {
                System.err.print("bad base64: "+ input);
                return null;
            }
        });
    }

    /**
     * Parses a URI into a deeplink, using the given decoder for base64 contents.
     * @param uri The URI that has to be parsed into a deeplink
     * @param base64Decoder The decoder that is needed to decode base64 contents
     * @return A non null DeeplinkUri or null if the uri is not a deeplink
     */
    @Nullable
    public static DeeplinkUri parse(Uri uri, Function<String, String> base64Decoder) {
        // A null Uri, or one without a host such as an opaque URI, is never a deeplink and falls
        // through to return null.
        if ((uri != null) && (uri.getHost() != null)) {
            String host = uri.getHost();
            // A String switch uses equals, so host matching is case-sensitive: "Cart" does not
            // match "cart" and yields null.
            switch (host) {
                case TOKEN_TYPE_LOOKBOOKS:
                    return Lookbook.parse(uri);

                case TOKEN_TYPE_CART:
                    return Cart.parse();

                case TOKEN_TYPE_HOME:
                    return Home.parse();

                case TOKEN_TYPE_FAVORITES:
                    return Favorites.parse();

                case TOKEN_TYPE_CATEGORIES:
                    return parseCategory(uri);

                case TOKEN_TYPE_PRODUCTS:
                    return Product.parse(uri, 0);

                case TOKEN_TYPE_HOMEWALLS:
                    return Homewall.parse(uri);

                case TOKEN_TYPE_SEARCH:
                    return Search.parse(uri);

                case TOKEN_TYPE_ACCOUNT:
                    return Account.parse(uri);

                case TOKEN_TYPE_AUTH:
                    return Auth.parse(uri);

                case TOKEN_TYPE_STORES:
                    return Stores.parse();

                case TOKEN_TYPE_DEVELOPMENT:
                    return Development.parse(uri);

                case TOKEN_TYPE_CHECKOUT:
                    return CheckoutCompletion.parse(uri);

                case TOKEN_PRODUCT_LIST:
                    return ProductList.parse(uri);

                case TOKEN_TYPE_LOYALTY:
                    return Loyalty.parse(uri);

                case TOKEN_TYPE_SETTINGS:
                    return Settings.parse();
                case TOKEN_TYPE_CONTENT_EXTENSION:
                    // This is the only branch that uses base64Decoder. Supplying a custom decoder
                    // lets callers avoid the android.util.Base64 dependency.
                    return ContentExtension.parse(uri, base64Decoder);
                case TOKEN_STORIES:
                    return Stories.parse(uri);
            }
        }
        return null;
    }

    @Nullable
    private static DeeplinkUri parseCategory(Uri uri) {
        // The product-in-category form is tried first because such a URI would also pass
        // Category.parse, which needs only one segment. Reversing the order would make
        // "categories/42/products/99" open category 42 instead of product 99.
        DeeplinkUri.ProductInCategory productInCategory = ProductInCategory.parse(uri);
        if (productInCategory != null) {
            return productInCategory;
        } else {
            return DeeplinkUri.Category.parse(uri);
        }
    }

    /**
     * By default the synchronous request is wrapped in a one-item Observable. Subclasses that must
     * resolve their target asynchronously override this method.
     */
    public Observable<NavigationRequest> getNavigationRequestObservable() {
        return Observable.just(getNavigationRequest());
    }

    @NonNull
    public abstract NavigationRequest getNavigationRequest();

    public static class CheckoutCompletion extends DeeplinkUri {

        public final CheckoutCompletionReason.Type reasonType;

        public CheckoutCompletion(CheckoutCompletionReason.Type reasonType) {
            this.reasonType = reasonType;
        }


        public static CheckoutCompletion parse(Uri uri) {
            if ((uri.getPathSegments().size() == 2) && (uri.getPathSegments().get(0).equals(TOKEN_CHECKOUT_COMPLETION))) {
                String reason = uri.getPathSegments().get(1);

                CheckoutCompletionReason.Type reasonType = null;
                switch(reason) {
                    case TOKEN_CHECKOUT_REASON_SUCCEEDED:
                        reasonType = CheckoutCompletionReason.Type.PAYMENT_SUCCEEDED;
                        break;
                    case TOKEN_CHECKOUT_REASON_FAILED:
                        reasonType = CheckoutCompletionReason.Type.FAILED;
                        break;
                    case TOKEN_CHECKOUT_REASON_CANCELLED:
                        reasonType = CheckoutCompletionReason.Type.CANCELLED;
                        break;
                }

                if (reasonType != null) {
                    return new CheckoutCompletion(reasonType);
                }
            }
            return null;
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return new CheckoutCompletionNavigationRequest(new CheckoutCompletionReason(reasonType, null) , null);
        }
    }

    public static class Stores extends DeeplinkUri {

        public static Stores parse() {
            return new Stores();
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return new StoreLocatorSlideOverNavigationRequest();
        }
    }

    public static class Cart extends DeeplinkUri {

        public static Cart parse() {
            return new Cart();
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            // A shared singleton request is returned instead of a new object on each call.
            return CartNavigationRequest.INSTANCE;
        }
    }

    public static class Lookbook extends DeeplinkUri {
        public static final int ROOT_ID = -1;
        /** Optional */
        final int id;

        public Lookbook(int id) {
            this.id = id;
        }

        @SuppressWarnings("SameParameterValue")
        @Nullable
        public static Lookbook parse(Uri uri) {
            final int size = uri.getPathSegments().size();
            // Zero segments give the overview and one numeric segment gives that lookbook. A
            // non-numeric segment such as "abc" makes parseInt throw and returns null, and two or
            // more segments also return null.
            switch (size) {
                case 0:
                    return new Lookbook(ROOT_ID);
                case 1:
                    String idString = uri.getPathSegments().get(0);
                    try {
                        int idInt = Integer.parseInt(idString);
                        return new Lookbook(idInt);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                default:
                    return null;
            }
        }

        /**
         * Due to the asynchronous query of the {@link LookbookNavigationRequestDelegate#lookbookNavigationRequest()}
         * the Deeplink needs to return an Observable.
         */
        public Observable<NavigationRequest> getNavigationRequestObservable() {
            // The root id short-circuits to the overview singleton without creating a delegate.
            if (id == ROOT_ID) {
                return Observable.just(LookbooksRequest.Companion.getINSTANCE());
            }
            // A new delegate is created on every call, and the returned Observable comes from it,
            // so each subscription path resolves the lookbook for this id.
            LookbookNavigationRequestDelegate delegate = new LookbookNavigationRequestDelegate(id);
            return delegate.lookbookNavigationRequest();
        }

        /**
         * this should never be called - use {@link #getNavigationRequestObservable()} instead
         * @return The lookbooks overview request
         */
        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return LookbooksRequest.Companion.getINSTANCE();
        }
    }

    public static class Development extends DeeplinkUri {

        public static Development parse(Uri uri) {
            if ((uri.getPathSegments().size() == 1) && (uri.getPathSegments().get(0).equals(TOKEN_DEVELOPMENT_CRASH_TEST))) {
                return new Development();
            }
            return null;
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return new DeveloperCrashNavigationRequest();
        }
    }

    public static class Product extends DeeplinkUri {
        public final String productId;

        public Product(String productId) {
            this.productId = productId;
        }

        /**
         * positionInSegments selects which segment is the product id. The products host uses 0 and
         * ProductInCategory uses 2. The id is taken as-is without validation, and there is a null
         * result only when the list is too short.
         */
        @Nullable
        public static Product parse(Uri uri, int positionInSegments) {
            if (uri.getPathSegments().size() > positionInSegments) {
                String productId = uri.getPathSegments().get(positionInSegments);
                return new Product(productId);
            }
            return null;
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return new ProductDetailNavigationRequest(new SingleDetailedProductDatasource.Spec(productId), 0);
        }

        @CallSuper
        @Override
        public boolean equals(Object o) {
            // Equality and hashCode depend only on productId and exact class, so two links to the
            // same product compare equal.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Product product = (Product) o;
            return Objects.equals(productId, product.productId);
        }

        @CallSuper
        @Override
        public int hashCode() {
            return Objects.hash(productId);
        }
    }

    public static class ProductList extends DeeplinkUri {
        public final String title;
        public final CategoryProductSelection productSelection;

        public ProductList(String title, CategoryProductSelection productSelection) {
            this.title = title;
            this.productSelection = productSelection;
        }
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Nullable
        public static ProductList parse(Uri uri) {
            // With unregistered parameters allowed and a value sanitizer that accepts every
            // character except NUL, every query parameter is kept instead of being dropped for not
            // being registered.
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
            sanitizer.setAllowUnregisteredParamaters(true);
            sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
            // Without a query string nothing is parsed, so the list handed to the parser is empty
            // and no category or title can be found.
            if (uri.getQuery() != null) {
                sanitizer.parseQuery(uri.getQuery());
            }
            List<Pair<String, String>> queries = F.reduce(
                    sanitizer.getParameterList(),
                    new ArrayList<>(),
                    (array, element) -> {
                        // Each sanitized parameter's name and value is appended as a Pair, and the
                        // same list is returned as the accumulator for the next element.
                        array.add(new Pair<>(element.mParameter, element.mValue));
                        return array;
                    }
            );

            QueryParameterParser parser = new QueryParameterParser();
            QueryParameter query = parser.parse(queries);
            FilterList filterList = QueryParameterKt.getFilterList(query);
            CategoryProductSelection categoryProductSelection;
            // A category parameter narrows the selection to that category; without one the root
            // selection is used, and the same filters apply either way. For
            // "?category=shoes&title=Sale" this gives CategoryProductSelection("shoes", null,
            // filters) with title "Sale".
            String categoryId = query.get("category").getStringValue();
            if (categoryId != null) {
                categoryProductSelection = new CategoryProductSelection(categoryId, null, filterList);

            } else {
                categoryProductSelection = CategoryProductSelection.rootCategorySelection(null, filterList);
            }
            // The title is stored exactly as read, including null when the parameter is absent,
            // and passed into the browse spec.
            String title=query.get("title").getStringValue();
            return new ProductList(
                    title,
                    categoryProductSelection

            );
        }

        @NonNull@Override
        public NavigationRequest getNavigationRequest() {
            return new CatalogBrowseNavigationRequest(new CatalogBrowseSpec.ProductSelectionSpec(title,productSelection));
        }
    }


    public static class ProductInCategory extends DeeplinkUri {
        public final Category categoryUri;
        public final Product productUri;

        public ProductInCategory(Category categoryUri, Product productUri) {
            this.categoryUri = categoryUri;
            this.productUri = productUri;
        }

        @Nullable
        public static ProductInCategory parse(Uri uri) {
            if (uri.getPathSegments().size() < 3) {
                return null;
            }
            String shouldBeProductToken = uri.getPathSegments().get(1);
            if (!shouldBeProductToken.equals(TOKEN_TYPE_PRODUCTS)) {
                return null;
            }
            // Category.parse reads segment 0 and the query again, so any filters in the link are
            // kept on categoryUri even though navigation uses only the product.
            Category categoryUri = Category.parse(uri);
            final Product productUri = Product.parse(uri, 2);
            return (categoryUri != null && productUri != null) ? new ProductInCategory(categoryUri, productUri) : null;
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            // Only the product detail screen is opened; the category part of the link does not
            // affect the request.
            return this.productUri.getNavigationRequest();
        }
    }

    public static class Category extends DeeplinkUri {
        public final String categoryId;
        public final FilterList filterList;

        public Category(String categoryId, FilterList filterList) {
            this.categoryId = categoryId;
            this.filterList = filterList;
        }

        @Nullable
        public static Category parse(Uri uri) {
            if (uri.getPathSegments().size() < 1) {
                return null;
            }
            // filterList stays null when there is no query string, and that null is passed on to
            // CatalogBrowseNavigationRequest.
            FilterList filterList = null;
            if (uri.getQuery() != null) {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
                sanitizer.setAllowUnregisteredParamaters(true);
                sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
                sanitizer.parseQuery(uri.getQuery());
                List<Pair<String, String>> queries = F.reduce(
                        sanitizer.getParameterList(),
                        new ArrayList<>(),
                        (array, element) -> {
                            array.add(new Pair<>(element.mParameter, element.mValue));
                            return array;
                        }
                );

                QueryParameterParser parser = new QueryParameterParser();
                QueryParameter query = parser.parse(queries);
                filterList = QueryParameterKt.getFilterList(query);
            }
            return new Category(uri.getPathSegments().get(0), filterList);
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return new CatalogBrowseNavigationRequest(categoryId, filterList);
        }
    }

    public static class Account extends DeeplinkUri {

        @Nullable
        public static Account parse(Uri uri) {
            // An empty path gives AccountMain at the end of the method; an unrecognised first
            // segment returns null.
            if (uri.getPathSegments().size() >= 1) {
                switch (uri.getPathSegments().get(0)) {
                    case TOKEN_ACCOUNT_CREATION:
                        return new AccountCreation(CreateAccountDeeplinkNavigationRequest.INSTANCE);
                    case TOKEN_ACCOUNT_ORDERS:
                        String id = null;
                        if (uri.getPathSegments().size() >= 2) {
                            id = uri.getPathSegments().get(1);
                        }
                        return new Account(new OrderHistoryDeeplinkNavigationRequest(id));
                    case TOKEN_ACCOUNT_ACTIVATE:
                        // The "handle" parameter is used as the email. Both it and "token" must be
                        // present, otherwise the activation link is rejected with null.
                        String email = uri.getQueryParameter("handle");
                        String token = uri.getQueryParameter("token");
                        return (email != null && token != null) ? new Account(new ActivateAccountFromDeeplinkRequest(email, token)) : null;
                    default:
                        return null;
                }
            }
            return new AccountMain(AccountMainDeeplinkNavigationRequest.INSTANCE);
        }

        public static Account webComponentDeeplink(String url, Uri uri) {
            return new Account(new WebComponentNavigationRequest(url));
        }

        /**
         * Account variants build their request at parse time and hand back the same instance from
         * getNavigationRequest, unlike most siblings, which create it on demand.
         */
        private final NavigationRequest request;

        public Account(NavigationRequest request) {
            this.request = request;
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return request;
        }

        @CallSuper
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Because exact classes are compared, an AccountMain and a plain Account holding equal
            // requests are not equal.
            if (o == null || getClass() != o.getClass()) return false;

            Account account = (Account) o;

            return request != null ? request.equals(account.request) : account.request == null;
        }

        @CallSuper
        @Override
        public int hashCode() {
            int result = request != null ? request.hashCode() : 0;
            return result;
        }

        public static Uri uri() {
            return Uri.parse("hs://" + TOKEN_TYPE_ACCOUNT);
        }
    }

    public static class AccountMain extends Account {
        public AccountMain(NavigationRequest request) {
            super(request);
        }
    }

    public static class AccountCreation extends Account {
        public AccountCreation(NavigationRequest request) {
            super(request);
        }
    }

    public abstract static class Auth extends DeeplinkUri {

        @Nullable
        public static Auth parse(Uri uri) {
            String code = uri.getQueryParameter("code");
            String error = uri.getQueryParameter("error");
            // When both parameters are present the error wins: "?code=a&error=b" gives Error("b").
            // With neither parameter the link is rejected.
            if (error != null || code != null) {
                return (error != null) ? new Error(error) : new Success(code);
            } else return null;
        }

        /**
         * Success and Error are package-private, so code outside the package sees the result only
         * through the Auth type and its navigation request.
         */
        static class Success extends Auth {
            public final String code;

            Success(String code) {
                this.code = code;
            }

            @NonNull
            @Override
            public NavigationRequest getNavigationRequest() {
                return new HandleAuthResultRequest.SuccessAuthResult(code);
            }

            @CallSuper
            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if ((o == null) || (getClass() != o.getClass()))
                    return false;
                Success success = (Success) o;
                return (code != null) ?
                        code.equals(success.code) :
                        (success.code == null);
            }

            @CallSuper
            @Override
            public int hashCode() {
                return (code != null) ? code.hashCode() : 0;
            }
        }

        static class Error extends Auth {
            public final String error;

            Error(String error) {
                this.error = error;
            }

            @NonNull
            @Override
            public NavigationRequest getNavigationRequest() {
                return new HandleAuthResultRequest.ErrorAuthResult(error);
            }

            @CallSuper
            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if ((o == null) || (getClass() != o.getClass()))
                    return false;
                Error error1 = (Error) o;
                return (error != null) ?
                        error.equals(error1.error) :
                        (error1.error == null);
            }

            @CallSuper
            @Override
            public int hashCode() {
                return (error != null) ? error.hashCode() : 0;
            }
        }
    }

    public static class Loyalty extends Account {
        public Loyalty(Account account) {
            // Copies the request out of the given Account; the private field is readable because
            // both classes are nested in the same outer class.
            super(account.request);
        }

        @Nullable
        public static Loyalty parse(Uri uri) {
            List<String> segments = uri.getPathSegments();
            return (segments.size() > 0 && Objects.equals(segments.get(0), TOKEN_LOYALTY_VOUCHERS)) ? new Loyalty(webComponentDeeplink("vouchers", uri)) : null;
        }
    }

    public static class Home extends DeeplinkUri {

        public static Home parse() {
            return new Home();
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return HomeRequest.INSTANCE;
        }
    }

    public static class Favorites extends DeeplinkUri {

        public static Favorites parse() {
            return new Favorites();
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return FavoritesNavigationRequest.Companion.getINSTANCE_WITHOUT_BACK_BUTTON_INFO();
        }
    }

    public static class Homewall extends DeeplinkUri {
        public final String homewallId;

        public Homewall(String homewallId) {
            this.homewallId = homewallId;
        }

        @Nullable
        public static Homewall parse(Uri uri) {
            if (uri.getPathSegments().size() >= 1) {
                return new Homewall(uri.getPathSegments().get(0));
            }
            return null;
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return new HomewallPreviewDeeplinkNavigationRequest(homewallId);
        }
    }

    public static class Search extends DeeplinkUri {
        public final String query;

        public Search(String query) {
            this.query = query;
        }

        @NonNull
        public static Search parse(Uri uri) {
            if (uri.getPathSegments().size() >= 1) {
                return new Search(uri.getPathSegments().get(0));
            }
            return new Search(null);
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            if (query == null) {
                return SearchNavigationRequest.Companion.getINSTANCE_OPEN_EMPTY();
            }
            return new SearchNavigationRequest(query);
        }

        @CallSuper
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Search search = (Search) o;
            return Objects.equals(query, search.query);
        }

        @CallSuper
        @Override
        public int hashCode() {
            return Objects.hash(query);
        }
    }

    public static class Settings extends DeeplinkUri {
        public static Settings parse() {
            return new Settings();
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return SettingsNavigationRequest.Companion.getINSTANCE();
        }

        public static Uri uri() {
            return Uri.parse("hs://"+TOKEN_TYPE_SETTINGS);
        }
    }

    public static class ContentExtension extends DeeplinkUri {
        /**
         * The IntDef has source retention, so it limits type to TYPE_DATA or TYPE_URL only for
         * lint checks, not at runtime.
         */
        @IntDef({TYPE_DATA,TYPE_URL})
        @Retention(RetentionPolicy.SOURCE)
        @interface Type{}

        static final int TYPE_DATA = 0;
        public static final int TYPE_URL = 1;
        String title;
        @Type
        int type;
        String content;

        public ContentExtension(String title, int type, String content) {
            this.title=title;
            this.type = type;
            this.content = content;
        }

        public static ContentExtension parse(Uri uri, Function<String, String> decoder){
            // Both parameters are required. The "url" parameter carries base64 text that the
            // decoder turns into the actual content.
            String title=uri.getQueryParameter("title");
            String base64contents=uri.getQueryParameter("url");
            if(title==null || base64contents==null){
                return null;
            }
            String decoded=null;
            // The decoder may throw, since Function.apply declares Throwable, or it may return
            // null, as the default decoder does on bad input. Both cases leave decoded null and
            // reject the link.
            try {
                 decoded=decoder.apply(base64contents);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if(decoded==null){
                return null;
            }
            // Parsing always produces TYPE_URL; TYPE_DATA can only be reached through the
            // constructor.
            return new ContentExtension(title, TYPE_URL, decoded);
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            ContentExtensionViewModel.Configuration configuration=ContentExtensionViewModel.Configuration.CONTENT_EXTENSION;
            if(type==TYPE_URL){
                return ContentExtensionRequest.Companion.createForUrl(title,content, configuration, 1L);
            }
            return ContentExtensionRequest.Companion.createForData(title, content, configuration);
        }

        @Override
        public boolean equals(Object o) {
            // Equality compares type, title and content, and hashCode combines the same three
            // fields with the usual multiplier of 31, keeping the two consistent.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ContentExtension that = (ContentExtension) o;

            if (type != that.type) return false;
            if (!title.equals(that.title)) return false;
            return content.equals(that.content);
        }

        @Override
        public int hashCode() {
            int result = title.hashCode();
            result = 31 * result + type;
            result = 31 * result + content.hashCode();
            return result;
        }

        public String getContent() {
            return content;
        }

        @Type
        public int getType() {
            return type;
        }
    }

    public static class Stories extends DeeplinkUri {
        private String storyId;

        public Stories(String storyId) {
            this.storyId = storyId;
        }

        public static Stories parse(Uri uri) {
            if (uri.getPathSegments().size() == 1) {
                return new Stories(uri.getPathSegments().get(0));
            }
            return null;
        }

        @NonNull
        @Override
        public NavigationRequest getNavigationRequest() {
            return new BrandStoryNavigationRequest(storyId, null);
        }
    }
}
