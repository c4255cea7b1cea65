/*
 * Models one network port in an equipment inventory: its location (chassis, slot, sub-slot, board,
 * sub-card), a set of boxed attribute codes, and lists of child optical, laser, VC and FlexE
 * records. setParent copies location data from a Card or SubCard. The split ID has two sources:
 * the text after the colon in setEntPosition, and the encoded bits in setParentRelPosition. Both
 * methods overwrite splitID, so whichever runs last wins. equals treats two ports as the same when
 * their entity position and index match, or when their full location and split ID match. The
 * nested classes hold the numeric and string codes for the attribute fields.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PlaceableUnit;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 端口
 * 
 */
@SuppressWarnings("PMD.CyclomaticComplexity")
public class Port extends PlaceableUnit {
    /**
     * 介质类型
     */
    public static final String MEDIUM_TYPE = "mediumType";

    /**
     * 端口类型
     */
    public static final String MO_INVPORTTYPE = "portTypeInvPortType";

    /**
     * 环回模式
     */
    public static final String LOOPBACK_MODE = "loopbackMode";

    /**
     * 机框ID
     */
    public static final String CHASSIS_ID = "chassisID";

    /**
     * 逻辑管理状态
     */
    public static final String ADMIN_STATUS = "adminStatus";

    /**
     * 光口是否安装光模块
     */
    public static final String OPT_EQUIPPED = "opticalIsEquipped";

    /**
     * 光口传输模式
     */
    public static final String OPT_TRANS_MODE = "optTransMode";

    /**
     * 光信息
     */
    public static final String OPTICAL_INFO = "opticalInfo";

    /**
     * 激光器
     */
    public static final String LASER = "laser";

    /**
     * VC物理端口
     */
    public static final String ADM_PORT = "admport";

    /**
     * 光口是否安装光模块
     */
    public static final String OPTICAL_IS_EQUIPPED = "opticalIsEquipped";

    /**
     * 子卡编号
     */
    public static final String SUB_SLOT_ID = "subSlotID";

    /**
     * 槽位编号
     */
    public static final String SLOT_ID = "slotID";

    /**
     * 端口类型
     */
    public static final String PORT_TYPE = "portType";

    /**
     * 端口时钟
     */
    public static final String CLOCK = "clock";

    /**
     * 校验字长度
     */
    public static final String CRC = "crc";

    /**
     * 流控
     */
    public static final String FLOWCTL = "flowctl";

    /**
     * 帧格式
     */
    public static final String FRAME_FORMAT = "frameFormat";

    /**
     * J0帧的发送模式
     */
    public static final String J0_MODE = "j0Mode";

    /**
     * J1帧的发送模式
     */
    public static final String J1_MODE = "j1Mode";

    /**
     * 回环模式
     */
    public static final String LOOP_BACK_MODE = "loopbackMode";

    /**
     * 加扰开关
     */
    public static final String SCRAMBLE = "scramble";

    /**
     * 协商开关
     */
    public static final String NEGOTIATION = "negotiation";

    /**
     * 双工模式
     */
    public static final String DUPLEX = "duplex";

    /**
     * FlexE静态映射，帧数以及码点
     */
    public static final String FLEXEMODE = "flexEMode";

    /**
     * 端口发送使能延迟
     */
    public static final String PORT_TX_ENDELAY = "portTxEnDelay";

    /**
     * 端口故障消除延迟
     */
    public static final String DOWN_HOLD_TIME = "downHoldTime";

    /**
     * 故障恢复延迟
     */
    public static final String UP_HOLD_TIME = "upHoldTime";

    /**
     * 端口速率切换方式
     */
    public static final String SPEED_SWITCH_MODE = "speedSwitchMode";

    /**
     * 端口速率
     */
    public static final String PORT_SPEED = "portSpeed";

    /**
     * 端口速率
     */
    public static final String SPEED = "speed";

    /**
     * 协商模式
     */
    public static final String NEGO_MODE = "negoMode";

    /**
     * 是否为拆分口
     */
    public static final String IS_SPLIT_PORT = "isSplitPort";

    /**
     * 端口硬件类型
     */
    public static final String PORT_HARD_TYPE = "portHardType";

    /**
     * 物理带宽
     */
    public static final String PHYSICALBW = "physicalbw";

    /**
     * 光头支持
     */
    public static final String HOLD_UP = "holdUp";

    /**
     * 电口/光口模式
     */
    public static final String COMBO_MODE = "comboMode";

    /**
     * Used by Java serialization when the class is serializable through its parent; changing it
     * stops earlier serialized Port data from being read back.
     */
    private static final long serialVersionUID = -4827641042896991194L;

