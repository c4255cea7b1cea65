/*
 * Holds the parameters of a Y1731 test request as a mutable VmfMO bean: mdName, maName, local and
 * remote MEP ids, remote MAC, a ttl and a timeout. Two instances compare and hash by testName on
 * top of the inherited VmfMO comparison, so the other fields play no part in equality. Values are
 * stored without checks and read back as null until they are set.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CreateLTTest extends VmfMO {
    private static final long serialVersionUID = -9184585866675422647L;

    private String testName;

    private String mdName;

    private String maName;

    private Integer mepId;

    private Integer rmepId;

    private String rmepMAC;

    private Integer ttl;

    private Long timeout;

    public CreateLTTest() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /**
     * 31 times the inherited hash plus testName's hash, with 0 used when testName is null. For
     * example, a null testName over an inherited hash of 2 gives 62.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * Requires inherited equality, then an identical runtime class, then equal testNames via
     * Objects.equals, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        CreateLTTest other = (CreateLTTest) obj;
        return Objects.equals(testName, other.testName);
    }

    public static final String TEST_NAME = "testName";

    public static final String MD_NAME = "mdName";

    public static final String MA_NAME = "maName";

    public static final String MEP_ID = "mepId";

    public static final String RMEP_ID = "rmepId";

    public static final String RMEP_MAC = "rmepMAC";

    /**
     * Key for ttl. Like the other keys, it matches the field name exactly.
     */
    public static final String TTL = "ttl";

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

    public Integer getTtl() {
        return ttl;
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

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }
}
