/*
 * Splits a requested time range into per-day rows on 15-minute boundaries. splitTime rounds the
 * begin time down and the end time up with refTime, then replaces the input's business params with
 * one row per calendar day, each a clone of the first input row with new begindate and enddate.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.util.Calendar;

public class TEQosUtil {
	public static synchronized void splitTime(int neID,Datainterface inputData){
		
		TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
		RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
		Calendar beg =TEDateUtils.byteStrToCalendar(
						timeProccessor.strToUTC(rowParams.getParam("begindate").getValue()));
		Calendar end =TEDateUtils.byteStrToCalendar(
				timeProccessor.strToUTC(rowParams.getParam("enddate").getValue()));
		refTime(beg,false);
		refTime(end,true);
		BussinessParams bussiness_new =new BussinessParams();
		Calendar tmp =null;
		RowParams tmpRow =null;
		// Each pass closes the current day at the next midnight; e.g. begin 3rd 22:00 and end 4th
		// 01:15 yield 3rd 22:00 to 4th 00:00, then a tail row 4th 00:00 to 01:15.
		while((beg.get(Calendar.DAY_OF_MONTH)!=end.get(Calendar.DAY_OF_MONTH))
			||(beg.get(Calendar.MONTH)!=end.get(Calendar.MONTH))){
			tmp=(Calendar)beg.clone();
			beg.add(Calendar.DAY_OF_MONTH,1);
			beg.set(Calendar.HOUR_OF_DAY, 0);
			beg.set(Calendar.MINUTE, 0);
			beg.set(Calendar.SECOND, 0);
			tmpRow=(RowParams)rowParams.clone();
			tmpRow.getParam("begindate").setValue(TEDateUtils.calendarToByteStr(tmp));
			tmpRow.getParam("enddate").setValue(TEDateUtils.calendarToByteStr(beg));
			bussiness_new.addRowParams(tmpRow);
	
		}
		// A range ending exactly on a midnight adds no tail row, and a same-day range whose begin
		// is not before its end produces no rows at all.
		if(beg.compareTo(end)<0){
			tmpRow=(RowParams)rowParams.clone();
			tmpRow.getParam("begindate").setValue(TEDateUtils.calendarToByteStr(beg));
			tmpRow.getParam("enddate").setValue(TEDateUtils.calendarToByteStr(end));
			bussiness_new.addRowParams(tmpRow);
		}
		inputData.setBussinessParams(bussiness_new);
	}
	
	
	/**
	 * Aligns cal to a 15-minute mark within its hour, up when flg is true and down otherwise;
	 * 10:37:20 becomes 10:45:00 or 10:30:00, and 10:52 rounded up rolls to 11:00 through add.
	 */
	public static synchronized void refTime(Calendar cal,boolean flg){
		int basicTime =60*15;
		int min =cal.get(Calendar.MINUTE);
		int sec =cal.get(Calendar.SECOND);
		int total =(min*60)+sec;
		if(total %basicTime !=0){
			cal.set(Calendar.MINUTE,0);
			cal.set(Calendar.SECOND,0);
			if(flg){
				cal.add(Calendar.SECOND,((total/basicTime)+1)*basicTime);
			}else{
				cal.add(Calendar.SECOND,(total/basicTime)*basicTime);
			}
		}
	}	
}
