/*
 * Holds the three pieces of one browser-action menu entry: a display title, an optional drawable
 * resource ID for its icon, and the PendingIntent to fire when the entry is chosen. Callers build
 * it through either constructor, and the two-argument form delegates to the three-argument one
 * with an icon ID of 0. After construction the three instance values never change, and they are
 * read back only through the getters.
 */
package androidx.browser.browseractions;

import android.app.PendingIntent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * Instances are immutable, because every instance field is final and no method reassigns it, so
 * one item can be shared or read from several threads after construction without extra locking.
 */
public class BrowserActionItem {
    private final String mTitle;
    /**
     * Holds either the caller's drawable resource ID or 0 when the two-argument constructor is
     * used. Android never assigns 0 to a real resource, so 0 acts as the no-icon value. For
     * example, new BrowserActionItem("Share", pi) stores 0 here.
     */
    private final @DrawableRes int mIconId;
    /**
     * Stores the caller's PendingIntent reference as given, not a copy. The same object comes back
     * from getAction, so anything done to it elsewhere is seen through this item too.
     */
    private final PendingIntent mAction;
	
	public static String stringField1;
    public static String stringField2;
    public static String stringField3;
    public static String stringField4;
    public static String stringField5;
    public static String stringField6;
    public static String stringField7;
    public static String stringField8;
    public static String stringField9;
    public static String stringField10;
    public static String stringField11;
    public static String stringField12;
    public static String stringField13;
    public static String stringField14;
    public static String stringField15;
    public static String stringField16;
    public static String stringField17;
    public static String stringField18;
    public static String stringField19;
    public static String stringField20;
    public static String stringField21;
    public static String stringField22;
    public static String stringField23;
    public static String stringField24;
    public static String stringField25;
    public static String stringField26;
    public static String stringField27;
    public static String stringField28;
    public static String stringField29;
    public static String stringField30;
    public static String stringField31;
    public static String stringField32;
    public static String stringField33;
    public static String stringField34;
    public static String stringField35;
    public static String stringField36;
    public static String stringField37;
    public static String stringField38;
    public static String stringField39;
    public static String stringField40;
    public static String stringField41;
    public static String stringField42;
    public static String stringField43;
    public static String stringField44;
    public static String stringField45;
    public static String stringField46;
    public static String stringField47;
    public static String stringField48;
    public static String stringField49;
    public static String stringField50;
    public static String stringField51;
    public static String stringField52;
    public static String stringField53;
    public static String stringField54;
    public static String stringField55;
    public static String stringField56;
    public static String stringField57;
    public static String stringField58;
    public static String stringField59;
    public static String stringField60;
    public static String stringField61;
    public static String stringField62;
    public static String stringField63;
    public static String stringField64;
    public static String stringField65;
    public static String stringField66;
    public static String stringField67;
    public static String stringField68;
    public static String stringField69;
    public static String stringField70;
    public static String stringField71;
    public static String stringField72;
    public static String stringField73;
    public static String stringField74;
    public static String stringField75;
    public static String stringField76;
    public static String stringField77;
    public static String stringField78;
    public static String stringField79;
    public static String stringField80;
    public static String stringField81;
    public static String stringField82;
    public static String stringField83;
    public static String stringField84;
    public static String stringField85;
    public static String stringField86;
    public static String stringField87;
    public static String stringField88;
    public static String stringField89;
    public static String stringField90;
    public static String stringField91;
    public static String stringField92;
    public static String stringField93;
    public static String stringField94;
    public static String stringField95;
    public static String stringField96;
    public static String stringField97;
    public static String stringField98;
    public static String stringField99;
    public static String stringField100;
    public static String stringField101;
    public static String stringField102;
    public static String stringField103;
    public static String stringField104;
    public static String stringField105;
    public static String stringField106;
    public static String stringField107;
    public static String stringField108;
    public static String stringField109;
    public static String stringField110;
    public static String stringField111;
    public static String stringField112;
    public static String stringField113;
    public static String stringField114;
    public static String stringField115;
    public static String stringField116;
    public static String stringField117;
    public static String stringField118;
    public static String stringField119;
    public static String stringField120;
    public static String stringField121;
    public static String stringField122;
    public static String stringField123;
    public static String stringField124;
    public static String stringField125;
    public static String stringField126;
    public static String stringField127;
    public static String stringField128;
    public static String stringField129;
    public static String stringField130;
    public static String stringField131;
    public static String stringField132;
    public static String stringField133;
    public static String stringField134;
    public static String stringField135;
    public static String stringField136;
    public static String stringField137;
    public static String stringField138;
    public static String stringField139;
    public static String stringField140;
    public static String stringField141;
    public static String stringField142;
    public static String stringField143;
    public static String stringField144;
    public static String stringField145;
    public static String stringField146;
    public static String stringField147;
    public static String stringField148;
    public static String stringField149;
    public static String stringField150;
    public static String stringField151;
    public static String stringField152;
    public static String stringField153;
    public static String stringField154;
    public static String stringField155;
    public static String stringField156;
    public static String stringField157;
    public static String stringField158;
    public static String stringField159;
    public static String stringField160;
    public static String stringField161;
    public static String stringField162;
    public static String stringField163;
    public static String stringField164;
    public static String stringField165;
    public static String stringField166;
    public static String stringField167;
    public static String stringField168;
    public static String stringField169;
    public static String stringField170;
    public static String stringField171;
    public static String stringField172;
    public static String stringField173;
    public static String stringField174;
    public static String stringField175;
    public static String stringField176;
    public static String stringField177;
    public static String stringField178;
    public static String stringField179;
    public static String stringField180;
    public static String stringField181;
    public static String stringField182;
    public static String stringField183;
    public static String stringField184;
    public static String stringField185;
    public static String stringField186;
    public static String stringField187;
    public static String stringField188;
    public static String stringField189;
    public static String stringField190;
    public static String stringField191;
    public static String stringField192;
    public static String stringField193;
    public static String stringField194;
    public static String stringField195;
    public static String stringField196;
    public static String stringField197;
    public static String stringField198;
    public static String stringField199;
    public static String stringField200;
    public static String stringField201;
    public static String stringField202;
    public static String stringField203;
    public static String stringField204;
    public static String stringField205;
    public static String stringField206;
    public static String stringField207;
    public static String stringField208;
    public static String stringField209;
    public static String stringField210;
    public static String stringField211;
    public static String stringField212;
    public static String stringField213;
    public static String stringField214;
    public static String stringField215;
    public static String stringField216;
    public static String stringField217;
    public static String stringField218;
    public static String stringField219;
    public static String stringField220;
    public static String stringField221;
    public static String stringField222;
    public static String stringField223;
    public static String stringField224;
    public static String stringField225;
    public static String stringField226;
    public static String stringField227;
    public static String stringField228;
    public static String stringField229;
    public static String stringField230;
    public static String stringField231;
    public static String stringField232;
    public static String stringField233;
    public static String stringField234;
    public static String stringField235;
    public static String stringField236;
    public static String stringField237;
    public static String stringField238;
    public static String stringField239;
    public static String stringField240;
    public static String stringField241;
    public static String stringField242;
    public static String stringField243;
    public static String stringField244;
    public static String stringField245;
    public static String stringField246;
    public static String stringField247;
    public static String stringField248;
    public static String stringField249;
    public static String stringField250;
    public static String stringField251;
    public static String stringField252;
    public static String stringField253;
    public static String stringField254;
    public static String stringField255;
    public static String stringField256;
    public static String stringField257;
    public static String stringField258;
    public static String stringField259;
    public static String stringField260;
    public static String stringField261;
    public static String stringField262;
    public static String stringField263;
    public static String stringField264;
    public static String stringField265;
    public static String stringField266;
    public static String stringField267;
    public static String stringField268;
    public static String stringField269;
    public static String stringField270;
    public static String stringField271;
    public static String stringField272;
    public static String stringField273;
    public static String stringField274;
    public static String stringField275;
    public static String stringField276;
    public static String stringField277;
    public static String stringField278;
    public static String stringField279;
    public static String stringField280;
    public static String stringField281;
    public static String stringField282;
    public static String stringField283;
    public static String stringField284;
    public static String stringField285;
    public static String stringField286;
    public static String stringField287;
    public static String stringField288;
    public static String stringField289;
    public static String stringField290;
    public static String stringField291;
    public static String stringField292;
    public static String stringField293;
    public static String stringField294;
    public static String stringField295;
    public static String stringField296;
    public static String stringField297;
    public static String stringField298;
    public static String stringField299;
    public static String stringField300;
    public static String stringField301;
    public static String stringField302;
    public static String stringField303;
    public static String stringField304;
    public static String stringField305;
    public static String stringField306;
    public static String stringField307;
    public static String stringField308;
    public static String stringField309;
    public static String stringField310;
    public static String stringField311;
    public static String stringField312;
    public static String stringField313;
    public static String stringField314;
    public static String stringField315;
    public static String stringField316;
    public static String stringField317;
    public static String stringField318;
    public static String stringField319;
    public static String stringField320;
    public static String stringField321;
    public static String stringField322;
    public static String stringField323;
    public static String stringField324;
    public static String stringField325;
    public static String stringField326;
    public static String stringField327;
    public static String stringField328;
    public static String stringField329;
    public static String stringField330;
    public static String stringField331;
    public static String stringField332;
    public static String stringField333;
    public static String stringField334;
    public static String stringField335;
    public static String stringField336;
    public static String stringField337;
    public static String stringField338;
    public static String stringField339;
    public static String stringField340;
    public static String stringField341;
    public static String stringField342;
    public static String stringField343;
    public static String stringField344;
    public static String stringField345;
    public static String stringField346;
    public static String stringField347;
    public static String stringField348;
    public static String stringField349;
    public static String stringField350;
    public static String stringField351;
    public static String stringField352;
    public static String stringField353;
    public static String stringField354;
    public static String stringField355;
    public static String stringField356;
    public static String stringField357;
    public static String stringField358;
    public static String stringField359;
    public static String stringField360;
    public static String stringField361;
    public static String stringField362;
    public static String stringField363;
    public static String stringField364;
    public static String stringField365;
    public static String stringField366;
    public static String stringField367;
    public static String stringField368;
    public static String stringField369;
    public static String stringField370;
    public static String stringField371;
    public static String stringField372;
    public static String stringField373;
    public static String stringField374;
    public static String stringField375;
    public static String stringField376;
    public static String stringField377;
    public static String stringField378;
    public static String stringField379;
    public static String stringField380;
    public static String stringField381;
    public static String stringField382;
    public static String stringField383;
    public static String stringField384;
    public static String stringField385;
    public static String stringField386;
    public static String stringField387;
    public static String stringField388;
    public static String stringField389;
    public static String stringField390;
    public static String stringField391;
    public static String stringField392;
    public static String stringField393;
    public static String stringField394;
    public static String stringField395;
    public static String stringField396;
    public static String stringField397;
    public static String stringField398;
    public static String stringField399;
    public static String stringField400;
    public static String stringField401;
    public static String stringField402;
    public static String stringField403;
    public static String stringField404;
    public static String stringField405;
    public static String stringField406;
    public static String stringField407;
    public static String stringField408;
    public static String stringField409;
    public static String stringField410;
    public static String stringField411;
    public static String stringField412;
    public static String stringField413;
    public static String stringField414;
    public static String stringField415;
    public static String stringField416;
    public static String stringField417;
    public static String stringField418;
    public static String stringField419;
    public static String stringField420;
    public static String stringField421;
    public static String stringField422;
    public static String stringField423;
    public static String stringField424;
    public static String stringField425;
    public static String stringField426;
    public static String stringField427;
    public static String stringField428;
    public static String stringField429;
    public static String stringField430;
    public static String stringField431;
    public static String stringField432;
    public static String stringField433;
    public static String stringField434;
    public static String stringField435;
    public static String stringField436;
    public static String stringField437;
    public static String stringField438;
    public static String stringField439;
    public static String stringField440;
    public static String stringField441;
    public static String stringField442;
    public static String stringField443;
    public static String stringField444;
    public static String stringField445;
    public static String stringField446;
    public static String stringField447;
    public static String stringField448;
    public static String stringField449;
    public static String stringField450;
    public static String stringField451;
    public static String stringField452;
    public static String stringField453;
    public static String stringField454;
    public static String stringField455;
    public static String stringField456;
    public static String stringField457;
    public static String stringField458;
    public static String stringField459;
    public static String stringField460;
    public static String stringField461;
    public static String stringField462;
    public static String stringField463;
    public static String stringField464;
    public static String stringField465;
    public static String stringField466;
    public static String stringField467;
    public static String stringField468;
    public static String stringField469;
    public static String stringField470;
    public static String stringField471;
    public static String stringField472;
    public static String stringField473;
    public static String stringField474;
    public static String stringField475;
    public static String stringField476;
    public static String stringField477;
    public static String stringField478;
    public static String stringField479;
    public static String stringField480;
    public static String stringField481;
    public static String stringField482;
    public static String stringField483;
    public static String stringField484;
    public static String stringField485;
    public static String stringField486;
    public static String stringField487;
    public static String stringField488;
    public static String stringField489;
    public static String stringField490;
    public static String stringField491;
    public static String stringField492;
    public static String stringField493;
    public static String stringField494;
    public static String stringField495;
    public static String stringField496;
    public static String stringField497;
    public static String stringField498;
    public static String stringField499;
    public static String stringField500;
    public static String stringField501;
    public static String stringField502;
    public static String stringField503;
    public static String stringField504;
    public static String stringField505;
    public static String stringField506;
    public static String stringField507;
    public static String stringField508;
    public static String stringField509;
    public static String stringField510;
    public static String stringField511;
    public static String stringField512;
    public static String stringField513;
    public static String stringField514;
    public static String stringField515;
    public static String stringField516;
    public static String stringField517;
    public static String stringField518;
    public static String stringField519;
    public static String stringField520;
    public static String stringField521;
    public static String stringField522;
    public static String stringField523;
    public static String stringField524;
    public static String stringField525;
    public static String stringField526;

