/*
 * Holds compile-time constants shared by the PTN QoS profile layer, grouped into public static
 * nested classes so callers write qualified names such as
 * PTNQosQLayerConstants.CommandCode.QCMD_CREATE_NE_PROFILE_C. There is no state or behaviour:
 * every field is public static final with a constant initializer, so each int and String is
 * inlined into the classes that use it, and those classes must be rebuilt after a value changes.
 * Several groups are tied together by value. The row parent IDs in PIDs point at the table IDs,
 * the service profile types sit a fixed 3000 above the policy types, and the bad-parameter error
 * codes count up from one base.
 */
package com.huawei.trans.ptn.qos.qlayer.util;

/**
 * 服务端常量定义
 */
public class PTNQosQLayerConstants {
    public static final int PTN_PROFILE_BUSINESSTYPE_OFFSET = 10000;
    /**
     * Zero here, while CommonConstants.PF_PTN_QOS_INVALID_INT is -1, so these two sentinels are
     * not interchangeable in comparisons.
     */
    public static final int NULL_ID = 0;

    /**
     * ProfileParameter declares a constant with the same name and the same value, 3036. Both are
     * compile-time constants, so editing one leaves the other unchanged.
     */
    public final static int U2000_PROFILE_PROCESS_ID = 3036;
    public static final int CFG_CMD_TIMEOUT = 30;

    /**
     * Key attributes for query/modify/create,etc. in current profile table.
     */
    public static class ProfileParameter {
        public static final String PF_ATTR_ParentID = "PID";
        public static final String PF_ATTR_CurrID = "ID";
        public static final String PF_ATTR_SegName = "TableName";
        public static final String PF_ATTR_iResult = "iResult";
        public static final String PF_ATTR_PolicyID = "PolicyID";
        public static final String PF_ATTR_PolicyType = "PolicyType";
        public static final String PF_ATTR_PolicyName = "PolicyName";
        public static final String PF_ATTR_PRIVATEINFO = "PrivateInfo";
        public static final String PF_ATTR_PROFILEIDNAME = "ProfileIDName";
        public static final String PF_ATTR_WfqID = "WfqID";
        public static final String PF_ATTR_WfqName = "WfqName";
        public static final String PF_ATTR_WrrID = "WrrID";
        public static final String PF_ATTR_DEVTYPE = "DevType";
        public static final String PF_ATTR_PROFILENAME = "ProfileName";
        public static final String PF_ATTR_PROFILEINDEX = "ProfileIndex";
        public static final String PF_ATTR_BUSINESSTYPE = "BusinessType";
        public static final String PF_ATTR_WrrName = "WrrName";
        public static final String PF_ATTR_ClassifierShare = "ClassifierShare";
        public static final String PF_ATTR_CosQueueType = "CosQueueType";

        /**
         * The constant name and its key text differ: PF_ATTR_NewAdjustPolicy addresses the key
         * "CosWeightPly". That text also forms the suffix of
         * CommonConstants.PF_PTN_QOS_PORTCOS_TABLE_PE ("Costable_WeightPly").
         */
        public static final String PF_ATTR_NewAdjustPolicy = "CosWeightPly";
        public static final String PF_ATTR_CosBindwidthLimit = "CosBindwidthLimit";
        public static final String PF_ATTR_CosCIR = "CosCIR";
        public static final String PF_ATTR_CosCBS = "CosCBS";
        public static final String PF_ATTR_CosPIR = "CosPIR";
        public static final String PF_ATTR_CosPBS = "CosPBS";


