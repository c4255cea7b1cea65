/*
 * Holds one row of port queue settings, with ints starting at -1 and strings at null until a
 * setter runs. equals and hashCode both cover all nine fields. Strings are compared with
 * Objects.equals and hashed as 0 when null, so two unset rows are equal and hash alike. Since
 * every setter changes the hash, a row should not be changed while it is held in a hash-based
 * collection.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

import java.util.Objects;

public class TEPortQosTableData
{

    private String queueType = null;

    /**
     * The int fields here and below start at -1, so a row that was never set keeps -1, not 0.
     */
    private int wrrId = -1;

    private int policyRate = -1;

    private int congest = -1;

    private String dropTail = null;

    private String dropWred = null;

    private int bwEnable = -1;

    private String pir = null;

    private String pbs = null;

    public String getQueueType()
    {
        return queueType;
    }

    public void setQueueType(String queueType)
    {
        this.queueType = queueType;
    }

    public int getWrrId()
    {
        return wrrId;
    }

    public void setWrrId(int wrrId)
    {
        this.wrrId = wrrId;
    }

    public int getPolicyRate()
    {
        return policyRate;
    }

    public void setPolicyRate(int policyRate)
    {
        this.policyRate = policyRate;
    }

    public int getCongest()
    {
        return congest;
    }

    public void setCongest(int congest)
    {
        this.congest = congest;
    }

    public String getDropTail()
    {
        return dropTail;
    }

    public void setDropTail(String dropTail)
    {
        this.dropTail = dropTail;
    }

    public String getDropWred()
    {
        return dropWred;
    }

    public void setDropWred(String dropWred)
    {
        this.dropWred = dropWred;
    }

    public int getBwEnable()
    {
        return bwEnable;
    }

    public void setBwEnable(int bwEnable)
    {
        this.bwEnable = bwEnable;
    }

    public String getPir()
    {
        return pir;
    }

    public void setPir(String pir)
    {
        this.pir = pir;
    }

    public String getPbs()
    {
        return pbs;
    }

    public void setPbs(String pbs)
    {
        this.pbs = pbs;
    }

    /**
     * Reads the other row through its getters. Objects.equals treats two null strings as equal and
     * one null as unequal. The getClass check keeps subclasses out.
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
        TEPortQosTableData other = (TEPortQosTableData) obj;
        if (!Objects.equals(this.queueType, other.getQueueType()))
        {
            return false;
        }
        if (this.wrrId != other.getWrrId())
        {
            return false;
        }
        if (this.policyRate != other.getPolicyRate())
        {
            return false;
        }
        if (this.congest != other.getCongest())
        {
            return false;
        }
        if (!Objects.equals(this.dropTail, other.getDropTail()))
        {
            return false;
        }
        if (!Objects.equals(this.dropWred, other.getDropWred()))
        {
            return false;
        }
        if (this.bwEnable != other.getBwEnable())
        {
            return false;
        }
        if (!Objects.equals(this.pir, other.getPir()))
        {
            return false;
        }
        if (!Objects.equals(this.pbs, other.getPbs()))
        {
            return false;
        }
        return true;
    }

    /**
     * Mixes the four ints first and then the five strings with the factor 31, using 0 for a null
     * string. This matches equals, where two nulls count as equal.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + this.wrrId;
        result = prime * result + this.congest;
        result = prime * result + this.policyRate;
        result = prime * result + this.bwEnable;
        result = prime * result + ((this.queueType == null) ? 0 : this.queueType.hashCode());
        result = prime * result + ((this.dropTail == null) ? 0 : this.dropTail.hashCode());
        result = prime * result + ((this.dropWred == null) ? 0 : this.dropWred.hashCode());
        result = prime * result + ((this.pir == null) ? 0 : this.pir.hashCode());
        result = prime * result + ((this.pbs == null) ? 0 : this.pbs.hashCode());
        return result;
    }

}
