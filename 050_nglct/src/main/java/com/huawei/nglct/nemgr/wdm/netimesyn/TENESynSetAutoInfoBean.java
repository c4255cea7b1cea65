/*
 * Saves an NE's automatic time-sync settings in NM mode. If the settings are stored, the sync task
 * is set up for that NE. The error message is set to code 0 on success or 3843 when storing fails.
 * When operation logging is enabled, the log description reads a language-specific resource file
 * and shows the start time formatted with the configured pattern. It also shows the cycle value
 * plus one.
 */
package com.huawei.nglct.nemgr.wdm.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Calendar;

public class TENESynSetAutoInfoBean extends TENEExplorerBean {
    /**
     * Reloaded on each call to addProtectionToString.
     */
    private TEResourceUtil res = null;
    
    /**
     * Analyze the network element
     * The information of the function
     * 
     * @param neid network element ID
     * @param subFunc function number
     * @param inputData
     * @param memeryData
     * @param ipAddress IP address of the PC
     * @return data fed from NE
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        
        try {
            // The inherited fields are set so that later inherited logic sees this call's NE,
            // subfunction and input.
            super.neid = neid;
            super.subfunc = subFunc;
            super.inputData = inputData;
            
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            // The output is created before any parsing. If a later step throws, a non-null output
            // is still returned, but with no error message set.
            outputData = new Datainterface();
            
            // synstarttime is read here as a string; addProtectionToString parses it as epoch
            // milliseconds and syncycle as an int.
            String synStartTime = rowParams[0].getParam("synstarttime").getValue();
            String synCycle = rowParams[0].getParam("syncycle").getValue();
            
            // The mode is always NM_SYN_MODE ("2"). TENESynFileMgr stores an empty cycle as "0".
            boolean writeDocResult = TENESynFileMgr.setNeSynTimeInfo(
                    neid, TENESynTimeData.NM_SYN_MODE, synStartTime, synCycle);
            // When the settings cannot be written, the task handler is skipped, so no sync is
            // scheduled from unsaved data.
            if (!writeDocResult) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
            } else {
                // set the automatic synchronization time
                TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neid, TENESynTimeData.NM_SYN_MODE);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            
        } catch (Exception e) {
            // The exception is only logged, and whatever outputData holds at that point is
            // returned.
            TELogFactory.getNormalLogger().error("TENESynSetAutoInfoBean.performBussinessProcess() fail!", e);
        }
        
        return outputData;
    }
    
    /**
     * Write log
     * 
     * @param neid
     * @param subfunc
     * @param inputData
     * @param user
     * @param ipAddress
     * @param outputData
     */
    @Override
    public void writeLog(
            int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        // The parameter is copied to a final local so the anonymous class below can capture it.
        final Datainterface finalinputData = inputData;
        // Only the description is overridden. The rest of the log writing is done by
        // TEWriteLogCommonImpl.
        TEWriteLogCommonImpl neexpolerInterface = new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TENESynSetAutoInfoBean.this.addProtectionToString(finalinputData);
            }
        };
        
        neexpolerInterface.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Build the operation log description of the automatic synchronization settings
     * 
     * @param inputData
     * @return
     */
    private String addProtectionToString(Datainterface inputData) {
        StringBuffer strBuf = new StringBuffer();
        // The log reads neId, synstarttime and syncycle from the first input row; the parameter
        // name is neId, with that exact casing.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        // get the network element ID
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        
        // get the resources file
        StringBuffer filePath = new StringBuffer();
        // The path is "ngwdm", a separator, RESOURCE_PROFILE_PATH joined directly, "netimesyn", a
        // separator, then "netimesynlog_" + language + ".ini". For language "en" this ends in
        // netimesyn/netimesynlog_en.ini.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
                "netimesyn").append(File.separator).append("netimesynlog_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neId, filePath);
        
        // get the time of the autosynchronization
        Calendar cal = Calendar.getInstance();
        // The text must be a decimal millisecond count; anything else makes parseLong throw
        // NumberFormatException.
        long synStartTime = Long.parseLong(
                Datainterface.getParam(params, "synstarttime").getValue());
        cal.setTimeInMillis(synStartTime);
        
        // The configured date/time pattern controls how the start time appears in the log text.
        String timeformat = TimeZoneDateBean.getTimeConvertFormat(); // time format
        String sdf = TEDateUtils.calendarToStr(cal, timeformat);
        
        // period of the automatic synchronization
        int synCycle = Integer.parseInt(Datainterface.getParam(params, "syncycle").getValue());
        // The cycle is logged as the stored value plus one, so a stored 0 appears as 1. The result
        // reads as "<start label>:<time>,<cycle label>:<n>".
        strBuf.append(res.getString("synstarttime")).append(":").append(sdf).append(",").append(
                res.getString("syncycle")).append(":").append(Integer.toString((synCycle + 1)));
        return strBuf.toString();
    }
}
