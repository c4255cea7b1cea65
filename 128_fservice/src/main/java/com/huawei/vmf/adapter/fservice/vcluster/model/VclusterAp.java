/*
 * Names one access point of a VCLUSTER together with its admin IP. Equality and hashing combine
 * the base class's identity with apName only. adminIp is excluded, so the same access point under
 * a new address still matches. toString prints the base devID and vrID next to both fields.
 */
package com.huawei.vmf.adapter.fservice.vcluster.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VclusterAp extends VmfMO {
    private static final long serialVersionUID = 7094803376853246619L;

    public static final String ADMIN_IP = "adminIp";
    public static final String AP_NAME = "apName";

    private String adminIp;
    private String apName;

    /**
     * This overrides Object.equals without the annotation. Objects.equals treats two null names as
     * equal.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        VclusterAp other = (VclusterAp) obj;

        return Objects.equals(apName, other.apName);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VCLUSTER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((apName == null) ? 0 : apName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The output includes adminIp even though adminIp is not part of identity.
        StringBuilder builder = new StringBuilder();
        builder.append("VclusterAp [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", apName=");
        builder.append(apName);
        builder.append(", adminIp=");
        builder.append(adminIp);
        builder.append("]");
        return builder.toString();
    }

    public String getAdminIp() {
        return adminIp;
    }

    public String getApName() {
        return apName;
    }

    public void setAdminIp(String adminIp) {
        this.adminIp = adminIp;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }
}
