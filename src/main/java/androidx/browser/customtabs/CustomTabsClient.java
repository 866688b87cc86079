package androidx.browser.customtabs;

/**
 * Static string slots; none of them is assigned in this class.
 */
public final class CustomTabsClient {

    private CustomTabsClient() {
    }

    public static String AgNEna;
    public static String AhRzrGZzD;
    public static String BtbhJgTtBVm;
    public static String CBFFaxcN;
    public static String EfpGYNsSpSUpAFr;
    public static String EiKKbuB;
    public static String EmADaTYXzfqYLG;
    public static String FtfccSHMAGCYbyx;
    public static String HHVPwjtk;
    public static String IrvMdP;
    public static String KMuvQBf;
    public static String LuzEXQwDzZsIB;
    public static String PzNXpQ;
    public static String QpVy;
    public static String RtRebHPNxVWHgw;
    public static String SENsTr;
    public static String TGN;
    public static String TYja;
    public static String VZkFxGTowzEvXw;
    public static String VgG;
    public static String VwcFfIMCv;
    public static String WchEnPn;
    public static String Woj;
    public static String aMxWkEBrwJDkPwk;
    public static String aQYnPEwRvbcl;
    public static String athAm;
    public static String eNHhYeybcT;
    public static String hqjiUmqjaY;
    public static String kETik;
    public static String kPtsUwaYLAydG;
    public static String lsoHzPDdytHv;
    public static String oPSVFfxi;
    public static String oTCDdBDQEMXHDa;
    public static String ojPZfCDlwIGixX;
    public static String qLyesc;
    public static String teL;
    public static String uldjvIUzvZGmx;
    public static String vSqSKfKxvFISl;
    public static String wdAfmZqkWl;
    public static String xUryR;
    public static String yBpc;
    public static String ydOQziihOg;
    public static String ywZqIuWj;
    public static String zKVjuNDoYY;
}
