/*
 * Builds the operation-log text for setting an element's clock; the set itself is left to the
 * inherited business process. It reads the requested date and time from the first input row. The
 * stored year is an offset, which is turned into a calendar year using the yearstart flag from the
 * reply. The result is formatted in the element's time format with a localized label.
 */
package com.huawei.nglct.nemgr.marine.netimesyn;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Calendar;

/**
 * <p>
 * Description: 设置网元时间
 * </p>
 */
@SuppressWarnings("unchecked")
public class TENESetNETimeBean extends TENEExplorerCommonForLogBean
{
    /**
     * 资源文件对象
     */
    private TEResourceUtil res = null;

    /**
     * 开始年份标志。枚举值 1 表示从1990年开始 2 表示从1970年开始
     */
    private int ENABLE_1 = 1;

    /**
     * Value of yearstart that selects START_YEAR_2 as the base. Any flag other than 1 or 2 leaves
     * the year offset unchanged.
     */
    private int ENABLE_2 = 2;

    /**
     * 日志中网元时间开始年
     */
    private int START_YEAR_1 = 1990;

    /**
     * Base year added to the offset when yearstart equals ENABLE_2.
     */
    private int START_YEAR_2 = 1970;

    protected String descToString(Datainterface inputData)
    {
        return setNETimeToString(inputData);
    }

    /**
     * The log can only be built after the call. outputData must already hold a row with yearstart,
     * and the first input row must carry neId, neyear, nemonth, neday, nehour, neminute and
     * nesecond as integers. Example: neyear 34 with yearstart 1 gives 2024, and with yearstart 2
     * gives 2004.
     */
    private String setNETimeToString(Datainterface inputData)
    {
        StringBuffer strBuf = new StringBuffer();

        // 获取inputData对象
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

        // 网元ID
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());

        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("netimesyn").append(File.separator)
            .append("netimesynlog_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
         res = TEGetFilePath.getResource(neId, filePath);

        // 获取outputData对象
        Param[] params_out = outputData.getBussinessParams().getRowParams(0).getParam();

        // 起始年份标志
        int yearStart = Integer.parseInt(Datainterface.getParam(params_out, "yearstart").getValue());

        // 网元对应的时间相应参数
        int neYear = Integer.parseInt(Datainterface.getParam(params, "neyear").getValue());
        if(ENABLE_1 == yearStart)
        {
            neYear += START_YEAR_1;
        }
        if(ENABLE_2 == yearStart)
        {
            neYear += START_YEAR_2;
        }

        int neMonth = Integer.parseInt(Datainterface.getParam(params, "nemonth").getValue());
        int neDay = Integer.parseInt(Datainterface.getParam(params, "neday").getValue());
        int neHour = Integer.parseInt(Datainterface.getParam(params, "nehour").getValue());
        int neMinute = Integer.parseInt(Datainterface.getParam(params, "neminute").getValue());
        int neSecond = Integer.parseInt(Datainterface.getParam(params, "nesecond").getValue());

        // 将网元对应的时间组装成一个字符串
        Calendar cal = Calendar.getInstance();
        // The input month is 1-based and Calendar's is 0-based, hence minus 1. A lenient Calendar
        // rolls out-of-range fields into the next unit.
        cal.set(neYear, neMonth - 1, neDay, neHour, neMinute, neSecond);
        // The returned instance is not used; the format is read afterwards from a static accessor.
        TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neId);  
        String timeformat =  TimeZoneDateBean.getTimeConvertFormat();  
        String time = TEDateUtils.calendarToStr(cal,timeformat);

        strBuf.append(res.getString("NE_Current_Time")).append(":").append(time);

        return strBuf.toString();
    }
}
