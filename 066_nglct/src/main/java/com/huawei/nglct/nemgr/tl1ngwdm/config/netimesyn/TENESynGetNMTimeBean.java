/*
 * Answers a query for the management system's current time without sending anything to the NE. It
 * builds an output with one row whose "nmtime" param is the local clock in epoch milliseconds as
 * text, writes the operation log, and returns that output.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TENESynGetNMTimeBean extends TETL1NEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        try
        {
            // These inherited fields must be set before writeLog, which reads subfunc, and before
            // outputData is returned.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
	        outputData.setBussinessParams(new BussinessParams());

	        RowParams rowParams = new RowParams();

	        Calendar nmTime = new GregorianCalendar();

	        rowParams.addParam("nmtime",
		        String.valueOf(nmTime.getTimeInMillis()));
	        outputData.getBussinessParams().addRowParams(rowParams);

	        writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                "performBussinessProcess fail!", e);

            // Any failure, including one in logging, yields null rather than a partly built
            // output.
            return null;
        }

        return outputData;
    }

}
