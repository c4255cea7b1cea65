/*
 * Holds one change entry of a checkpoint's current-point list under the CFG feature: the owning
 * commitId, an index and the configChange text. Equality and hashing use the superclass result
 * plus the pair commitId and index, so configChange never affects either.
 */
package com.huawei.vmf.adapter.fservice.checkpoint.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CurrentPointChangeInfo extends VmfMO {

    private static final long serialVersionUID = 8556433714098449914L;

    /**
     * 预埋资源名常量给VMF使用
     */

    /**
    * 表项属性 commitId 常量
    */
    public static final String COMMIT_ID = "commitId";

    /**
    * 表项属性 index 常量
    */
    public static final String INDEX = "index";

    /**
    * 表项属性 configChange 常量
    */
    public static final String CONFIG_CHANGE = "configChange";

    private String commitId;

    private Integer index;

    private String configChange;


    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CFG;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.commitId == null) ? 0 : this.commitId.hashCode());
        // Each key folds in with factor 31, and a null key counts as 0; for superclass hash h, a
        // null commitId and index 3, the result is 31 * (31 * h) + 3.
        result = prime * result + ((this.index == null) ? 0 : this.index.hashCode());
        return result;
    }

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
        CurrentPointChangeInfo other = (CurrentPointChangeInfo)obj;
        // Both keys must match, so two entries of the same commit with different index values stay
        // distinct in a set.
        return Objects.equals(this.commitId, other.commitId) && Objects.equals(this.index, other.index);
    }

    public String getCommitId() {
        return commitId;
    }

    public Integer getIndex() {
        return index;
    }

    public String getConfigChange() {
        return configChange;
    }

    public void setCommitId(String commitId) {
        this.commitId = commitId;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setConfigChange(String configChange) {
        this.configChange = configChange;
    }
}
