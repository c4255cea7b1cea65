/*
 * Optionally sets performance parameters and then starts a performance test on one NE, sending
 * each command on its own with the TIME_OUT limit. performBussinessProcess reads only the first
 * input row: setPerformanceParameter runs only when performanceChangeFlag equals "true" in any
 * case, and startPerformance runs only if that step returned 0 or was skipped. Both helpers share
 * neID, outputData and rowErrorList. On a communication failure they set outputData's error and
 * return the return code. On the first nonzero fault code in the reply they add a RowErrors entry
 * and return 2. Finally an operation log is written, with a description built from the input row
 * and the language's resource file.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * rtnBParams and rowErrorList are created once per instance and appended to on each call, so a
 * second call on the same instance also returns the earlier rows.
 */
public class TEStartPerformanceBean implements TENEMgrInterface
{
    /**
     * The same Datainterface object is filled and returned on every call.
     */
    Datainterface outputData = new Datainterface();

    BussinessParams rtnBParams = new BussinessParams();

    ArrayList rowErrorList = new ArrayList();

    /**
     * Stays -1 until performBussinessProcess sets it, so calling the helpers directly before that
     * sends commands for NE -1.
     */
    private int neID = -1;

    /**
     * Timeout value passed to sendCommand for both the parameter command and the start command.
     */
    private static final int TIME_OUT = 10;

    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    private static final String SERVICE_OAM_RES = "ip" + File.separator
            + "ngwdm" + File.separator + "res" + File.separator + "serviceoam"
            + File.separator + "serviceoamres_" + LANGUAGE + ".ini";

