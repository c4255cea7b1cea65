/*
 * Builds the query list for the pull-out-board enable status of one network element and supplies a
 * list of error codes; both methods override hooks of the base bean. A board gets a query only if
 * it is in the element's physical board list, its type is not in a fixed exclusion set, and its
 * type is not configured as not supporting pull-out. Each query is a clone of one prototype with
 * the board's slot id set.
 */
package com.huawei.nglct.nemgr.ngwdm.pulloutboard;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * The class TENEQueryPullOutBoardStatus. query pull out board status.
 *
 */
public class TENEQueryPullOutBoardStatus extends TENEExplorerBean
{
    // 不查询拔板状态的单板类型
    private static final Set<Integer> notSupportBoardTypeSet = new HashSet<Integer>();
    /**
     * Runs once at class load; boards of these types are skipped before any per-type configuration
     * check.
     */
    static
    {
        notSupportBoardTypeSet.add(1382);
        notSupportBoardTypeSet.add(942);
        notSupportBoardTypeSet.add(913);
        notSupportBoardTypeSet.add(1290);
        notSupportBoardTypeSet.add(2365);
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operList = new ArrayList();
        
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_PULLOUTBD_ENABLE");
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        Vector phyboardList = ne.getPhyBoardList();
        // Sorts the element's board vector in place, so the operations follow the boards' natural
        // ordering.
        Collections.sort(boardList);
        TEBoard board = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            board = (TEBoard) boardList.get(i);
            // Membership uses TEBoard's equals, and the board type is autoboxed to Integer for the
            // set lookup.
            if (phyboardList.contains(board)
                    && !notSupportBoardTypeSet.contains(board.getBoardType()))
            {
                // 单板类型配置为不支持拔板时跳过
                if (TESpecialAttrMgr.getInstance()
                        .isCPSupportByType(board.getBoardType(),
                                "TEFUNC_PTN_PULLOUTBOARD",
                                "OTN_ATTR_NOTSUPPORT_PULLOUT"))
                {
                    continue;
                }
                // The slot must be set before cloning, because the prototype is reused for every
                // board.
                oper.getInput().getPart("slotid")
                        .setValue(String.valueOf(board.getSlotID()));
                operList.add(oper.clone());
            }
        }
        return operList;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, holding the same six codes every time.
        ArrayList errorCode = new ArrayList();
        errorCode.add(38662);
        errorCode.add(38664);
        errorCode.add(39183);
        errorCode.add(38751);
        errorCode.add(38752);
        errorCode.add(38737);
        
        return errorCode;
    }
}
