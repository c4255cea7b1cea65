/*
 * Carries the output view of one virtual subrack or board and reports the DEVM feature name.
 * Identity is the inherited VmfMO equality plus resID. entOperState, slotType and hardwareRev are
 * plain data that equals and hashCode ignore, so two views that differ only in those fields
 * compare equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.view;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * <虚拟子框/单板视图输出模型>
 */
public class VSUBoardView extends VmfMO {
    /**
     * Fixed so that the serialized form stays readable across builds; changing it makes instances
     * serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -4764616161218846935L;

    /**
     * 资源id，唯一标识
     */
    private String resID;
    
    /**
     * Boxed Integer, so it may be null when no state has been set.
     */
    private Integer entOperState;
    
    private String slotType;   
    
    private String hardwareRev;
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs before the type test, so the parent's fields must match
        // before resID is looked at.
        if (!super.equals(obj)) {
            return false;
        }

        if (!(obj instanceof VSUBoardView)) {
            return false;
        }

        VSUBoardView other = (VSUBoardView) obj;

        // A null resID matches only another null resID; two views with equal parent state and both
        // resIDs null are equal.
        if (resID == null) {
            return other.resID == null;
        } else {
            return resID.equals(other.resID);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Combines the parent hash with resID, the same fields equals uses, so equal views hash
        // alike; a null resID adds 0, giving 31 * super.hashCode().
        int result = super.hashCode();
        result = prime * result + ((resID == null) ? 0 : resID.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Shows only the device id and resID; the state, slot type and hardware revision are left
        // out.
        StringBuilder builder = new StringBuilder();
        builder.append("VSUBoardView [getDevID()=");
        builder.append(getDevID());
        builder.append(", resID=");
        builder.append(resID);
        builder.append("]");
        return builder.toString();
    }

    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * @return 返回 resID
     */
    public String getResID() {
        return resID;
    }

    /**
     * @return 返回 entOperState
     */
    public Integer getEntOperState() {
        return entOperState;
    }

    /**
     * @return 返回 slotType
     */
    public String getSlotType() {
        return slotType;
    }

	/**
	 * @return 返回 hardwareRev
	 */
	public String getHardwareRev() {
		return hardwareRev;
	}
    /**
     * @param resID 对resID进行赋值
     */
    public void setResID(String resID) {
        this.resID = resID;
    }

    /**
     * @param entOperState 对entOperState进行赋值
     */
    public void setEntOperState(Integer entOperState) {
        this.entOperState = entOperState;
    }

    /**
     * @param slotType 对slotType进行赋值
     */
    public void setSlotType(String slotType) {
        this.slotType = slotType;
    }

	public void setHardwareRev(String hardwareRev) {
		this.hardwareRev = hardwareRev;
	}
}
