/*
 * Applies a configuration reply by copying two string fields into the static fields D and E of
 * com.mintegral.msdk.base.common.a_2. Each new value is also passed to a.a().a(key, value) under
 * its own key. A null reply or an error message is only logged, leaving both values as they were.
 */
package com.mintegral.msdk.cache;

import android.text.TextUtils;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.a.a.a;
import com.mintegral.msdk.base.common.net.handler.b;
import com.mintegral.msdk.base.utils.g;
import com.tapdaq.sdk.common.TMAdType;
import com.tapdaq.sdk.debug.TMServiceAdapter;
import com.tapdaq.sdk.helpers.TDList;
import com.tapdaq.sdk.layout.ServiceItemLayout;
import com.tapdaq.sdk.model.analytics.stats.TMStatsDataBase;
import com.tapdaq.sdk.model.base.TDBaseRequest;

import org.json.JSONObject;

final class ConfigUpdateCallback extends b {

    final c owner;

    ConfigUpdateCallback(c owner) {

        super();

        this.owner = owner;

    }

    @Override
    public final void a(JSONObject object) {
        try {
            if (object != null) {
                String host = object.optString(TMServiceAdapter.xYaXVA);
                if (!TextUtils.isEmpty(host)) {
                    // A value is written only when it is non-empty and differs from the current
                    // one. Identical replies cause no writes, and an empty field never clears the
                    // current value.
                    if (!TextUtils.equals(com.mintegral.msdk.base.common.a_2.D, host)) {
                        com.mintegral.msdk.base.common.a_2.D = host;
                        a.a().a(TMAdType.eqMMwIMeI, com.mintegral.msdk.base.common.a_2.D);
                    }
                }
                String hc = object.optString(TDList.cLMvThMErJmFSb);
                if (!TextUtils.isEmpty(hc)) {
                    if (!TextUtils.equals(com.mintegral.msdk.base.common.a_2.E, hc)) {
                        com.mintegral.msdk.base.common.a_2.E = hc;
                        a.a().a(TDBaseRequest.etB, com.mintegral.msdk.base.common.a_2.E);
                    }
                }
            } else {
                g.d(c.a(), ServiceItemLayout.VPOpmbNIecQ);
            }
        } catch (Exception e) {
            if (MIntegralConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void a(String errorMsg) {
        g.d(c.a(), TMStatsDataBase.xtXKZkHKsZnyIu + errorMsg);
    }
}
