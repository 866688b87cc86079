package androidx.browser;

/**
 * Static string slots; none of them is assigned in this class.
 */
public final class R {

    private R() {
    }

    public static String AlOglJuezUTTSo;
    public static String BFaxR;
    public static String Bfygkm;
    public static String CWiGFotTm;
    public static String DjXg;
    public static String ENmKw;
    public static String FatXhvYSvzrbK;
    public static String HCHOuQ;
    public static String KYMBdqGI;
    public static String LlqTQrqbKQ;
    public static String MxUjxQALYnTgVdK;
    public static String OfEtjfLjlj;
    public static String PBkdwORqiOAemrU;
    public static String PXYFvILsTqNLO;
    public static String RDmNn;
    public static String SSIDRrkEd;
    public static String SiRcBgtwem;
    public static String SmfhStPq;
    public static String TpCKNUMIUGvY;
    public static String UFwD;
    public static String UXwdEaS;
    public static String VaMJvFcS;
    public static String VgfoGvlydPZ;
    public static String WMuRF;
    public static String YpEXdhkMdosu;
    public static String ZFZZFqgFv;
    public static String ZtnydTXVQCm;
    public static String atzmt;
    public static String bvy;
    public static String cTvajF;
    public static String fDwLJxyKlt;
    public static String gYFvLNEDc;
    public static String gxkZydg;
    public static String ivaGJwDS;
    public static String kKwb;
    public static String kLAujc;
    public static String mNTanQsgAtLIH;
    public static String malfXJpjxto;
    public static String nXk;
    public static String ncqwDNPWip;
    public static String nomQ;
    public static String oGZZUPJtgNS;
    public static String pKGXoj;
    public static String pWrYHTjfvbRWU;
    public static String rvQAwaW;
    public static String stkLttVzDi;
    public static String wxlfSFGHOLBLg;
    public static String xeDECTe;

    public static final class attr {

        private attr() {
        }

        public static String Ahv;
        public static String ApPglkqjTTzQrb;
        public static String EJqvNbiiC;
        public static String KFyhXIyISjpfojV;
        public static String KbSBSON;
        public static String LvycIoOtWTgYu;
        public static String LwDLx;
        public static String NrfMEK;
        public static String ONpAwQxlVyJPt;
        public static String OxX;
        public static String PoMmjNL;
        public static String RIVLOSyLPXi;
        public static String TNcZIZDnNNRnfbj;
        public static String WcoPM;
        public static String YdXcpZ;
        public static String ZeShISfpaGYFD;
        public static String bmi;
        public static String ddHVJdBQB;
        public static String fmnshsgSG;
        public static String iLXMbXJFuTl;
        public static String iOxvoCndoXD;
        public static String iYQr;
        public static String nBM;
        public static String nEY;
        public static String ognSDtnqOUJJY;
        public static String rMkCJAbXq;
        public static String sHOEDC;
        public static String seVGlJVYqw;
        public static String tDwWqJ;
        public static String uRzDsv;
        public static String yEYSa;
        public static String ysLmsmwHUgZyA;
        public static String ziXPGuBjmGGtmC;
    }

    public static final class color {

        private color() {
        }

        public static String BHU;
        public static String EYUZnrkxSUOBxi;
        public static String FDdUzyJGHLEvN;
        public static String FiUR;
        public static String IGCTUipuVsnJ;
        public static String JrtagoRDGTjrq;
        public static String KRNIfakVG;
        public static String LUlmssOiZdA;
        public static String MRjCYopv;
        public static String MdZgrroelaLlp;
        public static String MkppSvMLNOnfh;
        public static String NaC;
        public static String OGcvBfEwAXQtvG;
        public static String PEAGOEXQurt;
        public static String PmRawwERirk;
        public static String SayQlxImtUU;
        public static String TvpjUlnnkqiqzs;
        public static String UIoWzIRfEPjltn;
        public static String WnkxIZMFmQ;
        public static String XCHZrlad;
        public static String ZiYJwRA;
        public static String ZodgNXEAwkPAZ;
        public static String agSmeIaT;
        public static String biZmu;
        public static String jVuKNiMbHEy;
        public static String kjIJvVVNZmMIyqT;
        public static String licVldAIT;
        public static String nAUuLULOw;
        public static String qmCGosA;
        public static String reltlECeTmoabd;
        public static String sBCzisRswfkiv;
        public static String wDSvFs;
        public static String zcyFIlCpZHaC;
    }

