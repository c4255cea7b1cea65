/*
 * Lists the ports of one board, or of the sub-boards in a slot, using the slot, sub-slot and query
 * type given in the first input row. performBussinessProcess stores these inputs in fields and
 * calls one of two builders, which read them. constructBoardListData returns each port as a row
 * holding only portList. constructEthPortData adds slotid, portid and subslotid to each row, and
 * for the board itself keeps only ports of type 1799 or 1025 that are not marked invalid. In both
 * builders a sub-slot of 0 lists the board's own ports, and any other sub-slot lists the ports of
 * every sub-board on the board.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNDataMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNPortNumData;
import com.huawei.nglct.nemgr.ptn.util.TEGetPortRes;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;

public class TEQueryPorts implements TENEMgrInterface
{
    
    private Datainterface data = null;

    Vector boardList = null;

    int neID = 0;
    int slotID = 0;
    int subslotID = 0;
    int querytype = 0; // 0: all ports of the board, otherwise: Ethernet ports
    
    private Logger logg = TELogFactory.getNormalLogger();
    private TEGetPortRes resUtil = TEGetPortRes.getInstance();
    /*
     * (non-Javadoc)
     *
     * @see
     * com.huawei.nglct.common.TENEMgrInterface#performBussinessProcess(int,
     * com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     * java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neID = neid;
        Param slotidParam = Datainterface.getParam(inData.getBussinessParams()
                .getRowParams(0).getParam(), "slotid");
        this.slotID = Integer.parseInt(slotidParam.getValue());
        Param subSlotidParam = Datainterface.getParam(inData
                .getBussinessParams().getRowParams(0).getParam(), "subslotid");
        // subslotid must be numeric, and 0 means the board itself.
        this.subslotID = Integer.parseInt(subSlotidParam.getValue());
        Param qryTypePara = Datainterface.getParam(inData.getBussinessParams()
                .getRowParams(0).getParam(), "querytype");
        // querytype is optional. When it is absent the field keeps its current value, which is 0
        // on a new object and selects constructBoardListData.
        if (qryTypePara != null) {
            this.querytype = Integer.parseInt(qryTypePara.getValue());
        }
        if (0 == this.querytype) {
            this.data= constructBoardListData();
        } else {
            this.data = constructEthPortData();
        }
        if ((null != this.data) && (null != this.data.getBussinessParams()))
        {
            this.data.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
        }
        else
        {
            logg.error("Get BoardInfo Fail!\n");
            this.data.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
        }
        return this.data;
	}

    public Datainterface constructEthPortData() {
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        String portLists = "";
        Param param = null;
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(this.neID);
        if (null == ne || TEConfigurationDataMgr.getInstance().getBoard(this.neID, this.slotID) == null)
        {
            data.setBussinessParams(bParams);
            return data;
        }
        int neType = ne.getNEType();
        // Port-number entries are looked up by NE type, and a null list leaves every port valid.
        List<TEPTNPortNumData> portNumBoardList =TEPTNDataMgr.getInstance().getPortNumList(neType);
        if (this.subslotID == 0)
        {
           // An unknown NE or an empty slot has already given an empty result above.
           int boardType = TEConfigurationDataMgr.getInstance().getBoard(this.neID, this.slotID)
            .getBoardType();
           
           // ports that are invalid for this board together with its processing board
           boolean hasInvalidPort = false;
           Set<Integer> invalid_portlist = new HashSet<Integer>();
		   if(null != portNumBoardList)
		   {
		       for (TEPTNPortNumData portNumberData : portNumBoardList)
		       {
			       // An entry applies when its current slot is the requested slot, its board-type
			       // list holds this board's type, and the NE's board in the entry's processing
			       // slot has a type in the processing-type list. The first entry that passes
			       // supplies invalid_portlist and ends the search.
			       if(this.slotID == portNumberData.getCur_cpslotID() && portNumberData.getCur_cptype_list().contains(boardType))
			       {
				       TEBoard processBoard = ne.getBoard(portNumberData.getPcp_slotID());
				       if(null == processBoard)
				       {
					   	   // An empty processing slot skips only this entry; the search goes on
					   	   // with the next one.
					   	   continue;
				       }				       
				       if(portNumberData.getPcp_type_list().contains(processBoard.getBoardType()))
				       {
    				       hasInvalidPort = true;
    				       invalid_portlist = portNumberData.getInvalid_portlist();
    				       break;
				       }    				   			       
			       }
		       }
		   }			      
		   
		   	ArrayList<TEPortProperty> boardPortList = resUtil.getAllPorts(neID,slotID,subslotID,boardType);
    
		    for(int j = 0,len = boardPortList.size();j < len;j++)
		    {
		   	    TEPortProperty portProperty = boardPortList.get(j);
		   	    int teportID = portProperty.getPortNo();
    		    // A port is listed when its type is 1799 or 1025 and, if an entry matched, its
    		    // number is outside that entry's invalid set. With an invalid set of {2}, ports 1
    		    // and 2 of type 1025 give a row for port 1 only.
    		    if ((portProperty.getPortType() == 1799 || portProperty.getPortType() == 1025)
    			        && (!hasInvalidPort || !invalid_portlist.contains(teportID)))
    		    { 
    		    	RowParams rParams = new RowParams();
    		        String portName = TEConfigurationDataMgr.getInstance().getPortName(neID,slotID,boardType,teportID);
    		        // portList is the port name, a comma and the port number, so name N and port 5
    		        // give "N,5".
    		        portLists =  portName + ","
    			        + teportID;
    				param = new Param("portList",portLists);
    				rParams.addParam(param);
    				param = new Param("slotid",this.slotID+"");
    				rParams.addParam(param);
    				param = new Param("portid",teportID+"");
    				rParams.addParam(param);
    				// subslotid is written as 0 because these ports belong to the board itself.
    				param = new Param("subslotid","0");
    				rParams.addParam(param);
    				bParams.addRowParams(rParams);
    		    }
    		}
        }
        else
        {
        	// On a non-zero sub-slot, every sub-board of the board is walked, not only the one at
        	// subslotID, and no port-type or invalid-port filter is applied.
        	List subBdList = TEConfigurationDataMgr.getInstance().getBoard(this.neID, this.slotID).getSubBoardList();
            for (int k = 0, isize = subBdList.size(); k < isize; k++)
            {
                TESubBoard subBoards = (TESubBoard) subBdList.get(k);
                int subBoardType = subBoards.getSubBoardType();
                int subBdSlot = subBoards.getSubSlotID();
                // The requested subslotID is passed to getAllPorts, while the name lookup and the
                // subslotid param use the sub-board's own slot.
                ArrayList<TEPortProperty> subBoardPortList = resUtil.getAllPorts(this.neID, this.slotID, this.subslotID, subBoardType);
    			for(int j = 0,len = subBoardPortList.size();j < len;j++)
    			{
    				int portID = subBoardPortList.get(j).getPortNo();
    				RowParams rParams = new RowParams();
    				String portName = TEConfigurationDataMgr.getInstance().getPortName(this.neID,subBdSlot,subBoardType,portID);
    				portLists =  portName + "," + portID;
    				param = new Param("portList",portLists);
    				rParams.addParam(param);
    				param = new Param("slotid",this.slotID+"");
    				rParams.addParam(param);
    				param = new Param("portid",portID+"");
    				rParams.addParam(param);
    				param = new Param("subslotid",subBdSlot+"");
    				rParams.addParam(param);
    				bParams.addRowParams(rParams);
    			}
            }
        }
        data.setBussinessParams(bParams);
        return data;
    }

    public Datainterface constructBoardListData() {
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        String portLists = "";
        Param paramm = null;

        // A missing board yields empty business data; the NE itself is not looked up here.
        if(TEConfigurationDataMgr.getInstance().getBoard(neID, slotID) == null)
        {
            data.setBussinessParams(bParams);
            return data;
        }
        if (this.subslotID == 0) {
            int boardType = 0;
            if((TEConfigurationDataMgr.getInstance()
                .getBoard(this.neID, this.slotID)) != null)
            {
                boardType = TEConfigurationDataMgr.getInstance()
                        .getBoard(this.neID, this.slotID).getBoardType();
            }
            // Each port becomes a row holding only portList, in the order getAllPorts returns them
            // and without any type filter.
            ArrayList<TEPortProperty> boardPortList = resUtil.getAllPorts(neID,slotID,subslotID,boardType);
            for(int j = 0,len = boardPortList.size();j < len;j++)
    		{
            	int portID = boardPortList.get(j).getPortNo();
                String poortName =
                    TEConfigurationDataMgr.getInstance().getPortName(
                            this.neID,this.slotID,boardType,portID);
                portLists =  poortName + ","
                        + portID;
                
                paramm = new Param("portList",portLists);
                RowParams rParams = new RowParams();
                rParams.addParam(paramm);
                bParams.addRowParams(rParams);
            }
        }
        else
        {
        	// As in constructEthPortData, every sub-board is walked, queried with the requested
        	// subslotID and named by its own sub-slot, and each row again carries only portList.
        	List subbBoardList = TEConfigurationDataMgr.getInstance().getBoard(this.neID, this.slotID).getSubBoardList();
        	for (int k = 0, isize = subbBoardList.size(); k < isize; k++)
			{
				TESubBoard subBoards = (TESubBoard)subbBoardList.get(k);
				int subBoardType = subBoards.getSubBoardType();
				int subBooardSlot =subBoards.getSubSlotID();

				ArrayList<TEPortProperty> subBoardPortList = resUtil.getAllPorts(this.neID, this.slotID, this.subslotID, subBoardType);
				for(int j = 0,len = subBoardPortList.size();j < len;j++)
				{
					int portID = subBoardPortList.get(j).getPortNo();
					String portName = TEConfigurationDataMgr.getInstance().getPortName(this.neID,subBooardSlot,subBoardType,portID);
					portLists =  portName + ","
		                + portID;
					paramm = new Param("portList",portLists);
					RowParams rParams = new RowParams();
					rParams.addParam(paramm);
					bParams.addRowParams(rParams);
				}
			}
        }
        data.setBussinessParams(bParams);
        return data;
    }

	public boolean isNeedOperationlog() {
		return false;
	}
}