    /**
     * Shift that moves the split ID from bits 8 to 15 down to bits 0 to 7 in setParentRelPosition.
     */
    private static final int SHIFT_EIGHT = 8;

    private static final int SHIFT_SIXTEEN = 16;

    /**
     * Mask that keeps the port number, which sits in the lowest byte of an encoded parent
     * position.
     */
    private static final int LOWER_EIGHT_BITS = 0xff;

    /**
     * Mask that keeps the split ID byte (bits 8 to 15) of an encoded parent position, before it is
     * shifted down.
     */
    private static final int HIGH_EIGHT_BITS_OF_LOWER_16_BITS = 0xff00;

    /**
     * 环回模式
     */
    private Integer loopbackMode;

    /**
     * 单板ID
     */
    private Integer boardID;

    /**
     * 端口方向
     */
    private Integer direction;

    /**
     * 逻辑管理状态
     */
    private Integer adminStatus;

    /**
     * 机框ID
     */
    private Integer chassisID;

    /**
     * 介质类型
     */
    private Integer mediumType;

    /**
     * 激光器
     */
    private Collection<Laser> lasers;

    /**
     * VC物理端口
     */
    private Collection<AdmPort> admPorts;

    /**
     * 光信息
     */
    private Collection<OpticalInfo> opticalInfos;

    /**
     * FlexE静态映射
     */
    private Collection<FlexEMode> flexEModes;

    /**
     * 槽位编号
     */
    private Integer slotID;

    /**
     * 光口传输模式
     */
    private Integer optTransMode;

    /**
     * 光口是否安装光模块
     */
    private Integer opticalIsEquipped;

    /**
     * 端口类型
     */
    private Integer portType;

    /**
     * 子卡编号
     */
    private Integer subSlotID;

    /**
     * 子卡ID
     */
    private Integer subCardID;

    /**
     * 端口硬件类型
     */
    private String portHardType;

    /**
     * 端口时钟
     */
    private Integer clock;

    /**
     * 校验字长度
     */
    private Integer crc;

    /**
     * 双工模式
     */
    private String duplex;

    /**
     * 流控
     */
    private Integer flowctl;

    /**
     * 帧格式
     */
    private Integer frameFormat;

    /**
     * J0帧的发送模式
     */
    private Integer j0Mode;

    /**
     * J0帧
     */
    private String j0Trace;

    /**
     * J0帧的发送值
     */
    private Integer j0Value;

    /**
     * J1帧的发送模式
     */
    private Integer j1Mode;

    /**
     * J1帧
     */
    private String j1Trace;

    /**
     * J1帧的发送值
     */
    private Integer j1Value;

    /**
     * 协商开关
     */
    private String negotiation;

    /**
     * 端口速率
     */
    private String speed;

    /**
     * 传输模式
     */
    private String transMode;

    /**
     * 加扰开关
     */
    private Integer scramble;

    /**
     * 拆分ID
     */
    private Integer splitID;

    /**
     * Property key PORT_TX_ENDELAY spells this field's name; the class gives it no unit or range.
     */
    private Integer portTxEnDelay;

    /**
     * Matches the DOWN_HOLD_TIME key; stored as given, with no check on its value.
     */
    private Integer downHoldTime;

    private Integer upHoldTime;

    /**
     * Holds a SPEED_SWITCH_MODE_ENUM code, 0 for manual or 1 for automatic.
     */
    private Integer speedSwitchMode;

    /**
     * Holds a PORT_SPEED_ENUM code, unlike the String speed field, which has no code table here.
     */
    private Integer portSpeed;

    /**
     * Holds a NEGO_MODE_ENUM code from 0 to 3.
     */
    private Integer negoMode;

    /**
     * Set only through its setter; nothing in this class derives it from splitID, so the two can
     * disagree.
     */
    private Boolean isSplitPort;

    /**
     * Long, unlike the Integer attribute fields; listed under the PHYSICALBW key in getPropNames.
     */
    private Long physicalbw;

    /**
     * Holds a HOLD_UP_ENUM code, 1 for enabled or 0 for disabled.
     */
    private Integer holdUp;

    /**
     * Holds a COMBO_MODE_ENUM code; 0 means automatic here, while the same 0 means not supported
     * in MEDIUM_TYPE_ENUM.
     */
    private Integer comboMode;

    /**
     * Used only by setEntPosition, to log a suffix that fails to parse as an integer.
     */
    private static final Logger logger = LoggerFactory.getLogger(Port.class);

    /**
     * <默认构造函数>
     */
    public Port() {
        super();
    }

