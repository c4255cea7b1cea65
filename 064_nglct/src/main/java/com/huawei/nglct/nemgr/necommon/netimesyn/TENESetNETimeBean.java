/*
 * Builds the operation-log line for a manual change of an NE's time. getSinleDetailInfo reads the
 * date and time the user entered from the first input row and the NE's year-start mode from the
 * first row of the inherited outputData. It turns the entered year into a full year, formats the
 * result with the shared TimeZoneDateBean format, and prefixes it with a label from a
 * language-specific ini resource.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Calendar;

/**
 * 手动修改时间写操作日志
 */
public class TENESetNETimeBean extends TECommonWriteLogBean
{
    /**
     * yearstart 1 adds 1990 to the entered year and yearstart 2 adds 1970; any other mode keeps
     * the year as entered.
     */
    private static final int ENABLE_1 = 1;
    
    private static final int ENABLE_2 = 2;
    
    private static final int START_YEAR_1 = 1990;
    
    private static final int START_YEAR_2 = 1970;
    
    
    /**
     * 是否使用单一报文日志方式（这种情况下，详细信息已经在写正常日志的时候写入）。
     * 
     * @return 是否使用单一报文日志方式（这种情况下，详细信息已经在写正常日志的时候写入）。
     */
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    
    /**
     * 获去操作日志详细信息行
     * 
     * @param rParamsArr RowParams对象数组
     * @return String
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer strBuf = new StringBuffer();
        
        // The entered values come from the first input row, while the year-start mode comes from
        // the reply.
        Param[] params = rParamsArr[0].getParam();
        // 读资源文件
        StringBuffer filePath = new StringBuffer(35);
        
        filePath.append("necommon")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("netimesyn")
                .append(File.separator)
                .append("netimesynlog_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The resource is looked up with the inherited neid field, not with a parameter from the
        // row.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        // 获取网元起始年份类型
        Param[] outputParams = outputData.getBussinessParams().getRowParams(0).getParam();
        
        int yearStart = Integer.parseInt(Datainterface.getParam(outputParams, "yearstart")
                .getValue());
        
        // 设置从用户输入结果
        int neYear = Integer.parseInt(Datainterface.getParam(params, "neyear").getValue());
        // For example, neyear 34 gives 1970 + 34 = 2004 with yearstart 2, and 1990 + 34 = 2024
        // with yearstart 1.
        if (ENABLE_1 == yearStart)
        {
            neYear += START_YEAR_1;
        }
        if (ENABLE_2 == yearStart)
        {
            neYear += START_YEAR_2;
        }
        int neMonth = Integer.parseInt(Datainterface.getParam(params, "nemonth").getValue());
        int neDay = Integer.parseInt(Datainterface.getParam(params, "neday").getValue());
        int neHour = Integer.parseInt(Datainterface.getParam(params, "nehour").getValue());
        int neMinute = Integer.parseInt(Datainterface.getParam(params, "neminute").getValue());
        int neSecond = Integer.parseInt(Datainterface.getParam(params, "nesecond").getValue());
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus 1. The default calendar is lenient, so
        // out-of-range values roll over into the next field instead of throwing.
        cal.set(neYear, neMonth - 1, neDay, neHour, neMinute, neSecond);
        String timeformat = TimeZoneDateBean.getTimeConvertFormat();
        String time = TEDateUtils.calendarToStr(cal, timeformat);
        // The result has the form "<NE_Current_Time label>:<formatted time>".
        strBuf.append(res.getString("NE_Current_Time")).append(':').append(time);
        
        return strBuf.toString();
    }
    
}
