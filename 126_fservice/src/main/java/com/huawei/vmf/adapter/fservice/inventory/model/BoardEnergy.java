/*
 * Models a board's energy record for the DEVM feature: its location (chassis position, area ID and
 * position string), entity index, board name, and electrical, power and standby readings, held as
 * strings apart from the Integer areaID and entIndex. Equality needs superclass equality plus
 * matching entIndex, chassisPos and areaID, while hashCode adds only entIndex to the superclass
 * hash. Any two objects that equals accepts share entIndex, so they also share this class's
 * contribution to the hash. The other fields are set and read with no checks or conversion.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.ObjectUtils;

public class BoardEnergy extends VmfMO {
    
    /**
     * Each constant's text is exactly the name of a field below, from chassisPos through
     * standbyStat.
     */
    public static final String CHASSISPOS = "chassisPos";
    public static final String AREA_ID = "areaID";
    public static final String POSITION = "position";
    public static final String ENTINDEX = "entIndex";
    public static final String ENTLOGIC_TYPE = "entLogicType";
    public static final String ENTLOGIC_STAT = "entLogicStat";
    public static final String PCBNAME = "pcbName";
    public static final String VOLTAGE_VALUE = "voltageValue";
    public static final String ELECTRICAL_VALUE = "electricalValue";
    public static final String CURRENT_POWER = "currentPower";
    public static final String RATED_POWER = "ratedPower";
    public static final String POWE_RTHRESHOLD = "powerThreshold";
    public static final String EFFICIENCY = "efficiency";
    public static final String STANDBY_ENABLE = "standbyEnable";
    public static final String STANDBY_TYPE = "standbyType";
    public static final String STANDBY_STAT = "standbyStat";
    
    private static final long serialVersionUID = -5558058296868515574L;
    
    
    
    /**
     * Compared in equals together with areaID and entIndex, so changing it alters which records
     * count as the same board.
     */
    private String chassisPos;
    // 区域ID
    private Integer areaID;

    // 板子识别信息 当AreaID为1时，代表机框；当AreaID为2时，代表槽位；例如：5:1:1:*:* 代表5号机框，其中：*:* 固定填写
    private String position;

    // 实体索引 即虚拟设备ID
    private Integer entIndex;

    // 单板名称 该字段用于记录所要备份板子的型号，例如X1B
    private String pcbName;

    // 板子的电压信息
    private String voltageValue;

    // 板子的电流信息
    private String electricalValue;

    // 板子当前功率
    private String currentPower;

    // 板子额定功率
    private String ratedPower;

    // PowerObjectValue为电源热备时的告警门限值
    private String powerThreshold;

    // 板子转换效率
    private String efficiency;

    // 逻辑备份方式 1：DNM（数据网同台互备）
    private String entLogicType;

    // 备份的状态 1：有备份 2：无备份
    private String entLogicStat;

    // 热备功能使能状态 1:enable 2:disable
    private String standbyEnable;

    // 热备类型 1：风扇 2：电流
    private String standbyType;

    // 热备状态 1：正常 2：告警
    private String standbyStat;


    /**
     * Example: entIndex 7 over a superclass hash h gives 31h + 7; a null entIndex gives 31h.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((entIndex == null) ? 0 : entIndex.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Superclass state is compared first; a mismatch ends the check before this class's fields
        // are read.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact class, which also means the cast below cannot throw.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BoardEnergy other = (BoardEnergy) obj;
        // Two null entIndex values count as equal; a null on only one side fails.
        if (entIndex == null) {
            if (other.entIndex != null) {
                return false;
            }
        } else if (!entIndex.equals(other.entIndex)) {
            return false;
        }
        
        // nullSafeEquals treats two nulls as equal, so records lacking both chassisPos and areaID
        // on each side still match on entIndex alone.
        return ObjectUtils.nullSafeEquals(chassisPos, other.chassisPos) && ObjectUtils.nullSafeEquals(areaID, other.areaID);
    }

    /**
     * Tags every instance as belonging to the DEVM feature, whatever its field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    public String getChassisPos() {
        return chassisPos;
    }

    public Integer getAreaID() {
        return areaID;
    }

    public String getPosition() {
        return position;
    }

    public Integer getEntIndex() {
        return entIndex;
    }

    public String getPcbName() {
        return pcbName;
    }

    public String getVoltageValue() {
        return voltageValue;
    }

    public String getElectricalValue() {
        return electricalValue;
    }

    public String getCurrentPower() {
        return currentPower;
    }

    public String getRatedPower() {
        return ratedPower;
    }

    public String getPowerThreshold() {
        return powerThreshold;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public String getEntLogicType() {
        return entLogicType;
    }

    public String getEntLogicStat() {
        return entLogicStat;
    }

    public String getStandbyEnable() {
        return standbyEnable;
    }

    public String getStandbyType() {
        return standbyType;
    }

    public String getStandbyStat() {
        return standbyStat;
    }

    public void setChassisPos(String chassisPos) {
        this.chassisPos = chassisPos;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * entIndex feeds both hashCode and equals, so changing it while the object sits in a
     * hash-based collection changes how it is found there.
     */
    public void setEntIndex(Integer entIndex) {
        this.entIndex = entIndex;
    }

    public void setPcbName(String pcbName) {
        this.pcbName = pcbName;
    }

    public void setVoltageValue(String voltageValue) {
        this.voltageValue = voltageValue;
    }

    public void setElectricalValue(String electricalValue) {
        this.electricalValue = electricalValue;
    }

    public void setCurrentPower(String currentPower) {
        this.currentPower = currentPower;
    }

    public void setRatedPower(String ratedPower) {
        this.ratedPower = ratedPower;
    }

    public void setPowerThreshold(String powerThreshold) {
        this.powerThreshold = powerThreshold;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public void setEntLogicType(String entLogicType) {
        this.entLogicType = entLogicType;
    }

    public void setEntLogicStat(String entLogicStat) {
        this.entLogicStat = entLogicStat;
    }

    public void setStandbyEnable(String standbyEnable) {
        this.standbyEnable = standbyEnable;
    }

    public void setStandbyType(String standbyType) {
        this.standbyType = standbyType;
    }

    public void setStandbyStat(String standbyStat) {
        this.standbyStat = standbyStat;
    }
    
}
