package androidx.asynclayoutinflater;

/**
 * Static string slots; none of them is assigned in this class.
 */
public final class R {

    private R() {
    }

    public static String BHhDwSZzHhknGQd;
    public static String BKIlWPBNNrqGg;
    public static String CBJUjcRwRAqoG;
    public static String CDz;
    public static String ETT;
    public static String FvhOScg;
    public static String GPI;
    public static String GchncXCj;
    public static String GzfrlD;
    public static String HHdi;
    public static String IgaSPVwT;
    public static String KLxnXw;
    public static String KNsYMdtgFVRdFwK;
    public static String KOfU;
    public static String KSuz;
    public static String LEYdxoNPE;
    public static String LTWPrSAEdwzsbK;
    public static String NVq;
    public static String NXBfwWfiBPTcu;
    public static String PGkVavCj;
    public static String RbnhBkRASYT;
    public static String XQJWyIPE;
    public static String YYhTOvrLZvvwKbk;
    public static String aEyDpbAJu;
    public static String aVWWIHsh;
    public static String dbI;
    public static String ecHDMI;
    public static String fjJLEgnudwi;
    public static String gIKbZEFRNpjsmAU;
    public static String gLHwdHGEngqK;
    public static String hNMCoAemZwjeB;
    public static String jHXkT;
    public static String jwDeNX;
    public static String kxtMFmHdadbCV;
    public static String ledoiLulZ;
    public static String mXKpn;
    public static String mkuPHEbzeViwq;
    public static String mpXGXRw;
    public static String nVgP;
    public static String plfDdsob;
    public static String sFGTAfeonBXGth;
    public static String toxpV;
    public static String uIHmmIJwrEBREb;
    public static String xWJylwzcXFcKz;
    public static String yMT;
    public static String zDRmajTvAznw;

    public static final class attr {

        private attr() {
        }

        public static String BOSToZsfKZTSkcZ;
        public static String CSEwkKAgux;
        public static String Ccy;
        public static String Cpcshzw;
        public static String CsQyDnaYzy;
        public static String FNHqHACxVzv;
        public static String GpGQumvbbdaVuc;
        public static String IIQDuTAvkwKSG;
        public static String JtRXeJZiZFO;
        public static String KoLasWSDrD;
        public static String LbiEJ;
        public static String NcraGXmJdnS;
        public static String OdSypwZreujUrL;
        public static String OdWf;
        public static String PLzLLjKCHZA;
        public static String PcpV;
        public static String PzToOFwRZCHSxvE;
        public static String QCUdpPKa;
        public static String QJjJzzwWXScx;
        public static String QeqiMdajJ;
        public static String RTnyXfex;
        public static String SZAOhxbg;
        public static String SvZS;
        public static String TaoeYzuFk;
        public static String VPread;
        public static String VmlsIKVxoBDf;
        public static String WEophjCtKuwS;
        public static String XaNvcGnmaXYMD;
        public static String aRCK;
        public static String bKhMyJYayjz;
        public static String bMnYLlFzfVahoI;
        public static String cmqix;
        public static String cwphyUPOHNzOsi;
        public static String cxX;
        public static String dWehZAfjcuHcjAF;
        public static String eEAaXuvcHUEJIC;
        public static String frLVyCiARaWQJN;
        public static String hYjcNl;
        public static String iwdRVDlDC;
        public static String jEjU;
        public static String luscXPEcXvatz;
        public static String msztIrismUGZAyV;
        public static String nOK;
        public static String nUDqleutWg;
        public static String npjmdOmjmQ;
        public static String rcvSMMRKj;
        public static String tTK;
        public static String vyKv;
        public static String yWFW;
        public static String yrnnuh;
    }

    public static final class color {

        private color() {
        }

