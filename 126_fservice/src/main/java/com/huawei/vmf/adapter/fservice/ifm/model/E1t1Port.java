/*
 * Models an E1/T1 physical port as a PhyEntity subclass that carries its line settings, loopback,
 * AIS and error-test values, plus a collection of channel sets. Most settings are stored as
 * Integer codes whose allowed values are listed in the nested constant classes. Work mode is the
 * exception: it is held as a String, and getIntWorkMode and setIntWorkMode convert it to and from
 * an Integer. Identity is the superclass equality plus the position string. Channel sets stay null
 * until they are set or first appended through addChannelSets.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class E1t1Port extends PhyEntity {

    private static final long serialVersionUID = -122497925822570152L;

    /**
     * Each string constant spells the name of one field below, for example CHANNEL_SETS is
     * "channelSets" for the channelSets field, so the two must be renamed together.
     */
    public static final String POSITION = "position";

    public static final String FRAME_FORMAT = "frameFormat";

    public static final String E1_FRAME_TYPE = "e1FrameType";

    public static final String CLOCK = "clock";

    public static final String CODE = "code";

    public static final String CABLE = "cable";

    public static final String WORK_MODE = "workMode";

    public static final String CHANNEL_SETS = "channelSets";

    public static final String AVAIL_SLOT = "availSlot";

    public static final String E1_CRCEX = "e1CRCEx";

    public static final String E1_LOOP_MODE = "e1LoopMode";

    public static final String E1_OHM_VALUE = "e1OhmValue";

    public static final String FORCED_INSERT_AISUNI_EN = "forcedInsertAISUniEn";

    public static final String FORCED_INSERT_AISNNI_EN = "forcedInsertAISNniEn";

    public static final String E1_IDLE_TS_VALUE = "e1IdleTsValue";

    public static final String DIRECTION = "direction";

    public static final String ACTION = "action";

    public static final String TEST_MODE = "testMode";

    public static final String TEST_PERIOD = "testPeriod";

    public static final String ERR_COUNT = "errCount";

    /**
     * E1成帧格式
     */
    public static final class E1_FRAME_TYPE_ENUM {
        /**
         * 不成帧
         */
        public static final Integer UNFRAME = 0;

        /**
         * 双帧
         */
        public static final Integer DOUBLE = 1;

        /**
         * 复帧
         */
        public static final Integer CRC_4 = 2;
    }

    /**
     * 帧发送格式CRC4或非CRC4。
     */
    public static final class FRAME_FORMAT_ENUM {
        /**
         * "CRC4"
         */
        public static final Integer CRC4 = 0;

        /**
         * "NO_CRC4"
         */
        public static final Integer NO_CRC4 = 1;

    }

    /**
     * 端口时钟<br/>
     * 可选值：<br/>
     * 0：MASTER，主/提取<br/>
     * 1：SLAVE，从/自环
     */
    public static final class CLOCK_ENUM {
        /**
         * <br/>
         * 主/提取
         */
        public static final Integer MASTER = 0;

        /**
         * <br/>
         * 从/自环
         */
        public static final Integer SLAVE = 1;
    }

    /**
     * 端口编码格式<br/>
     * 可选值：<br/>
     * HDB3，AMI
     */
    public static final class CODE_ENUM {
        /**
         * Codes for the code field: HDB3 is stored as 0 and AMI as 1.
         */
        public static final Integer HDB3 = 0;

        public static final Integer AMI = 1;
    }

    /**
     * 端口线路<br/>
     * 可选值：<br/>
     * 0：LONG，长线延时特征<br/>
     * 1：SHORT，短线
     */
    public static final class CABLE_ENUM {
        /**
         * 长线延时特征<br/>
         */
        public static final Integer LONG = 0;

        /**
         * 短线<br/>
         */
        public static final Integer SHORT = 1;
    }

    /**
     * 端口工作模式<br/>
     * 可选值：<br/>
     * 1：FRAMED，成帧<br/>
     * 2：UNFRAMED，不成帧
     */
    public static final class WORK_MODE_ENUM {
        /**
         * 成帧<br/>
         */
        public static final Integer FRAMED = 1;

        /**
         * 不成帧<br/>
         */
        public static final Integer UNFRAMED = 2;
    }

    /**
     * E1中继单板支持可用时隙个数，可配成31或30。<br/>
     * 可选值：<br/>
     * 1：AVAIL_SLOT_ENUM_31，31个时隙 <br/>
     * 0：AVAIL_SLOT_ENUM_30，30个时隙 <br/>
     */
    public static final class AVAIL_SLOT_ENUM {
        /**
         * The stored value is a selector, not the slot count: 0 selects 30 slots and 1 selects 31.
         */
        public static final Integer AVAIL_SLOT_ENUM_30 = 0;

        public static final Integer AVAIL_SLOT_ENUM_31 = 1;
    }

    /**
     * CRC校验的后向指示位<br/>
     * 可选值：<br/>
     * E1_CRCEX_ENUM_1/4，每16个CRC4子帧发1个后向指示位<br/>
     * E1_CRCEX_ENUM_5/4，每16个CRC4子帧发5个后向指示位<br/>
     * E1_CRCEX_ENUM_1/3，每4个CRC4子帧发1个后向指示位<br/>
     * E1_CRCEX_ENUM_5/3，每4个CRC4子帧发5个后向指示位<br/>
     * E1_CRCEX_ENUM_1/2，每2个CRC4子帧发1个后向指示位<br/>
     * E1_CRCEX_ENUM_1/1，每1个CRC4子帧发1个后向指示位<br/>
     * E1_CRCEX_ENUM_3/1，每1个CRC4子帧发3个后向指示位<br/>
     */
    public static final class E1_CRCEX_ENUM {
        /**
         * 每16个CRC4子帧发1个后向指示位
         */
        public static final Integer E1_CRCEX_ENUM_1_E_4 = 0;

        /**
         * 每16个CRC4子帧发5个后向指示位
         */
        public static final Integer E1_CRCEX_ENUM_5_E_4 = 1;

        /**
         * 每4个CRC4子帧发1个后向指示位
         */
        public static final Integer E1_CRCEX_ENUM_1_E_3 = 2;

        /**
         * 每4个CRC4子帧发5个后向指示位
         */
        public static final Integer E1_CRCEX_ENUM_5_E_3 = 3;

        /**
         * 每2个CRC4子帧发1个后向指示位
         */
        public static final Integer E1_CRCEX_ENUM_1_E_2 = 4;

        /**
         * 每1个CRC4子帧发1个后向指示位
         */
        public static final Integer E1_CRCEX_ENUM_1_E_1 = 5;

        /**
         * 每1个CRC4子帧发3个后向指示位
         */
        public static final Integer E1_CRCEX_ENUM_3_E_1 = 6;
    }

    /**
     * 端口环回模式<br/>
     * 可选值：<br/>
     * E1_LOOP_MODE_ENUM_NOLOOP，不环回<br/>
     * E1_LOOP_MODE_ENUM_INLOOP，单板内环<br/>
     * E1_LOOP_MODE_ENUM_OUTLOOP，管脚外环<br/>
     */
    public static final class E1_LOOP_MODE_ENUM {
        /**
         * 不环回
         */
        public static final Integer NOLOOP = 0;

        /**
         * 单板内环
         */
        public static final Integer INLOOP = 1;

        /**
         * 管脚外环
         */
        public static final Integer OUTLOOP = 2;
    }

    /**
     * 选择端口非成帧发送数据的阻抗类型<br/>
     * 可选值：<br/>
     * E1_OHM_VALUE_ENUM_75，75欧<br/>
     * E1_OHM_VALUE_ENUM_120，120欧<br/>
     */
    public static final class E1_OHM_VALUE_ENUM {
        /**
         * 75欧
         */
        public static final Integer E1_OHM_VALUE_ENUM_75 = 0;

        /**
         * 120欧
         */
        public static final Integer E1_OHM_VALUE_ENUM_120 = 1;
    }

    /**
     * 强制插入AIS的端口数据类型<br/>
     * 可选值：<br/>
     * 0：旧单板置使能，新单板置去使能<br/>
     * 1：旧单板置去使能，新单板置使能<br/>
     * 取值参考比邻外设 AIS使能和去使能备注
     */
    public static final class FORCED_INSERT_AIS_EN_ENUM {
        /**
         * 旧单板置使能，新单板置去使能<br/>
         */
        public static final Integer ENABLE = 0;

        /**
         * 旧单板置去使能，新单板置使能<br/>
         */
        public static final Integer DISABLE = 1;
    }

    /**
     * 端口方向<br/>
     * 可选值：<br/>
     * 0：UNI<br/>
     * 1：NNI<br/>
     */
    public static final class DIRECTION_ENUM {
        /**
         * Codes for the direction field: UNI is stored as 0 and NNI as 1.
         */
        public static final Integer UNI = 0;

        public static final Integer NNI = 1;
    }

    /**
     * 控制误码测试结果告警<br/>
     * 可选值：<br/>
     * 使能上报<br/>
     * 去使能上报<br/>
     * E1_ERCOR_TEST_ALM_SWITCH_ENABLE，使能上报<br/>
     * E1_ERCOR_TEST_ALM_SWITCH_DISABLE，去使能上报
     */
    public static final class ACTION_ENUM {
        /**
         * 使能上报
         */
        public static final Integer START = 0;

        /**
         * 去使能上报
         */
        public static final Integer STOP = 1;
    }

    /**
     * Codes for the testMode field, numbered 0 to 2 in the order SHORT_TERM, LONG_TERM,
     * LONG_LONG_TERM.
     */
    public static final class TEST_MODE_ENUM {
        public static final Integer SHORT_TERM = 0;

        public static final Integer LONG_TERM = 1;

        public static final Integer LONG_LONG_TERM = 2;
    }

    /**
     * Holds an E1_FRAME_TYPE_ENUM code (0, 1 or 2); the setter does no range check, so any
     * Integer, including null, can be stored.
     */
    private Integer e1FrameType;

    /**
     * The position string is the only field of this class used by equals and hashCode, so it
     * decides whether two ports with equal superclass state are the same.
     */
    private String position;

    private Integer frameFormat;

    private Integer clock;

    private Integer code;

    private Integer cable;

    /**
     * Kept as a String although WORK_MODE_ENUM defines Integer codes (1 framed, 2 unframed);
     * getIntWorkMode parses it on each call.
     */
    private String workMode;

    private Integer availSlot;

    private Integer e1CRCEx;

    private Integer e1LoopMode;

    private Integer e1OhmValue;

    private Integer forcedInsertAISUniEn;

    private Integer forcedInsertAISNniEn;

    private Integer e1IdleTsValue;

    private Integer direction;

    private Integer action;

    private Integer testMode;

    private Integer testPeriod;

    /**
     * Long rather than Integer, so an error count above Integer.MAX_VALUE can be stored.
     */
    private Long errCount;

    /**
     * Null until setChannelSets or a non-empty addChannelSets call assigns it, so readers must
     * handle null.
     */
    private Collection<ChannelSet> channelSets;

    /**
     * Parses workMode on each call. For example, "2" gives 2, while "abc" or a null workMode gives
     * -1, because Integer.valueOf throws NumberFormatException for both.
     */
    public Integer getIntWorkMode() {
        Integer iWorkMode = null;
        try {
            iWorkMode = Integer.valueOf(workMode);
        } catch (Exception e) {
            // -1 marks an unparsable value; it lies outside the WORK_MODE_ENUM codes 1 and 2, so
            // callers can tell it apart from a real mode.
            iWorkMode = -1;
        }
        return iWorkMode;
    }

    /**
     * Stores the decimal text of the Integer, so 1 becomes "1". A null argument goes through
     * String.valueOf(Object) and is stored as "null", which getIntWorkMode then reads back as -1.
     */
    public void setIntWorkMode(Integer strWorkMode) {
        this.workMode = String.valueOf(strWorkMode);
    }

    @Override
    public FeatureName getFeatureName() {
        // Returns FeatureName.DEVM for every instance, whatever the field values.
        return FeatureName.DEVM;
    }

    /**
     * Extends the superclass hash with position, matching what equals compares. For example, with
     * a superclass hash h and a null position the result is 31 * h + 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (position == null ? 0 : position.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: the same reference is equal without comparing any state.
        if (this == obj) {
            return true;
        }
        // Superclass state must match first; only then are this class's own checks reached.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison, so an E1t1Port is never equal to an instance of a subclass, even
        // when position matches.
        if (getClass() != obj.getClass()) {
            return false;
        }
        E1t1Port other = (E1t1Port) obj;
        // Objects.equals treats two null positions as equal, which agrees with hashCode mapping a
        // null position to 0.
        return Objects.equals(position, other.position);
    }

    /**
     * Appends to the existing channel sets instead of replacing them; a null or empty argument is
     * ignored and leaves the field untouched, even when it is still null.
     */
    public void addChannelSets(Collection<ChannelSet> channelSets) {
        if (CollectionUtils.isEmpty(channelSets)) {
            return;
        }
        if (null == this.channelSets) {
            // The list is created lazily, only when there is something to add, so an empty add
            // never turns null into an empty list.
            this.channelSets = new ArrayList<>();
        }
        // addAll does not remove duplicates, so adding the same set twice keeps both entries. If
        // setChannelSets was used earlier, this appends to the caller's own collection instance.
        this.channelSets.addAll(channelSets);
    }

    public Integer getE1FrameType() {
        return e1FrameType;
    }

    public String getPosition() {
        return position;
    }

    public Integer getFrameFormat() {
        return frameFormat;
    }

    public Integer getClock() {
        return clock;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getCable() {
        return cable;
    }

    /**
     * Returns the raw string exactly as set, with no parsing or validation.
     */
    public String getWorkMode() {
        return workMode;
    }

    public Integer getAvailSlot() {
        return availSlot;
    }

    public Integer getE1CRCEx() {
        return e1CRCEx;
    }

    public Integer getE1LoopMode() {
        return e1LoopMode;
    }

    public Integer getE1OhmValue() {
        return e1OhmValue;
    }

    public Integer getForcedInsertAISUniEn() {
        return forcedInsertAISUniEn;
    }

    public Integer getForcedInsertAISNniEn() {
        return forcedInsertAISNniEn;
    }

    public Integer getE1IdleTsValue() {
        return e1IdleTsValue;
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

    /**
     * Returns the held collection itself, or null if none has been assigned; changes made through
     * it affect this port.
     */
    public Collection<ChannelSet> getChannelSets() {
        return channelSets;
    }

    public void setE1FrameType(Integer e1FrameType) {
        this.e1FrameType = e1FrameType;
    }

    /**
     * Changing position changes equals and hashCode, so a port should not be modified this way
     * while it sits in a hash-based collection.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    public void setFrameFormat(Integer frameFormat) {
        this.frameFormat = frameFormat;
    }

    public void setClock(Integer clock) {
        this.clock = clock;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCable(Integer cable) {
        this.cable = cable;
    }

    /**
     * Stores the text as given; a non-numeric value only shows up later, as -1 from
     * getIntWorkMode.
     */
    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public void setAvailSlot(Integer availSlot) {
        this.availSlot = availSlot;
    }

    public void setE1CRCEx(Integer e1CRCEx) {
        this.e1CRCEx = e1CRCEx;
    }

    public void setE1LoopMode(Integer e1LoopMode) {
        this.e1LoopMode = e1LoopMode;
    }

    public void setE1OhmValue(Integer e1OhmValue) {
        this.e1OhmValue = e1OhmValue;
    }

    public void setForcedInsertAISUniEn(Integer forcedInsertAISUniEn) {
        this.forcedInsertAISUniEn = forcedInsertAISUniEn;
    }

    public void setForcedInsertAISNniEn(Integer forcedInsertAISNniEn) {
        this.forcedInsertAISNniEn = forcedInsertAISNniEn;
    }

    public void setE1IdleTsValue(Integer e1IdleTsValue) {
        this.e1IdleTsValue = e1IdleTsValue;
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

    /**
     * Accepts null, which leaves the count unknown rather than zero.
     */
    public void setErrCount(Long errCount) {
        this.errCount = errCount;
    }

    /**
     * Stores the given reference directly, replacing any earlier sets; passing null resets the
     * field so a later addChannelSets starts a new list.
     */
    public void setChannelSets(Collection<ChannelSet> channelSets) {
        this.channelSets = channelSets;
    }

}
