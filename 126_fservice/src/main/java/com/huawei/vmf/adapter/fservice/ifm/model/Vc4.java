/*
 * Data holder for one VC4 managed object: boxed settings for loopback, C2 and J1 overhead bytes
 * (sent, received, expected), eBER test parameters and the VC12 objects it intersects. Every
 * scalar field stays null until set; the getters and setters pass values through unchanged, with
 * no range check. Equality and hashing add position and vc4Number to whatever the parent class
 * compares, and getFeatureName tags every instance with DEVM. The nested holder classes list the
 * integer codes that several fields use.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * VC4类
 */
public class Vc4 extends VmfMO {

    private static final long serialVersionUID = -2889136128596935515L;

    /**
     * Each of these string constants spells the exact name of one field below, all twenty-three of
     * them, so code can name an attribute without repeating the literal; renaming a field means
     * renaming its constant's value too.
     */
    public static final String VC4_LOOP_MODE = "vc4LoopMode";

    public static final String POSITION = "position";

    public static final String REAL_RECV_C2_VALUE = "realRecvC2Value";

    public static final String REAL_RECV_J1_MODE = "realRecvJ1Mode";

    public static final String REAL_RECV_J1_VALUE = "realRecvJ1Value";

    public static final String RECV_C2_VALUE = "recvC2Value";

    public static final String SEND_C2_VALUE = "sendC2Value";

    public static final String SEND_J1_MODE = "sendJ1Mode";

    public static final String SEND_J1_VALUE = "sendJ1Value";

    public static final String SHOULD_RECV_J1_MODE = "shouldRecvJ1Mode";

    public static final String SHOULD_RECV_J1_VALUE = "shouldRecvJ1Value";

    public static final String VC_SOH_TRANS = "vcSohTrans";

    /**
     * Key for the collection field rather than a scalar; its value is built by setVc12s or
     * addVc12s.
     */
    public static final String VC12S = "vc12s";

    public static final String VC4_IF_NAME = "vc4IfName";

    public static final String VC4_MULTI_PLEX_TYPE = "vc4MultiPlexType";

    public static final String DIRECTION = "direction";

    public static final String ACTION = "action";

    public static final String TEST_MODE = "testMode";

    public static final String CODE_TYPE = "codeType";

    public static final String ERR_COUNT = "errCount";

    public static final String TEST_PERIOD = "testPeriod";

    public static final String VC4_NUMBER = "vc4Number";

    public static final String VC4_POH_MODE = "vc4PohMode";

    /**
     * VC4环回模式 INT
     */
    private Integer vc4LoopMode;

    /**
     * VC4槽位描述 STRING
     */
    private String position;

    /**
     * 实际接收到的C2字节 INT
     */
    private Integer realRecvC2Value;

    /**
     * 实际接收J1字节格式 INT
     */
    private Integer realRecvJ1Mode;

    /**
     * 实际接收J1字节 STRING
     */
    private String realRecvJ1Value;

    /**
     * 接收到来自远端的C2字节 INT
     */
    private Integer recvC2Value;

    /**
     * 发送C2字节 INT
     */
    private Integer sendC2Value;

    /**
     * 发送J1字节格式 INT
     */
    private Integer sendJ1Mode;

    /**
     * 发送J1字节 STRING
     */
    private String sendJ1Value;

    /**
     * 期望收到的J1字节格式 INT
     */
    private Integer shouldRecvJ1Mode;

    /**
     * 期望收到的J1字节 STRING
     */
    private String shouldRecvJ1Value;

    /**
     * 是否透传VC4开销 INT
     */
    private Integer vcSohTrans;

    /**
     * 与他相交的VC12链表 VC12
     */
    private Collection<Vc12> vc12s;

    /**
     * VC4端口名称 STRING
     */
    private String vc4IfName;

    /**
     * VC4端口复用方式 INT
     */
    private Integer vc4MultiPlexType;