    /***
     * <拷贝构造函数>
     * 
     * @param mo mo
     */
    public Port(Port mo) {
        // The source is handed to the parent constructor before the null check, so whatever the
        // parent copies is decided there.
        super(mo);
        if (mo == null) {
            return;
        }
        // Only the seven location fields are copied; splitID, the attribute codes and the child
        // collections stay null in the copy.
        this.subSlotID = mo.getSubSlotID();
        this.direction = mo.getDirection();
        this.boardID = mo.getBoardID();
        this.subCardID = mo.getSubCardID();
        this.adminStatus = mo.getAdminStatus();
        this.slotID = mo.getSlotID();
        this.chassisID = mo.getChassisID();
    }

    /**
     * 设置entPosition，并从":"之后的部分解析拆分ID，解析失败时为-1。
     * 
     * @param entPosition entPosition
     */
    @Override
    public void setEntPosition(String entPosition) {
        // A null position is ignored entirely, so the stored position and splitID both keep their
        // earlier values.
        if (null == entPosition) {
            return;
        }
        super.setEntPosition(entPosition);

        // Reset on every non-null call, so a position without a colon clears any split ID decoded
        // earlier by setParentRelPosition.
        this.splitID = -1;

        if (entPosition.contains(":")) {
            // Takes everything after the first colon. "1/0/3:2" yields 2, while "1/0/3" or
            // "1/0/3:x" yields -1. "1:2:3" leaves "2:3", which also fails to parse and yields -1.
            String str = entPosition.substring(entPosition.indexOf(":") + 1);
            try {
                this.splitID = Integer.valueOf(str);
            } catch (NumberFormatException ex) {
                // The failure is only logged and not rethrown, so callers always see -1 for an
                // unparsable suffix.
                logger.warn("parse string to integer exception, return default value:{}", str);
            }
        }
    }

    /**
     * 添加flexE静态映射
     * 
     * @param needAddFlexEModes needAddFlexEModes
     */
    public void addFlexEModes(Collection<FlexEMode> needAddFlexEModes) {
        // A null or empty input returns before the list is created, so flexEModes stays null
        // rather than empty until real items arrive.
        if (CollectionUtils.isEmpty(needAddFlexEModes)) {
            return;
        }
        if (null == flexEModes) {
            this.flexEModes = new ArrayList<>();
        }
        // Items are appended with no duplicate check, so adding the same collection twice stores
        // every element twice.
        this.flexEModes.addAll(needAddFlexEModes);
    }

    /**
     * 根据parentRelPosition重写，拆分口编码时低8位为端口号，次低8位为拆分ID
     * 
     * @param parentRelPosition parentRelPosition
     */
    @Override
    public void setParentRelPosition(Integer parentRelPosition) {
        // A null value clears the parent position but leaves splitID as it was.
        if (null == parentRelPosition) {
            super.setParentRelPosition(null);
        } else {
            int tmpPortID = parentRelPosition;
            // Encoded only when all of bits 16 to 27 are set; bits 28 to 31 are not checked. For
            // example, 0x0FFF0305 matches: the port becomes 0x05 and splitID becomes 0x0300 >> 8 =
            // 3.
            if ((tmpPortID & 0xfff0000) == 0xfff0000) {
                super.setParentRelPosition(tmpPortID & LOWER_EIGHT_BITS);
                this.setSplitID(
                    (tmpPortID & HIGH_EIGHT_BITS_OF_LOWER_16_BITS) >> SHIFT_EIGHT);
            } else {
                // Values without the marker bits are stored unchanged, and splitID keeps its
                // previous value, for instance -1 or a suffix from setEntPosition.
                super.setParentRelPosition(parentRelPosition);
            }
        }
    }

    /**
     * 添加光信息状态
     * 
     * @param childrenMos childrenMos
     */
    public void addOpticalInfo(Collection<OpticalInfo> childrenMos) {
        // Same lazy rule as addFlexEModes: empty input leaves the list null, and repeated items
        // are kept.
        if (CollectionUtils.isEmpty(childrenMos)) {
            return;
        }
        if (null == opticalInfos) {
            this.opticalInfos = new ArrayList<>();
        }
        // If setOpticalInfos installed a caller's collection, this appends to that same object,
        // because the setter does not copy it.
        this.opticalInfos.addAll(childrenMos);
    }

    /**
     * 添加激光器
     * 
     * @param childrenMos childrenMos
     */
    public void addLaser(Collection<Laser> childrenMos) {
        // Empty or null input is a no-op; otherwise the list is created on first use and items are
        // appended as given.
        if (CollectionUtils.isEmpty(childrenMos)) {
            return;
        }
        if (null == lasers) {
            this.lasers = new ArrayList<>();
        }
        this.lasers.addAll(childrenMos);
    }

