/*
 * Answers a request for the management host's own clock. It records the caller context and returns
 * one row whose nmtime parameter is the current time in epoch milliseconds, with success message
 * 0, after writing the operation log.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TENESynGetNMTimeBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            RowParams rowParams = new RowParams();
            Calendar nmTime = new GregorianCalendar();
            rowParams.addParam("nmtime", String.valueOf(nmTime.getTimeInMillis()));
            outputData.getBussinessParams().addRowParams(rowParams);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch(Exception e)
        {
            // Any failure is logged and null is returned in place of the reply, so callers must
            // check for null.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
}
