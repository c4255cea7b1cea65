/*
 * Builds the board list for one shelf of a network element as rows of a Datainterface, giving each
 * board's state, occupied slots, ports and top alarm level. performBussinessProcess first records
 * the shelf's logical boards in three maps. It then merges in either the element's physical board
 * list or, in integrated status, the circuit-pack states queried from the element. isIdleSlot and
 * getBoardOccupSlotList read and fill the same maps. The maps, the element id and the shelf id are
 * instance fields set during a call and never cleared here, so entries from one call remain for
 * the next call on the same instance.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCircuitPackState;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateRsp;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * getBoardStateAndAlarm
 */
public class TEgetBoardStateAndAlarm implements TENEMgrInterface {

    
    
    /**
     * outputData
     */
    public Datainterface outputData = null;


    /**
     * BOARD_OUT_LOGIC
     */
    private static final int BOARD_OUT_LOGIC = 1;
    
    /**
     * State given to a logical board when its slot holds a physical board of the same type, or
     * when the element reports it as running.
     */
    private static final int BOARD_IN_RUN = 3;
    
    /**
     * State given to a physical board found in a slot that no logical board occupies; such boards
     * are added to the result alongside the logical ones.
     */
    private static final int BOARD_IN_PHY = 2;
    
    /**
     * usedSlotMap
     */
    private HashMap<Integer, TEBoard> usedSlotMap = 
            new HashMap<Integer, TEBoard>();
    
    /**
     * logicBoardsMap
     */
    private Map<Integer, TEBoard> logicBoardsMap = new HashMap<Integer, TEBoard>();
    
    /**
     * boardOccupySlot
     */
    private Map<Integer, List<Integer>> boardOccupySlotMap = new HashMap<Integer, List<Integer>>();
    
    /**
     * neID
     */
    private int neid = -1;
    
    /**
     * LOG
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * shelfID
     */
    private int shelfID = -1;
    
    
    /**
     * Tells the framework that this query needs no operation log entry.
     */
    @Override
	public boolean isNeedOperationlog() {
		return  false;
	}

