/*
 * Turns wave entries, given as underscore-separated strings, into add or delete device operations
 * and sends them to a network element. sendCommand2Ne first calls addOperationList to fill an
 * operation list from the strings. It then sends each operation on its own, one call per
 * operation, with a 60 second timeout. Both methods synchronize on the same instance, so a second
 * call on one bean waits until the first has built and sent its whole list.
 */
package com.huawei.nglct.nemgr.e2e.task.spectrum;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 功 能：拼接参数，并发送到网元<br/>
 */
public class TESpectrumCommunicateWithNEBean {

    /**
     * 网元SBI通信超时时间.
     */
    private static final int TIME_OUT = 60;

    /**
     * 增加波道命令.
     */
    private static final String NSCMD_CFG_ADD_OPMWAVEMAP_SINGLE = "NSCMD_CFG_ADD_OPMWAVEMAP_SINGLE";

    /**
     * 删除波道命令.
     */
    private static final String NSCMD_CFG_DEL_OPMWAVEMAP_SINGLE = "NSCMD_CFG_DEL_OPMWAVEMAP_SINGLE";

    /**
     * Logger.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 功 能：逐条发送操作到网元.
     *
     * @param neid       网元标识
     * @param qasnInfoList qasnInfoList
     * @param rsp        rsp
     * @param isCreate   是增加操作还是删除操作
     * @return operationList
     */
    public synchronized List<Operation> sendCommand2Ne(int neid, List<String> qasnInfoList, QAsnSetWaveFreqRsp rsp,boolean isCreate) {
        e2eLogger.info("QAsnSetWaveFreqReq:  TEHandleBoardSpectrumBean-->neID= " + neid + "sendCommand2Ne begin");
        // The list is returned on every path: empty for null or empty input, and otherwise holding
        // whatever addOperationList built, even when a later step throws.
        List<Operation> operationList = new ArrayList<Operation>();
        if (null == qasnInfoList || qasnInfoList.isEmpty()) {
            return operationList;
        }
        e2eLogger.info("before parse the qasnInfoList is: " + qasnInfoList.toString());
        try {
            e2eLogger.info("QAsnSetWaveFreqReq:  TEHandleBoardSpectrumBean-->addOperationList start");
            addOperationList(neid, operationList, qasnInfoList, isCreate);
            for (Operation operation : operationList) {
                // Wrapping each operation in its own one-element list makes the element receive
                // them one at a time. If one send throws, the rest are not sent and control goes
                // to the catch block.
                List<Operation> singleOperationList = new ArrayList<Operation>();
                singleOperationList.add(operation);
                TENECommMgr.getInstance().sendCommand(neid, singleOperationList, TIME_OUT);
            }
            e2eLogger.info("stop handle TEHandleBoardSpectrumBean for command ");
        } catch (Exception e) {
            e2eLogger.error("QAsnSetWaveFreqRsp : sendCommand2Ne error", e);
            QAsnErrInfo qError = new QAsnErrInfo();
            TENE ne = TENEListUtils.getNEObj(neid);
            qError.objID.add(neid);
            qError.objName = ne.getNEName().getBytes();
            qError.errCode = 1090646019;
            qError.strOperDesc = TEErrorResourceUtil.getErrorMessage(neid, qError.errCode).getErrorinfo().getBytes();
        }
        return operationList;
    }

    /**
     * 功能：拼接操作列表.
     *
     * @param neID          网元标识
     * @param operationList operationList
     * @param qasnInfoList  qasnInfoList
     * @param isCreate      是增加操作还是删除操作
     */
    public synchronized void addOperationList(int neID, List<Operation> operationList, List<String> qasnInfoList, boolean isCreate) {
        e2eLogger.info("QAsnSetWaveFreqReq:  TEHandleBoardSpectrumBean-->addOperationList begin");
        if (null == qasnInfoList || qasnInfoList.isEmpty()) {
            return;
        }

        // isCreate picks one command for the whole list, and the template operation is made once
        // and reused for every entry.
        String currentCommond = isCreate ? NSCMD_CFG_ADD_OPMWAVEMAP_SINGLE: NSCMD_CFG_DEL_OPMWAVEMAP_SINGLE;
        e2eLogger.info("currentCommand is:" + currentCommond);
        Operation operation = TECreateObjectFactory.getOperation(neID, currentCommond);
        Input input = null;
        String[] array = null;
        for (String str : qasnInfoList) {
            // Each entry is split on underscores into slot, port, center frequency and, for adds,
            // width; for example "3_1_19350_50" gives slotid 3, port 1, centerfreq 19350 and
            // freqWidth 50. Entries with fewer than two parts are skipped.
            array = str.split("_");
            e2eLogger.info("current qasnInfo is:" + str);
            if (null == array  || array.length <= 1) {
                continue;
            }

            input = operation.getInput();
            input.setPartValue("slotid", array[0]);
            // The subcard id is always 255 here, whatever the entry holds.
            input.setPartValue("subCardId", "255");
            input.setPartValue("port", array[1]);
            input.setPartValue("centerfreq", array[2]);
            if (isCreate) { //如果是删除，freqWidth是可选，不要赋值
                input.setPartValue("freqWidth", array[3]);
            }
            // The clone, not the template, goes into the list, because the template is refilled on
            // the next pass.
            operationList.add((Operation) operation.clone());
        }
        e2eLogger.info("QAsnSetWaveFreqReq:  TEHandleBoardSpectrumBean-->addOperationList end");
    }
}
