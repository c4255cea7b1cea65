/*
 * Sets a network element's clock from the PC clock. The current time is shifted by the NE's
 * time-zone offset and split into year, month, day, hour, minute and second fields. Those fields
 * are added to the first input row, and the inherited performBussinessProcess then processes that
 * input.
 */
package com.huawei.nglct.nemgr.wdm.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TENESynNeTimeWithNmBean extends TENEExplorerBean {
    /**
     * parse network element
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
            RowParams inputRP = inputData.getBussinessParams().getRowParams(0);
            
            // The offset is in minutes. It is subtracted below, so an offset of 480 removes 480 *
            // 60 * 1000 = 28,800,000 ms before the fields are read.
            int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getTimeZone();
            
            // The fields are read in the PC's default zone, after the millisecond shift is
            // applied.
            GregorianCalendar currDate = new GregorianCalendar();
            
            // shift local time by the NE time zone offset (minutes)
            currDate.setTimeInMillis(currDate.getTimeInMillis() - timeZone * 60 * 1000);
            
            // NE year is counted from 1990
            inputRP.addParam("neyear", String.valueOf((currDate.get(Calendar.YEAR) - 1990)));
            // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12.
            inputRP.addParam("nemonth", String.valueOf((currDate.get(Calendar.MONTH) + 1)));
            inputRP.addParam("neday", String.valueOf((currDate.get(Calendar.DAY_OF_MONTH))));
            inputRP.addParam("nehour", String.valueOf((currDate.get(Calendar.HOUR_OF_DAY))));
            inputRP.addParam("neminute", String.valueOf((currDate.get(Calendar.MINUTE))));
            inputRP.addParam("nesecond", String.valueOf((currDate.get(Calendar.SECOND))));
            // The six fields were added to the first row of inputData, which is what is passed on
            // here.
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // A failure in the time-zone lookup, the row access or the inherited call gives null.
            return null;
        }
    }
}
