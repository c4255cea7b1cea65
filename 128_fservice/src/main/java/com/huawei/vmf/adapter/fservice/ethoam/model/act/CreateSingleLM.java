/*
 * Request bean for a Y1731 test holding mdName, maName, local and remote MEP ids, remote MAC,
 * priority and timeout, all stored as given through plain setters. Equality and hashing add
 * testName to whatever VmfMO compares. Two requests with the same name but a different MEP or
 * priority therefore count as the same object in hash-based collections.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CreateSingleLM extends VmfMO {
    private static final long serialVersionUID = -2786954562266283592L;

    private String testName;

    private String mdName;

    private String maName;

    private Integer mepId;

    private Integer rmepId;

    private String rmepMAC;

    private Integer priority;

    private Long timeout;

    public CreateSingleLM() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /**
     * The inherited hash times 31 plus testName's hash, with 0 for null. With an inherited hash of
     * 1 and testName "a", this gives 128.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /**
     * The identity check returns early. After that, the inherited comparison must pass before the
     * class and testName checks run.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // CreateSingleLM.
        if (getClass() != obj.getClass())
            return false;
        CreateSingleLM other = (CreateSingleLM) obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * Property keys, each spelled exactly like its field.
     */
    public static final String TEST_NAME = "testName";

    public static final String MD_NAME = "mdName";

    public static final String MA_NAME = "maName";

    public static final String MEP_ID = "mepId";

    public static final String RMEP_ID = "rmepId";

    public static final String RMEP_MAC = "rmepMAC";

    public static final String PRIORITY = "priority";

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

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }
}
