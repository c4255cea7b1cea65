/*
 * Sets an NE's clock to the management host's time. It adds the current date and time, adjusted by
 * the NE's time-zone setting, as separate fields to the request's first row, then sends the
 * request on through the parent explorer bean.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TENESynNeTimeWithNmBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            RowParams inputRP = inputData.getBussinessParams().getRowParams(0);
            int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getTimeZone();
            GregorianCalendar currDate = new GregorianCalendar();
            // The time-zone value is taken as minutes; for example, 480 moves the instant back by
            // 28,800,000 ms (eight hours) before the calendar fields are read in the JVM's default
            // zone.
            currDate.setTimeInMillis(currDate.getTimeInMillis() - timeZone * 60 * 1000);

            // The year is sent relative to the NE's base year, and the month is moved from
            // Calendar's zero-based value to the range 1 to 12.
            inputRP.addParam(
                    "neyear",
                    String.valueOf(currDate.get(Calendar.YEAR)
                            - TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).nebaseyear));
            inputRP.addParam("nemonth",
                    String.valueOf(currDate.get(Calendar.MONTH) + 1));
            inputRP.addParam("neday",
                    String.valueOf(currDate.get(Calendar.DAY_OF_MONTH)));
            inputRP.addParam("nehour",
                    String.valueOf(currDate.get(Calendar.HOUR_OF_DAY)));
            inputRP.addParam("neminute",
                    String.valueOf(currDate.get(Calendar.MINUTE)));
            inputRP.addParam("nesecond",
                    String.valueOf(currDate.get(Calendar.SECOND)));
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,
                    ipAddress);
        }
        catch(Exception e)
        {
            // Failures, including a request with no first row, are logged and null is returned.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
    }
}
