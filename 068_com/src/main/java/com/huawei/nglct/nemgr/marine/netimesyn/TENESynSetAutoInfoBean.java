/*
 * Saves an element's automatic time-sync settings. It reads the start time and cycle from the
 * first input row and persists them in NM sync mode through TENESynFileMgr. Only after a
 * successful write does it ask the sync task instance to handle the element's task for that mode.
 * The reply carries error 0 on success and 0xf03 when the write fails. A log entry is written when
 * isNeedOperationlog says so, using a localized start time and cycle built by descToString.
 */
package com.huawei.nglct.nemgr.marine.netimesyn;

import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Calendar;

/**
 * <p>
 * Description: 设置网元自动同步时间信息
 * </p>
 */
public class TENESynSetAutoInfoBean extends TENEExplorerCommonForLogBean
{
    /**
     * 资源文件对象
     */
    private TEResourceUtil res = null;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;

            // The first row must contain synstarttime and syncycle. Other rows are ignored.
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

            // Created before the params are read, so an exception from this point on returns this
            // reply without an error message.
            outputData = new Datainterface();
            
   
            String synStartTime = rowParams[0].getParam("synstarttime").getValue();           
             
            String synCycle = rowParams[0].getParam("syncycle").getValue();

            // The mode is always NM_SYN_MODE here; the request carries no mode.
            boolean writeDocResult = TENESynFileMgr.setNeSynTimeInfo(neid, TENESynTimeData.NM_SYN_MODE, synStartTime,
                synCycle);
            if(!writeDocResult)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0xf03));
            }
            else
            {
                // The task is handled only after the settings are persisted, so a failed write
                // leaves the current task as it was.
                TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neid, TENESynTimeData.NM_SYN_MODE);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch(Exception e)
        {
        	// The exception is logged and swallowed. The caller gets outputData, which may have no
        	// error message set.
        	TELogFactory.getNormalLogger().error("TENESynSetAutoInfoBean.performBussinessProcess() fail!",e);
        }
        return outputData;
    }

    protected String descToString(Datainterface inputData)
    {
        return addProtectionToString(inputData);
    }

    /**
     * Expects neId, synstarttime (epoch milliseconds) and syncycle (an integer) in the first row;
     * a non-numeric value throws NumberFormatException. The start time is formatted in the
     * element's time format. The cycle is shown plus one, so a stored "0" appears as 1 and "6" as
     * 7.
     */
    private String addProtectionToString(Datainterface inputData)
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

        Calendar cal = Calendar.getInstance();

        long synStartTime = Long
            .parseLong(Datainterface.getParam(params, "synstarttime").getValue());
        cal.setTimeInMillis(synStartTime);
        // The returned instance is not used; the format is read afterwards from a static accessor.
        TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neId);  
        String timeformat =  TimeZoneDateBean.getTimeConvertFormat();  
        String sdf = TEDateUtils.calendarToStr(cal,timeformat);
        
        int synCycle = Integer.parseInt(Datainterface.getParam(params, "syncycle").getValue());

        strBuf.append(res.getString("synstarttime")).append(":").append(sdf).
        append(",").append(res.getString("syncycle"))
            .append(":").append(Integer.toString(synCycle + 1));

        return strBuf.toString();
    }
}
