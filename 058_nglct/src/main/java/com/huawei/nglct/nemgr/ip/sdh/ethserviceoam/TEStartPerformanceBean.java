/*
 * Sets optional performance-test parameters and then starts an Ethernet service OAM performance
 * test on one board, reporting faults as error rows and writing an operation log.
 * performBussinessProcess registers the test report for the NE and slot, stores the NE id in neID
 * and runs the parameter step only when the input flag asks for it. The start step runs only when
 * the parameter step returned 0 or was skipped. Both helper methods send one command with a fixed
 * timeout, strip dashes from the MP IDs, and put a RowErrors into errorList for the first nonzero
 * fault code. performBussinessProcess turns each collected RowErrors into its own row, and
 * writeLog builds the log description from input row 0.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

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

public class TEStartPerformanceBean implements TENEMgrInterface
{
    /**
     * Shared by the helpers, which set its error message on transport failure, and returned by
     * performBussinessProcess.
     */
    Datainterface outputData = new Datainterface();

    /**
     * Receives one row per collected RowErrors and becomes the business parameters of outputData.
     */
    BussinessParams rtnBParams = new BussinessParams();

    /**
     * Filled by setPerformanceParameter and startPerformance with at most one RowErrors per call.
     */
    ArrayList errorList = new ArrayList();

    /**
     * Stays -1 until performBussinessProcess assigns it, so the helper methods must be called
     * after it.
     */
    private int neID = -1;

    /**
     * Timeout passed to sendCommand for both commands.
     */
    private static final int TIME_OUT = 10;

    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    private static final String SERVICE_OAM_RES = "ip" + File.separator
            + "sdh" + File.separator + "res" + File.separator + "serviceoam"
            + File.separator + "serviceoamres_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        Param slotidParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "slotid");
        // slotid from row 0 must be an integer string or parseInt throws.
        int slotID = Integer.parseInt(slotidParam.getValue());

        TEPerformanceTestReport perforReport = TEPerformanceTestReport
                .getTthTestReport(neid, slotID);

        // Registers the per-NE, per-slot report only once, before any command is sent.
        if (!perforReport.hasRegisterd())
        {
            perforReport.register();
        }
        neID = neid;
        outputData.setBussinessParams(new BussinessParams());
        int errorCode = 0;
        RowParams[] rParamsArr = inputData.getBussinessParams().getRowParams();

        String performanceChangeFlag = rParamsArr[0].getParam(
                "performanceChangeFlag").getValue();

        // Only a case-insensitive "true" triggers the parameter step; any other value skips it.
        if ("true".equalsIgnoreCase(performanceChangeFlag))
        {
            errorCode = setPerformanceParameter(rParamsArr[0]);
        }

        if (0 == errorCode)
        {
            errorCode = startPerformance(rParamsArr[0]);
        }

        // Each RowErrors is wrapped in its own new row with no other params.
        int size = errorList.size();
        for (int i = 0; i < size; i++)
        {
            RowParams rParam = new RowParams();

            RowErrors rError = (RowErrors) errorList.get(i);

            rParam.addRowErrors(rError);

            rtnBParams.addRowParams(rParam);
        }
        // Only codes 0 and 2 set the message here. A nonzero transport code keeps the message the
        // helper already set from that code.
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

        // isNeedOperationlog always returns true, so every call is logged.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    /**
     * Returns the transport retCode when it is nonzero. Otherwise it returns 2 on the first
     * nonzero fault code, having logged it and added a RowErrors, or 0 when every fault code is 0.
     */
    public int setPerformanceParameter(RowParams rParamsArr)
    {
        ArrayList operList = new ArrayList();
        Operation operation = TECreateObjectFactory.getOperation(neID,
                "NSCMD_ETHN_ETHOAM_SET_OAMPDPARA");
        Input input = operation.getInput();
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());

        // MP ID arrives as xx-xx-xxxx; the command expects it without dashes
        String[] mpIPArry = rParamsArr.getParam("srcmpid").getValue().split(
                "-");
        // Only the first three dash-separated parts are joined, so "01-02-ABCD" becomes
        // "0102ABCD". Fewer than three parts throws ArrayIndexOutOfBoundsException.
        String strTemp = mpIPArry[0] + mpIPArry[1] + mpIPArry[2];
        input.setPartValue("srcmpid", strTemp);

        input.setPartValue("timeout", rParamsArr.getParam("timeout")
                .getValue());

        input.setPartValue("frameLength", rParamsArr.getParam("frameLength")
                .getValue());

        operList.add(operation);

        OperationResult pgidResult = TENECommMgr.getInstance().sendCommand(neID,
                operList, TIME_OUT);
        if (pgidResult.retCode != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, pgidResult.retCode));
            return pgidResult.retCode;
        }
        else
        {
            Operation tmpPGIDOper = (Operation) operList.get(0);
            Output[] outputArrPGID = tmpPGIDOper.getOutput();
            int len = outputArrPGID.length;
            // Scans every output's faults in order and stops at the first nonzero code, so later
            // faults are neither logged nor recorded.
            for (int i = 0; i < len; i++)
            {
                Output outputPGID = outputArrPGID[i];
                Fault[] faultPGIDArr = outputPGID.getFault();
                int code = -1;
                int len2 = faultPGIDArr.length;
                for (int j = 0; j < len2; j++)
                {
                    Fault fault = faultPGIDArr[j];
                    code = Integer.parseInt(fault.getCode());
                    if (0 != code)
                    {
                        TELogFactory.getNormalLogger().info(
                                TEErrorResourceUtil
                                        .getErrCodeResWithDot(neID, code));
                        RowErrors rowError = new RowErrors();
                        // The value joins the NE id and the text with no separator; neID 7 gives
                        // "7Set Performance Parameter".
                        Param errorParam = new Param("errorBbj", neID
                                + "Set Performance Parameter");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(neID, code));
                        errorList.add(rowError);
                        return 2;
                    }
                }
            }
            return 0;
        }
    }

    /**
     * Follows the same return rules as setPerformanceParameter. It sends the start command with
     * slotid, dash-stripped source and sink MP IDs, and detecttimes.
     */
    public int startPerformance(RowParams rParamsArr)
    {
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neID,
                "NSCMD_ETHN_ETHOAM_START_PD");
        Input input = oper.getInput();

        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());

        String[] strMPIDArry = rParamsArr.getParam("srcmpid").getValue().split(
                "-");
        String strTemp = strMPIDArry[0] + strMPIDArry[1] + strMPIDArry[2];
        input.setPartValue("srcmpid", strTemp);

        // snkmpid follows the same rule: at least three dash-separated parts, and only the first
        // three are kept.
        strMPIDArry = rParamsArr.getParam("snkmpid").getValue().split("-");
        strTemp = strMPIDArry[0] + strMPIDArry[1] + strMPIDArry[2];
        input.setPartValue("snkmpid", strTemp);

        input.setPartValue("detecttimes", rParamsArr.getParam("detecttimes")
                .getValue());

        operList.add(oper);

        OperationResult resultPGID = TENECommMgr.getInstance().sendCommand(neID,
                operList, TIME_OUT);
        if (resultPGID.retCode != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, resultPGID.retCode));
            return resultPGID.retCode;
        }
        else
        {
            Operation tmpOperPGID = (Operation) operList.get(0);
            Output[] outputArrPGID = tmpOperPGID.getOutput();

            int len = outputArrPGID.length;
            for (int i = 0; i < len; i++)
            {
                Output outputPGID = outputArrPGID[i];
                Fault[] faultArrPGID = outputPGID.getFault();
                int code = -1;
                int jlen2 = faultArrPGID.length;
                for (int j = 0; j < jlen2; j++)
                {
                    Fault fault = faultArrPGID[j];
                    code = Integer.parseInt(fault.getCode());
                    if (0 != code)
                    {
                        TELogFactory.getNormalLogger().info(
                                TEErrorResourceUtil
                                        .getErrCodeResWithDot(neID, code));
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID
                                + "Start Performance Test");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(neID, code));
                        errorList.add(rowError);
                        return 2;
                    }
                }
            }
            return 0;
        }
    }

    public boolean isNeedOperationlog()
    {
        return true;
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        final int performanceNeid = neid;
        final Datainterface sinputData = inputData;
        // The anonymous subclass supplies the description from operationDescribtion. neid and
        // inputData are copied to finals so the inner class can capture them.
        new TEWriteLogCommonImpl()
        {
            @Override
            public String getOperationDescribtion()
            {
                return operationDescribtion(performanceNeid, sinputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String operationDescribtion(final int neID, Datainterface inputData)
    {
        StringBuffer operDesc = new StringBuffer();
        RowParams rParamsArr = inputData.getBussinessParams().getRowParams()[0];

        // Reloads the resource on every call and overwrites the field.
        resourceUtil = TEGetFilePath.getResource(neID, SERVICE_OAM_RES);
        String slotid = rParamsArr.getParam("slotid").getValue();
        // slotid is parsed again, so it must be an integer string here too.
        operDesc.append(
                TEBoardUtil.getShelfBoardName(neID, Integer.parseInt(slotid)))
                .append(',');

        // "FFFF" detect times means continuous mode
        String pingTimes = rParamsArr.getParam("detecttimes").getValue();
        if ("FFFF".equalsIgnoreCase(pingTimes))
        {
            operDesc.append(resourceUtil.getString("continueMode"))
                    .append(',');

        }
        else
        {
            // Burst mode also logs the detect count, for example "<detecttimes label>:10,".
            operDesc.append(resourceUtil.getString("burstMode"))
                    .append(',');
            operDesc.append(resourceUtil.getString("detecttimes")).append(':').append(
                    rParamsArr.getParam("detecttimes").getValue()).append(',');
        }

        operDesc.append(resourceUtil.getString("frameLength")).append(':').append(
                rParamsArr.getParam("frameLength").getValue()).append(',');
        // The timeout value is followed directly by the "second" label with no space.
        operDesc.append(resourceUtil.getString("timeout")).append(':').append(
                rParamsArr.getParam("timeout").getValue()).append(
                resourceUtil.getString("second")).append(',');

        // The MP IDs are logged as entered, still with dashes, not in the stripped form sent to
        // the NE.
        operDesc.append(resourceUtil.getString("srcmp")).append(':').append(
                rParamsArr.getParam("srcmpid").getValue()).append(',').append(
                resourceUtil.getString("snkmp")).append(':').append(
                rParamsArr.getParam("snkmpid").getValue());

        // Result shape: board name, mode, optional count, frame length, timeout, source and sink
        // MP, with commas between them and no trailing comma.
        return operDesc.toString();
    }
}
