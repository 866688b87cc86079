package androidx.browser.browseractions;

/**
 * Static string slots; none of them is assigned in this class.
 */
public final class BrowserActionsIntent {

    private BrowserActionsIntent() {
    }

    public static String BRTsmw;
    public static String CiyvpQEZRLUv;
    public static String DXSvEdFN;
    public static String DqqOb;
    public static String EplymmsOMCS;
    public static String JSKmyjeGMzx;
    public static String LVOZbwhaVzx;
    public static String MEeGlYhR;
    public static String MEoUTgxjJ;
    public static String MIZPWWjisY;
    public static String MsoScIGQx;
    public static String OxVCJRKhnEeJ;
    public static String PsSLUUVgMkQGk;
    public static String QFICQ;
    public static String QnVaTsUnC;
    public static String UnxfaWcVQ;
    public static String UpoZdRKbqyTKfXc;
    public static String Xxs;
    public static String ZWtGRHVeHvE;
    public static String ZbevGlFZfGjoaL;
    public static String aRkkQcI;
    public static String cooev;
    public static String dSVVJWCVXsR;
    public static String dodSDVaGDtfXL;
    public static String ekURVyYvyELmXWk;
    public static String fJaNmbcqPC;
    public static String fdPvcIhNtX;
    public static String hemAERzsjyHy;
    public static String iyJcGmFbE;
    public static String lvHYAe;
    public static String ppHa;
    public static String qdSG;
    public static String qkuT;
    public static String rnkSlmlADFCL;
    public static String sxhSWdXXD;
    public static String wULNje;
    public static String wUdhzReouxOjX;
    public static String waxNN;

    public static final class Builder {

        private Builder() {
        }

        public static String AsUvl;
        public static String CrNKpZabLwdI;
        public static String DiKVHizlt;
        public static String ECAeJGZdl;
        public static String EhZyzn;
        public static String HrIuM;
        public static String KmmCZX;
        public static String MWHgDv;
        public static String NiJ;
        public static String NqLcXDAUMwLGvyq;
        public static String Ooao;
        public static String OyeichsOhHfxRoS;
        public static String PmEqed;
        public static String PmbHfwAYGyqKPv;
        public static String QNIp;
        public static String QNaAkKeMnAw;
        public static String RDCUnZGWnbMWze;
        public static String SFKvAQCwnKbw;
        public static String TothNDNP;
        public static String ULvqBNpGohxmT;
        public static String WKyVvFTuPniaybz;
        public static String WLKiCNBbInnpNZ;
        public static String YGTiOCf;
        public static String aUlfTnE;
        public static String dBLQgOiHck;
        public static String dCWKLSLVM;
        public static String fzXrlaIjj;
        public static String gcd;
        public static String hxrYoGyz;
        public static String iONsviac;
        public static String jLHrY;
        public static String lclFlZjowOw;
        public static String mnGgaibxcNbWUs;
        public static String pFdFGIKTxlPPTgO;
        public static String pLcAJuRIXxU;
        public static String pYU;
        public static String rVygH;
        public static String rYnkhR;
        public static String tDXyDtpoJNXXmc;
        public static String xAB;
        public static String xHb;
        public static String xJnDrN;
        public static String yMKVgPRD;
    }
}
