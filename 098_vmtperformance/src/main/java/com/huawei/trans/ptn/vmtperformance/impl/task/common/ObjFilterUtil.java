/*
 * Maps an object filter code to the function-block types it admits and decides which types a
 * filter removes.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjFilterUtil {

    private static Map<Integer, List<Integer>> filterMap = new HashMap<>();

    static {
        filterMap.put(3, Arrays.asList(7));
        filterMap.put(30,
                Arrays.asList(10, 11));
        filterMap.put(31, Arrays.asList(12));
        filterMap.put(32, Arrays.asList(14));
    }


    /**
     * An unknown filter yields the list [0]; the returned lists are fixed-size.
     */
    public static List<Integer> getFBsByFilter(int filter) {
        if (filterMap.containsKey(filter)) {
            return filterMap.get(filter);
        }
        // return to default
        return Arrays.asList(0);
    }

    /**
     * Filter 0 keeps everything and an unknown filter erases everything; otherwise only the listed
     * types survive. So isNeedErase(30, 11) is false and isNeedErase(30, 7) is true.
     */
    public static boolean isNeedErase(int objFilter, int fbtype) {
        if (objFilter == 0) {
            return false;
        }

        if (!filterMap.containsKey(objFilter)) {
            return true;
        }

        if (filterMap.get(objFilter).contains(fbtype)) {
            return false;
        } else {
            return true;
        }
    }

}