        public static final String PF_ATTR_TrailDiscard = "TrailDiscard";
        public static final String PF_ATTR_WredID = "WredID";
        public static final String PF_ATTR_WredName = "WredName";
        public static final String PF_ATTR_ClassifierID = "ClassifierID";
        public static final String PF_ATTR_Action = "Action";
        public static final String PF_ATTR_Relation = "Relation";
        public static final String PF_ATTR_Order = "Order";
        public static final String PF_ATTR_RuleInfo = "RuleInfo";
        public static final String PF_ATTR_CosType = "CosType";
        public static final String PF_ATTR_BindwidthLimit = "BindwidthLimit";
        /**
         * Egress keys prefix the plain key with "Egress_", so CIR ("CIR") becomes "Egress_CIR".
         * BindwidthLimit is the one egress constant whose name ends in _Eg rather than starting
         * with Egress.
         */
        public static final String PF_ATTR_BindwidthLimit_Eg = "Egress_BindwidthLimit";
        public static final String PF_ATTR_Egress_CIR = "Egress_CIR";
        public static final String PF_ATTR_Egress_CBS = "Egress_CBS";
        public static final String PF_ATTR_Egress_PIR = "Egress_PIR";
        public static final String PF_ATTR_Egress_PBS = "Egress_PBS";

        public static final String PF_ATTR_CarPolicyID = "CarPolicyID";
        public static final String PF_ATTR_CarPolicyName = "CarPolicyName";
        public static final String PF_ATTR_ServiceType = "ServiceType";
        public static final String PF_ATTR_TrafficType = "TrafficType";
        public static final String PF_ATTR_Clp01Pcr = "Clp01Pcr";
        public static final String PF_ATTR_Clp01Scr = "Clp01Scr";
        public static final String PF_ATTR_Clp0Pcr = "Clp0Pcr";
        public static final String PF_ATTR_Clp0Scr = "Clp0Scr";
        public static final String PF_ATTR_Clp01Mcr = "Clp01Mcr";
        public static final String PF_ATTR_MBS = "MBS";
        public static final String PF_ATTR_CDVT = "CDVT";
        public static final String PF_ATTR_FrameDiscard = "FrameDiscard";
        public static final String PF_ATTR_UpcNpc = "UpcNpc";
        public static final String PF_ATTR_AF1Weight = "AF1Weight";
        public static final String PF_ATTR_AF2Weight = "AF2Weight";
        public static final String PF_ATTR_AF3Weight = "AF3Weight";
        public static final String PF_ATTR_AF4Weight = "AF4Weight";
        public static final String PF_ATTR_CS7Weight = "CS7Weight";
        public static final String PF_ATTR_CS6Weight = "CS6Weight";
        public static final String PF_ATTR_EFWeight = "EFWeight";
        public static final String PF_ATTR_BEWeight = "BEWeight";
        /**
         * Colour threshold keys are abbreviated in the string, so the constant name is not the key
         * text. For example, RedHighLimit is "RedHiLmt" and GreenPercent is "GrnPerc".
         */
        public static final String PF_ATTR_RedHighLimit = "RedHiLmt";
        public static final String PF_ATTR_RedLowLimit = "RedLoLmt";
        public static final String PF_ATTR_RedPercent = "RedPerc";
        public static final String PF_ATTR_YellowHighLimit = "YelHiLmt";
        public static final String PF_ATTR_YellowLowLimit = "YelLoLmt";
        public static final String PF_ATTR_YellowPercent = "YelPerc";
        public static final String PF_ATTR_GreenHighLimit = "GrnHiLmt";
        public static final String PF_ATTR_GreenLowLimit = "GrnLoLmt";
        public static final String PF_ATTR_GreenPercent = "GrnPerc";
        public static final String PF_ATTR_CIR = "CIR";
        public static final String PF_ATTR_CBS = "CBS";
        public static final String PF_ATTR_PIR = "PIR";
        public static final String PF_ATTR_PBS = "PBS";
        public static final String PF_ATTR_ColorationMode = "ColorationMode";
        public static final String PF_ATTR_RedHandleMode = "RedHandleMode";
        public static final String PF_ATTR_RedRemarkQueue = "RedRemarkQueue";
        public static final String PF_ATTR_RedRemarkColor = "RedRemarkColor";
        public static final String PF_ATTR_YellowHandleMode = "YellowHandleMode";
        public static final String PF_ATTR_YellowRemarkQueue = "YellowRemarkQueue";
        public static final String PF_ATTR_YellowRemarkColor = "YellowRemarkColor";
        public static final String PF_ATTR_GreenHandleMode = "GreenHandleMode";
        public static final String PF_ATTR_GreenRemarkQueue = "GreenRemarkQueue";
        public static final String PF_ATTR_GreenRemarkColor = "GreenRemarkColor";
        public static final String PF_ATTR_PacketType = "PacketType";
        public static final String PF_ATTR_Direction = "Direction";
        public static final String PF_ATTR_PHB = "PHB";
        public static final String PF_ATTR_CVLAN = "CVLAN";
        public static final String PF_ATTR_SVLAN = "SVLAN";
        public static final String PF_ATTR_DEISVLAN = "DEISVLAN";
        public static final String PF_ATTR_DSCP = "DSCP";
        public static final String PF_ATTR_EXP = "EXP";
        public static final String PF_ATTR_SERVIE_FDN = "ServiceFDN";
        public static final String PF_ATTR_SERVIE_MOC = "ServiceMOC";
        public static final String PF_ATTR_PORT_FDN = "PortFDN";
        public static final String PF_ATTR_PORT_MOC = "PortMOC";
        /**
         * PF_ATTR_VUNIDirect, PF_ATTR_PW_Direct and PF_ATTR_ATM_Direct all hold the same
         * "Direction" text as PF_ATTR_Direction. In a single key-value map they therefore address
         * one entry.
         */
        public static final String PF_ATTR_VUNIDirect = "Direction";

