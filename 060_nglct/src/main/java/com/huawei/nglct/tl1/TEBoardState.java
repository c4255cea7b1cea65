/*
 * Maps a board's primary state word (PST) and its secondary state words (SST), such as "OOS-AU"
 * and "AINS&FAF", to one int state code. setStateInPSTANDSST converts each word to a number
 * through getNumByState and ORs the SST numbers together. It then hands both numbers to
 * getBoardState, which keeps the low 12 SST bits and picks a code by exact comparison against
 * fixed PST/SST combinations. The possible results are 0x10 through 0x16, 0x18, and 0xff for a PST
 * number outside 0 to 3.
 */
package com.huawei.nglct.tl1;

public class TEBoardState {
    // Traffic_BOARD_STATE
    private static final int TL1COMMON_PST_IS_NR = 0x00;

    private static final int TL1COMMON_PST_OOS_AU = 0x01;

    private static final int TL1COMMON_PST_OOS_MA = 0x02;

    private static final int TL1COMMON_PST_OOS_AUMA = 0x03;

    /**
     * The SST constants are single bits that are combined by OR. The combined constants below are
     * the exact values that getBoardState compares the masked SST against.
     */
    private static final int TL1COMMON_SST_NULL = 0x0000;

    private static final int TL1COMMON_SST_FAF = 0x0001;

    private static final int TL1COMMON_SST_SGEO = 0x0002;

    private static final int TL1COMMON_SST_UEQ = 0x0004;

    private static final int TL1COMMON_SST_MEA = 0x0000;

    private static final int TL1COMMON_SST_FLT = 0x0010;

    private static final int TL1COMMON_SST_UAS = 0x0020;

    private static final int TL1COMMON_SST_TS = 0x0100;

    private static final int TL1COMMON_SST_AINS = 0x0200;

    private static final int TL1COMMON_SST_MT = 0x0400;

    private static final int TL1COMMON_SST_LPBK = 0x0800;

    /**
     * UEQ|UAS = 0x04|0x20 = 0x24, the one SST value that yields 0x16 under OOS-AUMA.
     */
    private static final int TL1COMMON_SST_UEQ_UAS = (TL1COMMON_SST_UEQ | TL1COMMON_SST_UAS);

    private static final int TL1COMMON_SST_TS_FAF = (TL1COMMON_SST_TS | TL1COMMON_SST_FAF);

    private static final int TL1COMMON_SST_TS_SGEO = (TL1COMMON_SST_TS | TL1COMMON_SST_SGEO);

    private static final int TL1COMMON_SST_AINS_FAF = (TL1COMMON_SST_AINS | TL1COMMON_SST_FAF);

    private static final int TL1COMMON_SST_AINS_SGEO = (TL1COMMON_SST_AINS | TL1COMMON_SST_SGEO);

    private static final int TL1COMMON_SST_AINS_UEQ = (TL1COMMON_SST_AINS | TL1COMMON_SST_UEQ);

    private static final int TL1COMMON_SST_AINS_MEA = (TL1COMMON_SST_AINS | TL1COMMON_SST_MEA);

    private static final int TL1COMMON_SST_AINS_FLT = (TL1COMMON_SST_AINS | TL1COMMON_SST_FLT);

    private static final int TL1COMMON_SST_MT_FAF = (TL1COMMON_SST_MT | TL1COMMON_SST_FAF);

    private static final int TL1COMMON_SST_MT_SGEO = (TL1COMMON_SST_MT | TL1COMMON_SST_SGEO);

    private static final int TL1COMMON_SST_MT_TS = (TL1COMMON_SST_MT | TL1COMMON_SST_TS);

    private static final int TL1COMMON_SST_MT_TS_FAF = (TL1COMMON_SST_MT | TL1COMMON_SST_TS | TL1COMMON_SST_FAF);

    private static final int TL1COMMON_SST_MT_TS_SGEO = (TL1COMMON_SST_MT | TL1COMMON_SST_TS | TL1COMMON_SST_SGEO);

    private static final int TL1COMMON_SST_MT_LPBK = (TL1COMMON_SST_MT | TL1COMMON_SST_LPBK);

    private static final int TL1COMMON_SST_MT_LPBK_FAF = (TL1COMMON_SST_MT | TL1COMMON_SST_LPBK | TL1COMMON_SST_FAF);

    private static final int TL1COMMON_SST_MT_LPBK_SGEO = (TL1COMMON_SST_MT | TL1COMMON_SST_LPBK | TL1COMMON_SST_SGEO);

    /**
     * The mask keeps bits 0x001 through 0x800 (up to LPBK). The ACT, STBYC, STBYH and SWDL values
     * (4096 and above) are cleared before matching, so "MT&ACT" compares as MT alone.
     */
    private static final int TL1COMMON_SST_MASK = 0x0FFF;

