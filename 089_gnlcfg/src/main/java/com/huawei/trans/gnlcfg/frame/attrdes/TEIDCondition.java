/*
 * Pairs a value string with a map of conditions, each a key with a list of strings. Ordering puts
 * entries with more conditions first, while equality and hashing both use the value and the
 * condition map.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import java.util.ArrayList;
import java.util.HashMap;

public class TEIDCondition implements Comparable<Object>
{

    HashMap<String, ArrayList<String>> condition = new HashMap<String, ArrayList<String>>();

    String value;

    @Override
    public int compareTo(Object arg0)
    {
        // Comparing with anything other than a TEIDCondition throws ClassCastException, and a null
        // condition map throws NullPointerException. For example, sizes 3 and 1 give -2, so the
        // three-condition entry sorts first.
        TEIDCondition other = (TEIDCondition)arg0;
        return other.condition.size() - condition.size();
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        result = prime * result + ((condition == null) ? 0 : condition.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEIDCondition idContion = (TEIDCondition)obj;
        if (null == value)
        {
            if (null != idContion.value)
            {
                return false;
            }
        }
        else if (!value.equals(idContion.value))
        {
            return false;
        }
        if (null == condition)
        {
            if (null != idContion.condition)
            {
                return false;
            }
        }
        else if (!condition.equals(idContion.condition))
        {
            return false;
        }
        return true;
    }

    public String getValue()
    {
        return value;
    }

    /**
     * Returns the live map, so changes made through it alter equals and hashCode of an object
     * already held in a hash collection.
     */
    public HashMap<String, ArrayList<String>> getCondition()
    {
        return condition;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public void setCondition(HashMap<String, ArrayList<String>> condition)
    {
        this.condition = condition;
    }

}
