/*
 * Queries the Ethernet service port resources of an NE in two rounds and turns the replies into a
 * Datainterface. The first round sends the vuni and vnni member queries, plus the QinQ link query
 * when the queryRes row asks for it. For each reply whose first fault code is not one of its
 * excluded codes, TEEthUtil then builds batches of port attribute queries. All those follow-up
 * operations go out in a second round, and TEQueryEthResOutProducer builds the result from the
 * first batch and every follow-up batch.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEDefaultOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthOperationCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutputProducer;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 1. class description: this class sends the operations for querying the
 * Ethernet service port resources to ne, gets the returned output and
 * confiforms it to Datainterface object, which can be recognized by EM.
 *
 */

public class TEQueryEthResOperProcessor implements TENEMgrInterface {

    /**
     *
     * this function does :
     * 1)generate Operaation jboect for sending out;
     * 2)dealed them and generate ArrayList<Operation> for other data needed;
     * 3)place them into Datainterface for EM recognize;
     *
     * @param neID    : id of ne that is to be operated.
     * @param subFunc : the subfunc AP layer operate on.
     * @param memeryData the data originally stored.
     *
     * @return the Datainterface having data needed.
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

        // The checks after sending read the vuni reply at index 0 and the vnni reply at index 1,
        // so those two queries must be added first and in this order.
        List<Operation> operList = new ArrayList<Operation>();
        TEEthOperationCreator operCreator = new TEDefaultOperCreator();
        // Row 0 of the queryRes table; its parameter at position 2 decides whether the QinQ query
        // is added.
        RowParams row = TESMsgUtil.getRowParams(inputData,
                "queryRes", 0);
        //添加以太业务端口成员信息查询操作
        operList.addAll(operCreator.createOperation(inputData, neID,
                "NSCMD_SERVICE_GET_ETHVUNI_EX", "NSCMD_SERVICE_GET_ETHVUNI_EX"));
        operList.addAll(operCreator.createOperation(inputData, neID,
                "NSCMD_SERVICE_GET_EVNNI_EX", "NSCMD_SERVICE_GET_EVNNI_EX"));
        // 只有QinQ业务才要发送该命令查询QinQ关联接口信息
        if (Integer.toString(1).equals(
                row.getParam(2).getValue())) {
            // Added only when that parameter is "1", and it then sits at index 2.
            operList.add(TESMsgUtil.createOperation(row, neID,
                    "NSCMD_SERVICE_GET_QINQLINK_EX"));
        }

        // 下发操作并获取指定数据
        TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList) operList, 50,
                subFunc);

        // The first batch wraps the operations already answered; later batches hold follow-ups
        // only.
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
        TEBatchOperations batch = new TEBatchOperations(false, operList);
        batches.add(batch);

        // vuni
        if (!operList.get(0).getOutput(0).getFault(0).getCode()
                .equals(String.valueOf(38662))
                && !operList
                        .get(0)
                        .getOutput(0)
                        .getFault(0)
                        .getCode()
                        .equals(String
                                .valueOf(42326))) {
            // Follow-ups for vuni are built unless the first fault of its first output is 38662 or
            // 42326; the true flag is passed only here.
            batches.addAll(TEEthUtil.createQueryPortAttrsOpers(neID,
                    operList.get(0), true));
        }

        // vnni
        if (!operList.get(1).getOutput(0).getFault(0).getCode()
                .equals(String.valueOf(38662))
                && !operList
                        .get(1)
                        .getOutput(0)
                        .getFault(0)
                        .getCode()
                        .equals(String
                                .valueOf(42333))) {
            // For vnni the codes that suppress follow-ups are 38662 and 42333.
            batches.addAll(TEEthUtil.createQueryPortAttrsOpers(neID,
                    operList.get(1), false));
        }

        // The name check guards index 2, which holds the QinQ query only when it was added.
        if (operList.size() > 2
                && operList.get(2).getName()
                        .equals("NSCMD_SERVICE_GET_QINQLINK_EX")) {

            // qinq
            if (!operList.get(2).getOutput(0).getFault(0).getCode()
                    .equals(String.valueOf(38662))
                    && !operList
                            .get(2)
                            .getOutput(0)
                            .getFault(0)
                            .getCode()
                            .equals(String
                                    .valueOf(42326))) {
                batches.addAll(TEEthUtil.createQueryPortAttrsOpers(neID,
                        operList.get(2), false));
            }
        }

        List<Operation> tmpOperList = new ArrayList<Operation>();
        int size = batches.size();
        // Starts at 1 so the first-round operations are not sent again.
        for (int i = 1; i < size; i++) {
            tmpOperList.addAll(batches.get(i).operations);
        }

        // No second command is sent when nothing was expanded.
        if (!tmpOperList.isEmpty()) {
            TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList) tmpOperList, 50,
                    subFunc);
        }

        TEOutputProducer outProducer = new TEQueryEthResOutProducer();
        // The producer receives every batch, including the first, so it sees the replies of both
        // rounds.
        return (Datainterface) outProducer.produceOutput(neID, batches);
    }

    /**
     * Always false, so no operation log is requested for this processor.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
}
