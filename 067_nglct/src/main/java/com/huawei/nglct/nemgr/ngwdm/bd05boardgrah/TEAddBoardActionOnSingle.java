/*
 * Handles the reply to an atomic add-board operation. It reads the slot and board type from the
 * first operation's input parts and converts the operation list into outputData. When the error
 * code is "0", it first puts a newly built board into the NE's in-memory board list and then adds
 * one output row for that slot. getDetailStr forms the "subrack-slot-name" text for the operation.
 * The static getOccupySlotList adds the "slotList" param, and TEAddBoardActionOnInter calls it
 * too.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 功能描述：添加单板
 */
public class TEAddBoardActionOnSingle extends TENEExplorerBean
{
    /**
     * 操作超时时间,单位为s
     */
    private static final int TIME_OUT = 20;
    
    /**
     * webservice入参的槽位号
     */
    private static final String SLOT_ID_PARAM = "slotID";
    
    /**
     * webservice入参的单板类型
     */
    private static final String BOARD_TYPE_PARAM = "boardType";

    /**
     * 槽位占用列表 
     */
    public static final String BOARD_SLOT_LIST_PARAM = "slotList";
    

    /**
     * 返回原子操作的超时时间，时间单位为秒
     * 
     * @return 超时时间
     */
    @Override
    public int getTimeOut()
    {
        // The atomic operation times out after 20 seconds.
        return TIME_OUT;
    }
    
    /**
     * 处理原子操作的返回结果
     * 
     * @param neid 网元ID
     * @param operationList 原子操作
     * @param subfunc 功能码
     */  
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        //获得操作
        Operation addBoardOperation = (Operation) operationList.get(0);
        
        //获得输入参数
        Part part = Definitions.getParam(addBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
        // Only the first operation in the list is read; a missing part or a non-numeric value
        // makes this throw before any output is built.
        int slotID = Integer.parseInt(part.getValue());
        part = Definitions.getParam(addBoardOperation.getInput().getPart(), BOARD_TYPE_PARAM);
        int boardType = Integer.parseInt(part.getValue());
        
        // 获得错误码
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        // 成功
        if (this.outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            // 添加单板进单板内存
            addBoard(slotID,boardType);
            // addBoard runs first, so the memory board list already holds the new board when the
            // output row is built. If any step in addBoard fails, the failure is only logged and
            // this call still runs.
            addBoardToOutput(slotID, boardType);
        }
    }
    
    /**
     * 将单板加进出参
     * @param slotID 插槽号
     * @param boardType 单板类型
     */
    private void addBoardToOutput(int slotID, int boardType)
    {
        // Scans the configuration board list and uses only the first board whose slot matches; if
        // none matches, no row is added.
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid);
        for (TEBoard board : boardList)
        {
            if (board.getSlotID() != slotID)
            {
                continue;
            }
            
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("slotID", String.valueOf(slotID)));
            rowparams.addParam(new Param("boardType", String.valueOf(boardType)));
            // Name and state come from the board object found, while the type comes from the
            // operation input.
            rowparams.addParam(new Param("boardName", board.getBoardTypeName()));
            rowparams.addParam(new Param("boardState", String.valueOf(board
                    .getState())));
            
            // 单板端口列表
            StringBuilder portListStr = new StringBuilder();
            ArrayList<Integer> portList = (ArrayList<Integer>)
                    TEBD05FInterUtil.getInstallCPPort(board.getBoardType());
            
            for (Integer portNo : portList)
            {
                portListStr.append(portNo).append(',');
            }
            
            // 去掉末尾的逗号
            if (!portList.isEmpty())
            {
                // Drops the trailing comma; with no ports the list stays "".
                portListStr.deleteCharAt(portListStr.length() - 1);
            }
            
            // Uses the found board's slot and type to add "slotList" before "portList".
            getOccupySlotList(neid, board.getSlotID(), board.getBoardType(), rowparams);
            rowparams.addParam(new Param("portList", portListStr.toString()));
            outputData.getBussinessParams().addRowParams(rowparams);
            
