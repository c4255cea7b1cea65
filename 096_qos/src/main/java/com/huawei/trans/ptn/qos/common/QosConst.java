/*
 * Holds constants for the QoS adapter, grouped into nested classes: invalid-value markers, policy
 * and SAP service type codes, change-mask bits and the profile-side match-type keys. QosUtil maps
 * the MATCH_TYPE_PROFILE strings to and from QosIngressRule.MATCH_TYPE_ENUM. It also bounds its
 * numeric policy-name search with INVALID_TAILDROP_VALUE and tests the mask bits with
 * isOperBitChanged.
 */
package com.huawei.trans.ptn.qos.common;

public abstract class QosConst {

    /**
     * Besides marking an invalid tail-drop value, this is the exclusive upper bound of the
     * candidates tried by QosUtil.assignPlcyName, so candidates run from 1 to 65534.
     */
    public static final int INVALID_TAILDROP_VALUE = 65535;

    public static final long INVALID_BAND_WIDTH_VALUE = 4294967295L;

    public static final int INVALID_INT_VALUE = -1;

    public static final String DEFAULT_PORT_WRED = "default_port_wred";

    public static final String DEFAULT_PORT_WRED_DESCR = "default port wred";

    public static final Long INVALID_LONG_VALUE = -1L;

    public static final Integer QASN_MASK_SAP_QOS_BIT = 32;

    public static final Integer QASN_MASK_PW_QOS_BIT = 2;

    // 策略类型
    public static final class QASN_QOSPOLICY_TYPE {

        /**
         * These codes are boxed Integers outside the -128..127 cache range, so compare them with
         * equals rather than ==, which would test object identity.
         */
        public static final Integer CAR = 3010;

        public static final Integer UNI_INGRESS = 3002;

        public static final Integer UNI_EGRESS = 3003;

        public static final Integer PW = 3004;

        public static final Integer PORT = 3001;

        public static final Integer DSMAP = 3011;
    }

    // SAP 业务类型
    public static final class QASN_SAP_SERVICETYPE_ENUM {

        public static final Integer PWE3_AES = 0;

        public static final Integer PWE3_CES = 1;

        public static final Integer PWE3_EES = 2;

        public static final Integer VPLS = 4;

        public static final Integer L3VPN = 5;

        public static final Integer EAGGR = 6;

        public static final Integer PWE3_IPLINE = 9;
    }

    // SAP QoS 操作位
    //     ctp-caringress-chg(1),           // CAR策略变化
    //     ctp-caregress-chg(2),            // CAR出向策略变化
    //     ctp-policyingress-chg(4),        // 接入策略变化
    //     ctp-policyegress-chg(8),         // 出向接口策略变化
    public static final class QASN_MASK_SAP_QOS_ENUM {

        /**
         * Each value is a single distinct bit, so several changes can be OR-ed into one operation
         * word and tested one at a time with QosUtil.isOperBitChanged; for example 1 | 8 = 9
         * reports both the CAR ingress and the egress policy change.
         */
        public static final Integer CTP_QOS_CARINGRESS_CHG = 1;

        public static final Integer CTP_QOS_CAREGRESS_CHG = 2;

        public static final Integer CTP_QOS_POLICYINGRESS_CHG = 4;

        public static final Integer CTP_QOS_POLICYEGRESS_CHG = 8;
    }

    // PW QoS 操作位 
    //     ctp-caringress-chg(1),           // CAR策略变化
    //     ctp-caregress-chg(2),            // CAR出向策略变化
    //     ctp-policyingress-chg(4),        // 接入策略变化
    //     ctp-policyegress-chg(8),         // 出向接口策略变化
    public static final class QASN_MASK_PW_QOS_ENUM {

        /**
         * Same bit layout as the SAP mask values, tested the same way.
         */
        public static final Integer PW_QOS_CARINGRESS_CHG = 1;

        public static final Integer PW_QOS_CAREGRESS_CHG = 2;

        public static final Integer PW_QOS_POLICYINGRESS_CHG = 4;

        public static final Integer PW_QOS_POLICYEGRESS_CHG = 8;
    }

    /**
     * QosUtil.matchTypeProfile2Ne compares these keys exactly and case-sensitively, returning -1
     * for any string not listed here. Each key has a matching QosIngressRule.MATCH_TYPE_ENUM entry
     * that matchTypeNe2Profile maps back.
     */
    public static final class MATCH_TYPE_PROFILE {

        public static final String SOURCE_IP = "sip";

        public static final String DEST_IP = "dip";

        public static final String SOURCE_MAC = "smac";

        public static final String DEST_MAC = "dmac";

        public static final String PROTOCOL_TYPE = "protype";

        public static final String SOURCE_PORT = "sport";

        public static final String DEST_PORT = "dport";

        public static final String ICMP_CODE = "icmp";

        public static final String DSCP = "dscp";

        public static final String IP_PRECEDENCE = "ipprec";

        public static final String CVLAN_ID = "cvlanid";

        public static final String CVLAN_PRI = "cvlanpri";

        public static final String SVLAN_ID = "svlanid";

        public static final String SVLAN_PRI = "svlanpri";

        public static final String DEI = "dei";

        // ipv6 begin 
        public static final String IPV6_TC = "ipv6tc";

    }
}
