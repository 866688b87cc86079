/*
 * Stand-in for the ad network's server, which is not served: its campaign and video answers, added
 * to AdServer's routes. A campaign request gets one campaign for the unit it names (written with
 * the SDK's own CampaignEx converter), whose video is a small file this stand-in makes and serves.
 * A request that names no unit gets the program's "no campaign" answer (status 0 and a message).
 */
package standin;

import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.entity.CampaignEx;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class CampaignRoutes {

    public static final String VIDEO_PATH = "/video/";

    /** A small MP4 container: an ftyp box and an empty mdat box. */
    public static final byte[] VIDEO = video();

    private CampaignRoutes() {
    }

    public static void register(final AdServer server) {
        server.route(AdServer.pathOf(CommonConstants.CAMPAIGN_URL), new AdServer.Handler() {
            @Override
            public AdServer.Reply handle(AdServer.Request request) throws Exception {
                return campaigns(server, request);
            }
        });
        server.route(VIDEO_PATH, new AdServer.Handler() {
            @Override
            public AdServer.Reply handle(AdServer.Request request) {
                return new AdServer.Reply(200, VIDEO, "video/mp4")
                        .header(CustomTabsClient.athAm, String.valueOf(VIDEO.length));
            }
        });
    }

    private static AdServer.Reply campaigns(AdServer server, AdServer.Request request) throws JSONException {
        String unitId = request.param(androidx.browser.R.fDwLJxyKlt);
        if (unitId == null) {
            JSONObject framed = new JSONObject();
            framed.put(androidx.asynclayoutinflater.R.color.qMEoEEYwyPMqZv, 0);
            framed.put(CustomTabsClient.aMxWkEBrwJDkPwk, "no campaign for unit " + unitId);
            return AdServer.Reply.text(framed.toString());
        }
        String token = request.param(androidx.asynclayoutinflater.R.dimen.RSjwwXPYo);
        CampaignEx campaign = new CampaignEx();
        campaign.setId("campaign-" + unitId);
        campaign.setAppName("Stand-in app");
        campaign.setCampaignUnitId(unitId);
        campaign.setVideoUrlEncode(server.baseUrl() + VIDEO_PATH + unitId + ".mp4");
        campaign.setVideoSize(VIDEO.length);
        campaign.setVideoLength(1);
        campaign.setIsBidCampaign(token != null);
        campaign.setBidToken(token);
        JSONObject data = new JSONObject();
        data.put(androidx.arch.core.R.stringSlot117, CampaignEx.parseCamplistToJson(Collections.singletonList(campaign)));
        return AdServer.Reply.json(data);
    }

    private static byte[] video() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
        box(out, "mdat", new byte[0]);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] payload) {
        int size = 8 + payload.length;
        out.write(size >>> 24);
        out.write(size >>> 16);
        out.write(size >>> 8);
        out.write(size);
        out.write(type.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
        out.write(payload, 0, payload.length);
    }
}
