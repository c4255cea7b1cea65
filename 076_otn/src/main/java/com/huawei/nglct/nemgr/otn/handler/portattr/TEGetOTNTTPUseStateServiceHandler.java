/*
 * For each requested port, loads every OTN path on it and reports, per path, whether its in and
 * out directions carry capacity. executeTask turns each port index into a TETransPort,
 * getOTNTTPUseStateList applies fbFilter and gathers the states, getTTPUseStateListBySinglePath
 * sets the bits, and convertPathToQAsnTTPIndex builds the returned index. The first port whose
 * path lookup fails ends the request with that error.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPsUseStateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPsUseStateRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPUseState;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPUseStateList;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnPortIndexAndFb;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the TTPs (paths) of the requested ports with their use state: 0 unused, 1 the in
 * direction used, 2 the out direction used, 3 both.
 */
public class TEGetOTNTTPUseStateServiceHandler
        extends TEAbstractTaskHandler<QAsnGetOTNTTPsUseStateReq, QAsnGetOTNTTPsUseStateRsp> {
    /**
     * Function-block types to list; empty lists all.
     */
    protected Set<Integer> fbFilter = new HashSet<Integer>();

    public TEGetOTNTTPUseStateServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(QAsnGetOTNTTPsUseStateReq req, QAsnGetOTNTTPsUseStateRsp rsp, Task task) {
        // Starts as success; only a failed path lookup clears it.
        rsp.result = new QAsnSingleReturn();
        rsp.result.isSuccess = true;
        rsp.result.retCode = 0;
        for (Object obj : req.portIndexAndFbList) {
            QAsnPortIndex index = ((QAsnPortIndexAndFb) obj).portIndex;
            // When no shelf ID is given, the subrack is derived from the NE and slot IDs.
            int shelfID = index.shelfID == null ? TEBoardUtil.getSubrackIDFromSlot(index.neID, index.slotID)
                    : index.shelfID;
            // A missing sub slot becomes 0xFF.
            TETransPort port = new TETransPort(index.neID, shelfID, TEBoardUtil.getSlotIDFromSlot(index.slotID),
                    index.subSlotID == null ? 0xFF : index.subSlotID, index.portID);
            Result<List<TEOTNPathObj>> ret = TEV8PathMgr.getInstance().getAllPathByPort(port, true);
            // A failure or a null list aborts at once with that error code in rsp, and states
            // already added for earlier ports stay in ttpUseStateList.
            if (!ret.isSucess() || ret.getResultObj() == null) {
                rsp.result.isSuccess = false;
                rsp.result.retCode = ret.getErrcode();
                return ret;
            }
            rsp.ttpUseStateList.addAll(getOTNTTPUseStateList(ret));
        }
        return new Result<Void>(0);
    }

    protected QAsnOTNTTPUseStateList getOTNTTPUseStateList(Result<List<TEOTNPathObj>> ret) {
        QAsnOTNTTPUseStateList resultList = new QAsnOTNTTPUseStateList();
        for (TEOTNPathObj path : ret.getResultObj()) {
            // An empty filter keeps every path; otherwise the path's fb type must be in the set,
            // so a filter of {5} drops a path of type 7.
            if (!fbFilter.isEmpty() && !fbFilter.contains(path.getFbType())) {
                continue;
            }
            // Paths whose state cannot be computed are skipped without failing the request.
            Result<QAsnOTNTTPUseState> resultByPath = getTTPUseStateListBySinglePath(path, ret.getResultObj());
            if (resultByPath.isSucess()) {
                resultList.add(resultByPath.getResultObj());
            }
        }
        return resultList;
    }

    protected Result<QAsnOTNTTPUseState> getTTPUseStateListBySinglePath(TEOTNPathObj path,
            List<TEOTNPathObj> allPath) {
        Result<TEOTNPathObj> capRet = TEV8PathMgr.getInstance().getPathUsedCap(path, allPath);
        if (!capRet.isSucess()) {
            return new Result<QAsnOTNTTPUseState>(capRet.getErrcode());
        }
        // A null capacity result falls back to the path's own capacity fields.
        TEOTNPathObj used = capRet.getResultObj() == null ? path : capRet.getResultObj();
        // Bit 0 marks in and bit 1 marks out: in capacity 2 with out 0 gives 1, and both positive
        // gives 3; a null or zero capacity leaves its bit clear.
        int state = 0;
        if (used.getInUseCapacity() != null && used.getInUseCapacity() > 0) {
            state |= 1;
        }
        if (used.getOutUseCapacity() != null && used.getOutUseCapacity() > 0) {
            state |= 2;
        }
        QAsnOTNTTPUseState useState = new QAsnOTNTTPUseState();
        // The index is built from the original path, not from the capacity result.
        useState.ttpIndex = convertPathToQAsnTTPIndex(path);
        useState.ttpUseState = BigInteger.valueOf(state);
        return new Result<QAsnOTNTTPUseState>(0, useState);
    }

    protected QAsnTTPIndex convertPathToQAsnTTPIndex(TEOTNPathObj path) {
        QAsnTTPIndex index = new QAsnTTPIndex();
        index.neID = path.getDevID();
        index.shelfID = path.getSubrackID();
        // The slot goes through neToSlotIDNM together with the subrack, so the index carries the
        // converted slot rather than the path's raw one.
        index.slotID = TEBoardUtil.neToSlotIDNM(path.getSubrackID(), path.getSlotID());
        index.portID = path.getPortID();
        index.fbTpye = path.getFbType();
        // location1 carries the path ID.
        index.location1 = path.getPathID();
        return index;
    }
}
