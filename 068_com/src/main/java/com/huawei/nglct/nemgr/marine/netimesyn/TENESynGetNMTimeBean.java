/*
 * Answers a request for the management host's current time. It returns a reply with one row whose
 * nmtime param holds the system clock as a decimal millisecond string, writing a log entry first.
 * Any exception is logged and null is returned instead of a reply.
 */
package com.huawei.nglct.nemgr.marine.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Description: 获取NM上当前时间
 */
public class TENESynGetNMTimeBean extends TENEExplorerBean
{
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {

            // Sets the inherited fields that writeLog and the log description rely on.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            RowParams rowParams = new RowParams();
            Calendar nmTime = new GregorianCalendar();
            // Milliseconds since the epoch, unaffected by time zone, for example "1700000000000".
            rowParams.addParam("nmtime", String.valueOf(nmTime.getTimeInMillis()));
            outputData.getBussinessParams().addRowParams(rowParams);
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch(Exception e)
        {
        	TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
        return outputData;
    }
}
