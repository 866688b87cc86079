/*
 * Builds request parameter objects and report text for network calls, and limits one periodic
 * report to once a day. Device fields come from two builders. b(Context, String) packs them into
 * one JSON string. a(Context) puts them as separate keys into a
 * com.mintegral.msdk.base.common.net.h.c object, which the public overloads then extend with the
 * a.d().j() value and a URL-encoded body. Both builders add the same optional extras block, chosen
 * by the Q() and R() flags of the settings object looked up by a.d().j(). Most report methods join
 * prefixed fields with the newLine separator and pass the text to a(Context, String, String); a()
 * and b() share one stored timestamp, so a caller checks a() and then records the send with b().
 */
package com.mintegral.msdk.base.common.e;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.request.callback.b;
import com.mintegral.msdk.base.common.net.Aa;
import com.mintegral.msdk.base.controller.a;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.o;
import com.mintegral.msdk.base.utils.c;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.base.utils.q;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.rover.e;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class c_2 {
    /**
     * Tag passed as the first argument to every g.d and g.a call in this class, including the
     * anonymous callbacks, which reach it as c_2.a_4.
     */
    public static final String a_4 = "c";

    /**
     * Returns the JSON text of deviceParams, or the R.drawable.GcHWUuRb constant when context is
     * null or when anything throws before the final toString. The fallback holds because
     * deviceParamsJsonString is reassigned only after every put has succeeded. The uuid argument
     * is stored as given, and org.json removes the key instead of storing a null value.
     */
    private static String b(Context context, String uuid) {
        String deviceParamsJsonString = R.drawable.GcHWUuRb;
        if (context == null) {
            return deviceParamsJsonString;
        }
        try {
            JSONObject deviceParams = new JSONObject();
            // The first key gets the fixed R.dimen.vpNatRGUQYTpuSX constant, the same value
            // a(Context) puts first under another key. A throw from any getter or put in this
            // sequence jumps to the outer catch and discards the whole object.
            deviceParams.put(AsyncLayoutInflater.KxSDheMWFZsxFH, R.dimen.vpNatRGUQYTpuSX);
            deviceParams.put(Field.TuYDvL, c.g());
            deviceParams.put(androidx.browser.R.attr.bmi, c.s(context));
            deviceParams.put(androidx.arch.core.R.nUqaUyjHEhNF, c.n(context));
            deviceParams.put(androidx.browser.R.drawable.fuRBrFGbrsB, c.m(context));
            deviceParams.put(BrowserActionsIntent.Builder.HrIuM, c.k(context));
            deviceParams.put(BrowserActionsIntent.EplymmsOMCS, c.a());
            deviceParams.put(R.string.cdTGgz, c.c());
            deviceParams.put(androidx.browser.R.color.zcyFIlCpZHaC, c.i());
            deviceParams.put(R.dimen.eGm, c.f(context));
            deviceParams.put(androidx.browser.R.id.bgnE, c.e(context));
            // Orientation is read once and reused, so its own key and the value c.a(context,
            // orientation) on the next put both derive from the same reading.
            int orientation = c.u(context);
            deviceParams.put(androidx.browser.R.layout.tFk, orientation);
            deviceParams.put(R.integer.nCs, c.a(context, orientation));
            deviceParams.put(R.color.mxNjX, c.j(context));
            deviceParams.put(androidx.browser.R.attr.TNcZIZDnNNRnfbj, c.f());
            deviceParams.put(R.layout.eSAdRuEcVMy, c.d());
            // This a.d().j() value is also the key for the settings lookup below, and the public
            // overloads built on a(Context) add it too.
            deviceParams.put(androidx.browser.R.integer.iuXjwdhWA, a.d().j());
            deviceParams.put(androidx.browser.R.fDwLJxyKlt, uuid);
            deviceParams.put(androidx.browser.R.dimen.aRnhBUusARqeA, R.id.gyLukqi);
            deviceParams.put(androidx.browser.R.color.reltlECeTmoabd, c.v(context));
            // c.p(context) and c.q(context) are joined by TaskExecutor.wBbgTxWSz into one string;
            // a(Context) builds the same value under a different key.
            deviceParams.put(androidx.browser.R.string.nTVPglugEAntA, String.valueOf(c.p(context)) + TaskExecutor.wBbgTxWSz + c.q(context));
            // When the lookup yields null, the extras key is left out entirely and the string
            // holds only the device fields above.
            com.mintegral.msdk.c.a_2 adSettings = com.mintegral.msdk.c.b_2.a().b(a.d().j());
            if (adSettings != null) {
                JSONObject extras = new JSONObject();
                try {
                    // Fields under Q() and R() are added only when the flag equals exactly 1; 0 or
                    // any other value skips them. Each getter in this block is called twice, once
                    // for the null or empty test and once for the put.
                    if (adSettings.Q() == 1) {
                        if (c.c(context) != null) {
                            extras.put(R.drawable.NEDHEDKollQg, c.c(context));
                        }
                        if (c.l(context) != null) {
                            extras.put(CustomTabsCallback.csNxjADdMieN, c.l(context));
                        }
                    }
                    if (adSettings.R() == 1 && c.h(context) != null) {
                        extras.put(AsyncLayoutInflater.oCeifcAYJUPUYKd, c.h(context));
                    }
                    // This inner try keeps a failing getter from losing the flag-gated fields
                    // above. Whatever was put before the throw stays in extras and is still
                    // encoded below. String getters are skipped when null or empty.
                    try {
                        if (!TextUtils.isEmpty(c.m())) {
                            extras.put(R.attr.QCUdpPKa, c.m());
                        }
                        if (!TextUtils.isEmpty(c.n())) {
                            extras.put(androidx.browser.R.style.svPOQNXtrROPy, c.n());
                        }
                        if (!TextUtils.isEmpty(c.p())) {
                            extras.put(androidx.browser.R.dimen.XQv, c.p());
                        }
                        if (!TextUtils.isEmpty(c.q())) {
                            extras.put(R.dimen.oZyBNzHCwgv, c.q());
                        }
                        if (!TextUtils.isEmpty(c.r())) {
                            extras.put(BrowserActionsIntent.Builder.fzXrlaIjj, c.r());
                        }
                        if (!TextUtils.isEmpty(c.s())) {
                            extras.put(R.id.aDcOLneMQyKIYh, c.s());
                        }
                        if (!TextUtils.isEmpty(c.t())) {
                            extras.put(R.id.SHbZoHbgLJJwpd, c.t());
                        }
                        if (!TextUtils.isEmpty(c.u())) {
                            extras.put(androidx.browser.R.style.UsDOVauBUW, c.u());
                        }
                        if (!TextUtils.isEmpty(c.v())) {
                            extras.put(TaskExecutor.bmdmBbYuyMBR, c.v());
                        }
                        if (!TextUtils.isEmpty(c.w())) {
                            extras.put(SafeIterableMap.kbfBOAFxC, c.w());
                        }
                        if (!TextUtils.isEmpty(c.x())) {
                            extras.put(BrowserActionsIntent.Builder.xJnDrN, c.x());
                        }
                        if (!TextUtils.isEmpty(c.y())) {
                            extras.put(R.layout.CsXCuyEJBRXPH, c.y());
                        }
                        if (!TextUtils.isEmpty(c.z())) {
                            extras.put(BrowserActionsIntent.ppHa, c.z());
                        }
                        if (!TextUtils.isEmpty(c.A())) {
                            extras.put(R.layout.VkeuMYU, c.A());
                        }
                        if (!TextUtils.isEmpty(c.o())) {
                            extras.put(androidx.browser.R.id.ElUHIEuZpGxLJC, c.o());
                        }
                        if (!TextUtils.isEmpty(c.B())) {
                            extras.put(androidx.browser.R.id.BeRxTZD, c.B());
                        }
                        // A return of -1 from c.C(), c.x(context), c.D(), c.B(context) or
                        // c.z(context) leaves that key out; 0 and any other number are stored.
                        if (c.C() != -1) {
                            extras.put(R.id.gazqZQyMbGKzb, c.C());
                        }
                        if (!TextUtils.isEmpty(c.y(context))) {
                            extras.put(R.attr.bMnYLlFzfVahoI, c.y(context));
                        }
                        if (c.x(context) != -1) {
                            extras.put(R.style.VOI, c.x(context));
                        }
                        if (c.D() != -1) {
                            extras.put(R.style.ZWfdUdwkQSrT, c.D());
                        }
                        if (!TextUtils.isEmpty(c.A(context))) {
                            extras.put(R.attr.SvZS, c.A(context));
                        }
                        if (c.B(context) != -1) {
                            extras.put(androidx.browser.R.style.rsmZqDaCRNJG, c.B(context));
                        }
                        if (!TextUtils.isEmpty(c.C(context))) {
                            extras.put(SafeIterableMap.bnEZYGwLQiH, c.C(context));
                        }
                        if (c.z(context) != -1) {
                            extras.put(R.KLxnXw, c.z(context));
                        }
                        if (!TextUtils.isEmpty(c.E())) {
                            extras.put(CustomTabsIntent.Builder.bfodYgBJxf, c.E());
                        }
                        if (!TextUtils.isEmpty(c.D(context))) {
                            extras.put(R.layout.dILtfKmrdUZXGZ, c.D(context));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }
                    // JSONObject.toString() yields at least "{}", so this test passes even when no
                    // extra was added, and an empty object is still passed to
                    // com.mintegral.msdk.base.utils.a.b.
                    if (!TextUtils.isEmpty(extras.toString())) {
                        String extrasJsonEncode = com.mintegral.msdk.base.utils.a.b(extras.toString());
                        if (!TextUtils.isEmpty(extrasJsonEncode)) {
                            // The result of utils.a.b is URL-encoded with the charset named by
                            // R.id.JNVxwFtQyUETzx before it is stored. a(Context) stores the same
                            // result under the same key without URL encoding.
                            deviceParams.put(R.attr.luscXPEcXvatz, URLEncoder.encode(extrasJsonEncode, R.id.JNVxwFtQyUETzx));
                        }
                    }
                } catch (Exception e2) {
                    // A failure here is caught inside the device try, so the fields already in
                    // deviceParams are still returned.
                    e2.printStackTrace();
                }
            }
            deviceParamsJsonString = deviceParams.toString();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return deviceParamsJsonString;
    }

    /**
     * Builds a JSON object with a fixed first value, the event and the index. Under
     * R.dimen.OTyAEvP it holds a nested object of campaign id and app name, or the
     * R.drawable.GcHWUuRb constant for a null campaign. On an exception it passes a fixed message
     * to g.d and returns whatever was put before the throw, so the result is never null.
     */
    public static String a(Campaign campaign, int index, String event) {
        JSONObject result = new JSONObject();
        try {
            result.put(CustomTabsClient.hqjiUmqjaY, R.CDz);
            result.put(R.style.KSy, event);
            result.put(R.color.pYWYVntmNRSBcpx, index);
            if (campaign != null) {
                JSONObject info = new JSONObject();
                info.put(androidx.browser.R.color.IGCTUipuVsnJ, campaign.getId());
                info.put(BrowserActionItem.xfUM, campaign.getAppName());
                result.put(R.dimen.OTyAEvP, info);
            } else {
                result.put(R.dimen.OTyAEvP, R.drawable.GcHWUuRb);
            }
        } catch (Exception e) {
            g.d(a_4, SafeIterableMap.UyTTFDTcKraebSl);
        }
        return result.toString();
    }

    /**
     * Returns params holding the device JSON from b, the unit id, the body with one added key, and
     * a trailing fixed pair.
     */
    public static com.mintegral.msdk.base.common.net.h.c a(String unitId, String body, Context context, String uuid) {
        // getApplicationContext() is called only on a non-null context; a null is passed on to b,
        // which then returns its constant.
        Context appContext = context != null ? context.getApplicationContext() : context;
        com.mintegral.msdk.base.common.net.h.c requestParams = new com.mintegral.msdk.base.common.net.h.c();
        String deviceParams = b(appContext, uuid);
        requestParams.a(androidx.browser.R.integer.YPS, deviceParams);
        requestParams.a(BrowserActionItem.aiBhhJgSYvyu, unitId);
        try {
            // The body must parse as a JSON object. For example, {"x":1} comes back with "x" plus
            // the CustomTabsIntent.Builder.AuFkTebJ key holding the Aa.a() value. Text that does
            // not parse throws, is caught below and leaves body as given. A null or empty body
            // skips this step and is stored unchanged.
            if (!TextUtils.isEmpty(body)) {
                g.a(a_4, BrowserActionsFallbackMenuView.DRwIpD + body);
                String publisherUserId = Aa.a();
                // Replacing a null with the constant keeps the key in the object, since org.json
                // would drop a key put with null.
                if (publisherUserId == null) {
                    publisherUserId = R.drawable.GcHWUuRb;
                }
                JSONObject bodyObj = new JSONObject(body);
                bodyObj.put(CustomTabsIntent.Builder.AuFkTebJ, publisherUserId);
                body = bodyObj.toString();
                g.a(a_4, SafeIterableMap.EoFHqu + body);
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        requestParams.a(androidx.browser.R.style.tvQRYffo, body);
        // The same trailing pair is added by a(String, Context), a(String, Context, String) and
        // b(String, Context), but not by a(Context, String) or a(Context, o).
        requestParams.a(R.integer.SszoqzrAY, TaskExecutor.AdXchyP);
        return requestParams;
    }

    /**
     * Base params for the public overloads below, in three groups. One group is put only when the
     * check on requestTAG passes, one is put unconditionally, and the extras block needs a
     * non-null settings object. Any Exception in the outer block returns the params built so far;
     * the trace is printed only when MIntegralConstans.DEBUG is true.
     */
    private static com.mintegral.msdk.base.common.net.h.c a(Context context) {
        String requestTAG = BrowserActionsFallbackMenuView.EHvcsNZ;
        com.mintegral.msdk.base.common.net.h.c requestParams = new com.mintegral.msdk.base.common.net.h.c();
        try {
            requestParams.a(R.layout.sjmZpRRywwHZSNu, R.dimen.vpNatRGUQYTpuSX);
            // URLEncoder.encode throws on a null argument. A null from any getter wrapped this way
            // ends the method at the outer catch, keeping only the keys added before it.
            requestParams.a(BrowserActionsFallbackMenuView.SGSJJs, URLEncoder.encode(c.s(context)));
            // The check is evaluated here for the main group and again, with the same requestTAG,
            // for the Play Services field below.
            boolean authorized = com.mintegral.msdk.base.controller.authoritycontroller.a.a().a(requestTAG);
            // sdcard_deviceID only holds the R.drawable.GcHWUuRb constant; appending it to the
            // orientation and other numbers makes the stored values strings.
            String sdcard_deviceID = R.drawable.GcHWUuRb;
            if (authorized) {
                requestParams.a(androidx.browser.R.integer.GaE, Build.VERSION.RELEASE);
                requestParams.a(BrowserActionsIntent.Builder.NiJ, URLEncoder.encode(c.c()));
                requestParams.a(CustomTabsClient.lsoHzPDdytHv, URLEncoder.encode(c.a()));
                requestParams.a(androidx.browser.R.color.zcyFIlCpZHaC, c.i());
                requestParams.a(R.dimen.eGm, c.f(context));
                requestParams.a(androidx.browser.R.id.bgnE, c.e(context));
                int orientation = c.u(context);
                // An orientation of 1 is stored as "1" followed by the constant, while the raw int
                // goes to c.a(context, orientation) for the next key.
                requestParams.a(androidx.browser.R.id.KAapYPUY, String.valueOf(orientation) + sdcard_deviceID);
                requestParams.a(androidx.arch.core.R.xHVIPEKxOMWl, c.a(context, orientation));
                requestParams.a(androidx.browser.R.layout.aStOxVnppFFr, URLEncoder.encode(c.j(context)));
                requestParams.a(Field.avI, URLEncoder.encode(c.f()));
                requestParams.a(R.layout.eSAdRuEcVMy, URLEncoder.encode(c.d()));
                requestParams.a(R.nVgP, URLEncoder.encode(c.v(context)));
            }
            // These three keys are put whether or not the check passed. The first holds the
            // R.id.gyLukqi constant, which b also stores under its own key.
            requestParams.a(BrowserActionItem.FENJSjvbFjPosg, R.id.gyLukqi);
            requestParams.a(androidx.browser.R.bvy, URLEncoder.encode(c.n(context)));
            requestParams.a(SafeIterableMap.StJAHc, URLEncoder.encode(String.valueOf(c.k(context)) + sdcard_deviceID));
            try {
                // Class.forName throws ClassNotFoundException, an Exception, when the named class
                // is absent. A fixed message then goes to g.d and the method carries on with the
                // remaining keys.
                if (com.mintegral.msdk.base.controller.authoritycontroller.a.a().a(requestTAG)) {
                    // only reported when the Play Services class is present
                    Class.forName(TaskExecutor.vhGT);
                    requestParams.a(R.color.WssPrDKepodhyb, GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE + sdcard_deviceID);
                }
            } catch (Exception e) {
                g.d(a_4, androidx.arch.core.R.rHiKxoMA);
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
            // Same joined c.p/c.q value as in b, under a different key.
            requestParams.a(androidx.browser.R.dimen.PBGBeIHnn, String.valueOf(c.p(context)) + TaskExecutor.wBbgTxWSz + c.q(context));
            com.mintegral.msdk.c.a_2 adSettings = com.mintegral.msdk.c.b_2.a().b(a.d().j());
            // Without settings the params return here with no extras key, and every field above is
            // already in place.
            if (adSettings == null) {
                return requestParams;
            }
            JSONObject extras = new JSONObject();
            try {
                // The flag rules, getter order and keys match the extras block in b, so a field
                // added there is added here under the same key.
                if (adSettings.Q() == 1) {
                    if (c.c(context) != null) {
                        extras.put(R.drawable.NEDHEDKollQg, c.c(context));
                    }
                    if (c.l(context) != null) {
                        extras.put(CustomTabsCallback.csNxjADdMieN, c.l(context));
                    }
                }
                if (adSettings.R() == 1 && c.h(context) != null) {
                    extras.put(AsyncLayoutInflater.oCeifcAYJUPUYKd, c.h(context));
                }
                try {
                    if (!TextUtils.isEmpty(c.m())) {
                        extras.put(R.attr.QCUdpPKa, c.m());
                    }
                    if (!TextUtils.isEmpty(c.n())) {
                        extras.put(androidx.browser.R.style.svPOQNXtrROPy, c.n());
                    }
                    if (!TextUtils.isEmpty(c.p())) {
                        extras.put(androidx.browser.R.dimen.XQv, c.p());
                    }
                    if (!TextUtils.isEmpty(c.q())) {
                        extras.put(R.dimen.oZyBNzHCwgv, c.q());
                    }
                    if (!TextUtils.isEmpty(c.r())) {
                        extras.put(BrowserActionsIntent.Builder.fzXrlaIjj, c.r());
                    }
                    if (!TextUtils.isEmpty(c.s())) {
                        extras.put(R.id.aDcOLneMQyKIYh, c.s());
                    }
                    if (!TextUtils.isEmpty(c.t())) {
                        extras.put(R.id.SHbZoHbgLJJwpd, c.t());
                    }
                    if (!TextUtils.isEmpty(c.u())) {
                        extras.put(androidx.browser.R.style.UsDOVauBUW, c.u());
                    }
                    if (!TextUtils.isEmpty(c.v())) {
                        extras.put(TaskExecutor.bmdmBbYuyMBR, c.v());
                    }
                    if (!TextUtils.isEmpty(c.w())) {
                        extras.put(SafeIterableMap.kbfBOAFxC, c.w());
                    }
                    if (!TextUtils.isEmpty(c.x())) {
                        extras.put(BrowserActionsIntent.Builder.xJnDrN, c.x());
                    }
                    if (!TextUtils.isEmpty(c.y())) {
                        extras.put(R.layout.CsXCuyEJBRXPH, c.y());
                    }
                    if (!TextUtils.isEmpty(c.z())) {
                        extras.put(BrowserActionsIntent.ppHa, c.z());
                    }
                    if (!TextUtils.isEmpty(c.A())) {
                        extras.put(R.layout.VkeuMYU, c.A());
                    }
                    if (!TextUtils.isEmpty(c.o())) {
                        extras.put(androidx.browser.R.id.ElUHIEuZpGxLJC, c.o());
                    }
                    if (!TextUtils.isEmpty(c.B())) {
                        extras.put(androidx.browser.R.id.BeRxTZD, c.B());
                    }
                    if (c.C() != -1) {
                        extras.put(R.id.gazqZQyMbGKzb, c.C());
                    }
                    if (!TextUtils.isEmpty(c.y(context))) {
                        extras.put(R.attr.bMnYLlFzfVahoI, c.y(context));
                    }
                    if (c.x(context) != -1) {
                        extras.put(R.style.VOI, c.x(context));
                    }
                    if (c.D() != -1) {
                        extras.put(R.style.ZWfdUdwkQSrT, c.D());
                    }
                    if (!TextUtils.isEmpty(c.A(context))) {
                        extras.put(R.attr.SvZS, c.A(context));
                    }
                    if (c.B(context) != -1) {
                        extras.put(androidx.browser.R.style.rsmZqDaCRNJG, c.B(context));
                    }
                    if (!TextUtils.isEmpty(c.C(context))) {
                        extras.put(SafeIterableMap.bnEZYGwLQiH, c.C(context));
                    }
                    if (c.z(context) != -1) {
                        extras.put(R.KLxnXw, c.z(context));
                    }
                    if (!TextUtils.isEmpty(c.E())) {
                        extras.put(CustomTabsIntent.Builder.bfodYgBJxf, c.E());
                    }
                    if (!TextUtils.isEmpty(c.D(context))) {
                        extras.put(R.layout.dILtfKmrdUZXGZ, c.D(context));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // As in b, this test passes for any JSONObject, including one with no extras.
                if (!TextUtils.isEmpty(extras.toString())) {
                    String extrasJsonEncode = com.mintegral.msdk.base.utils.a.b(extras.toString());
                    if (!TextUtils.isEmpty(extrasJsonEncode)) {
                        // Unlike b, the encoded extras are stored here without URLEncoder.
                        requestParams.a(R.attr.luscXPEcXvatz, extrasJsonEncode);
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } catch (Exception e4) {
            if (MIntegralConstans.DEBUG) {
                e4.printStackTrace();
            }
            return requestParams;
        }
        return requestParams;
    }

    /**
     * Extends the base params with the a.d().j() value and the URL-encoded requestBody.d(). Any
     * Exception is swallowed and the params come back without the body key. Examples are a null
     * requestBody, or a null from d() that makes URLEncoder.encode throw.
     */
    public static com.mintegral.msdk.base.common.net.h.c a(Context context, o requestBody) {
        com.mintegral.msdk.base.common.net.h.c requestParams = null;
        try {
            requestParams = a(context);
            // Concatenating the constant makes the stored value a string whatever type a.d().j()
            // returns.
            requestParams.a(androidx.browser.R.integer.iuXjwdhWA, a.d().j() + R.drawable.GcHWUuRb);
            requestParams.a(R.style.luK, URLEncoder.encode(requestBody.d()));
        } catch (Exception e) {
        }
        return requestParams;
    }

    /**
     * Adds to the base params the a.d().j() value, the body URL-encoded with the
     * R.id.JNVxwFtQyUETzx charset, and the trailing pair. A null or empty body leaves out the body
     * key. An unsupported charset name throws UnsupportedEncodingException, which is printed and
     * also leaves the key out.
     */
    public static com.mintegral.msdk.base.common.net.h.c a(String body, Context context) {
        com.mintegral.msdk.base.common.net.h.c requestParams = a(context);
        String sdcard_deviceID = R.drawable.GcHWUuRb;
        requestParams.a(androidx.browser.R.integer.iuXjwdhWA, String.valueOf(a.d().j()) + sdcard_deviceID);
        if (!TextUtils.isEmpty(body)) {
            try {
                requestParams.a(R.style.luK, URLEncoder.encode(body, R.id.JNVxwFtQyUETzx));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        requestParams.a(R.integer.SszoqzrAY, TaskExecutor.AdXchyP);
        return requestParams;
    }

    /**
     * Same as a(String, Context) except that the trailing SszoqzrAY pair is not added. The two
     * differ only in argument order, so swapping the arguments changes the request.
     */
    public static com.mintegral.msdk.base.common.net.h.c a(Context context, String body) {
        com.mintegral.msdk.base.common.net.h.c requestParams = a(context);
        String sdcard_deviceID = R.drawable.GcHWUuRb;
        requestParams.a(androidx.browser.R.integer.iuXjwdhWA, String.valueOf(a.d().j()) + sdcard_deviceID);
        if (!TextUtils.isEmpty(body)) {
            try {
                requestParams.a(R.style.luK, URLEncoder.encode(body, R.id.JNVxwFtQyUETzx));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return requestParams;
    }

    /**
     * Like a(String, Context) but also puts uuid under the key b uses for it; the private report
     * sender passes the unit id here as uuid.
     */
    public static com.mintegral.msdk.base.common.net.h.c a(String body, Context context, String uuid) {
        com.mintegral.msdk.base.common.net.h.c requestParams = a(context);
        String sdcard_deviceID = R.drawable.GcHWUuRb;
        requestParams.a(androidx.browser.R.integer.iuXjwdhWA, String.valueOf(a.d().j()) + sdcard_deviceID);
        requestParams.a(androidx.browser.R.fDwLJxyKlt, uuid);
        if (!TextUtils.isEmpty(body)) {
            try {
                requestParams.a(R.style.luK, URLEncoder.encode(body, R.id.JNVxwFtQyUETzx));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        requestParams.a(R.integer.SszoqzrAY, TaskExecutor.AdXchyP);
        return requestParams;
    }

    /**
     * Puts the same keys and values in the same order as a(String, Context); a(Context, String,
     * String, boolean) uses this one.
     */
    public static com.mintegral.msdk.base.common.net.h.c b(String body, Context context) {
        com.mintegral.msdk.base.common.net.h.c requestParams = a(context);
        String sdcard_deviceID = R.drawable.GcHWUuRb;
        requestParams.a(androidx.browser.R.integer.iuXjwdhWA, String.valueOf(a.d().j()) + sdcard_deviceID);
        if (!TextUtils.isEmpty(body)) {
            try {
                requestParams.a(R.style.luK, URLEncoder.encode(body, R.id.JNVxwFtQyUETzx));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        requestParams.a(R.integer.SszoqzrAY, TaskExecutor.AdXchyP);
        return requestParams;
    }

    /**
     * Builds the R.attr.GpGQumvbbdaVuc prefix plus url, then for each entry R.xWJylwzcXFcKz, key,
     * CustomTabsClient.RtRebHPNxVWHgw and value, then the R.color.uwF constant. With entries k1=v1
     * and k2=v2, the middle reads separator, k1, joiner, v1, separator, k2, joiner, v2, in the
     * map's iteration order. Nothing is encoded, and a null value appears as the text "null". A
     * null or empty map gives only prefix, url and closing constant.
     */
    public static String a(String url, Map<String, Object> params) {
        StringBuilder uB = new StringBuilder();
        uB.append(R.attr.GpGQumvbbdaVuc + url);
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> field : params.entrySet()) {
                uB.append(String.valueOf(R.xWJylwzcXFcKz) + field.getKey() + CustomTabsClient.RtRebHPNxVWHgw + field.getValue());
            }
        }
        uB.append(R.color.uwF);
        return uB.toString();
    }

    /**
     * Stores under R.style.luK, not URL-encoded, a JSON array meant to hold one object. The object
     * gets the campaign id and rover mark for a non-null campaign, and under R.style.VPZEH an
     * array of a() from each non-null list element. An empty list gives an empty array. If a put
     * throws, the object is never added and the stored text is "[]".
     */
    public static com.mintegral.msdk.base.common.net.h.c a(CampaignEx campaign, List<e> roverMarks) {
        com.mintegral.msdk.base.common.net.h.c params = new com.mintegral.msdk.base.common.net.h.c();
        JSONArray requestJA = new JSONArray();
        JSONObject requestJO = new JSONObject();
        try {
            if (campaign != null) {
                requestJO.put(CustomTabsClient.LuzEXQwDzZsIB, campaign.getId());
                requestJO.put(androidx.browser.R.attr.LwDLx, campaign.getRoverMark());
            }
            // size() is never negative, so this test reduces to a null check on the list.
            if (!(roverMarks == null || roverMarks.size() < 0)) {
                JSONArray allMarks = new JSONArray();
                for (e roverMark : roverMarks) {
                    if (roverMark != null) {
                        allMarks.put(roverMark.a());
                    }
                }
                requestJO.put(androidx.browser.R.style.VPZEH, allMarks);
            }
            requestJA.put(requestJO);
        } catch (Exception ex) {
        }
        params.a(R.style.luK, requestJA.toString());
        return params;
    }

    // true once more than a day has passed since the stored report time
    public static boolean a() {
        // A missing stored value reads as 0L, so the first call ever returns true. With lastTime
        // 1,000,000, a now of 87,400,001 gives 87,400,001 - 86,400,000 = 1,000,001 > 1,000,000, so
        // true; a now of 87,400,000 gives exactly 1,000,000, so false, since the comparison is
        // strict. A throw from q.b or the Long cast leaves toReport false.
        boolean toReport = false;
        try {
            long lastTime = ((Long) q.b(a.d().h(), androidx.browser.R.id.VDsS, 0L)).longValue();
            long now = System.currentTimeMillis();
            if (now - 86400000L > lastTime) {
                toReport = true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return toReport;
    }

    public static void b() {
        try {
            long now = System.currentTimeMillis();
            // Stores the current time under the VDsS key that a() reads, which restarts its
            // 86,400,000 ms window; a throw is printed and swallowed.
            q.a(a.d().h(), androidx.browser.R.id.VDsS, Long.valueOf(now));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Starts with the R.dimen.pfbilVaGEmE constant. The campaign id and request id lines appear
     * only for a non-null campaign, and the c.i() line only when it is non-empty. size ends the
     * text with no trailing separator. Unlike the other report methods, this one hands the text to
     * new b_2(context).b.
     */
    public static void a(Context context, CampaignEx campaign, int result, int size) {
        String newLine = String.valueOf(R.xWJylwzcXFcKz);
        try {
            StringBuffer requestHttpUrl = new StringBuffer();
            requestHttpUrl.append(R.dimen.pfbilVaGEmE);
            if (campaign != null) {
                requestHttpUrl.append(androidx.browser.R.style.SRo + campaign.getId() + newLine);
            }
            com.mintegral.msdk.c.a_2 adSettings = com.mintegral.msdk.c.b_2.a().b(a.d().j());
            // Falls back to b_2.a().b() with no argument when no settings exist for the a.d().j()
            // value. If that is null too, adSettings.h() throws and the Throwable catch drops the
            // whole report.
            if (adSettings == null) {
                adSettings = com.mintegral.msdk.c.b_2.a().b();
            }
            requestHttpUrl.append(androidx.browser.R.pKGXoj + adSettings.h() + newLine);
            String userId = c.i();
            if (!TextUtils.isEmpty(userId)) {
                requestHttpUrl.append(BrowserActionsIntent.LVOZbwhaVzx + userId + newLine);
            }
            requestHttpUrl.append(androidx.browser.R.xeDECTe + result + newLine);
            requestHttpUrl.append(R.drawable.uaaRlB + com.mintegral.msdk.d.b_2.a(context).c() + newLine);
            requestHttpUrl.append(androidx.browser.R.color.MdZgrroelaLlp + com.mintegral.msdk.d.b_2.a(context).a() + newLine);
            if (campaign != null) {
                requestHttpUrl.append(androidx.browser.R.dimen.KMxTejacwfsyeGD + campaign.getRequestIdNotice() + newLine);
            }
            requestHttpUrl.append(BrowserActionsIntent.Builder.pYU + size);
            new b_2(context).b(requestHttpUrl.toString());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Sends only when context is non-null and both resultCode and unitId are non-empty. The flag
     * is written as 1 or 0, and resultCode ends the text. Instead of the private sender, it calls
     * httpClient.b directly with params from b(String, Context), so no uuid key is added.
     */
    public static void a(Context context, String resultCode, String unitId, boolean isReport) {
        String newLine = String.valueOf(R.xWJylwzcXFcKz);
        if (context != null) {
            try {
                if (!TextUtils.isEmpty(resultCode) && !TextUtils.isEmpty(unitId)) {
                    StringBuffer requestHttpUrl = new StringBuffer();
                    requestHttpUrl.append(androidx.browser.R.layout.haubgUueuXp);
                    requestHttpUrl.append(R.integer.tZrWq + c.u(context) + newLine);
                    requestHttpUrl.append(androidx.browser.R.pKGXoj + unitId + newLine);
                    requestHttpUrl.append(androidx.browser.R.style.wgEdUr + (isReport ? 1 : 0) + newLine);
                    requestHttpUrl.append(R.id.cAqdKhZTWOQ + resultCode);
                    String requestUrl = requestHttpUrl.toString();
                    if (context != null && !TextUtils.isEmpty(requestUrl)) {
                        try {
                            com.mintegral.msdk.base.common.e.d.a httpClient = new com.mintegral.msdk.base.common.e.d.a(context);
                            // Both callback paths only pass the response or error message to g.d
                            // with the a_4 tag, so the outcome never reaches the caller.
                            httpClient.b(0, com.mintegral.msdk.base.common.a_2.f, b(requestUrl, context), new b() {
                                @Override
                                public final void a(String response) {
                                    g.d(c_2.a_4, response);
                                }

                                @Override
                                public final void b(String errorMsg) {
                                    g.d(c_2.a_4, errorMsg);
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            g.d(a_4, ex.getMessage());
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Needs a non-null context, a non-empty list and a non-empty unit id, and takes the id line
     * from the first campaign only. The report-flag line is written only when isReport is true, as
     * 1. a(Context, String, String, boolean) instead writes 0 as well.
     */
    public static void a(Context context, List<CampaignEx> campaignList, String unitId, boolean isReport) {
        String trackIds;
        if (context != null) {
            try {
                if (campaignList != null && campaignList.size() > 0 && !TextUtils.isEmpty(unitId)) {
                    String newLine = String.valueOf(R.xWJylwzcXFcKz);
                    StringBuffer requestHttpUrl = new StringBuffer();
                    requestHttpUrl.append(BrowserActionItem.jCjxBbERydVbR);
                    try {
                        if (campaignList != null && campaignList.size() > 0) {
                            requestHttpUrl.append(androidx.browser.R.style.SRo + campaignList.get(0).getId() + newLine);
                        }
                        requestHttpUrl.append(R.integer.tZrWq + c.u(context) + newLine);
                        requestHttpUrl.append(androidx.browser.R.pKGXoj + unitId + newLine);
                        String trackId_title = androidx.browser.R.dimen.KMxTejacwfsyeGD;
                        String ifs_report_title = androidx.browser.R.style.wgEdUr;
                        // With three campaigns the track value is the first campaign's
                        // getRequestId(); with exactly one it is getRequestIdNotice().
                        if (campaignList != null && campaignList.size() > 1) {
                            trackIds = campaignList.get(0).getRequestId();
                            if (isReport) {
                                requestHttpUrl.append(ifs_report_title + 1 + newLine);
                            }
                            requestHttpUrl.append(trackId_title + trackIds);
                        } else if (campaignList != null && campaignList.size() == 1) {
                            trackIds = campaignList.get(0).getRequestIdNotice();
                            if (isReport) {
                                requestHttpUrl.append(ifs_report_title + 1 + newLine);
                            }
                            requestHttpUrl.append(trackId_title + trackIds);
                        }
                        // Goes through the private sender, which wraps the text with a(String,
                        // Context, String) and uses unitId as uuid.
                        a(context, requestHttpUrl.toString(), unitId);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }

    /**
     * Needs a non-null context and campaign and a non-empty unit id, then writes fixed header
     * lines before the ad-type branch. A bid campaign adds R.layout.uzZcKmdoFJP before the request
     * id line, which ends the text.
     */
    public static void a(Context context, CampaignEx campaignEx, String unitId) {
        String newLine = String.valueOf(R.xWJylwzcXFcKz);
        if (context != null && campaignEx != null) {
            try {
                if (!TextUtils.isEmpty(unitId)) {
                    StringBuffer requestHttpUrl = new StringBuffer();
                    requestHttpUrl.append(androidx.browser.R.color.TvpjUlnnkqiqzs);
                    requestHttpUrl.append(R.integer.tZrWq + c.u(context) + newLine);
                    requestHttpUrl.append(androidx.browser.R.pKGXoj + unitId + newLine);
                    requestHttpUrl.append(androidx.browser.R.style.SRo + campaignEx.getId() + newLine);
                    requestHttpUrl.append(R.drawable.kgyFySmBAzzOR);
                    requestHttpUrl.append(R.layout.wJqeU);
                    String endcard_type_title = androidx.browser.R.dimen.awCoXBNskS;
                    // 287 writes the end-card URL and R.id.ixqiuqg. 296 writes
                    // BrowserActionItem.mASPyuHzZLNqhJ and then the creative id under the same
                    // title. 94 and every other type write the URL and R.integer.JhBiZTPXF, so
                    // type 94 and type 5 give identical text.
                    if (campaignEx != null && campaignEx.getAdType() == 287) {
                        requestHttpUrl.append(endcard_type_title + campaignEx.getendcard_url() + newLine);
                        requestHttpUrl.append(androidx.browser.R.id.ixqiuqg);
                    } else if (campaignEx != null && campaignEx.getAdType() == 94) {
                        requestHttpUrl.append(endcard_type_title + campaignEx.getendcard_url() + newLine);
                        requestHttpUrl.append(R.integer.JhBiZTPXF);
                    } else if (campaignEx == null || campaignEx.getAdType() != 296) {
                        requestHttpUrl.append(endcard_type_title + campaignEx.getendcard_url() + newLine);
                        requestHttpUrl.append(R.integer.JhBiZTPXF);
                    } else {
                        requestHttpUrl.append(BrowserActionItem.mASPyuHzZLNqhJ);
                        requestHttpUrl.append(endcard_type_title + campaignEx.getCreativeId() + newLine);
                    }
                    requestHttpUrl.append(SafeIterableMap.csTR + c.i() + newLine);
                    if (campaignEx != null) {
                        if (campaignEx.isBidCampaign()) {
                            requestHttpUrl.append(R.layout.uzZcKmdoFJP);
                        }
                        requestHttpUrl.append(androidx.browser.R.dimen.KMxTejacwfsyeGD + campaignEx.getRequestIdNotice());
                    }
                    a(context, requestHttpUrl.toString(), unitId);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Adds to the end-card report's checks a non-empty content, which goes under the
     * R.id.cAqdKhZTWOQ title. The non-short-circuit & evaluates both emptiness tests, with the
     * same outcome as &&. Here the c.i() line comes before the ad-type branch, while the other
     * end-card report writes it after.
     */
    public static void a(Context context, CampaignEx campaignEx, String unitId, String content) {
        String newLine = String.valueOf(R.xWJylwzcXFcKz);
        if (context != null && campaignEx != null) {
            try {
                if (!TextUtils.isEmpty(unitId) & !TextUtils.isEmpty(content)) {
                    StringBuffer requestHttpUrl = new StringBuffer();
                    requestHttpUrl.append(androidx.browser.R.color.TvpjUlnnkqiqzs);
                    requestHttpUrl.append(R.integer.tZrWq + c.u(context) + newLine);
                    requestHttpUrl.append(androidx.browser.R.pKGXoj + unitId + newLine);
                    requestHttpUrl.append(androidx.browser.R.style.SRo + campaignEx.getId() + newLine);
                    requestHttpUrl.append(R.id.cAqdKhZTWOQ + content + newLine);
                    requestHttpUrl.append(CustomTabsIntent.Builder.EIeLNqPTi);
                    requestHttpUrl.append(SafeIterableMap.csTR + c.i() + newLine);
                    String endcard_type_title = androidx.browser.R.dimen.awCoXBNskS;
                    // Same ad-type mapping as in a(Context, CampaignEx, String): 296 again swaps
                    // the URL for the creative id.
                    if (campaignEx != null && campaignEx.getAdType() == 287) {
                        requestHttpUrl.append(endcard_type_title + campaignEx.getendcard_url() + newLine);
                        requestHttpUrl.append(androidx.browser.R.id.ixqiuqg);
                    } else if (campaignEx != null && campaignEx.getAdType() == 94) {
                        requestHttpUrl.append(endcard_type_title + campaignEx.getendcard_url() + newLine);
                        requestHttpUrl.append(R.integer.JhBiZTPXF);
                    } else if (campaignEx == null || campaignEx.getAdType() != 296) {
                        requestHttpUrl.append(endcard_type_title + campaignEx.getendcard_url() + newLine);
                        requestHttpUrl.append(R.integer.JhBiZTPXF);
                    } else {
                        requestHttpUrl.append(BrowserActionItem.mASPyuHzZLNqhJ);
                        requestHttpUrl.append(endcard_type_title + campaignEx.getCreativeId() + newLine);
                    }
                    if (campaignEx != null) {
                        requestHttpUrl.append(androidx.browser.R.dimen.KMxTejacwfsyeGD + campaignEx.getRequestIdNotice());
                    }
                    a(context, requestHttpUrl.toString(), unitId);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Writes position under the R.id.cAqdKhZTWOQ title, then campaignState, the request id, and
     * finally resultCode with no trailing separator. position is appended as given, so a null
     * reads "null".
     */
    public static void a(Context context, CampaignEx campaignEx, String resultCode, String unitId, int campaignState, String position) {
        String newLine = String.valueOf(R.xWJylwzcXFcKz);
        if (context != null && campaignEx != null) {
            try {
                if (!TextUtils.isEmpty(unitId)) {
                    StringBuffer requestHttpUrl = new StringBuffer();
                    requestHttpUrl.append(androidx.browser.R.id.zgI);
                    requestHttpUrl.append(R.integer.tZrWq + c.u(context) + newLine);
                    requestHttpUrl.append(androidx.browser.R.pKGXoj + unitId + newLine);
                    requestHttpUrl.append(androidx.browser.R.style.SRo + campaignEx.getId() + newLine);
                    requestHttpUrl.append(R.id.cAqdKhZTWOQ + position + newLine);
                    requestHttpUrl.append(androidx.arch.core.R.bSgzenPizNTk + campaignState + newLine);
                    requestHttpUrl.append(androidx.browser.R.dimen.KMxTejacwfsyeGD + campaignEx.getRequestIdNotice() + newLine);
                    requestHttpUrl.append(TaskExecutor.ePtB + resultCode);
                    a(context, requestHttpUrl.toString(), unitId);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Same shape as the report above, but starts with BrowserActionsFallbackMenuView.PUq and
     * writes index under SafeIterableMap.TofGvlgJ in place of position and state.
     */
    public static void a(Context context, CampaignEx campaignEx, String resultCode, String unitId, int index) {
        String newLine = String.valueOf(R.xWJylwzcXFcKz);
        if (context != null && campaignEx != null) {
            try {
                if (!TextUtils.isEmpty(unitId)) {
                    StringBuffer requestHttpUrl = new StringBuffer();
                    requestHttpUrl.append(BrowserActionsFallbackMenuView.PUq);
                    requestHttpUrl.append(R.integer.tZrWq + c.u(context) + newLine);
                    requestHttpUrl.append(androidx.browser.R.pKGXoj + unitId + newLine);
                    requestHttpUrl.append(androidx.browser.R.style.SRo + campaignEx.getId() + newLine);
                    requestHttpUrl.append(SafeIterableMap.TofGvlgJ + index + newLine);
                    requestHttpUrl.append(androidx.browser.R.dimen.KMxTejacwfsyeGD + campaignEx.getRequestIdNotice() + newLine);
                    requestHttpUrl.append(TaskExecutor.ePtB + resultCode);
                    a(context, requestHttpUrl.toString(), unitId);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Starts with SafeIterableMap.WokQOZuXBhHktso and extends the index report with position under
     * SafeIterableMap.zqLQlcXNETrr, placed after the request id and before resultCode.
     */
    public static void a(Context context, CampaignEx campaignEx, String resultCode, String unitId, int index, int position) {
        String newLine = String.valueOf(R.xWJylwzcXFcKz);
        if (context != null && campaignEx != null) {
            try {
                if (!TextUtils.isEmpty(unitId)) {
                    StringBuffer requestHttpUrl = new StringBuffer();
                    requestHttpUrl.append(SafeIterableMap.WokQOZuXBhHktso);
                    requestHttpUrl.append(R.integer.tZrWq + c.u(context) + newLine);
                    requestHttpUrl.append(androidx.browser.R.pKGXoj + unitId + newLine);
                    requestHttpUrl.append(androidx.browser.R.style.SRo + campaignEx.getId() + newLine);
                    requestHttpUrl.append(SafeIterableMap.TofGvlgJ + index + newLine);
                    requestHttpUrl.append(androidx.browser.R.dimen.KMxTejacwfsyeGD + campaignEx.getRequestIdNotice() + newLine);
                    requestHttpUrl.append(SafeIterableMap.zqLQlcXNETrr + position + newLine);
                    requestHttpUrl.append(TaskExecutor.ePtB + resultCode);
                    a(context, requestHttpUrl.toString(), unitId);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Needs only a context and a unit id, with no campaign. from goes under the R.id.cAqdKhZTWOQ
     * title, and result goes under the title that holds campaignState in the campaign report.
     */
    public static void a(Context context, String resultCode, String unitId, int result, String from) {
        String newLine = String.valueOf(R.xWJylwzcXFcKz);
        if (context != null) {
            try {
                if (!TextUtils.isEmpty(unitId)) {
                    StringBuffer requestHttpUrl = new StringBuffer();
                    requestHttpUrl.append(BrowserActionsFallbackMenuView.MGzDUeamwSgIKyn);
                    requestHttpUrl.append(R.integer.tZrWq + c.u(context) + newLine);
                    requestHttpUrl.append(androidx.browser.R.pKGXoj + unitId + newLine);
                    requestHttpUrl.append(R.id.cAqdKhZTWOQ + from + newLine);
                    requestHttpUrl.append(androidx.arch.core.R.bSgzenPizNTk + result + newLine);
                    requestHttpUrl.append(TaskExecutor.ePtB + resultCode);
                    a(context, requestHttpUrl.toString(), unitId);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Shared sender for most reports; it returns without sending if context is null or requestUrl
     * or unitId is empty. The text becomes the URL-encoded body of a(String, Context, String),
     * with unitId under the uuid key, and is passed with 0 and a_2.f to httpClient.b. Exceptions
     * while building or submitting are printed and passed to g.d.
     */
    private static void a(Context context, String requestUrl, String unitId) {
        if (context != null && !TextUtils.isEmpty(requestUrl) && !TextUtils.isEmpty(unitId)) {
            try {
                com.mintegral.msdk.base.common.e.d.a httpClient = new com.mintegral.msdk.base.common.e.d.a(context);
                com.mintegral.msdk.base.common.net.h.c requestParms = a(requestUrl, context, unitId);
                httpClient.b(0, com.mintegral.msdk.base.common.a_2.f, requestParms, new b() {
                    @Override
                    public final void a(String response) {
                        g.d(c_2.a_4, response);
                    }

                    @Override
                    public final void b(String errorMsg) {
                        g.d(c_2.a_4, errorMsg);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                g.d(a_4, ex.getMessage());
            }
        }
    }
}
