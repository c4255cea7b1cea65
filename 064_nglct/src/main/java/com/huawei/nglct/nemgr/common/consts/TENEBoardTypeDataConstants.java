package com.huawei.nglct.nemgr.common.consts;

import com.huawei.nglct.nelist.model.TEDataConstants;

/**
 * unit type definition.
 */
public class TENEBoardTypeDataConstants extends TEDataConstants {
    /**
     * 2469--TNCQ1
     */
    public static final int BDTYPE_TNCQ1 = 2469;
    /**
     * 2488--SL91EG4
     */
    public static final int BDTYPE_SL91EG4 = 2488;
    /**
     * 928--TN11MCA4
     */
    public static final int BDTYPE_TN11MCA4 = 928;
    /**
     * 929--TN11MCA8
     */
    public static final int BDTYPE_TN11MCA8 = 929;
    /**
     * 1285--TN12MCA4
     */
    public static final int BDTYPE_TN12MCA4 = 1285;
    /**
     * 1286--TN12MCA8
     */
    public static final int BDTYPE_TN12MCA8 = 1286;
    /**
     * 2214--TN11OPM8
     */
    public static final int BDTYPE_TN11OPM8 = 2214;
    /**
     * 2355--TN12OPM8
     */
    public static final int BDTYPE_TN12OPM8 = 2355;
    /**
     * 960--TN11SC2
     */
    public static final int BDTYPE_TN11SC2 = 960;
    /**
     * 961--TN11SC1
     */
    public static final int BDTYPE_TN11SC1 = 961;
    /**
     * 1275--TN12SC1
     */
    public static final int BDTYPE_TN12SC1 = 1275;
    /**
     * 1262--TN12SC2
     */
    public static final int BDTYPE_TN12SC2 = 1262;
    /**
     * 2381--TN11OMCA
     */
    public static final int BDTYPE_TN11OMCA = 2381;
    /**
     * 2252--TNM1STG
     */
    public static final int BDTYPE_TNM1STG = 2252;
    /**
     * 1274--TNH1SL1Q
     */
    public static final int BDTYPE_TNH1SL1Q = 1274;
    /**
     * 1255--TNH1SL4D
     */
    public static final int BDTYPE_TNH1SL4D = 1255;
    /**
     * 2255--TNM1SL16S
     */
    public static final int BDTYPE_TNM1SL16S = 2255;
    /**
     * 2254--TNM1SL4S
     */
    public static final int BDTYPE_TNM1SL4S = 2254;
    /**
     * 2253--TNM1SL1S
     */
    public static final int BDTYPE_TNM1SL1S = 2253;
    /**
     * 2876--TN12HSC1
     */
    public static final int BDTYPE_TN12HSC1 = 2876;
    /**
     * 3382--SL91ISM6
     */
    public static final int BDTYPE_SL91ISM6 = 3382;
    /**
     * 3629--TN12ST2
     */
    public static final int BDTYPE_TN12ST2 = 3629;
    /**
     * 3424--TNF1BAS1
     */
    public static final int BDTYPE_TNF1BAS1 = 3424;
    /**
     * 3586--TN15OPM8
     */
    public static final int BDTYPE_TN15OPM8 = 3586;
    /**
     * 3552--SL91EM6
     */
    public static final int BDTYPE_SL91EM6 = 3552;
    /**
     * 3664--TN97OPM8
     */
    public static final int BDTYPE_TN97OPM8 = 3664;
    /**
     * 3897--TMP1OXCFP
     */
    public static final int BDTYPE_TMP1OXCFP = 3897;
    /**
     * 3248--TNU2N404A
     */
    public static final int BDTYPE_TNU2N404A = 3248;
    /**
     * 3249--TNU2N404B
     */
    public static final int BDTYPE_TNU2N404B = 3249;
    /**
     * 3254--TNV2N404A
     */
    public static final int BDTYPE_TNV2N404A = 3254;
    /**
     * 3255--TNV2N404B
     */
    public static final int BDTYPE_TNV2N404B = 3255;
    /**
     * 3989--TN55OPM8
     */
    public static final int BDTYPE_TN55OPM8 = 3989;
    /**
     * 4223--TMB1OPM8
     */
    public static final int BDTYPE_TMB1OPM8 = 4223;
}
