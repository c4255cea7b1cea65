/*
 * Carries the parameters of one test request under FeatureName.Y1731 as a mutable bean on VmfMO:
 * mdName and maName, local and remote MEP ids, the remote MAC text, priority, interface, and
 * packet size, count and timeout. Identity is testName together with whatever VmfMO.equals and
 * hashCode compare, so the other parameters never affect equality. Setters store values without
 * checks. The string constants name each property by its field name.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CreateLBTest extends VmfMO {
    private static final long serialVersionUID = -4384400425688997891L;

    private String testName;

    private String mdName;

    private String maName;

    private Integer mepId;

    private Integer rmepId;

    private String rmepMAC;

    private Integer priority;

    private String ifName;

    private Long packetSize;

    private Long packetCount;

    private Long timeout;

    public CreateLBTest() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /**
     * Mixes testName into the inherited hash: result = 31 * super.hashCode() + testName's hash,
     * with null counting as 0. For example, if super.hashCode() were 1 and testName were "a" (hash
     * 97), the result is 31 + 97 = 128. Only testName is added, which keeps the hash consistent
     * with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * Equal only when VmfMO.equals agrees, the runtime classes match exactly, and the testNames
     * match, where two nulls count as equal. Two requests that differ only in mepId or timeout
     * therefore compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // The exact class comparison rejects subclasses and guarantees that the cast below cannot
        // throw ClassCastException.
        if (getClass() != obj.getClass())
            return false;
        CreateLBTest other = (CreateLBTest) obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * Keys spelled exactly like the field names they stand for. RMEP_MAC keeps the capital MAC of
     * rmepMAC.
     */
    public static final String TEST_NAME = "testName";

    public static final String MD_NAME = "mdName";

    public static final String MA_NAME = "maName";

    public static final String MEP_ID = "mepId";

    public static final String RMEP_ID = "rmepId";

    public static final String RMEP_MAC = "rmepMAC";

    public static final String PRIORITY = "priority";

    public static final String IF_NAME = "ifName";

    public static final String PACKET_SIZE = "packetSize";

    public static final String PACKET_COUNT = "packetCount";

    public static final String TIMEOUT = "timeout";

    public String getTestName() {
        return testName;
    }

    public String getMdName() {
        return mdName;
    }

    public String getMaName() {
        return maName;
    }

    public Integer getMepId() {
        return mepId;
    }

    public Integer getRmepId() {
        return rmepId;
    }

    public String getRmepMAC() {
        return rmepMAC;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getIfName() {
        return ifName;
    }

    public Long getPacketSize() {
        return packetSize;
    }

    public Long getPacketCount() {
        return packetCount;
    }

    public Long getTimeout() {
        return timeout;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setMdName(String mdName) {
        this.mdName = mdName;
    }

    public void setMaName(String maName) {
        this.maName = maName;
    }

    public void setMepId(Integer mepId) {
        this.mepId = mepId;
    }

    public void setRmepId(Integer rmepId) {
        this.rmepId = rmepId;
    }

    public void setRmepMAC(String rmepMAC) {
        this.rmepMAC = rmepMAC;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setPacketCount(Long packetCount) {
        this.packetCount = packetCount;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }
}
