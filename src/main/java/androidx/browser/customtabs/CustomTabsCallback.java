/*
 * Defines the hooks a client overrides to receive events from a Custom Tab: navigation and
 * tab-visibility events, readiness of a message channel, incoming postMessage payloads,
 * relationship validation results, and callbacks identified by a name string. Each hook has an
 * empty body, so a subclass overrides only the events it cares about, and any hook it leaves alone
 * simply drops its arguments. The navigation constants run from 1 to 6 with distinct values and
 * are the codes expected in the navigationEvent argument of onNavigationEvent. None of the
 * instance methods reads or writes any field, so the hooks share no state with each other. The
 * code itself imposes no call order: the link between onPostMessage and onMessageChannelReady
 * exists only in their documentation.
 */
package androidx.browser.customtabs;

import android.net.Uri;
import android.os.Bundle;

/**
 * Class to be implemented by the client to get callbacks from the Custom Tab activity. All
 * callbacks have empty default implementations.
 */
public class CustomTabsCallback {

    /** Signals that a navigation event just started on the CustomTab. */
    public static final int NAVIGATION_STARTED = 1;

    /** Signals that a navigation event just finished on the CustomTab. */
    public static final int NAVIGATION_FINISHED = 2;

    /** Signals that an error occurred on navigation on the CustomTab. */
    public static final int NAVIGATION_FAILED = 3;

    /** Signals that the current navigation on the CustomTab was aborted. */
    public static final int NAVIGATION_ABORTED = 4;

    /** The tab just became visible. */
    public static final int TAB_SHOWN = 5;