        /**
         * Direction values are strings rather than ints: "1" for ingress and "2" for egress.
         * NBIParameter declares the same pair separately.
         */
        public static final String PF_ATTR_VUNI_INGRESS = "1";
        public static final String PF_ATTR_VUNI_EGRESS = "2";

        public static final String PF_ATTR_NEID_FOR_NBI = "NEID";
        public static final String PF_ATTR_CS7Map = "CS7Map";
        public static final String PF_ATTR_CS6Map = "CS6Map";
        public static final String PF_ATTR_EFMap = "EFMap";
        public static final String PF_ATTR_AF4Map = "AF4Map";
        public static final String PF_ATTR_AF3Map = "AF3Map";
        public static final String PF_ATTR_AF2Map = "AF2Map";
        public static final String PF_ATTR_AF1Map = "AF1Map";
        public static final String PF_ATTR_BEMap = "BEMap";
        public static final String PF_ATTR_PW_FDN = "PWFDN";
        public static final String PF_ATTR_PW_MOC = "PWMOC";
        public static final String PF_ATTR_PW_SGType = "SignalType";
        public static final String PF_ATTR_PW_Type = "PWType";
        public static final String PF_ATTR_PW_Direct = "Direction";
        public static final String PF_ATTR_PW_ActDirect = "ActDirection";
        public static final String PF_ATTR_ATM_CONN_ID = "ConnectionID";
        public static final String PF_ATTR_ATM_Direct = "Direction";
        public static final String PF_ATTR_DS_Package_Type = "PackageType";

        /**
         * Each of these three ends in "=", so appending a value gives a key=value pair; for
         * example, "neID=" followed by 5 gives "neID=5". PF_SEPARATOR_SLASH holds the pipe
         * character "|".
         */
        public static final String PF_ATTR_NEID = "neID=";
        public static final String PF_ATTR_MOC = "MOC=";
        public static final String PF_ATTR_FDN = "FDN=";
        public static final int PF_DEFAULT_INT = 0;
        public static final String PF_SEPARATOR_SLASH = "|";
        public static final String PF_PTN_MOC_NE = "NE";
        public static final String PF_PTN_PW_MOC_PW = "PW";
        public static final String PF_PTN_PWE3_MOC_PWE3 = "PWE3";
        /**
         * The ATM service type is 0, which is also the default value of an unassigned Java int
         * field, so an unset field compares equal to it.
         */
        public static final int PF_PTN_PWE3_SERVICE_TYPE_ATM = 0;
        public static final int PF_CMD_QUERY_QOSPLCY_APPLY_OBJECT = 20770;//for query VS WRR执行策略的对象
        // ATM profile service category
        public static final String PF_ATTR_Srv_UBR = "Srv_UBR";
        public static final String PF_ATTR_Srv_CBR = "Srv_CBR";
        public static final String PF_ATTR_Srv_RT_VBR = "Srv_RT_VBR";
        public static final String PF_ATTR_Srv_NRT_VBR = "Srv_NRT_VBR";
        /**
         * These two keys are lower-case after the prefix ("Srv_ubrplus", "Srv_porttrans"), unlike
         * the other four service keys. Case-sensitive lookups must match that spelling exactly.
         */
        public static final String PF_ATTR_Srv_Ubrplus = "Srv_ubrplus";
        public static final String PF_ATTR_Srv_Porttrans = "Srv_porttrans";

