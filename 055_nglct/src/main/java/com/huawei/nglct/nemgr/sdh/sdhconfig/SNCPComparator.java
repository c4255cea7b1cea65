/*
 * Orders TESNCPSingleXC objects ascending by pgNo; a pair where either side is another type
 * compares as equal.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 
 * 按保护组号比较SNCP单交叉的比较器
 *
 */

class SNCPComparator implements Comparator, Serializable{
    private static final long serialVersionUID = -4587279280923084327L;

    public int compare(Object object1, Object object2){
        if(object1 instanceof TESNCPSingleXC && object2 instanceof TESNCPSingleXC)
        {
        	TESNCPSingleXC v1 = (TESNCPSingleXC)object1;
        	TESNCPSingleXC v2 = (TESNCPSingleXC)object2;
            // Negative when v1 has the lower pgNo: 3 and 5 give -2, so v1 sorts first.
            return  v1.pgNo- v2.pgNo;
        }
        else
            return 0;
    }
}
