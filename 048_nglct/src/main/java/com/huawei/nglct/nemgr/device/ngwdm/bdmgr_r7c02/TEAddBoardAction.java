/*
 * Handles the reply to an add-board request for R7C02 NGWDM network elements. handleMessage reads
 * the slot and board type from the request before converting the reply, and addBoard updates the
 * NE's board list only when the reply code is "0". addBoard copies the list, removes any board
 * already held for that slot, adds the new one, stamps the change time, stores the list back, and
 * then queries the logic ports already present on the board. getDetailStr builds a
 * "subrack-slot-board name" text from a row's parameters.
 */
package com.huawei.nglct.nemgr.device.ngwdm.bdmgr_r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Vector;

/**
 * @className: 添加板业务
 */
public class TEAddBoardAction extends TENEExplorerBean
{

    private static final int TIME_OUT = 20;

    /**
     * Input part name for the slot number; getDetailStr uses it too.
     */
    private static final String SLOT_ID_PARAM = "slotID";

    /**
     * Input part name for the board type code.
     */
    private static final String BOARD_TYPE_PARAM = "boardType";

    /**
     * The values are read from the request itself and passed to addBoard as arguments, so they do
     * not depend on what the reply contains.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 取得页面请求操作.
        Operation addBoardOperation = (Operation) operationList.get(0);
        // 取得槽位号.
        Part part = Definitions.getParam(addBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
        // Only the first operation in the list is read.
        int slotid = Integer.parseInt(part.getValue());
        // 取得单板类型.
        part = Definitions.getParam(addBoardOperation.getInput().getPart(), BOARD_TYPE_PARAM);
        int boardType = Integer.parseInt(part.getValue());
        // 从Datainterface结构中取得相关输出数据,设置输入对象和命令参数.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // 判断是否成功添加单板.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            // 将添加板的信息,存入网元.
            addBoard(slotid, boardType);
        }
    }

    /**
     * @description 将添加的板的信息,存入网元.
     */
    private void addBoard(int slotid, int boardType)
    {
        // A failure at any step is logged and stops the remaining steps; if it happens before
        // setBoardList, the NE keeps its previous list.
        try
        {
            // 路径:网元管理器>网元>板卡列表.
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
            // A null copy is replaced by an empty list so the add below still works.
            if (null == boardList)
            {
                boardList = new Vector();
            }
            // 路径:网元管理器>网元>板卡列表,删除当前槽位已经存在的单板.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null != neObj)
            {
                // Removing the old entry for the slot keeps a single entry per slot when a board
                // is re-added there.
                boardList.remove(neObj.getBoard(slotid));
            }
            // 重新设置添加的单板的信息.
            boardList.add(TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType));
            // 标记单板变化时间.
            TENEListMgr.getInstance().getNE(neid).setLastBoardModifyTime();
            // 路径:网元管理器>网元>板卡列表,设置增加单板后的列表.
            TENEListMgr.getInstance().getNE(neid).setBoardList(boardList);
            // 查询新增板卡已存在的逻辑端口.
            TEQueryLogicPort.queryExistLogicPort(neid, slotid, boardType);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }

    }

    /**
     * Takes the board name from the configuration data for the requested type, so the text does
     * not need the board to be in the NE's list.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {

        // 取得槽位号.
        int slotid = Integer.parseInt(rowparams.getParam(SLOT_ID_PARAM).getValue());
        // 取得单板类型.
        int boardType = Integer.parseInt(rowparams.getParam(BOARD_TYPE_PARAM).getValue());
        // 单板名.
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        // 取子架名.
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // The dash is added only for a non-empty subrack name, so the result is subrack-slot-name
        // or just slot-name.
        if (!"".equals(subrackName))
        {
            subrackName = subrackName + "-";
        }
        // 拼成"子架-槽位-单板名"的描述.
        return subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + boardName;
    }

}
