/*
 * Produces the operation-log text for setting the PTP system time: one resource label followed by
 * the date and time taken from the row.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * TESetSysTimeBean
 *
 */
public class TESetSysTimeBean extends TENEExplorerBean
{
    /**
     * LANGUAGE
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * CLOCKPTP_RES
     */
    private static final String CLOCKPTP_RES = "sdh" + File.separator + "res"
            + File.separator + "clock_ptp" + File.separator + "clockptp_" 
            + LANGUAGE + ".ini";
    
    /**
     * 获取操作日志详细描述方法
     * @param rowParams Walkerbean上下文对象
     * @return 操作日志详细描述
     */
    public String getDetailStr(RowParams rowParams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);
        StringBuffer operDesc = new StringBuffer();

        /*时间*/
        String strYear = rowParams.getParam("year").getValue();
        String strMonth = rowParams.getParam("month").getValue();
        String strDay = rowParams.getParam("day").getValue();
        String strHour = rowParams.getParam("hour").getValue();
        String strMinute = rowParams.getParam("minute").getValue();
        String strSecond = rowParams.getParam("second").getValue();
        // Fields are joined exactly as given, with no padding, into Y-M-D and h:m:s, each followed
        // by a space.
        operDesc.append(resourceUtil.getString("ptpsystime")).append(":").append(strYear + "-" + strMonth + "-" + strDay).append(" ")
                .append(strHour +  ":" + strMinute + ":" + strSecond).append(" ");
        return operDesc.toString();
    }

}
