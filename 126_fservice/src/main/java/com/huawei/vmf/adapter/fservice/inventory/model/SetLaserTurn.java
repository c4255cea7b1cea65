/*
 * Carries a port position and a laser shutdown value as a VmfMO. Identity is the port position,
 * compared after VmfMO equality and an exact class match. hashCode mixes the same position into
 * the VmfMO hash, and laserShutdown is ignored by both.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class SetLaserTurn extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4200769969456299680L;
    /**
     * Key spelled PORT_POSTION; its value matches the portPosition field.
     */
    public final static String PORT_POSTION = "portPosition";
    
    private String portPosition;
    /**
     * Kept as a String with no check on its content.
     */
    private String laserShutdown;

    public FeatureName getFeatureName()
    {
        return FeatureName.DEVM;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((portPosition == null) ? 0 : portPosition.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (false == super.equals(obj))
        {
            return false;
        }
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        final SetLaserTurn other = (SetLaserTurn) obj;
        // Two null positions are equal; one null and one set position are not.
        if (portPosition == null)
        {
            if (other.portPosition != null)
            {
                return false;
            }
        }
         
        else if (!portPosition.equals(other.portPosition)) 
        { 
            return false; 
        }
        return true;
    }
    
    
    public String getPortPosition()
    {
        return portPosition;
    }

    public String getLaserShutdown()
    {
        return laserShutdown;
    }

    public void setPortPosition(String portPosition)
    {
        this.portPosition = portPosition;
    }

    public void setLaserShutdown(String laserShutdown)
    {
        this.laserShutdown = laserShutdown;
    }

}
