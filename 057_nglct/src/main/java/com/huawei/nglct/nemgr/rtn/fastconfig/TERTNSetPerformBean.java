/*
 * Pushes the host's current time to one NE, then restarts performance monitoring from a few
 * seconds ahead. Two sub-functions are looked up by fixed ids. The time fields are appended to the
 * first row of the caller's input and sent through a plain TENEExplorerBean with the first
 * sub-function. A new two-row request, for period 1 and period 2, is then sent through
 * TEPfmMonTimeBean with the second. Neither reply is inspected, and the method returns null.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmMonTimeBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TERTNSetPerformBean extends TENEExplorerBean{
	
	
	private SimpleDateFormat dataFormatterOther = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	@Override
	public  Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{
		TENEExplorerBean  neExplorerBean=new TENEExplorerBean();
		SubFunc subfunc = null;
		SubFunc perfunc = null;
		try{
			// If either lookup throws, the failure is only logged, the variable stays null and the
			// steps below still run with it.
			subfunc = TECreateObjectFactory.getSubFunc(neid, 2106883);
			perfunc = TECreateObjectFactory.getSubFunc(neid, 2101264);
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("TERTNSetPerformBean.performBussinessProcess() fail!",e);
		}
		RowParams inputRP = inputData.getBussinessParams().getRowParams(0);
		int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getTimeZone();
		GregorianCalendar currDate = new GregorianCalendar();
		// timeZone is taken as minutes and subtracted: a value of 480 moves the clock back
		// 480*60*1000 = 28,800,000 ms before the fields are read.
		currDate.setTimeInMillis(currDate.getTimeInMillis() - timeZone * 60 * 1000);
		// The year goes out as an offset from 1990, and the zero-based Calendar.MONTH is shifted
		// to 1–12.
		inputRP.addParam("neyear", String.valueOf(currDate.get(Calendar.YEAR)-1990));
		inputRP.addParam("nemonth", String.valueOf(currDate.get(Calendar.MONTH)+1));
		inputRP.addParam("neday", String.valueOf(currDate.get(Calendar.DATE)));
		inputRP.addParam("nehour", String.valueOf(currDate.get(Calendar.HOUR_OF_DAY)));
		inputRP.addParam("neminute", String.valueOf(currDate.get(Calendar.MINUTE)));
		inputRP.addParam("nesecond", String.valueOf(currDate.get(Calendar.SECOND)));
		//调用接口修改网元时间
		neExplorerBean.performBussinessProcess(neid, subfunc, inputData, null, null, null);
		
		
		//修改性能监视起始时间
		TEPfmMonTimeBean montime=new TEPfmMonTimeBean();
		Datainterface sinput = new Datainterface();
		BussinessParams busssnues = new BussinessParams();
		Calendar calTime = Calendar.getInstance();
		// The begin time is five seconds after now in the JVM's own zone, without the time-zone
		// shift used above. Both rows share it and leave the end time empty.
		calTime.add(Calendar.SECOND, 5);
		String starttime = dataFormatterOther.format(calTime.getTime());
		RowParams rowpara = new RowParams();
		rowpara.addParam("period", "1");
		rowpara.addParam("pfmBeginTime", starttime);
		rowpara.addParam("pfmEndTime", "");
		busssnues.addRowParams(rowpara);
		rowpara = new RowParams();
		rowpara.addParam("period", "2");
		rowpara.addParam("pfmBeginTime", starttime);
		rowpara.addParam("pfmEndTime", "");
		busssnues.addRowParams(rowpara);
		sinput.setBussinessParams(busssnues);
		montime.performBussinessProcess(neid, perfunc, sinput, null, null, null);
		return null;
		
	}
}
