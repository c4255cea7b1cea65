/*
 * Builds Ethernet port lists for a board from TEConfigurationDataMgr: MAC ports of port type 1025
 * and Ethernet VCTRUNK ports. Board type 2272 follows its own rules. Its MAC port type lookup
 * includes the board mode, and in mode 0x0d its VCTRUNK list keeps only 0x8003. It also loses
 * 0x8003 when MAC port 5 is present. getEthPortList queries the mode only for that board type,
 * then joins the sorted MAC list and the VCTRUNK list in that order.
 */
package com.huawei.nglct.nemgr.ip.ngwdm;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;

import java.util.ArrayList;
import java.util.Collections;

public class TENGWDMIPUtil
{
    
    private static TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Port ids strictly above this value are named by the data manager's per-port lookup, and all
     * others as MAC names.
     */
    private static final int VCTRUNK_FLAG = 0x8000;

    private static int VCTRUNK3 = 0x8003;

    /**
     * Board mode in which only VCTRUNK3 stays in the VCTRUNK list of a 2272 board.
     */
    private static int XGETHBOARDMODE = 0x0d;
    
    /** 获取单板的MAC端口列表(已排序) <br>
     * @param neid neid
     * @param slotId slotId
     * @param boardType boardType 
     * @param boardMode boardMode
     * @return ArrayList<Object>
     */
    public static ArrayList getMACPortList(int neid, int slotId, int boardType,int boardMode)
    {
        ArrayList macPortList = new ArrayList();
        ArrayList<Integer> tempMacPortList = mgr.getLogicPortList(neid, slotId);
        int portID = -1;
        if (isLEM18Board(boardType))
        {
            int m = tempMacPortList.size();
            for (int i = 0; i < m; i++)
            {
                portID = tempMacPortList.get(i).intValue();
                // The contains check drops duplicate ids from the logical port list; the int is
                // boxed, so values are compared.
                if (!macPortList.contains(portID)
                        && 1025 == mgr.getPortType(neid,
                                                  boardType,
                                                  portID,
                                                  boardMode))
                {
                    macPortList.add(tempMacPortList.get(i));
                }
            }
        }
        else
        {
            int m = tempMacPortList.size();
            for (int i = 0; i < m; i++)
            {
                portID = tempMacPortList.get(i).intValue();
                // On other boards a port qualifies if its own type is 1025 or it appears among the
                // ports of type 1025. That second list is fetched again for every port the first
                // test rejects.
                if (!macPortList.contains(portID)
                        && (1025 == mgr.getPortType(neid, boardType, portID) 
                        || mgr.getPortListFromPortType(neid, boardType,
                                                      1025).contains(portID)))
                {
                    macPortList.add(tempMacPortList.get(i));
                }
            }
        }
        // Sorted ascending as Integers, so logical ports [7, 2, 5] that all qualify come back as
        // [2, 5, 7].
        Collections.sort(macPortList);
        return macPortList;
    }
    
    /** 获取单板的以太网VCTRUNK端口列表 <br>
     * @param neid int
     * @param slotId int
     * @param boardType int
     * @param boardMode int
     * @return ArrayList<Object>
     */
    public static ArrayList getVCTrunkPortList(int neid, int slotId, int boardType,int boardMode)
    {
        ArrayList vcTrunkPortList = new ArrayList();
        ArrayList<Integer> tempVcTrunkPortList = mgr.getETHVCTrunkPort(neid, slotId,
                                                                             boardType);
        if (isLEM18Board(boardType))
        {
            int size = tempVcTrunkPortList.size();
            for (int i = 0; i < size; i++)
            {
                int tempPort = tempVcTrunkPortList.get(i).intValue();
                // XGETH模式下只保留VCTRUNK3
                if(boardMode!= XGETHBOARDMODE || tempPort ==VCTRUNK3)
                {
                    vcTrunkPortList.add(tempPort);   
                }
            }
        }
        else
        {
            // For other boards the list is taken whole, with no filtering or sorting.
            vcTrunkPortList.addAll( tempVcTrunkPortList);
        }
        return vcTrunkPortList;
    }

    /**
     * 获取单板的全部以太网端口(MAC端口和VCTRUNK端口) <br>
     * @param neid
     * @param slotId
     * @param boardType
     * @return ArrayList<Object>
     */
    public static ArrayList getEthPortList(int neid, int slotId, int boardType)
    {
        // Stays -1 for other boards, whose branches in both list helpers never read the mode.
        int boardMode = -1;
        if (isLEM18Board(boardType))
        {
            boardMode = TEGetBoardMode.queryBoardMode(neid, slotId);
        }
        ArrayList macPortList = getMACPortList(neid, slotId, boardType, boardMode);
        ArrayList vcTrunkPortList = getVCTrunkPortList(neid, slotId, boardType, boardMode);
        if (isLEM18Board(boardType))
        {
            // Must follow building both lists, since it edits vcTrunkPortList in place.
            filterVCTRUNKPort(macPortList, vcTrunkPortList);
        }
        ArrayList ethAllPortList = new ArrayList();
        // MAC ports come first, then VCTRUNK ports.
        ethAllPortList.addAll(macPortList);
        ethAllPortList.addAll(vcTrunkPortList);
        return ethAllPortList;
    }

    /**
     * MAC端口列表中存在端口5时，从VCTRUNK端口列表中删除VCTRUNK3 <br>
     * 
     * @param macPortList macPortList
     * @param vcTrunkPortList vcTrunkPortList
     */
    public static void filterVCTRUNKPort(ArrayList macPortList, ArrayList vcTrunkPortList)
    {
        int size = macPortList.size();
        int macPort;
        for (int i = 0; i < size; i++)
        {
            macPort = ((Integer)macPortList.get(i)).intValue();
            // 若存在MAC端口5，则删除VCTRUNK3
            if (macPort == 0x05)
            {
                if (vcTrunkPortList.contains(VCTRUNK3))
                {
                    // Removing by Integer.valueOf removes the element equal to 0x8003, not the
                    // element at index 0x8003, and only its first occurrence.
                    vcTrunkPortList.remove(Integer.valueOf(VCTRUNK3));
                }
                // Stops after the first port 5, so at most one VCTRUNK3 entry is removed.
                break;
            }
        }
    }

    /**
     * 获取端口名称 <br>
     * 
     * @param neid int
     * @param slotid int
     * @param portid int
     * @return portname String
     */
    public static String getPortName(int neid, int slotid, int portid)
    {
        String portname;
        // For example, 0x8001 is named through the data manager, while 0x8000 or 5 goes to
        // getMACName.
        if (portid > VCTRUNK_FLAG)
        {
            portname = TEConfigurationDataMgr.getInstance()
                    .getPortName(neid, slotid, portid);
        }
        else
        {
            portname = TEConfigurationDataMgr.getMACName(portid);
        }
        return portname;
    }
    
    /** 判断是否为LEM18单板 <br>
     * @param boardType 单板类型
     * @return boolean 
     */
    public static boolean isLEM18Board(int boardType)
    {
        return boardType == 2272;
    }
}
