/*
 * Holds shared constants for the route adapter: interface-type names, OSPF and BGP enumeration
 * codes, route-policy and route-filter codes, and default names and values. Each nested class
 * groups the int codes of one enumeration, so a code only has meaning together with the class it
 * is read from. Nothing here holds state or needs calls in a set order. The static final primitive
 * and String fields are compile-time constants that Java copies into the classes that use them, so
 * changing a value takes effect only after those classes are recompiled.
 */
package com.huawei.vmf.adapter.route.common;

import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;

public class RouteConstants {

    /**
     * Pairs each interface type's full name with its short form, the full name in the plain field
     * and the short form in the field ending in BR.
     */
    public static class InterfaceTypeName
    {
        public static final String IFM_TYPE_GE_CHAR = "GigabitEthernet";
        public static final String IFM_TYPE_GE_CHAR_BR = "GE";
        public static final String IFM_TYPE_Tun_CHAR = "Tunnel";
        public static final String IFM_TYPE_Tun_CHAR_BR = "Tun";
        public static final String IFM_TYPE_MTun_CHAR = "MTunnel";
        public static final String IFM_TYPE_MTun_CHAR_BR = "MTun";
        public static final String IFM_TYPE_Eth_CHAR = "Ethernet";
        public static final String IFM_TYPE_Eth_CHAR_BR = "Eth";
        /**
         * The full and short Eth-trunk forms are the same prefix "Eth-". That prefix is also how
         * "Ethernet" and "Eth" begin as text, so prefix checks against these values can match more
         * than one type, depending on the order in which they are tried.
         */
        public static final String IFM_TYPE_Eth_Trunk_CHAR = "Eth-";
        public static final String IFM_TYPE_Eth_Trunk_CHAR_BR = "Eth-";
        public static final String IFM_TYPE_LOOP_CHAR = "LoopBack";
        public static final String IFM_TYPE_LOOP_CHAR_BR = "Loop";
        public static final String IFM_TYPE_VE_CHAR = "Virtual-Ethernet";
        public static final String IFM_TYPE_VE_CHAR_BR = "VE";
        public static final String IFM_TYPE_VT_CHAR = "Virtual-Template";
        public static final String IFM_TYPE_VT_CHAR_BR = "VT";
        public static final String IFM_TYPE_Ima_CHAR = "Ima-group";
        public static final String IFM_TYPE_Ima_CHAR_BR = "Ima";
        public static final String IFM_TYPE_Dia_CHAR = "Dialer";
        public static final String IFM_TYPE_Dia_CHAR_BR = "Dia";
        public static final String IFM_TYPE_InLoop_CHAR = "InLoopBack";
        public static final String IFM_TYPE_InLoop_CHAR_BR = "InLoop";
    }

    /**
     * Takes its value from the OSPF site model's version enumeration, unlike the QASN version
     * codes below, which are a separate numbering.
     */
    public static final int OSPF_VERSION_V2  = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    /**
     * QASN numbering for OSPF versions, with version 2 coded as 1 and version 3 as 2.
     */
    public static final int OSPF_VERSION_QASN_V2  = 1;
    public static final int OSPF_VERSION_QASN_V3  = 2;

    public static final String DEFAULT_AREAMT_TOPO_NAME = "base";

    public static final String DEFAULT_TOPOLOGY_NAME = "base";

    /**
     * Uses the same "Invalid0" text as SSROUTE_IFNAME below.
     */
    public static final String DEFAULT_SR_IFNAME = "Invalid0";

    public static final String PUBLIC_VRF_NAME = "_public_";

    /**
     * Process ID 1 is the default, and 0 is the value for protocols that do not support a process
     * ID. These are boxed Long values, so compare them with equals rather than ==.
     */
    public static final Long PROTOCOL_PROCESSID_DAFAULT_VALUE = 1L;

    public static final Long PROTOCOL_UNSUPPORT_PROCESSID_DAFAULT_VALUE = 0L;

    public static final String SSROUTE_IFNAME = "Invalid0";

    /**
     * The domain ID default is held as hex-style text, not as a number.
     */
    public static final String DOMAINID_DEFAULT_VALUE = "0x0";
    public static final int QASN_DEFAULT_MAX_LOAD_BALANCING = 1;

    public static final String DEFAULT_PROCESS_TOPO_NAME = "base";

    public static final int DEFAULT_VR_ID = 0;

    /**
     * QAsnRouteFilterConstants
     */
    public static class QAsnRouteFilterConstants{
        /**
         * The type codes start at 0 and are a separate numbering from the direction codes, which
         * start at 1.
         */
        public static final int TYPE_ACL = 0;
        public static final int TYPE_IPPREFIX = 1;
        public static final int TYPE_ASPATH = 2;
        public static final int TYPE_ROUTEPOLICY = 3;
        public static final int DIRECTION_IMPORT = 1;
        public static final int DIRECTION_EXPORT = 2;
    }

