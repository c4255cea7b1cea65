/*
 * Answers a query for a board's sub-slot IDs from the NE data held by TENEListMgr.
 * performBussinessProcess reads slotid from the first input row, finds the board, and returns one
 * row with a subslotid for each sub-board whose type is one of three constants. A board with no
 * sub-boards yields a single row with subslotid 0. The result is stored in the datainterface field
 * and given error message 0, and isNeedOperationlog returns false, so no operation log is kept.
 */
package com.huawei.nglct.nemgr.rtn.idletime;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 获取单板下存在子板的信息的业务处理类
 * <功能详细描述>：获取单板下存在子板的信息
 * 
 */
public class TEGetSubSlotId implements TENEMgrInterface {
    
    /**
     * 功能处理后返回的结果
     */
    private Datainterface datainterface = null;
    
    Vector boardList = null;
    
    /**
     * 网元ID
     */
    int neID = 0;
    
    /**
     * 槽位id
     */
    int slotid = 0;
    
    /**
     * One of three sub-board type codes whose sub-slots are reported.
     */
    private static final int MD1 = 0x468;
    
    private static final int MQ1 = 0x469;
    
    private static final int CD1 = 0x46a;
    
    /**
     * 日志类
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        neID = neid;
        // 获取查询槽位号
        Param qtParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0)
                .getParam(), "slotid");
        // The first input row must hold a numeric slotid, since parseInt throws otherwise.
        slotid = Integer.parseInt(qtParam.getValue());
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        // 按子板类型筛选子板，将其子槽位号存入返回数据
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        Param param = null;
        TEBoard board = ne.getBoard(slotid);
        List subBoardList = board.getSubBoardList();
        // If sub-boards exist but none has a listed type, the result has no rows at all, unlike
        // the empty case, which returns one row.
        if (subBoardList.size() != 0)
        {
            int isize = subBoardList.size();
            TESubBoard subBoards = null;
            int SubBoardType;
            for (int k = 0; k < isize; k++)
            {
                subBoards = (TESubBoard) subBoardList.get(k);
                SubBoardType = subBoards.getSubBoardType();
                // Sub-boards of types 0x468 at sub-slot 1 and 0x46a at sub-slot 2 yield two rows,
                // "1" and "2", while any other type is skipped.
                if (MD1 == SubBoardType || MQ1 == SubBoardType
                        || CD1 == SubBoardType)
                {
                    int subBoardSlot = subBoards.getSubSlotID();
                    param = new Param("subslotid", subBoardSlot + "");
                    RowParams rParams = new RowParams();
                    rParams.addParam(param);
                    bParams.addRowParams(rParams);
                }
            }
        }
        else
        {
            RowParams rParams = new RowParams();
            // A board without sub-boards still gets one row, with subslotid "0".
            param = new Param("subslotid", 0 + "");
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        
        data.setBussinessParams(bParams);
        datainterface = data;
        if (null != datainterface && null != datainterface.getBussinessParams())
        {
            // The freshly built data always has business params set here, so it is returned with
            // error message 0.
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else
        {
            log.error("Get BoardInfo Fail!\n");
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return datainterface;
    }

    /**
     * 
     * 获取当前方法是否需要保存日志
     * <功能详细描述>
     * @return 是否需要保存日志,true 需要，false不需要
     * @see [类、类#方法、类#成员]
     */
    public boolean isNeedOperationlog() {
        // This read-only query writes no operation log.
        return false;
    }
}
