package com.huawei.vmf.adapter.framework.util;

import java.util.Arrays;

/**
 * One row of query values as a key: two rows are equal when their values are equal one by one.
 */
class QueryCondition
{
    private final Object[] values;

    QueryCondition(Object[] values)
    {
        // Kept, not copied. Changing an element after the condition is used as a map key changes
        // its hash.
        this.values = values;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof QueryCondition))
        {
            return false;
        }
        // Compares elements with equals, one level only; nested arrays compare by identity.
        return Arrays.equals(values, ((QueryCondition) obj).values);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(values);
    }
}
