/*
 * Converts between board objects and the script "board" parameter, whose text has the form
 * "<bigSlot>-<name>". getBoardParam builds that text from subrack or chassis and slot, and
 * getBoardFromScript parses it back into a TETransBoard. One instance is created lazily behind
 * double-checked locking.
 */
package com.huawei.trans.scriptservice.impl;

import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEBoardIndexScriptHandler {
    
    private final Logger logger = LoggerFactory.getLogger(TEBoardIndexScriptHandler.class);
    
    private TEBoardIndexScriptHandler() {
    }

    /**
     * volatile makes the double-checked locking in getInstance work: a thread that sees a non-null
     * field also sees a fully built instance.
     */
    private volatile static TEBoardIndexScriptHandler uniqueInstance = null;
    public static TEBoardIndexScriptHandler getInstance() {
        if (null == uniqueInstance) {
            synchronized (TEBoardIndexScriptHandler.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEBoardIndexScriptHandler();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * If neToSlotIDNM gives 0 and the name is "EM6FG4", the result is ("board", "0-EM6FG4"); a
     * null name gives "0-" with a trailing dash.
     */
    public Pair<String, String>  getBoardParam(TETransBoard teboard) {
        StringBuilder slotStr = new StringBuilder();
        String boardName = teboard.getName();
        String boardNameStr = boardName == null ? "" : boardName;
        int bigSlot = TEBoardUtil.neToSlotIDNM(teboard.getSubrackid(), teboard.getSlotid());
        slotStr.append(bigSlot);
        slotStr.append("-");
        slotStr.append(boardNameStr);
        return new Pair<String, String>("board", slotStr.toString());
    }
    

    /**
     * Only the first value collected for "board" is parsed; if getPara returns false the result is
     * null.
     */
    public TETransBoard getBoardFromScriptPara(int neID, TEScriptCmd cmd)
    {
        List<String> strParams = new ArrayList<String>();
        if(cmd.getPara("board", strParams, true))
        {
            return getBoardFromScript(neID, strParams.get(0));
        }
        return null;
    }
    
    /** 根据新封装的Board对象获取单板参数 */
    public Pair<String, String>  getBoardParam(Board board) {
        StringBuilder slotStr = new StringBuilder();
        String boardName = board.getName();
        String boardNameStr = boardName == null ? "" : boardName;
        int bigSlot = TEBoardUtil.neToSlotIDNM(board.getChassisID(), board.getSlotID());
        slotStr.append(bigSlot);
        slotStr.append("-");
        slotStr.append(boardNameStr);
        return new Pair<String, String>("board", slotStr.toString());
    }
    
    /**
     * 从单板参数解析单板对象
     * @param strParams e.g "0-EM6FG4"
     */
    public TETransBoard getBoardFromScript(int neid, String strParams)
    {
        TETransBoard teboard = null;
        // Splits on every dash, so "0-AB-C" keeps only "AB" as the name.
        String[] params = strParams.split("-");
        // Text with no dash yields null.
        if (params.length > 1) {
            try {                
            // A non-numeric slot part throws here before teboard is assigned, so the catch logs it
            // and returns null.
            int bigSlot = Integer.parseInt(params[0]);
            int subrackID = TEBoardUtil.getSubrackIDFromSlot(bigSlot);
            // Unlike the subrack, the slot ID needs neid to be derived from the big slot.
            int slotID = TEBoardUtil.getSlotIDFromSlot(neid, bigSlot);
            teboard = new TETransBoard(neid,subrackID,slotID);
            teboard.setName(params[1]); 
            }catch (NumberFormatException e) {
                logger.error("", e);
                return teboard;
            }

        }
        return teboard;
    }
    

}
