/*
 * Holds a set of public static String fields that any code may read or write, but the class itself
 * never assigns them, so each reads as null until something outside stores a value. No instance
 * can be made because the only constructor is private, so the fields are reached through the class
 * name alone.
 */
package androidx.arch.core.internal;

/**
 * Static string slots; none of them is assigned in this class.
 */
public final class SafeIterableMap {

    /**
     * Private and empty, so no code outside this class can create an instance, and the class
     * serves only as a holder for its static fields.
     */
    private SafeIterableMap() {
    }

    /**
     * Not final and with no initializer, so it starts as null and any caller can overwrite it at
     * any time; readers should expect null.
     */
    public static String EJkXklgCRL;
    public static String EThN;
    public static String EoFHqu;
    public static String FwYA;
    public static String GBCSJyjWNejVP;
    public static String JQkDgYSvapaWKMN;
    public static String KfugTq;
    public static String LgfvGMNy;
    public static String PHsIdGYPjUnZEA;
    public static String QzkAUPlbrWR;
    public static String RTVy;
    public static String StJAHc;
    public static String TmlxDDKqhnOREd;
    public static String TofGvlgJ;
    public static String UutCKWrsALMfCT;
    public static String UyTTFDTcKraebSl;
    public static String WokQOZuXBhHktso;
    public static String WrvsO;
    public static String XsBBl;
    public static String XsDEwltsTPoQJ;
    public static String ZKI;
    public static String adqtwDC;
    public static String bPzlqVtvu;
    public static String bixSkdI;
    public static String bnEZYGwLQiH;
    public static String cbLus;
    public static String csTR;
    public static String dtgPCJwXCswisla;
    public static String ehMlYBulw;
    public static String fIChnQEmGWpdYc;
    public static String fSNgyvzc;
    public static String hhqFUXc;
    public static String iZBsqav;
    public static String kTwQIV;
    public static String kWhcOlcVYzWY;
    public static String kbfBOAFxC;
    public static String kmZgUCWLOOz;
    public static String lcbpioaNOROhs;
    public static String mGjeYYBKB;
    public static String nVByMYDfvqAcA;
    public static String nYkgNwPGiismHW;
    public static String qmuJ;
    public static String raKrNISXEmQ;
    public static String sIflYUFwIWJTam;
    public static String tjdUC;
    public static String uyrcACfhQiOS;
    public static String uzPKPNFSt;
    public static String vCjcVUXaBrP;
    public static String wSJRzJrnrg;
    public static String zoYlghsByUKEoV;
    public static String zqLQlcXNETrr;
}
