/*
 * Refreshes the stored board inventory of the requested NEs by polling the devices. The request's
 * NE and slot lists become neBoardsMap, which pairs each known Board with an RuModuleInfo that
 * carries the same device ID and entity index. queryBoardInvFromDev then gives the shared
 * pollService one query context per NE and polls them all together. Objects that came back with a
 * nonzero error code are added to rsp.errList, and the stored Board and RuModuleInfo rows are
 * replaced with what each context returned. neBoardsMap must be built before the query step reads
 * it, and progress runs from 5, up by at most 80 points, to 100.
 */
package com.huawei.trans.devadp.task.phyinv;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnGetBoardCfgReq;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnSlots;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryBoardPhyInvInfoTask extends AbstractQTask<AsnGetBoardCfgReq, AsnErrInfoReturn> {
    private static final Logger logger = LoggerFactory.getLogger(QueryBoardPhyInvInfoTask.class);
    /**
     * First progress value sent, before any NE is queried; each NE's share of the remaining 80
     * points is added on top of it.
     */
    private static final int PROGRESS_INIT_VALUE = 5;

    /**
     * One service is used for the whole task, so the contexts added in the first loop of
     * queryBoardInvFromDev are the ones read back after poll() and by encodeRspQueryDatas.
     */
    private IMOService pollService = new DefaultMOService();

    /**
     * Keyed by NE ID. getQueryBoardList replaces it on each run and leaves out NEs for which no
     * board was found, so every entry holds at least one board.
     */
    private Map<Integer, Collection<BoardInvObject>> neBoardsMap;
    TETaskProgressMgr progressMgr;

    @Override
    protected void executeTask(AsnGetBoardCfgReq req, AsnErrInfoReturn rsp, Task task) {
        // With no NE/slot entries the task returns before any progress is sent and leaves rsp
        // untouched.
        if (req.neSlotIDList == null || req.neSlotIDList.size() == 0) {
            logger.error("nelist is empty");
            return;
        }

        // 根据tetask的neslot信息转换为veaderData的表结构
        getQueryBoardList(req);

        int missionID = req.iMissionId.intValue();
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.sendProgress("", PROGRESS_INIT_VALUE, 0, 0);
        // The cancel registration made here is removed only at the end of executeTask, after the
        // query and the database save have both finished.
        progressMgr.registerProgressCancel(task, missionID);

        // Polls the device, fills rsp.errList and writes the results to the database; poll
        // failures are logged, not thrown, so the 100% progress below is still sent.
        queryBoardInvFromDev(rsp);

        progressMgr.sendProgress("", 100, 0, 0);
        progressMgr.unregisterProgressCancel(task, missionID);
    }

    private void getQueryBoardList(AsnGetBoardCfgReq req) {
        neBoardsMap = new HashMap<>();
        int neId = 0;
        int slotId = 0;
        Board board = null;
        Collection<Board> boardList = null;
        AsnSlots asnNESlotIDs = null;

        int size = req.neSlotIDList.size();
        for (int i = 0; i < size; i++) {
            asnNESlotIDs = (AsnSlots)req.neSlotIDList.get(i);
            neId = asnNESlotIDs.neID.intValue();
            Collection<BoardInvObject> boardInvList = new ArrayList<BoardInvObject>();

            // An empty slot list stands for every board stored for the NE; otherwise only the
            // listed slots are looked up.
            if (0 == asnNESlotIDs.slotIDList.size()) {
                // 假如IES1为空，则查询所有board信息
                boardList = getNEBoardList(neId);
                // An NE with no stored boards is skipped and gets no entry in neBoardsMap.
                if (CollectionUtils.isEmpty(boardList)) {
                    continue;
                }

                Iterator<Board> itr = boardList.iterator();
                while (itr.hasNext()) {
                    BoardInvObject boardInv = new BoardInvObject();
                    board = itr.next();
                    RuModuleInfo ruInfo = counstructRuObject(board);

                    boardInv.setBoard(board);
                    boardInv.setRuInfo(ruInfo);
                    boardInvList.add(boardInv);
                }
            } else {
                int count = asnNESlotIDs.slotIDList.size();
                for (int j = 0; j < count; j++) {
                    slotId = ((BigInteger)asnNESlotIDs.slotIDList.get(j)).intValue();
                    // 只取低16位作为槽位号
                    slotId = slotId & 0xFFFF;
                    board = getBoardBySlotId(neId, slotId);
                    // A slot with no stored board is skipped without an error entry.
                    if (null != board) {
                        RuModuleInfo ruInfo = counstructRuObject(board);

                        BoardInvObject boardInv = new BoardInvObject();
                        boardInv.setBoard(board);
                        boardInv.setRuInfo(ruInfo);
                        boardInvList.add(boardInv);
                    }
                }
            }
            // Only NEs that yielded at least one board go into the map, so the later per-NE loops
            // never see an empty list.
            if (!CollectionUtils.isEmpty(boardInvList)) {
                neBoardsMap.put(neId, boardInvList);
            }
        }

    }

    private Board getBoardBySlotId(int neID, int slotID) {
        // Query By devID And SlotID
        return TEDaoUtility.getBoardByDevIDAndSlotID(neID, slotID);
    }

    private Collection<Board> getNEBoardList(int neID) {
        return TEDaoUtility.doQueryBoardInfo(Arrays.asList(neID));
    }

    /**
     * Builds a lookup key for the RU module at the board's position: only the device ID and the
     * physical index (the board's entity index) are set.
     */
    private RuModuleInfo counstructRuObject(Board board) {
        RuModuleInfo ruInfo = new RuModuleInfo();
        ruInfo.setDevID(board.getDevID());
        ruInfo.setPhyIndex(board.getEntIndex());

        return ruInfo;
    }

    private void queryBoardInvFromDev(AsnErrInfoReturn rsp) {
        // Each NE gets its own context, holding the Board and RuModuleInfo query attributes of all
        // its boards; the polling itself happens only after every NE's job is added.
        for (Map.Entry<Integer, Collection<BoardInvObject>> neEntry : neBoardsMap.entrySet()) {
            int neID = neEntry.getKey().intValue();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);

            Collection<BoardInvObject> collection = neEntry.getValue();
            for (BoardInvObject boardInv : collection) {
                Board boardMO = boardInv.getBoard();
                queryContext.addQueryAttributes(boardMO.getFeatureName(), boardMO, null);
                RuModuleInfo ruMO = boardInv.getRuInfo();
                queryContext.addQueryAttributes(ruMO.getFeatureName(), ruMO, null);
            }
            pollService.addQueryJob(queryContext);
            // Integer division splits 80 points across the NEs; with 3 NEs each adds 26, so
            // progress goes 5, 31, 57, 83 and then jumps to 100 at the end of executeTask.
            int currentProgress = progressMgr.getCurrentProgress() + 80 / neBoardsMap.size();
            progressMgr.sendProgress("", currentProgress, 0, 0);
        }

        // 开始轮讯
        try {
            // A failure here is only logged, so the error encoding and saving below still run on
            // whatever results the contexts hold.
            pollService.poll();
        } catch (VMFException e) {
            logger.error("query ne info from device failed! Exception Occurs! neids are :;errorCode is:"
                    + e.getErrorCode());
        }
        // 拼装返回结果
        encodeRspQueryDatas(rsp);

        // 将查询到的数据保存到数据库
        for (Map.Entry<Integer, Collection<BoardInvObject>> neEntry : neBoardsMap.entrySet()) {
            int neID = neEntry.getKey().intValue();

            // The context is fetched back by NE ID, so it must be the one added to the same
            // pollService in the first loop.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(neID);
            Collection<Board> boardQueryResult = queryContext.getQueryResult(Board.class);
            Collection<RuModuleInfo> ruQueryResult = queryContext.getQueryResult(RuModuleInfo.class);
            saveDBAfterQueryNE(neID, boardQueryResult, ruQueryResult);
        }
    }

    /**
     * Writes one NE's query results to the database. All the rows for each class are deleted and
     * then created again from the results, and each merge is in its own try, so a failed board
     * save does not stop the RU module save.
     */
    private void saveDBAfterQueryNE(int neID, Collection<Board> boardQueryResult, Collection<RuModuleInfo> ruQueryResult) {
        Context ctx = new Context();
        IMOChangeRecord<Board> boardRecord = ctx.addChangeRecord(Board.class);
        // Listing the same collection as both deleted and created replaces the stored rows with
        // the freshly queried ones.
        boardRecord.addDelete(boardQueryResult);
        boardRecord.addCreate(boardQueryResult);
        try {
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(Board.class, true);
        } catch (VMFException e) {
            getLogger().error("error message->Fail to update board dbo", e);
        }

        // The RU record is added to the same Context that already holds the board changes.
        IMOChangeRecord<RuModuleInfo> ruRecord = ctx.addChangeRecord(RuModuleInfo.class);
        ruRecord.addDelete(ruQueryResult);
        ruRecord.addCreate(ruQueryResult);
        try {
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(RuModuleInfo.class, true);
        } catch (VMFException e) {
            getLogger().error("error message->Fail to update rumodule dbo", e);
        }

    }

    /**
     * 填充查询结果.
     * <p>
     * 根据pollService的getAllErrorInfos()方法判断是否有错误信息， 如果有则填入asnrspinfo。
     * @param rsp --AsnErrInfoReturn
     */
    void encodeRspQueryDatas(AsnErrInfoReturn rsp) {
        // Each entry maps a queried object to its error info; a code of 0 means the object was
        // queried without error and adds nothing to rsp.
        Map<VmfMO, ErrorInfo> errorMap = pollService.getAllErrorInfos();
        AsnErrInfo asnErrorInfo = null;
        ErrorInfo errorInfo = null;
        for (Map.Entry<VmfMO, ErrorInfo> errorEntry : errorMap.entrySet()) {
            errorInfo = errorEntry.getValue();
            asnErrorInfo = new AsnErrInfo();

            VmfMO vmfMO = errorEntry.getKey();

            // 0代表操作成功，其他情况为失败
            if (0 != errorInfo.getErrorCode()) {
                // Only Board objects get a readable name; any other object type, such as an
                // RuModuleInfo, is reported with an empty name.
                asnErrorInfo.strObjName = "".getBytes();
                if (vmfMO instanceof Board) {
                    asnErrorInfo.strObjName = constructObjName((Board)vmfMO).getBytes();
                }
                // getBytes here and below uses the platform default charset.
                asnErrorInfo.errCode = BigInteger.valueOf(errorInfo.getErrorCode());
                asnErrorInfo.strOperDesc =
                        errorInfo.getErrorMessage() == null ? "".getBytes() : errorInfo.getErrorMessage().getBytes();
                rsp.errList.add(asnErrorInfo);
            }
        }
    }

    /**
     * Builds the reported object name as NE name, slot ID and board name joined by hyphens, for
     * example an NE named "NE-A" with slot 3 and board "B1" gives "NE-A-3-B1". The NE name is read
     * from the stored device info, not from the board.
     */
    private String constructObjName(Board board) {
        StringBuilder objName = new StringBuilder();
        // 取NE的名称
        DevSysInfo ne = TEDaoUtility.doQueryNeInfo(board.getDevID(), false);
        objName.append(ne.getDevName()).append("-").append(board.getSlotID()).append("-").append(board.getName());
        return objName.toString();
    }
}
