/*
 * Name/value attribute of a subrack MO, identified by the parent's equality plus chassisID and
 * name; value is ignored for identity.
 */
package com.huawei.trans.basemoadapter.fservice.model;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 子框动态属性(子框MO的name/value扩展属性, 按devID、chassisID和name区分).
 */
public class TESubrackAttr extends VmfMO implements DynamicMOIF {

    // 序列化版本号
    private static final long serialVersionUID = -4106213573326578902L;

    /**
     * name.
     */
    private String name;

    /**
     * value.
     */
    private String value;

    /**
     * chassisID.
     */
    private Integer chassisID;

    /**
     * Parent hash (devID), chassisID and name; value is left out, as in equals.
     */
    @Override
    public int hashCode() {
        // For example, with chassisID 1 and a null name, the result is 31*(31*h+1)+0, where h is
        // the parent's hash.
        return 31 * (31 * super.hashCode() + Objects.hashCode(this.chassisID)) + Objects.hashCode(this.name);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj) || this.getClass() != obj.getClass()) {
            // Once the parent reports equality, the class must still match exactly.
            return false;
        }
        TESubrackAttr other = (TESubrackAttr) obj;
        // chassisID is compared before name, and either one may be null.
        return Objects.equals(this.chassisID, other.chassisID) && Objects.equals(this.name, other.name);
    }

    public FeatureName getFeatureName() {
        return FeatureName.SYSTEM;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    /**
     * chassisID has a setter but no getter; setting it or the name while the object is in a hash
     * set breaks lookups, but setting value does not.
     */
    public void setChassisID(final Integer chassisID) {
        this.chassisID = chassisID;
    }
}
