/*
 * Shaping-interface variant of QosRefItem that adds a service name to the identity; it has no
 * getFeatureName of its own, so it reports QOS through QosRefItem. super.equals already compares
 * the device IP, name and type, the interface name and the profile name. Once it returns true, the
 * getter checks of the first four here also hold, and serviceName is the one field that adds to
 * the key.
 */
package com.huawei.vmf.adapter.fservice.qos.view;

public class QosShapingIfRefItem extends QosRefItem
{
    private static final long serialVersionUID = -1529301752518037162L;
    
    // 业务名称
    private String serviceName;
    
    /**
     * Mixes the four inherited fields in again on top of super.hashCode(), then adds serviceName,
     * so equal objects still hash alike. For example, two items that match on everything but
     * serviceName "a" versus "b" add 97 and 98 at the last step, so their hashes differ by exactly
     * 1.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.getDevIP() == null ? 0 : this.getDevIP().hashCode());
        result = prime * result + (this.getDevName() == null ? 0 : this.getDevName().hashCode());
        result = prime * result + (this.getDevType() == null ? 0 : this.getDevType().hashCode());
        result = prime * result + (this.getIfName() == null ? 0 : this.getIfName().hashCode());
        result = prime * result + (this.serviceName == null ? 0 : this.serviceName.hashCode());
        return result;
    }
    
    @Override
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
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        QosShapingIfRefItem other = (QosShapingIfRefItem) obj;
        if (this.getDevIP() == null)
        {
            if (other.getDevIP() != null)
            {
                return false;
            }
        }
        else if (!this.getDevIP().equals(other.getDevIP()))
        {
            return false;
        }
        if (this.getDevName() == null)
        {
            if (other.getDevName() != null)
            {
                return false;
            }
        }
        else if (!this.getDevName().equals(other.getDevName()))
        {
            return false;
        }
        if (this.getDevType() == null)
        {
            if (other.getDevType() != null)
            {
                return false;
            }
        }
        else if (!this.getDevType().equals(other.getDevType()))
        {
            return false;
        }
        if (this.getIfName() == null)
        {
            if (other.getIfName() != null)
            {
                return false;
            }
        }
        else if (!this.getIfName().equals(other.getIfName()))
        {
            return false;
        }
        // serviceName follows the same rule as the fields above: null matches only null.
        if (this.serviceName == null)
        {
            if (other.serviceName != null)
            {
                return false;
            }
        }
        else if (!this.serviceName.equals(other.serviceName))
        {
            return false;
        }
        return true;
    }
    
    public String getServiceName()
    {
        return serviceName;
    }
    
    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }
    
}
