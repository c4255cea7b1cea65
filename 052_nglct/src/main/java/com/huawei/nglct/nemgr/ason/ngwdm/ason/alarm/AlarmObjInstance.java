/*
 * Describes one monitored object that an alarm applies to: the alarm name and id, the severity as
 * text, a per-object monitoring state, the object instance string and a numeric object type.
 * AlarmCfg gathers these records through addAlarmObjInstances. The nested classes only supply
 * Integer codes for severity, monitoring state and object type, and no setter checks a value
 * against them. Equality combines the parent's result with instance, severity, monitoring state
 * and type. Two helpers convert severity between text and numbers on different scales.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class AlarmObjInstance extends VmfMO {

    /**
     * Property-name keys whose strings match fields declared below.
     */
    public static final String SEVERITY = "severity";

    public static final String OBJ_MON_STATE = "objMonState";

    public static final String OBJ_INSTANCE = "objInstance";

    public static final String OBJ_TYPE = "objType";

    public static final String ALARM_NAME = "alarmName";

    /**
     * Zero-based severity codes, CRITICAL 0 to WARNING 3; translateSeverityToStr reads this scale,
     * while the severity field itself holds text.
     */
    public static final class SEVERITY_ENUM {

        public static final Integer CRITICAL = 0;

        public static final Integer MAJOR = 1;

        public static final Integer MINOR = 2;

        public static final Integer WARNING = 3;
    }

    /**
     * Codes for the objMonState field, numbered as in AlarmCfg.MON_STATE_ENUM: ON 0, OFF 1,
     * INCONSISTENT 2.
     */
    public static final class OBJ_MON_STATE_ENUM {

        public static final Integer OFF = 1;

        public static final Integer ON = 0;

        public static final Integer INCONSISTENT = 2;
    }

    /**
     * Numeric object-type codes. They are boxed Integer constants, so compare them with equals.
     * Integer.valueOf only promises shared instances from -128 to 127, so == against a separately
     * boxed 128 or higher, such as ODU3_TCM2, can be false even when the numbers match.
     */
    public static final class OBJ_TYPE_ENUM {

        /**
         * Object type for BGP peer
         */
        public static final Integer BGP_PEER = 1;

        /**
         * Object type for BGP instance
         */
        public static final Integer BGP_INSTANCE = 2;

        /**
         * Object type for ISIS instance
         */
        public static final Integer ISIS_INSTANCE = 3;

        /**
         * Object type for ISIS peer
         */
        public static final Integer ISIS_PEER = 4;

        /**
         * Object type for OSPF peer
         */
        public static final Integer OSPF_PEER = 5;

        /**
         * Object type for OSPF instance
         */
        public static final Integer OSPF_INSTANCE = 6;

        /**
         * Object type for OSPF v3 peer
         */
        public static final Integer OSPFV3_PEER = 7;

        /**
         * Object type for OSPF v3 instance
         */
        public static final Integer OSPFV3_INSTANCE = 8;

        /**
         * Object type for static LSP
         */
        public static final Integer STATIC_LSP = 9;

        /**
         * Object type for static CR_LSP
         */
        public static final Integer STATIC_CR_LSP = 10;

        /**
         * Object type for LDP session
         */
        public static final Integer LDP_SESSION = 11;

        /**
         * Object type for tunnel
         */
        public static final Integer TUNNEL = 12;

        /**
         * Object type for MSDP peer
         */
        public static final Integer MSDP_PEER = 13;

        /**
         * Object type for MSDP instance
         */
        public static final Integer MSDP_INSTANCE = 14;

        /**
         * Object type for PIM peer
         */
        public static final Integer PIM_PEER = 15;

        /**
         * Object type for PIM instance
         */
        public static final Integer PIM_INSTANCE = 16;

        /**
         * Object type for PIM routing table
         */
        public static final Integer PIM_ROUTING_TABLE = 17;

        /**
         * Object type for IGMP routing table
         */
        public static final Integer IGMP_ROUTING_TABLE = 18;

        /**
         * Object type for L3VPN
         */
        public static final Integer L3VPN = 19;

        /**
         * Object type for VPN instance
         */
        public static final Integer VPN_INSTANCE = 20;

        /**
         * Object type for RRPP ring or protection group
         */
        public static final Integer RRPP_RING_PROTECTION_GROUP = 21;

        /**
         * Object type for interface
         */
        public static final Integer INTERFACE = 22;

        /**
         * Object type for FRPVC
         */
        public static final Integer FR_PVC = 23;

        /**
         * Object type for MC Trunk
         */
        public static final Integer MC_TRUNK = 24;

        /**
         * Object type for BFD session
         */
        public static final Integer BFD_SESSION = 25;

        /**
         * Object type for BFD session number
         */
        public static final Integer BFD_SESSION_NUMBER = 26;

        /**
         * Object type for ETHERNET link
         */
        public static final Integer ETHERNET_LINK = 27;

        /**
         * Object type for L2 multicast forwarding table
         */
        public static final Integer L2_MULTICAST_FORWARDING_TABLE = 28;

        /**
         * Object type for mac address ratio
         */
        public static final Integer MAC_ADDR_RATIO = 29;

        /**
         * Object type for FIB
         */
        public static final Integer FIB = 30;

        /**
         * Object type for CC CVC
         */
        public static final Integer CCCVC = 31;

        /**
         * Object type for KOMPELLA VC
         */
        public static final Integer KOMPELLA_VC = 32;

        /**
         * Object type for PWVC
         */
        public static final Integer PWVC = 33;

        /**
         * Object type for SVC
         */
        public static final Integer SVC = 34;

        /**
         * Object type for VPLS VC
         */
        public static final Integer VPLSVC = 35;

        /**
         * Object type for VPLS VSI
         */
        public static final Integer VPLSVSI = 36;

        /**
         * Object type for L2 Multicast protection group
         */
        public static final Integer L2_MULTICAST_PROTECTION_GROUP = 37;

        /**
         * Object type for Net stream index
         */
        public static final Integer NET_STREAM_INDEX = 38;

        /**
         * Object type for L2 multicast group
         */
        public static final Integer L2_MULTICAST_GROUP = 39;

        /**
         * Object type for collection file
         */
        public static final Integer COLLECTION_FILE = 40;

        /**
         * From here on the codes carry no description, and they continue one by one without gaps,
         * so every code from 1 to 152 is assigned.
         */
        public static final Integer LICENSE = 41;

        public static final Integer DEVICE = 42;

        public static final Integer PACKET_STATISTICS = 43;

        public static final Integer PORT = 44;

        public static final Integer LINK_LAYER = 45;

        public static final Integer PORT_STATISTIC = 46;

        public static final Integer STORAGE_MEDIUM = 47;

        public static final Integer DEVICE_LINK_LAYER = 48;

        public static final Integer CBQO_S = 49;

        public static final Integer RADIUS = 50;

        public static final Integer BOARDS_LINK = 51;

        public static final Integer ADDRESS_POOL = 52;

        public static final Integer DHCP = 53;

        public static final Integer MACTABLE_ITEM = 54;

        public static final Integer CFCARD = 55;

        public static final Integer CHARGING = 56;

        public static final Integer FRAME = 57;

        public static final Integer BOARD = 58;

        public static final Integer CARD = 59;

        public static final Integer OPTICAL_MODULE = 60;

        public static final Integer POWER = 61;

        public static final Integer FAN = 62;

        public static final Integer LCD = 63;

        public static final Integer CMU = 64;

        public static final Integer CHANNEL = 65;

        public static final Integer ENVIRONMENT = 66;

        public static final Integer FORWARDING_ENGINE = 67;

        public static final Integer PATCH = 68;

        public static final Integer CPU = 69;

        public static final Integer MEMORY = 70;

        public static final Integer PROCESS = 71;

        public static final Integer DEVICE_ROUTING_TABLE = 72;

        public static final Integer LASER = 73;

        public static final Integer PW_OAM = 74;

        public static final Integer PW_APS = 75;

        public static final Integer TRUNK = 76;

        public static final Integer APSTUNNEL_GROUP = 77;

        public static final Integer MPLS_RING = 78;

        public static final Integer MEP_RMEP = 79;

        public static final Integer MEP = 80;

        public static final Integer REMOTE_DEVICE = 81;

        public static final Integer BFDSESSIONDOWN = 82;

        public static final Integer SECTION_OAM = 83;

        public static final Integer NE = 84;

        public static final Integer LMSP = 85;

        public static final Integer RELAY = 86;

        public static final Integer VC12 = 87;

        public static final Integer VC4 = 88;

        public static final Integer EXTTIME = 89;

        public static final Integer SYSCLOCK = 90;

        public static final Integer SYNSOURCE = 91;

        public static final Integer MULTI_CHASSIS_PROTOCOL_CHANNEL = 92;

        public static final Integer INTERFACE_LINKEVENT = 93;

        public static final Integer CESPW = 94;

        public static final Integer ETH_PW = 95;

        public static final Integer LAG_MEMBER = 96;

        public static final Integer LAG = 97;

        public static final Integer PTPPORT = 98;

        public static final Integer SDHPORT = 99;

        public static final Integer ETHPORT = 100;

        public static final Integer NEW_BOARD = 101;

        public static final Integer NEW_SUBCARD = 102;

        public static final Integer EFI = 103;

        public static final Integer LASER_GROUP = 104;

        /**
         * The ODU codes come in blocks of seven, a PATH code followed by TCM1 to TCM6. The blocks
         * are ODU0 105-111, ODU1 112-118, ODU2 119-125, ODU3 126-132, ODU4 133-139 and ODUFLEX
         * 140-146, so within a block TCMn equals PATH plus n.
         */
        public static final Integer ODU0_PATH = 105;

        public static final Integer ODU0_TCM1 = 106;

        public static final Integer ODU0_TCM2 = 107;

        public static final Integer ODU0_TCM3 = 108;

        public static final Integer ODU0_TCM4 = 109;

        public static final Integer ODU0_TCM5 = 110;

        public static final Integer ODU0_TCM6 = 111;

        public static final Integer ODU1_PATH = 112;

        public static final Integer ODU1_TCM1 = 113;

        public static final Integer ODU1_TCM2 = 114;

        public static final Integer ODU1_TCM3 = 115;

        public static final Integer ODU1_TCM4 = 116;

        public static final Integer ODU1_TCM5 = 117;

        public static final Integer ODU1_TCM6 = 118;

        public static final Integer ODU2_PATH = 119;

        public static final Integer ODU2_TCM1 = 120;

        public static final Integer ODU2_TCM2 = 121;

        public static final Integer ODU2_TCM3 = 122;

        public static final Integer ODU2_TCM4 = 123;

        public static final Integer ODU2_TCM5 = 124;

        public static final Integer ODU2_TCM6 = 125;

        public static final Integer ODU3_PATH = 126;

        public static final Integer ODU3_TCM1 = 127;

        public static final Integer ODU3_TCM2 = 128;

        public static final Integer ODU3_TCM3 = 129;

        public static final Integer ODU3_TCM4 = 130;

        public static final Integer ODU3_TCM5 = 131;

        public static final Integer ODU3_TCM6 = 132;

        public static final Integer ODU4_PATH = 133;

        public static final Integer ODU4_TCM1 = 134;

        public static final Integer ODU4_TCM2 = 135;

        public static final Integer ODU4_TCM3 = 136;

        public static final Integer ODU4_TCM4 = 137;

        public static final Integer ODU4_TCM5 = 138;

        public static final Integer ODU4_TCM6 = 139;

        public static final Integer ODUFLEX_PATH = 140;

        public static final Integer ODUFLEX_TCM1 = 141;

        public static final Integer ODUFLEX_TCM2 = 142;

        public static final Integer ODUFLEX_TCM3 = 143;

        public static final Integer ODUFLEX_TCM4 = 144;

        public static final Integer ODUFLEX_TCM5 = 145;

        public static final Integer ODUFLEX_TCM6 = 146;

        /**
         * OTU1 to OTU4 take 147 to 150, one code each and no TCM codes.
         */
        public static final Integer OTU1_PATH = 147;

        public static final Integer OTU2_PATH = 148;

        public static final Integer OTU3_PATH = 149;

        public static final Integer OTU4_PATH = 150;

        public static final Integer SDH_PATH = 151;

        public static final Integer SHELF = 152;

        /**
         * The numbering jumps here: no constant in this class uses 153 to 158, and 159 to 162
         * follow as a run.
         */
        public static final Integer SYSCLOCK_OSN = 159;

        public static final Integer SYNSOURCE_OSN = 160;

        public static final Integer SYNSOURCE_OBJ = 161;

        public static final Integer SYSCLOCK_OBJ = 162;

        /**
         * After 163 and 164 the codes skip to 173 and 174, then to 180.
         */
        public static final Integer OTUCN_PATH = 163;

        public static final Integer ODUCN_PATH = 164;

        public static final Integer SDH_OPTPORT = 173;

        public static final Integer NEW_LASER = 174;

        /**
         * Codes 180 to 198 form another unbroken run.
         */
        public static final Integer CC = 180;

        public static final Integer WDM_LSP = 181;

        public static final Integer NODE = 182;

        public static final Integer OSPF_CL = 183;

        public static final Integer OSPF_NBR = 184;

        public static final Integer RSVP_NBR = 185;

        public static final Integer WDM_SERVICE = 186;

        public static final Integer TEL_OCHPATH = 187;

        public static final Integer TEL_OTNPATH = 188;

        public static final Integer TEL = 189;

        public static final Integer ODUK_SPR = 190;

        public static final Integer SDH_NODE = 191;

        public static final Integer SDH_SERVICE = 192;

        public static final Integer SDH_LSP = 193;

        public static final Integer PER_CC = 194;

        public static final Integer SDH_TEL = 195;

        public static final Integer TEL_SDHPATH = 196;

        public static final Integer SDH_MSP = 197;

        public static final Integer NETWORK = 198;

        /**
         * The remaining codes are sparse, at 201, 202, 221, 243, 269, 270 and 273; 273 is the
         * largest code in the class.
         */
        public static final Integer L2_VPN_UNI = 201;

        public static final Integer L2_VPN_NNI = 202;

        public static final Integer LMSP_OBJ = 221;

        public static final Integer SNCP_OBJ = 243;

        public static final Integer SDH_VC3_PATH = 269;

        public static final Integer SDH_VC12_PATH = 270;

        public static final Integer LPT_INTERFACE = 273;
    }

    /**
     * 告警名称
     */
    private String alarmName;

    /**
     * 告警级别，enum(critical,major,minor,warning)
     */
    private String severity;

    /**
     * 实例化的告警状态，ON,OFF,INCONSISTENT
     */
    private Integer objMonState;

    /**
     * 告警对象实例
     */
    private String objInstance;

    /**
     * 告警对象类型
     */
    private Integer objType;

    /**
     * 告警ID
     */
    private Integer alarmId;

    /**
     * Checks the same reference, then the parent's equals, then an exact class match, and then the
     * fields objInstance, severity, objMonState and objType; alarmName and alarmId play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AlarmObjInstance other = (AlarmObjInstance) obj;
        // objInstance, objMonState and objType are compared null-safely: two nulls match, while a
        // null against a value does not.
        if (objInstance == null) {
            if (other.objInstance != null) {
                return false;
            }
        } else if (!objInstance.equals(other.objInstance)) {
            return false;
        }
        // If either side's severity is null the objects are unequal, even when both are null,
        // unless the same-reference check already returned true. Non-null severities are compared
        // case-sensitively, so Major and MAJOR differ.
        if (severity == null || other.severity == null) {
            return false;
        }
        if (severity != null && other.severity != null) {
            if (!severity.equals(other.severity)) {
                return false;
            }
        }
        if (objMonState == null) {
            if (other.objMonState != null) {
                return false;
            }
        } else if (!objMonState.equals(other.objMonState)) {
            return false;
        }
        if (objType == null) {
            if (other.objType != null) {
                return false;
            }
        } else if (!objType.equals(other.objType)) {
            return false;
        }
        // Reached only when all four compared fields match.
        return true;
    }

    public String getAlarmName() {
        return alarmName;
    }

    /**
     * Reports the same FM feature name as AlarmCfg.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    public String getObjInstance() {
        return objInstance;
    }

    public Integer getObjMonState() {
        return objMonState;
    }

    public Integer getObjType() {
        return objType;
    }

    public Integer getAlarmId() {
        return alarmId;
    }

    /**
     * @param alarmId 对 alarmId 进行赋值
     */
    public void setAlarmId(Integer alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * Folds objInstance, objMonState and objType into the parent's hash, with null counting as 0.
     * Severity is left out, which keeps equal objects hashing alike because equals already
     * requires these three to match. With all three null the result is 31 * 31 * 31 * parentHash,
     * with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (objInstance == null ? 0 : objInstance.hashCode());
        result = prime * result + (objMonState == null ? 0 : objMonState.hashCode());
        result = prime * result + (objType == null ? 0 : objType.hashCode());
        return result;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setObjInstance(String objInstance) {
        this.objInstance = objInstance;
    }

    public void setObjMonState(Integer objMonState) {
        this.objMonState = objMonState;
    }

    /**
     * Accepts any Integer; nothing here checks that it is an OBJ_TYPE_ENUM code.
     */
    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    /**
     * @return Returns the severity.
     */
    public String getSeverity() {
        return severity;
    }

    /**
     * @param severity The severity to set.
     */
    public void setSeverity(String severity) {
        // Stored as given; equals compares this text exactly, so case and spacing matter there
        // even though translateSeverityToInt ignores them.
        this.severity = severity;
    }

    /**
     * Maps severity text to the 1-based numbers, CRITICAL 1 to WARNING 4, the same scale as
     * AlarmCfg's LEVEL_*_KEY constants; it reads only its argument, not the severity field.
     */
    public Integer translateSeverityToInt(String severity) {
        // Upper-casing and trimming first makes " minor " give 3; a null argument throws
        // NullPointerException here.
        String temp = severity.toUpperCase().trim();
        Integer severityLevel;
        if (temp.equals("CRITICAL")) {
            severityLevel = 1;
        } else if (temp.equals("MAJOR")) {
            severityLevel = 2;
        } else if (temp.equals("MINOR")) {
            severityLevel = 3;
        } else if (temp.equals("WARNING")) {
            severityLevel = 4;
        } else {
            // Any other text, including the empty string, gives -1.
            severityLevel = -1;
        }
        return severityLevel;
    }

    /**
     * Maps the zero-based SEVERITY_ENUM codes to mixed-case names, 0 to Critical through 3 to
     * Warning; like the method above, it ignores the severity field.
     */
    public String translateSeverityToStr(Integer severity) {
        // Switching on an Integer unboxes it, so a null argument throws NullPointerException.
        switch (severity) {
            case 0:
                return "Critical";

            case 1:
                return "Major";

            case 2:
                return "Minor";

            case 3:

                return "Warning";
            // Codes outside 0 to 3 give the empty string.
            default:

                return "";
        }
    }
}