	/**
	 * Creates an action with the given title, icon specified by resource id, and an action that 
	 * will be invoked when the user selects the menu item.
	 * @param title A string for the menu item.
	 * @param action The action to be performed.
	 * @param iconId Resource ID of the icon to be displayed.
	 */
	public BrowserActionItem(@NonNull String title,@NonNull PendingIntent action,@DrawableRes int iconId) {
		// Java requires each final field to be assigned exactly once on every constructor path.
		// This is the only body that writes them, so the two-argument constructor must route
		// through here rather than setting fields itself.
		mTitle = title;
		// The order of these three assignments has no effect, since none of them reads another
		// field.
		mAction = action;
		// No range check is made on iconId, so any int, including 0 or an ID of a non-drawable
		// resource, is kept as given. The @DrawableRes annotation only lets lint flag wrong IDs at
		// build time.
		mIconId = iconId;
	}
	
	/**
	 * Convenience form for an entry with no icon. It must delegate with this(...) as its first
	 * statement so the final fields are set in exactly one place.
	 */
	public BrowserActionItem(@NonNull String title,@NonNull PendingIntent action) {
		// Passes 0 as the icon ID, so getIconId on such an item returns 0. Code reading the item
		// can use that value to tell an entry without an icon from one with an icon.
		this(title,action,0);
	}
	
	
	/** @return Resource ID for the icon to be displayed. */
    public int getIconId() {
        // Returns the stored ID as is. The value is 0 whenever the two-argument constructor built
        // this item, so check for 0 before resolving the ID as a drawable.
        return mIconId;
    }
	
