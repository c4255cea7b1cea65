/*
 * Gathers every fault ID from the default no-fault trap configuration and the default fault
 * configuration into one static sorted list. It then answers whether a trap ID is in that list by
 * binary search. loadTrapAdminInfo must run before isTrapNeedForward; until it does, the list is
 * empty and every ID returns false.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapadmin;

import com.huawei.vmf.adapter.framework.trapadmin.AbstracFaultConfiguration;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.framework.trapadmin.FaultGroup;
import com.huawei.vmf.adapter.framework.trapadmin.NoFaultTrapConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 加载trap配置信息
 **/
public class TrapAdminRegisterIDs {
    static List<Integer> registerIDs = new ArrayList<Integer>();

    /**
     * 加载 trap的配置文件
     **/
    public static void loadTrapAdminInfo() {
        loadFaultTrapConfig(NoFaultTrapConfiguration.getDefaultConfiguration());
        loadFaultTrapConfig(FaultConfiguration.getDefaultConfiguration());
        // The two configurations are appended without ordering, and binarySearch needs a sorted
        // list. A second load appends another copy of every ID, which still sorts correctly.
        Collections.sort(registerIDs);
    }

    private static void loadFaultTrapConfig(AbstracFaultConfiguration faultConfiguration) {
        for (FaultGroup fault : faultConfiguration.getFaultGroups()) {
            for (int faultID : (Set<Integer>) fault.getFaultIDs()) {
                registerIDs.add(faultID);
            }
        }
    }

    /**
     * 判断当前trap id是否需要处理
     * 
     * @param trapID trap id
     * @return 对于不需要处理的Trap返回false
     **/
    public static boolean isTrapNeedForward(Integer trapID) {
        // A non-negative index means the ID is present. Duplicate IDs do not change this result.
        return Collections.binarySearch(registerIDs, trapID) >= 0 ? true : false;
    }
}
