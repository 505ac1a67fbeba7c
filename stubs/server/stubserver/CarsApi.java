// Stand-in for the dealer's back-end: the endpoints of the car stock lists, pricing, the car detail and its actions. Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

public final class CarsApi {

    private CarsApi() {
    }
}
