/*
 * Holds two counters for a device under the RM feature: the total VPN route count and the direct
 * VPN route count. Equality and hashing ignore both counters. equals needs the superclass to agree
 * and the device IDs to match. hashCode is the superclass hash times 31, so objects that differ
 * only in their counts compare equal and share a hash.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RmStatistics extends VmfMO {
    private static final long   serialVersionUID = 4481215092152179336L;

    public static final String  ACT_VPN_ROUTE_TOTALNUM   = "actVpnRouteTotalNum";

    
    public static final String  ACT_VPN_ROUTE_DIRECTNUM   = "actVpnRouteDirectNum";

    
    private Long             actVpnRouteTotalNum;

    
    private Long             actVpnRouteDirectNum;

    public RmStatistics() {
        super();
    }

    
    public FeatureName getFeatureName() {
        return FeatureName.RM;
    }

    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: a superclass hash of 7 gives 217; no field declared in this class feeds the
        // value.
        result = prime * result;
        return result;
    }

    
    @Override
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
        RmStatistics other = (RmStatistics) obj;
        
        // Compares the device IDs from getDevID with null-safe Objects.equals, after super.equals
        // has already passed.
        return Objects.equals(this.getDevID(), other.getDevID());
    }

    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        // Unlike the other route models, this output has a space between the class name and the
        // bracket.
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", actVpnRouteTotalNum=");
        builder.append(this.actVpnRouteTotalNum);
        builder.append(", actVpnRouteDirectNum=");
        builder.append(this.actVpnRouteDirectNum);
        builder.append("]");
        return builder.toString();
    }


    public Long getActVpnRouteTotalNum() {
        return actVpnRouteTotalNum;
    }


    public Long getActVpnRouteDirectNum() {
        return actVpnRouteDirectNum;
    }


    public void setActVpnRouteTotalNum(Long actVpnRouteTotalNum) {
        this.actVpnRouteTotalNum = actVpnRouteTotalNum;
    }


    public void setActVpnRouteDirectNum(Long actVpnRouteDirectNum) {
        this.actVpnRouteDirectNum = actVpnRouteDirectNum;
    }

}
