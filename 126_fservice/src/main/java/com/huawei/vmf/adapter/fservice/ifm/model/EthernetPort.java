/*
 * Holds the settings and counters of one Ethernet port as a managed object built on VmfMO: boxed
 * fields with plain getters and setters, string keys that spell out the field names, and nested
 * holder classes of Integer codes for the coded fields. No setter checks that a stored code
 * belongs to its holder class, and every field stays null until it is set. equals and hashCode add
 * only position to whatever the superclass compares, so ports that match there and share a
 * position are equal whatever their other settings. Relations to FlexEPortRelation objects are
 * either assigned whole with setFlexEPortRelations or gathered batch by batch through
 * addFlexEPortRelations.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Every field is a boxed type left null until its setter runs, so callers must treat null as not
 * reported rather than as code 0, and unboxing an unset field with intValue or longValue throws
 * NullPointerException.
 */
public class EthernetPort extends VmfMO {
    /**
     * Serialized version UID
     */
    private static final long serialVersionUID = 7855332238389332205L;

    /**
     * Attribute keys: each string holds the exact spelling of the field it pairs with (PORT_SPEED
     * is "portSpeed"), so renaming a field without its key lets the two drift apart.
     */
    public static final String WORK_MODE = "workMode";

    public static final String AUTO_FLOWCTL = "autoFlowctl";

    public static final String C2 = "c2";

    public static final String DOWN_HOLD_TIME = "downHoldTime";

    public static final String DUPLEX = "duplex";

    public static final String FORCE_FLOWCTR = "forceFlowCtr";

    public static final String J0_MODE = "j0Mode";

    public static final String J0_TRACE =  "j0Trace";

    public static final String J0_VALUE =  "j0Value";

    public static final String J1_MODE = "j1Mode";

    public static final String J1_TRACE =  "j1Trace";

    public static final String J1_VALUE =  "j1Value";

    public static final String MAC_LOOP = "macLoop";

    public static final String NEGOTIATION = "negotiation";

    public static final String PHY_LOOP = "phyLoop";

    public static final String PORT_SPEED = "portSpeed";

    public static final String POSITION = "position";

    public static final String SPEED = "speed";

    public static final String TRANS_MODE = "transMode";

    public static final String UP_HOLD_TIME = "upHoldTime";

    public static final String LFS_EN_STATUS = "lfsEnStatus";

    public static final String MDIMODE = "mdimode";

    public static final String INTER_PACKET_GAP = "interPacketGap";

    public static final String PRO_MODE = "proMode";

    public static final String FCS_EXC = "fcsExc";

    public static final String FCS_SD = "fcsSd";

    public static final String FCS_CHECK_ENABLE = "fcsCheckEnable";

    public static final String FCS_ENABLE = "fcsEnable";

    public static final String FCS_SWITCH_TYPE = "fcsSwitchType";

    public static final String SEND_SRS_VALUE = "sendSrsValue";

    public static final String SEND_GEN_VALUE = "sendGenValue";

    public static final String SEND_WRN_VALUE = "sendWrnValue";

    public static final String REV_SRS_VALUE = "revSrsValue";

    public static final String REV_GEN_VALUE = "revGenValue";

    public static final String REV_WRN_VALUE = "revWrnValue";

    public static final String DELAYEN = "delayen";

    public static final String NEGO_MODE = "negoMode";

    public static final String DELAY_DOWN_TIME = "delayDownTime";

    public static final String TX_POWER_TARGET_VALUE = "txPowerTargetValue";

    /**
     * TRANS_MODE_PTN holds "transMode", the same string as TRANS_MODE, not the name of the
     * transModePtn field it sits beside, so both constants lead to the same key.
     */
    public static final String TRANS_MODE_PTN = "transMode";

    public static final String FEC_MODE = "fecMode";

    public static final String OPT_SIGNAL_MODE = "optSignalMode";

    public static final String SUP_PORT_MODE_CFG = "supPortModeCfg";

    /**
     * Keys for the fecPreAlmThr and fecPreRsumThr fields, each in a C and a P variant, matching
     * the four Integer fields declared after the holder classes.
     */
    public static final String FEC_PRE_ALM_THR_C = "fecPreAlmThrC";

    public static final String FEC_PRE_ALM_THR_P = "fecPreAlmThrP";

