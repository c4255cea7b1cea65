/*
 * Orders TESNCPSingleXC objects by ascending pgNo, computed as the difference of the two values.
 * Any pair where either argument is not a TESNCPSingleXC compares as equal (0).
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.nemgr.sdh.sdhconfig.TESNCPSingleXC;

import java.io.Serializable;
import java.util.Comparator;

class SNCPComparator implements Comparator, Serializable{
    private static final long serialVersionUID = -4525787357357521984L;

    public int compare(Object arg0, Object arg1){
        if (arg0 instanceof TESNCPSingleXC && arg1 instanceof TESNCPSingleXC){
            TESNCPSingleXC singleXC0 = (TESNCPSingleXC)arg0;
            TESNCPSingleXC singleXC1 = (TESNCPSingleXC)arg1;
            return singleXC0.pgNo - singleXC1.pgNo;
        }
        return 0;
    }
}
