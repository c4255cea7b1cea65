/*
 * Orders transport ports by subrack, then slot, sub-slot and port ID, comparing each as an int,
 * and negates the result for descending order.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.portgetter;

import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.Comparator;

/**
 * Orders ports by subrack, slot, sub-slot and port ID; descending unless made ascending.
 */
public class PortSorter implements Comparator<TETransPort>
{
    private boolean ascending = false;

    public PortSorter(boolean ascending)
    {
        this.ascending = ascending;
    }

    @Override
    public int compare(TETransPort o1, TETransPort o2)
    {
        int result = Integer.compare(o1.getSubrackid(), o2.getSubrackid());
        if (result == 0)
        {
            result = Integer.compare(o1.getSlotid(), o2.getSlotid());
        }
        if (result == 0)
        {
            result = Integer.compare(o1.getSubSlotid(), o2.getSubSlotid());
        }
        if (result == 0)
        {
            result = Integer.compare(o1.getPortid(), o2.getPortid());
        }
        // Example: with equal subracks, slots 3 and 5 give a negative result in ascending order,
        // so slot 3 sorts first; descending order reverses this.
        return ascending ? result : -result;
    }
}
