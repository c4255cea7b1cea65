/*
 * Turns the process list of one network element, queried through ProxyUtil.queryProcessLst, into a
 * set of this package's ProcessInfo values; a nonzero query result is logged and gives an empty
 * set instead of an exception.
 */
package com.huawei.uflight.event.process.impl;

import com.huawei.communicate.proxy.ProxyUtil;
import com.huawei.uflight.event.process.INeProcessInfoHolder;
import com.huawei.uflight.event.process.ProcessInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取网元对象锚点的缺省接口实现<br>
 * 
 */
public class DefaultNEProcessInfoHolder implements INeProcessInfoHolder
{
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultNEProcessInfoHolder.class);
    
    /**
     * 根据NEID获取流程信息<br>
     * @param neID NEID
     * @return 对应的流程信息，查询失败时为空集合
     */
    @Override
    public Set<ProcessInfo> getManager(int neID)
    {
        Set<ProcessInfo> processInfoLst = new HashSet<ProcessInfo>();
        
        List<com.huawei.communicate.core.info.ProcessInfo> listProc = new ArrayList<>();
        // queryProcessLst fills listProc in place and reports its status through the return value,
        // where 0 means success.
        int result = ProxyUtil.queryProcessLst(neID, listProc);
        if (0 != result)
        {
            LOGGER.error("queryProcessLst failed, result = " + result);
        }
        else
        {
            for (com.huawei.communicate.core.info.ProcessInfo proc : listProc)
            {
                // Copying into the event package's ProcessInfo lets the HashSet merge entries with
                // the same ID and handle, since equals and hashCode compare only those two fields.
                ProcessInfo procInfo = new ProcessInfo(proc.getProcID(), proc.getProcHandle());
                processInfoLst.add(procInfo);
            }
        }
        
        return processInfoLst;
    }
}
