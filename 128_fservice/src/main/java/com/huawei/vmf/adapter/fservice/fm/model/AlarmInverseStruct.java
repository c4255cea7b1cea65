/*
 * Holds one port-inversion entry for the FM feature: a port position and its state. Equality
 * follows the canEqual pattern: a type check, the VmfMO comparison, then portPosition. state does
 * not affect either equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 端口反转结构体
 */
public class AlarmInverseStruct extends VmfMO
{
    private static final long serialVersionUID = -4076041948075153532L;

    public static final String PORT_POSITION = "portPosition";

    private String portPosition;

    private String state;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.FM;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // instanceof accepts subclasses, so the canEqual call below is what lets a subclass
        // decline to be equal.
        if (!(o instanceof AlarmInverseStruct))
        {
            return false;
        }
        final AlarmInverseStruct other = (AlarmInverseStruct)o;
        // The other object's canEqual is asked about this object, which keeps equals symmetric
        // when a subclass overrides canEqual.
        if (!other.canEqual((Object)this))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        final Object this$portPosition = this.portPosition;
        final Object other$portPosition = other.portPosition;
        // The comparison treats null safely: two null positions count as equal, and exactly one
        // null counts as different.
        if (this$portPosition == null ? other$portPosition != null : !this$portPosition.equals(other$portPosition))
        {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other)
    {
        return other instanceof AlarmInverseStruct;
    }

    @Override
    public int hashCode()
    {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $portPosition = this.portPosition;
        // A null position adds 43 instead of 0; for a superclass hash h, the result is h * 59 +
        // 43.
        result = result * PRIME + ($portPosition == null ? 43 : $portPosition.hashCode());
        return result;
    }

    public String getPortPosition()
    {
        return portPosition;
    }

    public String getState()
    {
        return state;
    }

    public void setPortPosition(String portPosition)
    {
        this.portPosition = portPosition;
    }

    public void setState(String state)
    {
        this.state = state;
    }

}
