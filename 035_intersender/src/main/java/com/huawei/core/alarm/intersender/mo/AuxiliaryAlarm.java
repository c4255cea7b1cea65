/*
 * Carries one auxiliary alarm record for the FM feature: sequence, name, ID, level, time, a
 * root-alarm link, reason, VR name, an object type code and a list of Vbinfo entries. Fields are
 * filled one by one through setters. addVbinfos appends entries and then hands the current alarm
 * name and the whole list to NetconfAlarmEnumData.fixEnumValue, so the name should be set before
 * entries are added. Equality and hashing use the superclass state plus alarmSequence only.
 * OBJ_TYPE_ENUM lists the integer codes objType is meant to take.
 */
package com.huawei.core.alarm.intersender.mo;

import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.NetconfAlarmEnumData;
import com.huawei.vmf.adapter.fservice.fm.model.Vbinfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * 辅助性告警对象。
 * alarmSequence：整型，告警序号
 * alarmName：字符串
 * alarmId：整型
 * level：字符串
 * generatedTime：告警产生的时间
 * rootKindFlag : 字符串，根告警标识
 * rootAlarmSequence：字符串
 * reason : 整型
 * vrName: 字符串
 * objType : 整型，见OBJ_TYPE_ENUM
 * auxiType : 字符串
 */
public class AuxiliaryAlarm extends VmfMO {

    /**
     * Keep this value unchanged as long as AuxiliaryAlarm objects serialized earlier must still
     * deserialize.
     */
    private static final long serialVersionUID = 6748641741741882283L;

    /**
     * This is the only field of this class that takes part in equals and hashCode. Changing it
     * while the alarm is a key in a hash-based map or set makes the alarm unfindable.
     */
    private Integer alarmSequence;

    /**
     * Passed to fixEnumValue on each addVbinfos call. Setting it later does not run the fix again
     * for entries already added.
     */
    private String alarmName;

    private Integer alarmId;

    private String level;

    /**
     * Kept as the string given; nothing in this class parses or checks the time.
     */
    private String generatedTime;

    private String rootKindFlag;

    /**
     * A String, while alarmSequence is an Integer, so matching a root link to an alarm's sequence
     * needs a conversion before comparing.
     */
    private String rootAlarmSequence;

    private Integer reason;

    private String vrName;

    /**
     * Meant to hold an OBJ_TYPE_ENUM code, but setObjType stores any Integer, including null or a
     * code with no constant.
     */
    private Integer objType;

    private String auxiType;

    /**
     * Null until setVbinfos or the first addVbinfos call.
     */
    private Collection<Vbinfo> vbinfos;

    /**
     * Always FM, whatever the fields hold.
     */
    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    /**
     * Add vbinfos
     *
     * @param vbinfos vbinfos to be add
     */
    public void addVbinfos(Collection<Vbinfo> vbinfos) {
        // The list is created only on first use, so alarms that never get entries keep vbinfos
        // null. A collection stored earlier by setVbinfos is reused as is, so it must accept
        // addAll.
        if (null == this.vbinfos) {
            this.vbinfos = new ArrayList<>();
        }
        // For the ArrayList created above, a null argument makes addAll throw NullPointerException
        // before fixEnumValue runs.
        this.vbinfos.addAll(vbinfos);

        // fixEnumValue receives the whole collection, not just the new entries, so entries from
        // earlier calls are passed again on every call.
        NetconfAlarmEnumData.getInstance().fixEnumValue(this.getAlarmName(), this.getVbinfos());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // After this check only alarmSequence is compared. Two alarms with equal superclass state
        // and equal sequence are equal even if their names, IDs or object types differ.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same class, so an instance of a subclass never equals a plain
        // AuxiliaryAlarm.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AuxiliaryAlarm other = (AuxiliaryAlarm) obj;
        return Objects.equals(alarmSequence, other.alarmSequence);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Kept in step with equals; a null sequence adds 0. For example, a superclass hash of 10
        // and a sequence of 3 give 31*10+3 = 313.
        result = prime * result + (alarmSequence == null ? 0 : alarmSequence.hashCode());
        return result;
    }