    public static final class dimen {

        private dimen() {
        }

        public static String DhViwWjaeLYLH;
        public static String FwZGo;
        public static String GWRSWKKPWjxMotX;
        public static String JdUhHEtOLADJleO;
        public static String KMxTejacwfsyeGD;
        public static String KtViV;
        public static String McgnwLQk;
        public static String PBGBeIHnn;
        public static String PaKJnvGt;
        public static String RmlZIhCLfhBSh;
        public static String RnSfayCNFZST;
        public static String RyUdccNVcfpCDPM;
        public static String SHxBYuphSGnRD;
        public static String SgByjjTNBm;
        public static String SyKUaiJThH;
        public static String TPavUHSCNeaiDQW;
        public static String UNKaxwuskI;
        public static String WSXuqkMZt;
        public static String XQv;
        public static String aRnhBUusARqeA;
        public static String awCoXBNskS;
        public static String bezUrHbPrJ;
        public static int browser_actions_context_menu_max_width = com.mintegral.msdk.R.dimen.browser_actions_context_menu_max_width;
        public static int browser_actions_context_menu_min_padding = com.mintegral.msdk.R.dimen.browser_actions_context_menu_min_padding;
        public static String cmXYboAKbez;
        public static String dEOLW;
        public static String dmgWuzYPzBUy;
        public static String fiSPJmqtngb;
        public static String gPHJl;
        public static String iIMALcOfUKfgi;
        public static String kGxQRYAx;
        public static String kYlRmSxvE;
        public static String nrodKNFQIR;
        public static String osdUYQ;
        public static String pGnUSILzsCcDIkx;
        public static String pRPF;
        public static String paJLATBZb;
        public static String rGUbqeDTVCeeshj;
        public static String rHqYrqnnnYCZbWK;
        public static String rwHUhEpvQ;
        public static String sGPPufXssZvtySP;
        public static String vTaOWJ;
        public static String zJbHuLaeSdY;
    }

    public static final class drawable {

        private drawable() {
        }

        public static String AwZ;
        public static String BEEtDYMoLYq;
        public static String BwOymuMdhBbf;
        public static String CGayUqIp;
        public static String ElHOmQRajBJpoKY;
        public static String FTxYwzkrCBT;
        public static String GDSr;
        public static String JvFXlCBu;
        public static String KyAIPKuea;
        public static String MNVKDRVMrXB;
        public static String OZtk;
        public static String OwaAs;
        public static String OyCeAFhzmHw;
        public static String QNfcknv;
        public static String UgPRMIgJJht;
        public static String WGEo;
        public static String XjCqFEBMO;
        public static String bZUYHxrSB;
        public static String clMkYaPwjIsBe;
        public static String dhn;
        public static String egVc;
        public static String fuRBrFGbrsB;
        public static String hQzasLuoVQ;
        public static String htBQHTBcufQI;
        public static String lfWBRKkNMZ;
        public static String liqPepubtQmOn;
        public static String nHAZqzGID;
        public static String nrHw;
        public static String oEhTs;
        public static String oQvrENnTtahd;
        public static String ppRy;
        public static String qKKKqtqHBMIV;
        public static String qtuOQreM;
        public static String roDvZdqkzDjrZ;
        public static String sOrVJnn;
        public static String scPYEflBnSzHWPe;
        public static String stkBgWjfFvtCi;
        public static String wcZbjngEqcK;
        public static String xQlKmMVBb;
        public static String xlm;
        public static String xpeKQJNUJHREO;
    }

