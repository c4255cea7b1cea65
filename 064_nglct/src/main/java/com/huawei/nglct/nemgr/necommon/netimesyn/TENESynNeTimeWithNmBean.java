/*
 * Sets an NE's clock to the NM server's current time. performBussinessProcess adds year, month,
 * day, hour, minute and second parameters to the caller's first input row and then delegates to
 * the inherited processing. The time is shifted to UTC when the NE supports time localization, and
 * the year is sent as an offset from the NE's nebaseyear. handleMessage converts the returned
 * operations into outputData and then drops repeated error codes from its last row.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TENESynNeTimeWithNmBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // The caller's own row is modified, so the added parameters stay in inputData after
            // the call.
            RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
            // 获取本地服务器时间
            Calendar currDate = Calendar.getInstance();
            // The zone and DST offsets are subtracted only when the NE supports time localization;
            // otherwise the server's local time is sent.
            if (TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).isSupportTimeLocation())
            {
                currDate.setTime(new Date(currDate.getTimeInMillis()
                        - (currDate.get(Calendar.ZONE_OFFSET) + currDate.get(Calendar.DST_OFFSET))));
            }
            // 获取当前时间的年
            inputRowParams.addParam("neyear",
                    String.valueOf(currDate.get(Calendar.YEAR)
                            - TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).nebaseyear));
            // Calendar months are zero-based, so 1 is added to send 1 to 12.
            inputRowParams.addParam("nemonth", String.valueOf(currDate.get(Calendar.MONTH) + 1));
            inputRowParams.addParam("neday",
                    String.valueOf(currDate.get(Calendar.DAY_OF_MONTH)));
            inputRowParams.addParam("nehour", String.valueOf(currDate.get(Calendar.HOUR_OF_DAY)));
            inputRowParams.addParam("neminute", String.valueOf(currDate.get(Calendar.MINUTE)));
            inputRowParams.addParam("nesecond", String.valueOf(currDate.get(Calendar.SECOND)));
            
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
    }
    
    
    /**
     * Works on the last row of the output. For each error i, it scans the later entries of the
     * array from the end and removes from the row any entry with the same error code. The array is
     * read once, and len is lowered for each removal. With no rows, the index is -1 and this
     * throws; handleMessage catches that.
     */
    public void DistinctErrorCodeItemFilter(Datainterface output)
    {
        int paramCount = output.getBussinessParams().getRowParamsCount();
        RowParams rowParams = output.getBussinessParams().getRowParams()[paramCount - 1];
        RowErrors[] rowErrors = rowParams.getRowErrors();
        int len = rowErrors.length;
        
        RowErrors outerRowError = null;
        RowErrors innerRowError = null;
        
        for (int i = 0; i < len; i++)
        {
            outerRowError = rowErrors[i];
            
            for (int j = len - 1; j > i; j--)
            {
                innerRowError = rowErrors[j];
                
                if (outerRowError.getErrorMessage()
                        .getErrorcode()
                        .equals(innerRowError.getErrorMessage().getErrorcode()))
                {
                    rowParams.removeRowErrors(rowErrors[j]);
                    len--;
                }
            }
        }
    }
    
    
    /**
     * handleMessage
     * 
     * @param operationList 操作响应
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        
        // outputData is replaced by the converted result before filtering. If the filter throws,
        // the exception is logged and the unfiltered output stays in place.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        try
        {
            DistinctErrorCodeItemFilter(outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("handleMessage Fault:\n", e);
        }
    }
}
