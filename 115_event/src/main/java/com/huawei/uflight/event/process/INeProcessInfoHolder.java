package com.huawei.uflight.event.process;

import java.util.Set;

/**
 * Looks up the processes registered for a network element, keyed by its NE ID.
 */
public interface INeProcessInfoHolder {

    /**
     * 根据NEID获取流程信息<br>
     * 
     * @param neID NEID
     * @return 对应的流程信息
     */
    Set<ProcessInfo> getManager(int neID);

}
