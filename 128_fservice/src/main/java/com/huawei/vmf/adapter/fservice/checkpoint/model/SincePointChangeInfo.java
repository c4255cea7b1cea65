/*
 * Holds one change entry of a checkpoint's since-point list under the CFG feature. It has the same
 * three fields and the same identity rules as the current-point entry: the superclass equality
 * plus commitId and index. configChange is carried as data only and is left out of equals and
 * hashCode.
 */
package com.huawei.vmf.adapter.fservice.checkpoint.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SincePointChangeInfo extends VmfMO {

    private static final long serialVersionUID = -9180788404483226955L;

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
        // The index term is added in the last step; for superclass hash h and a null commitId,
        // index 5 yields 961 * h + 5.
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
        SincePointChangeInfo other = (SincePointChangeInfo)obj;
        // Objects.equals treats two null keys as equal, so entries with neither commitId nor index
        // set match once the superclass check also passes.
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
