// Stand-in for the dealer's back-end: the endpoints of marketing: posters, short videos and sales reports. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

public final class MarketingApi {

    private MarketingApi() {
    }
}
