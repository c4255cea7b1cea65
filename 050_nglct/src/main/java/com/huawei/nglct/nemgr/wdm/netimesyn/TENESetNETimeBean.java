/*
 * Supplies the operation-log details for setting a network element's clock. isSingletonLog returns
 * true. getDetailInfo takes the date and time fields from the caller's first input row and the
 * yearstart flag from the first row of the inherited outputData. It turns the stored year offset
 * into a calendar year and loads all six fields into a Calendar.
 */
package com.huawei.nglct.nemgr.wdm.netimesyn;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.Calendar;

/**
 * Write operation log of setting Network element time
 * 
 */
public class TENESetNETimeBean extends TECommonWriteLogBean {
    
    /**
     * Flag values 1 and 2 in yearstart select base years 1990 and 1970. Any other flag value
     * leaves neYear as the raw stored offset.
     */
    private int ENABLE_1 = 1;
    private int ENABLE_2 = 2;
    private int START_YEAR_1 = 1990;
    private int START_YEAR_2 = 1970;
    
    protected boolean isSingletonLog() {
        return true;
    }
    
    public String getDetailInfo(RowParams[] rParams) {
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rParams[0].getParam();
        // yearstart comes from the bean's own output, while every date and time field comes from
        // the rParams passed in.
        Param[] params_out = outputData.getBussinessParams().getRowParams(0).getParam();
        
        // Network element time
        int yearStart = Integer.parseInt(Datainterface.getParam(params_out, "yearstart").getValue());
        int neYear = Integer.parseInt(Datainterface.getParam(params, "neyear").getValue());
        
        // For example, yearstart 1 and neyear 34 give 34 + 1990 = 2024, while yearstart 2 with the
        // same neyear gives 2004.
        if (ENABLE_1 == yearStart) {
            neYear += START_YEAR_1;
        }
        if (ENABLE_2 == yearStart) {
            neYear += START_YEAR_2;
        }
        
        int neMonth = Integer.parseInt(
                Datainterface.getParam(params, "nemonth").getValue());
        int neDay = Integer.parseInt(Datainterface.getParam(params, "neday").getValue());
        int neHour = Integer.parseInt(Datainterface.getParam(params, "nehour").getValue());
        int neMinute = Integer.parseInt(
                Datainterface.getParam(params, "neminute").getValue());
        int neSecond = Integer.parseInt(
                Datainterface.getParam(params, "nesecond").getValue());
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so nemonth 1 (January) is passed as 0.
        cal.set(neYear, neMonth - 1, neDay, neHour, neMinute, neSecond);
        
        return strBuf.toString();
    }
}
