/*
 * Provides a query handler entry point that takes a request, response and task manager and returns
 * 0.
 */
package com.huawei.nglct.nemgr.marine.e2e.psumgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEMarineQueryPSUHandler
{
    //log工具类
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm)
    {
        return 0;
    }
    
}