    public static final String FEC_PRE_RSUM_THR_C = "fecPreRsumThrC";

    public static final String FEC_PRE_RSUM_THR_P = "fecPreRsumThrP";

    //对应于FE口业务的源客户信号ID，用于VCG场景区分不同的虚通道。
    public static final String CLIENT_ID = "clientID";

    //对应于FE口业务的宿客户信号ID，用于VCG场景区分不同的虚通道。
    public static final String RECV_CLIENT_ID = "recvClientID";

    //对应于FE口业务的端口上发统计速率
    public static final String TX_RATE = "txRate";

    //对应于FE口业务的端口下发统计速率
    public static final String RX_RATE = "rxRate";

    /**
     * Codes for this field are in WORK_MODE_ENUM, which are not in speed order: AUTO is 9 while
     * 100M full is 4 and 10M full is 15.
     */
    private Integer workMode;

    private Integer autoFlowctl;

    private Long c2;

    /**
     * downHoldTime and upHoldTime are Long, unlike delayDownTime further down, which is Integer,
     * so their setters take different boxed types.
     */
    private Long downHoldTime;

    private Integer duplex;

    private Integer forceFlowCtr;

    private Integer j0Mode;

    private String j0Trace;

    private Long j0Value;

    private Integer j1Mode;

    private String j1Trace;

    private Long j1Value;

    /**
     * macLoop and phyLoop share the same layout in MAC_LOOP_ENUM and PHY_LOOP_ENUM, which start at
     * 1 for no loop, so a stored 0 matches no named code.
     */
    private Integer macLoop;

    private Integer negotiation;

    private Integer phyLoop;

    /**
     * port-speed：0-GE 1-10GE 2-40GE 3-100GE 4-200GE 5-100M
     * 
     * @see PORT_SPEED_ENUM
     */
    private Integer portSpeed;

    /**
     * position is the only field of this class that equals and hashCode read, so changing it while
     * the port sits in a HashSet or serves as a HashMap key leaves it in the wrong hash bucket.
     */
    private String position;

    /**
     * SPEED_ENUM puts AUTO at 3, between 1000M at 2 and 10G at 4, so codes cannot be compared
     * numerically to rank speeds.
     */
    private Integer speed;

    /**
     * transMode and transModePtn are separate fields: TRANS_MODE_ENUM names 0 LAN and 1 WAN, while
     * DEVM_PORT_LAN_WAN_MODE_TYPE names 0 LAN and 2 OTN, so code 2 has a name only in the second
     * set.
     */
    private Integer transMode;

    private Long upHoldTime;

    /**
     * lfsEnStatus, proMode, fcsEnable and fcsCheckEnable all use 0 for on and 1 for off in their
     * holder classes, the reverse of a boolean-style flag.
     */
    private Integer lfsEnStatus;

    private Integer mdimode;

    private Integer interPacketGap;

    private Integer proMode;

    /**
     * fcsExc and fcsSd store threshold codes, not rates; FCS_EXC_ENUM and FCS_SD_ENUM map each
     * code to a power of ten with different offsets.
     */
    private Integer fcsExc;

    private Integer fcsSd;

    private Integer fcsCheckEnable;

    private Integer fcsEnable;

    /**
     * Codes for this field are in FCS_SWITCH_TYPE_ENUM at the end of the class, 0 for SD and 1 for
     * SF.
     */
    private Integer fcsSwitchType;

    private Integer sendSrsValue;

    private Integer sendGenValue;

    private Integer sendWrnValue;

    private Integer revSrsValue;

    private Integer revGenValue;

    private Integer revWrnValue;

    /**
     * Holder classes like this only group Integer constants; compare a field to them with equals,
     * since == on Integer compares references and only matches when both sides came from the
     * boxing cache.
     */
    public static final class DUPLEX_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer HALF = 0;

        public static final Integer FULL = 1;

