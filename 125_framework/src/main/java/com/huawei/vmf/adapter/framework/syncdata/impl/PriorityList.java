package com.huawei.vmf.adapter.framework.syncdata.impl;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * A waiting list kept in priority order: an added element goes before the first element that
 * ranks after it, so elements of equal rank keep the order they came in.
 */
class PriorityList<T extends Comparable<T>> extends LinkedList<T>
{
    private static final long serialVersionUID = 1L;

    @Override
    public boolean add(T element)
    {
        ListIterator<T> iterator = listIterator();
        while (iterator.hasNext())
        {
            // The comparison is strictly less than. An element equal to one in the list moves past
            // it, so equal ranks keep their arrival order.
            if (element.compareTo(iterator.next()) < 0)
            {
                // Steps back so the insert lands before the element just read.
                iterator.previous();
                iterator.add(element);
                return true;
            }
        }
        // Reached when the list is empty or nothing ranks after the element; it goes at the end.
        iterator.add(element);
        return true;
    }
}
