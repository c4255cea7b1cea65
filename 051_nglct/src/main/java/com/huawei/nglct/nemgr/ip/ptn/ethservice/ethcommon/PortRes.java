/*
 * Pairs a port id with a port name. Ordering uses only the id, while equals and hashCode use both
 * fields. As a result, sorted collections that rely on compareTo treat two ports with the same id
 * but different names as duplicates, while hash-based collections keep both.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

public class PortRes implements Comparable<PortRes>
{
    private int portid;
    private String portname;

    public PortRes(int portid, String portname)
    {
        this.portid = portid;
        this.portname = portname;
    }

    public void setPortid(int portid)
    {
        this.portid = portid;
    }

    public int getPortid()
    {
        return portid;
    }

    public void setPortname(String portname)
    {
        this.portname = portname;
    }

    public String getPortNameForPTN()
    {
        return portname;
    }

    /**
     * Compares ids explicitly instead of subtracting them, so extreme values such as
     * Integer.MIN_VALUE and MAX_VALUE cannot overflow. The name is ignored.
     */
    @Override
    public int compareTo(PortRes o1)
    {
        if (this.getPortid() > o1.getPortid())
        {
            return 1;
        }
        else if (this.getPortid() < o1.getPortid())
        {
            return -1;
        }
        return 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Mixes both fields with the usual factor 31, and a null name contributes 0. This keeps
        // the hash consistent with equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + portid;
        result = prime * result + ((portname == null) ? 0 : portname.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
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
        // The instanceof check also accepts subclasses of PortRes.
        if (!(obj instanceof PortRes))
        {
            return false;
        }
        PortRes other = (PortRes) obj;
        if (portid != other.portid)
        {
            return false;
        }
        // A null name equals only another null name.
        if (portname == null)
        {
            if (other.portname != null)
            {
                return false;
            }
        }
        else if (!portname.equals(other.portname))
        {
            return false;
        }
        return true;
    }
}
