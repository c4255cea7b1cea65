/*
 * Models one power supply as a VmfMO, holding its monitor cable state, work mode, power state,
 * position and entity index. Two instances are equal only when VmfMO equality holds, their classes
 * match exactly and their entIndex values are equal, with two nulls counting as equal. hashCode
 * mixes the VmfMO hash with entIndex in the same way, so the two stay consistent. The nested
 * classes list the integer codes for workMode and monitorCableState.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.ObjectUtils;

/**
 * 
 * power supply manage
 */
public class PowerSupply extends VmfMO
{
    
    public static final class WORK_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Work mode codes: DC is 1 and AC is 2; setWorkMode does not check against them, so any
         * Integer or null can be stored.
         */
        public static final Integer DC = Integer.valueOf(1);
        public static final Integer AC = Integer.valueOf(2);
    }
    
    public static final class MONITOR_CABLE_STATE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Monitor cable codes: PLUG is 1 and UNPLUG is 2.
         */
        public static final Integer PLUG = Integer.valueOf(1);
        public static final Integer UNPLUG = Integer.valueOf(2);        
    }
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3290362743919786693L;

    /**
     * Key strings matching the workMode, powerState and monitorCableState field names.
     */
    public static final String WORK_MODE = "workMode";
    public static final String POWER_STATE = "powerState";
    public static final String MONITORCABLE_STATE = "monitorCableState";

    
    private Integer monitorCableState;
    private Integer workMode;
    private String powerState;
    private String position;
    private Integer entIndex;
    
    public PowerSupply()
    {
    }
    
    /**
     * Copies only the five fields declared in this class; the superclass part is built by its
     * no-argument constructor, and a null mo leaves all five fields null.
     */
    public PowerSupply(PowerSupply mo)
    {
        if (mo == null)
        {
            return;
        }
        this.monitorCableState = mo.getMonitorCableState();
        this.powerState = mo.getPowerState();
        this.workMode = mo.getWorkMode();
        this.position = mo.getPosition();
        this.entIndex = mo.getEntIndex();
    }
    
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class comparison means a subclass instance never equals a plain PowerSupply,
        // which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        PowerSupply other = (PowerSupply) obj;
        return ObjectUtils.nullSafeEquals(entIndex, other.entIndex);
    }
    
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((entIndex == null) ? 0 : entIndex.hashCode());
        return result;
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.DEVM;
    }
    
    /**
     * Prints only entIndex and position, followed by the VmfMO string.
     */
    public String toString()
    {
        return "PowerSupply" + " [entIndex=" + entIndex + ", position=" + position
                + "]" + super.toString();
    }

    public Integer getMonitorCableState()
    {
        return monitorCableState;
    }

    public Integer getWorkMode()
    {
        return workMode;
    }

    public String getPowerState()
    {
        return powerState;
    }

    public String getPosition()
    {
        return position;
    }

    public Integer getEntIndex()
    {
        return entIndex;
    }
    
    public void setMonitorCableState(Integer monitorCableState)
    {
        this.monitorCableState = monitorCableState;
    }

    public void setWorkMode(Integer workMode)
    {
        this.workMode = workMode;
    }

    public void setPowerState(String powerState)
    {
        this.powerState = powerState;
    }

    public void setPosition(String position)
    {
        this.position = position;
    }

    public void setEntIndex(Integer entIndex)
    {
        this.entIndex = entIndex;
    }

    
}
