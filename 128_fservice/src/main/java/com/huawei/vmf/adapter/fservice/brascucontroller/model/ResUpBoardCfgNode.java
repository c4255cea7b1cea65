/*
 * Holds a slot reference for one UP in the BRASCUCONTROLLER feature: an integer upId and a slot
 * number kept as a String. Both fields join the inherited VmfMO state in equals and hashCode, so
 * each upId and upSlot pair is a distinct key.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Description: resUpBoardCfg节点
 */
public class ResUpBoardCfgNode extends VmfMO {
    private static final long serialVersionUID = -5568759165481335878L;

    /**
     * Each constant holds the name of the matching field.
     */
    public static final String UP_ID = "upId";

    public static final String UP_SLOT = "upSlot";

    /**
     * 设备标识
     */
    private Integer upId;

    /**
     * 槽位号
     */
    private String upSlot;

    /**
     * 设置所属网元
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (upId == null ? 0 : upId.hashCode());
        // A null slot adds 0; e.g. super hash 1, upId 3 and a null slot give (31+3)*31 = 1054.
        result = prime * result + (upSlot == null ? 0 : upSlot.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Inherited state must match before the class check and the cast.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ResUpBoardCfgNode other = (ResUpBoardCfgNode) obj;
        // Slots compare as text, so "1" and "01" count as different slots.
        return Objects.equals(upId, other.upId) && Objects.equals(upSlot, other.upSlot);
    }

    public Integer getUpId() {
        return upId;
    }

    public String getUpSlot() {
        return upSlot;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setUpSlot(String upSlot) {
        this.upSlot = upSlot;
    }
}
