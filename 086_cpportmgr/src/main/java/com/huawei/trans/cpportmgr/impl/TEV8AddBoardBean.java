/*
 * Adds logical boards to a V8 subrack and records them. addBoard fires a synchronous pre-create
 * event that can veto the request, then addLogicBoardToNE resolves each board's type and
 * configures the logical boards on the NE over netconf, giving a per-board error map. Boards with
 * error code 0 go on: queryEntIndex reads each one's entity index, operational state and position.
 * Each board is then either modified in place, when a record already exists at its slot, or
 * inserted, after which setBoardDynamicAtrr applies the caller's attribute map to the stored
 * boards.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.cpportmgr.impl.netconf.TEPhysicEntityNetconf;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * v8子架插板卡bean
 */
public class TEV8AddBoardBean {

    private final Logger logger = LoggerFactory.getLogger(TEV8AddBoardBean.class);

    public Result<?> addBoard(List<TETransBoard> boardList, Map<String, String> attrMap)
    {
        // boardList and attrMap must be non-null, as both are printed before any check.
        logger.debug("Start add board:" + boardList.toString() + " attr:" + attrMap.toString());

        if (boardList.isEmpty())
        {
            return Result.FAILED();
        }
        
        // The event's NE ID comes from the first board, so all boards in one call are expected to
        // be on the same NE.
        int neid = boardList.get(0).getDevID();
        Result<Object> irest = Result.SUCESS();
		MapEvent preCreateEvent = new MapEvent(
				"com.huawei.trans.cpportmgr.impl.PRE_CREATE_BOARD_TOPIC", neid);
		preCreateEvent.setObject(boardList.getClass().getName(), boardList);
		irest = (Result<Object>) TEServiceCenter.getNemgrEventService().checkSyncEvent(
				preCreateEvent);
		// A failed listener check vetoes the add before anything is sent to the NE.
		if (irest.isFailed())
		{
 			return irest;
		}
        
        List<TETransBoard> sucessBoardList = new ArrayList<TETransBoard>();
       //step 1 配置逻辑板卡
        Result<Map<TETransBoard, ErrorInfo>> iret = addLogicBoardToNE(boardList);
        if (iret.isFailed())
        {
            return iret;
        }
        Result<Map<TETransBoard, ErrorInfo>> allBoardInfo = iret;
        
        //获取配置逻辑板卡成功列表
        Set<TETransBoard> boardSet = allBoardInfo.getResultObj().keySet();
        if (!boardSet.isEmpty())
        {
            List<String> addBoardFailedList = new ArrayList<String>();
            //配置逻辑板卡成功以后再去刷新实体侧该板卡索引等信息
            for(TETransBoard board : boardSet)
            {
                ErrorInfo errInfo = allBoardInfo.getResultObj().get(board);
                // Code 0 means the board was configured on the NE; any other code sets errcode 1
                // on the returned result and keeps the board's ErrorInfo in the map, while the
                // successful boards carry on.
                if (errInfo.getErrorCode() == 0)
                {
                    sucessBoardList.add(board);
                }
                else
                {
                    addBoardFailedList.add(board.toString() + "," + errInfo.toString());
                    iret.setErrcode(1);
                }
            }
            
            if (!addBoardFailedList.isEmpty())
            {
                logger.info("TEV8AddBoardBean.addBoard():send add board to ne failed: addBoardFailedList={}", addBoardFailedList);
            }
            
            iret.setResultObj(allBoardInfo.getResultObj());
            
        }
        else
        {//配置成功板卡列表为空，认为逻辑板卡已经配置
            sucessBoardList.addAll(boardList);
        }
        

        
        // When every board failed, iret goes back with errcode 1 and the per-board ErrorInfo map.
        if (sucessBoardList.isEmpty())
        {
            logger.info("TEV8AddBoardBean.addBoard():no sucess add board");
            return iret;
        }
        
        //step 3.查询逻辑板卡entindex
        for (TETransBoard addboard : sucessBoardList)
        {
            // One failed index query returns that failure at once, although the logical boards are
            // already configured on the NE and nothing is stored yet.
            Result<TETransBoard> indexResult = queryEntIndex(addboard);
            if (indexResult.isFailed())
            {
                return indexResult;
            }
            addboard.setEntIndex(indexResult.getResultObj().getEntIndex());
            addboard.setCpOpState(indexResult.getResultObj().getCpOpState());
            addboard.setPosition(indexResult.getResultObj().getPosition());
        }

        //step 4. 只需要设置属性的板卡不在需要入库，因此单独处理
        List<TETransBoard> needAddBoardList = new ArrayList<TETransBoard>();
        for(TETransBoard board : sucessBoardList)
        {
            Result<TETransBoard> isExitRe = TEServiceFactory.getTEMOService().getBoardBySlotWithoutFilter(board);
            if (isExitRe != null && isExitRe.isSucess() && isExitRe.getResultObj() != null)
            {//存在逻辑板卡，只需要修改属性
                board.startModify();
                // A changed type re-sets the attributes through addBoardModifyFlag; the same type
                // only forces the operational state to NORMAL before save.
                if (board.getType() != isExitRe.getResultObj().getType())
                { //板卡类型不一致,修改所有属性
                    addBoardModifyFlag(board);
                }
                else
                {
                    board.setCpOpState(TETransBoard.ENT_OPER_STATE_ENUM.NORMAL);       
                }
                board.save();
                setBoardDynamicAtrr(attrMap, sucessBoardList);
                logger.debug("End add boards wihtout save da but only refresh status:" + boardList.toString());
                continue;
            }
            else
            {
                needAddBoardList.add(board);
            }
        }
        
        if (needAddBoardList.isEmpty())
        {
            return Result.SUCESS();
        }
        //step 5.入库
        Result<List<TETransBoard>> ret = TEServiceFactory.getTEMOService().addBoard(needAddBoardList);
        if (ret.isSucess())
        {
            // Attributes go only to newly inserted boards and only after a successful insert,
            // because setBoardDynamicAtrr reads each board back from the database.
            setBoardDynamicAtrr(attrMap, needAddBoardList);            
        }
        logger.debug("End add boards:" + boardList.toString());
        // Returns the database failure when the add fails; in that case dynamic attributes are
        // skipped.
        if (ret.isFailed())
        {
            return ret;
        }
        return Result.SUCESS();
    }
    
