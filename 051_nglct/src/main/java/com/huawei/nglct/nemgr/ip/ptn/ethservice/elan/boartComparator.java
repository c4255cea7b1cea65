/*
 * Orders TEBoard objects by ascending slot ID, computed as the first board's slot minus the
 * second's, and can be serialized along with any collection that uses it.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.nelist.TEBoard;

import java.io.Serializable;
import java.util.Comparator;

class boartComparator implements Comparator<TEBoard>, Serializable {

    private static final long serialVersionUID = -8235519831665065128L;

    @Override
    public int compare(TEBoard o1, TEBoard o2) {
        int slot1 = o1.getSlotID();
        int slot2 = o2.getSlotID();
        return (slot1 - slot2);
    }

}