            // Stops after one row, so duplicate slot entries in the list give only one row.
            break;
        }
    }
    
    /**
     * 添加单板入内存数据中
     * @param slotid 槽位号
     * @param boardType 单板类型
     */
    private void addBoard(int slotid, int boardType)
    {
        // Any exception, including a missing NE, is logged and swallowed, so a failed memory
        // update does not stop handleMessage.
        try
        {
            //获得单板列表
            Vector boardList = TENEListMgr.getInstance()
                                          .getNE(this.neid)
                                          .getClonedBoardList();
            
            //没有获得，则新建一个
            if (null == boardList)
            {
                // A null cloned list is treated as an NE with no boards yet.
                boardList = new Vector();
            }
            
            //在列表中查询是否有同样槽位号的板
            TENE neObj = TENEListMgr.getInstance().getNE(this.neid);
            
            if (null != neObj)
            {
                //在列表中删除相同槽位的板
                boardList.remove(neObj.getBoard(slotid));
            }
            
            //增加一个单板
            boardList.add(TEBoardFactory.getInstance().buildBoard(this.neid, slotid, boardType));
            
            //设置刷新单板的判断条件
            TENEListMgr.getInstance()
                       .getNE(this.neid)
                       .setLastBoardModifyTime();

            //将单板列表设置回去
            TENEListMgr.getInstance()
                       .getNE(this.neid)
                       .setBoardList(boardList);
            
            // Runs only after the new list is set, so the logic-port query sees the board just
            // added.
            TEQueryLogicPort.queryExistLogicPort(neid, slotid, boardType);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                        .error("Add memery Board Fault!", e);
        }
    }
    
    /**
     * 获得完整的操作字符串（自定义信息+所操作的对象）。
     * 注：用户需继承此方法，根据需要组织信息
     *
     * @param rowparams 输入参数
     * @return 操作字符串
     */
    public String getDetailStr(RowParams rowparams)
    {
        //获取板分配的槽位号
        int slotid = Integer.parseInt(rowparams.getParam(SLOT_ID_PARAM).getValue());
        
        //单板类型
        int boardType = Integer.parseInt(rowparams.getParam(BOARD_TYPE_PARAM).getValue());
        
        // The name comes from configuration data for the type, not from a board object. Example:
        // with subrack "A", slot 3 and name "B" the result is "A-3-B"; with an empty subrack name
        // it is "3-B".
        String boardName = TEConfigurationDataMgr.getInstance()
                                                 .getBoardTypeName(this.neid, boardType);

        //子架名称
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid);
        
        //如果获得子架号的字符串，则带上横线符号
        if (!"".equals(subrackName))
        {
            subrackName = subrackName + "-";
        }
        
        return subrackName + TEBoardUtil.getSlotIDFromSlot(this.neid, slotid) + "-" +
            boardName;
        
    }

    /**
     * 获取单板占用槽位列表
     * @param neid 网元id
     * @param bigSlotid 大槽位号
     * @param boardtype 单板类型
     * @param rowparams 出参数据
     */
    public static void getOccupySlotList(int neid, int bigSlotid, int boardtype,
            RowParams rowparams)
    {
        // The big slot number is split into a subrack id and a slot number within that subrack,
        // and both feed the slot-info lookup.
        int subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, bigSlotid);

        int slotid = TEBoardUtil.getSlotIDFromSlot(neid, bigSlotid);
        //获取单板占用槽位列表
        String slotList = "";
        
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance()
                                                         .getBoardSlotInfo(neid, subrackId,
                                                                           boardtype, slotid);
        // When slot info exists, its toString gives the list. Otherwise the slot within the
        // subrack stands alone, so slot 3 gives "3".
        if (null != slotInfo)
        {
            slotList = slotInfo.toString();
        }
        else
        {
            slotList = slotid + "";
        }

        Param boardslotlist = new Param(BOARD_SLOT_LIST_PARAM, slotList);
        rowparams.addParam(boardslotlist);
    }
}
