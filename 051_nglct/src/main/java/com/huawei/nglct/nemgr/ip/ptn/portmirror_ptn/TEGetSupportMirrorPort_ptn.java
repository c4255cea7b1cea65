/*
 * Lists the ports of one network element that support port mirroring, as rows for a selection
 * list. It takes a board-to-ports map for the port-mirror attribute and sorts the boards by slot
 * ID in ascending order. For each board it keeps only the ports also found in that board's logical
 * port list. Each kept port becomes a row with a display name, the raw slot ID and the port ID.
 * The reply always carries error code 0, and no operation log is written.
 */
package com.huawei.nglct.nemgr.ip.ptn.portmirror_ptn;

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
 * 
 * 获取镜像支持端口，而不是物理端口
 *  
 */
public class TEGetSupportMirrorPort_ptn implements TENEMgrInterface
{
    /**
     * Attribute key used to ask the configuration model for ports that support mirroring.
     */
    public static final String IPPTN_ATTR_PORTMIRROR="IPPTN_ATTR_PORTMIRROR";
    public boolean isNeedOperationlog()
    {
    	// False here, so this query writes no operation log.
    	return false;
    }

    /**
     * 组合业务
     * @param neid 网元ID
     * @param subFunc 子功能对象
     * @param inputData 输入数据
     * @param memeryData 内存数据
     * @param user 操作账号
     * @param ipAddress 操作者ip地址
     * @return 输出数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        Datainterface outputData = new Datainterface();
        // The error message for code 0 is set up front, and nothing later changes it, even when no
        // row is found.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> mapAndPorts = TEGenCfgModel.getAllSupportPortListInNE(neid,IPPTN_ATTR_PORTMIRROR);
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;

        TEBoard board = null;
        TEGenCfgPortAttribute port = null;
        int slotId= -1;
        Set<TEBoard> boards = mapAndPorts.keySet();
        List<TEBoard> boardList = new ArrayList<TEBoard>(boards);
    	Comparator<TEBoard> boardCompara = new Comparator<TEBoard>(){

			@Override
			public int compare(TEBoard o1, TEBoard o2) {

				// Ascending by slot: slots 7, 2, 5 come out as 2, 5, 7.
				return o1.getSlotID()-o2.getSlotID();
			}	
    	};
    	Collections.sort(boardList,boardCompara);
        Iterator<TEBoard> boardIT = boardList.iterator();
        while(boardIT.hasNext()){
                board = boardIT.next();
                slotId = board.getSlotID();
                String boardName = board.getBoardName();
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                // slotIdStr is the display slot number from getSlotIDFromSlot. The raw slotId is
                // what goes into the slotId parameter.
                String slotIdStr = String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotId));
                
                List portList = mapAndPorts.get(board);
                
                // Fetched for every board, even when the board has no supporting ports. Only ports
                // present in this list are offered.
                ArrayList logicPortlist = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotId);
                if(portList != null && !portList.isEmpty()){
                        for(int i = 0; i < portList.size(); i++){
                                // A new row is built for every port but added only if the logical
                                // port list contains that port.
                                rowparams = new RowParams();
                                port = (TEGenCfgPortAttribute)portList.get(i);
                                if(logicPortlist.contains(port.getPort()))
                                {
                                	// Both branches add the same slotId and portId parameters and
                                	// differ only in the subrack prefix: "S-3-B-P1" versus
                                	// "3-B-P1".
                                	if (null != subrackName && !subrackName.isEmpty())
                                    {
	                                    rowparams.addParam("port",subrackName+"-"+slotIdStr+"-"+boardName+"-"+TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotId, board.getBoardType(), port.getPort(), 16));
	                                    rowparams.addParam("slotId",String.valueOf(slotId));
	                                    rowparams.addParam("portId",String.valueOf(port.getPort()));
                                    }
                                    else
                                    {
                                    	rowparams.addParam("port", slotIdStr + "-" + boardName + "-"
                                    			+ TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotId, board.getBoardType(),
                                                port.getPort(), 16));
                                        rowparams.addParam("slotId",String.valueOf(slotId));
	                                    rowparams.addParam("portId",String.valueOf(port.getPort()));
                                    }
                                    bussinessParams.addRowParams(rowparams);                                	
                                }
                        }
                }
        }
        // Rows keep the sorted board order, and within each board the order of the model's port
        // list.
        outputData.setBussinessParams(bussinessParams);
        return outputData;
    }
}
