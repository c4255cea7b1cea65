/*
 * Links a groupName to an upId, with upId held as a String, as a VmfMO under the BRASCUCONTROLLER
 * feature. Both fields, together with the superclass identity, decide equals and hashCode, so a
 * reference is keyed by the pair.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class UpGroupReference extends VmfMO {

    public static final String GROUP_NAME = "groupName";

    public static final String UP_ID = "upId";

    private static final long serialVersionUID = 7005532924204569483L;

    private String groupName;

    private String upId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        // A null argument or a different runtime class returns false before super.equals runs.
        if (o == null || getClass() != o.getClass()) {return false;}
        if (!super.equals(o)) {return false;}
        UpGroupReference that = (UpGroupReference) o;
        return Objects.equals(upId, that.upId) &&
                Objects.equals(groupName, that.groupName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Order matters to the value: upId is folded in before groupName, with each null counting
        // as 0.
        result = prime * result + ((upId == null) ? 0 : upId.hashCode());
        result = prime * result + ((groupName == null) ? 0 : groupName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "UpGroupReference{" +
                "devID='" + getDevID() + '\'' +
                "upId='" + upId + '\'' +
                "groupName='" + groupName + '\'' +
                '}';
    }

    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUpId() {
        return upId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setUpId(String upId) {
        this.upId = upId;
    }
}
