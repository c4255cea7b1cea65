/*
 * Lists port resources on the IF boards of one NE as result rows. getAllResource walks a sorted
 * board list, skips boards that are not IF boards, and builds TEAvailableRes objects from either
 * the sub-board ports or the board's own ports. It records one entry per IF board in the shared
 * availablePortResList. constructPtnData then turns that list into one row per entry with NE,
 * board, sub-board and port fields. Only neid affects the result, and no operation log is
 * requested.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_v2r8c01;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEGetAvailableRes implements TENEMgrInterface
{
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    private TENEListMgrIF neListMgr = TENEListMgr.getInstance();
    
    /**
     * Shared state between the two private methods: getAllResource appends to this list and then
     * calls constructPtnData, which reads it. It is a field, so it lives as long as the bean
     * instance.
     */
    private ArrayList availablePortResList = new ArrayList();
    
    /**
     * Ignores every argument except neid.
     */
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        return getAllResource(neid);
    }
    
    private Datainterface getAllResource(int neid)
    {
        // 获取网元
        TENE ne = neListMgr.getNE(neid);
        // Sorting is applied to the returned vector, using the natural ordering of TEBoard.
        Vector<TEBoard> boardList = ne.getClonedBoardList();
        
        // 对板件排序
        Collections.sort(boardList);
        
        TEPort port = null;
        TEBoard board = null;
        TESubBoard subBoard = null;
        
        // 板件下的端口ID列表
        ArrayList portList = null;
        
        int boardLen = boardList.size();
        for (int i = 0 ; i < boardLen ; i++)
        {
            board = boardList.get(i);
            int boardType = board.getBoardType();
            // 判断是否为IF板
            if (!mgr.isIFboard(boardType))
            {
                continue;
            }
            TEAvailableRes availablePortRes = null;
            
            List<TESubBoard> subBoardList = board.getSubBoardList();
            // 若存在子板
            if (subBoardList.size() > 0)
            {
                // 排序子板
                Collections.sort(subBoardList);
                int size = subBoardList.size();
                for (int j = 0 ; j < size ; j++)
                {
                    subBoard = subBoardList.get(j);
                    portList = mgr.getBoardPortList(neid,
                        subBoard.getSubBoardType(),
                        board.getSlotID());
                    
                    int portLen = portList.size();
                    for (int k = 0 ; k < portLen ; k++)
                    {
                        int portID = ((Integer)portList.get(k)).intValue();
                        port = board.getPort(portID);
                        availablePortRes = new TEAvailableRes(ne,
                            board,
                            subBoard,
                            port);
                    }
                }
            }
            else
            {
                // 取出当前板件下所有的端口
                portList = mgr.getBoardPortList(neid, boardType, board.getSlotID());
                
                int portLen = portList.size();
                for (int j = 0 ; j < portLen ; j++)
                {
                    int portID = ((Integer)portList.get(j)).intValue();
                    port = mgr.getPort(neid, board.getSlotID(), portID);
                    // 端口名字设置
                    port.setPortName(mgr.getPortName(neid,
                        board.getSlotID(),
                        boardType,
                        portID));
                    // 这里无子板，所以构造一个子板类
                    subBoard = new TESubBoard(board.getNEID(),
                        board.getSlotID(),
                        255);
                    availablePortRes = new TEAvailableRes(ne,
                        board,
                        subBoard,
                        port);
                }
            }
            
            // A board whose port lists are all empty leaves availablePortRes null and adds
            // nothing.
            if (null != availablePortRes)
            {
                availablePortResList.add(availablePortRes);
            }
        }
        
        return constructPtnData();
    }
    
    /**
     * Builds one row per list entry, in list order. subBoardName and portName are added only when
     * not null, so a row may lack those keys.
     */
    private Datainterface constructPtnData()
    {
        Datainterface datainterface = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        
        TEAvailableRes portRes = null;
        int size = availablePortResList.size();
        for (int i = 0 ; i < size ; i++)
        {
            portRes = (TEAvailableRes)availablePortResList.get(i);
            RowParams rParams = new RowParams();
            
            Param param = null;
            
            param = new Param("neId", String.valueOf(portRes.getNe().getNEID()));
            rParams.addParam(param);
            
            param = new Param("neName", portRes.getNe().getNEName());
            rParams.addParam(param);
            
            param = new Param("slotId",
                String.valueOf(portRes.getBoard().getSlotID()));
            rParams.addParam(param);
            
            param = new Param("boardType",
                String.valueOf(portRes.getBoard().getBoardType()));
            rParams.addParam(param);
            
            param = new Param("boardName", portRes.getBoard().getBoardName());
            rParams.addParam(param);
            
            param = new Param("subSlotId",
                String.valueOf(portRes.getSubBoard().getSubSlotID()));
            rParams.addParam(param);
            
            param = new Param("subBoardType",
                String.valueOf(portRes.getSubBoard().getSubBoardType()));
            rParams.addParam(param);
            
            if (portRes.getSubBoard().getSubBoardName() != null)
            {
                param = new Param("subBoardName",
                    portRes.getSubBoard().getSubBoardName());
                rParams.addParam(param);
            }
            
            param = new Param("portID", String.valueOf(portRes.getPort().getPortNo()));
            rParams.addParam(param);
            
            param = new Param("portType",
                String.valueOf(portRes.getPort().getPortType()));
            rParams.addParam(param);
            
            if (portRes.getPort().getPortName() != null)
            {
                param = new Param("portName", portRes.getPort().getPortName());
                rParams.addParam(param);
            }
            
            bParams.addRowParams(rParams);
        }
        
        datainterface.setBussinessParams(bParams);
        return datainterface;
    }
    
    /**
     * False tells the caller that this query needs no operation log.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