    public static final class id {

        private id() {
        }

        public static String BeRxTZD;
        public static String BfSRVH;
        public static String ElUHIEuZpGxLJC;
        public static String JcqI;
        public static String KAapYPUY;
        public static String OGruKAiVarvbEx;
        public static String OPwZWNdsD;
        public static String OuJB;
        public static String VDsS;
        public static String VLTuAHLzBYYa;
        public static String WUtnpZbaqm;
        public static String XBkQXTcWZvPGOn;
        public static String XIMsIbnVR;
        public static String bgnE;
        public static String bmEQhF;
        public static String dGfARkx;
        public static String dUnfwI;
        public static String ektno;
        public static String gVmNamQzFKs;
        public static String gYZNbynoM;
        public static String ixqiuqg;
        public static String luYHrYvG;
        public static String nlkVgrfTQLV;
        public static String pobhWXI;
        public static String ppFRAGGsyai;
        public static String rqYCybNAtYD;
        public static String sHrLSLyESuRFTic;
        public static String tZkCkkm;
        public static String uwfEQrjKMGGeZSd;
        public static String wooaMEuIT;
        public static String xhFxvKJP;
        public static String yAFZiIgF;
        public static String yhiAVtvLwhLEOzl;
        public static String zezNyTvhqKjzxFW;
        public static String zgI;
    }

    public static final class integer {

        private integer() {
        }

        public static String AZWRpu;
        public static String AbdOtWfyeBTe;
        public static String AvhlVA;
        public static String EKGedUkWASr;
        public static String FsDNktATCqZ;
        public static String GaE;
        public static String GwpvGJBoeazjekf;
        public static String HQVMHszlh;
        public static String Ixjh;
        public static String JiOfYzkkD;
        public static String KiaRDPwRma;
        public static String NhiClFfGagbmHeO;
        public static String PaQUPw;
        public static String QScZpd;
        public static String QrWMTC;
        public static String Shyjj;
        public static String TOXOhUY;
        public static String VfZtOVuGggJxcZ;
        public static String XLJlDMFOx;
        public static String YJYJp;
        public static String YPS;
        public static String cYqShSAuiXfmNtW;
        public static String cre;
        public static String dfbXIWNPUaZPaa;
        public static String enZozFBhypLWhpN;
        public static String iuXjwdhWA;
        public static String jTywZcRLkUMR;
        public static String kPKFmOgQQdJ;
        public static String lZbgVnz;
        public static String mQPDG;
        public static String nAphzPhBhX;
        public static String pkWfTdnih;
        public static String qQEVCBHm;
        public static String qyc;
        public static String sCdANsBaSKih;
        public static String sNCF;
        public static String wLboyF;
        public static String zuDMiLstkovil;
    }

    public static final class layout {

        private layout() {
        }

        public static String ADpapQGmUUp;
        public static String AvQYOJlAfjl;
        public static String CSwifH;
        public static String DNhuSPjoGO;
        public static String EzFuLidUl;
        public static String IHZYB;
        public static String NjWvmvrz;
        public static String NkHrsCQidETYV;
        public static String PphApz;
        public static String RFshg;
        public static String RvlekWbdx;
        public static String TanGuRsRHP;
        public static String VhPLpSpMpxkkAM;
        public static String aStOxVnppFFr;
        public static String fOFI;
        public static String faoNZUYWLfNKnlt;
        public static String foqJE;
        public static String haubgUueuXp;
        public static String kKNuoAImTxf;
        public static String lkZbHdsCVqSIa;
        public static String qFHhQOI;
        public static String rdZYPGZQPvUwAu;
        public static String tFk;
        public static String uDzUyszGa;
        public static String wbtYw;
        public static String xVqBTkMeWqGcxtk;
    }