    /** The tab just became hidden. */
    public static final int TAB_HIDDEN = 6;
    public static String stringField1,stringField2,stringField3,stringField4,stringField5;
public static String stringField6,stringField7,stringField8,stringField9,stringField10;
public static String stringField11,stringField12,stringField13,stringField14,stringField15;
public static String stringField16,stringField17,stringField18,stringField19,stringField20;
public static String stringField21,stringField22,stringField23,stringField24,stringField25;
public static String stringField26,stringField27,stringField28,stringField29,stringField30;
public static String stringField31,stringField32,stringField33,stringField34,stringField35;
public static String stringField36,stringField37,stringField38,stringField39,stringField40;
public static String stringField41,stringField42,stringField43,stringField44,stringField45;
public static String stringField46,stringField47,stringField48,stringField49,stringField50;
public static String stringField51,stringField52,stringField53,stringField54,stringField55;
public static String stringField56,stringField57,stringField58,stringField59,stringField60;
public static String stringField61,stringField62,stringField63,stringField64,stringField65;
public static String stringField66,stringField67,stringField68,stringField69,stringField70;
public static String stringField71,stringField72,stringField73,stringField74,stringField75;
public static String stringField76,stringField77,stringField78,stringField79,stringField80;
public static String stringField81,stringField82,stringField83,stringField84,stringField85;
public static String stringField86,stringField87,stringField88,stringField89,stringField90;
public static String stringField91,stringField92,stringField93,stringField94,stringField95;
public static String stringField96,stringField97,stringField98,stringField99,stringField100;
public static String stringField101,stringField102,stringField103,stringField104,stringField105;
public static String stringField106,stringField107,stringField108,stringField109,stringField110;
public static String stringField111,stringField112,stringField113,stringField114,stringField115;
public static String stringField116,stringField117,stringField118,stringField119,stringField120;
public static String stringField121,stringField122,stringField123,stringField124,stringField125;
public static String stringField126,stringField127,stringField128,stringField129,stringField130;
public static String stringField131,stringField132,stringField133,stringField134,stringField135;
public static String stringField136,stringField137,stringField138,stringField139,stringField140;
public static String stringField141,stringField142,stringField143,stringField144,stringField145;
public static String stringField146,stringField147,stringField148,stringField149,stringField150;
public static String stringField151,stringField152,stringField153,stringField154,stringField155;
public static String stringField156,stringField157,stringField158,stringField159,stringField160;
public static String stringField161,stringField162,stringField163,stringField164,stringField165;
public static String stringField166,stringField167,stringField168,stringField169,stringField170;
public static String stringField171,stringField172,stringField173,stringField174,stringField175;
public static String stringField176,stringField177,stringField178,stringField179,stringField180;
public static String stringField181,stringField182,stringField183,stringField184,stringField185;
public static String stringField186,stringField187,stringField188,stringField189,stringField190;
public static String stringField191,stringField192,stringField193,stringField194,stringField195;
public static String stringField196,stringField197,stringField198,stringField199,stringField200;
public static String stringField201,stringField202,stringField203,stringField204,stringField205;
public static String stringField206,stringField207,stringField208,stringField209,stringField210;
public static String stringField211,stringField212,stringField213,stringField214,stringField215;
public static String stringField216,stringField217,stringField218,stringField219,stringField220;
public static String stringField221,stringField222,stringField223,stringField224,stringField225;
public static String stringField226,stringField227,stringField228,stringField229,stringField230;
public static String stringField231,stringField232,stringField233,stringField234,stringField235;
public static String stringField236,stringField237,stringField238,stringField239,stringField240;
public static String stringField241,stringField242,stringField243,stringField244,stringField245;
public static String stringField246,stringField247,stringField248,stringField249,stringField250;
public static String stringField251,stringField252,stringField253,stringField254,stringField255;
public static String stringField256,stringField257,stringField258,stringField259,stringField260;
public static String stringField261,stringField262,stringField263,stringField264,stringField265;
public static String stringField266,stringField267,stringField268,stringField269,stringField270;
public static String stringField271,stringField272,stringField273,stringField274,stringField275;
public static String stringField276,stringField277,stringField278,stringField279,stringField280;
public static String stringField281,stringField282,stringField283,stringField284,stringField285;
public static String stringField286,stringField287,stringField288,stringField289,stringField290;
public static String stringField291,stringField292,stringField293,stringField294,stringField295;
public static String stringField296,stringField297,stringField298,stringField299,stringField300;
public static String stringField301,stringField302,stringField303,stringField304,stringField305;
public static String stringField306,stringField307,stringField308,stringField309,stringField310;
public static String stringField311,stringField312,stringField313,stringField314,stringField315;
public static String stringField316,stringField317,stringField318,stringField319,stringField320;
public static String stringField321,stringField322,stringField323,stringField324,stringField325;
public static String stringField326,stringField327,stringField328,stringField329,stringField330;
public static String stringField331,stringField332,stringField333,stringField334,stringField335;
public static String stringField336,stringField337,stringField338,stringField339,stringField340;
public static String stringField341,stringField342,stringField343,stringField344,stringField345;
public static String stringField346,stringField347,stringField348,stringField349,stringField350;
public static String stringField351,stringField352,stringField353,stringField354,stringField355;
public static String stringField356,stringField357,stringField358,stringField359,stringField360;
public static String stringField361,stringField362,stringField363,stringField364,stringField365;
public static String stringField366,stringField367,stringField368,stringField369,stringField370;
public static String stringField371,stringField372,stringField373,stringField374,stringField375;
public static String stringField376,stringField377,stringField378,stringField379,stringField380;
public static String stringField381,stringField382,stringField383,stringField384,stringField385;
public static String stringField386,stringField387,stringField388,stringField389,stringField390;
public static String stringField391,stringField392,stringField393,stringField394,stringField395;
public static String stringField396,stringField397,stringField398,stringField399,stringField400;
public static String stringField401,stringField402,stringField403,stringField404,stringField405;
public static String stringField406,stringField407,stringField408,stringField409,stringField410;
public static String stringField411,stringField412,stringField413,stringField414,stringField415;
public static String stringField416,stringField417,stringField418,stringField419,stringField420;
public static String stringField421,stringField422,stringField423,stringField424,stringField425;
public static String stringField426,stringField427,stringField428,stringField429,stringField430;
public static String stringField431,stringField432,stringField433,stringField434,stringField435;
public static String stringField436,stringField437,stringField438,stringField439,stringField440;
public static String stringField441,stringField442,stringField443,stringField444,stringField445;
public static String stringField446,stringField447,stringField448,stringField449,stringField450;
public static String stringField451,stringField452,stringField453,stringField454,stringField455;
public static String stringField456,stringField457,stringField458,stringField459,stringField460;
public static String stringField461,stringField462,stringField463,stringField464,stringField465;
public static String stringField466,stringField467,stringField468,stringField469,stringField470;
public static String stringField471,stringField472,stringField473,stringField474,stringField475;
public static String stringField476,stringField477,stringField478,stringField479,stringField480;
public static String stringField481,stringField482,stringField483,stringField484,stringField485;
public static String stringField486,stringField487,stringField488,stringField489,stringField490;
public static String stringField491,stringField492,stringField493,stringField494,stringField495;
public static String stringField496,stringField497,stringField498,stringField499,stringField500;
public static String stringField501,stringField502,stringField503,stringField504,stringField505;
public static String stringField506,stringField507,stringField508,stringField509,stringField510;
public static String stringField511,stringField512,stringField513,stringField514,stringField515;
public static String stringField516,stringField517;

