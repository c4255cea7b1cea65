/*
 * Builds the query list for board pull-out enable status on one NE. A template command is cloned
 * for each board, and the board's slot is written into input part 0. Boards whose name contains
 * FAN or PIU are skipped. For every sub-board, a further clone gets the sub-slot in input part 1,
 * so the list holds each board's entry followed directly by one entry per sub-board.
 */
package com.huawei.nglct.nemgr.ptn.pulloutboard;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 单盘拔板销活状态
 * 
 */
public class TENEQueryPullOutBoardStatus extends TENEExplorerBean
{

    /**
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid, 
            SubFunc subFunc, Datainterface inputData,Datainterface memeryData)
    {
        ArrayList operList = new ArrayList(); 
        //获取命令
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PULLOUTBD_ENABLE");
        Operation tempOper = null;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        List subBDList = null;
        TEBoard board = null;
        TESubBoard subBD = null;
        for(int i=0,len = boardList.size();i<len;i++)
        {
            // The clone is made before the skip test, so a skipped board simply discards it and
            // the template itself is never changed.
            tempOper = (Operation)oper.clone();
            
            board = (TEBoard)boardList.get(i);
            
            //获取单盘拔出指示信息,不是单盘就查处理下一块单板,FAN和PIU除外
            if(board.getBoardName().indexOf("FAN")>=0||
              board.getBoardName().indexOf("PIU")>=0)
            {
                continue;
            }
            
            tempOper.getInput().getPart(0).setValue(board.getSlotID()+"");
            operList.add(tempOper);
            
            //如果有子板也要查询子板是子板
            subBDList = board.getSubBoardList();
            for(int j=0,subLen = subBDList.size();j<subLen;j++)
            {
                subBD =(TESubBoard)subBDList.get(j);
                // Each sub-board clones the operation just added, not the template, so it keeps
                // the slot in part 0 and only part 1 is overwritten. Example: a board in slot 3
                // with sub-slots 1 and 2 yields operations for slot 3, for slot 3 with sub-slot 1,
                // and for slot 3 with sub-slot 2.
                tempOper = (Operation)tempOper.clone();
                tempOper.getInput().getPart(1).setValue(subBD.getSubSlotID()+"");
                operList.add(tempOper);
            } 
        }
        
        return operList;
    }

}
