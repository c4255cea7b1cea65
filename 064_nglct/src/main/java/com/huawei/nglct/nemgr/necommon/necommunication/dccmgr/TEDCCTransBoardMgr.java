/*
 * Lists the boards of a network element that can carry DCC transparent transmission, as slot and
 * type pairs sorted by TEDCCBoardData's own ordering. The constructor seeds a slot-less entry for
 * each type in a fixed table, plus each type the NE reports through DCC_ATTR_SUPPORT_TRANS.
 * getDccTransBoard then gives entries slots from the physical boards and adds an entry for each
 * further slot of the same type. It drops types with no physical board, then drops entries that do
 * not match a logical board by slot and type. It edits the instance's own list, so a second call
 * starts from what the first call left.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEDCCTransBoardMgr {
    /**
     * NE Explorer支持的DCC类型单板
     */
    private final static int[] suppBoard = {
    	961, 960, 1275, 1262, 1026, 1027, 1028, 1029,
    	1032, 1033, 1175, 1176, 1177, 1178, 2079, 2080,
    	2266, 2267, 2474, 2475, 2468, 2081, 1254, 2282,
    	2244, 2102, 2451, 1545, 588, 723, 724, 1039,
    	2049, 2051, 2052, 1578, 1576, 1577, 1579, 2048,
    	2264, 2551, 3382, 3039, 3034, 3035, 3038, 2252,
    	1274, 1255, 2255, 2254, 2253, 2409, 4101, 4103, 4107};
    
    /**
     * DCC类型单板
     */
    private ArrayList<TEDCCBoardData> dccBoardList = new ArrayList<TEDCCBoardData>();

    public TEDCCTransBoardMgr(int neid) {
        for (int i = 0; i < suppBoard.length; i++) {
            // One slot-less entry is made for each fixed type. A type that also appears in the
            // attribute list below is added twice.
            dccBoardList.add(new TEDCCBoardData("", suppBoard[i]));
        }
        List<Integer> supportCPList = TESpecialAttrMgr.getInstance().getSupportCPList(neid, "TE_FUNC_COMMU_DCCEXCTRL",
                "DCC_ATTR_SUPPORT_TRANS");
        if (supportCPList != null && supportCPList.isEmpty() == false) {
            int len = supportCPList.size();
            for (int i = 0; i < len; i++) {
                dccBoardList.add(new TEDCCBoardData("", supportCPList.get(i)));
            }
        }

    }

    /**
     * 获取NE explorer DCC路由通道list
     * 
     * @return
     */
    public ArrayList<TEDCCBoardData> getDccTransBoard(int neid) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> logBoardList = neObj.getBoardList();
        Vector<TEBoard> phyBoardList = neObj.getPhyBoardList();
        int countPhy = 0;
        int countLog = 0;
        if (phyBoardList != null) {
            countPhy = phyBoardList.size();
        }
        if (logBoardList != null) {
            countLog = logBoardList.size();
        }
        ArrayList<TEDCCBoardData> tmpDccbdList = new ArrayList<TEDCCBoardData>();
        // With no physical boards or no logical boards, the result is an empty list.
        if (countPhy == 0 || countLog == 0) {
            dccBoardList.clear();
        }
        int len = dccBoardList.size();
        // The loop walks backwards so that remove(i) never shifts unvisited entries. The first
        // physical board of a matching type fills the empty slot in place. Each later match adds a
        // new entry to tmpDccbdList, so the list being indexed does not grow. For example, a type
        // present in slots 3 and 7 ends up as "3" plus a new "7" entry.
        for (int i = len - 1; i >= 0; i--) {
            boolean flag=true;
            TEDCCBoardData dccbd = dccBoardList.get(i);
            for(int j = 0; j<countPhy;j++) {
                int boardType = phyBoardList.get(j).getBoardType();
                if (dccbd.getBdtype() == boardType) {
                    flag=false;
                    if (dccbd.getSlotid().equals("")) {
                        dccbd.setSlotid(String.valueOf(phyBoardList.get(j).getSlotID()));
                    } else {
                        TEDCCBoardData newDccBoard = new TEDCCBoardData(String.valueOf(phyBoardList.get(j).getSlotID()),
                                boardType);
                        tmpDccbdList.add(newDccBoard);
                    }                     
                } else{ 
                    // flag still true at the last physical board means no board of this type was
                    // found, so the entry is dropped.
                    if(j == countPhy-1 && flag){                    
                        dccBoardList.remove(i); 
                    }
                }
            }         
        }
        // Added only after the loop so that the extra slots also go through the logical-board
        // check below.
        dccBoardList.addAll(tmpDccbdList);
        int len1 = dccBoardList.size();
        for (int i = len1 - 1; i >= 0; i--) {
            TEDCCBoardData dccbd = dccBoardList.get(i);
            int j=0;
            for (; j < countLog; j++) {
                int boardType = logBoardList.get(j).getBoardType();
                int boardSlot = logBoardList.get(j).getSlotID();
                // Every remaining entry has a numeric slot by now, because slot-less entries were
                // either filled or removed. A slot with no logical board is removed after the last
                // comparison.
                if (Integer.parseInt(dccbd.getSlotid()) != boardSlot) {
                    
                    if(j == countLog-1){
                        dccBoardList.remove(i);
                    }
                    continue;
                }
                // When the slot matches but the logical type differs, the entry is removed. Either
                // way the scan stops at the first board with the same slot.
                if (dccbd.getBdtype() != boardType) {                    
                    dccBoardList.remove(i);
                } 
                break;
            }

        }
        // The returned list is this instance's field, so changes the caller makes alter later
        // results.
        Collections.sort(dccBoardList);
        return dccBoardList;
    }
}
