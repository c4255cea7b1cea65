/*
 * Handles the NE's reply to a single add-board command and mirrors a successful add in the locally
 * held NE board list. handleMessage reads the slot and board type from the first operation and
 * converts the reply into outputData. Only when the overall error code is "0" does it call
 * addBoard, which puts a newly built board into that slot and then queries the slot's logic ports.
 * getDetailStr builds the row text from the subrack name, the slot ID and the board type name.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.bdmgr_r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 描述：添加单板
 */
public class TEAddBoardAction extends TENEExplorerBean

{

    /**
     * 默认超时时间
     */
    private static final int TIME_OUT = 20;

    /**
     * 槽位号
     */
    private static final String SLOT_ID_PARAM = "slotID";

    /**
     * 单板型号
     */
    private static final String BOARD_TYPE_PARAM = "boardType";


    /**
     * Set/get前得到Action超时时间
     * 
     * @return TIME_OUT 返回超时时间
     */
    public int getTimeOut()
    {
        return TIME_OUT;
    }

    /**
     * 消息处理
     * 
     * @param neid
     * @param operationList
     * @param subfunc
     * @see com.huawei.nglct.explorer.TENEExplorerAction#handleMessage(int,
     *      java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        /*
         * 得到槽位号和单板型号
         */
        Operation addBoardOperation = (Operation) operationList.get(0);
        // Only the first operation's input parts are read; a non-numeric value makes parseInt
        // throw before outputData is assigned.
        Part part = Definitions.getParam(addBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
        int slotid = Integer.parseInt(part.getValue());

        part = Definitions.getParam(addBoardOperation.getInput().getPart(), BOARD_TYPE_PARAM);
        int boardType = Integer.parseInt(part.getValue());

        // outputData is assigned before the local update, so it carries the NE's result even if
        // addBoard fails, because addBoard catches and only logs its own exceptions.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // The code is compared as the string "0"; any other code leaves the local board list
        // untouched.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            addBoard(slotid, boardType);
        }
    }

    /** 在单板变化时一并修改最后一次单板变化的时间标识 */
    private void addBoard(int slotid, int boardType)
    {
        try
        {
            Vector boardList = null;
            // Edits are made on the list returned by getClonedBoardList and handed back in one
            // setBoardList call below.
            boardList = ((TENE) TENEListMgr.getInstance().getNE(neid)).getClonedBoardList();

            // A null list becomes an empty Vector so the add below still has a list to work on.
            if (null == boardList)
            {
                boardList = new Vector();
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null != neObj)
            {
                // Drops the board the NE currently holds for this slot, so re-adding a slot
                // replaces its entry instead of adding a second one.
                boardList.remove(neObj.getBoard(slotid));
            }

            boardList.add(TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType));
            TENEListMgr.getInstance().getNE(neid).setLastBoardModifyTime();
            TENEListMgr.getInstance().getNE(neid).setBoardList(boardList);

            /*
             * 新加的单板如有关联的逻辑端口，则查询逻辑端口信息
             */
            TEQueryLogicPort.queryExistLogicPort(neid, slotid, boardType);
        }
        catch (Exception e)
        {
            // Any exception in the update is only logged here; outputData set by handleMessage is
            // not changed.
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }

    }

    /**
     * 读取指定名称的参数值描述。 子类重载此方法，可自定义参数描述内容。
     * 
     * @param rowparams
     * @return 参数描述
     */
    public String getDetailStr(RowParams rowparams)
    {
        // Both values are parsed as int, so a non-numeric slot or type throws
        // NumberFormatException.
        int slotid = Integer.parseInt(rowparams.getParam(SLOT_ID_PARAM).getValue());

        /* 取型号 */
        int boardType = Integer.parseInt(rowparams.getParam(BOARD_TYPE_PARAM).getValue());

        // Turns the numeric board type into its display name using this NE's configuration data.
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // The dash is added only for a non-empty subrack name, so the text is either
        // subrack-slot-name or just slot-name.
        if (!"".equals(subrackName))
        {
            subrackName += "-";
        }
        return subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + boardName;
    }

}
