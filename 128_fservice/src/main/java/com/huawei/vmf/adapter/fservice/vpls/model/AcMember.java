/*
 * Model of an attachment-circuit member in a VPLS instance, identified by its AC interface,
 * instance name and split-horizon group name. equals and hashCode both combine the parent's result
 * with those three fields, which keeps the two consistent.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * AC成员.
 */
public class AcMember extends VmfMO {

    private static final long serialVersionUID = 5599151583987010227L;

    /**
     * Each property-name constant is the same text as the field it names.
     */
    public static final String AC_INTERFACE = "acInterface";

    public static final String INSTANCE_NAME = "instanceName";

    public static final String SPLIT_HORIZON_GROUP_NAME = "splitHorizonGroupName";

    /**
     * AC接口
     */
    private String acInterface;

    /**
     * VPLS实例名称{@link com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance#instanceName}
     */
    private String instanceName;

    /**
     * 水平分割组名称
     */
    private String splitHorizonGroupName;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The check needs an exact class match, so a subclass instance never equals an AcMember,
        // even with the same fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AcMember other = (AcMember) obj;
        return Objects.equals(this.instanceName, other.instanceName) 
                && Objects.equals(this.splitHorizonGroupName, other.splitHorizonGroupName)
                && Objects.equals(this.acInterface, other.acInterface);
    }


    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /**
     * Hashes the same three fields as equals, with null counting as 0; with all three null, the
     * result is 31*31*31 = 29791 times the parent's hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == this.instanceName ? 0 : this.instanceName.hashCode());
        result = prime * result
                + (null == this.splitHorizonGroupName ? 0 : this.splitHorizonGroupName.hashCode());
        result = prime * result + (null == this.acInterface ? 0 : this.acInterface.hashCode());
        return result;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // get and set
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public String getAcInterface() {
        return this.acInterface;
    }

    public String getInstanceName() {
        return this.instanceName;
    }

    public String getSplitHorizonGroupName() {
        return this.splitHorizonGroupName;
    }

    public void setAcInterface(final String acInterface) {
        this.acInterface = acInterface;
    }

    public void setInstanceName(final String instanceName) {
        this.instanceName = instanceName;
    }

    public void setSplitHorizonGroupName(final String splitHorizonGroupName) {
        this.splitHorizonGroupName = splitHorizonGroupName;
    }
}
