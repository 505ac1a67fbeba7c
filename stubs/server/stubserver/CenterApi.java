// Stand-in for the dealer's back-end: the endpoints of my centre, the wallet and the account screens. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

public final class CenterApi {

    private CenterApi() {
    }
}
