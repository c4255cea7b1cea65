/*
 * Holds the settings of one test instance as a VmfMO subtype tagged with FeatureName.Y1731,
 * pairing a string key constant with a private field and a plain getter and setter for each
 * attribute. No setter validates its input, and every field starts as null. Identity adds only
 * testName on top of the VmfMO comparison. Two objects that pass super.equals and share a testName
 * are therefore equal even when their mepId, rmepMAC or flag fields differ.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TestInstanceForPTN extends VmfMO
{
    private static final long serialVersionUID = 7431956319531558294L;
    
    /**
     * Each key's value is the exact name of the field it labels, including case and the lower-case
     * "is" prefixes (ISTWOWAYDM is "istwoWayDm"), so renaming a field without its key breaks that
     * match.
     */
    public static final String TEST_NAME = "testName";
    
    public static final String DESCRIPTION = "description";
    
    public static final String MD_NAME = "mdName";
    
    public static final String MA_NAME = "maName";
    
    public static final String MEP_ID = "mepId";
    
    public static final String RMEP_ID = "rmepId";
    
    public static final String RMEP_MAC = "rmepMAC";
    
    public static final String ISTWOWAYDM = "istwoWayDm";
    
    public static final String ISSINGLELM = "issingleLm";
    
    private String testName;
    
    private String description;
    
    private String mdName;
    
    private String maName;
    
    private Integer mepId;
    
    private Integer rmepId;
    
    private String rmepMAC;
    
    /**
     * These two flags are Integer rather than Boolean, so null, 0 or any other number can be
     * stored, and nothing in this class interprets the value.
     */
    private Integer istwoWayDm;
    
    private Integer issingleLm;

    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /**
     * Starts from super.hashCode() and folds in testName as 31 * result + hash, with a null name
     * adding 0. Only testName is used, matching what equals compares beyond the superclass.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((null == testName) ? 0 : testName.hashCode());
        return result;
    }
    
    /**
     * super.equals decides first, then an exact getClass() match is required, so a subclass
     * instance never equals this type. Objects.equals treats two null names as equal.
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
        TestInstanceForPTN other = (TestInstanceForPTN) obj;
        return Objects.equals(testName, other.testName);
    }

    public String getTestName() {
        return testName;
    }

    public String getDescription() {
        return description;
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

    public Integer getIstwoWayDm() {
        return istwoWayDm;
    }

    public Integer getIssingleLm() {
        return issingleLm;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setIstwoWayDm(Integer istwoWayDm) {
        this.istwoWayDm = istwoWayDm;
    }

    public void setIssingleLm(Integer issingleLm) {
        this.issingleLm = issingleLm;
    }
}
