/*
 * Runs an extra step that applies only in integrated status, after a PTP operation. When the
 * system is integrated and the sub-function names a handler class, that class is loaded by name
 * and instantiated, then given the NE ID with the input and output data.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.sysmanager.TESysManagerBean;

/**
 * 此类用于解决ptp迁移问题，ngwdm的功能往simr上集成 此类是对于集成后的附加功能实现<br>
 * 适用于ptp迁移的附加功能<br>
 */
public final class TEPTPAppendBeanProcessor
{
    private TEPTPAppendBeanProcessor()
    {
        
    }
    
    /**
     * 此函数是在集成状态下的附加功能，即与实际的ptp功能无关的附加功能
     * @param neid
     * @param subFunc
     * @param inputData
     * @param outputData
     */
    public static void appendProcessor(int neid,
                                       SubFunc subFunc,
                                       Datainterface inputData,
                                       Datainterface outputData)
    {
        // 是否是集成状态
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        
        // A null or empty mapping means no extra step. The name is trimmed before loading, so
        // surrounding spaces are allowed.
        String wnemgrBusClassMapping = subFunc.getWnemgrBussinessMapping();
        if (null != wnemgrBusClassMapping && !wnemgrBusClassMapping.isEmpty())
        {
            try
            {
                // Class.newInstance needs an accessible no-argument constructor, and the class
                // must implement TEWNEMgrBusinessInterface or the cast throws.
                TEWNEMgrBusinessInterface binf = (TEWNEMgrBusinessInterface)Class.forName(wnemgrBusClassMapping.trim()).newInstance();
                // 调用指定接口对集成下的附加功能进行实现处理
                binf.perfomWNEMgrBussinessProcess(neid, inputData, outputData);
            }
            catch (Exception e)
            {
                // Any failure to load, create or run the handler is logged and swallowed, so the
                // caller is not told of it.
                TELogFactory.getE2ELogger().error("reflector exception!", e);
            }
            return;
        }
    }
}
