/*
 * Holds QoS values for one slot and port: direction, cir/cbs/pir/pbs rates and a policy id. The
 * constructor sets five fields, while cir, cbs and direct stay 0 until their setters run. equals
 * and hashCode use all eight fields, so changing any field through a setter changes the hash. An
 * object should therefore not be changed while it is a key in a hash-based collection.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

/**
 * 端口QoS数据
 */
public class TEPortQos
{
    
    private int slotId;
    
    private int portId;
    
    private int direct;
    
    private long cir;
    
    private long cbs;
    
    private long pir;
    
    private long pbs;
    
    private long policyId;
    
    /**
     * cir, cbs and direct are not parameters and start at 0.
     */
    public TEPortQos(int slotId, int portId, long pir, long pbs, long policyId)
    {
        this.slotId = slotId;
        this.portId = portId;
        this.pir = pir;
        this.pbs = pbs;
        this.policyId = policyId;
    }
    
    /**
     * Each long is folded to an int by XOR of its high and low 32 bits, then all eight fields are
     * mixed with the factor 31.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (this.cbs ^ (this.cbs >>> 32));
        result = prime * result + (int) (this.cir ^ (this.cir >>> 32));
        result = prime * result + this.direct;
        result = prime * result + (int) (this.pbs ^ (this.pbs >>> 32));
        result = prime * result + (int) (this.pir ^ (this.pir >>> 32));
        result = prime * result + (int) (this.policyId ^ (this.policyId >>> 32));
        result = prime * result + this.portId;
        result = prime * result + this.slotId;
        return result;
    }
    
    /**
     * Compares the same eight fields used in hashCode, so equal objects hash alike. The getClass
     * check makes an instance never equal to one of a subclass.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        TEPortQos other = (TEPortQos) obj;
        if (this.slotId != other.slotId)
        {
            return false;
        }
        if (this.portId != other.portId)
        {
            return false;
        }
        if (this.policyId != other.policyId)
        {
            return false;
        }
        if (this.cbs != other.cbs)
        {
            return false;
        }
        if (this.cir != other.cir)
        {
            return false;
        }
        if (this.direct != other.direct)
        {
            return false;
        }
        if (this.pbs != other.pbs)
        {
            return false;
        }
        if (this.pir != other.pir)
        {
            return false;
        }
        return true;
    }
    
    public int getSlotId()
    {
        return slotId;
    }
    
    public void setSlotId(int slotId)
    {
        this.slotId = slotId;
    }
    
    public int getPortId()
    {
        return portId;
    }
    
    public void setPortId(int portId)
    {
        this.portId = portId;
    }
    
    public int getDirect()
    {
        return direct;
    }
    
    public void setDirect(int direct)
    {
        this.direct = direct;
    }
    
    public long getCir()
    {
        return cir;
    }
    
    public void setCir(long cir)
    {
        this.cir = cir;
    }
    
    public long getCbs()
    {
        return cbs;
    }
    
    public void setCbs(long cbs)
    {
        this.cbs = cbs;
    }
    
    public long getPir()
    {
        return pir;
    }
    
    public void setPir(long pir)
    {
        this.pir = pir;
    }
    
    public long getPbs()
    {
        return pbs;
    }
    
    public void setPbs(long pbs)
    {
        this.pbs = pbs;
    }
    
    public long getPolicyId()
    {
        return policyId;
    }
    
    /**
     * Takes an int although the field is long, so the value is widened.
     */
    public void setPolicyId(int policyId)
    {
        this.policyId = policyId;
    }
    
}
