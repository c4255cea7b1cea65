/*
 * Serves one NE's board data from the local database. For the ASON variant it also marks each
 * board as main or standby within its DPS protection group by querying the NE. getBoardList reads
 * the records and builds the boards. queryBoardPGState then sends two rounds of commands, one
 * listing the groups and one asking each group's state, and applies the answers to boards found by
 * slot number. Only the threshold list is kept as a field; subrack and physical board lists come
 * from the base class, and the alarm and cache accessors return null or zero and ignore values
 * set.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;

public class TENEInterImpl_NGWDM extends TENEInterImpl implements TENEImplInterface_NGWDM {
    private static Logger normalLoger = TELogFactory.getNormalLogger();
    /**
     * Timeout argument passed with every sendCommand in queryBoardPGState.
     */
    public static final int TIMEOUT = 10;
    

    private Vector cpThrshDataList = new Vector();

    /**
     * DPS status values written to boards. BOARD_MAIN's text form "0" is also compared with the
     * workBoard strings the NE returns.
     */
    private static final int BOARD_STANDBY = 1;

    private static final int BOARD_MAIN = 0;


    
    public TENEInterImpl_NGWDM(int neID) {
        super(neID);
    }

    /**
     * Alarm data is not held by this class, so callers get null.
     */
    @Override
    public Vector getAlarmList() {
        return null;
    }

    @Override
    public HashMap getAlmDataMap() {
        return null;
    }

    @Override
    public Vector getBoardList() {
        return getBoardList(false);
    }

    @Override
    public Vector getBoardListForWDMASON() {
        return getBoardList(true);
    }

    /**
     * Returns an empty vector, never null, when the read throws, returns null or reports a nonzero
     * result. The locking read is used when isDataCfgStausNeedLock is true. Each board is also
     * mapped under its slot number as text, e.g. slot 7 under "7", so that queryBoardPGState can
     * match the slot strings from the NE. A later record with the same slot replaces the earlier
     * one in the map, but both stay in the list.
     */
    public Vector getBoardList(boolean isWdmASON) {
        Vector boardList = new Vector();
        TEDaoOperationResult dbResult = null;
        try {

            if (isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findBoards(getNeID());
            } else {
                dbResult = TECommonDaoService.findBoards_NonLock(getNeID());
            }

        } catch (Exception e) {
            normalLoger.error(e.toString());
        }
        if (null == dbResult) {
            normalLoger.error("dbResult is null.");
            return boardList;
        }
        if (dbResult.getResult() != 0) {
            normalLoger.error("dbResult.result is: " + dbResult.getResult());
            return boardList;
        }
        List boards = dbResult.getData();

        int neID = getNeID();
        int boardType = -1;
        int slotId = -1;
        int cpMode = -1;
        TEBoard board = null;
        TECircuitPackMOPO cp = null;
        Map queryboardMap = new HashMap();
        for (Object cpObj : boards) {
            cp = (TECircuitPackMOPO) cpObj;
            boardType = cp.getTypeID();
            slotId = (int) cp.getSlotID();
            cpMode = (int) cp.getCpMode();
            board = TEBoardFactory.getInstance().buildBoard(neID, slotId, boardType,cpMode);
            queryboardMap.put(String.valueOf(slotId), board);
            boardList.add(board);
        }


        if (isWdmASON) {
            queryBoardPGState(queryboardMap);
        }

        normalLoger.info("Get ne(" + neID + ")board list" + "\n" + boardList.toString());

        return boardList;
    }

    // Sets the DPS status (main/standby) of each board from the working board of its protection group.
    private void queryBoardPGState(Map queryboardMap) {
        // If either command is unavailable for this NE, every board keeps the status the factory
        // gave it.
        Operation operDPS = TECreateObjectFactory.getOperation(getNeID(), "NSCMD_CFG_GET_DPS_PG");
        Operation operState = TECreateObjectFactory.getOperation(getNeID(), "NSCMD_CFG_GET_DPS_STATE");

        if (null == operDPS || null == operState) {
            return;
        }
        
        List<Operation> operationListPG = new ArrayList<Operation>();
        operationListPG.add(operDPS);
        
        Map dpsStateMap = new HashMap();
        // First round: one command that returns every protection group. A nonzero retCode skips
        // all status updates.
        OperationResult result = TENECommMgr.getInstance().sendCommand(getNeID(), operationListPG, TIMEOUT);
        if (result.retCode == 0) {
            Output[] outputArrPG = operationListPG.get(0).getOutput();
            List<Operation> tempOperList = new ArrayList(outputArrPG.length);
            int len = outputArrPG.length;
            for (int j = 0; j < len; j++) {
                Output output = outputArrPG[j];
                // Only groups with fault code "0" are queried further. The state operation gets
                // this group's ID, and a clone of it is queued.
                if (output.getFault()[0].getCode().equals("0")) {
                    String groupID = output.getPartValue("groupID");
                    operState.getInput().getPart("groupID").setValue(groupID);
                    tempOperList.add((Operation)operState.clone());
                }
            }


            if (!tempOperList.isEmpty()) {
                // Second round: all the per-group state queries are sent in one command call.
                result = TENECommMgr.getInstance().sendCommand(getNeID(), tempOperList, TIMEOUT);
                if (result.retCode == 0) {
                    int operLen = tempOperList.size();
                    for (int z = 0; z < operLen; z++) {
                        Output[] outputDPSStateArr = tempOperList.get(z).getOutput();
                        for (int arrIndex = 0; arrIndex < outputDPSStateArr.length; arrIndex++) {
                            String errorCode = outputDPSStateArr[arrIndex].getFault()[0].getCode();
                            if (!errorCode.equals("0")) {
                                // These fault codes are recorded as the main board working, value
                                // "0". Any other fault leaves the group out of the map.
                                if (errorCode.equals(String.valueOf(39486))
                                        || errorCode.equals(String.valueOf(38899))
                                        || errorCode.equals(String.valueOf(38662))
                                        || errorCode.equals(String.valueOf(1090650120))) {
                                    dpsStateMap.put(tempOperList.get(z).getInput().getPartValue("groupID"),
                                            String.valueOf(BOARD_MAIN));
                                }
                            } else {
                                String workBoard = outputDPSStateArr[arrIndex].getPartValue("workBoard");
                                String groupID = outputDPSStateArr[arrIndex].getPartValue("groupID");
                                // A workBoard of "0" is not recorded, so the map only holds "0"
                                // for the fault codes above.
                                if (workBoard != null && !String.valueOf(BOARD_MAIN).equals(workBoard) && groupID != null) {
                                    dpsStateMap.put(groupID, workBoard);
                                }
                            }
                        }
                    }
                }
            }
            
            // Third pass over the groups from round one. If round two failed or sent nothing, the
            // map is empty and every group takes the else branch with workBoard null.
            int len1 = outputArrPG.length;
            for (int j = 0; j < len1; j++) {
                Output output = outputArrPG[j];
                
                if (output.getFault()[0].getCode().equals("0")) {
                    String groupID = output.getPartValue("groupID");
                    String workBoard = (String) dpsStateMap.get(groupID);
                    String backupSlotNo = output.getPartValue("backupSlotNo");
                    String mainSlotNo = output.getPartValue("mainSlotNo");
                    // Example: main slot "3", backup "5". With workBoard "5", board 5 becomes main
                    // and board 3 standby. With workBoard "3" or null, the else branch makes board
                    // 5 standby and board 3 main.
                    if (workBoard != null &&!String.valueOf(BOARD_MAIN).equals(workBoard)&& workBoard.equals(backupSlotNo)) {
                        TEBoard tempObj = (TEBoard) queryboardMap.get(mainSlotNo);
                        if (null != tempObj) {
                            tempObj.setDpsStatus((byte) BOARD_STANDBY);
                        }
                        tempObj = (TEBoard) queryboardMap.get(backupSlotNo);
                        if (null != tempObj) {
                            tempObj.setDpsStatus((byte) BOARD_MAIN);
                        }
                    } else {
                        TEBoard tempObj = (TEBoard) queryboardMap.get(backupSlotNo);
                        if (null != tempObj) {
                            tempObj.setDpsStatus((byte) BOARD_STANDBY);
                        }

                        tempObj = (TEBoard) queryboardMap.get(mainSlotNo);
                        // When workBoard is "0", set by the fault codes, the backup board is still
                        // made standby, but the main board keeps the status it was built with.
                        if (!String.valueOf(BOARD_MAIN).equals(workBoard)&&null != tempObj) {
                            tempObj.setDpsStatus((byte) BOARD_MAIN);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getBoardQueryPeriod() {
        return 0;
    }

    /**
     * The threshold list is the only value this class stores; the setter keeps the reference it is
     * given.
     */
    @Override
    public Vector getCpThrshDataList() {
        return cpThrshDataList;
    }

    @Override
    public Vector getHistoryAlarmList() {
        return null;
    }

    @Override
    public long getLastBoardModifyTime() {
        return 0;
    }

    @Override
    public TEAlmObjTypeMgr getObjTypeMgr() {
        return null;
    }

    @Override
    public Vector getOldSubrackList() {
        return null;
    }

    @Override
    public Vector getOldboardList() {
        return null;
    }

    @Override
    public Vector getPhyBoardList() {
        return super.getPhyBoardList();
    }

    @Override
    public long getSUPPORT_QUERY_SUBRACK_VER() {
        return 0;
    }

    @Override
    public Vector getSubrackList() {
        Vector subrackList = getSubrackListQxImpl();
        return subrackList;
    }

    @Override
    public void setAlarmList(Vector alarmList) {

    }

    @Override
    public void setAlmDataMap(HashMap almDataMap) {

    }

    @Override
    public void setBoardList(Vector boardList) {

    }

    @Override
    public void setBoardQueryPeriod(int boardQueryPeriod) {

    }

    @Override
    public void setCpThrshDataList(Vector cpThrshDataList) {
        this.cpThrshDataList = cpThrshDataList;
    }

    @Override
    public void setHistoryAlarmList(Vector historyAlarmList) {

    }

    @Override
    public void setLastBoardModifyTime(long lastBoardModifyTime) {

    }

    @Override
    public void setObjTypeMgr(TEAlmObjTypeMgr objTypeMgr) {

    }

    @Override
    public void setOldSubrackList(Vector oldSubrackList) {

    }

    @Override
    public void setOldboardList(Vector oldboardList) {

    }

    @Override
    public void setPhyBoardList(Vector phyBoardList) {

    }

    @Override
    public void setSUPPORT_QUERY_SUBRACK_VER(long support_query_subrack_ver) {

    }

    @Override
    public void setSubrackList(Vector subrackList) {

    }

}