	/** @return The title for the menu item. */
    public String getTitle() {
        // Returns the same String reference given at construction. Strings are immutable, so the
        // caller cannot change the item's title through it.
        return mTitle;
    }
	
	/** @return The action to be performed. */
    public PendingIntent getAction() {
        // Returns the PendingIntent reference held since construction, with no copy or wrapping.
        // Sending or cancelling it through this reference affects the intent the item itself
        // holds.
        return mAction;
    }

	public static String BKeZgsoLiqGvqz;
	public static String CwwXBWPU;
	public static String DCIaVnBIPTH;
	public static String EKKouWJtZYNJ;
	public static String FENJSjvbFjPosg;
	public static String FzcQsjrbNVGi;
	public static String GyDRV;
	public static String JbhZHIgmvYQIIp;
	public static String JvYtFsVgKCXruC;
	public static String KLWGDoe;
	public static String KlbUoVezyusmwa;
	public static String Lgk;
	public static String LhsBJML;
	public static String MLgabLbAnmfjK;
	public static String NtgReVJoYXGxdAV;
	public static String OlawOXiTKngc;
	public static String QUSPpgqtrPhsX;
	public static String QXnnJpUUqahBaPZ;
	public static String Rbcj;
	public static String RcjCBI;
	public static String TUP;
	public static String TrZfkurJKNFvn;
	public static String WpXuZ;
	public static String WvfDA;
	public static String XipfIMKdC;
	public static String YJwOhhzwFvGNhx;
	public static String YfzgSIuX;
	public static String ZWoyRE;
	public static String aiBhhJgSYvyu;
	public static String cPx;
	public static String dlAUHXbpaR;
	public static String eoHqmPBJfG;
	public static String flbvnli;
	public static String gEnrnxAS;
	public static String gIwRvNk;
	public static String goREHlMrvjxr;
	public static String iUKKPPqB;
	public static String jCjxBbERydVbR;
	public static String jHhNPqvMIxTgRNT;
	public static String lfmvFWefSsY;
	public static String mASPyuHzZLNqhJ;
	public static String miJ;
	public static String mzWzVxibjFqq;
	public static String orMmzugcNi;
	public static String ouKgk;
	public static String pWWbB;
	public static String pnJ;
	public static String rugVPx;
	public static String sxYphAz;
	public static String uGf;
	public static String vNn;
	public static String wGljaqsZ;
	public static String xfUM;
	public static String xvsFIfxvgWCgUwV;
	public static String yzxBqGV;
}