    /**
     * VC4eBER测试连接方向 INT
     */
    private Integer direction;

    /**
     * VC4eBER测试操作 INT
     */
    private Integer action;

    /**
     * VC4eBER测试类型 INT
     */
    private Integer testMode;

    /**
     * VC4eBER测试码流类型 INT
     */
    private Integer codeType;

    /**
     * VC4eBER测试周期 INT
     */
    private Integer testPeriod;

    /**
     * VC4eBER测试误码个数 LONG
     */
    private Long errCount;

    /**
     * VC4在SDH内的编号 INT
     */
    private Integer vc4Number;

    /**
     * VC4POH监视模式 INT
     */
    private Integer vc4PohMode;

    /**
     * 添加VC12s
     *
     * @param vc12s Collection<Vc12>
     */
    public void addVc12s(Collection<Vc12> vc12s) {
        // CollectionUtils.isEmpty is true for both null and empty input, so either leaves the
        // current list untouched, including a null list staying null.
        if (CollectionUtils.isEmpty(vc12s)) {
            return ;
        }

        // The list is created lazily on the first non-empty add, so a Vc4 that never receives
        // VC12s keeps vc12s null, and callers of getVc12s must handle null.
        if (null == this.vc12s) {
            this.vc12s = new ArrayList<Vc12>();
        }
        // Elements are appended with no duplicate check: adding the same Vc12 twice stores it
        // twice. If setVc12s stored the caller's collection, this appends into that same object,
        // and an unmodifiable collection makes addAll throw UnsupportedOperationException.
        this.vc12s.addAll(vc12s);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit: the same reference is equal without comparing any fields.
        if (this == obj) {
            return true;
        }
        // Parent equality is checked first, so two Vc4 objects with matching position and
        // vc4Number are still unequal if the parent comparison fails.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, not instanceof, so a subclass instance never equals a plain Vc4,
        // which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Vc4 other = (Vc4) obj;
        // Only position and vc4Number are compared here; loop mode, J1/C2 values, test settings
        // and vc12s do not affect equality. Objects.equals treats two null values as equal, so two
        // Vc4 objects with both fields null match if the parent agrees.
        return Objects.equals(position, other.position) && Objects.equals(vc4Number, other.vc4Number);
    }

    /**
     * Returns the same constant for every instance, whatever its field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals on top of the parent hash, so equal objects get equal
        // hashes. Example: with super.hashCode() = h, position "x" (hash 120) and vc4Number 3, the
        // result is 31 * (31 * h + 120) + 3; a null field contributes 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        result = prime * result + ((vc4Number == null) ? 0 : vc4Number.hashCode());
        return result;
    }

    /**
     * @return vc4LoopMode
     */
    public Integer getVc4LoopMode() {
        // Getters return the stored field as is, null when never set; none substitutes a default
        // code.
        return vc4LoopMode;
    }

    /**
     * @return position
     */
    public String getPosition() {
        return position;
    }

    /**
     * @return realRecvC2Value
     */
    public Integer getRealRecvC2Value() {
        return realRecvC2Value;
    }

    /**
     * @return realRecvJ1Mode
     */
    public Integer getRealRecvJ1Mode() {
        return realRecvJ1Mode;
    }

    /**
     * @return realRecvJ1Value
     */
    public String getRealRecvJ1Value() {
        return realRecvJ1Value;
    }

    /**
     * @return recvC2Value
     */
    public Integer getRecvC2Value() {
        return recvC2Value;
    }

    /**
     * @return sendC2Value
     */
    public Integer getSendC2Value() {
        return sendC2Value;
    }

    /**
     * @return sendJ1Mode
     */
    public Integer getSendJ1Mode() {
        return sendJ1Mode;
    }

    /**
     * @return sendJ1Value
     */
    public String getSendJ1Value() {
        return sendJ1Value;
    }

    /**
     * @return shouldRecvJ1Mode
     */
    public Integer getShouldRecvJ1Mode() {
        return shouldRecvJ1Mode;
    }

