/*
 * Builds the Ethernet port list of a board from the configuration data manager. getEthPortList
 * queries the board mode only for the board type isLEM18Board accepts (2272). It passes that mode
 * to getMACPortList and getVCTrunkPortList, then joins their results with the MAC ports first. For
 * that board type, the MAC list uses the mode-aware port type lookup, the VCTRUNK list is cut down
 * in mode 13, and filterVCTRUNKPort drops VCTRUNK3 when MAC port 5 is present. getPortName picks
 * its name source by whether the port ID is above VCTRUNK_FLAG.
 */
package com.huawei.nglct.nemgr.ip.marine;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;

import java.util.ArrayList;
import java.util.Collections;

public class TENGWDMIPUtil {

    private static TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Port IDs above this value are named through the per-port lookup in getPortName; VCTRUNK3 is
     * this plus 3, i.e. 32771.
     */
    private static final int VCTRUNK_FLAG = 32768;
    
    private static int VCTRUNK3 = VCTRUNK_FLAG+3;
    
    private static int XGETHBOARDMODE = 13;

    /**
     * Keeps the board's logical ports whose type is 1025, skips IDs already kept, and returns the
     * result sorted ascending. The type check uses boardMode only for the board isLEM18Board
     * accepts; for other boards a port also qualifies if it is in the manager's list of type-1025
     * ports.
     */
    public static ArrayList getMACPortList(int neid, int slotId,int boardType,int boardMode) {
        ArrayList macPortList = new ArrayList();
        ArrayList tempMacPortList = mgr.getLogicPortList(neid, slotId);
        int portID = -1;
        //如果是LEM18
        if(isLEM18Board(boardType)) {
            int m = tempMacPortList.size();
            for (int i = 0; i < m; i++) {
                portID = ((Integer)tempMacPortList.get(i)).intValue();
                if(macPortList.contains(portID))
                {
                    continue;
                }
                if(1025 == mgr.getPortType(neid, boardType, portID,boardMode))
                {
                    macPortList.add(tempMacPortList.get(i));
                }
            }
        }
        else
        {
            int m = tempMacPortList.size();
            for (int i = 0; i < m; i++) {
                portID = ((Integer)tempMacPortList.get(i)).intValue();
                if(macPortList.contains(portID))
                {
                    continue;
                }
                if(1025 == mgr.getPortType(neid, boardType, portID)||
                        mgr.getPortListFromPortType(neid, boardType, 1025).contains(portID)
                        )
                {
                    macPortList.add(tempMacPortList.get(i));
                }
            }
        }
        Collections.sort(macPortList);
        return macPortList;
    }

    public static ArrayList getVCTrunkPortList(int neid, int slotId,int boardType,int boardMode) {
        ArrayList vcTrunkPortList = new ArrayList();
        ArrayList tempVcTrunkPortList = mgr.getETHVCTrunkPort(neid, slotId, boardType);
        //如果是LEM18，根据工作模式获取vctrunk端口
        if(isLEM18Board(boardType))
        {
            int size = tempVcTrunkPortList.size();
            for(int i=0;i<size;i++)
            {
                int tempPort = ((Integer)tempVcTrunkPortList.get(i)).intValue();
                // In mode 13 only VCTRUNK3 (32771) is kept; in any other mode, including -1, every
                // port passes.
                if(boardMode!=XGETHBOARDMODE||tempPort==VCTRUNK3)
                {
                    vcTrunkPortList.add(Integer.valueOf(tempPort));
                }
            }
        }else
        {
            vcTrunkPortList.addAll(tempVcTrunkPortList);
        }
        return vcTrunkPortList;
    }
    
    /**
     * 获取以太网端口
     */
    public static ArrayList getEthPortList(int neid, int slotId,int boardType) {
        // Other board types keep -1, which getMACPortList and getVCTrunkPortList never read on
        // their non-2272 paths.
        int boardMode = -1;
        if(isLEM18Board(boardType))
            boardMode = TEGetBoardMode.queryBoardMode(neid, slotId); 
        ArrayList macPortList = getMACPortList(neid, slotId, boardType, boardMode);
        ArrayList vcTrunkPortList = getVCTrunkPortList(neid, slotId, boardType, boardMode);
        //根据MAC端口值过滤vctrunk端口列表
        if(isLEM18Board(boardType)) {
            filterVCTRUNKPort(macPortList, vcTrunkPortList);
        }
        ArrayList ethAllPortList = new ArrayList();
        ethAllPortList.addAll(macPortList);
        ethAllPortList.addAll(vcTrunkPortList);
        return ethAllPortList;
    }
    
    /**
     * Removes VCTRUNK3 from vcTrunkPortList in place when MAC port 5 is in macPortList; the loop
     * stops after the first removal.
     */
    public static void filterVCTRUNKPort(ArrayList macPortList,ArrayList vcTrunkPortList){
        int size = macPortList.size();
        for(int i =0;i<size;i++){
            int macPort = ((Integer)macPortList.get(i)).intValue();
            if(macPort == 5&&vcTrunkPortList.contains(VCTRUNK3))
            {
                vcTrunkPortList.remove(Integer.valueOf(VCTRUNK3));
                break;
            }
        }
    }
    
    public static String getPortName(int neid,int slotid,int portid){
        String portname= "";
        // Example: 32771 is above 32768, so it is named by the per-board lookup; 5 is named by
        // getMACName alone, and so is 32768 itself.
        if(portid >VCTRUNK_FLAG){
            portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, portid);
        }else {
            portname = TEConfigurationDataMgr.getMACName(portid);
        }
        return portname;
        
    }
    
    public static boolean isLEM18Board(int boardType)
    {
        if(boardType==2272)
            return true;
        else
            return false;
    }
}
