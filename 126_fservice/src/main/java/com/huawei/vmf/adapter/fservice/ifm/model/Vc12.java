/*
 * Holds one Vc12 managed object as a mutable bean on top of VmfMO: nullable attribute fields with
 * plain getters and setters, string keys naming the attributes, and nested holder classes listing
 * the Integer codes the coded fields take. Setters store whatever they receive, so nothing checks
 * a code against its holder class. Channel sets reach one collection either by replacement through
 * setStmChannels or by appending through addChannelsets. Identity for equals and hashCode comes
 * from the superclass plus position, vc4Number and vc12Number only.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Vc12 extends VmfMO {
    /**
     * Version tag for Java serialization of this class; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 2498763858641511989L;

    /**
     * Every key from E1_FRAME_TYPE onward spells its field's name exactly, but this one is
     * "channelsets" while the matching field is stmChannels, so the two cannot be paired by name.
     */
    public static final String CHANNELSETS = "channelsets";

    public static final String E1_FRAME_TYPE = "e1FrameType";

    public static final String POSITION = "position";

    public static final String REAL_RECV_J2_MODE = "realRecvJ2Mode";

    public static final String REAL_RECV_J2_VALUE = "realRecvJ2Value";

    public static final String SEND_J2_MODE = "sendJ2Mode";

    public static final String SEND_J2_VALUE = "sendJ2Value";

    public static final String SHOULD_RECV_J2_MODE = "shouldRecvJ2Mode";

    public static final String SHOULD_RECV_J2_VALUE = "shouldRecvJ2Value";

    public static final String VC12_IF_NAME = "vc12IfName";

    public static final String VC12_NUMBER = "vc12Number";

    public static final String VC4_IF_NAME = "vc4IfName";

    public static final String VC4_NUMBER = "vc4Number";

    public static final String FRAM_MODE = "framMode";

    public static final String DIRECTION = "direction";

    public static final String ACTION = "action";

    public static final String TEST_MODE = "testMode";

    public static final String ERR_COUNT = "errCount";

    public static final String TEST_PERIOD = "testPeriod";

    public static final String VC12_LOOP_MODE = "vc12LoopMode";

    public static final String AVAIL_SLOT = "availSlot";

    public static final String E1_CRCEX = "e1CRCEx";

    public static final String FORCED_INSERT_AISUNI_EN = "forcedInsertAISUniEn";

    public static final String FORCED_INSERT_AISNNI_EN = "forcedInsertAISNniEn";

    public static final String SEND_V5_VALUE = "sendV5Value";

    public static final String RECV_V5_VALUE = "recvV5Value";

    private Integer vc12LoopMode;

    private Integer e1FrameType;

    private String position;

    private Integer realRecvJ2Mode;

    private String realRecvJ2Value;

    private Integer sendJ2Mode;

    private String sendJ2Value;

    private Integer shouldRecvJ2Mode;

    private String shouldRecvJ2Value;

    /**
     * Starts null and stays null until setStmChannels or a non-empty addChannelsets call supplies
     * a collection, so readers must handle null.
     */
    private Collection<StmChannel> stmChannels;

    private String vc12IfName;

    private Integer vc12Number;

    private String vc4IfName;

    private Integer vc4Number;

    private Integer framMode;

    private Integer direction;

    private Integer action;

    private Integer testMode;

    private Integer testPeriod;

    /**
     * Long rather than Integer, so a count above Integer.MAX_VALUE still fits.
     */
    private Long errCount;

    private Integer availSlot;

    private Integer e1CRCEx;

    private Integer forcedInsertAISUniEn;

    private Integer forcedInsertAISNniEn;

    private Integer sendV5Value;

    private Integer recvV5Value;

    /**
     * Codes are boxed Integer constants, not Java enums; compare them with equals or
     * Objects.equals, since == on Integer objects only works reliably inside the small cached
     * range.
     */
    public static final class E1_FRAME_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer UNFRAME = 0; // 不成帧

        public static final Integer DOUBLE = 1; // 双帧

        public static final Integer CRC_4 = 2; // 16帧

    }

    public static final class REAL_RECV_J2_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SDH = 0; // SDH

        public static final Integer SINGLE_OCTET = 1; // 单字节

        public static final Integer PROHIBITED = 2; // 禁止

    }

    /**
     * Lists only 0 and 1; code 2, present in both receive-mode holders, has no sending
     * counterpart.
     */
    public static final class SEND_J2_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SDH = 0; // SDH

        public static final Integer SINGLE_OCTET = 1; // 单字节

    }

    public static final class SHOULD_RECV_J2_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SDH = 0; // SDH

        public static final Integer SINGLE_OCTET = 1; // 单字节

        public static final Integer PROHIBITED = 2; // 禁止

    }

    /**
     * Unframed is 1 here but 0 in E1_FRAME_TYPE_ENUM, so framMode and e1FrameType codes must not
     * be copied into each other.
     */
    public static final class FRAM_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer FRAME = 0; // 成帧

        public static final Integer UN_FRAME = 1; // 不成帧

    }

    public static final class DIRECTION_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer UNI = 0; // UNI

        public static final Integer NNI = 1; // NNI

    }

    public static final class ACTION_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer START = 0; // 启动

        public static final Integer STOP = 1; // 停止

    }

    public static final class TEST_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SHORT_TERM = 0; // 短测

        public static final Integer LONG_TERM = 1; // 长测

        public static final Integer LONG_LONG_TERM = 2; // 持续测试

    }

    /**
     * Declared out of numeric order, so take values from the constants, not their position; a null
     * field is distinct from NOLOOP's 0.
     */
    public static final class VC12_LOOP_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer INLOOP = 1; // 内环回

        public static final Integer NOLOOP = 0; // 无回环

        public static final Integer OUTLOOP = 2; // 外环回

    }

    /**
     * The stored code is 0 or 1, not the slot count itself, so arithmetic on availSlot needs this
     * mapping first, e.g. code 1 stands for 31.
     */
    public static final class AVAIL_SLOT_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer AVAIL_SLOT_ENUM_30 = 0; // 30

        public static final Integer AVAIL_SLOT_ENUM_31 = 1; // 31

    }

    /**
     * Codes run 0 to 6 in declaration order; an unlisted value passed to setE1CRCEx is stored
     * unchanged.
     */
    public static final class E1_CRCEX_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer E1_CRCEX_ENUM_1_E_4 = 0; // 1E/4s

        public static final Integer E1_CRCEX_ENUM_5_E_4 = 1; // 5E/4s

        public static final Integer E1_CRCEX_ENUM_1_E_3 = 2; // 1E/3s

        public static final Integer E1_CRCEX_ENUM_5_E_3 = 3; // 5E/3s

        public static final Integer E1_CRCEX_ENUM_1_E_2 = 4; // 1E/2s

        public static final Integer E1_CRCEX_ENUM_1_E_1 = 5; // 1E/s

        public static final Integer E1_CRCEX_ENUM_3_E_1 = 6; // 3E/s

    }

    /**
     * Shared by forcedInsertAISUniEn and forcedInsertAISNniEn; enabled is 0 and disabled 1, the
     * reverse of a usual true-is-1 flag, so a stored 1 means insertion is off.
     */
    public static final class FORCED_INSERT_AIS_EN_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer ENABLE = 0; // 使能

        public static final Integer DISABLE = 1; // 不使能

    }

    /**
     * Each constant's value equals the hexadecimal number in its name, 0 through 13, and serves
     * both sendV5Value and recvV5Value.
     */
    public static final class V5_VALUE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer V5_VALUE_ENUM_0_X00 = 0; // 0x00

        public static final Integer V5_VALUE_ENUM_0_X01 = 1; // 0x01

        public static final Integer V5_VALUE_ENUM_0_X02 = 2; // 0x02

        public static final Integer V5_VALUE_ENUM_0_X03 = 3; // 0x03

        public static final Integer V5_VALUE_ENUM_0_X04 = 4; // 0x04

        public static final Integer V5_VALUE_ENUM_0_X05 = 5; // 0x05

        public static final Integer V5_VALUE_ENUM_0_X06 = 6; // 0x06

        public static final Integer V5_VALUE_ENUM_0_X07 = 7; // 0x07

        public static final Integer V5_VALUE_ENUM_0_X08 = 8; // 0x08

        public static final Integer V5_VALUE_ENUM_0_X09 = 9; // 0x09

        public static final Integer V5_VALUE_ENUM_0_X0A = 10; // 0x0A

        public static final Integer V5_VALUE_ENUM_0_X0B = 11; // 0x0B

        public static final Integer V5_VALUE_ENUM_0_X0C = 12; // 0x0C

        public static final Integer V5_VALUE_ENUM_0_X0D = 13; // 0x0D

    }

    /**
     * Appends all given channels, creating an ArrayList on first use; null or empty input returns
     * early and leaves the field as it was, even if null. Duplicates are kept, and when the
     * collection came from setStmChannels the items go into that same caller-owned object.
     */
    public void addChannelsets(Collection<StmChannel> stmChannels) {
        if (CollectionUtils.isEmpty(stmChannels)) {
            return;
        }
        if (null == this.stmChannels) {
            this.stmChannels = new ArrayList<>();
        }
        this.stmChannels.addAll(stmChannels);

    }

    /**
     * Equal when the superclass agrees and position, vc4Number and vc12Number match, null matching
     * null; loop, J2, test and every other attribute are ignored. The getClass check keeps a
     * subclass instance from equalling a plain Vc12.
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
        Vc12 other = (Vc12) obj;
        return Objects.equals(position, other.position)
                && Objects.equals(vc4Number, other.vc4Number)
                && Objects.equals(vc12Number, other.vc12Number);
    }

    /**
     * Returns DEVM on every call, whatever the object's state.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * Mixes the same three fields as equals into the superclass hash so equal objects hash alike,
     * null counting as 0. Example: superclass hash h, null position, vc4Number 1, vc12Number 2
     * gives ((31h+0)*31+1)*31+2 = 29791h+33, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        result = prime * result + ((vc4Number == null) ? 0 : vc4Number.hashCode());
        result = prime * result + ((vc12Number == null) ? 0 : vc12Number.hashCode());
        return result;
    }

    public Integer getVc12LoopMode() {
        return vc12LoopMode;
    }

    public Integer getE1FrameType() {
        return e1FrameType;
    }

    public String getPosition() {
        return position;
    }

    public Integer getRealRecvJ2Mode() {
        return realRecvJ2Mode;
    }

    public String getRealRecvJ2Value() {
        return realRecvJ2Value;
    }

    public Integer getSendJ2Mode() {
        return sendJ2Mode;
    }

    public String getSendJ2Value() {
        return sendJ2Value;
    }

    public Integer getShouldRecvJ2Mode() {
        return shouldRecvJ2Mode;
    }

    public String getShouldRecvJ2Value() {
        return shouldRecvJ2Value;
    }

    /**
     * Returns the stored collection itself or null, not a copy, so a caller's changes show up in
     * this object.
     */
    public Collection<StmChannel> getStmChannels() {
        return stmChannels;
    }

    public String getVc12IfName() {
        return vc12IfName;
    }

    public Integer getVc12Number() {
        return vc12Number;
    }

    public String getVc4IfName() {
        return vc4IfName;
    }

    public Integer getVc4Number() {
        return vc4Number;
    }

    public Integer getFramMode() {
        return framMode;
    }

    public Integer getDirection() {
        return direction;
    }

    public Integer getAction() {
        return action;
    }

    public Integer getTestMode() {
        return testMode;
    }

    public Integer getTestPeriod() {
        return testPeriod;
    }

    public Long getErrCount() {
        return errCount;
    }

    public Integer getAvailSlot() {
        return availSlot;
    }

    public Integer getE1CRCEx() {
        return e1CRCEx;
    }

    public Integer getForcedInsertAISUniEn() {
        return forcedInsertAISUniEn;
    }

    public Integer getForcedInsertAISNniEn() {
        return forcedInsertAISNniEn;
    }

    public Integer getSendV5Value() {
        return sendV5Value;
    }

    public Integer getRecvV5Value() {
        return recvV5Value;
    }

    public void setVc12LoopMode(Integer vc12LoopMode) {
        this.vc12LoopMode = vc12LoopMode;
    }

    public void setE1FrameType(Integer e1FrameType) {
        this.e1FrameType = e1FrameType;
    }

    /**
     * position, vc4Number and vc12Number feed equals and hashCode; changing one while the object
     * is a key in a hash-based set or map leaves it filed under its old hash.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    public void setRealRecvJ2Mode(Integer realRecvJ2Mode) {
        this.realRecvJ2Mode = realRecvJ2Mode;
    }

    public void setRealRecvJ2Value(String realRecvJ2Value) {
        this.realRecvJ2Value = realRecvJ2Value;
    }

    public void setSendJ2Mode(Integer sendJ2Mode) {
        this.sendJ2Mode = sendJ2Mode;
    }

    public void setSendJ2Value(String sendJ2Value) {
        this.sendJ2Value = sendJ2Value;
    }

    public void setShouldRecvJ2Mode(Integer shouldRecvJ2Mode) {
        this.shouldRecvJ2Mode = shouldRecvJ2Mode;
    }

    public void setShouldRecvJ2Value(String shouldRecvJ2Value) {
        this.shouldRecvJ2Value = shouldRecvJ2Value;
    }

    /**
     * Stores the caller's reference as given, replacing any channels gathered by addChannelsets;
     * null clears them.
     */
    public void setStmChannels(Collection<StmChannel> stmChannels) {
        this.stmChannels = stmChannels;
    }

    public void setVc12IfName(String vc12IfName) {
        this.vc12IfName = vc12IfName;
    }

    public void setVc12Number(Integer vc12Number) {
        this.vc12Number = vc12Number;
    }

    public void setVc4IfName(String vc4IfName) {
        this.vc4IfName = vc4IfName;
    }

    public void setVc4Number(Integer vc4Number) {
        this.vc4Number = vc4Number;
    }

    public void setFramMode(Integer framMode) {
        this.framMode = framMode;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setTestMode(Integer testMode) {
        this.testMode = testMode;
    }

    public void setTestPeriod(Integer testPeriod) {
        this.testPeriod = testPeriod;
    }

    public void setErrCount(Long errCount) {
        this.errCount = errCount;
    }

    public void setAvailSlot(Integer availSlot) {
        this.availSlot = availSlot;
    }

    public void setE1CRCEx(Integer e1CRCEx) {
        this.e1CRCEx = e1CRCEx;
    }

    public void setForcedInsertAISUniEn(Integer forcedInsertAISUniEn) {
        this.forcedInsertAISUniEn = forcedInsertAISUniEn;
    }

    public void setForcedInsertAISNniEn(Integer forcedInsertAISNniEn) {
        this.forcedInsertAISNniEn = forcedInsertAISNniEn;
    }

    public void setSendV5Value(Integer sendV5Value) {
        this.sendV5Value = sendV5Value;
    }

    /**
     * Accepts any Integer, including values outside V5_VALUE_ENUM's 0 to 13.
     */
    public void setRecvV5Value(Integer recvV5Value) {
        this.recvV5Value = recvV5Value;
    }

}
