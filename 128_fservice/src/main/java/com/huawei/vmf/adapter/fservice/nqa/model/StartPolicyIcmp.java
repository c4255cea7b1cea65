/*
 * Holds the start type for an ICMP NQA test named by admin name and test name, with string
 * constants that hold the exact field names and nested constants for the start codes. Equality and
 * hashing use only the superclass VmfMO result and startType, so the names do not affect identity.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartPolicyIcmp extends VmfMO {

    private static final long serialVersionUID = -7094443467029231784L;

    public static final String ADMIN_NAME      = "adminName";

    public static final String TEST_NAME       = "testName";

    public static final String START_TYPE      = "startType";

    // 名称。
    private String             testName;

    private String             adminName;

    // 起始类型。
    private Integer            startType;

    @Override
	public FeatureName getFeatureName() {
		return FeatureName.NQA;
	}

	/**
	 * After the same-instance, superclass and exact-class checks, only startType is compared, so
	 * two objects that differ only in test or admin name are equal when the superclass agrees.
	 */
	@Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;
        if (getClass() != obj.getClass()) return false;
        StartPolicyIcmp other = (StartPolicyIcmp) obj;
        return Objects.equals(startType, other.startType);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Mixes only startType into the superclass hash, with null adding 0, matching the one
        // field compared by equals.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((startType == null) ? 0 : startType.hashCode());
        return result;
    }

    public String getTestName() {
        return testName;
    }

    public String getAdminName() {
        return adminName;
    }

    public Integer getStartType() {
        return startType;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setStartType(Integer startType) {
        this.startType = startType;
    }

    /**
     * Codes for startType: 0 stops the test and 1 starts it immediately.
     */
    public static final class START_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        // 停止。
        public static final Integer STOP = 0;

        // 立即起始。
        public static final Integer NOW = 1;

    }

}
