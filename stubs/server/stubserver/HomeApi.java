// Stand-in for the dealer's back-end: the endpoints of the home page, web pages, scanning and notices. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

public final class HomeApi {

    private HomeApi() {
    }
}