    /**
     * @return shouldRecvJ1Value
     */
    public String getShouldRecvJ1Value() {
        return shouldRecvJ1Value;
    }

    /**
     * @return vcSohTrans
     */
    public Integer getVcSohTrans() {
        return vcSohTrans;
    }

    /**
     * @return vc12s
     */
    public Collection<Vc12> getVc12s() {
        // Returns the live collection, not a copy, so changes made by the caller show up in this
        // object.
        return vc12s;
    }

    /**
     * @return vc4IfName
     */
    public String getVc4IfName() {
        return vc4IfName;
    }

    /**
     * @return vc4MultiPlexType
     */
    public Integer getVc4MultiPlexType() {
        return vc4MultiPlexType;
    }

    /**
     * @return direction
     */
    public Integer getDirection() {
        return direction;
    }

    /**
     * @return action
     */
    public Integer getAction() {
        return action;
    }

    /**
     * @return testMode
     */
    public Integer getTestMode() {
        return testMode;
    }

    /**
     * @return codeType
     */
    public Integer getCodeType() {
        return codeType;
    }

    /**
     * @return testPeriod
     */
    public Integer getTestPeriod() {
        return testPeriod;
    }

    /**
     * @return errCount
     */
    public Long getErrCount() {
        return errCount;
    }

    /**
     * @return vc4Number
     */
    public Integer getVc4Number() {
        return vc4Number;
    }

    /**
     * @return vc4PohMode
     */
    public Integer getVc4PohMode() {
        return vc4PohMode;
    }

    /**
     * @param vc4LoopMode vc4LoopMode
     */
    public void setVc4LoopMode(Integer vc4LoopMode) {
        // Setters accept any value, including null and codes outside the matching holder class
        // below; validation, if any, must happen before the call.
        this.vc4LoopMode = vc4LoopMode;
    }

    /**
     * @param position position
     */
    public void setPosition(String position) {
        // position takes part in equals and hashCode, so changing it while the object is a key in
        // a hash-based set or map leaves it in the wrong bucket and lookups then miss it.
        this.position = position;
    }

    /**
     * @param realRecvC2Value realRecvC2Value
     */
    public void setRealRecvC2Value(Integer realRecvC2Value) {
        this.realRecvC2Value = realRecvC2Value;
    }

    /**
     * @param realRecvJ1Mode realRecvJ1Mode
     */
    public void setRealRecvJ1Mode(Integer realRecvJ1Mode) {
        this.realRecvJ1Mode = realRecvJ1Mode;
    }

    /**
     * @param realRecvJ1Value realRecvJ1Value
     */
    public void setRealRecvJ1Value(String realRecvJ1Value) {
        this.realRecvJ1Value = realRecvJ1Value;
    }

    /**
     * @param recvC2Value recvC2Value
     */
    public void setRecvC2Value(Integer recvC2Value) {
        this.recvC2Value = recvC2Value;
    }

    /**
     * @param sendC2Value sendC2Value
     */
    public void setSendC2Value(Integer sendC2Value) {
        this.sendC2Value = sendC2Value;
    }

    /**
     * @param sendJ1Mode sendJ1Mode
     */
    public void setSendJ1Mode(Integer sendJ1Mode) {
        this.sendJ1Mode = sendJ1Mode;
    }

    /**
     * @param sendJ1Value sendJ1Value
     */
    public void setSendJ1Value(String sendJ1Value) {
        this.sendJ1Value = sendJ1Value;
    }

    /**
     * @param shouldRecvJ1Mode shouldRecvJ1Mode
     */
    public void setShouldRecvJ1Mode(Integer shouldRecvJ1Mode) {
        this.shouldRecvJ1Mode = shouldRecvJ1Mode;
    }

    /**
     * @param shouldRecvJ1Value shouldRecvJ1Value
     */
    public void setShouldRecvJ1Value(String shouldRecvJ1Value) {
        this.shouldRecvJ1Value = shouldRecvJ1Value;
    }

