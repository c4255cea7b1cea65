/*
 * Applies RMON history-control settings to a network element and writes the matching operation
 * log. performBussinessProcess records the element, sub-function and input, reads the sample type
 * from the first input row and picks the device commands for that type. It then converts the input
 * into operations and sends them, handling the reply on success or attaching an error text
 * otherwise. getSinleDetailInfo formats each row into a log segment and reads the type field
 * stored by performBussinessProcess, so its type label matches only after that method has run on
 * the same instance.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEApplyHistoryControlBean extends TECommonWriteLogBean {
    private ArrayList<String> operationNameList = null;

    /**
     * Sample type taken from the input's type parameter. It is kept between calls and is also the
     * suffix of the history_sample_type_ resource key.
     */
    private int type = 0;

    private int boardType;

    /**
     * <br>
     * 自定义采样周期 对应的type
     */
    private static final int CUSTOM_PERIOD1 = 19;

    /**
     * <br>
     * 自定义采样周期 对应的type
     */
    private static final int CUSTOM_PERIOD2 = 20;

    /**
     * <br>
     * RMON资源文件
     */
    private TEResourceUtil res = null;

    /**
     * Errors are logged and swallowed; the returned outputData is then null.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Cleared first, so a failure before the result object is created returns null rather than
        // the previous call's output.
        this.outputData = null;
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            Param param;
            String name;
            String value;
            // Only the first row is scanned. The loop stops at the first type parameter with a
            // non-empty value, and if none is found this.type keeps its earlier value.
            int len = rParams[0].getParam().length;
            for (int j = 0; j < len; j++) {
                Param[] params = rParams[0].getParam();
                param = params[j];
                name = param.getName();
                value = param.getValue();
                if (name.equalsIgnoreCase("type")) {
                    if (null != value && 0 < value.length()) {
                        this.type = Integer.parseInt(value);
                        break;
                    }
                }
            }
            if (null != this.operationNameList) {
                this.operationNameList.clear();
                this.operationNameList = null;
            }
            this.operationNameList = new ArrayList<String>();

            int result;
            // Every type sends the count and enable commands. The custom-period types 19 and 20
            // also send the period command, listed after those two.
            if (CUSTOM_PERIOD1 != this.type && CUSTOM_PERIOD2 != this.type) {
                this.operationNameList.add("NSCMD_RMON_SET_HISCTLCNT");
                this.operationNameList.add("NSCMD_RMON_SET_HISCTLEN");
            }
            else {
                this.operationNameList.add("NSCMD_RMON_SET_HISCTLCNT");
                this.operationNameList.add("NSCMD_RMON_SET_HISCTLEN");
                this.operationNameList.add("NSCMD_RMON_SET_HISCTLPRD");
            }
            this.operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, this.operationNameList);

            // A result of 0 means the send succeeded, and the reply is processed against the same
            // operation list. Any other code is mapped to an error message on the new
            // Datainterface.
            result = this.sendMessage(neid);
            this.outputData = new Datainterface();
            if (0 == result) {
                this.handleMessage(neid, this.operationList, subFunc);
            }
            else {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // The log is written after outputData is set, whether or not the send succeeded, and
            // only when isNeedOperationlog allows it.
            if (this.isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
            }
        }
        catch (Exception e) {
            // If the exception comes after outputData was created, that partly filled object is
            // returned instead of null.
            TELogFactory.getNormalLogger().error("TEApplyHistoryControlBean.performBussinessProcess() fail!", e);
        }
        return this.outputData;
    }

    protected boolean isSingletonLog() {
        return true;
    }

    public String getSinleDetailInfo(RowParams[] rParams) {
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String boardTypeName = null;
        StringBuffer filePath = new StringBuffer(25);

        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("rmon")
                .append(File.separator).append("rmonres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The resource file is reloaded on each call for the current language and stored in
        // this.res for the loop below.
        this.res = TEGetFilePath.getResource(neid, filePath);
        String portName = null;
        StringBuffer logBuffer = new StringBuffer(50);
        for (int i = 0, length = rParams.length; i < length; i++) {
            int slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            int portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            // Each parameter is parsed as an int, so non-numeric text makes Integer.parseInt throw
            // NumberFormatException.
            int samplingperiod = Integer.parseInt(rParams[i].getParam("samplingperiod").getValue());
            int subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());
            int notobesaved = Integer.parseInt(rParams[i].getParam("notobesaved").getValue());
            int status = Integer.parseInt(rParams[i].getParam("status").getValue());

            // The board type is stored in the instance field and overwritten for each row, so
            // after the loop it holds the last row's board type.
            this.boardType = tEConfigurationDataMgr.getBoardType(neid, slotID);
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, this.boardType);
            portName = tEConfigurationDataMgr.getPortName(neid, slotID, this.boardType, portID);
            // Each segment is slot-board-port-subport, then the type, sampling period, number of
            // samples and enable fields. With type 19 and status 1, the labels come from
            // history_sample_type_19 and history_sample_enable_1.
            logBuffer
                    .append(slotID)
                    .append('-')
                    .append(boardTypeName)
                    .append('-')
                    .append(portName)
                    .append('-')
                    .append(subPortID)
                    .append(',')
                    // 类型:xxx
                    .append(this.res.getString("history_sample_type"))
                    .append(this.res.getString("history_sample_type_" + this.type))
                    .append(',')
                    // 采样间隔:xxx
                    .append(this.res.getString("history_sample_time")).append(samplingperiod).append(',')
                    // 采样数目:xxx
                    .append(this.res.getString("history_sample_num")).append(notobesaved).append(',')
                    // 激活
                    .append(this.res.getString("history_sample_enable"))
                    .append(this.res.getString("history_sample_enable_" + status)).append(';');
        }
        // At least one row is required, since the last ';' is removed; "A;B;" becomes "A;B".
        logBuffer.deleteCharAt(logBuffer.lastIndexOf(";"));
        return logBuffer.toString();
    }

}
