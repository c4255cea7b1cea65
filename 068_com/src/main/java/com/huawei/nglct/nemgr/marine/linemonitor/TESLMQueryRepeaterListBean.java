/*
 * Answers a repeater list query by storing the request context in inherited fields, mapping the
 * incoming NE id to a physical id, and reading testMode from the first input row. It then asks
 * TESLMReportInf for the repeater list and returns the result as outputData. Any exception is
 * logged and turns into a null return.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.otdr.report.TESLMReportInf;

/**
 * SLM中继器列表查询.
 */
public class TESLMQueryRepeaterListBean extends TENEExplorerBean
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
            
            int phyNEID = TEConfigurationDataMgr.getInstance().getNEID(neid);
            // Only row 0 is read; a missing row or a non-numeric testMode throws, which is caught
            // below and gives null.
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            int testMode = Integer.parseInt(rowParams.getParam("testMode").getValue());
            
            this.outputData = TESLMReportInf.getRepeaterList(phyNEID, testMode);
            
            // isNeedOperationlog in this class returns false, so this writeLog call does not run
            // here.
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
    
    /** {@inheritDoc} */
    @Override
    public boolean isNeedOperationlog()
    {
        // Turns off operation logging for repeater list queries.
        return false;
    }
    
}
