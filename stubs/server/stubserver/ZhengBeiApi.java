// Stand-in for the dealer's back-end: the endpoints of reconditioning (整备). Each public static method
// answers the URL whose last name matches it (see Api).
package stubserver;

public final class ZhengBeiApi {

    private ZhengBeiApi() {
    }
}
