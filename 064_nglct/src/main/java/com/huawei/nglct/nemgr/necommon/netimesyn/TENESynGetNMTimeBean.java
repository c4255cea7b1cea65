/*
 * Answers a request for the NM server's current time without contacting the NE.
 * performBussinessProcess stores the request in the inherited fields and returns one business row
 * whose "nmtime" holds the current epoch milliseconds as text, with error code "0" and an empty
 * error text. It writes the log on every successful run and returns null if any step throws.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TENESynGetNMTimeBean extends TENEExplorerBean
{
    
    // 重写此方法以实现具体的业务功能，本方法调用基类的writeLog()方法 用于输出日志
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // 1、将输入参数放入成员变量
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();// 设置操作结果缺省值
            outputData.setBussinessParams(new BussinessParams());
            RowParams rowParams = new RowParams();
            // getTimeInMillis gives epoch milliseconds, so this value does not depend on the
            // server's time zone.
            Calendar nmTime = new GregorianCalendar();
            rowParams.addParam("nmtime", String.valueOf(nmTime.getTimeInMillis()));
            outputData.getBussinessParams().addRowParams(rowParams);
            ErrorMessage errorMessage = new ErrorMessage();
            // BB层定义的成功返回标识
            errorMessage.setErrorcode(String.valueOf(0));
            errorMessage.setErrorinfo("");
            outputData.setErrorMessage(errorMessage);
            // 写普通日志及操作日志
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
}
