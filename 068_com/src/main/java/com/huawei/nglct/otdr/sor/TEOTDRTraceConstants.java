/*
 * Gathers the block identifier strings of a trace record, the two file-type strings and one block
 * number. Only BLOCKID_FXDPARAMS is public; the rest are visible only within this package.
 */
package com.huawei.nglct.otdr.sor;

public class TEOTDRTraceConstants
{
    /*
     * 上报数据的每一个block的名称
     */
    final static String BLOCKID_MAP = "Map";

    final static String BLOCKID_GENPARAMS = "GenParams";

    final static String BLOCKID_SUPPARAMS = "SupParams";
    
    public final static String BLOCKID_FXDPARAMS = "FxdParams";

    final static String BLOCKID_KEYEVENTS = "KeyEvents";

    final static String BLOCKID_LNKPARAMS = "LnkParams";

    final static String BLOCKID_DATAPTS = "DataPts";

    final static String BLOCKID_CKSUM = "Cksum";

    /**
     * The SLM block is identified by the string SpecProp, not by its constant's name.
     */
    final static String BLOCKID_SLM = "SpecProp";

    final static String BLOCKID_CUSTOM = "Custom";
    
    final static String FILETYPE_SOR = "sor";

    final static String FILETYPE_G = "g";
    
    final static int BLOCKNO_R3C10 = 301;
    
}
