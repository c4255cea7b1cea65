/*
 * Handles an add-board request for one network element. It reads the slot and board type from the
 * first operation, cuts the list down to one operation and passes it to TEDataConverter. Only when
 * the returned error code is "0" does it update the cached board list through addBoard.
 * getDetailStr builds the log text for the request from the same two parameters.
 */
package com.huawei.trans.cpportmgr.httpfunc.bdgraph;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Vector;

public class TEAddBoardAction extends TENEExplorerBean {
    private static final int TIME_OUT = 20;

    private static final String SLOT_ID_PARAM = "slotID";

    private static final String BOARD_TYPE_PARAM = "boardType";

    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * 该网元的请求管理
     * 
     * @param neid 网元唯一id
     * @param operationList
     * @param subfunc
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        int slotid = -1;
        int boardType = -1;
        Part part;
        // Only the first operation carries slotID and boardType. parseInt throws on a non-integer
        // value before anything is sent.
        Operation addBoardOperation = operationList.get(0);
        part = Definitions.getParam(addBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
        slotid = Integer.parseInt(part.getValue());

        part = Definitions.getParam(addBoardOperation.getInput().getPart(), BOARD_TYPE_PARAM);
        boardType = Integer.parseInt(part.getValue());

        if (operationList.size() > 1) {
            /* 有两个操作时只保留一个：校验成功保留第一个，否则用第一个的输入替换第二个的输入并保留第二个 */
            Operation verfityOperation = operationList.get(1);
            // The first fault code of the second operation decides which operation stays. Either
            // way one operation remains, and a kept second operation runs with a clone of the add
            // operation's input.
            if(verfityOperation.getOutput(0).getFault(0).getCode().equals("0"))
            {
            	operationList.remove(1);
            }
            else
            {
            	verfityOperation.setInput((Input)addBoardOperation.getInput().clone()); 
            	operationList.remove(0);
            }
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // The cache changes only after a success code, so a failed add leaves the cached boards as
        // they were.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            // *****************内存处理-添加单板 begin***************************/
            addBoard(slotid, boardType);
            // ****************内存处理-添加单板 end****************************/
        }
    }

    /**
     * Replaces the cached board at slotid with one freshly built for boardType. It edits a cloned
     * list and installs it whole through setBoardList. It uses the neid field rather than a
     * parameter. Any exception is logged and swallowed, so the caller never sees a cache failure.
     */
    private void addBoard(int slotid, int boardType) {
        try {
            Vector<TEBoard> boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();

            if (null == boardList) {
                boardList = new Vector<TEBoard>();
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null != neObj) {
                boardList.remove(neObj.getBoard(slotid));
            }
            // Removing before adding keeps this path from duplicating a slot: re-adding slot 5
            // replaces the old slot-5 entry.
            boardList.add(TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType));
            TENEListMgr.getInstance().getNE(neid).setLastBoardModifyTime();
            TENEListMgr.getInstance().getNE(neid).setBoardList(boardList);
            // 刷新该单板下的分配逻辑端口
            TEQueryLogicPort.queryExistLogicPort(neid, slotid, boardType);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }
    }

    /**
     * @param rowparams
     * @return "子框ID"+"-"+"槽位ID"+"-"+"单板类型" 如01-1-ATTA
     */
    public String getDetailStr(RowParams rowparams) {
        int slotid = Integer.parseInt(rowparams.getParam(SLOT_ID_PARAM).getValue());
        int boardType = Integer.parseInt(rowparams.getParam(BOARD_TYPE_PARAM).getValue());
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        /* 以下就是处理之前记录日志的格式 */
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // With no subrack name, both the prefix and its dash are dropped, which gives "1-ATTA"
        // rather than "-1-ATTA".
        if (!"".equals(subrackName)) {
            subrackName += "-";
        }
        return subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + boardName;
    }

}
