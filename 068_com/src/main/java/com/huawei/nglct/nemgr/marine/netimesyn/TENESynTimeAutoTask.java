/*
 * Timer task that, on each run, builds a set-time request for one element from the host's current
 * clock. The clock is shifted by the element's time-zone minutes, and the request is sent through
 * a new TENESetNETimeBean with empty user and address strings. Exceptions are caught and logged
 * inside run, so none escape to the Timer thread.
 */
package com.huawei.nglct.nemgr.marine.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimerTask;

/**
 * <p>
 * Description: NE自动同步时间Task
 * </p>
 */
public class TENESynTimeAutoTask extends TimerTask
{
    /**
     * -1 until the constructor sets the element this task serves.
     */
    private int neid = -1;

    public TENESynTimeAutoTask(int neid)
    {
        this.neid = neid;
    }

    public void run()
    {
        TENEExplorerBean neExplorerBean = null;
        SubFunc subfunc = null;
        Datainterface inputData = null;
        RowParams rowParams = null;
        int timeZone = 0;
        GregorianCalendar currDate = null;
        try
        {
            neExplorerBean = new TENESetNETimeBean();
            // 功能ID
            subfunc = TECreateObjectFactory.parseFuncDesFile(neid).getSubFunc(2106883);

            // 输入参数inputData
            inputData = new Datainterface();
            inputData.setBussinessParams(new BussinessParams());

            rowParams = new RowParams();
            rowParams.addParam("neid", String.valueOf(neid));
            
            
            timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getTimeZone();
            // 获取当前时间
            currDate = new GregorianCalendar(); 
            // The same shift as the manual sync: for example, a zone value of 480 minutes
            // subtracts 28,800,000 ms.
            currDate.setTimeInMillis(currDate.getTimeInMillis() - timeZone * 60 * 1000);

            // The year offset uses a fixed base of 1990, for example 2024 gives "34".
            rowParams.addParam("neyear", String.valueOf(currDate.get(Calendar.YEAR) - 1990));
            rowParams.addParam("nemonth", String.valueOf(currDate.get(Calendar.MONTH) + 1));
            rowParams.addParam("neday", String.valueOf(currDate.get(Calendar.DAY_OF_MONTH)));
            rowParams.addParam("nehour", String.valueOf(currDate.get(Calendar.HOUR_OF_DAY)));
            rowParams.addParam("neminute", String.valueOf(currDate.get(Calendar.MINUTE)));
            rowParams.addParam("nesecond", String.valueOf(currDate.get(Calendar.SECOND)));
            inputData.getBussinessParams().addRowParams(rowParams);
            // No memory data is passed, and user and address are empty strings. The reply is
            // discarded.
            neExplorerBean.performBussinessProcess(neid, subfunc, inputData, null, "", "");
        }
        catch(Exception ex)
        {
        	TELogFactory.getNormalLogger().error("TENESynTimeAutoTask.run() fail!",ex);
        }
    }
}