    /**
     * QAsnRoutePolicyForL3ApplyTypes
     */
    public static class QAsnRoutePolicyForL3ApplyTypes{
        /**
         * Unlike QAsnRoutePolicyApplyTypes, this class codes COST as 3, not 1, so the two classes'
         * values must not be mixed. LOCAL_PREFERENCE is 2 in both.
         */
        public static final int NEXT_HOP = 1;
        public static final int COST = 3;
        public static final int LOCAL_PREFERENCE = 2;
    }

    /**
     * TRACK_EVENT_TYPE
     */
    public static class TRACK_EVENT_TYPE {
        public static final int BFD = 1;
        public static final int VRRP = 2;
    }

    public static final boolean DEFAULT_TRUE = true;
    public static final boolean DEFAULT_FALSE = false;

    /**
     * QAsnOspFADVMode
     */
    public static class QAsnOspfDefaultAdvMode{
        /**
         * The codes run from 0, meaning no default advertisement, to 2.
         */
        public static final int QASN_OSPF_DEFAULT_ADV_MODE_NO = 0;
        public static final int QASN_OSPF_DEFAULT_ADV_MODE_ALWAYS = 1;
        public static final int QASN_OSPF_DEFAULT_ADV_PERMIT_CALC_OTHER = 2;
    }

    /**
     * QAsnRoutePolicyApplyTypes
     * */
    public static class QAsnRoutePolicyApplyTypes{
        public static final int COST = 1;
        public static final int LOCAL_PREFERENCE = 2;
    }

    /**
     * QAsnAreaAuthModeEnum
     * */
    public static class QAsnAreaAuthModeEnum{
        public static final int QASN_AREA_AUTH_MODE_NODE = 0;
        public static final int QASN_AREA_AUTH_MODE_PSWD = 1;
        public static final int QASN_AREA_AUTH_MODE_MD5 = 2;
        /**
         * HMAC-MD5 is code 3. The field name is spelled AYTH, and code that uses it must use that
         * spelling.
         */
        public static final int QASN_AREA_AYTH_MODE_HMAC_MD5 = 3;
    }

    /**
     * QAsnOspfAreaInterfaceType
     * */
    public static class QAsnOspfAreaInterfaceType{
        /**
         * Code 0 means the interface type is undefined. Codes 1 to 4 are the defined network
         * types.
         */
        public static final int QASN_OSPF_AREA_INTERFACE_TYPE_UNDEFINE = 0;
        public static final int QASN_OSPF_AREA_INTERFACE_TYPE_VROADCAST = 1;
        public static final int QASN_OSPF_AREA_INTERFACE_TYPE_NBMA = 2;
        public static final int QASN_OSPF_AREA_INTERFACE_TYPE_P2MP = 3;
        public static final int QASN_OSPF_AREA_INTERFACE_TYPE_P2P = 4;

    }

    /**
     * QASN BGP
     */
    /**
     * QAsnBgpPeerPgIpv4UnicastRouteAlarmOnlyConstants
     */
    public static class QAsnBgpPeerPgIpv4UnicastRouteAlarmOnlyConstants {
        /**
         * Codes run from 1 to 4, with none at 0.
         */
        public static final int ALTER_AND_IDLE = 1;
        public static final int ALTER_ONLY = 2;
        public static final int IDLE_FOREVER = 3;
        public static final int IDLE_TIMEOUT = 4;
    }
    /**
     * QAsnBgpPgConstants
     */
    public static class QAsnBgpPgConstants {
        /**
         * MIXED is 0, so a value left at the int default of 0 reads as MIXED.
         */
        public static final int MIXED = 0;
        public static final int IBGP = 1;
        public static final int EBGP = 2;
    }

