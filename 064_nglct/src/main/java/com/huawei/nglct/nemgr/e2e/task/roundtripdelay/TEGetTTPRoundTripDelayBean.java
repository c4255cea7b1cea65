/*
 * Turns the TTP round-trip delay entries for one NE into latency query operations and sends them
 * to that NE as one batch through TENECommMgr. The handler calls sendCommand2Ne once per NE and
 * then reads each operation's outputs. The parts set here must match the key the handler built for
 * each entry, because the returned slotid, port, path, grade and level parts are joined into that
 * same key to find the entry again. A send failure is written into the response's error list
 * rather than thrown.
 */
package com.huawei.nglct.nemgr.e2e.task.roundtripdelay;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPRoundTripDelayRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnTTPRoundTripDelayInfo;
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
 * 需要发送给硬件的   = 硬件需要的   - Input
 * 鸿蒙端协议定义的值 = 硬件返回的   - Output
 */
public class TEGetTTPRoundTripDelayBean {
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Timeout passed with every batch to TENECommMgr.sendCommand; its unit is whatever that method
     * uses.
     */
    private static final int TIME_OUT = 10;
    
    /*
     * 将命令转换成列表，然后发送下去
     */
    protected List<Operation> sendCommand2Ne(int neID, List<QAsnTTPRoundTripDelayInfo> qasnInfoList,
            QAsnGetTTPRoundTripDelayRsp rsp) {
        
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq:  TEGetTTPRoundTripDelayBean-->neID= " + neID + "sendCommand2Ne begin");
        List<Operation> operationList = new ArrayList<Operation>();
        
        // A null or empty list returns an empty list without contacting the NE, so the handler
        // finds no outputs to read.
        if (null == qasnInfoList || qasnInfoList.isEmpty()) {
            return operationList;
        }
        
        try {
            e2eLogger.info("QAsnGetTTPRoundTripDelayReq:  TEGetTTPRoundTripDelayBean-->addOperationList start");
            /**
             * 添加操作列表，组织数据
             */
            addOperationList(neID, operationList, qasnInfoList);
            TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT);
            
            e2eLogger.info("stop handle QAsnTTPRoundTripDelayInfoList for command ");
        }
        catch (Exception e) {
            e2eLogger.error("QAsnGetTTPRoundTripDelayRsp : sendCommand2Ne error", e);
            
            // 错误信息 
            QAsnErrInfo qError = new QAsnErrInfo();
            TENE ne = TENEListUtils.getNEObj(neID);
            qError.objID.add(neID);
            qError.objName = ne.getNEName().getBytes();
            qError.errCode = 1090646019;
            qError.strOperDesc = TEErrorResourceUtil.getErrorMessage(neID, qError.errCode)
                    .getErrorinfo().getBytes();
            rsp.errInfo.errList.add(qError);
            return operationList;
        }
        
        return operationList;
    }
    
    // 为每个TTP组装时延查询命令
    protected static void addOperationList(int neID, List<Operation> operationList,
            List<QAsnTTPRoundTripDelayInfo> qasnInfoList) {
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq:  TEGetTTPRoundTripDelayBean-->addOperationList begin");
        if (null == qasnInfoList || qasnInfoList.isEmpty()) {
            return;
        }
        
        Input input = null;
        Operation operation = null;
        int slotID = 0;
        for (QAsnTTPRoundTripDelayInfo qasnInfo : qasnInfoList) {
            
            // A fresh operation is made for each entry. The handler has already merged entries
            // with equal keys, so each operation stands for a distinct combination of slot, port,
            // path, grade and level.
            operation = TECreateObjectFactory
                    .getOperation(neID, "NSCMD_CFG_GET_LATENCE_VALUE");
            input = operation.getInput();
            
            slotID = TETTPRoundTripDelayUtil.convert2SlotID(qasnInfo.ttpIndex.shelfID, qasnInfo.ttpIndex.slotID);
            
            input.setPartValue("slotid", String.valueOf(slotID));
            input.setPartValue("subCardId", String.valueOf(255));
            input.setPartValue("port", String.valueOf(
                    TETTPRoundTripDelayUtil.switchPortID(qasnInfo.ttpIndex.portID)));
            
            int path = TETTPRoundTripDelayUtil.transferPath(qasnInfo.ttpIndex);
            
            input.setPartValue("path", String.valueOf(path));
            
            // The grade comes from the level code's ODU_LEVEL entry; the handler has already
            // dropped entries whose level has no grade.
            input.setPartValue("grade", String.valueOf(TETTPRoundTripDelayUtil.ODU_LEVEL.get(qasnInfo.level)));
            // The level is the entry type plus one, so type 0 is sent as 1; the handler adds one
            // in the same way when it builds its key.
            input.setPartValue("level", String.valueOf(qasnInfo.type.intValue() + 1));
            operationList.add(operation);
        }
        
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq:  TEGetTTPRoundTripDelayBean-->addOperationList end");
    }
}
