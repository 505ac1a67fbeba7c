// Stand-in for the dealer's back-end: the endpoints of the dealer alliance, wholesale cars and car-finding leads. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

public final class AllianceApi {

    private AllianceApi() {
    }
}
