/*
 * A timer task that pushes the management host's current time to one NE. Each run builds an input
 * row holding the NE ID and the clock shifted into the NE's time zone. It then calls
 * TENESetNETimeBean directly with sub-function 0x00202603, no original output, and an empty user
 * name and type. The call's result is not used.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESetNETimeBean;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimerTask;

public class TENESynTimeAutoTask extends TimerTask{	
	/**
	 * This holds -1 only until the constructor assigns the NE ID.
	 */
	private int neid = -1;
	@Override
	public void run() {
		try{
			TENEExplorerBean neExplorerBean = new TENESetNETimeBean();
			SubFunc subfunc = TECreateObjectFactory.getSubFunc(neid, 0x00202603);
			Datainterface inputData = new Datainterface();
			inputData.setBussinessParams(new BussinessParams());
			RowParams rowParams = new RowParams();
			rowParams.addParam("neid", String.valueOf(neid));
			int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getTimeZone();
			GregorianCalendar currDate = new GregorianCalendar();
			// The zone value is in minutes here too, so a value of 60 subtracts 3,600,000 ms from
			// the current time.
			currDate.setTimeInMillis(currDate.getTimeInMillis()-(timeZone*60L*1000));
			// The year is sent as an offset from 1990, and the month as 1..12 instead of
			// Calendar's zero-based value.
			rowParams.addParam("neyear",String.valueOf(currDate.get(Calendar.YEAR)-1990));
			rowParams.addParam("nemonth",String.valueOf(currDate.get(Calendar.MONTH)+1));
			rowParams.addParam("neday",String.valueOf(currDate.get(Calendar.DAY_OF_MONTH)));
			rowParams.addParam("nehour",String.valueOf(currDate.get(Calendar.HOUR_OF_DAY)));
			rowParams.addParam("neminute",String.valueOf(currDate.get(Calendar.MINUTE)));
			rowParams.addParam("nesecond",String.valueOf(currDate.get(Calendar.SECOND)));
			inputData.getBussinessParams().addRowParams(rowParams);
			neExplorerBean.performBussinessProcess(neid, subfunc, inputData, null, "", "");
		}catch(Exception ex){
			TELogFactory.getNormalLogger().error("TENESynTimeAutoTask.run() fail!",ex);
		}
	}
	
	public TENESynTimeAutoTask(int neid){
		this.neid = neid;
	}
}