    /**
     * getAlarmSequence
     *
     * @return alarmSequence
     */
    public Integer getAlarmSequence() {
        return alarmSequence;
    }

    /**
     * getAlarmName
     *
     * @return alarmName
     */
    public String getAlarmName() {
        return alarmName;
    }

    /**
     * getAlarmId
     *
     * @return alarmId
     */
    public Integer getAlarmId() {
        return alarmId;
    }

    /**
     * getLevel
     *
     * @return level
     */
    public String getLevel() {
        return level;
    }

    /**
     * getGeneratedTime
     *
     * @return generatedTime
     */
    public String getGeneratedTime() {
        return generatedTime;
    }

    /**
     * getRootKindFlag
     *
     * @return rootKindFlag
     */
    public String getRootKindFlag() {
        return rootKindFlag;
    }

    /**
     * getRootAlarmSequence
     *
     * @return rootAlarmSequence
     */
    public String getRootAlarmSequence() {
        return rootAlarmSequence;
    }

    /**
     * getReason
     *
     * @return reason
     */
    public Integer getReason() {
        return reason;
    }

    /**
     * getVrName
     *
     * @return vrName
     */
    public String getVrName() {
        return vrName;
    }

    /**
     * getObjType
     * <p>
     * objType | 枚举值
     * BGP_PEER = 1
     * BGP_INSTANCE = 2
     * ISIS_INSTANCE = 3
     * ISIS_PEER = 4
     * OSPF_PEER = 5
     * OSPF_INSTANCE = 6
     * OSPFV3_PEER = 7
     * OSPFV3_INSTANCE = 8
     * STATIC_LSP = 9
     * STATIC_CR_LSP = 10
     * LDP_SESSION = 11
     * TUNNEL = 12
     * MSDP_PEER = 13
     * MSDP_INSTANCE = 14
     * PIM_PEER = 15
     * PIM_INSTANCE = 16
     * PIM_ROUTING_TABLE = 17
     * IGMP_ROUTING_TABLE = 18
     * L3VPN = 19
     * VPN_INSTANCE = 20
     * RRPP_RING_PROTECTION_GROUP = 21
     * INTERFACE = 22
     * FR_PVC = 23
     * MC_TRUNK = 24
     * BFD_SESSION = 25
     * BFD_SESSION_NUMBER = 26
     * ETHERNET_LINK = 27
     * L2_MULTICAST_FORWARDING_TABLE = 28
     * MAC_ADDR_RATIO = 29
     * FIB = 30
     * CCCVC = 31
     * KOMPELLA_VC = 32
     * PWVC = 33
     * SVC = 34
     * VPLSVC = 35
     * VPLSVSI = 36
     * L2_MULTICAST_PROTECTION_GROUP = 37
     * NET_STREAM_INDEX = 38
     * L2_MULTICAST_GROUP = 39
     * COLLECTION_FILE = 40
     * DEVICE = 41
     * LICENSE = 42
     * PACKET_STATISTICS = 43
     * PORT = 44
     * LINK_LAYER = 45
     * PORT_STATISTIC = 46
     * STORAGE_MEDIUM = 47
     * DEVICE_LINK_LAYER = 48
     * CBQO_S = 49
     * RADIUS = 50
     * BOARDS_LINK = 51
     * ADDRESS_POOL = 52
     * DHCP = 53
     * MACTABLE_ITEM = 54
     * CFCARD = 55
     * CHARGING = 56
     * FRAME = 57
     * BOARD = 58
     * CARD = 59
     * OPTICAL_MODULE = 60
     * POWER = 61
     * FAN = 62
     * LCD = 63
     * CMU = 64
     * CHANNEL = 65
     * ENVIRONMENT = 66
     * FORWARDING_ENGINE = 67
     * PATCH = 68
     * CPU = 69
     * MEMORY = 70
     * PROCESS = 71
     * DEVICE_ROUTING_TABLE = 72
     * LASER = 73
     * PW_OAM = 74
     * PW_APS = 75
     * TRUNK = 76
     * APSTUNNEL_GROUP = 77
     * MPLS_RING = 78
     * MEP_RMEP = 79
     * MEP = 80
     * REMOTE_DEVICE = 81
     * BFDSESSIONDOWN = 82
     * SECTION_OAM = 83
     * NE = 84
     * LMSP = 85
     * RELAY = 86
     * VC12 = 87
     * VC4 = 88
     * EXTTIME = 89
     * SYSCLOCK = 90
     * SYNSOURCE = 91
     * MULTI_CHASSIS_PROTOCOL_CHANNEL = 92
     * INTERFACE_LINKEVENT = 93
     * CESPW = 94
     * ETH_PW = 95
     * LAG_MEMBER = 96
     * LAG = 97
     * PTPPORT = 98
     * SDHPORT = 99
     * ETHPORT = 100
     * NEW_BOARD = 101
     * NEW_SUBCARD = 102
     * EFI = 103
     * LASER_GROUP = 104
     * ODU0_PATH = 105
     * ODU0_TCM1 = 106
     * ODU0_TCM2 = 107
     * ODU0_TCM3 = 108
     * ODU0_TCM4 = 109
     * ODU0_TCM5 = 110
     * ODU0_TCM6 = 111
     * ODU1_PATH = 112
     * ODU1_TCM1 = 113
     * ODU1_TCM2 = 114
     * ODU1_TCM3 = 115
     * ODU1_TCM4 = 116
     * ODU1_TCM5 = 117
     * ODU1_TCM6 = 118
     * ODU2_PATH = 119
     * ODU2_TCM1 = 120
     * ODU2_TCM2 = 121
     * ODU2_TCM3 = 122
     * ODU2_TCM4 = 123
     * ODU2_TCM5 = 124
     * ODU2_TCM6 = 125
     * ODU3_PATH = 126
     * ODU3_TCM1 = 127
     * ODU3_TCM2 = 128
     * ODU3_TCM3 = 129
     * ODU3_TCM4 = 130
     * ODU3_TCM5 = 131
     * ODU3_TCM6 = 132
     * ODU4_PATH = 133
     * ODU4_TCM1 = 134
     * ODU4_TCM2 = 135
     * ODU4_TCM3 = 136
     * ODU4_TCM4 = 137
     * ODU4_TCM5 = 138
     * ODU4_TCM6 = 139
     * ODUFLEX_PATH = 140
     * ODUFLEX_TCM1 = 141
     * ODUFLEX_TCM2 = 142
     * ODUFLEX_TCM3 = 143
     * ODUFLEX_TCM4 = 144
     * ODUFLEX_TCM5 = 145
     * ODUFLEX_TCM6 = 146
     * OTU1_PATH = 147
     * OTU2_PATH = 148
     * OTU3_PATH = 149
     * OTU4_PATH = 150
     * SDH_PATH = 151
     * SHELF = 152
     * ACCESS_POINT_NODE = 153
     * MASTER_PEER = 154
     * VIRTUAL_ACCESS_INTERFACE = 155
     * VIRTUAL_CIRCUIT = 156
     * VIRTUAL_PATH = 157
     * VIRTUAL_PATH_GROUP = 158
     * SYSCLOCK_OSN = 159
     * SYNSOURCE_OSN = 160
     * SYNSOURCE_OBJ = 161
     * SYSCLOCK_OBJ = 162
     * OTUCN_PATH = 163
     * ODUCN_PATH = 164
     * S1_AP_SIGNALING_LINK = 165
     * DIAMETER_LINK = 166
     * DIAMETER_ROUTER = 167
     * DIAMETER_PEER = 168
     * DIAMETER_LINK_SET = 169
     * GTPC_PATH = 170
     * ENODEB = 171
     * TRILL_INSTANCE = 172
     * SDH_OPTPORT = 173
     * NEW_LASER = 174
     * CC = 180
     * WDM_LSP = 181
     * NODE = 182
     * OSPF_CL = 183
     * OSPF_NBR = 184
     * RSVP_NBR = 185
     * WDM_SERVICE = 186
     * TEL_OCHPATH = 187
     * TEL_OTNPATH = 188
     * TEL = 189
     * ODUK_SPR = 190
     * SDH_NODE = 191
     * SDH_SERVICE = 192
     * SDH_LSP = 193
     * PER_CC = 194
     * SDH_TEL = 195
     * TEL_SDHPATH = 196
     * SDH_MSP = 197
     * NETWORK = 198
     * PW = 199
     * VM = 200
     * L2_VPN_UNI = 201
     * L2_VPN_NNI = 202
     * EVPN = 203
     * VPWS_PROTECT_GROUP = 204
     * VPLS_PROTECT_GROUP = 205
     * QOS_PWQUEUE = 206
     * QOS_VUNIQUEUE = 207
     * QOS_PORTQUEUE = 208
     * QOS_STREAM = 209
     * SERVICE_ACCESS_POINT = 210
     * VM_PAE_OAM = 211
     * ERPS_RING = 212
     * ERPS_NODE = 213
     * DNS_LOCAL_ENTITY = 214
     * DNS_SERVER = 215
     * VLR = 216
     * SGS_LINK = 217
     * VA_PW = 220
     * LMSP_OBJ = 221
     * RESOURCE_UNIT = 222
     * PROCESS_POSITION = 223
     * LICENSE_FEATURE = 224
     * SERVICE_NODE_RESOURCES = 225
     * PATH_STATE_INFORMATION = 226
     * CG_CONTROL = 227
     * OCS_CONTROL = 228
     * PCRF_STATE = 229
     * INNER_RESOURCE = 230
     * PARSER_DB_UPGRADE_STATE = 231
     * SERVICE_FILTER_EFFECTIVE = 232
     * UGW_FUNCTION = 233
     * SPU_GROUP_CONTROL = 234
     * PROMPT_INFORMATION = 235
     * APN_ADDRESS_POOL = 236
     * VIRTUAL_ACCESS_TUNNEL = 237
     * OPENFLOW_CONNECTION = 238
     * PCEP_SESSION=239
     * FAST_REROUTE=240
     * TNLECMP_GROUP=241
     * TNLECMP_MEMBER=242
     * SNCP_OBJ=243
     * FORWARD_RESOURCE=244
     * TPM=245
     * LOG_FILE=246
     * PLUGIN=247
     * PTP_PKT_LOS_OBJ=248
     * M3_UA_DESTINATION_ENTITY = 249
     * M3_UA_SIGNALING_LINK = 250
     * M3_UA_SIGNALING_ROUTE = 251
     * NSE_SIGNALING_ENTITY = 252
     * IP_NSVC = 253
     * RNC = 254
     * SCCP_DSP=255
     * SCCP_SUBSYSTEM=256
     * USN_FUNCTION=257
     * GTPU_PATH=258
     * TA=259
     * IP_FARM=260
     * IP_FARM_SERVER=261
     * CSLB_SERVICE=262
     * DNS_LINK=263
     * CG_FUNCTION=264
     * UDR_LINK=265
     * REPORT_SERVER=266
     * FP=267
     * HLR=268
     * SDH_VC3_PATH=269
     * SDH_VC12_PATH=270
     * LPT_INTERFACE=273
     * FLEX_E_INTERFACE=279
     * SUB_IF_CHANNEL=280
     * DCN_PHY_INTERFACE=281
     *
     * @return objType
     */
    public Integer getObjType() {
        // Returns the stored boxed code, or null if it was never set; compare it with the
        // OBJ_TYPE_ENUM constants through equals.
        return objType;
    }

