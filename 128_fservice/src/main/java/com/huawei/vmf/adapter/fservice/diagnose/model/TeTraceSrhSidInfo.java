/*
 * Holds one entry of a diagnostic trace result. The entry is keyed by test name, path index, hop
 * limit and SID index, and carries the SID itself as payload. It reports the DGNTL feature and
 * exposes its field names as string constants. Equality and hashing build on the inherited VmfMO
 * versions and add the four key fields, so the sid value never affects either.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TeTraceSrhSidInfo extends VmfMO {
    private static final long serialVersionUID = 1L;

    /**
     * Always DGNTL, the same feature that every model class in this package reports.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    /**
     * Each name constant equals the spelling of the matching field below.
     */
    public static final String TEST_NAME = "testName";

    public static final String PATH_INDEX = "pathIndex";

    public static final String HOP_LIMIT = "hopLimit";

    public static final String SID_INDEX = "sidIndex";

    public static final String SID = "sid";

    private String testName;

    private Long pathIndex;

    private Long hopLimit;

    private Integer sidIndex;

    /**
     * Left out of equals and hashCode, so two entries that differ only in sid compare equal.
     */
    private String sid;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent hash and folds in each key field as result = 31 * result +
        // fieldHash, with null counting as 0. For example, a parent hash h with all four fields
        // null gives 31^4 * h. Int overflow simply wraps.
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((pathIndex == null) ? 0 : pathIndex.hashCode());
        result = prime * result + ((hopLimit == null) ? 0 : hopLimit.hashCode());
        result = prime * result + ((sidIndex == null) ? 0 : sidIndex.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Parent equality is checked before the class test, so the parent must already agree on
        // whatever it compares.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals this one even when
        // its fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TeTraceSrhSidInfo other = (TeTraceSrhSidInfo) obj;
        return Objects.equals(testName, other.testName) && Objects.equals(pathIndex, other.pathIndex)
            && Objects.equals(hopLimit, other.hopLimit) && Objects.equals(sidIndex, other.sidIndex);
    }

    public String getTestName() {
        return testName;
    }

    public Long getPathIndex() {
        return pathIndex;
    }

    public Long getHopLimit() {
        return hopLimit;
    }

    public Integer getSidIndex() {
        return sidIndex;
    }

    public String getSid() {
        return sid;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setPathIndex(Long pathIndex) {
        this.pathIndex = pathIndex;
    }

    public void setHopLimit(Long hopLimit) {
        this.hopLimit = hopLimit;
    }

    public void setSidIndex(Integer sidIndex) {
        this.sidIndex = sidIndex;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
