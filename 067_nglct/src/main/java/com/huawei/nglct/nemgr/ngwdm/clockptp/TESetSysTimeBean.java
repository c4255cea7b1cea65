/*
 * Formats a system-time change for the operation log as the ptpsystime label followed by
 * "year-month-day hour:minute:second " with a trailing space. The values are printed exactly as
 * given, with no padding or range check.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetSysTimeBean extends TENEClockWriteLogBean
{
    /**
    * 获取操作详情
    * 
    * @param rowparams
    *            Datainterface对象中的rowparams
    * @return 操作详情
    */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer operDesc = new StringBuffer();

        // None of the six reads checks for null, so the row must carry year, month, day, hour,
        // minute and second.
        String strYear = rowparams.getParam("year").getValue();
        String strMonth = rowparams.getParam("month").getValue();
        String strDay = rowparams.getParam("day").getValue();
        String strHour = rowparams.getParam("hour").getValue();
        String strMinute = rowparams.getParam("minute").getValue();
        String strSecond = rowparams.getParam("second").getValue();
        
        operDesc.append(resourceUtil.getString("ptpsystime"))
                    .append(":")
                    .append(strYear + "-" + strMonth + "-" + strDay)
                    .append(" ")
                    .append(strHour + ":" + strMinute + ":" + strSecond)
                    .append(" ");
                
        return operDesc.toString();
    }
}
