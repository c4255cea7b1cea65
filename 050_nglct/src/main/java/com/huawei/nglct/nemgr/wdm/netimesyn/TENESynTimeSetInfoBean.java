/*
 * Handles a request that sets an NE's time synchronization mode. It reads synmode from the first
 * input row and saves it through TENESynFileMgr; it does not run a sync itself. On success it
 * rebuilds the NE's scheduled sync task through the TENESynTimeTaskInstance singleton. The
 * returned Datainterface carries the save result as its error message, and a log entry is written
 * when the inherited isNeedOperationlog allows it. The log text comes from an anonymous log writer
 * that calls back into addProtectionToString, which uses a language-specific ini file to turn the
 * NE ID and mode code into display text.
 */
package com.huawei.nglct.nemgr.wdm.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 设置时间同步信息，但不开始时间同步 TENESynTimeStartBean
 * TENESynTimeData
 */
public class TENESynTimeSetInfoBean extends TENEExplorerBean {
    /**
     * Configuration singleton, used here only to look up the NE name for the log text.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    private TEResourceUtil res = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            // The row array must hold at least one row with a synmode param. An empty array or a
            // missing param throws, and the exception is caught below and only logged.
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            operationList = new ArrayList();
            String synMode = rowParams[0].getParam("synmode").getValue();
            boolean writeDocResult = true;

            /** 将网元时间同步设置的信息写入到XML文档中 */
            writeDocResult = TENESynFileMgr.setNeSynTimeInfo(neid, synMode, "", "");

            if (!writeDocResult) {
                // When the save fails the task registry is not touched, so any sync already
                // scheduled for this NE keeps running.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                /** 更新网元时间同步任务 */
                TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neid, synMode);
            }

            // 写操作日志
            if (this.isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Every exception ends here. It is logged, and outputData is returned as it stood at
            // the point of failure.
            TELogFactory.getNormalLogger().error("TENESynTimeSetInfoBean.performBussinessProcess() fail!", e);
        }

        return outputData;
    }

    /**
     * 写网元时间同步设置的操作日志
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc,
            final Datainterface inputData, final String user, final String ipAddress,
            final Datainterface outputData) {
        final Datainterface finalinputData = inputData;
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                // The anonymous subclass gets its description by calling back into this bean, so
                // the logged text is built from the same input the operation used.
                return addProtectionToString(finalinputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String addProtectionToString(Datainterface inputData) {
        StringBuffer strBuf = new StringBuffer();
        // 网元ID
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        // neId is read from the first row and must be a decimal integer, or parseInt throws.
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        // 获取网元名称
        String neName = mgr.getNE(neId).getNEName();

        // 从网元日志资源文件中获取相应的显示信息
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("netimesyn")
                .append(File.separator).append("netimesynlog_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The resource is resolved for each NE and stored in the res field, replacing the one from
        // any earlier call.
        res = TEGetFilePath.getResource(neId, filePath);

        // 网元名称
        strBuf.append(res.getString("NEname")).append(":").append(neName).append("  ");

        // 设置的同步模式
        String synmode = Datainterface.getParam(params, "synmode").getValue();
        // Mode codes map to resource keys by prefixing SYN. For example, synmode 2 reads key SYN2.
        String SYNMode = "SYN" + synmode;
        strBuf.append(res.getString("synmode")).append(":").append(res.getString(SYNMode)).append(";");

        return strBuf.toString();
    }

}