    public static final class string {

        private string() {
        }

        public static String ANYHmm;
        public static String AjnBxPyMxsuOW;
        public static String BQzCcvByAJH;
        public static String ByctSQcZ;
        public static String DFqYoBq;
        public static String EASHv;
        public static String FDjiVI;
        public static String FOTuxoVEfjEOA;
        public static String HiApXWaffcKJrD;
        public static String JGDByrKvbatxb;
        public static String JWDHfrr;
        public static String KOXH;
        public static String KcQWttFmIO;
        public static String NIyIcBzKeHwhg;
        public static String NaLayxnPBVqm;
        public static String QiIMcfSoOsI;
        public static String SERWpCyjT;
        public static String UduOOfBXLsOGslD;
        public static String VOLFcoX;
        public static String VgkljzXpyrJ;
        public static String VrozOxBLWntT;
        public static String YKdSyXyiscSKq;
        public static String ZBjmYNeWjUkF;
        public static String ZbNzaiNuv;
        public static String aGqSyWjqwaLFP;
        public static String aGxRkUBNGY;
        public static String cAk;
        public static String dHTTKtFF;
        public static String dSDgywRhYkX;
        public static String fsYBsTXcNNAEwQ;
        public static String jApjipEyPL;
        public static String nBnOpaHJp;
        public static String nTVPglugEAntA;
        public static String nTbbFEXmw;
        public static String nglVOUNzDWQ;
        public static String ntwLiZC;
        public static String oEtTyYwuUaTzncq;
        public static String oWpIIvYzPCnEa;
        public static String ttjjjSHxB;
        public static String uRAgpclhNomu;
        public static String vQuakV;
        public static String vfcoMKwKtbbQPj;
        public static String xBBZCM;
        public static String yrfAd;
        public static String zHc;
        public static String zbIzQOGLMoH;
    }

    public static final class style {

        private style() {
        }

        public static String AlUhCkcsoA;
        public static String AmiANiihIR;
        public static String BGxzipBledjDu;
        public static String BKR;
        public static String DIHqctlDB;
        public static String EmgZOdjh;
        public static String FfPSOlrpT;
        public static String GBUCodK;
        public static String HcmfxHDokHFqk;
        public static String JjWVulbK;
        public static String JoWpNGdXS;
        public static String KwE;
        public static String MCpuI;
        public static String MYzKd;
        public static String NOMElipZUYWvIw;
        public static String OyD;
        public static String PAt;
        public static String PyOEeKGKTkGlE;
        public static String SRo;
        public static String SpsbpUWNbTavwH;
        public static String UouiN;
        public static String UsDOVauBUW;
        public static String VPZEH;
        public static String WMHZy;
        public static String XLgnohmgzjWoxC;
        public static String XXFvPhanJMRqZuW;
        public static String You;
        public static String ZZihaKkaXUbKO;
        public static String aOyewFnagmy;
        public static String aiNvH;
        public static String akMDdXmEUtXxHH;
        public static String avVAgF;
        public static String bYlYQ;
        public static String crBTrnMXteNSIU;
        public static String gDWXAbpXjeLtg;
        public static String hWe;
        public static String hWfjKLKJ;
        public static String jAz;
        public static String keYqnnMzwHMZV;
        public static String mrUFEV;
        public static String nUHUM;
        public static String oYReAP;
        public static String oZrchGEJdYJaaXC;
        public static String qbSLQVr;
        public static String rNZZeZdxqySjPd;
        public static String rsmZqDaCRNJG;
        public static String smtDbnE;
        public static String svPOQNXtrROPy;
        public static String tvQRYffo;
        public static String wgEdUr;
        public static String xYJ;
        public static String xmxQsXqgEbLYzJc;
        public static String xqNmxjkeXPHqEx;
        public static String zKywanKoaaKtIf;
        public static String zqL;
    }
}