        public static final int PF_PTN_QOS_MERGER_REFERENCE = 1;
        public static final int PF_PTN_QOS_PROFILE_DEFAULT_NUM = 1;
        public static final int U2000_PROFILE_PROCESS_ID = 3036;
    }

    /**
     * Parent/child ID scheme for the cos-queue and classifier tables. Each table has parent "0",
     * and each row's parent is its table's ID. A cos-queue row therefore has PID "100" and ID "0",
     * and a classifier row has PID "200" and ID "0". Because the row IDs are derived from
     * PF_PTN_BASE_ID and the table IDs, changing "100" or "200" moves the matching row PID as
     * well.
     */
    public static class PIDs {
        public static final String PF_PTN_BASE_ID = "0";
        public static final String PF_PTN_COSQUEUE_TABLE_PID = PF_PTN_BASE_ID;
        public static final String PF_PTN_COSQUEUE_TABLE_ID = "100";
        public static final String PF_PTN_CLASSIFIER_TABLE_PID = PF_PTN_BASE_ID;
        public static final String PF_PTN_CLASSIFIER_TABLE_ID = "200";

        public static final String PF_PTN_COSQUEUE_ROW_PID = PF_PTN_COSQUEUE_TABLE_ID;
        public static final String PF_PTN_COSQUEUE_ROW_ID = PF_PTN_BASE_ID;
        public static final String PF_PTN_CLASSIFIER_ROW_PID = PF_PTN_CLASSIFIER_TABLE_ID;
        public static final String PF_PTN_CLASSIFIER_ROW_ID = PF_PTN_BASE_ID;
    }

    /**
     * Default profile names are exact strings with spaces and mixed case. DEFAULT_WRR_ID is 1,
     * which differs from NULL_ID (0).
     */
    public static class DefaultValues {
        public static final String DEFAULT_PORT_WRED = "default port wred";
        public static final String DEFAULT_SERV_WRED = "default serv wred";
        public static final String DEFAULT_WRR_SCHEDULING = "WRR Default Scheduling";
        public static final String DEFAULT_WFQ_SCHEDULING = "WFQ Default Scheduling";
        public static final int DEFAULT_WRR_ID = 1;
    }

    /**
     * Every QCMD code shares the prefix 0x00B00B and differs only in its low byte, and each low
     * byte is distinct. For example, QCMD_MODIFY_NE_PROFILE_A ends in 0x33 and
     * QCMD_MODIFY_NE_PROFILE_C ends in 0x34. TE_F_CMD_PTN_QoS_POLICY_GENERATE_PROFILE uses a
     * different prefix, 0x002145.
     */
    public static class CommandCode {
        // profile command
        public static final int QCMD_SETPROFILETOPORT = 0x00B00BCC;
        public static final int QCMD_MODIFY_NE_PROFILE_C = 0x00B00B34;
        public static final int QCMD_DELETE_NE_PROFILE = 0x00B00B2D;
        public static final int QCMD_GETSUPPORTPORTLIST = 0x00B00BCB;
        public static final int TE_F_CMD_PTN_QoS_POLICY_GENERATE_PROFILE = 0x002145C3;

