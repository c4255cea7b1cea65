/*
 * Holds a device's VCLUSTER master settings: admin IP, role code and enable flag. The class does
 * not override equals or hashCode, so identity is whatever VmfMO defines. toString prints devID,
 * vrID, the IP and the role, but not the enable flag.
 */
package com.huawei.vmf.adapter.fservice.vcluster.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class VclusterMaster extends VmfMO {
    private static final long serialVersionUID = 8192860757916940419L;

    public static final String ADMIN_IP = "adminIp"; // String
    public static final String MASTER_ROLE = "masterRole"; // Integer
    public static final String VCLUSTER_ENABLE = "vclusterEnable"; // Boolean

    private String adminIp;
    /**
     * Holds a MASTER_ROLE_ENUM code (0 default, 1 AP or member, 2 master). The setter accepts any
     * Integer, null included.
     */
    private Integer masterRole;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean vclusterEnable;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VCLUSTER;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VclusterMaster [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", adminIp=");
        builder.append(adminIp);
        builder.append(", role=");
        builder.append(masterRole);
        builder.append("]");
        return builder.toString();
    }

    public String getAdminIp() {
        return adminIp;
    }

    public Integer getMasterRole() {
        return masterRole;
    }

    public Boolean getVclusterEnable() {
        return vclusterEnable;
    }

    public void setAdminIp(String adminIp) {
        this.adminIp = adminIp;
    }

    public void setMasterRole(Integer masterRole) {
        this.masterRole = masterRole;
    }

    public void setVclusterEnable(Boolean vclusterEnable) {
        this.vclusterEnable = vclusterEnable;
    }

    /**
     * The codes are boxed Integer constants, not a Java enum, so compare them to masterRole with
     * equals.
     */
    public static final class MASTER_ROLE_ENUM {

        /** ap or member device */
        public static final Integer AP = 1;

        /**
         * Neither an AP nor a master.
         */
        public static final Integer DEFAULT = 0;

        /** master device */
        public static final Integer MASTER = 2;
    }

}
