/*
 * Name/value attribute of an NE MO whose identity is the parent's equality plus the name, so two
 * entries that differ only in value are equal and collapse into one in a hash set.
 */
package com.huawei.trans.basemoadapter.fservice.model;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 网元动态属性(网元MO的name/value扩展属性, 按devID和name区分).
 */
public class NEBaseAttr extends VmfMO implements DynamicMOIF {

    // 序列化版本号
    private static final long serialVersionUID = 2815230370931642745L;

    /**
     * name.
     */
    private String name;

    /**
     * value.
     */
    private String value;

    /**
     * Parent hash (devID) and name; value is left out, as in equals.
     */
    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(this.name);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // After the parent check, the class must match exactly, so a subclass instance never
        // equals an NEBaseAttr.
        if (!super.equals(obj) || this.getClass() != obj.getClass()) {
            return false;
        }
        // Two null names compare as equal.
        return Objects.equals(this.name, ((NEBaseAttr) obj).name);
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

    /**
     * Value plays no part in equals or hashCode, so it can change while the object sits in a hash
     * set; changing the name there would make it unfindable.
     */
    public void setValue(final String value) {
        this.value = value;
    }
}
