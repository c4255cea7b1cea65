/*
 * Holds one OSPF TE setting for a device (area, enable flag and process ID) and reports it under
 * the MPLS feature. equals and hashCode build on the superclass identity and add processID and
 * area. toString adds the device and VR IDs taken from the superclass getters.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class OspfTE extends VmfMO {
    private static final long serialVersionUID = 5765785399541307345L;
    private String area;
    private Boolean enable;
    private Long processID;

    /**
     * Runs the superclass check first, then requires the exact same runtime class, so a subclass
     * instance never equals an OspfTE. Only processID and area are compared, null equal to null,
     * so two objects that differ only in enable are equal.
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
        OspfTE other = (OspfTE) obj;
        return Objects.equals(processID, other.processID) && Objects.equals(area, other.area);
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", area=");
        builder.append(area);
        builder.append(", enable=");
        builder.append(enable);
        builder.append(", processID=");
        builder.append(processID);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Folds processID and then area over the superclass hash with multiplier 31, a null field
     * counting as 0, so it stays consistent with equals. With superclass hash h, processID 1 and
     * area null the result is 31*(31*h+1)+0 = 961*h+31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((processID == null) ? 0 : processID.hashCode());
        result = prime * result + ((area == null) ? 0 : area.hashCode());
        return result;
    }

    public String getArea() {
        return area;
    }

    public Boolean getEnable() {
        return enable;
    }

    public Long getProcessID() {
        return processID;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setProcessID(Long processID) {
        this.processID = processID;
    }

    /**
     * 属性名 : area 所属类 : OspfTE
     */
    public static final String AREA = "area";

    /**
     * 属性名 : enable 所属类 : OspfTE
     */
    public static final String ENABLE = "enable";

    /**
     * 属性名 : processID 所属类 : OspfTE
     */
    public static final String PROCESS_ID = "processID";

}
