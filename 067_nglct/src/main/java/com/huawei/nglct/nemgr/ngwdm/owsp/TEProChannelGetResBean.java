/*
 * Lists the ports still free for protection channels, using local configuration data rather than a
 * query to the network element. performBussinessProcess takes the used ports per slot from
 * TEProChannelData once. It then calls createRowParams for six fixed board types and for every
 * board type that TESpecialAttrMgr reports as supporting the OWSP protocol channel.
 * createRowParams appends one row for each free port on each board of that type, so all rows
 * collect in the outputData created at the start.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 查询通道可用端口的类 
 */
public class TEProChannelGetResBean extends TENEExplorerBean{
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user, String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            
            // This map is taken once and shared by every board type, so a port counts as used by
            // slot, whichever board sits in that slot.
            HashMap usedMap = TEProChannelData.getInstance().getAllUsedPort();
            // These fixed board type codes are queried in addition to the supported list below.
            createRowParams(961, usedMap);
            createRowParams(960, usedMap);
            createRowParams(1275, usedMap);
            createRowParams(1262, usedMap);
            createRowParams(2244, usedMap);
            createRowParams(2282, usedMap);
            
            List boards = TESpecialAttrMgr.getInstance().getSupportCPList(neid, "TE_FUNC_CFG_OWSP", "OTN_ATTR_SUPPORT_OWSP_PROTOCALCHANNEL");
            for (Iterator iter=boards.iterator(); iter.hasNext();){
                // Each element is unboxed to int, so the list must hold Integers.
                int bdType = (Integer)iter.next();
                createRowParams(bdType, usedMap);
            }
            
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess failed!",e);
            
            return null;
        }
        return outputData;
    }
    
    /**
     * Does nothing when the element has no board of this type. The port list comes from the board
     * type, not from each board, so every board of the type offers the same port numbers. For
     * example, slot 3 with ports 1, 2 and 3 and a used map of {"3": {"2"}} gives rows for ports 1
     * and 3.
     */
    public void createRowParams(int boardType, HashMap usedPortMap) { 
        List boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid, boardType); 
        if (boardList.size() == 0)
            return;
        ArrayList portList = TEConfigurationDataMgr.getInstance().getBoardPortList(neid, boardType);
        
        TEBoard aBoard;
        int size = boardList.size();
        RowParams rowParams;
        int slotID;
        String subrack;
        int j;
        int portSize;
        HashSet usedPort;
        for (int i=0; i<size; i++) {
            aBoard = (TEBoard)boardList.get(i);
			slotID = aBoard.getSlotID();
            // Slots above 65535 are skipped and never listed.
            if(slotID > 65535){
            	continue;
            }
            
            // Used ports are keyed by the slot as a string; a slot with no entry has all its ports
            // listed.
            usedPort = (HashSet)usedPortMap.get(String.valueOf(slotID));
            Collections.sort(portList);
            portSize = portList.size();
            for (j=0; j<portSize; j++) {
                // Port numbers are Integers while the used set holds strings, so the number is
                // converted before the check.
                if (usedPort == null || !usedPort.contains(String.valueOf(portList.get(j)))) {
			        rowParams = new RowParams();
	        		rowParams.addParam("slotid", String.valueOf(slotID));
			        rowParams.addParam("boardname", aBoard.getBoardName());
	                rowParams.addParam("portid", ((Integer)portList.get(j)).toString());
	                rowParams.addParam("portname", TEOWSPCommon.getPortName(neid, String.valueOf(slotID), ((Integer)portList.get(j)).toString()));
	        		subrack = TEBoardUtil.getSubrackNameFromSlot(aBoard.getNEID(), slotID);
					// An empty subrack name adds no subrack param.
					if (!subrack.equals(""))
						rowParams.addParam("subrack", subrack);
	                outputData.getBussinessParams().addRowParams(rowParams);	
                }
            }
        }
    }
    
    /**
	 * 判断是否需要记日志，此查询不记操作日志
	 * @return
	 */
	public boolean isNeedOperationlog() {
		return false;
	}
}
