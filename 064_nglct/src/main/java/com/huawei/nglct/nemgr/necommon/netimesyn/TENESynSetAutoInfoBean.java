/*
 * Saves the start time and cycle for automatic time synchronisation of one NE and starts its
 * timer. performBussinessProcess reads the two values from the first input row and stores them
 * through TENESynFileMgr under NM_SYN_MODE. Only a successful write leads to
 * TENESynTimeTaskInstance.handleSynTimeTask, which replaces any existing timer for that NE.
 * getSinleDetailInfo turns the same two values into a localized text for the operation log.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Calendar;

public class TENESynSetAutoInfoBean extends TECommonWriteLogBean {

    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(final int neId, final SubFunc subFuncObj, final Datainterface inputData,
            final Datainterface memeryData, final String strUserName, final String strIP) {
        try {
            // The NE id, subfunction and input are kept in inherited fields, which
            // getSinleDetailInfo later reads through neid when it loads the resource file.
            this.neid = neId;
            this.subfunc = subFuncObj;
            this.inputData = inputData;
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

            outputData = new Datainterface();
            // Both values are read from row 0 only. synstarttime is parsed later as epoch
            // milliseconds and syncycle as a whole number.
            String synStartTime = rowParams[0].getParam("synstarttime").getValue();
            String synCycle = rowParams[0].getParam("syncycle").getValue();
            boolean writeDocSuc = TENESynFileMgr.setNeSynTimeInfo(neId, TENESynTimeData.NM_SYN_MODE, synStartTime,
                    synCycle);
            // A failed write returns the error message for code 3843 and starts no task, so any
            // timer already running for the NE stays scheduled.
            if (!writeDocSuc) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
            } else { // auto task start
                // The task is started only after the file write succeeds, because
                // handleSynTimeTask reads the start time and cycle back from the file rather than
                // from this input.
                TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neId, TENESynTimeData.NM_SYN_MODE);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            // The log is written on both the failure path and the success path.
            writeLog(neId, subFuncObj, inputData, strUserName, strIP, outputData);
        } catch (Exception ex) {
            // An exception is only logged, so the caller gets whatever outputData holds at that
            // point.
            TELogFactory.getNormalLogger().error("TENESynSetAutoInfoBean.performBussinessProcess() fail!", ex);
        }

        return outputData;
    }

    /**
     * Get single detail info interface
     * 
     * @param rParamsArr
     *            rowparams array
     * 
     * @return string list
     */
    public String getSinleDetailInfo(final RowParams[] rParamsArr) {
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rParamsArr[0].getParam();

        StringBuffer filePath = new StringBuffer(34);
        // Resource path for the current UI language, for example netimesynlog_ plus the language
        // plus .ini.
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("netimesyn")
                .append(File.separator).append("netimesynlog_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TEResourceUtil resLog = TEGetFilePath.getResource(neid, filePath);

        Calendar cal = Calendar.getInstance();
        // The stored start time is epoch milliseconds. It is formatted with the configured
        // time-zone format before it is shown.
        long synStartTime = Long.parseLong(Datainterface.getParam(params, "synstarttime").getValue());
        cal.setTimeInMillis(synStartTime);

        String timeformat = TimeZoneDateBean.getTimeConvertFormat();
        String sdf = TEDateUtils.calendarToStr(cal, timeformat);
        int synCycle = Integer.parseInt(Datainterface.getParam(params, "syncycle").getValue());
        // The cycle is shown as stored value + 1, matching the scheduler, which repeats every
        // (cycle + 1) days. A stored 0 is shown as 1.
        strBuf.append(resLog.getString("synstarttime")).append(':').append(sdf).append(',').append(resLog.getString("syncycle")).
        // add 1 for log show
                append(':').append(Integer.toString((synCycle + 1)));

        return strBuf.toString();
    }

    protected boolean isSingletonLog() {
        return true;
    }
}
