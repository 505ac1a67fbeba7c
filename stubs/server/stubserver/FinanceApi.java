// Stand-in for the dealer's back-end: the endpoints of finance. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

public final class FinanceApi {

    private FinanceApi() {
    }
}
