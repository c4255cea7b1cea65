/*
 * Post-processes the reply to an add-board request, which carries two operations: index 0 adds the
 * board and index 1 verifies it. It reads the slot and board type from the add input. It keeps
 * only one of the two operations, chosen by the verify fault code, and converts that
 * single-operation list into outputData. On a zero error code it installs the new board into the
 * NE's board list and queries the board's logic ports. getDetailStr turns a row's slot and type
 * into a "subrack-slot-name" label.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 添加板卡的后处理
 */
public class TEAddBoardAction extends TENEExplorerBean {
    /**
     * 超时时间
     */
    private static final int TIME_OUT = 20;

    /**
     * Parameter name shared by the add operation's input and the row params read in getDetailStr.
     */
    private static final String SLOT_ID_PARAM = "slotID";

    /**
     * 板卡的类型信息
     */
    private static final String BOARD_TYPE_PARAM = "boardType";

    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * 处理返回报文的业务
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 获取板卡的相关信息
        Operation addBoardOperation = (Operation) operationList.get(0);
        // The list must hold at least two operations in this order, or get throws
        // IndexOutOfBoundsException.
        Operation verfityOperation = (Operation) operationList.get(1);
        Part part = Definitions.getParam(addBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
        // A non-numeric slot or type value throws NumberFormatException here, before either
        // operation is removed.
        int slotid = Integer.parseInt(part.getValue());
        part = Definitions.getParam(addBoardOperation.getInput().getPart(), BOARD_TYPE_PARAM);
        int boardType = Integer.parseInt(part.getValue());
        // Only the first fault of the first output is inspected, and its code is compared to the
        // string "0".
        if (!verfityOperation.getOutput(0).getFault(0).getCode().equals("0")) {
            // 校验结果非0时，以添加操作的入参保留校验操作
            verfityOperation.setInput((Input) addBoardOperation.getInput().clone());
            // Removing index 0 shifts the verify operation to index 0, leaving a one-element list.
            operationList.remove(0);
        }
        else {
            // 校验结果为0时，去除校验操作
            operationList.remove(1);
        }
        // outputData is the inherited field the caller reads; it is built only from the single
        // remaining operation.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // The cached board list changes only when the converted reply's error code is "0".
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            addBoard(slotid, boardType);
        }
    }

    /**
     * 更新内存中的板卡列表并查询该板卡的逻辑端口
     */
    private void addBoard(int slotid, int boardType) {
        try {
            // Uses the inherited neid field rather than the handleMessage argument. The list is
            // edited locally and reaches the NE only through setBoardList below.
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
            if (null == boardList) {
                boardList = new Vector();
            }
            // 删除该槽位信息
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null != neObj) {
                // The board already held for this slot is removed first, so re-adding a slot
                // replaces its entry instead of duplicating it.
                boardList.remove(neObj.getBoard(slotid));
            }
            // 添加单板信息
            boardList.add(TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType));
            
            // 设置最后修改时间
            TENEListMgr.getInstance().getNE(neid).setLastBoardModifyTime();
            TENEListMgr.getInstance().getNE(neid).setBoardList(boardList);
            
            // 查询该板卡下对应的逻辑端口
            TEQueryLogicPort.queryExistLogicPort(neid, slotid, boardType);
        }
        catch (Exception e) {
            // Any exception, including one from the logic-port query, is logged and swallowed, so
            // handleMessage still completes with outputData set.
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        int slotid = Integer.parseInt(rowparams.getParam(SLOT_ID_PARAM).getValue());
        int boardType = Integer.parseInt(rowparams.getParam(BOARD_TYPE_PARAM).getValue());
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // The dash is added only for a non-empty subrack name. For example, subrack "S1", slot 3
        // and name "N" give "S1-3-N", while an empty subrack name gives "3-N".
        if (!"".equals(subrackName)) {
            subrackName = subrackName + "-";
        }
        return subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + boardName;
    }
}