    /**
     * 添加VC物理端口
     * 
     * @param childrenMos childrenMos
     */
    public void addAdmPort(Collection<AdmPort> childrenMos) {
        // Same pattern as the other add methods: null stays null until a non-empty collection
        // arrives, and there is no de-duplication.
        if (CollectionUtils.isEmpty(childrenMos)) {
            return;
        }
        if (null == admPorts) {
            this.admPorts = new ArrayList<>();
        }
        this.admPorts.addAll(childrenMos);
    }

    /**
     * equals
     * 
     * @param obj obj
     * @return boolean
     */
    @Override
    @SuppressWarnings("PMD.NPathComplexity")
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's equality must hold first, so the Port-specific rules below only narrow what
        // the parent already accepts.
        if (!super.equals(obj)) {
            return false;
        }
        // Uses an exact runtime class check, so an instance of a Port subclass never equals a
        // plain Port.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Port other = (Port) obj;

        // Two match routes. The first needs equal entPosition and entIndex; nullSafeEquals treats
        // two nulls as equal, so two ports with both unset match on this branch alone. The second
        // needs chassis, slot, sub-slot, parent position and split ID all equal. Ports 1/2/0 port
        // 5 split 3 match through the second branch even if their positions differ.
        return (ObjectUtils.nullSafeEquals(super.entPosition, other.entPosition)
            && ObjectUtils.nullSafeEquals(super.entIndex, other.entIndex))
            || (ObjectUtils.nullSafeEquals(this.chassisID, other.chassisID)
                && ObjectUtils.nullSafeEquals(this.slotID, other.slotID)
                && ObjectUtils.nullSafeEquals(this.subSlotID, other.subSlotID)
                && ObjectUtils.nullSafeEquals(this.parentRelPosition, other.parentRelPosition)
                && ObjectUtils.nullSafeEquals(this.splitID, other.splitID));
    }

    /**
     * hashCode
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        // Only the inherited hash feeds the result. equals accepts a match either on entPosition
        // and entIndex or on the location fields, so no field of this class is common to both.
        return super.hashCode();
    }

    /**
     * 设置父卡信息
     * 
     * @param parent parent
     */
    public void setParent(Card parent) {
        // A parent without a chassis ID is skipped completely, so devID and every location field
        // keep their earlier values.
        if (parent == null || parent.getChassisID() == null) {
            return;
        }

        setDevID(parent.getDevID());
        // The board ID is the parent card's own position under its parent, not a separate
        // identifier field.
        this.boardID = parent.getParentRelPosition();

        this.slotID = parent.getSlotID();

        this.chassisID = parent.getChassisID();
        // Only a SubCard supplies the sub-card ID and sub-slot. For a plain Card these two fields
        // are not cleared, so values from an earlier SubCard parent remain.
        if (parent instanceof SubCard) {
            SubCard subCard = (SubCard) parent;
            this.subCardID = subCard.getParentRelPosition();
            this.subSlotID = subCard.getSubSlotID();
        }
    }

    @Override
    public String toString() {
        // Prints the five location fields, then the parent's text. splitID, the attribute codes
        // and the child lists are left out, so two ports that differ only by split ID print alike.
        return "Port [boardID=" + boardID + ", chassisID=" + chassisID + ", slotID=" + slotID + ", subCardID="
            + subCardID + ", subSlotID=" + subSlotID + "]" + super.toString();
    }

    /**
     * 获取字段名称列表
     * 
     * @return Collection
     */
    public static Collection<String> getPropNames() {
        // Eight property names in a fixed order: the literal "entPosition" followed by seven key
        // constants. The MEDIUM_TYPE and OPTICAL_IS_EQUIPPED entries spell the same strings as
        // mediumType and opticalIsEquipped.
        return CommonUtil.genList(new String[] {"entPosition", ADMIN_STATUS, PORT_TYPE, PORT_HARD_TYPE,
            LOOPBACK_MODE, MEDIUM_TYPE, OPTICAL_IS_EQUIPPED, PHYSICALBW});
    }

    /**
     * 环回模式
     */
    public static final class LOOPBACK_MODE_ENUM {
        /**
         * A holder of constants, not a Java enum. The codes are boxed Integers, so compare them
         * with equals(); == only happens to work for small values through the Integer cache.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 无回环
         */
        public static final Integer NO_LOOPBACK = 0;

        /**
         * 本端环回
         */
        public static final Integer LOCAL_LOOPBACK = 1;

        /**
         * 远端环回
         */
        public static final Integer REMOTE_LOOPBACK = 2;

    }

    /**
     * 端口角色
     */
    public static final class ROLE_ENUM {
        /**
         * UNI
         */
        public static final Integer UNI = 1;

        /**
         * NNI
         */
        public static final Integer NNI = 0;
    }

    /**
     * 端口时钟类型
     */
    public static final class CLOCK_ENUM {
        /**
         * MASTER 1 and SLAVE 2 repeat the same numbers used in NEGO_MODE_ENUM, so the field a code
         * belongs to decides its meaning.
         */
        private static final long serialVersionUID = 1L;

        /**
         * MASTER
         */
        public static final Integer MASTER = 1;

        /**
         * SLAVE
         */
        public static final Integer SLAVE = 2;

    }

    /**
     * 媒介类型
     */
    public static final class MEDIUM_TYPE_ENUM {
        /**
         * COPPER 1 and FIBER 2 match COMBO_MODE_ENUM, but 0 means not supported here and automatic
         * there.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 不适用
         */
        public static final Integer NOT_SUPPORTED = 0;
        /**
         * 铜缆
         */
        public static final Integer COPPER = 1;
        /**
         * 光纤
         */
        public static final Integer FIBER = 2;
    }

    /**
     * 光口是否安装光模块
     */
    public static final class OPTICAL_IS_EQUIPPED_ENUM {
        /**
         * 已安装光模块
         */
        public static final Integer EQUIPPED = 1;
        /**
         * 未安装光模块
         */
        public static final Integer NOT_EQUIPPED = 0;
    }

    /**
     * 端口类型
     */
    public static final class PORT_TYPE_ENUM {
        /**
         * ETH, OTN, GE, 10GF, 10GE and 40GF all equal 0x0401, and POS and CPOS both equal 0x0801.
         * A portType value alone therefore cannot be mapped back to a single name; the string in
         * portHardType is needed to tell them apart.
         */
        private static final long serialVersionUID = 1L;

        /**
         * E1
         */
        public static final Integer E1 = 0x0080;
        /**
         * ETH
         */
        public static final Integer ETH = 0x0401;
        /**
         * OTN
         */
        public static final Integer OTN = 0x0401;
        /**
         * GE
         */
        public static final Integer GE = 0x0401;
        /**
         * POS
         */
        public static final Integer POS = 0x0801;
        /**
         * ATM
         */
        public static final Integer ATM = 0x0501;
        /**
         * PHY_SERIAL
         */
        public static final Integer PHY_SERIAL = 0x0F01;
        /**
         * CPOS
         */
        public static final Integer CPOS = 0x0801;

        /**
         * 10GF
         */
        public static final Integer PORT_TYPE_ENUM_10GF = 0x0401;

        /**
         * 10GE
         */
        public static final Integer PORT_TYPE_ENUM_10GE = 0x0401;

        /**
         * 40GF
         */
        public static final Integer PORT_TYPE_ENUM_40GF = 0x0401;

    }

    /**
     * 端口硬件类型
     */
    public static final class PORT_HARD_TYPE_ENUM {
        /**
         * These strings are the values stored in the String field portHardType.
         */
        private static final long serialVersionUID = 1L;

        /**
         * GF口
         */
        public static final String ETH_GF_PORT = "EthGFPort";
        /**
         * Every string differs, so unlike PORT_TYPE_ENUM, each hard-type value identifies one kind
         * of port. Comparison is case-sensitive when done with String.equals.
         */
        public static final String ETH_LAN_PORT = "EthLANPort";
        public static final String ETH_FE_PORT = "EthFEPort";
        public static final String ETH_GE_PORT = "EthGEPort";
        public static final String POS_PORT = "PosPort";
        public static final String OTN_PORT = "OtnPort";
        public static final String ETH_WAN_PORT = "EthWANPort";
        public static final String ETH_CLUSTER_PORT = "EthClusterPort";
        public static final String ETH_MGE_PORT = "EthMGEPort";

    }

    /**
     * 双工模式
     */
    public static final class DUPLEX {
        /**
         * The duplex field is a String, so it holds these words. DUPLEX_ENUM below gives Integer
         * codes 1 to 3 for the same idea.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 全双工
         */
        public static final String FULL = "full";

        /**
         * 半双工
         */
        public static final String HALF = "half";
    }

    /**
     * 端口环回模式
     */
    public static final class PORT_LOOPBACK_ENUM {
        /**
         * Same three codes as LOOPBACK_MODE_ENUM; either table reads the loopbackMode field the
         * same way.
         */
        private static final long serialVersionUID = 1L;

        /**
         * NOLOOPBACK
         */
        public static final Integer NOLOOPBACK = 0;

        /**
         * LOCALLOOPBACK
         */
        public static final Integer LOCALLOOPBACK = 1;

        /**
         * REMOTELOOPBACK
         */
        public static final Integer REMOTELOOPBACK = 2;

    }

    /**
     * 校验字长度
     */
    public static final class CRC_ENUM {
        /**
         * The code is an index, not the bit length: 1 stands for 16 and 2 for 32.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 16
         */
        public static final Integer CRC_ENUM_16 = 1;

        /**
         * 32
         */
        public static final Integer CRC_ENUM_32 = 2;

    }

    /**
     * 协商开关
     */
    public static final class NEGOTIATION_ENUM {
        /**
         * Integer codes, while the negotiation field is a String, so matching a stored value
         * against these needs a conversion.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 已启用
         */
        public static final Integer ENABLED = 1;

        /**
         * 已禁用
         */
        public static final Integer DISABLED = 2;

    }

    /**
     * 流控
     */
    public static final class FLOWCTL_ENUM {
        /**
         * The codes 0 to 3 line up with two flags: 1 for receive, 2 for send, and 3 for both.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 全禁用
         */
        public static final Integer ALL_DISABLED = 0;

        /**
         * 接收启用
         */
        public static final Integer RECEIVE_ENABLED = 1;

        /**
         * 发送启用
         */
        public static final Integer SEND_ENABLED = 2;

        /**
         * 全启用
         */
        public static final Integer ALL_ENABLED = 3;

    }

    /**
     * 光口传输模式
     */
    public static final class OPT_TRANS_MODE_ENUM {
        /**
         * Codes 0 to 4 for optTransMode; 0 is unknown and 4 is not supported.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 未知
         */
        public static final Integer UNKNOWN = 0;

        /**
         * 多模光传输模式
         */
        public static final Integer MULTI_MODE = 1;

        /**
         * 单模光传输模式
         */
        public static final Integer SINGLE_MODE = 2;

        /**
         * 电传输模式
         */
        public static final Integer COPPER_MODE = 3;

        /**
         * 不支持
         */
        public static final Integer NOTSUPPORT_MODE = 4;

    }

    /**
     * FRAME_FORMAT
     */
    public static final class FRAME_FORMAT_ENUM {
        /**
         * Codes 1 to 4 for frameFormat; the constant names are the only meaning given here.
         */
        private static final long serialVersionUID = 1L;

        /**
         * SDH
         */
        public static final Integer SDH = 1;

        /**
         * SONET
         */
        public static final Integer SONET = 2;

        /**
         * NO_CRC4
         */
        public static final Integer NO_CRC4 = 3;

        /**
         * CRC4
         */
        public static final Integer CRC4 = 4;

    }

    /**
     * ENT_ADMIN_STATE_ENUM
     */
    public static final class ENT_ADMIN_STATE_ENUM {
        /**
         * Only 1, 3 and 4 have names; no constant is defined for 2.
         */
        private static final long serialVersionUID = 1L;

        /**
         * NOT_SUPPORTED
         */
        public static final Integer NOT_SUPPORTED = 1;

        /**
         * INACTIVE
         */
        public static final Integer INACTIVE = 3;

        /**
         * ACTIVE
         */
        public static final Integer ACTIVE = 4;

    }

    /**
     * J0_MODE_ENUM
     */
    public static final class J0_MODE_ENUM {
        /**
         * Codes 1 to 4 for j0Mode. The trace text itself is kept separately in j0Trace, and the
         * value in j0Value.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 1BYTE
         */
        public static final Integer J0_MODE_ENUM_1BYTE = 1;

        /**
         * 16BYTE
         */
        public static final Integer J0_MODE_ENUM_16BYTE = 2;

        /**
         * 64BYTE
         */
        public static final Integer J0_MODE_ENUM_64BYTE = 3;

        /**
         * PEER
         */
        public static final Integer PEER = 4;

    }

    /**
     * J1_MODE_ENUM
     */
    public static final class J1_MODE_ENUM {
        /**
         * Same numbering as J0_MODE_ENUM, applied to j1Mode.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 1BYTE
         */
        public static final Integer J1_MODE_ENUM_1BYTE = 1;

        /**
         * 16BYTE
         */
        public static final Integer J1_MODE_ENUM_16BYTE = 2;

        /**
         * 64BYTE
         */
        public static final Integer J1_MODE_ENUM_64BYTE = 3;

        /**
         * PEER
         */
        public static final Integer PEER = 4;

    }

    /**
     * DUPLEX_ENUM
     */
    public static final class DUPLEX_ENUM {
        /**
         * Integer duplex codes; 3 marks negotiated duplex, which has no match in the string DUPLEX
         * class.
         */
        private static final long serialVersionUID = 1L;

        /**
         * FULL
         */
        public static final Integer FULL = 1;

        /**
         * HALF
         */
        public static final Integer HALF = 2;

        /**
         * NEGOTIATION
         */
        public static final Integer NEGOTIATION = 3;

    }

    /**
     * SCRAMBLE_ENUM
     */
    public static final class SCRAMBLE_ENUM {
        /**
         * Enabled is 1 and disabled is 2, the same layout as NEGOTIATION_ENUM and the reverse of
         * HOLD_UP_ENUM, where disabled is 0.
         */
        private static final long serialVersionUID = 1L;

        /**
         * DISABLED
         */
        public static final Integer DISABLED = 2;

        /**
         * ENABLED
         */
        public static final Integer ENABLED = 1;

    }

    /**
     * SPEED_SWITCH_MODE_ENUM
     */
    public static final class SPEED_SWITCH_MODE_ENUM {
        /**
         * Codes for speedSwitchMode: 0 for manual and 1 for automatic.
         */
        private static final long serialVersionUID = 1L;

        /**
         * MANUAL
         */
        public static final Integer MANUAL = 0;

        /**
         * AUTO
         */
        public static final Integer AUTO = 1;

    }

    /**
     * PORT_SPEED_ENUM
     */
    public static final class PORT_SPEED_ENUM {
        /**
         * Two codes for portSpeed: 0 for 50GE and 1 for 100GE.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 50GE
         */
        public static final Integer PORT_SPEED_ENUM_50GE = 0;

        /**
         * 100GE
         */
        public static final Integer PORT_SPEED_ENUM_100GE = 1;

    }

    /**
     * NEGO_MODE_ENUM
     */
    public static final class NEGO_MODE_ENUM {
        /**
         * Codes 0 to 3 for negoMode; 0 means not applicable.
         */
        private static final long serialVersionUID = 1L;

        /**
         * NA
         */
        public static final Integer NA = 0;

        /**
         * MASTER
         */
        public static final Integer MASTER = 1;

        /**
         * SLAVE
         */
        public static final Integer SLAVE = 2;

        /**
         * AUTO
         */
        public static final Integer AUTO = 3;

    }

    /**
     * 光头支持
     */
    public static final class HOLD_UP_ENUM {
        /**
         * 已启用
         */
        public static final Integer ENABLED = 1;

        /**
         * 已禁用
         */
        public static final Integer DISABLED = 0;

    }

    /**
     * 电口/光口模式
     */
    public static final class COMBO_MODE_ENUM {

        /**
         * AUTO
         */
        public static final Integer AUTO = 0;

        /**
         * COPPER
         */
        public static final Integer COPPER = 1;

        /**
         * FIBER
         */
        public static final Integer FIBER = 2;

    }

    public Integer getLoopbackMode() {
        return loopbackMode;
    }

    public Integer getBoardID() {
        return boardID;
    }

    public Integer getDirection() {
        return direction;
    }

    public Integer getAdminStatus() {
        return adminStatus;
    }

    public Integer getChassisID() {
        return chassisID;
    }

    public Integer getMediumType() {
        return mediumType;
    }

    /**
     * Collection getters return the internal list itself, or null when nothing was ever added.
     * Changes a caller makes show up in this port.
     */
    public Collection<Laser> getLasers() {
        return lasers;
    }

    public Collection<AdmPort> getAdmPorts() {
        return admPorts;
    }

    public Collection<OpticalInfo> getOpticalInfos() {
        return opticalInfos;
    }

    public Collection<FlexEMode> getFlexEModes() {
        return flexEModes;
    }

    public Integer getSlotID() {
        return slotID;
    }

    public Integer getOptTransMode() {
        return optTransMode;
    }

    public Integer getOpticalIsEquipped() {
        return opticalIsEquipped;
    }

    public Integer getPortType() {
        return portType;
    }

    public Integer getSubSlotID() {
        return subSlotID;
    }

    public Integer getSubCardID() {
        return subCardID;
    }

    public String getPortHardType() {
        return portHardType;
    }

    public Integer getClock() {
        return clock;
    }

    public Integer getCrc() {
        return crc;
    }

    public String getDuplex() {
        return duplex;
    }

    public Integer getFlowctl() {
        return flowctl;
    }

    public Integer getFrameFormat() {
        return frameFormat;
    }

    public Integer getJ0Mode() {
        return j0Mode;
    }

    public String getJ0Trace() {
        return j0Trace;
    }

    public Integer getJ0Value() {
        return j0Value;
    }

    public Integer getJ1Mode() {
        return j1Mode;
    }

    public String getJ1Trace() {
        return j1Trace;
    }

    public Integer getJ1Value() {
        return j1Value;
    }

    public String getNegotiation() {
        return negotiation;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTransMode() {
        return transMode;
    }

    public Integer getScramble() {
        return scramble;
    }

    /**
     * -1 means setEntPosition saw no usable suffix after the colon. null means neither split
     * source has run yet, which is also the state after the copy constructor.
     */
    public Integer getSplitID() {
        return splitID;
    }

    public Integer getPortTxEnDelay() {
        return portTxEnDelay;
    }

    public Integer getDownHoldTime() {
        return downHoldTime;
    }

    public Integer getUpHoldTime() {
        return upHoldTime;
    }

    public Integer getSpeedSwitchMode() {
        return speedSwitchMode;
    }

    public Integer getPortSpeed() {
        return portSpeed;
    }

    public Integer getNegoMode() {
        return negoMode;
    }

    public Boolean getIsSplitPort() {
        return isSplitPort;
    }

    public Long getPhysicalbw() {
        return physicalbw;
    }

    public Integer getHoldUp() {
        return holdUp;
    }

    public Integer getComboMode() {
        return comboMode;
    }

    public void setLoopbackMode(Integer loopbackMode) {
        this.loopbackMode = loopbackMode;
    }

    public void setBoardID(Integer boardID) {
        this.boardID = boardID;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setAdminStatus(Integer adminStatus) {
        this.adminStatus = adminStatus;
    }

    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    public void setMediumType(Integer mediumType) {
        this.mediumType = mediumType;
    }

    /**
     * Stores the caller's collection by reference. Later addLaser calls append into it, so the
     * caller sees those additions.
     */
    public void setLasers(Collection<Laser> lasers) {
        this.lasers = lasers;
    }

    public void setAdmPorts(Collection<AdmPort> admPorts) {
        this.admPorts = admPorts;
    }

    public void setOpticalInfos(Collection<OpticalInfo> opticalInfos) {
        this.opticalInfos = opticalInfos;
    }

    public void setFlexEModes(Collection<FlexEMode> flexEModes) {
        this.flexEModes = flexEModes;
    }

    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public void setOptTransMode(Integer optTransMode) {
        this.optTransMode = optTransMode;
    }

    public void setOpticalIsEquipped(Integer opticalIsEquipped) {
        this.opticalIsEquipped = opticalIsEquipped;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }

    public void setSubCardID(Integer subCardID) {
        this.subCardID = subCardID;
    }

    public void setPortHardType(String portHardType) {
        this.portHardType = portHardType;
    }

    public void setClock(Integer clock) {
        this.clock = clock;
    }

    public void setCrc(Integer crc) {
        this.crc = crc;
    }

    public void setDuplex(String duplex) {
        this.duplex = duplex;
    }

    public void setFlowctl(Integer flowctl) {
        this.flowctl = flowctl;
    }

    public void setFrameFormat(Integer frameFormat) {
        this.frameFormat = frameFormat;
    }

    public void setJ0Mode(Integer j0Mode) {
        this.j0Mode = j0Mode;
    }

    public void setJ0Trace(String j0Trace) {
        this.j0Trace = j0Trace;
    }

    public void setJ0Value(Integer j0Value) {
        this.j0Value = j0Value;
    }

    public void setJ1Mode(Integer j1Mode) {
        this.j1Mode = j1Mode;
    }

    public void setJ1Trace(String j1Trace) {
        this.j1Trace = j1Trace;
    }

    public void setJ1Value(Integer j1Value) {
        this.j1Value = j1Value;
    }

    public void setNegotiation(String negotiation) {
        this.negotiation = negotiation;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTransMode(String transMode) {
        this.transMode = transMode;
    }

    public void setScramble(Integer scramble) {
        this.scramble = scramble;
    }

    /**
     * Also written by setEntPosition and setParentRelPosition. Setting it directly changes the
     * result of the second match route in equals.
     */
    public void setSplitID(Integer splitID) {
        this.splitID = splitID;
    }

    public void setPortTxEnDelay(Integer portTxEnDelay) {
        this.portTxEnDelay = portTxEnDelay;
    }

    public void setDownHoldTime(Integer downHoldTime) {
        this.downHoldTime = downHoldTime;
    }

    public void setUpHoldTime(Integer upHoldTime) {
        this.upHoldTime = upHoldTime;
    }

    public void setSpeedSwitchMode(Integer speedSwitchMode) {
        this.speedSwitchMode = speedSwitchMode;
    }

    public void setPortSpeed(Integer portSpeed) {
        this.portSpeed = portSpeed;
    }

    public void setNegoMode(Integer negoMode) {
        this.negoMode = negoMode;
    }

    public void setIsSplitPort(Boolean isSplitPort) {
        this.isSplitPort = isSplitPort;
    }

    public void setPhysicalbw(Long physicalbw) {
        this.physicalbw = physicalbw;
    }

    public void setHoldUp(Integer holdUp) {
        this.holdUp = holdUp;
    }

    public void setComboMode(Integer comboMode) {
        this.comboMode = comboMode;
    }

}
