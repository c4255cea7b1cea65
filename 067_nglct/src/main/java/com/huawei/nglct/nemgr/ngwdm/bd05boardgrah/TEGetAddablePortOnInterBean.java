/*
 * Lists the ports that can be added to a board slot, or the signal types or speed levels allowed
 * for one port, and writes them as rows of the output data. The slot and port-listing path reads
 * the board's dynamic port properties and asks the NE for the board mode. It stores per-port
 * signal-type and speed maps in the TEDynamicPortData singleton, then drops ports that already
 * have a logical port. Query types "0" and "2" only read those stored maps, so they return nothing
 * useful until a port-listing request for the board has run. The slotId and neid fields are set at
 * the start of each request and read later by queryBoardMode.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.channel.QueryWDMMode;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nemgr.ngwdm.channel_v2r6c01.TEDynamicPortData;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * <Description>  get Addable Port list info<br>
 */
public class TEGetAddablePortOnInterBean extends TENEExplorerBean
{

    /**
     * log
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Set from the "slotID" input of each request before any helper runs; queryBoardMode and
     * getUninstallPorts read it from here rather than as a parameter.
     */
    private String slotId = "";

    /**
     * <Description> Bussiness
     * 
     * <Detail description>  get plugout atomportID on inter<br>
     * 
     * @param neid ne id
     * @param subFunc submodule function
     * @param inputData input data
     * @param memeryData interlayer data(not used)
     * @param user user id of operation
     * @param ipAddress user's IP Address of operation
     * 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Stored in inherited fields because queryBoardMode and filterPortType read neid from the
        // instance.
        this.neid = neid;
        this.subfunc = subFunc;
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        this.outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // Only the first input row is read; any further rows are ignored.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        slotId = rParams.getParam("slotID").getValue();  
        
        // get the board info
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,Integer.parseInt(slotId));
        
        // "0" returns signal types for a port, "2" returns speed levels for a port and type, and
        // any other value lists addable ports.
        String queryType = rParams.getParam("querytype").getValue(); 
        if(queryType.equals("0"))
        {
            HashMap signalTypeMap = TEDynamicPortData.getInstance().getPortSignalTypeMap();
            
            String portID = rParams.getParam("portID").getValue();
            // Keys of the shared map are Integer port numbers, so the string portID is boxed to
            // match; a port with no stored entry gives empty output.
            HashSet signalSet = (HashSet)signalTypeMap.get(Integer.valueOf(portID));
            if(signalSet == null)
            {
                return this.outputData;
            }
            // Values are strings, so sorting is lexicographic: {"6","10","8"} becomes
            // ["10","6","8"].
            ArrayList signalList = getSortArrayFromSet(signalSet);
            filterPortType(Integer.parseInt(slotId),Integer.valueOf(portID), boardtype, signalList);
            // fill the output data
            int size = signalList.size();
            for(int i=0; i<size; i++)
            {
                RowParams rowParam = new RowParams();
                rowParam.addParam("portType", (String)signalList.get(i));
                this.outputData.getBussinessParams().addRowParams(rowParam);
            }
            return this.outputData;
        }
        else if(queryType.equals("2"))
        {

            String portID = rParams.getParam("portID").getValue();
            String portType = rParams.getParam("portType").getValue();

            // Speeds come from the same TEDynamicPortData singleton that getUninstallPorts fills;
            // a null set gives output with no rows.
            HashSet speedSet = TEDynamicPortData.getInstance().getSpeedSet(portID,portType); 
            if(speedSet != null)
            {
                ArrayList speedList = getSortArrayFromSet(speedSet);

                // fill the output data
                int size = speedList.size();
                for(int i=0; i<size; i++)
                {
                    RowParams rowParam = new RowParams();
                    rowParam.addParam("speedLevel", (String)speedList.get(i));
                    this.outputData.getBussinessParams().addRowParams(rowParam);
                }
            }
            return this.outputData; 
        }

        boolean isModify = false;
        if (rParams.getParam("isModify") != null)
        {
            String isModifyStr = rParams.getParam("isModify").getValue();
            // Modify mode only when the optional "isModify" parameter is present and parses to 1;
            // absent or "0" means list mode.
            isModify = 1 == Integer.parseInt(isModifyStr);
        }
               

        if (isModify)
        {
            // In modify mode the call only refreshes the shared signal and speed maps and writes
            // no port rows; the single row below describes the port being edited.
            getUninstallPorts(neid, ipAddr,user,true);
            int portID = Integer.parseInt(rParams.getParam("portID").getValue());
            TEPort tePort = TEConfigurationDataMgr.getInstance().getPort(neid, 
            		Integer.parseInt(slotId), portID);
            //The table data includes the port number, port type, port rate, and board panel name in order. 
            RowParams rowParam = new RowParams();
            rowParam.addParam("portID", String.valueOf(tePort.getPortNo()));
            rowParam.addParam("portType", String.valueOf(tePort.getPortAddibleType()));
            rowParam.addParam("speedLevel", String.valueOf(tePort.getLevel()));
            rowParam.addParam("portName", String.valueOf(tePort.getPortName()));
            this.outputData.getBussinessParams().addRowParams(rowParam);
        }
        else
		{
			// get the dynamic port list from board information table 
            getUninstallPorts(neid, ipAddr,user,false);

		}
        return this.outputData;
    }

    private void getUninstallPorts(int neid, int ipAddr, String user, boolean isModify)
    {
    	// Each entry describes one port of this board type; only entries with bit 0x02 set in the
    	// port type are considered below.
    	ArrayList dynPortPropertyList = TEConfigurationDataMgr.getInstance().getDynPropertyList(neid, this.boardtype);
        
        HashMap portSignalTypeMap = new HashMap();
        HashMap portSpeedMap = new HashMap();
        TEPortProperty aTEPortProperty;
        int portType;
        int addibleType;
        int portSpeed;
        // The mode comes from the NE each time, or "160" when the query fails.
        String boardMode = queryBoardMode();
        // A null mode from the NE is treated like an empty one.
        boardMode = boardMode == null ? "" : boardMode;
        int portNo = 0;
        Object tempObj = null;
        HashSet signalTypeSet = null;
        List<Integer> boardModeList;
        HashMap signalSpeedMap = null;
        HashSet signalSpeedSet = null;
        int size = dynPortPropertyList.size();
        for(int i=0; i<size; i++)
        {
            aTEPortProperty = (TEPortProperty) dynPortPropertyList.get(i);
            portType = aTEPortProperty.getPortType();
            if((portType & 0x02) == 0x02)
            {
                addibleType = aTEPortProperty.getAddibleType();
                portSpeed = aTEPortProperty.getPortSpeed();
                portNo = aTEPortProperty.getPortNo();
                
                // Virtual ports are skipped entirely and get no entry in either map.
                if(TEVirtualPortUtil.isVirtualPort(this.boardtype, portNo, 0))
                    continue;
                
                tempObj = Integer.valueOf(portNo);
                signalTypeSet = (HashSet)portSignalTypeMap.get(tempObj);
                if(signalTypeSet == null)
                {
                    // The signal-type set is created before the board-mode check, so a port whose
                    // types are all excluded by the mode still appears in the map with an empty
                    // set.
                    signalTypeSet = new HashSet();
                    portSignalTypeMap.put(tempObj, signalTypeSet);
                }
                boardModeList = aTEPortProperty.getBoardModeList();

                // Mode filtering applies only when the property lists modes and a mode is known;
                // otherwise every addible type is accepted.
                if (boardModeList != null && !boardModeList.isEmpty() && !"".equals(boardMode))
                {
                	if (boardModeList.contains(Integer.parseInt(boardMode)))
                	{
        				signalTypeSet.add(String.valueOf(addibleType));
                	}
                	else
                	{
                		continue;
                	}
                }
                else
                {
            		signalTypeSet.add(String.valueOf(addibleType));
                }

                // board type 1620: ports 4, 6, 8, 10 in mode 15 and ports 4-10 in mode 17 are not addable
                if ((this.boardtype == 1620 && boardMode.equals("15") && (portNo == 4 || portNo == 6 || portNo == 8 || portNo == 10))
                		|| (this.boardtype == 1620 && boardMode.equals("17") && portNo >= 4 &&  portNo <= 10))
                {
                	continue;
                }
                // The port number is boxed to Integer so that later removal of logical ports and
                // sorting work on the same element type.
                dynPortSet.add(Integer.valueOf(portNo));

                // set speed in map
                signalSpeedMap = (HashMap)portSpeedMap.get(tempObj);
                if(signalSpeedMap == null)
                {
                    signalSpeedMap = new HashMap();
                    portSpeedMap.put(tempObj, signalSpeedMap);
                }
                
                signalSpeedSet = (HashSet)signalSpeedMap.get(String.valueOf(addibleType));
                if(signalSpeedSet == null)
                {
                    signalSpeedSet = new HashSet();
                    signalSpeedMap.put(String.valueOf(addibleType),signalSpeedSet);
                }
                signalSpeedSet.add(String.valueOf(portSpeed));
            }
        }
        // Both maps are replaced wholesale in the singleton, so later query-type "0" and "2"
        // requests see only this board's latest scan.
        TEDynamicPortData.getInstance().setPortSignalTypeMap(portSignalTypeMap);
        TEDynamicPortData.getInstance().setPortSpeedMap(portSpeedMap);

  
        // get the logic port list
        List logicList = TEBD05FInterUtil.getLogicPortListOnInter(ipAddr,user,neid,Integer.parseInt(slotId));
        
        // Ports that already have a logical port on the NE are no longer addable.
        dynPortSet.removeAll(logicList);
        
        ArrayList dynPortList = getSortArrayFromSet(dynPortSet);

        int portId = 0;
        String portName = "";

        // Modify mode needs only the refreshed maps, so port rows are written only when listing.
        if(!isModify)
        {
            // get the output info
            size = dynPortList.size();
            for(int i=0; i<size; i++)
            {
                portId = (Integer)dynPortList.get(i);
                // The panel name is looked up per port from the configuration data for this slot
                // and board type.
                portName = TEConfigurationDataMgr.getInstance().getPortName(neid,
                		Integer.parseInt(slotId),this.boardtype,portId);
                RowParams rowParam = new RowParams();
                rowParam.addParam("portID", String.valueOf(portId));
                rowParam.addParam("portName", portName);
                this.outputData.getBussinessParams().addRowParams(rowParam);
            }      
        } 
    }    
    
    /**
     * addable dynamic port numbers
     */
    private final HashSet dynPortSet = new HashSet();

