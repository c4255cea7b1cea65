/*
 * Carries a rollback request under the CFG feature and names its target by userLabel and commitId.
 * Equality and hashing rely on the superclass result plus commitId only.
 */
package com.huawei.vmf.adapter.fservice.checkpoint.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RollBackByUserLabel extends VmfMO {

    private static final long serialVersionUID = -565599631462190462L;

    /**
     * 预埋资源名常量给VMF使用
     */

    /**
    * 表项属性 userLabel 常量
    */
    public static final String USER_LABEL = "userLabel";

    /**
    * 表项属性 commitId 常量
    */
    public static final String COMMIT_ID = "commitId";

    private String userLabel;

    private String commitId;


    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CFG;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // userLabel is left out here to match equals, so requests that differ only in label hash
        // alike.
        result = prime * result + ((this.commitId == null) ? 0 : this.commitId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison runs before the class check, so its result gates every later
        // step.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        RollBackByUserLabel other = (RollBackByUserLabel)obj;
        // Two requests with the same commitId but different userLabel values are equal once the
        // superclass check passes.
        return Objects.equals(this.commitId, other.commitId);
    }

    public String getUserLabel() {
        return userLabel;
    }

    public String getCommitId() {
        return commitId;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public void setCommitId(String commitId) {
        this.commitId = commitId;
    }


}
