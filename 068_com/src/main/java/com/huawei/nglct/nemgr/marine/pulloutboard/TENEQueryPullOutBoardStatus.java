/*
 * Builds the NE-layer operations that read the pull-out enable state of each physical board on one
 * NE. It also lists error codes to filter from those results. getOperation fills one operation
 * template per board and clones it, so the returned list holds one independent query for each
 * physical board, in sorted board order.
 */
package com.huawei.nglct.nemgr.marine.pulloutboard;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 查询单板的拔板使能状态
 * 
 */
public class TENEQueryPullOutBoardStatus extends TENEExplorerBean {

    /**
     * 获取网元操作列表
     * @param neid 操作的网元id
     * @param subFunc 子功能
     * @param inputParamObj 入参列表
     * @param dataObj NE容器
     * @return 操作列表
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputParamObj, Datainterface dataObj) {
        // Stays empty if the NE has no boards in its physical list, so no query is sent.
        ArrayList operList = new ArrayList();
        // 获取查询单板拔板使能状态的NE层操作
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PULLOUTBD_ENABLE");
        // 逐个单板生成查询操作
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // The board list can include virtual boards; the physical list below is used only as a
        // filter.
        Vector boardList = ne.getBoardList();
        Vector phyboardList = ne.getPhyBoardList();
        // 排序一下
        Collections.sort(boardList);
        TEBoard board = null;
        for (int i = 0, len = boardList.size(); i < len; i++) {
            board = (TEBoard) boardList.get(i);
            // 过滤掉虚拟单板
            if (phyboardList.contains(board)) {
                // The single template is reused: slotid is overwritten for each board, then cloned
                // so the entry keeps that slot. Without the clone every entry would be the same
                // object carrying the last slot. Example: physical boards in slots 1 and 3 give
                // two operations with slotid "1" and "3".
                oper.getInput().getPart("slotid").setValue(String.valueOf(board.getSlotID()));
                operList.add(oper.clone());
            }
        }
        return operList;
    }
    
    /**
     * 需要过滤的错误码
     * 
     * @return ArrayList : 错误码列表
     */
    public ArrayList getFilterErrorCodeList(){
        
        // A new list is built on each call, so a caller can change it without affecting later
        // calls.
        ArrayList errorCode = new ArrayList();
        errorCode.add(Integer.valueOf(38662));
        errorCode.add(Integer.valueOf(38664));
        errorCode.add(Integer.valueOf(39183));
        return errorCode;
    }

}
