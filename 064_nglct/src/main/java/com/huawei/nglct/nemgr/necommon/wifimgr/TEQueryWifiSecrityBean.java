/*
 * Converts the NE Wi-Fi security query response into output rows and adds two display parameters
 * to each non-empty row. The NE's beginyear, beginmonth, beginday and beginhour values become a
 * yyyy-MM-dd date and an hour, using the NE's time-zone bean. When all four are zero or missing,
 * both display values are "/", which means no maintenance window is set. TESetWifiSecrityBean
 * reads that same "/" marker when it converts the fields back.
 */
package com.huawei.nglct.nemgr.necommon.wifimgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.genfunctionbean.TEGenCommonWriteLogImpl;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TEQueryWifiSecrityBean extends TEGenCommonWriteLogImpl
{
    
    /**
     * The locale is fixed, so the output does not depend on the default locale.
     */
    private SimpleDateFormat dateformatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);


        // With no output or no business params, outputData is left as the converter returned it,
        // possibly null.
        if (null == this.outputData || null == this.outputData.getBussinessParams())
        {
            return;
        }

        if(outputData.getBussinessParams().getRowParamsCount() ==0 )
        {
            return ;
        }
        RowParams rowparams = null;
        Param param = null;
        String neName = null;
        for (int i = (outputData.getBussinessParams().getRowParamsCount() - 1); i >= 0; i--)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            
            // Rows without any parameters are skipped and get no display values.
            if (0 != rowparams.getParam().length)
            {
                
                
                // A missing parameter or a null value counts as "0". A row that has none of the
                // four fields is therefore shown as "/".
                String neYear = "0";
                String neMonth = "0";
                String neDay = "0";
                String neHour = "0";
                
                if(null != rowparams.getParam("beginyear") && 
                        null != rowparams.getParam("beginyear").getValue())
                {
                    neYear = rowparams.getParam("beginyear").getValue();
                }
                
                if(null != rowparams.getParam("beginmonth") && 
                        null != rowparams.getParam("beginmonth").getValue())
                {
                    neMonth = rowparams.getParam("beginmonth").getValue();
                }
                
                if(null != rowparams.getParam("beginday") && 
                        null != rowparams.getParam("beginday").getValue())
                {
                    neDay = rowparams.getParam("beginday").getValue();
                }
                
                if(null != rowparams.getParam("beginhour") && 
                        null != rowparams.getParam("beginhour").getValue())
                {
                    neHour = rowparams.getParam("beginhour").getValue();
                }
                
                // The marker is used only when all four values are "0". A row with only beginhour
                // "3" still goes through the time conversion.
                if("0".equals(neYear)&&"0".equals(neMonth) && "0".equals(neDay) && "0".equals(neHour))
                {
                    param = new Param("WiFiMaintenanceBeginDate", "/");
                    rowparams.addParam(param);
                    
                    param = new Param("WiFiMaintenanceBeginTime", "/");
                    rowparams.addParam(param);
                }
                else
                {
                    // The four values are parsed as ints, with minutes and seconds set to 0. A
                    // non-numeric value throws NumberFormatException, which this method does not
                    // catch.
                    Calendar nmtimeCal = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getNEUTCTime(
                            Integer.parseInt(neYear),
                            Integer.parseInt(neMonth),
                            Integer.parseInt(neDay),
                            Integer.parseInt(neHour),
                            0,
                            0);
                    
                    String dateStr  = dateformatter.format(nmtimeCal.getTime());
                    param = new Param("WiFiMaintenanceBeginDate", dateStr);
                    rowparams.addParam(param);
                    
                    // HOUR_OF_DAY is not zero-padded: hour 7 is shown as "7", and hour 14 as "14".
                    String nmhour = String.valueOf(nmtimeCal.get(Calendar.HOUR_OF_DAY));
                    param = new Param("WiFiMaintenanceBeginTime", nmhour);
                    rowparams.addParam(param);
                }
                
                
            }
        }
    }

}
