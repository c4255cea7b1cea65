/*
 * Holds the settings of one named test as a mutable object whose boxed fields all start null and
 * are filled and read only through plain setters and getters, with no defaults or checks in
 * between. The String constants spell each field's name exactly, so code that refers to fields by
 * name can use them instead of literals. getFeatureName reports one fixed constant for every
 * instance. Equality and hashing combine the superclass result with testName alone, so two objects
 * that differ only in probe settings still compare equal. The nested classes list the numeric
 * codes named after the pwType and replyMode fields.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartPwe3Trace extends VmfMO {

    private static final long serialVersionUID = -7780022091206720805L;

    /**
     * The result depends on no field, so every instance of this class reports the same feature.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    /**
     * Each key below has the same text as the field it names, and nothing ties the two together,
     * so renaming one means renaming the other by hand.
     */
    public static final String TEST_NAME = "testName";

    public static final String TEST_INDEX = "testIndex";

    public static final String PW_TYPE = "pwType";

    public static final String PW_ID = "pwId";

    public static final String PEER_IP_ADDR = "peerIpAddr";

    public static final String EXP = "exp";

    public static final String TTL = "ttl";

    public static final String REPLY_MODE = "replyMode";

    public static final String TIME_OUT = "timeout";

    public static final String PACKET_SIZE = "packetSize";

    private String testName;

    private Long testIndex;

    private Integer pwType;

    private Long pwId;

    private String peerIpAddr;

    /**
     * exp is a Long here and in StartVplsPing, but an Integer in the ring classes of this package.
     */
    private Long exp;

    private Integer ttl;

    private Integer replyMode;

    private Long timeout;

    private Long packetSize;

    /**
     * Leaves every field null, so each getter returns null until its setter runs, and unboxing
     * such a value into a primitive throws NullPointerException.
     */
    public StartPwe3Trace() {
        super();
    }

    /**
     * Identity is based on the test name only.
     */
    @Override
    public int hashCode() {
        // Multiplies the superclass hash by 31 and adds the testName hash, or 0 when testName is
        // null. With a superclass hash of 7 and no test name this gives 217. No other field of
        // this class enters the hash, which keeps it consistent with equals.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * Returns true only when the superclass check passes, both objects have exactly the same
     * runtime class, and the test names match, with two null names counting as equal. Because of
     * the exact class check, a subclass instance never equals an instance of this class.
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
        StartPwe3Trace other = (StartPwe3Trace) obj;
        return Objects.equals(testName, other.testName);
    }

    public String getTestName() {
        return this.testName;
    }

    public Long getTestIndex() {
        return this.testIndex;
    }

    public Integer getPwType() {
        return this.pwType;
    }

    public Long getPwId() {
        return this.pwId;
    }

    public String getPeerIpAddr() {
        return this.peerIpAddr;
    }

    public Long getExp() {
        return this.exp;
    }

    public Integer getTtl() {
        return this.ttl;
    }

    public Integer getReplyMode() {
        return this.replyMode;
    }

    public Long getTimeout() {
        return this.timeout;
    }

    public Long getPacketSize() {
        return this.packetSize;
    }

    /**
     * testName feeds the hash code, so changing it on an object already stored in a hash-based set
     * or map leaves that object in the wrong bucket, and lookups for it fail.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTestIndex(Long testIndex) {
        this.testIndex = testIndex;
    }

    public void setPwType(Integer pwType) {
        this.pwType = pwType;
    }

    public void setPwId(Long pwId) {
        this.pwId = pwId;
    }

    public void setPeerIpAddr(String peerIpAddr) {
        this.peerIpAddr = peerIpAddr;
    }

    public void setExp(Long exp) {
        this.exp = exp;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    /**
     * Pseudowire type values.
     */
    public static final class PW_TYPE_ENUM {

        /**
         * Some codes below share a value: CESOP and CEP are both 16, E1OP and SATOP_E1 are both
         * 17, and CESOPSN and CESOPSN_BASIC are both 21. For those numbers a stored pwType maps
         * back to more than one name. The constants are boxed Integers, so compare them with
         * pwType using equals. Nothing checks pwType against this list.
         */
        private static final long serialVersionUID = 1L;

        /**
         * FR
         */
        public static final Integer FR = 1;

        /**
         * ATM AAL5
         */
        public static final Integer ATM_AAL5 = 2;

        /**
         * ATM cell transport
         */
        public static final Integer ATM_CELL_TRANSPORT = 3;

        /**
         * VLAN
         */
        public static final Integer VLAN = 4;

        /**
         * ETHERNET
         */
        public static final Integer ETHERNET = 5;

        /**
         * HDLC
         */
        public static final Integer HDLC = 6;

        /**
         * PPP
         */
        public static final Integer PPP = 7;

        /**
         * CESoM
         */
        public static final Integer CESOM = 8;

        /**
         * ATM Cell Vcc
         */
        public static final Integer ATM_CELL_VCC = 9;

        /**
         * ATM Cell Vpc
         */
        public static final Integer ATM_CELL_VPC = 10;

        /**
         * IP Layer2 Transport
         */
        public static final Integer IP_LAYER2_TRANSPORT = 11;

        /**
         * ATM One-to-one Vcc Cell Mode
         */
        public static final Integer ATM_ONE_TO_ONE_VCC_CELL_MODE = 12;

        /**
         * ATM One-to-one Vpc Cell Mode
         */
        public static final Integer ATM_ONE_TO_ONE_VPC_CELL_MODE = 13;

        /**
         * ATM AAL5 PDU Vcc Transport
         */
        public static final Integer ATM_AAL5_PDU_VCC_TRANSPORT = 14;

        /**
         * FR Port Mode
         */
        public static final Integer FR_PORT_MODE = 15;

        /**
         * CEP/CESoP
         */
        public static final Integer CESOP = 16;

        /**
         * CEP
         */
        public static final Integer CEP = 16;

        /**
         * SAToP E1
         */
        public static final Integer E1OP = 17;

        /**
         * SAToP E1
         */
        public static final Integer SATOP_E1 = 17;

        /**
         * SAToP T1
         */
        public static final Integer T1OP = 18;

        /**
         * SAToP E3
         */
        public static final Integer E3OP = 19;

        /**
         * SAToP T3
         */
        public static final Integer T3OP = 20;

        /**
         * CESoPSN
         */
        public static final Integer CESOPSN = 21;

        /**
         * Basic CESoPSN
         */
        public static final Integer CESOPSN_BASIC = 21;

        /**
         * TDMoIP AAL1
         */
        public static final Integer TDMOIP_AAL1 = 22;

        /**
         * CESoPSN TDM
         */
        public static final Integer CESOPSN_TDM = 23;

        /**
         * TDMoIP AAL2
         */
        public static final Integer TDMOIP_AAL2 = 24;

        /**
         * FR DLCI
         */
        public static final Integer FR_DLCI = 25;

        /**
         * IP Interworking
         */
        public static final Integer IP_INTERWORKING = 64;

    }

    /**
     * Reply mode values.
     */
    public static final class REPLY_MODE_ENUM {

        /**
         * These four codes are also declared, with the same values, in the ring and VPLS classes
         * of this package. Each class has its own copy, so a change here does not reach the
         * others.
         */
        private static final long serialVersionUID = 1L;

        public static final Integer NO_REPLY = 1;

        public static final Integer UDP = 2;

        public static final Integer ROUTER_ALERT = 3;

        public static final Integer LEVEL_CONTROL_CHANNEL = 4;

    }

}