        public static String AYrYcU;
        public static String BITOwGIsv;
        public static String BZg;
        public static String Egllqeg;
        public static String EzD;
        public static String HldcxlxaZAPuHw;
        public static String IQWhGPEydtPDD;
        public static String KOiCrKugzO;
        public static String LTkyzDZhueLDqT;
        public static String MlWFrBppVHlzBI;
        public static String MxDsDtfWYXB;
        public static String NnQVvSzqcmLo;
        public static String Nvhnrmb;
        public static String PLteV;
        public static String PvBFyJxFf;
        public static String RCaSovyGXFoacb;
        public static String RJE;
        public static String SUcLldHGIl;
        public static String TnoSA;
        public static String UcZI;
        public static String VQF;
        public static String WGeBNTUGmH;
        public static String WssPrDKepodhyb;
        public static String XBzZUaVQ;
        public static String XtJ;
        public static String bUWxFoSGP;
        public static String cAhVUpkSnc;
        public static String caEHWWVlirr;
        public static String dRdLdYJdIShVt;
        public static String dZYhdL;
        public static String eiAolNYutINTSas;
        public static String exBPu;
        public static String fiKzGCZmEkzGsS;
        public static String gZDXGYsllvH;
        public static String iSPHsXUf;
        public static String igENMraK;
        public static String jrxgjw;
        public static String lfPYGwXAgqXmCF;
        public static String mBybJUPfyAfMu;
        public static String mohsRyCYk;
        public static String mxNjX;
        public static String ouzbMzTrgWdI;
        public static String pYWYVntmNRSBcpx;
        public static String phgukK;
        public static String qMEoEEYwyPMqZv;
        public static String qPVQtx;
        public static String qQw;
        public static String qRrqjbxXtg;
        public static String sBuknfk;
        public static String uwF;
        public static String uzruUEeE;
    }

    public static final class dimen {

        private dimen() {
        }

        public static String AgFCDWAsWvgoBV;
        public static String CLaUgbs;
        public static String CTcxKMQzaanha;
        public static String EOhqxtekqjLI;
        public static String GcZAIpVDaZ;
        public static String HNKERT;
        public static String HOzdloW;
        public static String HhaJpOtFOgBoSqy;
        public static String JPHUkFOV;
        public static String OTyAEvP;
        public static String PIEOQotcseb;
        public static String RSjwwXPYo;
        public static String RhLqq;
        public static String RzgstSiNTc;
        public static String TpuXPg;
        public static String TtUX;
        public static String UHLCvdUJp;
        public static String VDSzzeERnu;
        public static String Yquc;
        public static String ZCwHFOSLoKz;
        public static String ZFxbcyuNoQXj;
        public static String ZKKBfjwrxhLXCms;
        public static String ZYKiPXzexKISck;
        public static String ZhgkYEeHw;
        public static String aRpQPyAXox;
        public static String bow;
        public static String cmPQT;
        public static String dmlbKvsrMGcP;
        public static String eGm;
        public static String ejjirSbBkie;
        public static String epWQWsH;
        public static String fQuyg;
        public static String fzSrsRa;
        public static String iSlzOsQA;
        public static String igOCPbi;
        public static String jHHuJwzrpc;
        public static String jHYqYhqnvkouG;
        public static String oZyBNzHCwgv;
        public static String pfbilVaGEmE;
        public static String qUijJzCFc;
        public static String rKdZDwGQALS;
        public static String sZhtoAMZeZovB;
        public static String vKFb;
        public static String vpNatRGUQYTpuSX;
        public static String zzbcSHOipouyU;
    }

    public static final class drawable {

        private drawable() {
        }

