/*
 * Represents one VPN route target of a VPLS instance as a VmfMO under the L2VPN feature. Every
 * field it declares takes part in equals and hashCode: instance name, signal value, target type
 * and target value. As a result, the same target value held once with the import code and once
 * with the export code gives two distinct records.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VpnTarget extends VmfMO {

    private static final long serialVersionUID = 8071945342499309810L;
    
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String VPLS_PW_BGP_AD_SIGNAL = "vplsPwBgpAdSignal";
    
    public static final String VPN_RTTYPE = "vpnRTType";
    
    public static final String VPN_RTVALUE = "vpnRTValue";
    
    private String instanceName;
    
    private Integer vplsPwBgpAdSignal;
    
    private Integer vpnRTType;
    
    private String vpnRTValue;

    /**
     * After the parent and exact-class checks, all four fields must match, and null matches only
     * null.
     */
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
        VpnTarget other = (VpnTarget)obj;
        return Objects.equals(instanceName, other.instanceName)
            && Objects.equals(vplsPwBgpAdSignal, other.vplsPwBgpAdSignal) && Objects.equals(vpnRTValue, other.vpnRTValue)
            && Objects.equals(vpnRTType, other.vpnRTType);
    }

    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, multiplying by 31 at each step over the
        // parent hash, with null adding 0; their order here differs from the declaration order.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((vplsPwBgpAdSignal == null) ? 0 : vplsPwBgpAdSignal.hashCode());
        result = prime * result + ((vpnRTValue == null) ? 0 : vpnRTValue.hashCode());
        result = prime * result + ((vpnRTType == null) ? 0 : vpnRTType.hashCode());
        return result;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Integer getVplsPwBgpAdSignal() {
        return vplsPwBgpAdSignal;
    }

    public Integer getVpnRTType() {
        return vpnRTType;
    }

    public String getVpnRTValue() {
        return vpnRTValue;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setVplsPwBgpAdSignal(Integer vplsPwBgpAdSignal) {
        this.vplsPwBgpAdSignal = vplsPwBgpAdSignal;
    }

    public void setVpnRTType(Integer vpnRTType) {
        this.vpnRTType = vpnRTType;
    }

    public void setVpnRTValue(String vpnRTValue) {
        this.vpnRTValue = vpnRTValue;
    }

    /**
     * Boxed Integer codes for vpnRTType; because vpnRTType is part of equality, a record holding
     * one code never equals one holding the other.
     */
    public static final class VPN_RTTYPE_ENUM {
        
        public static final Integer IMPORT_EXTCOMMUNITY = 1;
        
        public static final Integer EXPORT_EXTCOMMUNITY = 2;
    }
}
