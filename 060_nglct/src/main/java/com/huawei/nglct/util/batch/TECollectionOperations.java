/*
 * Copies the int values of a Trove int list into a plain ArrayList, autoboxing each as an Integer,
 * either in full or skipping values already present.
 */
package com.huawei.nglct.util.batch;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;

/**
 * <p>
 * Summary: 集合拷贝操作
 * </p>
 */
public class TECollectionOperations {

    public static void copyFromTIntArrayList(TIntArrayList srcList, ArrayList destList) 
    {        
        int m = srcList.size();
        for(int i = 0; i < m; i++)
        {
            destList.add(srcList.get(i));
        }
    }
    
    public static void copyFromTIntArrayListWithOutRepeat(TIntArrayList srcList, ArrayList destList) 
    {        
        int m = srcList.size();
        for(int i = 0; i < m; i++)
        {
            // contains scans destList linearly, and values already in destList before the call
            // count too, e.g. source [3,3,5] into [5] gives [5,3].
            if(!destList.contains(srcList.get(i)))
            {
                destList.add(srcList.get(i));
            }
        }
    }
}