    /**
     * @param vcSohTrans vcSohTrans
     */
    public void setVcSohTrans(Integer vcSohTrans) {
        this.vcSohTrans = vcSohTrans;
    }

    /**
     * @param vc12s vc12s
     */
    public void setVc12s(Collection<Vc12> vc12s) {
        // Stores the given reference without copying; later addVc12s calls write into this same
        // collection, and passing null resets the list to the lazy-creation state.
        this.vc12s = vc12s;
    }

    /**
     * @param vc4IfName vc4IfName
     */
    public void setVc4IfName(String vc4IfName) {
        this.vc4IfName = vc4IfName;
    }

    /**
     * @param vc4MultiPlexType vc4MultiPlexType
     */
    public void setVc4MultiPlexType(Integer vc4MultiPlexType) {
        this.vc4MultiPlexType = vc4MultiPlexType;
    }

    /**
     * @param direction direction
     */
    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    /**
     * @param action action
     */
    public void setAction(Integer action) {
        this.action = action;
    }

    /**
     * @param testMode testMode
     */
    public void setTestMode(Integer testMode) {
        this.testMode = testMode;
    }

    /**
     * @param codeType codeType
     */
    public void setCodeType(Integer codeType) {
        this.codeType = codeType;
    }

    /**
     * @param testPeriod testPeriod
     */
    public void setTestPeriod(Integer testPeriod) {
        this.testPeriod = testPeriod;
    }

    /**
     * @param errCount errCount
     */
    public void setErrCount(Long errCount) {
        this.errCount = errCount;
    }

    /**
     * @param vc4Number vc4Number
     */
    public void setVc4Number(Integer vc4Number) {
        // Like position, vc4Number drives equals and hashCode, so set it before putting the object
        // into any hash-based collection.
        this.vc4Number = vc4Number;
    }

    /**
     * @param vc4PohMode vc4PohMode
     */
    public void setVc4PohMode(Integer vc4PohMode) {
        this.vc4PohMode = vc4PohMode;
    }

    /**
     * VC4 POH监视
     */
    public static final class VC4_POH_MODE_ENUM {

        /**
         * Codes for vc4PohMode: 0 and 1. The fields are boxed and may be null, so compare with
         * Objects.equals or constant.equals(field) rather than unboxing.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 透传
         */
        public static final Integer PASS = 0;

        /**
         * 终结
         */
        public static final Integer TERMINATE = 1;
    }

    /**
     * VC4环回模式
     */
    public static final class VC4_LOOP_MODE_ENUM {

        /**
         * Codes for vc4LoopMode: 0 means no loopback, and the two loopback kinds are 1 and 2, so
         * the order of values differs from the order of declaration.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 内环回
         */
        public static final Integer INLOOP = 1;

        /**
         * 无环回
         */
        public static final Integer NOLOOP = 0;

        /**
         * 外环回
         */
        public static final Integer OUTLOOP = 2;
    }

    /**
     * VC4eBER测试码流类型
     */
    public static final class CODE_TYPE_ENUM {

        /**
         * Codes for codeType, the eBER test pattern: 0 and 1.
         */
        private static final long serialVersionUID = 1L;

        /**
         * PRBS15
         */
        public static final Integer PRBS15 = 0;

        /**
         * PRBS23
         */
        public static final Integer PRBS23 = 1;
    }

    /**
     * VC4eBER测试类型
     */
    public static final class TEST_MODE_ENUM {

        /**
         * Codes for testMode: 0, 1 and 2 for increasingly long test durations.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 短期测试
         */
        public static final Integer SHORT_TERM = 0;

        /**
         * 长期测试
         */
        public static final Integer LONG_TERM = 1;

        /**
         * 超长期测试
         */
        public static final Integer LONG_LONG_TERM = 2;

    }