    /**
     * getAuxiType
     *
     * @return auxiType
     */
    public String getAuxiType() {
        return auxiType;
    }

    /**
     * getVbinfos
     *
     * @return vbinfos
     */
    public Collection<Vbinfo> getVbinfos() {
        // Returns the stored reference, not a copy, so changes a caller makes through it change
        // this alarm's own entries.
        return vbinfos;
    }

    /**
     * setAlarmSequence
     *
     * @param alarmSequence 告警序号
     */
    public void setAlarmSequence(Integer alarmSequence) {
        this.alarmSequence = alarmSequence;
    }

    /**
     * setAlarmName
     *
     * @param alarmName 告警名称
     */
    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    /**
     * setAlarmId
     *
     * @param alarmId 告警ID
     */
    public void setAlarmId(Integer alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * setLevel
     *
     * @param level 告警等级
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * setGeneratedTime
     *
     * @param generatedTime 告警时间
     */
    public void setGeneratedTime(String generatedTime) {
        this.generatedTime = generatedTime;
    }

    /**
     * setRootKindFlag
     *
     * @param rootKindFlag 根告警标识
     */
    public void setRootKindFlag(String rootKindFlag) {
        this.rootKindFlag = rootKindFlag;
    }

    /**
     * setRootAlarmSequence
     *
     * @param rootAlarmSequence 根告警序号
     */
    public void setRootAlarmSequence(String rootAlarmSequence) {
        this.rootAlarmSequence = rootAlarmSequence;
    }

    /**
     * setReason
     *
     * @param reason 告警原因
     */
    public void setReason(Integer reason) {
        this.reason = reason;
    }

    /**
     * setVrName
     *
     * @param vrName 约束词
     */
    public void setVrName(String vrName) {
        this.vrName = vrName;
    }

    /**
     * setObjType
     *
     * @param objType 关联值
     */
    public void setObjType(Integer objType) {
        // No range check is made; a code with no constant, such as 175, is stored as given.
        this.objType = objType;
    }

    /**
     * setAuxiType
     *
     * @param auxiType 关联属性
     */
    public void setAuxiType(String auxiType) {
        this.auxiType = auxiType;
    }

    /**
     * setVbinfos
     *
     * @param vbinfos 告警vb信息
     */
    public void setVbinfos(Collection<Vbinfo> vbinfos) {
        // Stores the caller's collection without copying it and, unlike addVbinfos, does not call
        // fixEnumValue, so entries set here keep their values as given. A later addVbinfos call
        // appends into this same collection.
        this.vbinfos = vbinfos;
    }

    /**
     * objType枚举型
     */
    public static final class OBJ_TYPE_ENUM {

        /**
         * Codes start at 1 and rise strictly through the class, with no 0 and no repeats. They are
         * boxed Integers, and codes above 127 lie outside the default Integer.valueOf cache, so ==
         * can fail where equals succeeds.
         */
        public static final Integer BGP_PEER = 1;

        public static final Integer BGP_INSTANCE = 2;

        public static final Integer ISIS_INSTANCE = 3;

        public static final Integer ISIS_PEER = 4;

        public static final Integer OSPF_PEER = 5;

        public static final Integer OSPF_INSTANCE = 6;

        public static final Integer OSPFV3_PEER = 7;

        public static final Integer OSPFV3_INSTANCE = 8;

        public static final Integer STATIC_LSP = 9;

        public static final Integer STATIC_CR_LSP = 10;

        public static final Integer LDP_SESSION = 11;

        public static final Integer TUNNEL = 12;

        public static final Integer MSDP_PEER = 13;

        public static final Integer MSDP_INSTANCE = 14;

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
         * From here each ODU level takes seven consecutive codes, PATH and then TCM1 to TCM6, so
         * TCMn equals PATH + n. For example, ODU0_PATH 105 + 4 = 109 = ODU0_TCM4.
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

        /**
         * Same layout for ODU2: 119 + 6 = 125 = ODU2_TCM6, and the ODU3 block starts right after
         * at 126.
         */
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

        /**
         * ODUFLEX continues the seven-code layout right after ODU4 ends at 139, taking 140 to 146.
         */
        public static final Integer ODUFLEX_PATH = 140;

        public static final Integer ODUFLEX_TCM1 = 141;

        public static final Integer ODUFLEX_TCM2 = 142;

        public static final Integer ODUFLEX_TCM3 = 143;

        public static final Integer ODUFLEX_TCM4 = 144;

        public static final Integer ODUFLEX_TCM5 = 145;

        public static final Integer ODUFLEX_TCM6 = 146;

        /**
         * The four OTU paths take one code each, 147 to 150, and have no TCM codes.
         */
        public static final Integer OTU1_PATH = 147;

        public static final Integer OTU2_PATH = 148;

        public static final Integer OTU3_PATH = 149;

        public static final Integer OTU4_PATH = 150;

        public static final Integer SDH_PATH = 151;

        public static final Integer SHELF = 152;

        public static final Integer ACCESS_POINT_NODE = 153;

        public static final Integer MASTER_PEER = 154;

        public static final Integer VIRTUAL_ACCESS_INTERFACE = 155;

        public static final Integer VIRTUAL_CIRCUIT = 156;

        public static final Integer VIRTUAL_PATH = 157;

        public static final Integer VIRTUAL_PATH_GROUP = 158;

        public static final Integer SYSCLOCK_OSN = 159;

        public static final Integer SYNSOURCE_OSN = 160;

        /**
         * This pair lists the two names in the opposite order from the pair at 159 and 160
         * (SYNSOURCE_OBJ is 161, SYSCLOCK_OBJ is 162), so the code of one pair cannot be worked
         * out from the other.
         */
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

        public static final Integer SDH_OPTPORT = 173;

        public static final Integer NEW_LASER = 174;

        /**
         * No constants exist for 175 to 179; codes resume here at 180.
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
         * No constants exist for 218 and 219; codes resume here at 220.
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

        public static final Integer FAST_REROUTE = 240;

        public static final Integer TNLECMP_GROUP = 241;

        public static final Integer TNLECMP_MEMBER = 242;

        public static final Integer SNCP_OBJ = 243;

        public static final Integer FORWARD_RESOURCE = 244;

        public static final Integer TPM = 245;

        public static final Integer LOG_FILE = 246;

        public static final Integer PLUGIN = 247;

        public static final Integer PTP_PKT_LOS_OBJ = 248;

        public static final Integer M3_UA_DESTINATION_ENTITY = 249;

        public static final Integer M3_UA_SIGNALING_LINK = 250;

        public static final Integer M3_UA_SIGNALING_ROUTE = 251;

        public static final Integer NSE_SIGNALING_ENTITY = 252;

        public static final Integer IP_NSVC = 253;

        public static final Integer RNC = 254;

        public static final Integer SCCP_DSP = 255;

        /**
         * From here codes pass 255, so they no longer fit in an unsigned byte.
         */
        public static final Integer SCCP_SUBSYSTEM = 256;

        public static final Integer USN_FUNCTION = 257;

        public static final Integer GTPU_PATH = 258;

        public static final Integer TA = 259;

        public static final Integer IP_FARM = 260;

        public static final Integer IP_FARM_SERVER = 261;

        public static final Integer CSLB_SERVICE = 262;

        public static final Integer DNS_LINK = 263;

        public static final Integer CG_FUNCTION = 264;

        public static final Integer UDR_LINK = 265;

        public static final Integer REPORT_SERVER = 266;

        public static final Integer FP = 267;

        public static final Integer HLR = 268;

        public static final Integer SDH_VC3_PATH = 269;

        public static final Integer SDH_VC12_PATH = 270;

        /**
         * No constants exist for 271 and 272, and after 273 the codes 274 to 278 are also unused.
         */
        public static final Integer LPT_INTERFACE = 273;

        public static final Integer FLEX_E_INTERFACE = 279;

        public static final Integer SUB_IF_CHANNEL = 280;

        /**
         * 281 is the highest code defined. A new object type needs a new constant here and a
         * matching line in the list on getObjType.
         */
        public static final Integer DCN_PHY_INTERFACE = 281;
    }

}
