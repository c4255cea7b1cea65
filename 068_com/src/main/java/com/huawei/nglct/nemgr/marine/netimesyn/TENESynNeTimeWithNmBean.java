/*
 * Sets an element's clock to the management host's clock. It shifts the current host time by the
 * element's time-zone value in minutes and writes the resulting year, month, day, hour, minute and
 * second into the caller's first input row. The request is then passed to the inherited business
 * process. Any exception is logged and null is returned.
 */
package com.huawei.nglct.nemgr.marine.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Description: 和NM时间同步
 */
public class TENESynNeTimeWithNmBean extends TENEExplorerBean
{
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {

            // This row is the caller's own object, so the added params stay in inputData after the
            // call.
            RowParams inputRP = inputData.getBussinessParams().getRowParams(0);
            int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getTimeZone();            
            
            // 获取当前时间
            GregorianCalendar currDate = new GregorianCalendar();         
            // 按时区偏移(分钟)换算时间，年份减去网元的起始年份
            currDate.setTimeInMillis(currDate.getTimeInMillis() - timeZone * 60 * 1000);

            // The year is sent as an offset from the element's base year, for example 2024 with
            // base 1990 gives "34".
            inputRP.addParam("neyear", String.valueOf(currDate.get(Calendar.YEAR)-TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).nebaseyear ));
            // Calendar months are 0-based, so 1 is added to send 1 to 12. The hour is sent in
            // 24-hour form.
            inputRP.addParam("nemonth", String.valueOf(currDate.get(Calendar.MONTH) + 1));
            inputRP.addParam("neday", String.valueOf(currDate.get(Calendar.DAY_OF_MONTH)));
            inputRP.addParam("nehour", String.valueOf(currDate.get(Calendar.HOUR_OF_DAY)));
            inputRP.addParam("neminute", String.valueOf(currDate.get(Calendar.MINUTE)));
            inputRP.addParam("nesecond", String.valueOf(currDate.get(Calendar.SECOND)));

            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
            
            
        }
        catch(Exception e)
        {
        	TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
    }
}