        /**
         * Detail queries, creates and modifies each come as separate _A and _C codes. Delete,
         * set-to-port and support-port-list have one code each.
         */
        public static final int QCMD_QUERY_NE_PROFILE_DETAIL_A = 0x00B00B4F;
        public static final int QCMD_QUERY_NE_PROFILE_DETAIL_C = 0x00B00B50;
        public static final int QCMD_CREATE_NE_PROFILE_A = 0x00B00B12;
        public static final int QCMD_CREATE_NE_PROFILE_C = 0x00B00B19;
        public static final int QCMD_QUERY_ALLPROFILEDREINFO = 0x00B00B61;//for query all PORT|VS dre info
        public static final int QCMD_QUERY_GLOBAL_PROFILE_DETAIL_A = 0x00B00B15;
        public static final int QCMD_QUERY_GLOBAL_PROFILE_DETAIL_C = 0x00B00B2C;
        public static final int QCMD_QUERY_PORTDRE = 0x00B00BE9;

        public static final int QCMD_MODIFY_NE_PROFILE_A = 0x00B00B33;
    }

    /**
     * Status values: SUCCESS is 0 and FAILED is 1. INVALID_INT is -1, outside both.
     */
    public static class CommonConstants {
        public static final int PF_PTN_QOS_SUCCESS = 0;
        public static final int PF_PTN_QOS_FAILED = 1;
        public static final int PF_PTN_QOS_INVALID_INT = -1;
        public static final String PF_PTN_QOS_INVALID_STR = "";
        public static final String PF_PTN_QOS_DEVINFO_TABLE = "tbl_Pf_PTN_DevInfo";
        public static final String PF_PTN_QOS_PROF_DVENAME = "Name";
        /**
         * These are the ProfileParameter keys wrapped in braces. {ProfileName}, {BusinessType},
         * {ProfileIndex} and {PrivateInfo} wrap the text of PF_ATTR_PROFILENAME,
         * PF_ATTR_BUSINESSTYPE, PF_ATTR_PROFILEINDEX and PF_ATTR_PRIVATEINFO. Renaming one of
         * those keys means changing its braced form here too.
         */
        public static final String PF_PTN_QOS_PROF_NAME = "{ProfileName}";
        public static final String PF_PTN_QOS_PROF_TYPE = "{BusinessType}";
        public static final String PF_PTN_QOS_PROF_INDEX = "{ProfileIndex}";
        public static final String PF_PTN_QOS_PROF_PRIVATE = "{PrivateInfo}";

        // new table for cos queue relation
        public static final String PF_PTN_QOS_COS_TABLE = "Costable";
        public static final String PF_PTN_QOS_CLASSIFIER_TABLE = "Classficationtable";
        public static final String PF_PTN_QOS_PORTCLASSIFIER_TABLE = "PortClassficationtable";
        /**
         * The box variants prepend "Box_" to the base table name, so "Costable" becomes
         * "Box_Costable". The port variants prepend "Port", as in "PortClassficationtable" and
         * "PortCostable". Table names are used exactly as spelled here.
         */
        public static final String PF_PTN_QOS_COS_TABLE_BOX = "Box_Costable";
        public static final String PF_PTN_QOS_CLASSIFIER_TABLE_BOX = "Box_Classficationtable";
        //new table for MPLSCOS mapping DSCP
        public static final String PF_PTN_QOS_DSMAPPING_IN_TABLE = "IngressTable";
        public static final String PF_PTN_QOS_DSMAPPING_OUT_TABLE = "EgressTable";
        public static final String PF_PTN_QOS_PORTCOS_TABLE = "PortCostable";
        public static final String PF_PTN_QOS_PORTCOS_TABLE_PE = "Costable_WeightPly";

        /**
         * Same text as ProfileParameter.PF_ATTR_BUSINESSTYPE, declared as an independent constant.
         */
        public static final String PF_PTN_QOS_PROF_BUSINESS_TYPE = "BusinessType";
        public static final String PF_PTN_QOS_PROF_IUSERID_TYPE = "iUserId";
    }

