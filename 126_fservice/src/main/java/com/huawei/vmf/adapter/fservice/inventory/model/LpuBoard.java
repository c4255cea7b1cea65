/*
 * Models a line-processing board in a device. It is identified by its position string and also
 * carries the chassis and slot numbers, the board type, the PIC board type and the FlexE
 * sub-timeslot granularity. The String constants are the property keys for those fields. Equality
 * and hashing use position plus whatever the superclass compares, and toString prints the device
 * id, position, PIC type and granularity.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 〈整机板卡类〉
 *
 */
public class LpuBoard extends VmfMO {
    private static final long serialVersionUID = -3803534830820775319L;

    /**
     * chassisID
     */
    public static final String CLASSIS_ID = "chassisID";

    /**
     * slotID
     */
    public static final String SLOT_ID = "slotID";

    /**
     * position
     */
    public static final String POSITION = "position";

    /**
     * Property key for the boardType field.
     */
    public static final String BOARD_TYPE = "boardType";

    // FlexE子时隙（SubTS）的粒度
    public static final String FLEXE_SUB_TS_GRANULA_VALUE = "flexeSubTsGranulaValue";

    // 板卡的PIC类型
    public static final String PIC_BOARD_TYPE = "picboardType";
    public static final Float DEFAULT_BIG_TS = 5.0f;
    private Integer chassisID;
    private Integer slotID;
    private String position;

    private String boardType;

    /**
     * A Float that may be null; toString prints a null value as "0f".
     */
    private Float flexeSubTsGranulaValue;

    private String picboardType;


    /**
     * FeatureName
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        // Groups this object under the DEVM feature.
        return FeatureName.DEVM;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null position adds 0 to the hash, which matches equals treating two null positions as
        // equal.
        result = prime * result + ((null == position) ? 0 : position.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass must agree first; after that, only position is compared.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LpuBoard other = (LpuBoard) obj;
        // A null position equals only another null position, so a board without a position never
        // matches one that has a position.
        if (position == null) {
            return null == other.position;
        } else {
            return position.equals(other.position);
        }
    }

    /**
     * 重写toString方法
     *
     * @return String
     */
    @Override
    public String toString() {
        // Null position and picboardType print as empty text. Example: devID 5 with position
        // "1/0", no PIC type and no granularity gives "LpuBoard
        // [devId=5,position=1/0,picboardType=, flexeSubTsGranulaValue=0f]".
        StringBuffer sb = new StringBuffer();
        sb.append("LpuBoard [");
        sb.append("devId=");
        sb.append(getDevID());
        sb.append(",position=");
        sb.append((null == this.position) ? "" : this.position);
        sb.append(",picboardType=");
        sb.append((null == this.picboardType) ? "" : this.picboardType);
        sb.append(", flexeSubTsGranulaValue=");
        sb.append((null == this.flexeSubTsGranulaValue) ? "0f" : this.flexeSubTsGranulaValue);
        sb.append("]");
        return sb.toString();
    }

    public Integer getChassisID() {
        return chassisID;
    }

    public Integer getSlotID() {
        return slotID;
    }

    public String getPosition() {
        return position;
    }

    public String getBoardType() {
        return boardType;
    }

    public Float getFlexeSubTsGranulaValue() {
        return flexeSubTsGranulaValue;
    }

    public String getPicboardType() {
        return picboardType;
    }

    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public void setFlexeSubTsGranulaValue(Float flexeSubTsGranulaValue) {
        this.flexeSubTsGranulaValue = flexeSubTsGranulaValue;
    }

    public void setPicboardType(String picboardType) {
        this.picboardType = picboardType;
    }
}
