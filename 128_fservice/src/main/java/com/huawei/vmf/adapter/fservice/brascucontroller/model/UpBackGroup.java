/*
 * Models a named group that holds UpGroupReference entries, as a VmfMO under the BRASCUCONTROLLER
 * feature. Equality and hashing add only groupName to the superclass identity, so two groups with
 * the same name but different references compare equal. References are appended through
 * addUpGroupReferences, which creates the list lazily, or replaced wholesale through the setter.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class UpBackGroup extends VmfMO {

    private static final long serialVersionUID = -2126659703210191336L;

    public static final String GROUP_NAME = "groupName";

    public static final String UP_GROUP_REFERENCES = "upGroupReferences";

    private String groupName;
    private Collection<UpGroupReference> upGroupReferences;

    /**
     * Ignores null or empty input, so the field stays null until something real is added.
     * Duplicates are kept because the list it creates is an ArrayList.
     */
    public void addUpGroupReferences(Collection<UpGroupReference> upGroupReferences) {
        if (CollectionUtils.isEmpty(upGroupReferences)) {
            return;
        }
        if (null == this.upGroupReferences) {
            this.upGroupReferences = new ArrayList<>();
        }
        this.upGroupReferences.addAll(upGroupReferences);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and class checks come before super.equals here, so a null argument returns false
        // without reaching the superclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UpBackGroup that = (UpBackGroup) o;
        return Objects.equals(groupName, that.groupName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((groupName == null) ? 0 : groupName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The devID comes from the superclass getter. For the ArrayList built by the add method,
        // each reference prints through UpGroupReference.toString.
        return "UpBackGroup{" +
                "devID='" + getDevID() + '\'' +
                "groupName='" + groupName + '\'' +
                ", upGroupReferences=" + upGroupReferences +
                '}';
    }

    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    public String getGroupName() {
        return groupName;
    }

    public Collection<UpGroupReference> getUpGroupReferences() {
        return upGroupReferences;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setUpGroupReferences(Collection<UpGroupReference> upGroupReferences) {
        this.upGroupReferences = upGroupReferences;
    }
}
