/*
 * Sends per-port wavelength and frequency-width additions to a network element and reports the
 * outcome as a Datainterface. sendCommand2Ne first calls addOperationList to turn each row of the
 * input's business parameters into one add operation. It then sends the whole list in one batch
 * and reads the fault code of the first operation. Send errors, missing replies and non-zero
 * faults become the error message of the speDataInterface field, which each call replaces and
 * returns. Both methods synchronize on the instance, so concurrent calls do not share that field
 * mid-call.
 */
package com.huawei.nglct.nemgr.e2e.task.spectrum;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

import org.slf4j.Logger;

public class TEProcessBoardSpectrumBean {
    /**
     * Timeout passed to sendCommand; it is shorter than the one TELaserSpectrumUtil uses.
     */
    private static final int TIME_OUT = 10;
    private static final String NSCMD_CFG_ADD_OPMWAVEMAP_SINGLE = "NSCMD_CFG_ADD_OPMWAVEMAP_SINGLE";
    /**
     * Replaced at the start of each sendCommand2Ne call; on success it is returned with no error
     * message set.
     */
    protected Datainterface speDataInterface; // 用于设置波长接口的返回结果

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 功能描述: 设置单板波长频率参数
     *
     * @param neID,inputData 入参
     * @return Datainterface 返回
     */
    protected synchronized Datainterface sendCommand2Ne(int neID, Datainterface inputData) {
        e2eLogger.info("QAsnSetWaveFreqReq : sendCommand2Ne begin");

        speDataInterface = new Datainterface();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        try {
            addOperationList(neID, operationList, inputData);
            e2eLogger.info("QAsnSetWaveFreqReq: sendCommand to host begin");
            // A null result throws on the retCode read below and is caught as the disconnected
            // case.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT);
            e2eLogger.info("QAsnSetWaveFreqReq: sendCommand to host end");
            // A non-zero return code maps to its own error message and skips the fault check.
            if (result.retCode != 0) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return speDataInterface;
            }
        } catch (Exception e) {
            e2eLogger.error("connect state is disconnected", e);
            // After this, execution still reaches the fault check, which may replace the message.
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }

        // 检查网元返回的错误码
        e2eLogger.info("QAsnSetWaveFreqReq: find errorcode begin");
        try {
            e2eLogger.info("QAsnSetWaveFreqReq: error code +"
                    + operationList.get(0).getOutput(0).getFault(0).getCode());
            // Only the first operation's fault is read. With no rows, get(0) throws and the
            // generic error is set.
            int error = Integer.parseInt(operationList.get(0).getOutput(0).getFault(0).getCode());
            if (error != 0) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, error));
                e2eLogger.info("QAsnSetWaveFreqReq: find errorcode ++++++" +
                        TEErrorResourceUtil.getErrorMessage(neID, error).getErrorcode());
                return speDataInterface;
            }
            e2eLogger.info("QAsnSetWaveFreqReq: find errorcode end");
        } catch (Exception e) {
            // If the fault is missing, the generic error is set and returned.
            e2eLogger.info("QAsnSetWaveFreqReq: error code not found", e);
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }

        return speDataInterface;
    }

    /**
     * 功能描述: 拼装sendcommand数据
     *
     * @param neID,operationList,inputData 入参
     */
    protected synchronized void addOperationList(int neID,
                                                 ArrayList<Operation> operationList, Datainterface inputData) {
        e2eLogger.info("QAsnSetWaveFreqReq: addOperationList begin");
        Input input = null;
        Operation operation = null;

        BussinessParams business = inputData.getBussinessParams();

        // 每行参数对应一个操作
        RowParams[] rowparams = business.getRowParams();
        for (RowParams rowparam : rowparams) {
            operation = TECreateObjectFactory.getOperation(neID, NSCMD_CFG_ADD_OPMWAVEMAP_SINGLE);
            // A new operation is created for each row, so rows never share input values.
            input = operation.getInput();

            // 从行参数获取参数
            input.setPartValue("slotid", String.valueOf(rowparam.getParam("slotid").getValue()));
            // Every row must supply all five parameters: slotid, subCardId, port, centerfreq and
            // freqWidth.
            input.setPartValue("subCardId",
                    String.valueOf(rowparam.getParam("subCardId").getValue()));
            input.setPartValue("port", String.valueOf(rowparam.getParam("port").getValue()));
            input.setPartValue("centerfreq",
                    String.valueOf(rowparam.getParam("centerfreq").getValue()));
            input.setPartValue("freqWidth",
                    String.valueOf(rowparam.getParam("freqWidth").getValue()));

            operationList.add(operation);
        }
        e2eLogger.info("QAsnSetWaveFreqReq: addOperationList end");
    }
}
