/*
 * Model of how a PW protection group is bound in a VPLS instance, holding the APS ID, instance
 * name, group name, protect mode, LDP signal and bind type. equals and hashCode rest only on
 * instance name, signal, group name and APS ID, so protectMode and apsBindType can differ between
 * equal objects. Two nested holders give the Integer codes for protect mode and bind type.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * PW保护组的绑定信息.
 */
public class ApsBind extends VmfMO {

    private static final long serialVersionUID = 2650418510772161178L;

    /**
     * Each property-name constant is the same text as the field it names.
     */
    public static final String APS_ID = "apsId";

    public static final String INSTANCE_NAME = "instanceName";

    public static final String PROTECT_GROUP_NAME = "protectGroupName";

    public static final String PROTECT_MODE = "protectMode";

    public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";

    public static final String APS_BIND_TYPE = "apsBindType";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // field and NE create require
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * APS保护组的APS ID
     */
    private Integer apsId;

    /**
     * VPLS实例名称
     * 
     * <code>@Strongly{@link com.huawei.vmf.adapter.fservice.vpls.model.ApsBind#protectGroupName}</code>
     */
    private String instanceName;

    /**
     * APS保护组名称
     * {@link com.huawei.vmf.adapter.fservice.vpls.model.ApsProtectGroup#protectGroupName}
     */
    private String protectGroupName;

    /**
     * PW保护模式
     */
    private Integer protectMode;

    /**
     * VPLS PW信令
     * 
     * <code>@Strongly{@link com.huawei.vmf.adapter.fservice.vpls.model.ApsBind#protectGroupName}</code>
     */
    private Integer vplsPwLdpSignal;

    /**
     * 绑定该保护组的方式
     * 
     * <code>@Strongly{@link com.huawei.vmf.adapter.fservice.vpls.model.ApsBind#protectGroupName}</code>
     */
    private Integer apsBindType;

    /**
     * 设置APS ID, 为null时取-1.
     *
     * @param apsId apsId
     */
    public void setApsId(final Integer apsId) {
        // Null is stored as -1, so a bind given a null APS ID equals one given -1. Until this
        // setter runs, the field is still null, which hashCode counts as 0.
        if (null == apsId) {
            this.apsId = -1;
        } else {
            this.apsId = apsId;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The check needs an exact class match, so a subclass is never equal to an ApsBind.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ApsBind other = (ApsBind) obj;
        // protectMode and apsBindType are left out, so two binds that differ only in those compare
        // equal and hash alike.
        return Objects.equals(this.instanceName, other.instanceName)
                && Objects.equals(this.vplsPwLdpSignal, other.vplsPwLdpSignal)
                && Objects.equals(this.protectGroupName, other.protectGroupName)
                && Objects.equals(this.apsId, other.apsId);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == this.instanceName ? 0 : this.instanceName.hashCode());
        result = prime * result
                + (null == this.vplsPwLdpSignal ? 0 : this.vplsPwLdpSignal.hashCode());
        result = prime * result
                + (null == this.protectGroupName ? 0 : this.protectGroupName.hashCode());
        // Uses the same four fields in the same order as equals; with apsId -1, this last step
        // adds Integer.valueOf(-1).hashCode(), which is -1.
        result = prime * result + (null == this.apsId ? 0 : this.apsId.hashCode());
        return result;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // get and set
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public Integer getApsId() {
        return this.apsId;
    }

    public String getInstanceName() {
        return this.instanceName;
    }

    public String getProtectGroupName() {
        return this.protectGroupName;
    }

    public Integer getProtectMode() {
        return this.protectMode;
    }

    public Integer getVplsPwLdpSignal() {
        return this.vplsPwLdpSignal;
    }

    public Integer getApsBindType() {
        return this.apsBindType;
    }

    public void setInstanceName(final String instanceName) {
        this.instanceName = instanceName;
    }

    public void setProtectGroupName(final String protectGroupName) {
        this.protectGroupName = protectGroupName;
    }

    public void setProtectMode(final Integer protectMode) {
        this.protectMode = protectMode;
    }

    public void setVplsPwLdpSignal(final Integer vplsPwLdpSignal) {
        this.vplsPwLdpSignal = vplsPwLdpSignal;
    }

    public void setApsBindType(final Integer apsBindType) {
        this.apsBindType = apsBindType;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // inner class
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * PROTECT_MODE_ENUM.
     */
    public static final class PROTECT_MODE_ENUM {

        /**
         * PROTECT_MODE_ENUM holds the Integer codes 0 and 1 for protectMode. setProtectMode checks
         * nothing against them, and because both sides are Integer objects, compare them with
         * equals.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 管理上绑定
         */
        public static final Integer APS_ADMIN = 0;

        /**
         * 参考绑定
         */
        public static final Integer APS_REFERENCE = 1;
    }

    /**
     * APS_BIND_TYPE_ENUM.
     */
    public static final class APS_BIND_TYPE_ENUM {

        /**
         * APS_BIND_TYPE_ENUM holds the Integer codes 0 and 1 for apsBindType, the same values as
         * PROTECT_MODE_ENUM, and setApsBindType accepts any Integer, null included.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 管理上绑定
         */
        public static final Integer ADMIN = 0;

        /**
         * 参考绑定
         */
        public static final Integer REFERENCE = 1;
    }
}
