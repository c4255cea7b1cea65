/*
 * Prepares a set-NE-time request from the management host's clock. It shifts the current time into
 * the NE's time zone and writes it into the first input row as separate year, month, day, hour,
 * minute and second parameters. It then hands the enriched input to the inherited TENEExplorerBean
 * processing.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.util.GregorianCalendar;

public class TENESynNeTimeWithNmBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subfunc,
            Datainterface inputData,Datainterface originalOutputData, String userName,
            String userType) {
        try {
        	RowParams inputRP = inputData.getBussinessParams().getRowParams(0);
        	int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getTimeZone();
        	GregorianCalendar currDate = new GregorianCalendar();
        	// The zone value is used as minutes: 480 subtracts 480*60*1000 = 28,800,000 ms before
        	// the fields are read in the JVM's default zone, and 60L keeps the product in long
        	// arithmetic.
        	currDate.setTimeInMillis(currDate.getTimeInMillis()-(timeZone*60L*1000));
        	// The year is sent relative to the NE's nebaseyear, and the month is converted from
        	// Calendar's zero-based value (January = 0) to the range 1..12.
        	inputRP.addParam("neyear", String.valueOf(currDate.get(GregorianCalendar.YEAR)-TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).nebaseyear));
        	inputRP.addParam("nemonth", String.valueOf(currDate.get(GregorianCalendar.MONTH)+1));
        	inputRP.addParam("neday", String.valueOf(currDate.get(GregorianCalendar.DAY_OF_MONTH)));
        	inputRP.addParam("nehour", String.valueOf(currDate.get(GregorianCalendar.HOUR_OF_DAY)));
        	inputRP.addParam("neminute", String.valueOf(currDate.get(GregorianCalendar.MINUTE)));
        	inputRP.addParam("nesecond", String.valueOf(currDate.get(GregorianCalendar.SECOND)));
			return super.performBussinessProcess(neid,subfunc,inputData,originalOutputData,userName,userType);
        } catch (Exception e) {
            // Failures, such as a missing first input row, are logged and return null without
            // calling the superclass.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
    }
}
