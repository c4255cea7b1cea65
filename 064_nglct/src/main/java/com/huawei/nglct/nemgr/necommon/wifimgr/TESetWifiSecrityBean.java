/*
 * Converts the maintenance date and hour the user entered back into the NE fields beginyear,
 * beginmonth, beginday and beginhour, added to input row 0. modifyInputParams loads the NE time
 * bean first, because its nebaseyear sets the stored year offset. When either display value is "/"
 * or missing, the row is left unchanged.
 */
package com.huawei.nglct.nemgr.necommon.wifimgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.genfunctionbean.TEGenCommonWriteLogImpl;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.util.Calendar;

public class TESetWifiSecrityBean extends TEGenCommonWriteLogImpl
{
    
    /**
     * Marker for no maintenance time; the same value that TEQueryWifiSecrityBean writes.
     */
    private static final String INVALID_MAINTTIME = "/";
    private TimeZoneDateBean TimeProccessor = null;
    public TESetWifiSecrityBean()
    {
        super();
    }

    public void modifyInputParams()
    {
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        
        // Only row 0 is read, and both the date and the hour must be present and differ from the
        // marker.
        if(rowParams[0].getParam("WiFiMaintenanceBeginDate") != null 
                && !INVALID_MAINTTIME.equals(rowParams[0].getParam("WiFiMaintenanceBeginDate").getValue())
                && rowParams[0].getParam("WiFiMaintenanceBeginTime") != null 
                && !INVALID_MAINTTIME.equals(rowParams[0].getParam("WiFiMaintenanceBeginTime").getValue()))
        {
            String startdate = rowParams[0].getParam("WiFiMaintenanceBeginDate").getValue();
            int startHour = Integer.parseInt(rowParams[0].getParam("WiFiMaintenanceBeginTime").getValue());
            // A date without a colon gets " 00:00:00" appended, so strToCalendar receives a
            // date-time string. The hour is then replaced by startHour.
            if(startdate.indexOf(":") == -1)
            {
                startdate += " 00:00:00";
            }
            Calendar necal = TEDateUtils.strToCalendar(startdate);
            necal.set(Calendar.HOUR_OF_DAY, startHour);
            
            // The year is stored relative to nebaseyear: a Calendar year of nebaseyear + 15 gives
            // 15. Calendar.MONTH is zero-based, so its value 2 is sent as 3.
            int year = necal.get(Calendar.YEAR) - TimeProccessor.nebaseyear;
            int month = necal.get(Calendar.MONTH) + 1;
            int day = necal.get(Calendar.DAY_OF_MONTH);
            int h = necal.get(Calendar.HOUR_OF_DAY);
            
            
            Param param = new Param("beginyear", String.valueOf(year) );
            rowParams[0].addParam(param);
            
            param = new Param("beginmonth", String.valueOf(month));
            rowParams[0].addParam(param);
            
            param = new Param("beginday", String.valueOf(day));
            rowParams[0].addParam(param);
            
            param = new Param("beginhour", String.valueOf(h));
            rowParams[0].addParam(param);
        }

    }
    
    

}
