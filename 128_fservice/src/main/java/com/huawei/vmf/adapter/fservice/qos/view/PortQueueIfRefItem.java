/*
 * Binds a port-queue scheduling policy name to an interface, mapped to the device table
 * QOS_IF_PORT_QUEUE, on top of the shared QosRefItem fields. Identity comes from the inherited
 * state plus the device IP, device name and interface name. portQueueName takes no part, so two
 * items for the same interface with different policy names are equal.
 */
package com.huawei.vmf.adapter.fservice.qos.view;

/**
 * <p>
 * 端口队列的调度磁带Model，对应网元表名：QOS_IF_PORT_QUEUE
 * </p>
 */
public class PortQueueIfRefItem extends QosRefItem
{
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 3550494566466503652L;

    /**
     * Key string for the policy name, written with a leading capital, unlike the field
     * portQueueName.
     */
    public static final String PORT_QUEUE_NAME = "PortQueueName";
    
    /**
     * 队列调度策略名
     */
    private String portQueueName;

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the same three getters that equals compares, which keeps the hash contract.
        result = prime * result + ((getDevIP() == null) ? 0 : getDevIP().hashCode());
        result = prime * result + ((getDevName() == null) ? 0 : getDevName().hashCode());
        result = prime * result + ((getIfName() == null) ? 0 : getIfName().hashCode());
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        PortQueueIfRefItem other = (PortQueueIfRefItem)obj;
        // Each of the three null checks gives the same result as Objects.equals: null matches only
        // null, and otherwise String equality decides.
        if (getDevIP() == null)
        {
            if (other.getDevIP() != null)
            {
                return false;
            }
        }
        else if (!getDevIP().equals(other.getDevIP()))
        {
            return false;
        }
        if (getDevName() == null)
        {
            if (other.getDevName() != null)
            {
                return false;
            }
        }
        else if (!getDevName().equals(other.getDevName()))
        {
            return false;
        }
        if (getIfName() == null)
        {
            if (other.getIfName() != null)
            {
                return false;
            }
        }
        else if (!getIfName().equals(other.getIfName()))
        {
            return false;
        }
        return true;
    }
    
    /**
     * @return Returns the portQueueName.
     */
    public String getPortQueueName()
    {
        return portQueueName;
    }
    
    /**
     * @param portQueueName The portQueueName to set.
     */
    public void setPortQueueName(String portQueueName)
    {
        this.portQueueName = portQueueName;
    }
}
