/*
 * Sorts map entries by their TEElineServiceData values, ignoring keys and leaving the order
 * entirely to the value's compareTo.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import java.util.Comparator;
import java.util.Map;

/**
 * 自定义排序规则：比较器
 */
public class TECompareElineService implements Comparator<Map.Entry<String, TEElineServiceData>>
{

    /*
     * (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Map.Entry<String, TEElineServiceData> entry1, Map.Entry<String, TEElineServiceData> entry2)
    {
        // instanceof is false for null, so an entry with a null value compares equal to every
        // other entry.
        if (entry1.getValue() instanceof TEElineServiceData && entry2.getValue() instanceof TEElineServiceData)
        {
            TEElineServiceData service0 = entry1.getValue();
            TEElineServiceData service1 = entry2.getValue();
            return service0.compareTo(service1);
        }
        return 0;
    }

}
