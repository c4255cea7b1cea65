/*
 * Answers a request for the management PC's current time. The call's neid, subfunction and input
 * are stored in the inherited fields. A one-row output is built holding nmtime, the current epoch
 * milliseconds, and the operation is logged before the output is returned.
 */
package com.huawei.nglct.nemgr.wdm.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 *  Prepare operation information
 * 
 */
public class TENESynGetNMTimeBean extends TENEExplorerBean {
    /**
     *  Analyze the network element
    *
    * @param neid
    * @param subFunc
    * @param inputData
    * @param memeryData
    * @return
    */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // The inherited fields are set before writeLog runs, so they describe this call.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            RowParams rowParams = new RowParams();
            Calendar nmTime = new GregorianCalendar();
            // The value is milliseconds since the epoch from the PC clock, written as a decimal
            // string.
            rowParams.addParam("nmtime", String.valueOf((nmTime.getTimeInMillis())));
            outputData.getBussinessParams().addRowParams(rowParams);
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception, including one thrown by writeLog, gives null instead of a partly
            // built output.
            return null;
        }
        return outputData;
    }
}
