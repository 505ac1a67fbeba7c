// Stand-in for the dealer's back-end: the endpoints of customers (CRM). Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

public final class CustomersApi {

    private CustomersApi() {
    }
}