    /**
     * QAsnRoutePolicyRuleType
     */
    public static class QAsnRoutePolicyRuleType {
        /**
         * The rule-type codes are not unique: MATCH_MPLS_LABEL and APPLY_MPLS_LABEL are both 21,
         * APPLY_IPV6_NEXT_HOP and MATCH_PROTOCOL are both 32, ACL equals
         * MATCH_IPV4_ROUTE_SOURE_ACL (1), and IP_PREFIX equals MATCH_IPV4_ROUTE_SOURE_PREFIX (2).
         * A Java switch cannot list two constants with the same value as case labels, and a code
         * alone cannot tell such members apart.
         */
        public static final int MATCH_IPV4_ROUTE_SOURE_ACL = 1;
        public static final int MATCH_IPV4_ROUTE_SOURE_PREFIX = 2;
        public static final int MATCH_IPV4_NEXT_HOP_PREFIX = 3;
        public static final int MATCH_IPV4_NEXT_HOP_ACL = 4;
        public static final int MATCH_IPV4_GROUP_ADDRESS_ACL = 36;
        public static final int MATCH_IPV4_GROUP_ADDRESS_PREFIX = 37;
        public static final int MATCH_IPV6_NEXT_HOP_ACL = 39;
        public static final int MATCH_IPV6_NEXT_HOP_PREFIX = 38;
        public static final int MATCH_IPV6_ROUTE_SOURCE_ACL = 40;
        public static final int MATCH_IPV6_ROUTE_SOURCE_PREFIX = 41;
        public static final int MATCH_IPV6_ADDRESS_ACL = 42;
        public static final int MATCH_INTERFACES = 5;
        public static final int COST = 6;
        public static final int APPLY_IPV4_NEXT_HOP = 7;
        public static final int MATCH_DES_ACLS = 8;
        public static final int MATCH_IP_PREFIX = 9;
        public static final int APPLY_LOCAL_PREFERENCE = 11;
        public static final int APPLY_PREFERED_VALUE = 13;
        public static final int APPLY_AS_PATH = 14;
        public static final int APPLY_COMMUNITY = 15;
        public static final int APPLY_EXT_COMMUNITY = 16;
        public static final int MATCH_AS_PATH_FILTERS = 17;
        public static final int MATCH_COMMUNITY_FILTERS = 18;
        public static final int MATCH_EXT_COMMUNITY_FILTERS = 19;
        public static final int APPLY_COMM_FILTER_DELETE = 20;
        public static final int MATCH_MPLS_LABEL = 21;
        public static final int APPLY_MPLS_LABEL = 21;
        public static final int APPLY_BACKUP_NEXTHOP = 23;
        public static final int APPLY_COLOR = 44;
        public static final int APPLY_GATEWAY = 22;
        public static final int APPLY_ADD_COST = 29;
        public static final int APPLY_SUB_COST = 30;
        public static final int MATCH_IPV6_PREFIX = 31;
        public static final int ACL = 1;
        public static final int IP_PREFIX = 2;
        public static final int APPLY_IPV6_NEXT_HOP = 32;
        public static final int APPLY_QOS_LOCAL_ID = 43;
        public static final int IS_GOTO_NEXT_NODE = 45;
        public static final int NEXT_NODE_SEQ = 46;
        public static final int NODE_DESCRIPTION = 47;
        public static final int MATCH_ROUTE_TYPE = 48;
        public static final int APPLY_COST_INHERITS = 49;
        public static final int MATCH_PROTOCOL = 32;
        public static final int APPLY_EXT_CMNTY_SOO = 33;
        public static final int MATCH_RD_FILTER = 27;
        public static final int MATCH_EXT_CMNTY_SOO_LIST = 35;
    }

    /**
     * QAsnOspfRouteAggLsaType
     */
    public static class QAsnOspfRouteAggLsaType {
        /**
         * LSA aggregation type codes, with ABR as 1 and ASBR as 2.
         */
        public static final int ABR = 1;
        public static final int ASBR = 2;
    }

    /**
     * ROUTE_POLICY_OBJACTION_TYPE
     */
    public static class ROUTE_POLICY_OBJACTION_TYPE {
        /**
         * Tells whether a route-policy object is a match condition or an apply action.
         */
        public static final int MATCH = 1; /* match type */
        public static final int APPLY = 2; /* apply type */
    }

    /**
     * QAsnDefaultRouteMTConstants
     * */
    public static class QAsnDefaultRouteMTConstants{
        /**
         * Type 1 and type 2 are coded as 1 and 2, and network summary as 3.
         */
        public static final int QASN_DEFAULT_ROUTEMT_TYPE1 = 1;
        public static final int QASN_DEFAULT_ROUTEMT_TYPE2 = 2;
        public static final int QASN_DEFAULT_ROUTEMT_NETWORK_SUMMARY = 3;
    }


    /**
     * Enable is 1 and disable is 2, so 0 is left free to mean unset, and -1 marks an invalid
     * value.
     */
    public static final int DEFAULT_ZERO = 0;
    public static final int DEFAULT_ENABLE = 1;
    public static final int DEFAULT_DISABLE = 2;
    public static final int DEFAULT_INVALID_VALUE = -1;
    /**
     * Default all-zero IPv4 and IPv6 addresses in text form. The IPv4 mask length is at most 32
     * bits.
     */
    public static final String DEFAULT_V4IP = "0.0.0.0";
    public static final String DEFAULT_V6IP = "0::0";
    public static final int MAX_IPV4_MASK = 32;

    /**模块名称*/
    public static final String NEMGR_WEBTRANS = "nemgr_webtrans";
    /**
     * Holds the key text "appName", not an application name itself.
     */
    public static final String APP_NAME = "appName";

    /**
     * IP-prefix family codes, with IPv4 as 0 and IPv6 as 1.
     */
    public static final int Q_IP_PREFIX_TYPE_IPV4 = 0;
    public static final int Q_IP_PREFIX_TYPE_IPV6 = 1;

}
