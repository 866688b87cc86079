/*
 * Stand-in for the ad network's server, which is not served: its answer to the measurement script
 * request (AdServer.OMID_JS_PATH), added to AdServer's routes. The body is a placeholder script of
 * this project; the measurement library's real script is not restored.
 */
package standin;

public final class OmidRoutes {

    public static final String SCRIPT = "/* stand-in measurement script */";

    private OmidRoutes() {
    }

    public static AdServer install(AdServer server) {
        return server.route(AdServer.OMID_JS_PATH, new AdServer.Handler() {
            @Override
            public AdServer.Reply handle(AdServer.Request request) {
                return AdServer.Reply.text(SCRIPT);
            }
        });
    }
}
