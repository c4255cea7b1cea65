/*
 * Builds the operation-log detail text for a request that sets an NE's clock, reusing the request
 * flow of its parent class. getDetailInfo reads the NE id and the split date and time fields from
 * the request's first row. It takes the year-base flag from the first row of the reply, rebuilds a
 * Calendar and formats it with the configured time pattern behind a localized label.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn;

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

public class TENESetNETimeBean extends TECommonWriteLogBean
{
    /**
     * Localized label lookup, reloaded from the per-language netimesyn log resource on every
     * getDetailInfo call before it is read.
     */
    private TEResourceUtil res = null;

    /**
     * Recognised values of the reply's yearstart flag; each is paired with one of the base years
     * below, which is added to the NE's relative year.
     */
    private int ENABLE_1 = 1;

    private int ENABLE_2 = 2;

    private int START_YEAR_1 = 1990;

    private int START_YEAR_2 = 1970;

    protected boolean isSingletonLog()
    {
        return true;
    }

    @Override
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer strBuf = new StringBuffer();

        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("netimesyn")
                .append(File.separator)
                .append("netimesynlog_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The resource path is ngwdm, then the profile path, then netimesyn, then netimesynlog_
        // followed by the current language and .ini.
        res = TEGetFilePath.getResource(neId, filePath);

        Param[] params_out = outputData.getBussinessParams().getRowParams(0).getParam();

        // The year base comes from the reply, not the request, so outputData must already hold a
        // first row with yearstart. Example: neyear 34 with yearstart 1 gives 2024, with yearstart
        // 2 gives 2004, and any other flag leaves 34 as it is.
        int yearStart = Integer.parseInt(Datainterface.getParam(params_out, "yearstart").getValue());

        int neYear = Integer.parseInt(Datainterface.getParam(params, "neyear").getValue());
        if(ENABLE_1 == yearStart)
        {
            neYear = neYear + START_YEAR_1;
        }

        if(ENABLE_2 == yearStart)
        {
            neYear = neYear + START_YEAR_2;
        }
        int neMonth = Integer.parseInt(Datainterface.getParam(params, "nemonth").getValue());
        int neDay = Integer.parseInt(Datainterface.getParam(params, "neday").getValue());
        int neHour = Integer.parseInt(Datainterface.getParam(params, "nehour").getValue());
        int neMinute = Integer.parseInt(Datainterface.getParam(params, "neminute").getValue());
        int neSecond = Integer.parseInt(Datainterface.getParam(params, "nesecond").getValue());
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so the 1-to-12 nemonth value is lowered by one; fields
        // not set here, such as milliseconds, keep the values of the current moment.
        cal.set(neYear, neMonth - 1, neDay, neHour, neMinute, neSecond);
        String timeformat = TimeZoneDateBean.getTimeConvertFormat();
        String time = TEDateUtils.calendarToStr(cal, timeformat);
        strBuf.append(res.getString("NE_Current_Time")).append(":").append(time);
        return strBuf.toString();
    }
    
}
