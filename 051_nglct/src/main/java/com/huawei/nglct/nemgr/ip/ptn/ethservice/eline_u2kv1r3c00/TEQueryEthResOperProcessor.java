/*
 * Queries the E-Line resources of an NE in two rounds. The first round sends the VUNI and VNNI
 * list queries, plus a QinQ link query when the third parameter of the queryRes row is "1". For
 * each list query whose first fault code is not a no-result code, follow-up port or PW queries are
 * built through TEEthUtil, and all of them are sent in one second command. Batch 0 holds the
 * first-round operations and each later batch covers one port or PW; TEQueryEthResOutputProducer
 * turns all batches into the returned data.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00;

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

public class TEQueryEthResOperProcessor
implements TENEMgrInterface {
    /**
     * These are the fault codes that the checks below treat as an empty list result.
     */
    public static final String QUERY_RESULT_NULL = "38662";
    public static final String QUERY_VUNI_RESULT_NULL = "42326";
    public static final String QUERY_VNNI_RESULT_NULL = "42333";

    /**
     * Returning false means this query writes no operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        List<Operation> opers = new ArrayList<>();
        TEEthOperationCreator operCreator = new TEDefaultOperCreator();
        RowParams row = TESMsgUtil.getRowParams(inputData, "queryRes", 0);
        opers.addAll(operCreator.createOperation(inputData, neID, "NSCMD_SERVICE_GET_ETHVUNI_EX", "NSCMD_SERVICE_GET_ETHVUNI_EX"));
        opers.addAll(operCreator.createOperation(inputData, neID, "NSCMD_SERVICE_GET_EVNNI_EX", "NSCMD_SERVICE_GET_EVNNI_EX"));
        // The third parameter of row 0 must be the string "1" to add the QinQ link query.
        if (Integer.toString(1).equals(row.getParam(2).getValue())) {
            opers.add(TESMsgUtil.createOperation(row, neID, "NSCMD_SERVICE_GET_QINQLINK_EX"));
        }
        // The return value is ignored; each operation's outcome is read later from its output
        // fault codes.
        TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList)opers, 50, subFunc);
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
        TEBatchOperations batch = new TEBatchOperations(false, opers);
        batches.add(batch);
        // Indices 0 and 1 address the VUNI and VNNI queries only when each createOperation call
        // above added exactly one operation.
        if (!opers.get(0).getOutput(0).getFault(0).getCode().equals("38662") && !opers.get(0).getOutput(0).getFault(0).getCode().equals("42326")) {
            // Passing true makes the helper read slotid, subslotid and portid directly instead of
            // carrierType.
            batches.addAll(TEEthUtil.createQueryPortAttrsOpers(neID, opers.get(0), true));
        }
        if (!opers.get(1).getOutput(0).getFault(0).getCode().equals("38662") && !opers.get(1).getOutput(0).getFault(0).getCode().equals("42333")) {
            batches.addAll(TEEthUtil.createQueryPortAttrsOpers(neID, opers.get(1), false));
        }
        // The size and name checks guard against the QinQ query being absent. Its empty-result
        // codes are checked against the VUNI pair.
        if (opers.size() > 2 && opers.get(2).getName().equals("NSCMD_SERVICE_GET_QINQLINK_EX") && !opers.get(2).getOutput(0).getFault(0).getCode().equals("38662") && !opers.get(2).getOutput(0).getFault(0).getCode().equals("42326")) {
            batches.addAll(TEEthUtil.createQueryPortAttrsOpers(neID, opers.get(2), false));
        }
        List<Operation> tmpOpers = new ArrayList<Operation>();
        int size = batches.size();
        // Starts at 1 to skip batch 0, whose operations were already sent in the first round.
        for (int i = 1; i < size; ++i) {
            tmpOpers.addAll(batches.get(i).operations);
        }
        // The second command is skipped when no follow-up queries were built.
        if (!tmpOpers.isEmpty()) {
            TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList)tmpOpers, 50, subFunc);
        }
        TEOutputProducer outProducer = new TEQueryEthResOutputProducer();
        // The producer receives every batch, including the first-round one.
        Datainterface data = (Datainterface)outProducer.produceOutput(neID, batches);
        return data;
    }
}