    /**
     * board type
     */
    private int boardtype = 0;
    
    /**
     * Copies the set into a list and sorts it by natural order, so Integer ports sort numerically
     * and String values lexicographically; an empty set gives an empty list.
     */
    private ArrayList getSortArrayFromSet(HashSet set)
    {
        ArrayList returnList = new ArrayList(set.size());
        Iterator iter = set.iterator();
        while(iter.hasNext())
        {
            returnList.add(iter.next());
        }
        Collections.sort(returnList);
        
        return returnList;
    }
	
	// filter the port type
	// board type 2272, ports 3 and 4: keep only the two signal types allowed by the WDM board mode
	private void filterPortType(int slotID, int portID, int boardType, ArrayList signalList)
	{
		// 0x8e0 is board type 2272; other boards and ports pass through unchanged.
		if ((boardType == 0x8e0) && (portID == 3 || portID == 4))
		{
	        String boardMode = QueryWDMMode.queryBoardMode(neid, slotID);
	        
	        String[] usePort = new String[2];
	        // In OTN mode only types "8" and "10" are kept, otherwise only "6" and "7"; for
	        // example ["10","6","7","8"] in OTN mode becomes ["10","8"].
	        usePort[0] = "OTN_MODE".equals(boardMode) ? "8" : "6";
	        usePort[1] = "OTN_MODE".equals(boardMode) ? "10" : "7";
			Iterator iterator = signalList.iterator(); 
			while (iterator.hasNext()) {
				String portType = (String) iterator.next(); 				
				if (usePort[0].equals(portType) || usePort[1].equals(portType))
    			{
    				continue;
    			}
				// Removal goes through the iterator so the list can shrink while it is being
				// walked.
				iterator.remove();
			}
			
		}	
	}
    /**
     * Asks the NE for the sub-board type of the current slot through a Qx operation; it needs neid
     * and slotId to be set first.
     */
    private String queryBoardMode()
    {     
        try 
        {
            //  NE Qx operation 
            Operation oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_SUBBDTYPE");
            Input input = oper.getInput(); 
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(this.slotId));

            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            // TIME_OUT is inherited; any nonzero return code from the send makes the method fall
            // back to "160".
            int resualt = TENECommMgr.getInstance().sendCommand(this.neid, operationList,
                    TIME_OUT).retCode;
            if (resualt != 0) 
            {
                return "160";
            }
            Operation resialtoper = null;
            resialtoper = (Operation) operationList.get(0);           
            Output operationOutput = resialtoper.getOutput()[0]; 
            // The first fault entry must carry code "0"; any other code also gives "160".
            if (!operationOutput.getFault()[0].getCode().equals(String.valueOf(0))) 
            {
                return "160";
            }     
            // May return null if the part is absent; the caller turns null into an empty mode.
            return operationOutput.getPartValue("W32BD_ATTR_SUBBDTYPE");
        } 
        catch (Exception e) 
        {
            // Any exception while building or sending the operation is logged and yields the same
            // "160" fallback.
            log.error("Parse Qx description file fail!", e);
            return "160";
        }
    }
    
}
