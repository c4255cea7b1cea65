/*
 * Carries the read-only total PW count for a device as a VmfMO of the L2VPN feature. Equality
 * rests on the superclass and devID alone; totalL2vpnPwNum and vrID take no part in it here,
 * although toString prints all three.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 静态信息名字空间
 *
 */
@SuppressWarnings("rawtypes")
public class L2vpnServiceStaticInfo extends VmfMO {

    private static final long serialVersionUID = 5696372909569320076L;

    /**
     * XML 静态信息 PW总规格
     */
    public static final String TOTAL_L2VPN_PW_NUM = "totalL2vpnPwNum";

    /**
     * 静态信息 PW总规格
     */
    /**
     * 只读
     */
    private Long totalL2vpnPwNum;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Adds no field of its own and only scales the superclass hash by 31: a super hash of 5
        // gives 155, and int overflow wraps silently.
        result = prime * result;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        L2vpnServiceStaticInfo other = (L2vpnServiceStaticInfo) obj;
        // Only devID is compared at this level, null-safely, so objects that differ only in vrID
        // or PW count are equal whenever the superclass agrees.
        if (Objects.equals(this.getDevID(), other.getDevID())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Uses the runtime simple class name, so a subclass prints its own name rather than
        // L2vpnServiceStaticInfo.
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", totalL2vpnPwNum=");
        builder.append(this.totalL2vpnPwNum);
        builder.append("]");
        return builder.toString();
    }

    /**
     * 功能：获取PW实例总规格
     *
     * @return Long 实例总规格
     */
    public Long getTotalL2vpnPwNum() {
        return totalL2vpnPwNum;
    }

    /**
     * 功能：设置PW实例的总规格
     *
     * @param totalL2vpnPwNum PW实例的总规格
     */
    public void setTotalL2vpnPwNum(Long totalL2vpnPwNum) {
        this.totalL2vpnPwNum = totalL2vpnPwNum;
    }

}
