/*
 * Builds the table of ports on one NE that support port mirroring, one row per port, ordered by
 * slot. Each row holds a display name plus the raw slot and port IDs. Boards come from the
 * general-config model's port map for IPPTN_ATTR_PORTMIRROR. A port is listed only if it also
 * appears in the slot's logical port list. The error message is always set to code 0's message,
 * whether or not any rows result.
 */
package com.huawei.nglct.nemgr.ip.ptn.mirrormgr;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述单板信息及支持端口镜像的端口信息
 */
public class TEGetSupportMirrorPort implements TENEMgrInterface
{
    
    /**
     * Attribute key passed to the general-config model to select ports that support port
     * mirroring.
     */
    public static final String IPPTN_ATTR_PORTMIRROR = "IPPTN_ATTR_PORTMIRROR";
    
    /**
     * This read-only query reports that it needs no operation log.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        Datainterface outputData = new Datainterface();
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // Maps each board to its ports that carry the mirror attribute; the rows are built from
        // this map alone.
        Map<TEBoard,ArrayList<TEGenCfgPortAttribute>> mapAndPorts = TEGenCfgModel.getAllSupportPortListInNE(neid, IPPTN_ATTR_PORTMIRROR);
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        
        TEBoard boardObj = null;
        TEGenCfgPortAttribute port = null;
        int slotId = -1;
        
        /**
         * slot 排序
         */
        Set<TEBoard> boards = mapAndPorts.keySet();
        List<TEBoard> boardList = new ArrayList<TEBoard>(boards);
        // Sorts by ascending slot ID so rows come out in slot order rather than the map's key
        // order.
        Comparator<TEBoard> boardCompara = new Comparator<TEBoard>()
        {
            @Override
            public int compare(TEBoard object1, TEBoard object2)
            {
                return object1.getSlotID() - object2.getSlotID();
            }
        };
        Collections.sort(boardList, boardCompara);
        
        Iterator<TEBoard> boardIT = boardList.iterator();
        while(boardIT.hasNext()){
        	boardObj =boardIT.next();
        	slotId = boardObj.getSlotID();
        	String boardName = boardObj.getBoardName();
        	String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,slotId);
         	// The raw slotId is kept for lookups and the slotId row value, while this converted
         	// number is only used in the display name.
         	String slotIdStr= String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,slotId ));
	        ArrayList<Integer> logicPortList = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotId);
	        List<TEGenCfgPortAttribute> portList = mapAndPorts.get(boardObj);
	        
	        // Boards with no mirror-capable ports add no rows.
	        if(portList == null || portList.isEmpty())
	        {
	        	//板卡上没有支持端口镜像的端口，则不会被保存
	            continue;
	        }
	        
	
	        for(int i=0;i<portList.size();i++)
	        {
	            // A fresh row is made for every port, but it is only stored when the port passes
	            // the logical-port check below.
	            rowparams = new RowParams();
	            port = portList.get(i);
                // 只保留逻辑端口列表中的端口
	            if(logicPortList.contains(port.getPort()))
	            {
	            	// With a subrack name the display name has four dash-joined parts, e.g.
	            	// "S1-3-B-P" for subrack S1, slot 3, board B and port name P. With an empty
	            	// subrack name it has three parts, e.g. "3-B-P".
	            	if(!"".equals(subrackName)){
	            		rowparams.addParam("port", subrackName + "-"+ slotIdStr + "-"+boardName + "-"
	                            + TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotId, boardObj.getBoardType(), port.getPort(), 0x10));
	            		rowparams.addParam("slotId", String.valueOf(slotId));
	            		rowparams.addParam("portId", String.valueOf(port.getPort()));
	            	}else{
		            	rowparams.addParam("port", slotIdStr + "-" + boardName + "-"
		                        + TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotId, boardObj.getBoardType(), port.getPort(), 0x10));
		                rowparams.addParam("slotId", String.valueOf(slotId));
		                rowparams.addParam("portId", String.valueOf(port.getPort()));
	            	}
	                bussinessParams.addRowParams(rowparams);
	            }
            }
        }
        // An NE with no matching ports still returns an empty parameter set, along with the code 0
        // message.
        outputData.setBussinessParams(bussinessParams);
        return outputData;
        
    }
    
}
