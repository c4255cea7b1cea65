/*
 * Sorts TELCTFunBlock objects in ascending order by seqenceLevel, then portid, then pathid, then
 * functionType. It returns 0 only when all four fields are equal. Example: level 10 with port 2
 * sorts after level 5 with port 9.
 */
package com.huawei.nglct.nelist.model;

import java.util.Comparator;

public class TELCTFunBlockComparator implements Comparator
{
    public int compare(Object obj1, Object obj2)
    {
        // The raw Comparator takes any Object, so passing anything other than TELCTFunBlock throws
        // ClassCastException here.
        TELCTFunBlock fb1 = (TELCTFunBlock)obj1;
        TELCTFunBlock fb2 = (TELCTFunBlock)obj2;
        
        if (fb1.seqenceLevel != fb2.seqenceLevel)
        {
            // Subtraction gives the sign. Example: levels 3 and 10 give -7, so level 3 sorts
            // first.
            return fb1.seqenceLevel - fb2.seqenceLevel;
        }
        
        if (fb1.portid < fb2.portid)
        {
            return -1;
        }
        else if (fb1.portid > fb2.portid)
        {
            return 1;
        }
        
        if (fb1.pathid < fb2.pathid)
        {
            return -1;
        }
        else if (fb1.pathid > fb2.pathid)
        {
            return 1;
        }
        
        // A larger functionType gives 1, a smaller one -1; an equal one falls through to 0.
        if (fb1.functionType > fb2.functionType)
        {
            return 1;
        }
        else if (fb1.functionType < fb2.functionType)
        {
            return -1;
        }
        
        return 0;
    }
}
