/*
 * Holds string keys shared across the adapter, numeric codes for medium type, Ethernet
 * sub-interface policy sizes, Ethernet link tag modes and ATM service types, and a fixed set of
 * task flags exposed through getDeployStatusTaskFlag.
 */
package com.huawei.vmf.adapter.ifm.common;

import java.util.HashSet;
import java.util.Set;

public class CommonDefine extends AbstractCommonDefine{
    public static final String ONLY_QUERY_SAP_LIST = "OnlyQuerySapList";
    public static final String NEMGR_V8PTN = "nemgr_v8ptn";
    public static final String QUERY_SAP_BY_FILTERATTR = "QUERY_SAP_BY_FILTERATTR";
    public static final String CHECK_DELETE_INTERFACE = "checkDeleteInterface";
    public static final String IS_NEED_DIR_RETURN = "isNeedDirectReturn";

    public static class QMediumType{
        public static final int COPPER = 0;
        public static final int FIBER = 1;
    }

    public static class EthSubIfPolicy {
        public static final String INVALID_VALUE = "--";
        /**
         * 64 is the count of 6-bit DSCP values (0 to 63), and the 8 below is the count of 3-bit
         * 802.1p priorities.
         */
        public static final int DSCP_VALUE_LENGTH = 64;
        public static final int VALUE_8021P_LENGTH = 8;
    }

    public static class EthLinkTypeTag {
        public static final int NBI_ETHERNETL2TAG_UNDEFINE = -1;
        public static final int NBI_ETHERNETL2TAG_TAGAWARE = 1;
        public static final int NBI_ETHERNETL2TAG_ACCESS = 2;
        public static final int NBI_ETHERNETL2TAG_HYBRID = 3;
        public static final int NBI_ETHERNETL2TAG_TRUNK = 4;
        public static final int NBI_ETHERNETL2TAG_QINQ = 4;
    }

    public static class AtmServiceType {
        public static final int NBI_ATMSERVICE_TYPE_CBR = 2;
        public static final int NBI_ATMSERVICE_TYPE_RTVBR = 3;
        public static final int NBI_ATMSERVICE_TYPE_NRTVBR = 4;
        public static final int NBI_ATMSERVICE_TYPE_UBR = 6;
        public static final int NBI_ATMSERVICE_TYPE_UBRPLUS = 8;
    }

    /**
     * Returns the live static set rather than a view, so anything a caller adds is seen by every
     * later caller.
     */
    public static Set<String> getDeployStatusTaskFlag() {
        return deployStatusTaskFlag;
    }

    /**
     * This declaration must stay above the static block, because static initialisers run in text
     * order and the block adds to this set.
     */
    private static final Set<String> deployStatusTaskFlag = new HashSet<>();

    static {
        deployStatusTaskFlag.add("NMLIP_PWE3");
    }

}
