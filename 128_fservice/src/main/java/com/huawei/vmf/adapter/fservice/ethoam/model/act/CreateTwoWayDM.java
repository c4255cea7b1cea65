/*
 * Request bean for a Y1731 test holding mdName, maName, local and remote MEP ids, remote MAC,
 * priority, a packet size and a timeout. Fields are boxed and never checked, so an unset value
 * reads as null. Equality and hashing extend the VmfMO versions with testName only.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CreateTwoWayDM extends VmfMO {
    private static final long serialVersionUID = 8301340573030100600L;

    private String testName;

    private String mdName;

    private String maName;

    private Integer mepId;

    private Integer rmepId;

    private String rmepMAC;

    private Integer priority;

    private Integer pktSize;

    private Long timeout;

    public CreateTwoWayDM() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /**
     * 31 times the inherited hash plus testName's hash, with null counted as 0. pktSize and the
     * other fields are left out so the hash stays consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * True when inherited equality holds, the classes are identical and testName matches via
     * Objects.equals. For example, two requests named "t1" with pktSize 64 and 128 are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        CreateTwoWayDM other = (CreateTwoWayDM) obj;
        return Objects.equals(testName, other.testName);
    }

    public static final String TEST_NAME = "testName";

    public static final String MD_NAME = "mdName";

    public static final String MA_NAME = "maName";

    public static final String MEP_ID = "mepId";

    public static final String RMEP_ID = "rmepId";

    public static final String RMEP_MAC = "rmepMAC";

    public static final String PRIORITY = "priority";

    /**
     * The constant is named PACKET_SIZE, but its value is "pktSize". This matches this class's
     * field, not the "packetSize" key used by CreateLBTest and EfmTestPacket.
     */
    public static final String PACKET_SIZE = "pktSize";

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

    /**
     * Returns an Integer, whereas CreateLBTest stores its packet size as a Long.
     */
    public Integer getPktSize() {
        return pktSize;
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

    public void setPktSize(Integer pktSize) {
        this.pktSize = pktSize;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }
}
