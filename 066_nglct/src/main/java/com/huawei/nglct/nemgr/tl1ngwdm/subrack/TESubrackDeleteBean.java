/*
 * Deletes a subrack from a network element over TL1. It also keeps the in-memory subrack and board
 * lists consistent with the result. convertPartValue fills the command's AID from the subrackID
 * input. handleMessage then checks the reply and looks in memory for boards still in that subrack.
 * If no board is found and the reply is accepted, it drops the subrack and its boards from memory.
 * In every case the base handler runs afterwards, using the filter list from
 * getFilterErrorCodeList.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.subrack;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class TESubrackDeleteBean extends TETL1NEExplorerBean
{
    /**
     * 执行成功返回码
     */
    private static final int OPERATION_SUCESS = 0;

    /**
     * 该机框不存在
     */
    private static final int SUBRACK_IS_NOT_EXIST = 43350;

    /**
     * 【功能描述】将TL1参数值转换成脚本中的值
     * 
     * @param part TL1参数对象
     * @param rowparams 界面参数对象
     * @return true-TL1参数值转换成功，否则false
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // The result stays true for every part except AID, and turns false only when AID is asked
        // for but the row has no subrackID.
        boolean flag = true;
        Param tempParam = null;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            // For example, subrackID "3" gives the AID value "SHELF-3".
            StringBuffer sb = new StringBuffer();
            sb.append("SHELF-");
            tempParam = rowparams.getParam("subrackID");
            if (tempParam == null)
            {
                flag = false;
            }
            else
            {
                sb.append(tempParam.getValue());
                part.setValue(sb.toString());
            }
        }
        return flag;
    }

    /**
     * 【功能描述】将TL1操作列表里的消息转化为界面参数对象，机框上仍有单板时报错，否则刷新内存中的机框和单板
     * 
     * @param neid 网元Id
     * @param operationList 一个或者多条TL1消息组成的列表
     * @param subfunc TL1业务用户界面
     * @param filterErrorCodeList 错误码过滤列表
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        TL1Operation oOper = (TL1Operation) operationList.get(0);
        OutMsg[] out = oOper.getOutMsg();
        // flag means the delete is accepted: there is no output message, or the first reply's
        // completion code is 0, or it is 43350, meaning the subrack is already absent.
        boolean flag = false;
        boolean hasBoard = false;
        if (null == out || 0 == out.length)
        {
            flag = true;
        }
        else
        {
            int errorCode = out[0].getFault().getCompletionCode();
            if ((0 == errorCode) || (errorCode == SUBRACK_IS_NOT_EXIST))
            {
                flag = true;
            }
        }
        InMsg inPut = oOper.getInMsg();
        Part AID = inPut.getPart("AID");
        // The AID was built as "SHELF-<id>", so splitting on '-' puts the id at index 1; for
        // "SHELF-3" this gives 3.
        String subrackID = (AID.getValue().split("-"))[1];
        int subrackIDNum = Integer.parseInt(subrackID);
        TENE ne = TENEListUtils.getNEObj(neid);
        Vector v = ne.getBoardList();
        int n = v.size();
        int i;
        // 槽位号 = 子框号 * 65536 + 框内槽位号
        for (i = 0; i < n; i++)
        {
            TEBoard board = (TEBoard) v.get(i);
            int slotID = board.getSlotID();
            // With subrack 1, a board counts as occupying it when its slot is 65537 to 65551, or
            // when its slot is 65553 and its name does not contain "SCC"; any such board blocks
            // the delete.
            if (((slotID < ((subrackIDNum * 65536) + 16)) && (slotID > (subrackIDNum * 65536)))
                            || ((slotID == ((subrackIDNum * 65536) + 17)) && board.getBoardName().indexOf("SCC") == -1))
            {
                hasBoard = true;
                break;
            }
        }
        // A remaining board yields a row error with message 39970 plus the NE name, and an overall
        // error message 1.
        if (hasBoard == true)
        {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            RowErrors rowError = new RowErrors();
            RowParams rowParam = new RowParams();
            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(39970));
            rowParam.addRowErrors(rowError);
            rowError.addParam(new Param("nename", ne.getNEName()));
            outputData.getBussinessParams().addRowParams(rowParam);
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
            outputData.setErrorMessage(bigErr);
        }
        // Memory changes only when no board was found and the command was accepted. Both branches
        // ignore the filterErrorCodeList argument and pass getFilterErrorCodeList() to the base
        // handler.
        if (hasBoard == false && flag)
        {
            // The cloned list is edited and then written back with setSubrackList. Walking
            // backwards keeps remove(j) from shifting entries that have not been visited yet.
            Vector subrackList = ne.getClonedSubrackList();
            for (int j = subrackList.size() - 1; j >= 0; j--)
            {
                TESubrack sigleSubrack = (TESubrack) subrackList.get(j);
                if (sigleSubrack.getSubrackID().equals(subrackID))
                {
                    subrackList.remove(j);
                }
            }
            ne.setSubrackList(subrackList);
            deleteSubrackBoard(neid, subrackIDNum);
            super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        }
        else
        {
            super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        }
    }

    /**
     * Removes from the NE's board list every board whose slot maps to the given subrack, and
     * clears that slot's alarms and logic ports.
     */
    private void deleteSubrackBoard(int neid, int subrackid)
    {
        TENE ne = TENEListUtils.getNEObj(neid);
        Iterator<TEBoard> iteratortl1 = ne.getBoardList().iterator();
        TEBoard board = null;
        boolean bRefresh = false;
        while (iteratortl1.hasNext())
        {
            board = iteratortl1.next();
            // The subrack is derived through TEBoardUtil rather than the slot arithmetic used in
            // handleMessage.
            if (TEBoardUtil.getSubrackIDFromSlot(neid, board.getSlotID()) == subrackid)
            {
                // Removing through the iterator is what lets boards be dropped during the loop
                // without a ConcurrentModificationException.
                iteratortl1.remove();
                ne.removeAlarm(board.getSlotID(), 0);
                ne.removeLogicPortBySlot(neid, board.getSlotID(), board.getBoardType());
                bRefresh = true;
            }
        }
        // The board modify time is updated only if at least one board was removed.
        if(bRefresh)
        {
            ne.setLastBoardModifyTime();
        }
    }
    
    /**
     * Returns the base filter list, or a new list when the base gives null, with 43350 appended so
     * a missing subrack is filtered too.
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = super.getFilterErrorCodeList();
        if (null == list)
        {
            list = new ArrayList();
        }
        list.add(SUBRACK_IS_NOT_EXIST);
        return list;
    }
}
