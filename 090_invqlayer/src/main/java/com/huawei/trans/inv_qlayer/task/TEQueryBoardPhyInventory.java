/*
 * Reads factory records and software versions for a list of boards on one NE and stores them.
 * queryBoardInvFromDev fetches each board's raw record with one shared operation, parses a board
 * record and the optical module records (matched to ports by position), and saves all records
 * together. It then copies board type and description into board aliases and queries versions for
 * every listed board. A map keyed by slot id carries the boards through these last two steps.
 * neToSlotIDNM packs a subrack id and a slot id into the single number the module parser takes.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.ISetBoardPhyInventoryFor98VRPExtpoint;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManuImpl;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryBoardPhyInventory implements ISetBoardPhyInventoryFor98VRPExtpoint {

    private static final Logger LOGGER = LoggerFactory.getLogger(TEQueryBoardPhyInventory.class);

    /**
     * 槽位偏移量
     */
    public static final int BOARD_OFFSET = 0x10000;

    /**
     * Delegates to the static method so it can also be called without an instance.
     */
    @Override
    public void queryInvFromDevBoard(int neId, List<TETransBoard> bds) {
        queryBoardInvFromDev(neId, bds);
    }

    /**
     * Reads factory info per board, then saves it, updates board aliases and queries board
     * versions. If a board's port lookup fails, that board's optical module info is skipped and the
     * remaining boards are still processed and saved.
     */
    public static void queryBoardInvFromDev(int neId, List<TETransBoard> bds) {
        // Without an operation, the method returns before anything is saved or any version is
        // queried.
        Operation oper = TEQueryBoardManuImpl.getInstance().getBDManuOperation(neId);
        if (oper == null) {
            LOGGER.error("getBDManuOperation failed.");
            return;
        }

        TEQueryBoardManuImpl ruImpl = TEQueryBoardManuImpl.getInstance();
        Collection<RuModuleInfo> ruQueryResult = new ArrayList<>();
        Map<Integer, TETransBoard> toQueryBdVerList = new HashMap<>();

        for (TETransBoard board : bds) {
            // Boards are keyed by slot id alone, so boards in different subracks with the same
            // slot id overwrite each other, and the last one wins. A board whose record fetch
            // fails stays in the map and still gets its version queried.
            toQueryBdVerList.put(board.getSlotid(), board);
            // 1.查询设备出厂信息
            Result<String> ret = ruImpl.getBdRuInfo(neId, board.getSlotid(), oper);
            if (ret.isSucess()) {
                String strRuModule = (String) ret.getResultObj();
                RuModuleInfo ruMO = ruImpl.parseBoardRuModuleInfo(board, strRuModule);
                ruQueryResult.add(ruMO);
                // 获取槽下端口

                Result<List<TETransPort>> pt = TEServiceCenter.getTEMOService().getPortBySlot(neId, board.getSubrackid(),
                        -1, board.getSlotid());
                // The board record was already added above, so it is still saved; only its optical
                // module parsing is skipped.
                if (pt.isFailed() || null == pt.getResultObj()) {
                    LOGGER.error("Get board ports from cache failed,TETransBoard", board);
                    continue;
                }
                // Ports are keyed by entity position so the parser can match each module to its
                // port; a duplicate position keeps the last port.
                Map<String, TETransPort> portPositionMap = new HashMap<>();
                for (TETransPort tp : pt.getResultObj()) {
                    portPositionMap.put(tp.getEntPosition(), tp);
                }

                // 2.解析光模块出厂信息
                List<RuModuleInfo> rs = ruImpl.parseBoardSfpManu(neId, neToSlotIDNM(board.getSubrackid(), board.getSlotid()),
                        portPositionMap, (String) ret.getResultObj());
                if (rs != null) {
                    ruQueryResult.addAll(rs);
                }
            }
            else {
                LOGGER.error("queryBoardInvFromDev: query manu from device failed,TETransBoard:{}", board);
            }
        }

        // 出厂信息保存数据库
        TEQueryBoardManuImpl.getInstance().saveRumodule(ruQueryResult);
        // 根据出厂信息更新准确板件类型
        saveBoardAlias(toQueryBdVerList, ruQueryResult);
        // 查询板件版本
        updateSoftVForBoard(neId, toQueryBdVerList);
    }

    /**
     * 保存准确的板件类型到别名
     * 
     * @param tbs
     * @param ruQueryResult
     */
    public static void saveBoardAlias(Map<Integer, TETransBoard> tbs, Collection<RuModuleInfo> ruQueryResult) {
        // 提取板件类型
        for (RuModuleInfo ruinfo : ruQueryResult) {
            // Records without a board type cannot supply an alias.
            if (ruinfo.getHwBoardType() == null) {
                continue;
            }
            String position = ruinfo.getPosition();
            // Only positions under shelf0 are used. The slot comes from the second segment, e.g.
            // "shelf0/5/…" gives tbs.get(5); a non-numeric segment makes parseInt throw.
            if (!position.startsWith("shelf0/")) {
                continue;
            }
            // 获取槽位号
            String slotstr = position.split("/")[1];
            // 更新别名
            TETransBoard bd = tbs.get(Integer.parseInt(slotstr));
            // Records whose slot is not in the map are ignored; the board's changes are written
            // between startModify and saveNoNotify.
            if (null != bd) {
                bd.startModify();
                bd.setAlias(ruinfo.getHwBoardType());
                bd.setDescroption(ruinfo.getHwBomEnDesc());
                bd.saveNoNotify();
            }
        }
    }

    /**
     * 查询网元板件版本信息
     *
     * @param neid
     * @param tbs
     */
    public static void updateSoftVForBoard(int neid, Map<Integer, TETransBoard> tbs) {
        TEQueryBoardManuImpl ruImpl = TEQueryBoardManuImpl.getInstance();
        LOGGER.info("begin to query BD ware version info from NE:{}", neid);
        // One request covers all slot ids; if it fails as a whole, no board is updated.
        Result<Map<Integer, Result<String>>> ret = ruImpl.getNeBdVersionInfos(neid, new ArrayList<>(tbs.keySet()));
        if (ret.isFailed()) {
            LOGGER.error("query BD ware version failed errCode={}", ret.getErrcode());
            return;
        }
        List<TETransBoard> toUpdateList = new ArrayList<>(tbs.values().size());
        for (TETransBoard board : tbs.values()) {
            Result<String> boardManu = ret.getResultObj().get(board.getSlotid());
            // A failed slot is logged and skipped, and the other boards continue.
            if (boardManu.isFailed()) {
                LOGGER.error("Get bdversion info from ne failed,TETransBoard:{},errCode={}", board, boardManu.getErrcode());
            }
            else {
                // Only boards whose parse reports a change are collected, then written in a single
                // batch.
                boolean needUpdate = ruImpl.parseAndFillBoardVer(board, boardManu.getResultObj());
                if (needUpdate) {
                    toUpdateList.add(board);
                }
            }
        }

        if (!toUpdateList.isEmpty()) {
            ruImpl.updateBoardVersion(toUpdateList);
        }
    }

    /**
     * A shelf id of 0 or below counts as 0. Example: shelf 2 and slot 5 give 2 × 65536 + 5 =
     * 131077.
     */
    public static int neToSlotIDNM(int shelfID, int slotID) {
        int countShlefID = 0;
        if (shelfID > 0) {
            countShlefID = shelfID;
        }
        return (countShlefID * BOARD_OFFSET) + slotID;
    }

}