        public static final Integer AUTO = 2;
    }

    /**
     * ON is 0 and OFF is 1, so an unset null field is neither, and a check such as
     * getFcsEnable().equals(ON) would throw NullPointerException on it; call ON.equals instead.
     */
    public static final class FCS_ENABLE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer ON = 0;

        public static final Integer OFF = 1;
    }

    public static final class FCS_CHECK_ENABLE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer ON = 0;

        public static final Integer OFF = 1;
    }

    /**
     * FCS_SD门限配置
     */
    public static final class FCS_SD_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Code and exponent differ by five: FCS_SD_ENUM_10_7 is 2, and 2 + 5 gives the 10e-7
         * threshold, so code 0 stands for 10e-5.
         */
        public static final Integer FCS_SD_ENUM_10_5 = 0;

        /**
         * FCS_SD_10e-6
         */
        public static final Integer FCS_SD_ENUM_10_6 = 1;

        /**
         * FCS_SD_10e-7
         */
        public static final Integer FCS_SD_ENUM_10_7 = 2;

        /**
         * FCS_SD_10e-8
         */
        public static final Integer FCS_SD_ENUM_10_8 = 3;

        /**
         * FCS_SD_10e-9
         */
        public static final Integer FCS_SD_ENUM_10_9 = 4;

    }

    /**
     * FCS_EXC门限配置
     */
    public static final class FCS_EXC_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Here the offset is two: FCS_EXC_ENUM_10_4 is 2, and 2 + 2 gives 10e-4, so code 0 is
         * 10e-2 and the same code names a different threshold than in FCS_SD_ENUM.
         */
        public static final Integer FCS_EXC_ENUM_10_2 = 0;

        /**
         * FCS_EXC_10e-3
         */
        public static final Integer FCS_EXC_ENUM_10_3 = 1;

        /**
         * FCS_EXC_10e-4
         */
        public static final Integer FCS_EXC_ENUM_10_4 = 2;

        /**
         * FCS_EXC_10e-5
         */
        public static final Integer FCS_EXC_ENUM_10_5 = 3;

    }

    /**
     * pro-mode 0-开启 1-关闭
     */
    public static final class PRO_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer ON = 0;

        public static final Integer OFF = 1;

    }

    /**
     * mdimode enum 0-AUTO 1-MDIX 2-MDI
     */
    public static final class MDIMODE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer AUTO = 0;

        public static final Integer FORCE_MDIX = 1;

        public static final Integer FORCE_MDI = 2;
    }

    /**
     * lfs_en_status 0-开启lfs 1-关闭lfs
     */
    public static final class LFS_EN_STATUS_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer ON = 0;

        public static final Integer OFF = 1;
    }

    /**
     * Codes are sparse: 0 to 3, 5, 7 and 8 have no name here, and AUTO takes 9, between the 1000M
     * code 6 and the 10G code 10.
     */
    public static final class WORK_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer AUTO = 9;

        public static final Integer WORK_MODE_ENUM_100MFULL = 4;

        public static final Integer WORK_MODE_ENUM_1000MFULL = 6;

        public static final Integer WORK_MODE_ENUM_10_GFULL = 10;

        public static final Integer WORK_MODE_ENUM_40_GFULL = 11;

        public static final Integer WORK_MODE_ENUM_100_GFULL = 12;

        public static final Integer WORK_MODE_ENUM_200_GFULL = 13;

        public static final Integer WORK_MODE_ENUM_50_GFULL = 14;

        public static final Integer WORK_MODE_ENUM_10_MFULL = 15;

    }

    /**
     * Ethernet interface:transMode 0-Lan mode 1-Wan mode
     */

    public static final class TRANS_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer LAN_MODE = 0;

        public static final Integer WAN_MODE = 1;

    }

    /**
     * All codes 0 to 12 are named, but 155M, 622M and 2500M come after 10G, and 50G is last at 12,
     * so numeric order does not follow speed.
     */
    public static final class SPEED_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SPEED_ENUM_10_M = 0;

        public static final Integer SPEED_ENUM_100_M = 1;

        public static final Integer SPEED_ENUM_1000_M = 2;

        public static final Integer AUTO = 3;

        public static final Integer SPEED_ENUM_10_G = 4;

        public static final Integer SPEED_ENUM_155_M = 5;

        public static final Integer SPEED_ENUM_622_M = 6;

        public static final Integer SPEED_ENUM_2500_M = 7;

        public static final Integer SPEED_ENUM_40_G = 8;

        public static final Integer SPEED_ENUM_100_G = 9;

        public static final Integer SPEED_ENUM_200_G = 10;

        public static final Integer SPEED_ENUM_400_G = 11;

        public static final Integer SPEED_ENUM_50_G = 12;
    }

    /**
     * Runs well past the 0 to 5 listed on the portSpeed field: 6 is 10M, 7 is 0GE, 8 is 5GE, then
     * steps of 5GE from 15GE at 9 up to 195GE at 43, skipping 40GE and 100GE, which already hold 2
     * and 3. Worked: code 14 is 45GE because 40GE is taken; code 25 is 105GE because 100GE is
     * taken.
     */
    public static final class PORT_SPEED_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer GE = 0;

        public static final Integer PORT_SPEED_ENUM_10GE = 1;

        public static final Integer PORT_SPEED_ENUM_40GE = 2;

        public static final Integer PORT_SPEED_ENUM_100GE = 3;

        public static final Integer PORT_SPEED_ENUM_200GE = 4;

        public static final Integer PORT_SPEED_ENUM_100M = 5;

        public static final Integer PORT_SPEED_ENUM_10M = 6;

        public static final Integer PORT_SPEED_ENUM_0GE = 7;

        public static final Integer PORT_SPEED_ENUM_5GE = 8;

        public static final Integer PORT_SPEED_ENUM_15GE = 9;

        public static final Integer PORT_SPEED_ENUM_20GE = 10;

        public static final Integer PORT_SPEED_ENUM_25GE = 11;

        public static final Integer PORT_SPEED_ENUM_30GE = 12;

        public static final Integer PORT_SPEED_ENUM_35GE = 13;

        public static final Integer PORT_SPEED_ENUM_45GE = 14;

        public static final Integer PORT_SPEED_ENUM_50GE = 15;

        public static final Integer PORT_SPEED_ENUM_55GE = 16;

        public static final Integer PORT_SPEED_ENUM_60GE = 17;

        public static final Integer PORT_SPEED_ENUM_65GE = 18;

        public static final Integer PORT_SPEED_ENUM_70GE = 19;

        public static final Integer PORT_SPEED_ENUM_75GE = 20;

        public static final Integer PORT_SPEED_ENUM_80GE = 21;

        public static final Integer PORT_SPEED_ENUM_85GE = 22;

        public static final Integer PORT_SPEED_ENUM_90GE = 23;

        public static final Integer PORT_SPEED_ENUM_95GE = 24;

        public static final Integer PORT_SPEED_ENUM_105GE = 25;

        public static final Integer PORT_SPEED_ENUM_110GE = 26;

        public static final Integer PORT_SPEED_ENUM_115GE = 27;

        public static final Integer PORT_SPEED_ENUM_120GE = 28;

        public static final Integer PORT_SPEED_ENUM_125GE = 29;

        public static final Integer PORT_SPEED_ENUM_130GE = 30;

        public static final Integer PORT_SPEED_ENUM_135GE = 31;

        public static final Integer PORT_SPEED_ENUM_140GE = 32;

        public static final Integer PORT_SPEED_ENUM_145GE = 33;

        public static final Integer PORT_SPEED_ENUM_150GE = 34;

        public static final Integer PORT_SPEED_ENUM_155GE = 35;

        public static final Integer PORT_SPEED_ENUM_160GE = 36;

        public static final Integer PORT_SPEED_ENUM_165GE = 37;

        public static final Integer PORT_SPEED_ENUM_170GE = 38;

        public static final Integer PORT_SPEED_ENUM_175GE = 39;

        public static final Integer PORT_SPEED_ENUM_180GE = 40;

        public static final Integer PORT_SPEED_ENUM_185GE = 41;

        public static final Integer PORT_SPEED_ENUM_190GE = 42;

        public static final Integer PORT_SPEED_ENUM_195GE = 43;
    }

    /**
     * Same three codes as MAC_LOOP_ENUM, starting at 1; no constant is named for 0.
     */
    public static final class PHY_LOOP_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NOLOOP = 1;

        public static final Integer OUTLOOP = 2;

        public static final Integer INLOOP = 3;

    }

    public static final class NEGOTIATION_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 0 means enabled, following the 0-for-on pattern of the other switches in this class.
         */
        public static final Integer ENABLED = 0;

        public static final Integer DISABLED = 1;
    }

    public static final class MAC_LOOP_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NOLOOP = 1;

        public static final Integer OUTLOOP = 2;

        public static final Integer INLOOP = 3;

    }

    /**
     * J0_MODE_ENUM below holds the same three codes with the same byte counts, so the two mode
     * fields take interchangeable values.
     */
    public static final class J1_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer J1_MODE_ENUM_1BYTE = 0;

        public static final Integer J1_MODE_ENUM_16BYTE = 1;

        public static final Integer J1_MODE_ENUM_64BYTE = 2;

    }

    public static final class J0_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer J0_MODE_ENUM_1BYTE = 0;

        public static final Integer J0_MODE_ENUM_16BYTE = 1;

        public static final Integer J0_MODE_ENUM_64BYTE = 2;

    }

    /**
     * BOTH equals RX_ENABLE | TX_ENABLE, since 1 | 2 = 3, while OFF at 0 has neither bit set.
     */
    public static final class FORCE_FLOWCTR_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer OFF = 0;

        public static final Integer RX_ENABLE = 1;

        public static final Integer TX_ENABLE = 2;

        public static final Integer BOTH = 3;
    }

    /**
     * Only OFF is named; any other autoFlowctl code has no constant here.
     */
    public static final class AUTO_FLOWCTL_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer OFF = 0;
    }

    // FEC information
    private Integer fecPreAlmThrC;

    private Integer fecPreAlmThrP;

    private Integer fecPreRsumThrC;

    private Integer fecPreRsumThrP;

    /*
     * Delay enable:0 Enable 1 Disable
     */
    private Integer delayen;

    /*
     * Master Slave Configuration:0 Auto ,1 Slave,2 Master
     */
    private Integer negoMode;

    /*
     * Hysteresis Time Configuration
     */
    private Integer delayDownTime;

    /*
     * Rated optical power
     */
    private Integer txPowerTargetValue;

    /*
     * Ethernet interface:transMode 0-Lan mode 1-Wan mode
     */
    private Integer transModePtn;

    /*
     * FEC Function:0 standard RS-FEC 1 None 2 Enhanced RS-FEC 5 LHAUL-SD
     */
    private Integer fecMode;

    /*
     * optical modulation mode:0 DP-DQPSK 1 DP- QPSK
     */
    private Integer optSignalMode;

    /*
     * supPortModeCfg
     */
    private Integer supPortModeCfg;

    /**
     * 对应于FE口业务的源客户信号ID，用于VCG场景区分不同的虚通道。
     */
    private Integer clientID;

    /**
     * 对应于FE口业务的宿客户信号ID，用于VCG场景区分不同的虚通道。
     */
    private Integer recvClientID;

    /**
     * txRate and rxRate are Long, so rates above Integer.MAX_VALUE (2147483647) fit, unlike the
     * Integer fields above.
     */
    private Long txRate;

    private Long rxRate;

    /**
     * Null until addFlexEPortRelations receives a non-empty batch or setFlexEPortRelations assigns
     * a collection, so readers of getFlexEPortRelations must allow null.
     */
    private Collection<FlexEPortRelation> flexEPortRelations;

    /**
     * Appends, never replaces: a null or empty argument returns before any list exists, so the
     * field stays null; otherwise an ArrayList is created on first use and the whole batch is
     * added in order. If the field was assigned through setFlexEPortRelations, addAll writes into
     * that caller's collection and throws UnsupportedOperationException if it is unmodifiable.
     */
    public void addFlexEPortRelations(Collection<FlexEPortRelation> flexEPortRelations) {
        if (CollectionUtils.isEmpty(flexEPortRelations)) {
            return;
        }
        if (null == this.flexEPortRelations) {
            this.flexEPortRelations = new ArrayList<FlexEPortRelation>();
        }

        // Worked: calls with two and then three relations leave five entries; a relation passed
        // twice appears twice, since no check for duplicates runs.
        this.flexEPortRelations.addAll(flexEPortRelations);
    }

    /**
     * The same instance returns true at once; otherwise the superclass comparison must succeed
     * before this class's own field is looked at.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same runtime class, so an EthernetPort never equals an instance of a
        // subclass, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EthernetPort other = (EthernetPort) obj;
        // Among this class's own fields only position is compared, so ports differing only in
        // speed, duplex or any other setting are equal; Objects.equals treats two null positions
        // as equal.
        return Objects.equals(position, other.position);
    }

    /**
     * Returns FeatureName.DEVM for every port, independent of any field.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * Mixes position into the superclass hash just as equals adds position to the superclass
     * comparison, so equal ports always get equal hash codes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Worked: a null position adds 0, giving 31 × super.hashCode(); otherwise the string's
        // hash is added, and int overflow wraps without error.
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        return result;
    }

    public Integer getWorkMode() {
        return this.workMode;
    }

    public Integer getAutoFlowctl() {
        return this.autoFlowctl;
    }

    public Long getC2() {
        return this.c2;
    }

    public Long getDownHoldTime() {
        return this.downHoldTime;
    }

    public Integer getDuplex() {
        return this.duplex;
    }

    public Integer getForceFlowCtr() {
        return this.forceFlowCtr;
    }

    public Integer getJ0Mode() {
        return this.j0Mode;
    }

    public String getJ0Trace() {
        return this.j0Trace;
    }

    public Long getJ0Value() {
        return this.j0Value;
    }

    public Integer getJ1Mode() {
        return this.j1Mode;
    }

    public String getJ1Trace() {
        return this.j1Trace;
    }

    public Long getJ1Value() {
        return this.j1Value;
    }

    public Integer getMacLoop() {
        return this.macLoop;
    }

    public Integer getNegotiation() {
        return this.negotiation;
    }

    public Integer getPhyLoop() {
        return this.phyLoop;
    }

    public Integer getPortSpeed() {
        return this.portSpeed;
    }

    /**
     * Returns the one field that takes part in equals and hashCode.
     */
    public String getPosition() {
        return this.position;
    }

    public Integer getSpeed() {
        return this.speed;
    }

    public Integer getTransMode() {
        return this.transMode;
    }

    public Long getUpHoldTime() {
        return this.upHoldTime;
    }

    public Integer getLfsEnStatus() {
        return this.lfsEnStatus;
    }

    public Integer getMdimode() {
        return this.mdimode;
    }

    public Integer getInterPacketGap() {
        return this.interPacketGap;
    }

    public Integer getProMode() {
        return this.proMode;
    }

    public Integer getFcsExc() {
        return this.fcsExc;
    }

    public Integer getFcsSd() {
        return this.fcsSd;
    }

    public Integer getFcsCheckEnable() {
        return this.fcsCheckEnable;
    }

    public Integer getFcsEnable() {
        return this.fcsEnable;
    }

    public Integer getFcsSwitchType() {
        return this.fcsSwitchType;
    }

    public Integer getSendSrsValue() {
        return this.sendSrsValue;
    }

    public Integer getSendGenValue() {
        return this.sendGenValue;
    }

    public Integer getSendWrnValue() {
        return this.sendWrnValue;
    }

    public Integer getRevSrsValue() {
        return this.revSrsValue;
    }

    public Integer getRevGenValue() {
        return this.revGenValue;
    }

    public Integer getRevWrnValue() {
        return this.revWrnValue;
    }

    // FEC information
    public Integer getFecPreAlmThrC() {
        return this.fecPreAlmThrC;
    }

    public Integer getFecPreAlmThrP() {
        return this.fecPreAlmThrP;
    }

    public Integer getFecPreRsumThrC() {
        return this.fecPreRsumThrC;
    }

    public Integer getFecPreRsumThrP() {
        return this.fecPreRsumThrP;
    }

    /*
     * Delay enable:0 Enable 1 Disable
     */
    public Integer getDelayen() {
        return this.delayen;
    }

    /*
     * Master Slave Configuration:0 Auto ,1 Slave,2 Master
     */
    public Integer getNegoMode() {
        return this.negoMode;
    }

    /*
     * Hysteresis Time Configuration
     */
    public Integer getDelayDownTime() {
        return this.delayDownTime;
    }

    /*
     * Rated optical power
     */
    public Integer getTxPowerTargetValue() {
        return this.txPowerTargetValue;
    }

    /*
     * Ethernet interface:transMode 0-Lan mode 1-Wan mode
     */
    public Integer getTransModePtn() {
        return this.transModePtn;
    }

    /*
     * FEC Function:0 standard RS-FEC 1 None 2 Enhanced RS-FEC 5 LHAUL-SD
     */
    public Integer getFecMode() {
        return this.fecMode;
    }

    /*
     * optical modulation mode:0 DP-DQPSK 1 DP- QPSK
     */
    public Integer getOptSignalMode() {
        return this.optSignalMode;
    }

    /*
     * supPortModeCfg
     */
    public Integer getSupPortModeCfg() {
        return this.supPortModeCfg;
    }

    /*
     * 对应于FE口业务的源客户信号ID，用于VCG场景区分不同的虚通道
     */
    public Integer getClientID() {
        return this.clientID;
    }

    /**
     * 对应于FE口业务的宿客户信号ID，用于VCG场景区分不同的虚通道
     */
    public Integer getRecvClientID() {
        return this.recvClientID;
    }

    public Long getTxRate() {
        return this.txRate;
    }

    public Long getRxRate() {
        return this.rxRate;
    }

    /**
     * Returns the stored collection itself, not a copy, so entries a caller adds or removes change
     * this port's relations.
     */
    public Collection<FlexEPortRelation> getFlexEPortRelations() {
        return this.flexEPortRelations;
    }

    public void setWorkMode(Integer workMode) {
        this.workMode = workMode;
    }

    public void setAutoFlowctl(Integer autoFlowctl) {
        this.autoFlowctl = autoFlowctl;
    }

    public void setC2(Long c2) {
        this.c2 = c2;
    }

    public void setDownHoldTime(Long downHoldTime) {
        this.downHoldTime = downHoldTime;
    }

    public void setDuplex(Integer duplex) {
        this.duplex = duplex;
    }

    public void setForceFlowCtr(Integer forceFlowCtr) {
        this.forceFlowCtr = forceFlowCtr;
    }

    public void setJ0Mode(Integer j0Mode) {
        this.j0Mode = j0Mode;
    }

    public void setJ0Trace(String j0Trace) {
        this.j0Trace = j0Trace;
    }

    public void setJ0Value(Long j0Value) {
        this.j0Value = j0Value;
    }

    public void setJ1Mode(Integer j1Mode) {
        this.j1Mode = j1Mode;
    }

    public void setJ1Trace(String j1Trace) {
        this.j1Trace = j1Trace;
    }

    public void setJ1Value(Long j1Value) {
        this.j1Value = j1Value;
    }

    public void setMacLoop(Integer macLoop) {
        this.macLoop = macLoop;
    }

    public void setNegotiation(Integer negotiation) {
        this.negotiation = negotiation;
    }

    public void setPhyLoop(Integer phyLoop) {
        this.phyLoop = phyLoop;
    }

    public void setPortSpeed(Integer portSpeed) {
        this.portSpeed = portSpeed;
    }

    /**
     * Setting position changes equals and hashCode; set it before the port goes into a hashed
     * collection, not while it is inside one.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setTransMode(Integer transMode) {
        this.transMode = transMode;
    }

    public void setUpHoldTime(Long upHoldTime) {
        this.upHoldTime = upHoldTime;
    }

    public void setLfsEnStatus(Integer lfsEnStatus) {
        this.lfsEnStatus = lfsEnStatus;
    }

    public void setMdimode(Integer mdimode) {
        this.mdimode = mdimode;
    }

    public void setInterPacketGap(Integer interPacketGap) {
        this.interPacketGap = interPacketGap;
    }

    public void setProMode(Integer proMode) {
        this.proMode = proMode;
    }

    public void setFcsExc(Integer fcsExc) {
        this.fcsExc = fcsExc;
    }

    public void setFcsSd(Integer fcsSd) {
        this.fcsSd = fcsSd;
    }

    public void setFcsCheckEnable(Integer fcsCheckEnable) {
        this.fcsCheckEnable = fcsCheckEnable;
    }

    public void setFcsEnable(Integer fcsEnable) {
        this.fcsEnable = fcsEnable;
    }

    public void setFcsSwitchType(Integer fcsSwitchType) {
        this.fcsSwitchType = fcsSwitchType;
    }

    public void setSendSrsValue(Integer sendSrsValue) {
        this.sendSrsValue = sendSrsValue;
    }

    public void setSendGenValue(Integer sendGenValue) {
        this.sendGenValue = sendGenValue;
    }

    public void setSendWrnValue(Integer sendWrnValue) {
        this.sendWrnValue = sendWrnValue;
    }

    public void setRevSrsValue(Integer revSrsValue) {
        this.revSrsValue = revSrsValue;
    }

    public void setRevGenValue(Integer revGenValue) {
        this.revGenValue = revGenValue;
    }

    public void setRevWrnValue(Integer revWrnValue) {
        this.revWrnValue = revWrnValue;
    }

    public void setFecPreAlmThrC(Integer fecPreAlmThrC) {
        this.fecPreAlmThrC = fecPreAlmThrC;
    }

    public void setFecPreAlmThrP(Integer fecPreAlmThrP) {
        this.fecPreAlmThrP = fecPreAlmThrP;
    }

    public void setFecPreRsumThrC(Integer fecPreRsumThrC) {
        this.fecPreRsumThrC = fecPreRsumThrC;
    }

    public void setFecPreRsumThrP(Integer fecPreRsumThrP) {
        this.fecPreRsumThrP = fecPreRsumThrP;
    }

    public void setDelayen(Integer delayen) {
        this.delayen = delayen;
    }

    public void setNegoMode(Integer negoMode) {
        this.negoMode = negoMode;
    }

    public void setDelayDownTime(Integer delayDownTime) {
        this.delayDownTime = delayDownTime;
    }

    public void setTxPowerTargetValue(Integer txPowerTargetValue) {
        this.txPowerTargetValue = txPowerTargetValue;
    }

    /**
     * Writes transModePtn only; transMode is left as it was, and no method keeps the two in step.
     */
    public void setTransModePtn(Integer transModePtn) {
        this.transModePtn = transModePtn;
    }

    public void setFecMode(Integer fecMode) {
        this.fecMode = fecMode;
    }

    public void setOptSignalMode(Integer optSignalMode) {
        this.optSignalMode = optSignalMode;
    }

    public void setSupPortModeCfg(Integer supPortModeCfg) {
        this.supPortModeCfg = supPortModeCfg;
    }

    public void setClientID(Integer clientID) {
        this.clientID = clientID;
    }

    public void setRecvClientID(Integer recvClientID) {
        this.recvClientID = recvClientID;
    }

    public void setTxRate(Long txRate) {
        this.txRate = txRate;
    }

    public void setRxRate(Long rxRate) {
        this.rxRate = rxRate;
    }

    /**
     * Stores the given reference as is, dropping any list built by addFlexEPortRelations; null is
     * accepted and returns the field to its initial state.
     */
    public void setFlexEPortRelations(Collection<FlexEPortRelation> flexEPortRelations) {
        this.flexEPortRelations = flexEPortRelations;
    }

    /*
     * FEC Function:0 standard RS-FEC 1 None 2 Enhanced RS-FEC 5 LHAUL-SD
     */
    public static final class DEVM_FEC_MODE_TYPE {
        private static final long serialVersionUID = 1L;

        /**
         * Codes 3 and 4 have no name here; LHAUL_SD jumps to 5.
         */
        public static final Integer STANDARD = 0;

        public static final Integer NONE = 1;

        public static final Integer ENHANCED = 2;

        public static final Integer LHAUL_SD = 5;
    }

    /*
     * Ethernet interface:transMode 0-Lan mode 2-OTN mode
     */
    public static final class DEVM_PORT_LAN_WAN_MODE_TYPE {
        private static final long serialVersionUID = 1L;

        /**
         * OTN_MODE is 2, not 1, so the value of TRANS_MODE_ENUM.WAN_MODE has no name in this set.
         */
        public static final Integer LAN_MODE = 0;

        public static final Integer OTN_MODE = 2;
    }

    /*
     * Master Slave Configuration:0 Auto ,1 Slave,2 Master
     */
    public static final class NEGOMODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer AUTO = 0;

        public static final Integer SLAVE = 1;

        public static final Integer MASTER = 2;
    }

    /*
     * Delay enable:0 Enable 1 Disable
     */
    public static final class DELAYEN_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;
    }

    /**
     * Enumeration of support port mode
     */
    public static final class DEVM_SUPPORT_MODE {
        private static final long serialVersionUID = 1L;

        /**
         * Here 1 means supported and 0 not, the opposite sense to the ON/OFF holders above, where
         * 0 is on.
         */
        public static final Integer NOT_SUPPORT = 0;

        public static final Integer SUPPORT = 1;
    }

    /**
     * Enumeration of signal mode
     */
    public static final class OPT_SIGNAL_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DQPSK = 0;

        public static final Integer QPSK = 1;
    }

    public static final class FCS_SWITCH_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SD = 0;

        public static final Integer SF = 1;

    }
}