    /**
     * This is returned when nPST matches none of the four primary states, for example -1 from an
     * unrecognized PST word.
     */
    private static final int OS_UNKNOWN = 0xff;

    /**
     * These strings are the decimal text of the state numbers; setStateInPSTANDSST parses them
     * with Integer.parseInt.
     */
    private static final String SONET_PST_IS_NR = "0";

    private static final String SONET_PST_OOS_AU = "1";

    private static final String SONET_PST_OOS_MA = "2";

    private static final String SONET_PST_OOS_AUMA = "3";

    private static final String SONET_SST_NULL = "0";

    private static final String SONET_SST_FAF = "1";

    private static final String SONET_SST_SGEO = "2";

    private static final String SONET_SST_UEQ = "4";

    private static final String SONET_SST_MEA = "8";

    private static final String SONET_SST_FLT = "16";

    private static final String SONET_SST_UAS = "32";

    private static final String SONET_SST_TS = "256";

    private static final String SONET_SST_AINS = "512";

    private static final String SONET_SST_MT = "1024";

    private static final String SONET_SST_LPBK = "2048";

    private static final String SONET_SST_ACT = "4096";

    private static final String SONET_SST_STBYC = "8192";

    private static final String SONET_SST_STBYH = "16384";

    private static final String SONET_SST_SWDL = "32768";

    /**
     * 根据 pst 和sst获得对应的状态
     * 
     * @param nPST
     * @param nSST
     * @return
     */

    public static int getBoardState(int nPST, int nSST) {
        // The result starts at OS_UNKNOWN, so a PST outside 0 to 3 falls through every branch and
        // returns 0xff.
        int pathOperatinalState = OS_UNKNOWN;
        nSST &= TL1COMMON_SST_MASK;
        // Both inner branches give 0x10, so IS-NR yields 0x10 for any SST.
        if (nPST == TL1COMMON_PST_IS_NR) {
            if ((nSST == TL1COMMON_SST_NULL) || (nSST == TL1COMMON_SST_TS)) {
                pathOperatinalState = 0x10;
            } else {
                pathOperatinalState = 0x10;
            }
        } else if (nPST == TL1COMMON_PST_OOS_AU) {

            // Under OOS-AU, UEQ alone gives 0x13. AINS, alone or combined with FAF, SGEO, UEQ or
            // FLT, gives 0x12. Every other SST value, including unlisted combinations, gives 0x14.
            if ((nSST == TL1COMMON_SST_NULL) || (nSST == TL1COMMON_SST_FAF) || (nSST == TL1COMMON_SST_SGEO)
                    || (nSST == TL1COMMON_SST_TS_FAF) || (nSST == TL1COMMON_SST_TS_SGEO)) {
                pathOperatinalState = 0x14;
            } else if ((nSST == TL1COMMON_SST_AINS) || (nSST == TL1COMMON_SST_AINS_FAF)
                    || (nSST == TL1COMMON_SST_AINS_SGEO)) {
                pathOperatinalState = 0x12;

            } else if (nSST == TL1COMMON_SST_UEQ) {
                pathOperatinalState = 0x13;
            } else if ((nSST == TL1COMMON_SST_MEA) || (nSST == TL1COMMON_SST_FLT)) {
                pathOperatinalState = 0x14;
            } else if ((nSST == TL1COMMON_SST_AINS_UEQ) || (nSST == TL1COMMON_SST_AINS_MEA)
                    || (nSST == TL1COMMON_SST_AINS_FLT)) {
                pathOperatinalState = 0x12;
            } else {
                pathOperatinalState = 0x14;
            }
        } else if (nPST == TL1COMMON_PST_OOS_MA) {

            // Matches are exact. Under OOS-MA, MT, MT|TS or MT|LPBK gives 0x18 and UAS alone gives
            // 0x15, while MT|FAF matches neither and gives 0x11.
            if (nSST == TL1COMMON_SST_NULL) {
                pathOperatinalState = 0x11;
            } else if ((nSST == TL1COMMON_SST_MT) || (nSST == TL1COMMON_SST_MT_TS)
                    || (nSST == TL1COMMON_SST_MT_LPBK)) {
                pathOperatinalState = 0x18;
            } else if (nSST == TL1COMMON_SST_UAS)
            {
                pathOperatinalState = 0x15;
            } else {
                pathOperatinalState = 0x11;
            }
        } else if ((nPST == TL1COMMON_PST_OOS_AUMA)) {
            // Under OOS-AUMA, MT combined with FAF or SGEO (optionally with TS or LPBK) gives
            // 0x18, and UEQ|UAS gives 0x16. Everything else gives 0x11. For example, "UEQ&UAS" is
            // 4|32 = 0x24, which gives 0x16.
            if ((nSST == TL1COMMON_SST_NULL) || (nSST == TL1COMMON_SST_FAF) || (nSST == TL1COMMON_SST_SGEO)) {
                pathOperatinalState = 0x11;
            } else if ((nSST == TL1COMMON_SST_MT_FAF) || (nSST == TL1COMMON_SST_MT_SGEO)
                    || (nSST == TL1COMMON_SST_MT_TS_FAF) || (nSST == TL1COMMON_SST_MT_TS_SGEO)
                    || (nSST == TL1COMMON_SST_MT_LPBK_FAF) || (nSST == TL1COMMON_SST_MT_LPBK_SGEO)) {
                pathOperatinalState = 0x18;
            } else if ((nSST == TL1COMMON_SST_UEQ) || (nSST == TL1COMMON_SST_NULL) || (nSST == TL1COMMON_SST_FLT)) {
                pathOperatinalState = 0x11;
            } else if (nSST == TL1COMMON_SST_UEQ_UAS) {
                pathOperatinalState = 0x16;
            } else {
                pathOperatinalState = 0x11;
            }
        }

        return pathOperatinalState;
    }

