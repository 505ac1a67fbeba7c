// Stand-in for the dealer's back-end: the endpoints of the look-up tools (maintenance records, 4S queries). Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

public final class LookupApi {

    private LookupApi() {
    }
}
