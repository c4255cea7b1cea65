/*
 * Holds one historical alarm record for the FM feature as plain fields with getters and setters,
 * plus a Vbinfo collection that can be filled in steps. Equality and hashing rest on the
 * superclass comparison plus alarmSequence alone, so every other field can change without moving
 * the object in a hash-based collection. Timestamps, level and reason are free strings with no
 * parsing or checks. A nested holder defines boxed Integer codes named for object kinds, of the
 * same type as the objType field.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class HistoryAlarm extends VmfMO 
{
    private static final long serialVersionUID = -6986607903718848823L;

    /**
     * Sole field of this class used by equals and hashCode; null is allowed, and two null
     * sequences count as equal.
     */
    private Integer alarmSequence;

    private String alarmName;

    /**
     * Takes no part in equals or hashCode; only alarmSequence does.
     */
    private Integer alarmId;

    /**
     * Kept as free text; no fixed set of values is enforced here.
     */
    private String level;

    /**
     * Both timestamps are raw strings; nothing here parses them or checks their format or order.
     */
    private String clearedTime;

    private String generatedTime;

    private String reason;

    /**
     * Accepts any Integer; the OBJ_TYPE_ENUM codes are named values of the same type, but
     * setObjType does not restrict input to them.
     */
    private Integer objType;

    /**
     * Stays null until addVbinfos gets a non-empty collection or setVbinfos is called, so readers
     * of getVbinfos must handle null.
     */
    private Collection<Vbinfo> vbinfos;

    /**
     * Appends every element of the argument to vbinfos, creating an ArrayList on first use.
     * Duplicates are kept. If setVbinfos stored a caller's collection, the elements go into that
     * same object, which must then accept additions.
     */
    public void addVbinfos(Collection<Vbinfo> vbinfos) ///LCOV_EXCL_LINE
    {
        // Spring's isEmpty is true for both null and an empty collection, so either returns early
        // and leaves the field untouched, null included.
        if (CollectionUtils.isEmpty(vbinfos)) {
            return;
        }
        // Example: a first call with two items creates the list holding 2; a second call with
        // three more leaves 5 in insertion order.
        if (null == this.vbinfos) {
            this.vbinfos = new ArrayList<>();
        }
        this.vbinfos.addAll(vbinfos);
    }

    /**
     * Fixed FM value, independent of field contents.
     */
    public FeatureName getFeatureName() 
    {
        return FeatureName.FM;
    }

    @Override
    public int hashCode() ///LCOV_EXCL_LINE
    {
        final int prime = 31;
        // Seeds with the superclass hash and folds in alarmSequence once; e.g. superclass hash 10
        // and sequence 7 give 31 * 10 + 7 = 317, while a null sequence gives 310.
        int result = super.hashCode();
        result = prime * result + ((alarmSequence == null) ? 0 : alarmSequence.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) ///LCOV_EXCL_LINE
    {
        if (this == obj) {
            return true;
        }
        // The superclass state must match first. The getClass check then rules out subclass
        // instances, so a subclass object never equals a plain HistoryAlarm.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        HistoryAlarm other = (HistoryAlarm)obj;
        // Only alarmSequence is compared here, so two alarms with sequence 5 and equal superclass
        // state are equal even if name, level or times differ.
        if (alarmSequence == null) {
            return other.alarmSequence == null;
        } else {
            return this.alarmSequence.equals(other.alarmSequence);
        }
    }

    public Integer getAlarmSequence() {
        return alarmSequence;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public Integer getAlarmId() {
        return alarmId;
    }

    public String getLevel() {
        return level;
    }

    public String getClearedTime() {
        return clearedTime;
    }

    public String getGeneratedTime() {
        return generatedTime;
    }

    public String getReason() {
        return reason;
    }

    public Integer getObjType() {
        return objType;
    }

    /**
     * Returns the stored collection itself, so changes made through it alter this alarm's list
     * directly.
     */
    public Collection<Vbinfo> getVbinfos() {
        return vbinfos;
    }

    /**
     * Changing the sequence changes both equals and hashCode, so do not call it on an alarm
     * already held in a HashSet or used as a HashMap key.
     */
    public void setAlarmSequence(Integer alarmSequence) {
        this.alarmSequence = alarmSequence;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmId(Integer alarmId) {
        this.alarmId = alarmId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setClearedTime(String clearedTime) {
        this.clearedTime = clearedTime;
    }

    public void setGeneratedTime(String generatedTime) {
        this.generatedTime = generatedTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setObjType(Integer objType) {
        this.objType = objType;
    }

    /**
     * Stores the given reference as is, replacing any list built by addVbinfos; passing null
     * returns the field to its unset state.
     */
    public void setVbinfos(Collection<Vbinfo> vbinfos) {
        this.vbinfos = vbinfos;
    }


    /**
     * Integer code per object kind, held as boxed constants in a plain class rather than a Java
     * enum, so anywhere these are expected any Integer can be passed. Values run without gaps from
     * 1 to 174, from 180 to 217 and from 220 to 270, then appear sparsely up to 323; no value is
     * used twice.
     */
    public static final class OBJ_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /* BGP */
        public static final Integer BGP_PEER = 1;

        public static final Integer BGP_INSTANCE = 2;

        /* ISIS */
        public static final Integer ISIS_INSTANCE = 3;

        public static final Integer ISIS_PEER = 4;

        /* OSPF */
        public static final Integer OSPF_PEER = 5;

        public static final Integer OSPF_INSTANCE = 6;

        public static final Integer OSPFV3_PEER = 7;

        public static final Integer OSPFV3_INSTANCE = 8;

        /* STATIC LSP */
        public static final Integer STATIC_LSP = 9;

        public static final Integer STATIC_CR_LSP = 10;

        /* LDP */
        public static final Integer LDP_SESSION = 11;

        public static final Integer TUNNEL = 12;

        /* MSDP */
        public static final Integer MSDP_PEER = 13;

        public static final Integer MSDP_INSTANCE = 14;

        /* PIM */
        public static final Integer PIM_PEER = 15;

        public static final Integer PIM_INSTANCE = 16;

        public static final Integer PIM_ROUTING_TABLE = 17;

        public static final Integer IGMP_ROUTING_TABLE = 18;

        public static final Integer L3VPN = 19;

        public static final Integer VPN_INSTANCE = 20;

        public static final Integer RRPP_RING_PROTECTION_GROUP = 21;

        public static final Integer INTERFACE = 22;

        public static final Integer FR_PVC = 23;

        public static final Integer MC_TRUNK = 24;

        public static final Integer BFD_SESSION = 25;

        public static final Integer BFD_SESSION_NUMBER = 26;

        public static final Integer ETHERNET_LINK = 27;

        public static final Integer L2_MULTICAST_FORWARDING_TABLE = 28;

        public static final Integer MAC_ADDR_RATIO = 29;

        public static final Integer FIB = 30;

        public static final Integer CCCVC = 31;

        public static final Integer KOMPELLA_VC = 32;

        public static final Integer PWVC = 33;

        public static final Integer SVC = 34;

        public static final Integer VPLSVC = 35;

        public static final Integer VPLSVSI = 36;

        public static final Integer L2_MULTICAST_PROTECTION_GROUP = 37;

        public static final Integer NET_STREAM_INDEX = 38;

        public static final Integer L2_MULTICAST_GROUP = 39;

        public static final Integer COLLECTION_FILE = 40;

        public static final Integer DEVICE = 41;

        public static final Integer LICENSE = 42;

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

        /* vmf 网元 */
        public static final Integer NE = 84;

        public static final Integer LMSP = 85;

        public static final Integer RELAY = 86;
        
        public static final Integer VC12 = 87;
        
        public static final Integer VC4 = 88;
        
        /* external time source */
        public static final Integer EXTTIME = 89;
        
        /* system clock source */
        public static final Integer SYSCLOCK = 90;
        
        /* sync source */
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
        
        /**
         * First code above 127. Boxed Integers outside the standard cache range of -128 to 127 may
         * be separate objects, so compare codes with equals, not ==, or a matching value can test
         * unequal.
         */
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

        public static final Integer OTU1_PATH = 147;

        public static final Integer OTU2_PATH = 148;

        public static final Integer OTU3_PATH = 149;

        public static final Integer OTU4_PATH = 150;

        public static final Integer SDH_PATH = 151;

        public static final Integer SHELF = 152;

        /**
         * 接入点
         */
        public static final Integer ACCESS_POINT_NODE = 153;

        /**
         * 主端
         */
        public static final Integer MASTER_PEER = 154;

        public static final Integer VIRTUAL_ACCESS_INTERFACE = 155;

        public static final Integer VIRTUAL_CIRCUIT = 156;

        public static final Integer VIRTUAL_PATH = 157;

        public static final Integer VIRTUAL_PATH_GROUP = 158;

        /* OSN */
        public static final Integer SYSCLOCK_OSN = 159;
        
        public static final Integer SYNSOURCE_OSN = 160;
        
        public static final Integer SYNSOURCE_OBJ = 161;
        
        public static final Integer SYSCLOCK_OBJ = 162;

        public static final Integer OTUCN_PATH = 163;

        public static final Integer ODUCN_PATH = 164;

        public static final Integer S1_AP_SIGNALING_LINK = 165;

        public static final Integer DIAMETER_LINK = 166;

        public static final Integer DIAMETER_ROUTER = 167;

        public static final Integer DIAMETER_PEER = 168;

        public static final Integer DIAMETER_LINK_SET = 169;

        public static final Integer GTPC_PATH = 170;
        
        public static final Integer ENODEB = 171;

        public static final Integer TRILL_INSTANCE = 172;
        
        /* Optic */
        public static final Integer SDH_OPTPORT = 173;
        
        public static final Integer NEW_LASER = 174;
        
        /**
         * Values jump from 174 to 180; 175 to 179 belong to no constant here.
         */
        public static final Integer CC = 180;

        /* WDM */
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
         
        
        /* SDH */
        public static final Integer SDH_SERVICE = 192;
        
        public static final Integer SDH_LSP = 193;
        
        public static final Integer PER_CC = 194;
        
        public static final Integer SDH_TEL = 195;
        
        public static final Integer TEL_SDHPATH = 196;

        public static final Integer SDH_MSP = 197;
        
        public static final Integer NETWORK = 198;
        
        public static final Integer PW = 199;
        
        public static final Integer VM = 200;
        
        public static final Integer L2_VPN_UNI = 201;
        
        public static final Integer L2_VPN_NNI = 202;

        public static final Integer EVPN = 203;

        public static final Integer VPWS_PROTECT_GROUP = 204;

        public static final Integer VPLS_PROTECT_GROUP = 205;

        public static final Integer QOS_PWQUEUE = 206;

        public static final Integer QOS_VUNIQUEUE = 207;
        
        public static final Integer QOS_PORTQUEUE = 208;
        
        public static final Integer QOS_STREAM = 209;

        public static final Integer SERVICE_ACCESS_POINT = 210;

        public static final Integer VM_PAE_OAM = 211;

        public static final Integer ERPS_RING = 212;

        public static final Integer ERPS_NODE = 213;

        public static final Integer DNS_LOCAL_ENTITY = 214;

        public static final Integer DNS_SERVER = 215;

        public static final Integer VLR = 216;

        public static final Integer SGS_LINK = 217;
        /**
         * 218 and 219 are skipped; numbering resumes here and runs contiguously to 270.
         */
        public static final Integer VA_PW = 220; 
        public static final Integer LMSP_OBJ = 221;
    
        public static final Integer RESOURCE_UNIT = 222;

        public static final Integer PROCESS_POSITION = 223;

        public static final Integer LICENSE_FEATURE = 224;

        public static final Integer SERVICE_NODE_RESOURCES = 225;

        public static final Integer PATH_STATE_INFORMATION = 226;

        public static final Integer CG_CONTROL = 227;

        public static final Integer OCS_CONTROL = 228;

        public static final Integer PCRF_STATE = 229;

        public static final Integer INNER_RESOURCE = 230;

        public static final Integer PARSER_DB_UPGRADE_STATE = 231;

        public static final Integer SERVICE_FILTER_EFFECTIVE = 232;

        public static final Integer UGW_FUNCTION = 233;

        public static final Integer SPU_GROUP_CONTROL = 234;

        public static final Integer PROMPT_INFORMATION = 235;

        public static final Integer APN_ADDRESS_POOL = 236;

        public static final Integer VIRTUAL_ACCESS_TUNNEL = 237;

        public static final Integer OPENFLOW_CONNECTION = 238;

        public static final Integer PCEP_SESSION = 239;

        /* Fast Reroute */
        public static final Integer FAST_REROUTE = 240;

        public static final Integer TNLECMP_GROUP = 241;

        public static final Integer TNLECMP_MEMBER = 242;

        /* SNCP */
        public static final Integer SNCP_OBJ = 243;

        /* ForwardingResource */
        public static final Integer FORWARD_RESOURCE = 244;

        /**
         * <p>
         * 可信平台模块
         * </p>
         */
        public static final Integer TPM = 245;


        public static final Integer LOG_FILE = 246;

        /**
         * <p>
         * 插件
         * </p>
         */
        public static final Integer PLUGIN = 247;

        public static final Integer PTP_PKT_LOS_OBJ = 248;

        public static final Integer M3_UA_DESTINATION_ENTITY = 249;

        public static final Integer M3_UA_SIGNALING_LINK = 250;

        public static final Integer M3_UA_SIGNALING_ROUTE = 251;

        public static final Integer NSE_SIGNALING_ENTITY = 252;

        public static final Integer IP_NSVC = 253;

        public static final Integer RNC = 254;

        public static final Integer SCCP_DSP = 255;

        public static final Integer SCCP_SUBSYSTEM = 256;

        public static final Integer USN_FUNCTION = 257;

        public static final Integer GTPU_PATH = 258;

        public static final Integer TA = 259;
        /**
         * <p>
         * IP Farm
         * </p>
         */
        public static final Integer IP_FARM = 260;

        public static final Integer IP_FARM_SERVER = 261;

        public static final Integer CSLB_SERVICE = 262;

        public static final Integer DNS_LINK = 263;

        public static final Integer CG_FUNCTION = 264;

        public static final Integer UDR_LINK = 265;

        public static final Integer REPORT_SERVER = 266;

        public static final Integer FP = 267;

        /**
         * <p>
         * HLR接口
         * </p>
         */
        public static final Integer HLR = 268;

        /* SDH */
        public static final Integer SDH_VC3_PATH = 269;

        public static final Integer SDH_VC12_PATH = 270;

        /**
         * Beyond 270 the numbering is sparse: 271, 272 and 274 to 278 have no constant.
         */
        public static final Integer LPT_INTERFACE = 273;

        public static final Integer FLEX_E_INTERFACE = 279;

        public static final Integer SUB_IF_CHANNEL = 280;

        public static final Integer DCN_PHY_INTERFACE = 281;

        public static final Integer TUNNEL_RESOURCE = 282;

        /**
         * 283 to 290 are unassigned; the next codes are 291, 295, 296 and 297.
         */
        public static final Integer ETREE_LEAF_APS_GROUP = 291;

        public static final Integer RSVPTE_NBR = 295;

        public static final Integer GVE_VLAN_PAIR = 296;

        public static final Integer WDMPORT = 297;

        /**
         * Of 298 to 306 only 302 is used, by RESOURCE, which is declared further down.
         */
        public static final Integer FLEXEAPS_GROUP = 307;

        /**
         * <p>
         * FLEXE逻辑通道
         * </p>
         */
        public static final Integer FLEXECHANNEL_OBJ = 309;

        /**
         * Declared after 309 though its value is lower, so code that scans these constants cannot
         * rely on source order matching numeric order.
         */
        public static final Integer RESOURCE = 302;
        
        /**
         * FLEXE组
         */
        public static final Integer FLEX_E_GROUP = 323;
    }
}