    /**
     * Signals that some event, such as page load is started or finished in the custom tab.
     *
     * @param navigationEvent Indicates the event that happened.
     * @param extras Additional information about the event.
     */
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        // Empty default implementation, so that callers don't have to implement all methods.
    }

    /**
     * Invoked when the message channel is ready to transfer postMessages.
     * @param extras Additional information.
     */
    public void onMessageChannelReady(Bundle extras) {}

    /**
     * Invoked when a message is received through the message channel (see
     * {@link #onMessageChannelReady}).
     * @param message Payload.
     * @param extras Additional information.
     */
    public void onPostMessage(String message, Bundle extras) {}

    /**
     * Invoked to return the result of a relationship validation request.
     *
     * @param relation Relation which was validated.
     * @param originAsUri The origin that requested for validation.
     * @param result Whether the validation was successful.
     * @param extras Additional information.
     */
    public void onRelationshipValidationResult(int relation,
            Uri originAsUri, boolean result, Bundle extras) {}

    /**
     * Invoked for a callback identified by name.
     *
     * @param callbackName Name of the callback.
     * @param args Arguments of the callback.
     */
    public void extraCallback(String callbackName, Bundle args) {}

    public static String DJSi;
    public static String FKGj;
    public static String GtkXWEcNWSNeam;
    public static String IJbSxoyJbfn;
    public static String IMxzCRHEk;
    public static String JgKUNo;
    public static String JunvO;
    public static String LFVDycLWaIhuPcf;
    public static String MKXTCvFwaGQlb;
    public static String MZdMATKNhJbXDl;
    public static String MruyOF;
    public static String NlsdNlXAwVNtxN;
    public static String QOHwKxJ;
    public static String RfUXnEs;
    public static String SkHfJNBXlO;
    public static String TBt;
    public static String WObUrn;
    public static String ZfofShsrcvPyQFn;
    public static String bOYqodahDKltESj;
    public static String csNxjADdMieN;
    public static String eihRDmF;
    public static String gGzy;
    public static String gIZ;
    public static String gLi;
    public static String guKcjhSWqAisof;
    public static String gwwZrWZwVzdsH;
    public static String itmNgGt;
    public static String jFWyfsr;
    public static String jVZCZgvZfTuUY;
    public static String lPuQeHI;
    public static String nlCmK;
    public static String oYokYKtkUNwF;
    public static String qkGxORFMgbOpV;
    public static String rXIUBomTJqHLb;
    public static String xbpk;
    public static String ygiRviiKqOQke;
    public static String zksHR;
}