    /**
     * Reloaded in operationDescribtion on each log write, for the NE being logged.
     */
    private TEResourceUtil resourceUtil = null;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        /* 创建结果集管理单例对象 */
        TEPerformanceTestReport perforReport = TEPerformanceTestReport.getInstance();
        // hasRegisterd takes no NE argument, so only the first NE seen by the singleton is
        // registered; later NEs skip registration.
        if (!perforReport.hasRegisterd())
        {
            /* 为网元注册结果集 */
            perforReport.register(neid);
        }
        neID = neid;
        outputData.setBussinessParams(new BussinessParams());
        int errorCode = 0;
        RowParams[] rParamsArr = inputData.getBussinessParams().getRowParams();
        /* 一行数据 */
        String performanceChangeFlag = rParamsArr[0].getParam(
                "performanceChangeFlag").getValue();
        if ("true".equalsIgnoreCase(performanceChangeFlag))
        {
            errorCode = setPerformanceParameter(rParamsArr[0]);
        }
        // A nonzero result from the parameter step skips the start command, so a failed setting
        // never starts a test.
        if (0 == errorCode)
        {
            errorCode = startPerformance(rParamsArr[0]);
        }
        int size = rowErrorList.size();
        // Each collected error is wrapped in its own row, so one fault gives one output row that
        // holds only that error.
        for (int i = 0; i < size; i++)
        {
            RowParams rParam = new RowParams();
            RowErrors rError = (RowErrors) rowErrorList.get(i);
            rParam.addRowErrors(rError);
            rtnBParams.addRowParams(rParam);
        }
        // Codes 0 and 2 get a generic message; any other code is a communication return code whose
        // message the helper already set, e.g. a retCode of 5 keeps the message for 5.
        if (0 == errorCode)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, 0));
        }
        else if (2 == errorCode)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, 2));
        }
        outputData.setBussinessParams(rtnBParams);
        // Always true, so every call writes an operation log.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Sends the parameter command and returns 0 on success, the communication return code, or 2
     * for the first nonzero fault code in the reply.
     */
    public int setPerformanceParameter(RowParams rParamsArr)
    {
        ArrayList operList = new ArrayList();
        Operation operation = TECreateObjectFactory.getOperation(neID,
            "NSCMD_ETHN_ETHOAM_SET_OAMPDPARA");
        Input input = operation.getInput();
        // 设置slotid
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        // 设置MPID
        String[] strMPIPArry = rParamsArr.getParam("srcmpid").getValue()
                .split("-");
        String strTemp = strMPIPArry[0] + strMPIPArry[1] + strMPIPArry[2];
        input.setPartValue("srcmpid", strTemp);
        // 设置帧长
        input.setPartValue("frameLength", rParamsArr.getParam("frameLength")
                .getValue());
        // 设置超时时间
        input.setPartValue("timeout", rParamsArr.getParam("timeout").getValue());
        // 把该操作加入到操作列表中
        operList.add(operation);
        // 进行通讯操作
        OperationResult result = TENECommMgr.getInstance().sendCommand(
                neID, operList, TIME_OUT);
        // A communication failure sets the overall error here and adds no row error.
        if (result.retCode != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, result.retCode));
            return result.retCode;
        }
        // 通讯操作结果已经存放在operList列表中
        Operation tmpOperPGID = (Operation) operList.get(0);
        Output[] outputArrPGID = tmpOperPGID.getOutput();
        int len = outputArrPGID.length;
        Output outputPGID = null;
        // Outputs and faults are scanned in order; code 0 means no fault, and the first nonzero
        // code ends the scan, so later faults are not reported.
        for (int i = 0; i < len; i++)
        {
            outputPGID = outputArrPGID[i];
            Fault[] faultArr = outputPGID.getFault();
            Fault fault = null;
            int code = -1;
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++)
            {
                fault = faultArr[j];
                code = Integer.parseInt(fault.getCode());
                if (0 != code)
                {

                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                    RowErrors rowError = new RowErrors();
                    // The value is the NE ID followed directly by the text, e.g. NE 7 gives "7Set
                    // Performance Parameter".
                    Param errorParam = new Param("errorBbj", neID
                            + "Set Performance Parameter");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neID, code));
                    rowErrorList.add(rowError);
                    return 2;
                }
            }
        }
        return 0;
    }

    /**
     * Sends the start command and returns results by the same rules as setPerformanceParameter.
     */
    public int startPerformance(RowParams rParamsArr)
    {
        ArrayList operList = new ArrayList();
        // 获取操作实例
        Operation operation = TECreateObjectFactory.getOperation(neID,
                "NSCMD_ETHN_ETHOAM_START_PD");
        Input input = operation.getInput();
        // 设置SLOTID slotid
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        // 设置srcmpid
        String[] strMPIDArry = rParamsArr.getParam("srcmpid").getValue()
                .split("-");
        String strTemp = strMPIDArry[0] + strMPIDArry[1] + strMPIDArry[2];
        input.setPartValue("srcmpid", strTemp);

        // 设置sinkmpid
        strMPIDArry = rParamsArr.getParam("snkmpid").getValue().split("-");
        strTemp = strMPIDArry[0] + strMPIDArry[1] + strMPIDArry[2];
        input.setPartValue("snkmpid", strTemp);

        // 设置detecttimes
        input.setPartValue("detecttimes", rParamsArr.getParam("detecttimes")
                .getValue());
        // 把该操作加入到操作列表中
        operList.add(operation);
        // 进行通讯操作
        OperationResult resultPGID = TENECommMgr.getInstance().sendCommand(
                neID, operList, TIME_OUT);
        if (resultPGID.retCode != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, resultPGID.retCode));
            return resultPGID.retCode;
        }
        // 通讯操作结果已经存放在operList列表中
        Operation tmpOperPGID = (Operation) operList.get(0);
        Output[] outputArrPGID = tmpOperPGID.getOutput();
        int len = outputArrPGID.length;
        Output outputPGID = null;
        for (int i = 0; i < len; i++)
        {
            outputPGID = (Output) outputArrPGID[i];
            Fault[] faultArrPGID = outputPGID.getFault();
            Fault fault = null;

            int code = -1;
            int len2 = faultArrPGID.length;
            for (int j = 0; j < len2; j++)
            {
                fault = (Fault) faultArrPGID[j];
                code = Integer.parseInt(fault.getCode());
                if (0 != code)
                {
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                    RowErrors rowError = new RowErrors();
                    // Same error-row layout as the parameter step, with the text "Start
                    // Performance Test" after the NE ID.
                    Param errorParam = new Param("errorBbj", neID
                            + "Start Performance Test");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                            neID, code));
                    rowErrorList.add(rowError);
                    return 2;
                }
            }
        }
        return 0;
    }

    public boolean isNeedOperationlog()
    {
        return true;
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        // The anonymous class can only capture final locals, so neid and inputData are copied into
        // final variables.
        final int performanceNeid = neid;
        final Datainterface sinputData = inputData;
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                return TEStartPerformanceBean.this.operationDescribtion(performanceNeid, sinputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Builds a comma-separated description from the first input row: board name, mode, frame
     * length, timeout, and source and sink MPIDs.
     */
    private String operationDescribtion(int neID, Datainterface inputData)
    {
        StringBuffer operDesc = new StringBuffer();
        RowParams rParamsArr = inputData.getBussinessParams().getRowParams()[0];
        resourceUtil = TEGetFilePath.getResource(neID, SERVICE_OAM_RES);
        String slotid = rParamsArr.getParam("slotid").getValue();
        // slotid is parsed to an int to look up the board name, so a non-numeric slot throws.
        operDesc.append(TEBoardUtil.getShelfBoardName(neID,Integer.parseInt(slotid))).append(',');
        // 模式选择
        String pingTimes = rParamsArr.getParam("detecttimes").getValue();
        // "FFFF" in any case gives the continuous-mode label with no count; any other value gives
        // the burst-mode label followed by the detect count.
        if ("FFFF".equalsIgnoreCase(pingTimes))
        {
            operDesc.append(resourceUtil.getString("continueMode")).append(',');
        }
        else
        {
            operDesc.append(resourceUtil.getString("burstMode")).append(',');
            operDesc.append(resourceUtil.getString("detecttimes")).append(':');
            operDesc.append(rParamsArr.getParam("detecttimes").getValue())
                    .append(',');
        }
        operDesc.append(resourceUtil.getString("frameLength")).append(':')
                .append(rParamsArr.getParam("frameLength").getValue())
                .append(',');
        // The timeout is followed by the "second" resource text before the comma.
        operDesc.append(resourceUtil.getString("timeout")).append(':').append(
                rParamsArr.getParam("timeout").getValue()).append(
                resourceUtil.getString("second")).append(',');
        // Source and sink values are logged in their dashed input form, not the joined form sent
        // to the NE.
        operDesc.append(resourceUtil.getString("srcmp")).append(':').append(
                rParamsArr.getParam("srcmpid").getValue()).append(',');
        operDesc.append(resourceUtil.getString("snkmp")).append(':').append(
                rParamsArr.getParam("snkmpid").getValue());
        return operDesc.toString();
    }
}
