package androidx.browser.customtabs;

/**
 * Static string slots; none of them is assigned in this class.
 */
public final class CustomTabsIntent {

    private CustomTabsIntent() {
    }

    public static final class Builder {

        private Builder() {
        }

        public static String AuFkTebJ;
        public static String EIeLNqPTi;
        public static String EJuQZndnXZAp;
        public static String EqXHjXgZt;
        public static String FBUpFzlrWiDYOJZ;
        public static String FxZPBRcgOfQ;
        public static String JJYJ;
        public static String LKgr;
        public static String LNTcrvrbTF;
        public static String NNu;
        public static String PNV;
        public static String QHxoLm;
        public static String RPzSs;
        public static String RtMaKatBor;
        public static String Snm;
        public static String TjJ;
        public static String UUp;
        public static String UjAGNeIBt;
        public static String WnPvwgCiokjrAtI;
        public static String XNXDuF;
        public static String XmxjUYaYGTIgC;
        public static String YDs;
        public static String YKUkUEHzGbhr;
        public static String ZZdIrdinP;
        public static String bdRlMHsZDOrA;
        public static String bfodYgBJxf;
        public static String cTQPyfRhQE;
        public static String eBLvvlv;
        public static String eTGIxF;
        public static String fIwNPbFumtl;
        public static String gVV;
        public static String iyHxIrlIVhcqLA;
        public static String jnwXojvONYenuPg;
        public static String lKDYehG;
        public static String pAgkWDcJbBTKRHZ;
        public static String rIXqMfnSdgHDKgL;
        public static String uFKPZGtOugRLhbi;
        public static String uxOkOtfzCO;
        public static String vbWfAWBSQaqm;
        public static String xraRS;
    }
}