	@Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        // The remote address is converted to an int because only the integrated-status query uses
        // it, and it sends it in that form.
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress); // get
        // remote
        // ip.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        
        // Only the first input row is read; its shelfID value must be a decimal integer or
        // parseInt throws NumberFormatException.
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        //获取框号
        this.shelfID = Integer.parseInt(inputRowParams.getParam("shelfID").getValue());
        
        this.neid = neID;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // 先上逻辑数据
        List<TEBoard> logicBoardList = ne.getClonedBoardList();
        List<TEBoard> retBoardList = new ArrayList<TEBoard>();

        // board in the slot which not use by board
        List<Integer> slotidList = new ArrayList<Integer>();
        
        // Every logical board of the requested shelf starts as BOARD_OUT_LOGIC and is raised to
        // BOARD_IN_RUN only when a matching physical or reported board is found later.
        for (TEBoard logicBoard : logicBoardList) {
            // 如果是支持subrack的网元，则只获取指定框号的单板
            if (TEBoardUtil.isSupportShelfDevice(neID)) {
                // 只获取指定框号下的单板
                int subrackID = TEBoardUtil.getSubrackIDFromSlot(neID, logicBoard.getSlotID());
                // On shelf-capable elements a board is kept only when the subrack derived from its
                // slot equals shelfID; on other elements every board is kept.
                if (shelfID != subrackID) {
                    continue;
                }
            }
            logicBoard.setState(BOARD_OUT_LOGIC);
            logicBoardsMap.put(logicBoard.getSlotID(), logicBoard);
            // Each logical board claims every slot it occupies in usedSlotMap, so a later physical
            // board overlapping any of them is not idle; for example, a board at slot 3 that spans
            // slots 3 and 4 maps both 3 and 4 to itself.
            List<Integer> slotList = getBoardOccupSlotList(neID, logicBoard.getSlotID(), logicBoard.getBoardType());
            for (Integer slot : slotList) {
                usedSlotMap.put(slot, logicBoard);
            }
            // boardOccupySlotMap is keyed by the board's own slot ID and is what getOccupySlotStr
            // reads for the slotList column.
            boardOccupySlotMap.put(logicBoard.getSlotID(), slotList);
            retBoardList.add(logicBoard);
            // slotidList holds only logical slots and scopes the method buffer that is started and
            // stopped around the integrated-status query.
            slotidList.add(logicBoard.getSlotID());
        }
        // Outside integrated status the physical boards come from the element's stored list; in
        // integrated status they come from a live circuit-pack query instead.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            // 再上物理数据
            List<TEBoard> phyBoardList = ne.getPhyBoardList();
            // A null physical list simply leaves every logical board at BOARD_OUT_LOGIC.
            if (null != phyBoardList) {
                for (TEBoard phyBoard : phyBoardList) {
                    if (TEBoardUtil.isSupportShelfDevice(neID)) {
                        // 只获取指定框号下的单板
                        int subrackID = TEBoardUtil.getSubrackIDFromSlot(neID, phyBoard.getSlotID());
                        if (shelfID != subrackID) {
                            continue;
                        }
                    }
                    // A physical board whose slot has a logical board of the same type confirms
                    // that board as running; a type mismatch or an empty slot falls through to the
                    // idle-slot check, which may reset overlapping logical boards.
                    TEBoard logicBoard = logicBoardsMap.get(phyBoard.getSlotID());
                    // 如果存在逻辑单板，且逻辑单板类型相同，更新状态为运行
                    if (logicBoard != null && logicBoard.getBoardType() == phyBoard.getBoardType()) {
                        logicBoard.setState(BOARD_IN_RUN);
                    } else {
                        // 如果是空闲槽位才，才带物理单板信息上去
                        if (isIdleSlot(neID, phyBoard)) {
                            phyBoard.setState(BOARD_IN_PHY);
                            retBoardList.add(phyBoard);
                        }
                    }
                }
            }
        } else {
            // 查询前开始方法缓存
            TEConfigurationDataMgr.getInstance().startMethodBuffer(neID, slotidList);
            // user must be a numeric user ID because it is parsed with Integer.parseInt; on a
            // non-zero result the method buffer is stopped first, and then only the error message
            // is returned, with no board rows.
            int result = getBoardStatusOnInter(ipAddr, neID, shelfID, Integer.parseInt(user), retBoardList);
            if (result != 0) {
                TEConfigurationDataMgr.getInstance().stopMethodBuffer(neID, slotidList);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }
            // 查询结束后停止方法缓存
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(neID, slotidList);
        }
        // Each board in retBoardList becomes one output row: logical boards come first in
        // board-list order, then any accepted physical boards in the order they were found.
        for (TEBoard board : retBoardList) {
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("slotID", String.valueOf(board.getSlotID())));
            rowparams.addParam(new Param("boardType", String.valueOf(board.getBoardType())));
            rowparams.addParam(new Param("boardName", board.getBoardTypeName()));
            rowparams.addParam(new Param("boardState", String.valueOf(board.getState())));
            rowparams.addParam(new Param("slotList", getOccupySlotStr(board)));
            rowparams.addParam(new Param("boardLoop", String.valueOf(board.getBoardLoop())));
            rowparams.addParam(new Param("boardPG", String.valueOf(board.getBoardPG())));
            rowparams.addParam(new Param("portList", getPortListStr(neID, board)));
            log.info("board.getState()===" + board.getSlotID() + "state=" + board.getState());
            // In integrated status the top alarm level is the fixed value 7; otherwise the
            // element's current top-level alarm for the slot is used.
            int topAlm = 7;
            if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
                topAlm = ne.getCurTopLevelAlm(board.getSlotID());
            }
            rowparams.addParam(new Param("topAlmLevel", String.valueOf(topAlm)));

            outputData.getBussinessParams().addRowParams(rowparams);
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        log.info("retBoardList===" + retBoardList.size());
        return outputData;
    }

    /**
     * Every result board has an entry here, because logical boards are registered in the main loop
     * and physical boards only when isIdleSlot accepts them; the output is List.toString form,
     * such as [3, 4].
     */
    private String getOccupySlotStr(TEBoard board) {
        List<Integer> occupySlotList = boardOccupySlotMap.get(board.getSlotID());
        return occupySlotList.toString();
    }

    /**
     * Builds a JSON-style array with one object per installable port, where portType is fixed at 2
     * and alarmLevel at 7. For example, installable ports [3,1] with configured ports [3] give
     * portId 1 with portState 0, then portId 3 with portState 1.
     */
    private String getPortListStr(int neid, TEBoard board) {
    	
    	List<Integer> portList = null;
    	//如果是子卡板直接调接口
		if (TEBD05FInterUtil.isSupportSubCard(board.getBoardType()))
		{
			// Sub-card boards get their installable ports per slot; other boards get them by board
			// type alone.
			portList = TEBD05FInterUtil.getInstallCPPort(neid, board.getSlotID(), board.getBoardType());
		}else
		{
	        portList = TEBD05FInterUtil.getInstallCPPort(board.getBoardType());
		}
        // 已配置的端口列表
        ArrayList<Integer> logicPortList = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, board.getSlotID());

        // Both lists are sorted in place, which reorders the lists the helpers returned; the
        // configured list must be sorted for binarySearch to be valid.
        Collections.sort(portList);
        Collections.sort(logicPortList);

        StringBuilder strBd = new StringBuilder();
        strBd.append('[');
        int size = portList.size();
         // json : {"portId":1,"portType":2,"portState":1,"alarmLevel":7},
        for (int i = 0; i < size; i++) {
            strBd.append('{');

            int portID = portList.get(i);
            strBd.append('"').append("portId").append('"').append(':').append(portID).append(',');
            strBd.append('"').append("portType").append('"').append(':').append(2).append(',');
            int portState = 0;
            if (Collections.binarySearch(logicPortList, portID) >= 0) {
                // 1 表示已经配置上机
                portState = 1;
            }
            strBd.append('"').append("portState").append('"').append(':').append(portState).append(',');
            // 需要获取是否有告警，和告警的最高级别。--目前都硬编码
            strBd.append('"').append("alarmLevel").append('"').append(':').append(7);

            strBd.append('}');
            strBd.append(',');
        }
        // Every object is followed by a comma, so the last one is dropped; an empty port list
        // yields [].
        if (!portList.isEmpty()) {
            // 最后一个多余','要删除。
            strBd.deleteCharAt(strBd.length() - 1);
        }
        strBd.append(']');
        return strBd.toString();
    }
    
    /**
     * A physical board's slot is idle only if none of the slots it would occupy is claimed in
     * usedSlotMap. The loop visits all occupied slots instead of stopping at the first conflict,
     * so every overlapping logical board is set back to BOARD_OUT_LOGIC, even one an earlier
     * physical board had marked BOARD_IN_RUN.
     */
    private boolean isIdleSlot(int neID, TEBoard phyBoard) {
        // 计算出物理单板信息占用的槽位。
        List<Integer> occupySlotList = getBoardOccupSlotList(neID, phyBoard.getSlotID(), phyBoard.getBoardType()); 
        boolean isIdle = true;
        for (Integer occupySlotID : occupySlotList) {
            TEBoard logicBoard = usedSlotMap.get(occupySlotID);
            if (logicBoard != null) {
                logicBoard.setState(BOARD_OUT_LOGIC);
                isIdle = false;
            }
        }
        // The occupied slots are recorded only when the slot is idle, so a logical entry with the
        // same anchor slot is kept.
        if (isIdle) {
            boardOccupySlotMap.put(phyBoard.getSlotID(), occupySlotList);
        }
        return isIdle;
    }
    
    /**
     * The slot is made shelf-relative by subtracting shelfID * 65536; for example, shelf 1 and
     * slot 65539 give 3. With slot info, a non-empty standby list is copied, otherwise the single
     * direct slot is used; without slot info the relative slot alone is returned, so the result is
     * never empty.
     */
    private List<Integer> getBoardOccupSlotList(int neid, int slotID, int boardType) {
        int offset = shelfID * 65536;
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, shelfID, boardType, slotID - offset);
        List<Integer> slotIDList = new ArrayList<Integer>();
        if (null != slotInfo) {
            ArrayList<Integer> tempusedList = slotInfo.getStandbySlotList();
            int size;
            if (tempusedList.isEmpty()) {
                slotIDList.add(slotInfo.getDirectSlotid());
            } else {
                size = tempusedList.size();
                for (int i = 0; i < size; i++) {
                    slotIDList.add(tempusedList.get(i));
                }
            }
        } else {
            slotIDList.add(slotID - offset);
        }
        return slotIDList;
    }
    
    /**
     * Queries the element's circuit-pack states and merges them into the logical boards and
     * retBoardList, skipping packs on other shelves. Packs are processed only when the send result
     * is 0 and the response marks success; a zero send result with an unsuccessful response leaves
     * every board untouched and still returns 0.
     */
    private int getBoardStatusOnInter(int ipAddr, int neID, int shelfID, int userID, List<TEBoard> retBoardList) {
        AsnQueryNeCPStateReq req = new AsnQueryNeCPStateReq();
        req.userID = userID;
        req.neID = neID;
        AsnQueryNeCPStateRsp rsp = new AsnQueryNeCPStateRsp();
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp, 2109779, 90);
        if (result == 0 && rsp.result.isSuccess) {
            // 根据循环，如果在逻辑数据和物理逻辑上都有数据或只有逻辑上有数据，按逻辑数据设置，如果只有物理数据按物理信息设置。

            Iterator<AsnCircuitPackState> ite = rsp.cpStateList.iterator();
            while (ite.hasNext()) {
                AsnCircuitPackState cpInfo = ite.next();
                if (shelfID != TEBoardUtil.getSubrackIDFromSlot(neID, cpInfo.slotID)) {
                    continue;
                }
                int slotID = cpInfo.slotID;
                TEBoard board = logicBoardsMap.get(slotID);
                // operationalState为2时按物理单板处理
                if (cpInfo.operationalState == 2) {
                    // 逻辑单板存在且类型相同时，设置为运行。
                    if (board != null && board.getBoardType() == cpInfo.circuitPackType) {
                        board.setState(BOARD_IN_RUN);
                    } else {
                        // The physical board is built from the reported slot and pack type, then
                        // handled like a stored physical board in the non-integrated branch.
                        TEBoard phyBoard = TEBoardFactory.getInstance().buildBoard(neID, cpInfo.slotID,
                                cpInfo.circuitPackType);
                        // 如果是空闲槽位才，才带物理单板信息上去
                        if (isIdleSlot(neID, phyBoard)) {
                            phyBoard.setState(BOARD_IN_PHY);
                            retBoardList.add(phyBoard);
                        }
                    }
                } else {
                    // For other operational states only an existing logical board is updated: 0
                    // maps to BOARD_IN_RUN, any other value is stored directly as the state, and
                    // the work and loopback states are copied; packs with no logical board are
                    // ignored.
                    if (board != null) {
                        if (cpInfo.operationalState == 0) { // 为0时，设置为运行
                            board.setState(BOARD_IN_RUN);
                        } else {
                            board.setState(cpInfo.operationalState);
                        }
                        board.setBoardPG(cpInfo.workState);
                        board.setBoardLoop(cpInfo.loopbackState);
                    }
                }

            }
        }
        return result;

    }

}
