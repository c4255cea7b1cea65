/*
 * Orders strings of the form "slot-...#port#..." by slot, then by port. The slot is the number
 * before the first '-' of the first '#' field, and the port is the next-to-last '#' field, so
 * "3-A#7#x" sorts before "3-B#9#y".
 */
package com.huawei.nglct.nemgr.ip.ptn.serialinterface;

import java.util.Comparator;

class SortComparator implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
        String[] arr1 = o1.split("#");
        String[] arr2 = o2.split("#");
        
        int slotId1 = Integer.valueOf(arr1[0].split("-")[0]);
        int slotId2 = Integer.valueOf(arr2[0].split("-")[0]);
        int portId1 = Integer.valueOf(arr1[arr1.length-2]);
        int portId2 = Integer.valueOf(arr2[arr2.length-2]);
        
        if (slotId1 == slotId2) {
            return portId1 - portId2;
        } else {
            return slotId1 - slotId2;
        }
    }

}
