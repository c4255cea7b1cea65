/*
 * Describes a class of device entity by its class name and the product name and version it belongs
 * to, plus flags saying whether such entities can be reset or switched over. Those three strings
 * alone define equality and the hash. Unlike the sibling models, neither method consults the base
 * object, so two instances with different base data match when the three strings do. The flags
 * appear only in toString.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.ObjectUtils;

public class EntityClass extends VmfMO {
    private static final long serialVersionUID = -7263490581332869287L;

    public static final String DEV_PRODUCT_NAME = "devProductName";

    public static final String DEV_PRODUCT_VERSION = "devProductVersion";

    private String className;

    private String devProductName;

    private String devProductVersion;


    /**
     * Boolean rather than boolean, so null means not set; neither flag is part of equals or
     * hashCode.
     */
    private Boolean resetable;

    private Boolean switchoverable;

    /**
     * Sets product name and version; className stays null until setClassName is called.
     */
    public EntityClass(String devProductName, String devProductVersion) {
        super();
        this.devProductName = devProductName;
        this.devProductVersion = devProductVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EntityClass other = (EntityClass) obj;
        // nullSafeEquals treats two nulls as equal, so two objects built with the no-argument
        // constructor compare equal.
        return ObjectUtils.nullSafeEquals(className, other.className)
                && ObjectUtils.nullSafeEquals(devProductName, other.devProductName)
                && ObjectUtils.nullSafeEquals(devProductVersion, other.devProductVersion);
    }

    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeds with 1 instead of super.hashCode, matching equals, which ignores base fields. With
        // all three strings null the result is 31*(31*(31*1+0)+0)+0 = 29791.
        int result = 1;
        result = prime * result + ((className == null) ? 0 : className.hashCode());
        result = prime * result + ((devProductName == null) ? 0 : devProductName.hashCode());
        result = prime * result + ((devProductVersion == null) ? 0 : devProductVersion.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("EntityClass [className=");
        builder.append(className);
        builder.append(", devProductName=");
        builder.append(devProductName);
        builder.append(", devProductVersion=");
        builder.append(devProductVersion);
        // The labels read isResetable and isSwitchoverable, while the fields are named resetable
        // and switchoverable.
        builder.append(", isResetable=");
        builder.append(resetable);
        builder.append(", isSwitchoverable=");
        builder.append(switchoverable);
        builder.append("]");
        return builder.toString();
    }

    public EntityClass() {
        super();
    }

    public String getClassName() {
        return className;
    }

    public String getDevProductName() {
        return devProductName;
    }

    public String getDevProductVersion() {
        return devProductVersion;
    }

    public Boolean getResetable() {
        return resetable;
    }

    public Boolean getSwitchoverable() {
        return switchoverable;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDevProductName(String devProductName) {
        this.devProductName = devProductName;
    }

    public void setDevProductVersion(String devProductVersion) {
        this.devProductVersion = devProductVersion;
    }

    public void setResetable(Boolean resetable) {
        this.resetable = resetable;
    }

    public void setSwitchoverable(Boolean switchoverable) {
        this.switchoverable = switchoverable;
    }


}
