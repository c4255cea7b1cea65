/*
 * A TimerTask that, each time it fires, sets one NE's clock to the current time. It reads the NE's
 * time as a UTC calendar, splits it into the year, month, day, hour, minute and second fields, and
 * passes them in one row to TENESetNETimeBean.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.util.Calendar;
import java.util.TimerTask;

public class TENESynTimeAutoTask extends TimerTask {
    /**
     * Stays -1 until the constructor sets the NE this task belongs to.
     */
    private int neid = -1;

    @Override
    public void run() {
        try {
            TENEExplorerBean neExplorerBean = new TENESetNETimeBean();
            SubFunc subfunc = TECreateObjectFactory.getSubFunc(neid, 2106883);
            Datainterface inputData = new Datainterface();

            inputData.setBussinessParams(new BussinessParams());
            RowParams rowParams = new RowParams();
            rowParams.addParam("neid", String.valueOf(neid));

            // The calendar comes from the NE's time-zone settings and is converted to UTC, so the
            // NE receives UTC field values.
            Calendar currDate = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid)
                    .getCalendarToUTC();

            // The year is sent as its difference from 1990.
            rowParams.addParam("neyear", String.valueOf(currDate.get(Calendar.YEAR) - 1990));
            // Calendar.MONTH is zero-based, so 1 is added to send months in the range 1 to 12.
            rowParams.addParam("nemonth", String.valueOf(currDate.get(Calendar.MONTH) + 1));
            rowParams.addParam("neday", String.valueOf(currDate.get(Calendar.DATE)));
            rowParams.addParam("nehour", String.valueOf(currDate.get(Calendar.HOUR_OF_DAY)));
            rowParams.addParam("neminute", String.valueOf(currDate.get(Calendar.MINUTE)));
            rowParams.addParam("nesecond", String.valueOf(currDate.get(Calendar.SECOND)));
            inputData.getBussinessParams().addRowParams(rowParams);
            // The call passes no memory data and an empty user name and IP, and its result is
            // ignored.
            neExplorerBean.performBussinessProcess(neid, subfunc, inputData, null, "", "");
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("TENESynTimeAutoTask.run() fail!", ex);
        }
    }

    public TENESynTimeAutoTask(final int needid) {
        this.neid = needid;
    }
}
