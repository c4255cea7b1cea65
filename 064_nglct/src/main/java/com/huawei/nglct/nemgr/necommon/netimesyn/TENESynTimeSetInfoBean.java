/*
 * Applies the time-sync mode chosen by the user to one NE. For NTP mode it builds, row by row, the
 * names of the NE commands for the chosen NTP variant. When the NE supports NTP, the command names
 * are converted into operations and sent, the reply is handled, and on success a non-NTP mode is
 * saved and the automatic task is rescheduled. When the NE does not support NTP, the mode is only
 * saved locally, success is reported and the task is rescheduled, with no message sent to the NE.
 * getSinleDetailInfo builds the operation-log text.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TENESynTimeSetInfoBean extends TECommonWriteLogBean {

    /**
     * Used only by getSinleDetailInfo to look up the NE name.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    private TEResourceUtil res = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(final int neId, final SubFunc subFuncObj, final Datainterface inputData,
            final Datainterface memeryData, final String strUserName, final String strIP) {
        try {
            this.neid = neId;
            this.subfunc = subFuncObj;
            this.inputData = inputData;
            outputData = new Datainterface();
            // Command names are collected in order. NSCMD_NTP_SET_MODE is always appended last,
            // and only on the NTP-supported path.
            ArrayList<String> operationNameList = new ArrayList<String>();

            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

            operationList = new ArrayList<Operation>();

            // The mode is read from row 0 only but is checked for every row.
            String synMode = rowParams[0].getParam("synmode").getValue();

            for (int i = 0; i < rowParams.length; i++) {
                if (synMode.equals(TENESynTimeData.NTP_SYN_MODE)) {

                    String custMode = rowParams[i].getParam("ntpmode").getValue();

                    // ntpmode 1 addresses the server by NE id and ntpmode 2 by IP. Both also set
                    // the period and samples, and any other value adds no commands. Several rows
                    // can add the same names more than once.
                    if ("1".equals(custMode)) {
                        operationNameList.add("NSCMD_NTP_SET_SERVERNEID");
                        operationNameList.add("NSCMD_NTP_SET_PERIOD");
                        operationNameList.add("NSCMD_NTP_SET_SAMPLES");
                    } else if ("2".equals(custMode)) {
                        operationNameList.add("NSCMD_NTP_SET_SERVERIP");
                        operationNameList.add("NSCMD_NTP_SET_PERIOD");
                        operationNameList.add("NSCMD_NTP_SET_SAMPLES");
                    }
                }
            }

            if (isSupportNTP()) { //Support sync time
                operationNameList.add("NSCMD_NTP_SET_MODE");
                
                operationList = TEDataConverter.convertToOperation(subFuncObj, inputData, neId, operationNameList);
                
                // A result of 0 means the message was sent and the reply is handled. Any other
                // result becomes the error message directly.
                int result = sendMessage(neId);
                if (result == 0) {
                    handleMessage(neId, operationList, subFuncObj);
                   
                    // Later steps run only when the handled reply carries error code 0.
                    if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) { // success
                        boolean writeDocResult = true;
                        // NTP mode is not written to the file here. Every other mode is written
                        // with an empty start time and cycle.
                        if (!synMode.equals(TENESynTimeData.NTP_SYN_MODE)) {
                            writeDocResult = TENESynFileMgr.setNeSynTimeInfo(neId, synMode, "", "");
                        }
                        if (!writeDocResult) {
                            TELogFactory.getNormalLogger().error("Write XML File fail!");
                        }
                        // auto task start
                        TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neId, synMode);
                    }
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
                // The operation log is written only on the NTP-supported path, and only when
                // isNeedOperationlog allows it.
                if (isNeedOperationlog()) {
                    writeLog(neId, subFuncObj, inputData, strUserName, strIP, outputData);
                }
            } else {
                boolean writeDocResult = true;
                // Without NTP support the mode is kept only in the local sync file, and success is
                // reported even if that write fails.
                writeDocResult = TENESynFileMgr.setNeSynTimeInfo(neId, synMode, "", "");
                if (!writeDocResult) {
                    TELogFactory.getNormalLogger().error("Write XML File fail!");
                }
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                // auto task start
                TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neId, synMode);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENESynTimeSetInfoBean.performBussinessProcess() fail!", e);
        }
        return outputData;
    }


    /**
     * Whether to support NTP synchronization
     * 
     * @return boolean
     */
    private boolean isSupportNTP() {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        // For NE types 76 and 77 the answer depends only on the host version. Its compareTo
        // against the version string built from 5, 76, 02 and 00 must be strictly positive.
        if ((ne.getNEType() == 76) || (ne.getNEType() == 77)) {
            return ne.getHostVersion().compareTo(StringUtil.concatStringWithDot("5", "76", "02", "00")) > 0;
        }

        // All other NE types support NTP unless the special attribute marks them as not supporting
        // it.
        if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NETIME_MGR", "TIMESYN_ATTR_NOTSUPPORT_NTP")) {
            return true;
        }
        return false;
    }

    protected boolean isSingletonLog() {
        return true;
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

        // The log text names the NE given by the neId param. The resource is still loaded with the
        // neid field.
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        String neName = mgr.getNE(neId).getNEName();

        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("netimesyn")
                .append(File.separator).append("netimesynlog_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        this.res = TEGetFilePath.getResource(neid, filePath);
        strBuf.append(res.getString("NEname")).append(":").append(neName).append("  ");

        String synmode = Datainterface.getParam(params, "synmode").getValue();
        // The mode is turned into a resource key, for example mode 2 becomes SYN2, whose text is
        // shown after the mode label.
        String SYNMode = "SYN" + synmode;
        strBuf.append(res.getString("synmode")).append(":").append(res.getString(SYNMode)).append(";");
        return strBuf.toString();
    }
}
