/*
 * Saves the settings that make an NE's clock sync to the management host and restarts its timer.
 * performBussinessProcess reads synstarttime and syncycle from the request's first row and stores
 * them with mode "2" through TENESynFileMgr. Only if that store succeeds does it hand the NE to
 * TENESynTimeTaskInstance, which cancels any old timer and schedules a new one. getDetailInfo
 * turns the same two values into readable log text.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Calendar;

public class TENESynSetAutoInfoBean extends TECommonWriteLogBean
{
    /**
     * 配置数据管理类
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Localized label lookup, reloaded from the per-language netimesyn log resource on each
     * getDetailInfo call.
     */
    private TEResourceUtil res = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            outputData = new Datainterface();
            String synStartTime;
            String synCycle;
            // Both parameters must exist in the first row; a missing one throws, the catch below
            // only logs it, and the empty outputData is returned with no error message set.
            synStartTime = rowParams[0].getParam(
                    "synstarttime").getValue();
            synCycle = rowParams[0].getParam("syncycle").getValue();
            boolean writeDocResult = TENESynFileMgr.setNeSynTimeInfo(neid, TENESynTimeData.NM_SYN_MODE, synStartTime, synCycle);
            if(!writeDocResult)
            {
                // A failed store returns error 3843 and leaves any timer already running for this
                // NE untouched.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
            }
            else
            {
                // The timer is rebuilt only after the new settings are stored, because
                // handleSynTimeTask reads the start time and cycle back from the stored entries.
                TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neid,
                        TENESynTimeData.NM_SYN_MODE);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TENESynSetAutoInfoBean.performBussinessProcess() fail!", e);
        }
        return outputData;
    }

    protected boolean isSingletonLog()
    {
        return true;
    }

    @Override
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer strBuf = new StringBuffer();

        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("netimesyn")
                .append(File.separator)
                .append("netimesynlog_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        Calendar cal = Calendar.getInstance();
        // synstarttime is in epoch milliseconds, the same form that setNeSynTimeInfo stores and
        // the timer setup parses.
        long synStartTime = Long.parseLong(Datainterface.getParam(params, "synstarttime").getValue());
        cal.setTimeInMillis(synStartTime);
        String timeformat = TimeZoneDateBean.getTimeConvertFormat();
        String sdf = TEDateUtils.calendarToStr(cal, timeformat);
        // The stored cycle counts days minus one, so it is shown plus one: a stored 0 is logged as
        // 1, matching the one-day period that TENESynTimeTaskInstance computes from it.
        int synCycle = Integer.parseInt(Datainterface.getParam(params, "syncycle").getValue());
        strBuf.append(res.getString("synstarttime"))
                .append(":")
                .append(sdf)
                .append(",")
                .append(res.getString("syncycle"))
                .append(":")
                .append(Integer.toString(synCycle + 1));
        return strBuf.toString();
    }

}
