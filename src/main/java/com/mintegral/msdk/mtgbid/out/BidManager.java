package com.mintegral.msdk.mtgbid.out;

import android.content.Context;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.ParamsFiller;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.utils.CodecUtils;
import com.mintegral.msdk.mtgbid.common.network.BidParamsRequest;

public class BidManager {

    /**
     * The bid token: the device and app parameters a bid request carries (as the user's consent
     * allows them), encoded.
     */
    public static String getBuyerUid(Context context) {
        RequestParams params = new RequestParams();
        new BidParamsRequest(context).addDefaultParams(CommonConstants.BID_URL, params);
        ParamsFiller.addPrivacyRestrictedParams(params);
        return CodecUtils.encode(params.toJSONObject().toString());
    }
}
