/*
 * Holds one hop of a ring trace test: test name, hop index and ring id identify the hop, and
 * destination address, destination and responding node ids, rtt, a hop type and ttl describe it.
 * The hop type takes the codes in TYPE_ENUM. Equality and hashing combine the superclass result
 * with the three identifying fields only. A hop with the same name, index and ring as another
 * therefore compares equal regardless of its other values.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RingTraceResultDetail extends VmfMO {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -8072097404612880849L;

    /**
     * testName
     */
    public static final String TEST_NAME = "testName";

    /**
     * hopIndex
     */
    public static final String HOP_INDEX = "hopIndex";

    /**
     * ringId
     */
    public static final String RING_ID = "ringId";

    /**
     * destIpAddr
     */
    public static final String DEST_IP_ADDR = "destIpAddr";

    /**
     * dstNodeId
     */
    public static final String DST_NODE_ID = "dstNodeId";

    /**
     * rspNodeId
     */
    public static final String RSP_NODE_ID = "rspNodeId";

    /**
     * rtt
     */
    public static final String RTT = "rtt";

    /**
     * type
     */
    public static final String TYPE = "type";

    /**
     * ttl
     */
    public static final String TTL = "ttl";

    /**
     * testName
     */
    private String testName;

    /**
     * hopIndex
     */
    private Long hopIndex;

    /**
     * ringId
     */
    private Long ringId;

    /**
     * destIpAddr
     */
    private String destIpAddr;

    /**
     * dstNodeId
     */
    private Integer dstNodeId;

    /**
     * rspNodeId
     */
    private Integer rspNodeId;

    /**
     * rtt
     */
    private Long rtt;

    /**
     * type
     */
    private Integer type;

    /**
     * ttl
     */
    private Integer ttl;

    /**
     * Reports the feature constant shared by the other result classes here.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;

    }

    @Override
    public int hashCode() {
        // Folds name, hop index and ring id into the superclass hash with multiplier 31, counting
        // null as 0; superclass hash h, a null name, hop 3 and ring 1 give 31*(961h + 3) + 1 =
        // 29791h + 94.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (testName == null ? 0 : testName.hashCode());
        result = prime * result + (hopIndex == null ? 0 : hopIndex.hashCode());
        result = prime * result + (ringId == null ? 0 : ringId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Superclass equality is required before the exact class and the three key fields are
        // compared with Objects.equals, which treats two nulls as equal.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        RingTraceResultDetail other = (RingTraceResultDetail)obj;
        return Objects.equals(testName, other.testName) && Objects.equals(hopIndex, other.hopIndex)
            && Objects.equals(ringId, other.ringId);
    }

    public String getTestName() {
        return testName;
    }

    public Long getHopIndex() {
        return hopIndex;
    }

    public Long getRingId() {
        return ringId;
    }

    public String getDestIpAddr() {
        return destIpAddr;
    }

    public Integer getDstNodeId() {
        return dstNodeId;
    }

    public Integer getRspNodeId() {
        return rspNodeId;
    }

    public Long getRtt() {
        return rtt;
    }

    public Integer getType() {
        return type;
    }

    public Integer getTtl() {
        return ttl;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setHopIndex(Long hopIndex) {
        this.hopIndex = hopIndex;
    }

    public void setRingId(Long ringId) {
        this.ringId = ringId;
    }

    public void setDestIpAddr(String destIpAddr) {
        this.destIpAddr = destIpAddr;
    }

    public void setDstNodeId(Integer dstNodeId) {
        this.dstNodeId = dstNodeId;
    }

    public void setRspNodeId(Integer rspNodeId) {
        this.rspNodeId = rspNodeId;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    /**
     * No range check is made, so values outside the TYPE_ENUM codes are stored as given.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    /**
     * Hop type codes for getType() are 0 ingress, 1 transit and 2 egress. They are boxed Integers,
     * so compare them with equals.
     */
    public static final class TYPE_ENUM {
        /**
         * 序列化
         */
        private static final long serialVersionUID = 1L;

        public static final Integer INGRESS = 0;

        public static final Integer TRANSIT = 1;

        public static final Integer EGRESS = 2;
    }

}
