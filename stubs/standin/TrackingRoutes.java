/*
 * Stand-in for the ad network's tracking endpoints, routes of the AdServer stand-in: the report
 * address the SDK posts to (CommonConstants.REPORT_URL), the impression, notice and video tracking
 * URLs a campaign carries (each answers 200 and is recorded), and a click URL that redirects to a
 * landing page, as an ad's click URL does.
 */
package standin;

import com.mintegral.msdk.base.common.CommonConstants;

public final class TrackingRoutes {
    public static final String IMPRESSION = "/track/impression";
    public static final String NOTICE = "/track/notice";
    public static final String VIDEO = "/track/video";
    public static final String CLICK = "/track/click";
    public static final String LANDING = "/track/landing";

    private TrackingRoutes() {
    }

    public static AdServer install(final AdServer server) {
        AdServer.Handler ok = new AdServer.Handler() {
            @Override
            public AdServer.Reply handle(AdServer.Request request) {
                return new AdServer.Reply(200, null, null);
            }
        };
        server.route(AdServer.pathOf(CommonConstants.REPORT_URL), ok);
        server.route(IMPRESSION, ok);
        server.route(NOTICE, ok);
        server.route(VIDEO, ok);
        server.route(CLICK, new AdServer.Handler() {
            @Override
            public AdServer.Reply handle(AdServer.Request request) {
                return new AdServer.Reply(302, null, null).header("Location", server.baseUrl() + LANDING);
            }
        });
        server.route(LANDING, new AdServer.Handler() {
            @Override
            public AdServer.Reply handle(AdServer.Request request) {
                return new AdServer.Reply(200, "<html></html>".getBytes(), "text/html");
            }
        });
        return server;
    }

    /** The full address of one of these paths on the server. */
    public static String url(AdServer server, String path) {
        return server.baseUrl() + path;
    }
}
