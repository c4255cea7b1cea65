/*
 * Orders QX protocol Output records by their "time" part, oldest first, after parsing it with
 * TEDateUtils into a Calendar.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Calendar;
import java.util.Comparator;

class Mycomparator implements Comparator{

	@Override
	public int compare(Object o1, Object o2) {


		// The raw Comparator casts blindly, so a non-Output argument throws ClassCastException.
		Output ouput1 = (Output)o1;
		Output ouput2 = (Output)o2;
		
		String time1 = ouput1.getPartValue("time");
		String time2 = ouput2.getPartValue("time");
		
		Calendar currenttime1 = TEDateUtils.byteStrToCalendar(time1);
		Calendar currenttime2 = TEDateUtils.byteStrToCalendar(time2);

		long tmpCurrenttime1 = currenttime1.getTime().getTime();
		long tmpCurrenttime2 = currenttime2.getTime().getTime();


        // Compares milliseconds explicitly instead of subtracting, so a large gap cannot overflow
        // an int result. Example: 1000 vs 2000 returns -1.
        if(tmpCurrenttime1 > tmpCurrenttime2 )  
        {  
            return 1;  
        }  
        else if(tmpCurrenttime1 == tmpCurrenttime2)  
        {  
            return 0;  
        }  
        else 
        {  
            return -1;  
        } 
	}

}
