/*
 * A TimerTask that sets one NE's clock from the PC clock each time it runs. It builds a one-row
 * input holding the neid and the current date and time, shifted by the NE's time-zone offset with
 * the year counted from 1990. That input is run through a TENESetNETimeBean using the subfunction
 * numbered 2106883 from the NE's function description.
 */
package com.huawei.nglct.nemgr.wdm.netimesyn;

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

public class TENESynTimeAutoTask extends TimerTask {
    
    /**
     * The constructor replaces -1 with the NE this task serves.
     */
    private int neid = -1;
    
    
    public TENESynTimeAutoTask(int neid) {
        this.neid = neid;
    }
    
    @Override
    public void run() {
        // An exception escaping run() would end the java.util.Timer thread and cancel every task
        // on it, so all failures are caught here.
        try {
            TENEExplorerBean neExplorerBean = new TENESetNETimeBean();
            
            // The subfunction is looked up by number in the NE's parsed function description.
            SubFunc subfunc = TECreateObjectFactory.parseFuncDesFile(neid).getSubFunc(2106883);
            
            Datainterface inputData = new Datainterface();
            
            inputData.setBussinessParams(new BussinessParams());
            
            RowParams rowParams = new RowParams();
            
            rowParams.addParam("neid", String.valueOf(neid));
            
            // The offset is in minutes and is subtracted from the current time. For example, 480
            // takes off 28,800,000 ms.
            int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getTimeZone();
            
            GregorianCalendar currDate = new GregorianCalendar();
            
            // shift local time by the NE time zone offset (minutes)
            currDate.setTimeInMillis(currDate.getTimeInMillis() - timeZone * 60 * 1000);
            
            // NE year is counted from 1990
            rowParams.addParam("neyear", String.valueOf((currDate.get(Calendar.YEAR) - 1990)));
            // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12.
            rowParams.addParam("nemonth", String.valueOf((currDate.get(Calendar.MONTH) + 1)));
            rowParams.addParam("neday", String.valueOf((currDate.get(Calendar.DAY_OF_MONTH))));
            rowParams.addParam("nehour", String.valueOf((currDate.get(Calendar.HOUR_OF_DAY))));
            rowParams.addParam("neminute", String.valueOf((currDate.get(Calendar.MINUTE))));
            rowParams.addParam("nesecond", String.valueOf((currDate.get(Calendar.SECOND))));
            
            // The row is attached only after all seven parameters are in it.
            inputData.getBussinessParams().addRowParams(rowParams);
            
            // memeryData is null, and user and IP are empty strings; the returned Datainterface is
            // not used.
            neExplorerBean.performBussinessProcess(neid, subfunc, inputData, null, "", "");
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("TENESynTimeAutoTask.run() fail!", ex);
        }
    }
}
