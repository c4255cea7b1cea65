/*
 * Pairs a port number with a long value as a mutable bean; both fields drive equality and the
 * hash.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 自定义Mac查询
 */
public class TEMacContentMOPO
{
    private int VBPortID;

    private long planMacCont;

    public int getVBPortID()
    {
        return VBPortID;
    }

    public void setVBPortID(int vBPortID)
    {
        VBPortID = vBPortID;
    }

    public long getPlanMacCont()
    {
        return planMacCont;
    }

    public void setPlanMacCont(long planMacCont)
    {
        this.planMacCont = planMacCont;
    }

    /**
     * The long is folded by XORing its two 32-bit halves. Example: VBPortID 5 with planMacCont 0
     * gives 31+5 = 36, then 36*31 = 1116.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + VBPortID;
        result = prime * result + (int) (planMacCont ^ (planMacCont >>> 32));
        return result;
    }

    /**
     * Both fields must match. instanceof admits subclass instances, and null returns false.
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
        if (!(obj instanceof TEMacContentMOPO))
        {
            return false;
        }
        TEMacContentMOPO other = (TEMacContentMOPO) obj;
        if (VBPortID != other.VBPortID)
        {
            return false;
        }
        if (planMacCont != other.planMacCont)
        {
            return false;
        }
        return true;
    }

    /**
     * The label reads TEMacContent, not the class name.
     */
    @Override
    public String toString()
    {
        return "TEMacContent [VBPortID=" + VBPortID + ", planMacCont=" + planMacCont + "]";
    }

}