        public static String ATaVDFloTjMo;
        public static String AweZSJA;
        public static String DJkVQQZZ;
        public static String DiWqaHKCbr;
        public static String GcHWUuRb;
        public static String JxYvBtMxBMn;
        public static String KtElD;
        public static String MIuYECVEESU;
        public static String MNbEptRCPpUi;
        public static String NEDHEDKollQg;
        public static String NyEDyyrTRT;
        public static String OFKX;
        public static String PQxyiCEzXbavN;
        public static String RmTvri;
        public static String SSIrGkZpWqA;
        public static String TYqlIyJ;
        public static String TyDkZLGUnk;
        public static String VVzcmutcbexk;
        public static String VjpymhWlNZUy;
        public static String WvqIJ;
        public static String XiDQSDp;
        public static String ZaURExijWhUWpda;
        public static String aUfdWpouKGWoIk;
        public static String bFAHv;
        public static String bndlnLccs;
        public static String cWVRacqPRvF;
        public static String eEXBLYlfUFJ;
        public static String eLaYLkKLoFreBN;
        public static String fItzgqqj;
        public static String fhcmHHhqk;
        public static String ftWNVbann;
        public static String hwYNqS;
        public static String iFEwMdQ;
        public static String ifnKaQShwt;
        public static String kgyFySmBAzzOR;
        public static String lygSjU;
        public static String nKHJtqraKb;
        public static String nKz;
        public static String ntDr;
        public static String qJKlnGgug;
        public static String qhsbRX;
        public static String qtOkULYNbdpzkke;
        public static String rzSuNUTPHmUbT;
        public static String uRFNWk;
        public static String uaaRlB;
        public static String ueLwUzgmLYs;
        public static String ulQLMiHybYFP;
        public static String vmcaTl;
        public static String xMzEWu;
        public static String xioauIlFJYhYt;
        public static String yJHBljOVKF;
        public static String zAQsZFdsgbRQryK;
    }

    public static final class id {

        private id() {
        }

        public static String CAcokcBrE;
        public static String CKy;
        public static String CWwnZlqfvL;
        public static String CpOWyuOpQIV;
        public static String DbttpWIEdDCs;
        public static String EkAIP;
        public static String GExo;
        public static String Hzi;
        public static String JNVxwFtQyUETzx;
        public static String MDNAluyJOXZQr;
        public static String MFJWgeuHj;
        public static String PDbKHyP;
        public static String QIovd;
        public static String RVbjc;
        public static String SHbZoHbgLJJwpd;
        public static String SlQusSC;
        public static String TZSwCTKLDQfr;
        public static String UIkS;
        public static String VlkUZoJiBqRNPGa;
        public static String WOZfXhregPDyd;
        public static String XTOB;
        public static String aBCcd;
        public static String aDcOLneMQyKIYh;
        public static String bRl;
        public static String cAqdKhZTWOQ;
        public static String gazqZQyMbGKzb;
        public static String gyLukqi;
        public static String hSwMHjgMhDzPb;
        public static String jIJJizPcUoiH;
        public static String okuqnssyRJQgW;
        public static String pKwHOUwAiP;
        public static String pbDYrTrd;
        public static String pnXFPBinahjZGSp;
        public static String rDkFnUwthCzwv;
        public static String tDca;
        public static String uQwXoCfpLA;
        public static String vCXRf;
        public static String vWxNMiSaPWfwdz;
        public static String xFOgTeGsOQ;
        public static String xVOHCqxAtYGkq;
        public static String yRkymSDzeihBJs;
        public static String ydw;
        public static String zRQAkmiaY;
        public static String zqrbRHUNN;
    }

    public static final class integer {

        private integer() {
        }

        public static String AiMaJerfeNVvVoM;
        public static String BABMvukEL;
        public static String BiAaEufLWwdg;
        public static String BqghZEmftVmCUF;
        public static String ClXqdOxq;
        public static String CopHkKHhRiOzfmf;
        public static String DNnOYMTABnBltR;
        public static String ENtb;
        public static String GOFKsx;
        public static String IpdAdxuYsvqWGf;
        public static String JhBiZTPXF;
        public static String LDchpBSkvECrY;
        public static String LiDjSObpdKhoZe;
        public static String Lrth;
        public static String ORbDugRscIC;
        public static String OycjJaHYxA;
        public static String QAcCGKX;
        public static String QtkFCtBgIOJZjS;
        public static String RPi;
        public static String SszoqzrAY;
        public static String UZWRrrinCGm;
        public static String UcRIi;
        public static String WQE;
        public static String Xgq;
        public static String boDxDEsrrXODPen;
        public static String cUZDDmONQFXFLXM;
        public static String drbm;
        public static String hAZbJNbQB;
        public static String hiGcHOyLXolZP;
        public static String hpQKrZyUMeQoM;
        public static String ivq;
        public static String kVWudLxSXt;
        public static String kguKzHBLaKlnkVu;
        public static String nCs;
        public static String oWJxOOyymkx;
        public static String qCuHLYAKFVyQ;
        public static String qQBnvW;
        public static String sJkVa;
        public static String tZrWq;
        public static String uZY;
        public static String wynlkAMGAMCEKAF;
        public static String zFpWpWeN;
        public static String zzNBxTcTeMka;
    }

