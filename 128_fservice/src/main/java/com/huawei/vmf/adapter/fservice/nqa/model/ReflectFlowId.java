/*
 * Links an NQA test, named by admin name and test name, to a flow id and a reflector id. String
 * constants hold the exact field names. Equality and hashing use the superclass VmfMO result plus
 * the two names and the flow id, so reflectorId is carried data that can change without changing
 * identity.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ReflectFlowId extends VmfMO {

    private static final long serialVersionUID = 8324821142803022619L;

    public static final String ADMIN_NAME      = "adminName";

    public static final String TEST_NAME       = "testName";
    
    public static final String REFLECTOR_ID    = "reflectorId";

    public static final String FLOW_ID         = "flowId";

    // 名称。
    private String             testName;

    private String             adminName;

    // 流ID。
    private Long               flowId;
    
    /**
     * Not part of equals or hashCode, so setting it on an object already held in a hash-based
     * collection does not move that object.
     */
    private Long               reflectorId;

    @Override
	public FeatureName getFeatureName() {
		return FeatureName.NQA;
	}
	/**
	 * Returns true for the same instance, then requires the superclass check and an exact class
	 * match before comparing testName, adminName and flowId with null-tolerant Objects.equals.
	 */
	@Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;
        if (getClass() != obj.getClass()) return false;
        ReflectFlowId other = (ReflectFlowId) obj;
        return Objects.equals(testName, other.testName) && Objects.equals(adminName, other.adminName)
                && Objects.equals(flowId, other.flowId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Folds adminName, testName and flowId into the superclass hash in that order, with nulls
        // as 0, matching the three fields equals compares.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((adminName == null) ? 0 : adminName.hashCode());
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((flowId == null) ? 0 : flowId.hashCode());
        return result;
    }

    public String getTestName() {
        return testName;
    }

    public String getAdminName() {
        return adminName;
    }

    public Long getFlowId() {
        return flowId;
    }

    public Long getReflectorId() {
        return reflectorId;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }
    
    public void setReflectorId(Long reflectorId) {
        this.reflectorId = reflectorId;
    }


}
