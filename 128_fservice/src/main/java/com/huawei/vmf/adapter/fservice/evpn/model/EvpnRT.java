/*
 * Represents one route target of an EVPN instance as a VmfMO record for the EVPN feature. It is
 * identified by the inherited VmfMO part plus the instance name, the RT value and the RT type.
 * vrfRTType holds a VRF_RTTYPE_ENUM code, 0 for export and 1 for import.
 */
package com.huawei.vmf.adapter.fservice.evpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EvpnRT extends VmfMO {

    public static final String EVPN_NAME = "evpnName";
    public static final String VRF_RTTYPE = "vrfRTType";
    public static final String VRF_RTVALUE = "vrfRTValue";
    private static final long serialVersionUID = 4305097919064167521L;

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
        // All three fields must match, with null equal to null. The same RT value used for import
        // and for export therefore gives two unequal objects.
        EvpnRT other = (EvpnRT) obj;
        return Objects.equals(evpnName, other.evpnName) && Objects.equals(vrfRTValue, other.vrfRTValue)
                && Objects.equals(vrfRTType, other.vrfRTType);
    }

    public FeatureName getFeatureName() {
        return FeatureName.EVPN;
    }

    /**
     * Leaves evpnName out, yet stays consistent with equals, since equal objects still share value
     * and type. For example, with super.hashCode() = h, value null and type 1, it gives 31 * (31 *
     * h + 0) + 1 = 961h + 1.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfRTValue == null) ? 0 : vrfRTValue.hashCode());
        result = prime * result + ((vrfRTType == null) ? 0 : vrfRTType.hashCode());
        return result;
    }

    /**
     * Shows the RT value and type but not evpnName, so RTs of different instances with the same
     * value and type print alike apart from the VmfMO IDs.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", vrfRTValue=");
        builder.append(this.vrfRTValue);
        builder.append(", vrfRTType=");
        builder.append(this.vrfRTType);
        builder.append("]");
        return builder.toString();
    }

    public static final class VRF_RTTYPE_ENUM {
        public static final Integer EXPORT_EXTCOMMUNITY = 0;
        public static final Integer IMPORT_EXTCOMMUNITY = 1;
    }

    /**
     * EVPN名称： 配置EVPN实例的名称。
     */
    private String evpnName;

    /**
     * VPN的RT类型： 扩展团体属性类型（导入或者导出）
     */
    private Integer vrfRTType;

    /**
     * VPN的RT取值： 扩展团体属性
     */
    private String vrfRTValue;

    public String getEvpnName() {
        return evpnName;
    }

    public Integer getVrfRTType() {
        return vrfRTType;
    }

    public String getVrfRTValue() {
        return vrfRTValue;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }

    public void setVrfRTType(Integer vrfRTType) {
        this.vrfRTType = vrfRTType;
    }

    public void setVrfRTValue(String vrfRTValue) {
        this.vrfRTValue = vrfRTValue;
    }

}