    /**
     * VC4eBER测试操作
     */
    public static final class ACTION_ENUM {

        /**
         * Codes for action, which starts (0) or stops (1) an eBER test.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 启动测试
         */
        public static final Integer START = 0;

        /**
         * 停止测试
         */
        public static final Integer STOP = 1;
    }

    /**
     * VC4eBER测试连接方向
     */
    public static final class DIRECTION_ENUM {

        /**
         * Codes for direction of the eBER test connection: 0 for one direction, 1 for both.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 单向
         */
        public static final Integer UNI = 0;

        /**
         * 双向
         */
        public static final Integer NNI = 1;
    }

    /**
     * 是否透传VC4开销
     */
    public static final class VC_SOH_TRANS_ENUM {

        /**
         * Codes for vcSohTrans: 0 disables and 1 enables overhead pass-through.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 不支持
         */
        public static final Integer DISABLE = 0;

        /**
         * 支持
         */
        public static final Integer ENABLE = 1;

    }

    /**
     * VC4复用类型
     */
    public static final class VC4_MULTI_PLEX_TYPE_ENUM {

        /**
         * Codes for vc4MultiPlexType: 0 for VC4 and 1 for VC12.
         */
        private static final long serialVersionUID = 1L;

        /**
         * VC4类型 0
         */
        public static final Integer VC4 = 0;

        /**
         * VC12类型 1
         */
        public static final Integer VC12 = 1;

    }

    /**
     * 期望收到的J1字节格式
     */
    public static final class SHOULD_RECV_J1_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Codes 0 to 4 for shouldRecvJ1Mode; the received-format holder further down uses the same
         * five values.
         */
        public static final Integer SDH = 0;

        public static final Integer SDHCRC = 1;

        public static final Integer SONET = 2;

        public static final Integer SINGLE_OCTET = 3;