    public static class QosDeviceType {
        public static final int PF_PTN_QOS_DEV_7900_32 = 1911;    //PE
        public static final int PF_PTN_QOS_DEV_7900_24 = 1912;    //PE
    }

    /**
     * Each value equals PROFILETYPE_PTN_QOS_BASE (3000) plus the NMProfileType code with the same
     * suffix. For example, PROFILETYPE_PTN_QOS_PW is 3004 = 3000 + PLCY_TYPE_PW (4), and
     * PROFILETYPE_PTN_QOS_WRR is 3015 = 3000 + 15. A type added to only one of the two lists
     * breaks that correspondence.
     */
    public static class QosProfileServiceType {
        public static final int PROFILETYPE_PTN_QOS_BASE = 3000;
        public static final int PROFILETYPE_PTN_QOS_PORT = 3001;
        public static final int PROFILETYPE_PTN_QOS_VUNIINGRESS = 3002;
        public static final int PROFILETYPE_PTN_QOS_VUNIEGRESS = 3003;
        public static final int PROFILETYPE_PTN_QOS_PW = 3004;
        public static final int PROFILETYPE_PTN_QOS_ATM = 3005;
        public static final int PROFILETYPE_PTN_QOS_QINQ = 3006;
        public static final int PROFILETYPE_PTN_QOS_WFQ = 3007;
        public static final int PROFILETYPE_PTN_QOS_SERVICE_WRED = 3008;
        public static final int PROFILETYPE_PTN_QOS_PORT_WRED = 3009;
        public static final int PROFILETYPE_PTN_QOS_CAR = 3010;
        public static final int PROFILETYPE_PTN_QOS_DSMAPPING = 3011;
        public static final int PROFILETYPE_PTN_QOS_ATM_COS_MAPPING = 3012;

        // PE
        public static final int PROFILETYPE_PTN_QOS_SVLAN_DEI_USEDFLAG = 3013;
        public static final int PROFILETYPE_PTN_QOS_COS_QUEUE_MAPPING = 3014;
        public static final int PROFILETYPE_PTN_QOS_WRR = 3015;
    }

    /**
     * Policy type codes run from 1 to 15 with no gaps, matching the last digits of
     * QosProfileServiceType.
     */
    public static class NMProfileType {
        public static final int PLCY_TYPE_PORT = 1;
        public static final int PLCY_TYPE_VUNIINGRESS = 2;
        public static final int PLCY_TYPE_VUNIEGRESS = 3;
        public static final int PLCY_TYPE_PW = 4;
        public static final int PLCY_TYPE_ATM = 5;
        public static final int PLCY_TYPE_QINQ = 6;
        public static final int PLCY_TYPE_WFQ = 7;
        public static final int PLCY_TYPE_SERVICE_WRED = 8;
        public static final int PLCY_TYPE_PORT_WRED = 9;
        public static final int PLCY_TYPE_CAR = 10;
        public static final int PLCY_TYPE_DSMAPPING = 11;
        public static final int PLCY_TYPE_ATM_COS_MAPPING = 12;

        // PE
        public static final int PLCY_TYPE_SVLAN_DEI_USEDFLAG = 13;
        public static final int PLCY_TYPE_COS_QUEUE_MAPPING = 14;
        public static final int PLCY_TYPE_WRR = 15;
    }

    /**
     * Repeats many ProfileParameter keys with identical text, such as ServiceFDN, PortFDN, PWFDN,
     * "neID=", "|", NE, PW and PWE3. It adds SAPFDN and SAPMOC for the SAP object. The copies are
     * separate constants, so changing a value in one class does not change the other.
     */
    public static class NBIParameter {
        // for P3 NBI ATTR
        public static final String PF_ATTR_SERVIE_FDN = "ServiceFDN";
        public static final String PF_ATTR_SERVIE_MOC = "ServiceMOC";
        public static final String PF_ATTR_ETH_FDN = "SAPFDN";
        public static final String PF_ATTR_ETH_MOC = "SAPMOC";
        public static final String PF_ATTR_DS_Package_Type = "PackageType";
        public static final String PF_ATTR_PORT_FDN = "PortFDN";
        public static final String PF_ATTR_PORT_MOC = "PortMOC";

