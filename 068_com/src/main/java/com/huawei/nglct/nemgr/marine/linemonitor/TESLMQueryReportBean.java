/*
 * Passes the whole input to TESLMReportInf.getAllReportData and returns its result as outputData,
 * after storing neid, subfunc and inputData in inherited fields. Any exception is logged and gives
 * a null return.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.otdr.report.TESLMReportInf;

/**
 * SLM线路监测报告相关查询.
 */
public class TESLMQueryReportBean extends TENEExplorerBean
{
    
    /** {@inheritDoc} */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
                                                  final Datainterface memeryData, final String user,
                                                  final String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            this.outputData = TESLMReportInf.getAllReportData(inputData);
            
            // isNeedOperationlog is not overridden here, so whether a log entry is written depends
            // on the base class.
            if (this.isNeedOperationlog())
            {
                writeLog(neid, this.subfunc, inputData, user, ipAddress, this.outputData);
            }
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        
        return this.outputData;
    }
    
}
