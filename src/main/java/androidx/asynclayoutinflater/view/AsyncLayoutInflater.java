/*
 * Gathers public static String fields under a class that cannot be instantiated. The class gives
 * none of them a value, so each starts as null and holds only what outside code stores in it.
 */
package androidx.asynclayoutinflater.view;

/**
 * Static string slots; none of them is assigned in this class.
 */
public final class AsyncLayoutInflater {

    /**
     * The only constructor is private and empty, so the class is reached only through its static
     * members.
     */
    private AsyncLayoutInflater() {
    }

    /**
     * Shared by every caller with no synchronization and not volatile, so a write from one thread
     * has no guaranteed visibility to readers on another thread.
     */
    public static String AwDhgzfcLdHqtQ;
    public static String DWoxneLTJH;
    public static String DmwNmyWUwBxK;
    public static String GCwCxvjEcukjZf;
    public static String JYoOzCNm;
    public static String KxSDheMWFZsxFH;
    public static String MrYaAQoLhVMGzT;
    public static String NVsqSeFuS;
    public static String OAttAgYhNixc;
    public static String OPGZrwNdUTe;
    public static String PGzJdcTCnb;
    public static String PvFQHBkYfireNWM;
    public static String QAFbNykl;
    public static String QzQtpeXkbzrlJ;
    public static String SkfNwMBt;
    public static String Vipdr;
    public static String VlmmOOrmJhsX;
    public static String XcPHJFLAB;
    public static String YaOZFRyAdjXGrAM;
    public static String ZMRVF;
    public static String askdn;
    public static String cSOW;
    public static String diyofriqTfct;
    public static String eDTUkjHzypWnQnt;
    public static String fghVO;
    public static String hxMUED;
    public static String iCqZNRUExAmA;
    public static String ibVTspWqGRYQdqW;
    public static String itvZ;
    public static String jJrNcblgbM;
    public static String jNglxrAmHXmbadV;
    public static String jniPjjA;
    public static String jshDBgGNXLO;
    public static String lHvqQPMC;
    public static String mpZcUaEPvSI;
    public static String oCeifcAYJUPUYKd;
    public static String pBgiYeGWY;
    public static String pMQAD;
    public static String pXqNw;
    public static String pzRqBanzZ;
    public static String sWK;
    public static String vxTrBtOemvINg;
}