        public static final String PF_ATTR_VUNIDirect = "Direction";

        public static final String PF_ATTR_VUNI_INGRESS = "1";
        public static final String PF_ATTR_VUNI_EGRESS = "2";

        public static final String PF_ATTR_PW_FDN = "PWFDN";
        public static final String PF_ATTR_PW_MOC = "PWMOC";
        public static final String PF_ATTR_PW_SGType = "SignalType";
        public static final String PF_ATTR_PW_Type = "PWType";
        public static final String PF_ATTR_PW_Direct = "Direction";
        public static final String PF_ATTR_PW_ActDirect = "ActDirection";

        public static final String PF_ATTR_NEID = "neID=";
        public static final String PF_ATTR_MOC = "MOC=";
        public static final String PF_ATTR_FDN = "FDN=";
        public static final String PF_SEPARATOR_SLASH = "|";

        public static final String PF_ATTR_NEID_FOR_NBI = "NEID";

        public static final String PF_PTN_MOC_NE = "NE";
        public static final String PF_PTN_PW_MOC_PW = "PW";
        public static final String PF_PTN_PWE3_MOC_PWE3 = "PWE3";


    }

    /**
     * Error codes come from unrelated ranges: small hex values from 0x9000 up to 0xA4F1, large
     * values starting 0x41 or 0x42, and the decimal 10000.
     */
    public static class ErrorCode {
        public static final int NSERR_CODEBASE = 0x9000;
        public static final int NSERR_CFG_CODEBASE_NEW_EXT = 0xA051;
        public static final int NSERR_QOS_BAD_PARA = 0xA470;
        /**
         * Each bad-parameter code is the previous one plus 1: PARA 0xA470, PCR 0xA471, SCR 0xA472,
         * MBS 0xA473 and CDVT 0xA474. Inserting a new code in the middle of the chain would shift
         * every later value.
         */
        public static final int NSERR_QOS_BAD_PCR = (NSERR_QOS_BAD_PARA + 0x1);
        public static final int NSERR_QOS_BAD_SCR = (NSERR_QOS_BAD_PCR + 0x1);
        public static final int NSERR_QOS_BAD_MBS = (NSERR_QOS_BAD_SCR + 0x1);
        public static final int NSERR_QOS_BAD_CDVT = (NSERR_QOS_BAD_MBS + 0x1);

        public static final int PTN_QOS_ERRCODE_IS_EXIST = 0x41012544;    //1090594116
        public static final int PTN_ERROR_QOS_POLICY_INCONSISTENT = 0x420100C5;
        public static final int TE_ERR_IF_NOT_SUPPORTED = 0x41017004;    //1090613252

        public static final int TE_ERR_PARA_INVALID = 0x4101F000;    //1090646016
        /**
         * Numerically equal to PTN_PROFILE_BUSINESSTYPE_OFFSET (10000), although the two are
         * unrelated constants.
         */
        public static final int PF_PTN_QOS_ERR_DECODE = 10000;

        /**
         * Same value as PTN_QOS_ERRCODE_IS_EXIST, so a check against either constant matches the
         * same code. A single switch cannot use both as case labels, because Java rejects
         * duplicate case constants.
         */
        public static final int PF_PTN_ERRCODE_IS_EXIST = 0x41012544;    //1090594116
        /**
         * MAP_REPEAT (0x420100C4) and POLICYNAME_REPEAT (0x420100C2) sit just below
         * PTN_ERROR_QOS_POLICY_INCONSISTENT (0x420100C5), with 0x420100C3 unused by any constant
         * here.
         */
        public static final int PTN_QOS_ERRCODE_MAP_REPEAT = 0x420100C4;
        public static final int PTN_QOS_POLICYNAME_REPEAT = 0x420100C2;
        /**
         * Lies above the whole bad-parameter chain, which ends at 0xA474.
         */
        public static final int NSERR_QOS_COSMAP_ALREADY_EXIST = 0xA4F1;

    }
}
