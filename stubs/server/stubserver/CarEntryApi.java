// Stand-in for the dealer's back-end: the endpoints of adding and editing cars. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

public final class CarEntryApi {

    private CarEntryApi() {
    }
}
