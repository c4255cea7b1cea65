/*
 * Applies an element's time-sync settings. It builds the NTP status and authentication set
 * operations from the input, appends a source-IP set when allowed, and sends them. It then parses
 * the reply with handleMessage. When the reply error code is "0", modes other than "1" are stored
 * in the sync file, and every mode is passed to the sync task handler. The operation log is
 * written when required, and any exception is logged and the current outputData returned.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置当前网元时间安全相关信息类
 */
public class TENESynTimeSetInfoBean extends TECommonWriteLogBean {
    /**
     * Key of the sync-mode parameter, read from input row 0 and from the first row when composing
     * log text.
     */
    public static final String SYNMODE = "synmode";

    /**
     * Name used both for the input parameter and for the input part of the source-IP set
     * operation.
     */
    public static final String NPTSRCIP = "nptsrcip";

    /**
     * 组建配置信息
     * 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {
            // The inherited fields are set first so the later inherited calls in this method
            // (sending, parsing, logging) see this request's element, function and input.
            super.neid = neid;
            super.subfunc = subFunc;
            super.inputData = inputData;

            outputData = new Datainterface();

            ArrayList<String> operationNameList = new ArrayList<String>();
            operationList = new ArrayList<Operation>();

            operationNameList.add("NSCMD_NEWNTP_SET_STATUS");
            operationNameList.add("NSCMD_NEWNTP_SET_AUTHENTICATION");

            // 根据operationNameList，相应的inputData，构造Operation中的Input自动配置Part值
            operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operationNameList);

            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            String synMode = rowParams[0].getParam(SYNMODE).getValue();
            // Appended after the status and authentication operations, so it is sent last.
            addNtpSrcIpOperation(neid, rowParams, synMode, operationList);// add NTP SrcIP operation

            // 发送业务
            int resultSend = sendMessage(neid);
            if (resultSend == 0) {
                handleMessage(neid, operationList, subFunc);

                // Success means the error code string equals "0"; any other code skips both the
                // file write and the task handling.
                if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {

                    boolean writeDocSuc = true;

                    // Mode "1" is not written to the file. Other modes are stored with an empty
                    // start date and cycle. A failed write is only logged and does not stop the
                    // task handling.
                    if (!synMode.equals("1")) {
                        writeDocSuc = TENESynFileMgr.setNeSynTimeInfo(neid, synMode, "", "");
                    }

                    if (!writeDocSuc) {
                        TELogFactory.getNormalLogger().error("Write XML File fail!");
                    }
                    TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neid, synMode);
                }
            } else {
                // On a send failure, the result code is mapped to an error message, and neither
                // the sync file nor the task is touched.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultSend));
            }

            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception ex) {
            // An exception skips writeLog if it happens before it, and returns outputData as far
            // as it was filled.
            TELogFactory.getNormalLogger().error("TENESynTimeSetInfoBean.performBussinessProcess() fail!", ex);
            return outputData;
        }

        return outputData;
    }

    /**
     * Scans every parameter of every row, so the last "nptsrcip" found wins. The operation is
     * added only when the attribute is supported, an address was given and the mode is "3"; for
     * example, mode "2" with an address adds nothing.
     */
    private static void addNtpSrcIpOperation(int neid, RowParams[] rowParams, String synMode, List<Operation> operationList) {
        String nptsrcip = null;
        Param[] params;
        for (RowParams rowParam : rowParams) {
            params = rowParam.getParam();

            for (Param param : params) {
                if (param.getName().equals(NPTSRCIP)) {
                    nptsrcip = param.getValue();
                }
            }
        }
        boolean isSupportNTPSrcIPAddress = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_ATTRIB",
                "ATTR_SUPPORT_NTP_SRC_IPADDRESS");
        if (isSupportNTPSrcIPAddress && null != nptsrcip && "3".equals(synMode)) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_NEWNTP_SET_SRCIP");
            Input input = operation.getInput();
            input.getPart(NPTSRCIP).setValue(nptsrcip);
            operationList.add(operation);
        }
    }

    /** 拼写日志详细信息资源内容 **/
    public String getSinleDetailInfo(RowParams[] rParamsArr) {

        final StringBuffer strBuf = new StringBuffer();
        Param[] params = rParamsArr[0].getParam();
        String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();

        final StringBuffer filePath = new StringBuffer(34);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("netimesyn")
                .append(File.separator).append("netimesynlog_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        final TEResourceUtil resLog = TEGetFilePath.getResource(neid, filePath);

        strBuf.append(resLog.getString("NEname")).append(':').append(neName).append("  ");
        // The mode selects the resource key by prefixing "SYN"; for example, mode "3" reads
        // "SYN3".
        String synmode = Datainterface.getParam(params, "synmode").getValue();
        String SYNMode = "SYN" + synmode;
        strBuf.append(resLog.getString("synmode")).append(':').append(resLog.getString(SYNMode)).append(';');

        return strBuf.toString();
    }

    /** 定制要过滤的错误码 **/
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Only two codes are filtered here, where the query bean also filters 37898.
        ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
        filterErrorCodeList.add(Integer.valueOf(46470));
        filterErrorCodeList.add(Integer.valueOf(46471));
        return filterErrorCodeList;
    }

    protected boolean isSingletonLog() {
        return true;
    }
}