    /**
     * 根据pst和sst获得对应的状态值
     * 
     * @param pst
     * @param sst
     */

    public static int setStateInPSTANDSST(String pst, String sst) {
        // "INITIALIZING" returns 0x12 before any lookup. pst must not be null, because equals is
        // called on it.
        if (pst.equals("INITIALIZING")) {
            return 0x12;
        }
        // An unrecognized PST word maps to "-1", so getBoardState returns 0xff.
        int PST = Integer.parseInt(getNumByState(pst));
        int SST = 0;
        int bitor = 0;
        // A null sst leaves SST at 0, the same as no secondary state.
        if (sst != null) {
            // Each '&'-separated word is ORed in. For example, "OOS-MA" with "MT&LPBK" gives PST 2
            // and SST 1024|2048 = 0xC00, which is 0x18. An unrecognized word contributes -1, which
            // sets every bit; the masked 0x0FFF then matches no combination and takes the default
            // for that PST.
            String[] ssts = sst.split("&");
            int n = ssts.length;

            for (int i = 0; i < n; i++) {
                bitor |= Integer.parseInt(getNumByState(ssts[i]));
            }
            SST = bitor;
        }

        int state = getBoardState(PST, SST);

        return state;
    }

    /**
     * 根据 pst或者sst获得对应的整体数据
     * 
     * @param pstORsst
     * @return
     */
    private static String getNumByState(String pstORsst) {
        // One table serves both PST and SST words. Null and unrecognized words map to "-1".
        if (pstORsst == null) {
            return "-1";
        }

        // "IS" is treated the same as "IS-NR".
        if (pstORsst.equals("IS")) {
            return SONET_PST_IS_NR;
        }

        if (pstORsst.equals("IS-NR")) {
            return SONET_PST_IS_NR;
        } else if (pstORsst.equals("OOS-AU")) {
            return SONET_PST_OOS_AU;
        } else if (pstORsst.equals("OOS-MA")) {
            return SONET_PST_OOS_MA;
        } else if (pstORsst.equals("OOS-AUMA")) {
            return SONET_PST_OOS_AUMA;
        } else if (pstORsst.equals("")) {
            return SONET_SST_NULL;
        } else if (pstORsst.equals("FAF")) {
            return SONET_SST_FAF;
        } else if (pstORsst.equals("SGEO")) {
            return SONET_SST_SGEO;
        } else if (pstORsst.equals("UEQ")) {
            return SONET_SST_UEQ;
        } else if (pstORsst.equals("MEA")) {
            return SONET_SST_MEA;
        } else if (pstORsst.equals("FLT")) {
            return SONET_SST_FLT;
        } else if (pstORsst.equals("UAS")) {
            return SONET_SST_UAS;
        } else if (pstORsst.equals("TS")) {
            return SONET_SST_TS;
        } else if (pstORsst.equals("AINS")) {
            return SONET_SST_AINS;
        } else if (pstORsst.equals("MT")) {
            return SONET_SST_MT;
        } else if (pstORsst.equals("LPBK")) {
            return SONET_SST_LPBK;
        } else if (pstORsst.equals("ACT")) {
            return SONET_SST_ACT;
        } else if (pstORsst.equals("STBYC")) {
            return SONET_SST_STBYC;
        } else if (pstORsst.equals("STBYH")) {
            return SONET_SST_STBYH;
        } else if (pstORsst.equals("SWDL")) {
            return SONET_SST_SWDL;
        } else {
            return "-1";
        }
    }

}