    private Result<Map<TETransBoard, ErrorInfo>> addLogicBoardToNE(List<TETransBoard> boardList)
    {
        Map<TETransBoard , String> boardmap = new HashMap<TETransBoard, String>();
         
        // neid ends as the last board's NE ID and is used for the whole netconf request.
        int neid = 0;
        for (TETransBoard board : boardList)
        {
            neid = board.getNeid();
            Result<BoardType> result = TEServiceCenter.getMOTypeService().getBoardType(
                    board.getType());
            // A board whose type cannot be resolved is logged and left out of the request.
            if (!result.isSucess() || null == result.getResultObj())
            {
                logger.error("Cannot find board type for:" + board.toString() + " failed to add board to ne.");
                continue;
            }
            
            String cpName = result.getResultObj().getTypeName();
            board.setVendorType(cpName);
            board.setName(TECircuitPackDescription.getInstance().getTypeName(
                    board.getType()));
            boardmap.put(board, cpName);
        }

        if (!boardmap.isEmpty()) {
            // 增加逻辑板卡
            return TELogicEntityNetconf.getInstance().addLogicBoard(neid, boardmap);
        }
        // Reached only when no board type resolved, so nothing went to the NE.
        return new Result<Map<TETransBoard, ErrorInfo>>(1090646019);
    }
    
    public ErrInfoReturn setBoardDynamicAtrr(Map<String, String> attrMap, List<TETransBoard> boardList) {
        ErrInfoReturn iret = new ErrInfoReturn();
       
        // Each board is re-read by NE, subrack and slot, and attrMap is applied to the stored
        // copy; a failed read or update adds an ErrInfo with object ID {neid, subrackid, slotid}
        // and the loop goes on. addBoard ignores the returned errors.
        for (TETransBoard board : boardList) {
            Result<TETransBoard> temp = TEServiceFactory.getTEMOService().getBoardBySlot(
                    board.getNeid(), board.getSubrackid(), board.getSlotid());
            if (temp.isSucess()) {
                TETransBoard tedbboard = temp.getResultObj();
                temp = (Result<TETransBoard>) tedbboard.setDynamicAttr(attrMap);
            }
            if (temp.isFailed()) {
                ErrInfo errInfo = new ErrInfo();
                errInfo.setErrorCode(temp.getErrcode());
                errInfo.setObjID(new int[]{board.getNeid(), board.getSubrackid(), board.getSlotid()});
                iret.addErrInfo(errInfo);
            }
        }

        
        return iret;
    }
    
    
    private Result<TETransBoard> queryEntIndex(TETransBoard teboard)
    {
        Result<TETransBoard> indexResult = Result.SUCESS();
        try
        {
            List<String> attrList = new ArrayList <String> ();
            attrList.add("entIndex");
            attrList.add("operStatus");
            attrList.add("entPosition");
            indexResult = TEPhysicEntityNetconf.getInstance().queryPhyBoardAttr(teboard, attrList);
            if (indexResult.isFailed() || null == indexResult.getResultObj())
            {
                logger.error("Failed to query board index "+indexResult.toString());
                // A successful reply with no board is turned into error 1090646019 so the caller's
                // isFailed check stops the add.
                if (indexResult.isSucess())
                {
                    indexResult.setErrcode(1090646019);
                }
            }
            else
            {
                return indexResult;
            }
        }
        catch (VMFException e)
        {
            logger.error("Failed to query board index.", e);
            // The exception's error code is written into whatever Result indexResult holds at that
            // moment.
            indexResult.setErrcode(e.getErrorCode());
        }
        
        return indexResult;
    }
    
    /**
     * @param board
     */
    private void addBoardModifyFlag(TETransBoard board) 
    {
        // Each setter gets the board's own current value, so nothing changes; addBoard calls this
        // only between startModify and save.
        board.setType(board.getType());
        board.setName(board.getName());
        board.setVendorType(board.getVendorType());
        
        // The description joins the vendor type and the position after its shelf prefix, e.g.
        // TNXYZ with shelf0/5 gives TNXYZ 0/5; otherwise it is left as is.
        if(null != board.getVendorType() && null != board.getPosition() && board.getPosition().startsWith("shelf")) {
            board.setDescroption(board.getVendorType() + " " + board.getPosition().substring("shelf".length()));
        }
        board.setCpOpState(board.getCpOpState());
    }

}