        public static final Integer PROHIBITED = 4;

    }

    /**
     * 发送J1字节格式
     */
    public static final class SEND_J1_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Codes 0 to 3 for sendJ1Mode; there is no 4 here, unlike the expected and received J1
         * formats, so code that copies a received mode into sendJ1Mode must handle value 4
         * separately.
         */
        public static final Integer SDH = 0;

        public static final Integer SDHCRC = 1;

        public static final Integer SONET = 2;

        public static final Integer SINGLE_OCTET = 3;

    }

    /**
     * 发送C2字节
     */
    public static final class SEND_C2_VALUE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Twenty codes for sendC2Value. Fifteen names hold the hex value in their suffix, while
         * the FE, FC, FF, CF and E1 names hold 32, 31, 33, 29 and 30. Compare fields against these
         * constants, not against the byte shown in a name. All twenty values are distinct, so each
         * code maps back to exactly one name.
         */
        public static final Integer SEND_C2_VALUE_ENUM_0XFE = 32;

        public static final Integer SEND_C2_VALUE_ENUM_0X19 = 0x19;

        public static final Integer SEND_C2_VALUE_ENUM_0X16 = 0x16;

        public static final Integer SEND_C2_VALUE_ENUM_0X12 = 0x12;

        public static final Integer SEND_C2_VALUE_ENUM_0XFC = 31;

        public static final Integer SEND_C2_VALUE_ENUM_0X15 = 0x15;

        public static final Integer SEND_C2_VALUE_ENUM_0X14 = 0x14;

        public static final Integer SEND_C2_VALUE_ENUM_0X13 = 0x13;

        public static final Integer SEND_C2_VALUE_ENUM_0X1A = 0x1a;

        public static final Integer SEND_C2_VALUE_ENUM_0X1B = 0x1b;

        public static final Integer SEND_C2_VALUE_ENUM_0X1C = 0x1c;

        public static final Integer SEND_C2_VALUE_ENUM_0X18 = 0x18;

        public static final Integer SEND_C2_VALUE_ENUM_0X04 = 0x04;

        public static final Integer SEND_C2_VALUE_ENUM_0X02 = 0x02;

        public static final Integer SEND_C2_VALUE_ENUM_0X03 = 0x03;

        public static final Integer SEND_C2_VALUE_ENUM_0X00 = 0x00;

        public static final Integer SEND_C2_VALUE_ENUM_0X01 = 0x01;

        public static final Integer SEND_C2_VALUE_ENUM_0XFF = 33;

        public static final Integer SEND_C2_VALUE_ENUM_0XCF = 29;

        public static final Integer SEND_C2_VALUE_ENUM_0XE1 = 30;

    }

    /**
     * 接收到来自远端的C2字节
     */
    public static final class RECV_C2_VALUE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Same twenty codes as the send holder, value for value, used for recvC2Value; a code read
         * from one C2 field can be compared directly with constants from either holder.
         */
        public static final Integer RECV_C2_VALUE_ENUM_0XFE = 32;

        public static final Integer RECV_C2_VALUE_ENUM_0X19 = 0x19;

        public static final Integer RECV_C2_VALUE_ENUM_0X16 = 0x16;

        public static final Integer RECV_C2_VALUE_ENUM_0X12 = 0x12;

        public static final Integer RECV_C2_VALUE_ENUM_0XFC = 31;

        public static final Integer RECV_C2_VALUE_ENUM_0X15 = 0x15;

        public static final Integer RECV_C2_VALUE_ENUM_0X14 = 0x14;

        public static final Integer RECV_C2_VALUE_ENUM_0X13 = 0x13;

        public static final Integer RECV_C2_VALUE_ENUM_0X1A = 0x1a;

        public static final Integer RECV_C2_VALUE_ENUM_0X1B = 0x1b;

        public static final Integer RECV_C2_VALUE_ENUM_0X1C = 0x1c;

        public static final Integer RECV_C2_VALUE_ENUM_0X18 = 0x18;

        public static final Integer RECV_C2_VALUE_ENUM_0X04 = 0x04;

        public static final Integer RECV_C2_VALUE_ENUM_0X02 = 0x02;

        public static final Integer RECV_C2_VALUE_ENUM_0X03 = 0x03;

        public static final Integer RECV_C2_VALUE_ENUM_0X00 = 0x00;

        public static final Integer RECV_C2_VALUE_ENUM_0X01 = 0x01;

        public static final Integer RECV_C2_VALUE_ENUM_0XFF = 33;

        public static final Integer RECV_C2_VALUE_ENUM_0XCF = 29;

        public static final Integer RECV_C2_VALUE_ENUM_0XE1 = 30;

    }

    /**
     * 实际接收J1字节格式
     */
    public static final class REAL_RECV_J1_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Codes for realRecvJ1Mode, identical to the expected J1 format, so received and expected
         * modes can be compared directly as integers.
         */
        public static final Integer SDH = 0;

        public static final Integer SDHCRC = 1;

        public static final Integer SONET = 2;

        public static final Integer SINGLE_OCTET = 3;

        public static final Integer PROHIBITED = 4;

    }

    /**
     * 实际接收到的C2字节
     */
    public static final class REAL_RECV_C2_VALUE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Codes for realRecvC2Value, matching the send and receive C2 holders value for value,
         * including the five names whose values are 29 to 33 rather than the hex in their names.
         */
        public static final Integer REAL_RECV_C2_VALUE_ENUM_0XFE = 32;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X19 = 0x19;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X16 = 0x16;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X12 = 0x12;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0XFC = 31;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X15 = 0x15;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X14 = 0x14;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X13 = 0x13;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X1A = 0x1a;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X1B = 0x1b;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X1C = 0x1c;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X18 = 0x18;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X04 = 0x04;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X02 = 0x02;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X03 = 0x03;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X00 = 0x00;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0X01 = 0x01;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0XFF = 33;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0XCF = 29;

        public static final Integer REAL_RECV_C2_VALUE_ENUM_0XE1 = 30;

    }

}
