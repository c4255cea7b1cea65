/*
 * Builds NSCMD_CFG_GET_PTP_OTN_RES query operations for every PTP-capable port of every board
 * whose type has ATTR_IS_SUPPORT_PTP_RES. getPtpClockMessageBoardSlotIdList sorts the NE's board
 * list and keeps supporting slot ids. getQueryPtpClockMessageAddOperation then reads each slot's
 * port list from the same attribute and emits one operation per slot/port pair. getOperation turns
 * a null result into an empty list.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 查询PTP时钟的信息(是否支持PTP功能)
 *
 */
public class TEQueryPTPClockMessageBean extends TENEExplorerBean
{
    /**
     * 判断单板是否支持PTP功能
     * @param boardSlotIdList ArrayList，业务板卡槽位号列表
     * @param boardType int 板卡类型
     * @param slotID int 槽位号
     * @return boolean 是否支持PTP功能
     */
    private static boolean isSupportPtpClockMessageBorad(
            ArrayList<String> boardSlotIdList, int boardType, int slotID)
    {
        // Adds the slot id only when the board type supports ATTR_IS_SUPPORT_PTP_RES. The caller
        // ignores the returned boolean.
        String slotIDStr = slotID + "";
        //是否支持PTP
        if(!TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_WDM_UNIT",
                "ATTR_IS_SUPPORT_PTP_RES"))
        {
            return false;
        }
        boardSlotIdList.add(slotIDStr);
        return true;
    }
    /**
     * 获取支持PTP功能的板卡槽位号
     * @param neid int，网元ID
     * @return ArrayList，支持PTP功能的板卡槽位号列表
     */
    public static ArrayList getPtpClockMessageBoardSlotIdList(int neid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Sorting changes the order of this vector in place, using TEBoard's natural ordering.
        Vector boardList = ne.getBoardList();
        if(boardList == null || boardList.size() == 0)
        {
            return null;
        }
        Collections.sort(boardList);//板卡排序是为了下发命令时，按槽位号由低到高
        ArrayList<String> boardSlotIdList = new ArrayList<String>();

        int size = boardList.size();
        for(int i = 0; i < size; i++)
        {
            TEBoard board = (TEBoard)boardList.get(i);
            int boardType = board.getBoardType();
            int slotID = board.getSlotID();
            isSupportPtpClockMessageBorad(boardSlotIdList,
                    boardType, slotID);
        }
        return boardSlotIdList;
    }
    
    /**
     * 获取查询命令<br>
     * @param neid int
     * @return ArrayList 查询操作列表
     */
     public static ArrayList getQueryPtpClockMessageAddOperation(int neid){
         try {
             String opertionStr = "NSCMD_CFG_GET_PTP_OTN_RES";
             ArrayList templist = new ArrayList();
             ArrayList ptpBoardSlotIdList = getPtpClockMessageBoardSlotIdList(neid);
             if (null == ptpBoardSlotIdList || ptpBoardSlotIdList.size() == 0) {
                 return null;
             }
             Operation oper = TECreateObjectFactory.getOperation(neid,
                     opertionStr);
             Input input = oper.getInput();
     
             // 对板卡循环
             for (int i = 0; i < ptpBoardSlotIdList.size(); i++) {
                 String slotId = (String) ptpBoardSlotIdList.get(i);
                 // The port ids for this slot are read per NE and slot, not per board type. An
                 // empty list adds no operation for the slot, and a null list makes size() throw,
                 // so the catch returns null for the whole query.
                 List<String> portList = TESpecialAttrMgr.getInstance()
                                               .getCPAttrListValue(neid, Integer.parseInt(slotId),
                                               "TE_FUNC_CFG_WDM_UNIT",
                                               "ATTR_IS_SUPPORT_PTP_RES");
                 for(int j = 0 ;j < portList.size();j++){
                     String portId = portList.get(j);
                     input.setPartValue("slotid", slotId);
                     input.setPartValue("port", portId);
                     templist.add(oper.clone());
                 }
             }
             return templist;
         } catch (Exception e) {
             // Any failure drops the whole list, not just one slot. getOperation reports it as an
             // empty list.
             TELogFactory.getNormalLogger().error("getOperation fail!", e);
             return null;
         }
     }

     @Override
     public  ArrayList    getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
     {
         ArrayList tempList = getQueryPtpClockMessageAddOperation(neid);
         if (tempList == null) {
             tempList = new ArrayList();
         }
         return tempList;
     }
}
