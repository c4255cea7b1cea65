/*
 * Holds which network elements an ASN request targets: one element id, a list of ids, or flags for
 * a random element, all elements or a marine element. The id setter and getter translate the
 * special marine value and clear the sign bit. hashCode, equals and toString work on the stored
 * fields directly.
 */
package com.huawei.nglct.neobj;

import java.util.ArrayList;
import java.util.List;

/**
 * ASN网元对象，可能多个网元
 */

public class TEAsnNeInfo
{
    /**
     * Passing this value to setNeid sets isMarine and leaves the stored id unchanged.
     */
    public static final int SPECIAL_MARINE_NEID = -100;
    
    public static final String NEID_FOR_ASN_RPC = "neidForAsnRpc";

    /**
     * 网元id
     */
    private int neid = -1;

    /**
     * 随机选一个网元
     */
    private boolean randomNe = false;

    /**
     * 所有网元
     */
    private boolean allNe = false;
    
    /**
     * 海域网元
     */
    private boolean isMarine = false;
    
    /**
     * 多个网元id
     */
    private List<Integer> neidList = new ArrayList<Integer>();

    public boolean isMarine()
    {
        return isMarine;
    }

    public void setMarine(boolean isMarine)
    {
        this.isMarine = isMarine;
    }

    public int getNeid()
    {
        // -1 means no id was ever set and is returned as is, as is the marine value.
        if (neid == -1 || neid == SPECIAL_MARINE_NEID)
        {
            return neid;
        }
        else
        {
            // Any other id has its sign bit cleared, so 0x80000005 comes back as 5 and -5 as
            // 2147483643.
            return neid & 0X7FFFFFFF;
        }
    }


    public void setNeid(int neid)
    {
        // The marine value is never stored: neid keeps its previous value, which is -1 if no id
        // was set before.
        if (neid == SPECIAL_MARINE_NEID)
        {
            this.isMarine = true;
        }
        else
        {
            this.neid = neid;
        }
    }

    public boolean isRandomNe()
    {
        return randomNe;
    }

    public void setRandomNe(boolean randomNe)
    {
        this.randomNe = randomNe;
    }

    public boolean isAllNe()
    {
        return allNe;
    }

    public void setAllNe(boolean allNe)
    {
        this.allNe = allNe;
    }

    public List<Integer> getNeidList()
    {
        // Returns the list this object holds, so the caller's changes show up here and in equals
        // and hashCode.
        return neidList;
    }

    public void setNeidList(List<Integer> neidList)
    {
        this.neidList = neidList;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; isMarine takes
        // no part in the hash or in equals.
        result = prime * result + (allNe ? 1231 : 1237);
        // Uses the stored id, not the masked value that getNeid returns.
        result = prime * result + this.neid;
        result = prime * result + ((neidList == null) ? 0 : neidList.hashCode());
        result = prime * result + (randomNe ? 1231 : 1237);
        return result;
    }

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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEAsnNeInfo other = (TEAsnNeInfo) obj;
        if (allNe != other.allNe)
        {
            return false;
        }
        if (this.neid != other.neid)
        {
            return false;
        }
        if (neidList == null)
        {
            if (other.neidList != null)
            {
                return false;
            }
        }
        else if (!neidList.equals(other.neidList))
        {
            return false;
        }
        if (randomNe != other.randomNe)
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        return "TEAsnNeInfo [allNe=" + allNe + ", neid=" + neid + ", neidList=" + neidList + ", randomNe=" + randomNe + "]";
    }

}
