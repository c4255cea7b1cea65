/*
 * Merges logical and physical board lists into one list of slot reports. Each logical board yields
 * a TENESlotReport, filled with the data of any physical board in the same slot. A second pass
 * adds a report for each physical board whose slot has no report yet. A slot counts as in position
 * only when its logical and physical board types match. Either input list may be null or empty;
 * the result is sorted in TENESlotReport's natural order.
 */
package com.huawei.nglct.nemgr.tl1ngwdm;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nemgr.tl1ngwdm.reportform.TENESlotReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 通用工具类
 *
 */
public class TETL1NgwdmUtil
{
    /**
     * 单板在位
     */
    public static final int BOARD_IN_POSITION = 1;
    
    /**
     * 单板不在位
     */
    public static final int BOARD_OUT_POSITION = 0;
    
    /**
     * 构造函数
     */
    private TETL1NgwdmUtil()
    {
        
    }
    
    /**
     * 根据缓存当中的逻辑单板和物理单板数据，组装
     * 一块有逻辑和物理单板数据的槽位报表对象
     * @return 槽位报表对象列表
     */
    public static ArrayList getSlotReportList(Vector logicBoardList, Vector physicsBoardList)
    {
        ArrayList slotReportList = new ArrayList();
        
        TENESlotReport slotReportItem = null;
        
        //输入了逻辑单板列表
        if(null != logicBoardList && logicBoardList.size() > 0)
        {
            int logicListSize = logicBoardList.size();
            
            for(int i=0; i<logicListSize; i++)
            {
                slotReportItem = new TENESlotReport();
                
                TEBoard board = (TEBoard)logicBoardList.get(i);
                
                slotReportItem.setSlotID(board.getSlotID());
                
                slotReportItem.setLogicBdType(board.getBoardType());
                
                slotReportItem.setLogicBdName(board.getBoardName());
                
                //输入了物理单板列表，查找物理单板对象存在的槽位信息
                if(null != physicsBoardList && physicsBoardList.size() > 0)
                {
                    int phyListSize = physicsBoardList.size();
                    
                    for(int j=0; j<phyListSize; j++)
                    {
                        TEBoard phyBoard = (TEBoard)physicsBoardList.get(j);
                        
                        // If several physical boards share the slot, the last one in the list
                        // supplies the type and name.
                        if(slotReportItem.getSlotID() == phyBoard.getSlotID())
                        {
                            slotReportItem.setPhyBdType(phyBoard.getBoardType());
                            
                            slotReportItem.setPhyBdName(phyBoard.getBoardName());
                        }
                    }
                }
                
                // Equal logical and physical types mark the slot in position (1); any mismatch
                // marks it out of position (0).
                if(slotReportItem.getLogicBdType() == slotReportItem.getPhyBdType())
                {
                    slotReportItem.setBoardAttr(BOARD_IN_POSITION);
                }
                else
                {
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                }
                
                slotReportList.add(slotReportItem);
            }
        }
        
        //输入了物理单板列表，查找没有逻辑单板数据的物理单板槽位信息
        if(null != physicsBoardList && physicsBoardList.size() > 0)
        {
            int phyListSize = physicsBoardList.size();
            
            for(int i=0; i<phyListSize; i++)
            {
                // In the second pass, a physical board whose slot already has a report from either
                // pass is not added again.
                boolean existFlag = false;
                
                TEBoard phyBoard = (TEBoard)physicsBoardList.get(i);
                
                //判断槽位报表列表当中是否有当前槽位信息
                if(null != slotReportList && slotReportList.size() > 0)
                {
                    int slotReportSize = slotReportList.size();
                    
                    for(int j=0; j<slotReportSize; j++)
                    {
                        TENESlotReport tempSlotReport = (TENESlotReport)slotReportList.get(j);
                        
                        if(tempSlotReport.getSlotID() == phyBoard.getSlotID())
                        {
                            existFlag = true;
                            break;
                        }
                    }
                }
                
                //无当前槽位信息则加入槽位报表当中
                if(!existFlag)
                {
                    slotReportItem = new TENESlotReport();
                    
                    slotReportItem.setSlotID(phyBoard.getSlotID());
                    
                    // A logical type of -1 and an empty logical name mark a slot that has only a
                    // physical board. Its physical type is left unset and it is always out of
                    // position.
                    slotReportItem.setLogicBdType(-1);
                    
                    slotReportItem.setLogicBdName("");
                    
                    slotReportItem.setPhyBdName(phyBoard.getBoardName());
                    
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                    
                    slotReportList.add(slotReportItem);
                }
            }
        }
        
        // Sorted in TENESlotReport's natural order, so the logical-first insertion order does not
        // reach the caller.
        Collections.sort(slotReportList);
        
        return slotReportList;
    }
}