    public static final class layout {

        private layout() {
        }

        public static String CoteP;
        public static String CsXCuyEJBRXPH;
        public static String ELO;
        public static String EvySE;
        public static String GQsIUBoVXTBx;
        public static String HxjTwOBDRBkqsGn;
        public static String JDpJBZxKEw;
        public static String JFMacwLiPad;
        public static String KzwUflYIWEuPpl;
        public static String NHTzYSf;
        public static String PGP;
        public static String RMIO;
        public static String SdoGatkUleZV;
        public static String VkeuMYU;
        public static String ZMPnIKXwGK;
        public static String bMQ;
        public static String barpEJahcsJpCqT;
        public static String coGOUQh;
        public static String dILtfKmrdUZXGZ;
        public static String eSAdRuEcVMy;
        public static String fbXojpyZBxfc;
        public static String npDhLC;
        public static String qwV;
        public static String rCBPtvG;
        public static String rdvqvoP;
        public static String ruOXyNmyQhJu;
        public static String sjmZpRRywwHZSNu;
        public static String sjvCZBPmG;
        public static String uzZcKmdoFJP;
        public static String vEdgTdk;
        public static String vHhKlUCrP;
        public static String wJqeU;
        public static String znDWbf;
    }

    public static final class string {

        private string() {
        }

        public static String EiXuJJC;
        public static String FOzVr;
        public static String GBra;
        public static String GoRgY;
        public static String HvTtrWspbL;
        public static String JpiiAGzoyTbRLF;
        public static String MjHDjJ;
        public static String NJKhevovEFaVwtc;
        public static String OlGhelV;
        public static String PHvt;
        public static String SRUIxSRS;
        public static String SVYU;
        public static String YIDnbqsUrkw;
        public static String YVWKbYjOFaa;
        public static String Ydgy;
        public static String aZW;
        public static String afaiZeHJ;
        public static String awNMPRPfUACxxVw;
        public static String cdTGgz;
        public static String dtunpESr;
        public static String eNjPLwRMsKFza;
        public static String jzfSWSppPHvPvXy;
        public static String klJtUHKzm;
        public static String lvjciRn;
        public static String mvxrqnqCuwGrsO;
        public static String mweh;
        public static String pALKiBo;
        public static String pgLaZvUh;
        public static String rFerSpgfcIssz;
        public static String vSAEySkqDS;
        public static String zlJYpjblKDU;
    }

    public static final class style {

        private style() {
        }

        public static String BGo;
        public static String BXMKpsiJKZENK;
        public static String BZQQQzQkF;
        public static String CEdXMFepoL;
        public static String DFyJePtqUSVsjn;
        public static String Dbte;
        public static String DkPcFJcBC;
        public static String ETwFesucJp;
        public static String FzLUtoRul;
        public static String GsybdaDLSjGhsB;
        public static String KSy;
        public static String Kph;
        public static String LyfA;
        public static String MiuUNc;
        public static String OMQgaaiS;
        public static String OXwJ;
        public static String QjvOIjnqxCm;
        public static String Rzrp;
        public static String UyFqxlE;
        public static String VOI;
        public static String Ytqi;
        public static String ZWfdUdwkQSrT;
        public static String cvrRKIWNmNFcs;
        public static String dURIwGbZSrRG;
        public static String eDZocKjsDCnzox;
        public static String eoPoixY;
        public static String fOsVQPRih;
        public static String gABTqJIGnTZS;
        public static String jrmTRIcbYyhx;
        public static String luK;
        public static String mClBEOft;
        public static String okHdTST;
        public static String qpi;
        public static String reBaquETmeOB;
        public static String vSifETLtg;
        public static String yEXvUlgYWloJBW;
        public static String yGETJgzSgP;
    }
}
