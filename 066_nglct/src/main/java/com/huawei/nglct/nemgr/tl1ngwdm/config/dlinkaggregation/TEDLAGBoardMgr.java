/*
 * Finds the boards on one NE that can carry a DLAG, and which of their MAC ports are still free.
 * performBussinessProcess first builds the board list from board types read once from an XML file
 * into a static list, creating one Resource per slot in slotPortsMap. It then sends a single batch
 * of TL1 queries: RTRV-ETHLINK and RTRV-LAG for each board, then one RTRV-DLAG. The responses
 * remove used ports from each Resource and set its flags, and handleOutputData turns the map into
 * one output row per slot. Because the queries and handlers read boardSupportDalgList and
 * slotPortsMap, getBoardList must run before getOperationList and handleMessage.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dlinkaggregation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * get the board which used to create dlag. 
 */
public class TEDLAGBoardMgr extends TETL1NEExplorerBean 
{
	/**
	 * The path is relative to TEResourceManager.getPath() and is built with the platform
	 * separator.
	 */
	private static final String FILEPATH = "nemgr" + File.separator + "tl1ngwdm" + File.separator 
										+ "conf" + File.separator + "ne_attribute" + File.separator
										+ "config" + File.separator + "dlinkaggregation" + File.separator
										+ "boardsupportdlag.xml";
	
	/**
	 * Static and shared by all instances. null means the XML file has not been read yet, and
	 * getBoardList fills it on first use.
	 */
	private static List boardTypeSupportDlagList = null;
	
	/**
	 * Boards on the current NE whose type appears in boardTypeSupportDlagList. getOperationList
	 * builds two queries per entry.
	 */
	private List boardSupportDalgList = new ArrayList();
	
	/**
     * represent the relationship between ports and slotId.
     */
	private HashMap slotPortsMap = new HashMap();
	
	/**
	 * @see com.huawei.nglct.common.BussinessProcess#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
	                                             Datainterface inputData, Datainterface memeryData,
	                                             String user, String ipAddress) 
	{	
		// Sets the inherited neid field, which getOperationList, the response handlers and
		// handleOutputData all read instead of taking it as a parameter.
		this.neid = neid;  
		outputData = new Datainterface();
	    		        
		boardSupportDalgList = this.getBoardList();
	    // With no qualifying boards, an empty Datainterface is returned and no TL1 command is
	    // sent.
	    if (boardSupportDalgList.size() == 0) 
	    {
	    	TELogFactory.getNormalLogger().error("There is no board support dlag!");
	    	return outputData;
	    }
	    
	    // A null filter list is passed on; the handleMessage override here never reads it.
	    this.filterUsedPorts(neid, subFunc, null);
	    
	    return outputData;
	}
	
	/**
	 * filter the used ports.
	 * 
	 * @param neid the NE id
	 * @param subfunc the sub function which is running.
	 * @param filterErrorCodeList the error code that can be filter.
	 */
	private void filterUsedPorts(int neid, SubFunc subfunc, ArrayList filterErrorCodeList) 
	{
    	//build the query operations
        ArrayList operationList = this.getOperationList();

        //send the operation
        int result = this.sendMessage(neid, operationList);

        //handle the responses
        if (result == 0) 
        {
            // Responses are parsed only when sendMessage returned 0. On any other code, outputData
            // stays without business params.
            this.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        } 
        else 
        {
        	TELogFactory.getNormalLogger().error("Send operation list failed! --Dlag");
        }
    }
	
	/**
	 * send the operation list to the NE.
	 * 
	 * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#sendMessage(int, java.util.ArrayList)
	 */
	@Override
	public int sendMessage(int neid, ArrayList tl1OperList) 
	{
	    int retCode = 0;
		// A null result leaves retCode at 0, which filterUsedPorts treats as success.
		OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, this.getTimeOut());
	    if (null != result) 
	    {
	        retCode = result.retCode;
	    }
	      
	    return retCode;
	}
	
	/**
	 * build the opeation list.
	 * 
	 * @return the operation list includes RTRV-ETHLINK, RTRV-LAG and RTRV-DLAG.
	 */
	private ArrayList getOperationList()
	{		
		// If an exception occurs part way through, the operations already added stay in the list
		// and are still sent.
		ArrayList operationList = new ArrayList();    
	    try
        {
    	    TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
    	    TL1Operation operation = null;
    	    
    	    TEBoard board = null;
    	    
    	    InMsg input = null;
    	    
    		int size = boardSupportDalgList.size();
    		for (int i = 0; i < size; i++)
    		{
    			// For example, if slotIDNMToNEShelfIDSlotID gives "1-3", the LAG AID becomes
    			// "FAC-1-3-ALL" and the link endpoint becomes "SLOT-1-3".
    			StringBuffer sb = new StringBuffer(); //built AID: FAC-shelfID-slotID-ALL
    		    sb.append("FAC").append("-"); 
    		    
    		    board = (TEBoard)boardSupportDalgList.get(i);
    		    
    		    String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, board.getSlotID());
        	    sb.append(shelfSlotID).append("-").append("ALL");
        	    
        	    StringBuffer slotSb = new StringBuffer(); //built "SLOT-shelfID-slotID"
        	    slotSb.append("SLOT").append("-");
        	    slotSb.append(shelfSlotID); 
        	    
        		// LINKFROM and LINKTO are both set to the same slot, so the query is bounded on
        		// both ends by this board's slot.
        		operation = definitions.getTL1Operation("RTRV-ETHLINK"); 
            	input = operation.getInMsg();
            	//fill the input parameters
            	input.getPart("LINKFROM").setValue(slotSb.toString());
            	input.getPart("LINKTO").setValue(slotSb.toString());
            	operationList.add(operation);
            	
            	operation = definitions.getTL1Operation("RTRV-LAG");
            	input = operation.getInMsg();
            	//fill the input parameters
            	input.getPart("AID").setValue(sb.toString());
            	operationList.add(operation);
    		}		
		
    		// Added after the loop, so the list holds the ETHLINK and LAG pairs in board order,
    		// then the single DLAG query last. That query is not tied to any board.
    		operation = definitions.getTL1Operation("RTRV-DLAG");
        	input = operation.getInMsg();
        	//fill the input parameters
        	input.getPart("AID").setValue("");
        	operationList.add(operation);
		}
		catch(Exception e) 
		{
			TELogFactory.getNormalLogger().error("TEDLAGBoardMgr.getOperationList() fail!", e);
        }
	      
	    return operationList;
	}
	
	/* (non-Javadoc)
	 * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
	 */
	@Override
	public void handleMessage(int neid, ArrayList tl1OperList,
	        					SubFunc subfunc, ArrayList filterErrorCodeList) 
	{
		//copy the operation list
		ArrayList tempOperationList = new ArrayList();
		for (int t = 0, len = tl1OperList.size(); t < len; t++)
		{
			tempOperationList.add( (( TL1Operation ) tl1OperList.get(t)).clone());
		}
		
	    //resolve result
	    for(int i=0,n=tl1OperList.size();i<n;i++)
	    {
	    	// Each operation is sent to a handler by its exact, case-sensitive name. The handlers
	    	// only remove ports or set flags, so a later response can never give a port back.
	    	TL1Operation temp = (TL1Operation)tl1OperList.get(i);
			
			if ( temp.getName().equals("RTRV-LAG") )
			{
				this.getLagPorts(temp);
			}else if ( temp.getName().equals("RTRV-ETHLINK") ) 
			{
				this.getEthLinkPorts(temp);
			}else if ( temp.getName().equals("RTRV-DLAG") )
			{
				this.getDLagPorts(temp);
			}
		}
	    
	    //output the result
	    this.handleOutputData();
	}
	
	/**
	 * output the result. 
	 */
	private void handleOutputData()
	{    
		// A fresh BussinessParams replaces any earlier one on outputData before the rows are
		// added.
		outputData.setBussinessParams(new BussinessParams());
		
		String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
		
		List slotIDList = new ArrayList(slotPortsMap.size());
		Set slotIDSet = slotPortsMap.keySet();
		Iterator iter = slotIDSet.iterator();
		while (iter.hasNext())
		{
			slotIDList.add(iter.next());
		}
		
		// Keys are the Integer slot ids from getBoardList, so rows come out in ascending numeric
		// slot order.
		Collections.sort(slotIDList);
		
		RowParams rowParams = null;
		Resource temp = null;
		Param param = null;
		
		Option option = null;
		String showSlot = null;
		for (int i = 0, size = slotIDList.size(); i < size; i++)
		{
			// Resource objects are shared with the response handlers, so the port lists and flags
			// read here are the state left after all responses were applied.
			temp = (Resource)slotPortsMap.get(slotIDList.get(i));

			rowParams = new RowParams();
			rowParams.addParam(new Param("neName", neName));
			rowParams.addParam(new Param("slotid", String.valueOf(temp.slotid)));
			showSlot = TETL1CommonUtil.getShelfSlotName(neid, temp.slotid);
			// The board name shown is the shelf-slot name joined to the board's name with "-".
			rowParams.addParam(new Param("boardName", showSlot + "-" + temp.boardName));
			
			// The macPort value is empty; the free ports are carried as one Option per remaining
			// port, in macPortList order.
			param = new Param("macPort", "");			
			for(int j = 0, len = temp.macPortList.size(); j < len; j++)
			{
				option = new Option(String.valueOf(temp.macPortList.get(j)));
				param.addOption(option);
			}
			rowParams.addParam(param);
			
			// The flags are written as the strings "true" or "false".
			rowParams.addParam(new Param("hasFilterMain", String.valueOf(temp.hasFilterMain)));
			rowParams.addParam(new Param("hasFilterSlave", String.valueOf(temp.hasFilterSlave)));
			
			outputData.getBussinessParams().addRowParams(rowParams);
		}
	}
	
	/**
	 * get the used ports in Ethernet.
	 * 
	 * @param ethLink the response of command RTRV-ETHLINK
	 */
	private void getEthLinkPorts(TL1Operation ethLink)
	{		
		OutMsg[] outmsgs = ethLink.getOutMsg();
			
		Resource temp = null;
		
		for(int j = 0, n = outmsgs.length; j < n; j++)
		{
			OutMsg out = outmsgs[j];
			
			// A response with a non-zero completion code ends the whole method, so any later
			// responses in the same operation are ignored.
			if (out.getFault().getCompletionCode() != 0) return;
			
			HashMap partmap = TETL1CommonUtil.getOutMsgPart(out);
			
			int shelfSlotID = 0;
						
			Iterator it = partmap.entrySet().iterator();
			while(it.hasNext())
			{
				Map.Entry entry =(Map.Entry)it.next();
				String name = (String)entry.getKey();
				Part value = (Part)entry.getValue();

				//get the board ID
				if (name.equals("LINKFROM") || name.equals("LINKTO"))
				{
					if (value.getValue() == null) continue;
					// Either end of a link on a tracked board marks the whole board. No port is
					// removed from its list.
					shelfSlotID = TETL1CommonUtil.getNMSlotStr(value.getValue(), neid);
					
					// Integer.valueOf gives a key that equals the map's Integer keys, so the
					// lookup matches by value.
					temp = (Resource)slotPortsMap.get(Integer.valueOf(shelfSlotID));
					if (temp != null)
					{
						//the board is used by an Ethernet link
						temp.hasFilterSlave = true;
					}
				}					
			}
		}
	}
	
	/**
	 * get the LAG used ports in Ethernet.
	 * 
	 * @param lag the response of command RTRV-LAG
	 */
	private void getLagPorts(TL1Operation lag)
	{
		OutMsg[] outmsgs = lag.getOutMsg();
		
		Resource temp = null;
		
		for(int j = 0, n = outmsgs.length; j < n; j++)
		{
			OutMsg out = outmsgs[j];
			
			if (out.getFault().getCompletionCode() != 0) return;
			
			HashMap partmap = TETL1CommonUtil.getOutMsgPart(out);
			
			// The board comes from the response's AID. Responses for slots not in slotPortsMap are
			// skipped by the continue below.
			int boardID = TETL1CommonUtil.getNMSlotStr(((Part)partmap.get("AID")).getValue(), neid);
					
			temp = (Resource)slotPortsMap.get(Integer.valueOf(boardID));
			if (temp == null) continue;
			
			Iterator it = partmap.entrySet().iterator();
			while(it.hasNext())
			{
				Map.Entry entry = (Map.Entry)it.next();
				String name = (String)entry.getKey();
				Part value = (Part)entry.getValue();
				
				//the main port has been used
				if (name.equals("AID"))
				{
					String str[] = TETL1CommonUtil.parseAID(value.getValue(), neid);
					// The code treats index 0 of the parsed AID as the prefix and index 3 as the
					// port number. Passing an Integer makes remove use remove(Object), which
					// deletes the port value rather than the element at that index. Removing an
					// absent port does nothing.
					Integer mainPort = Integer.valueOf(str[3]);
					if(str[0].equals("FAC"))
					{
						temp.macPortList.remove(mainPort);
					}
				}	
				//the protect port has been used
				else if(name.equals("SLVPORTS"))
				{					
					Object[] slvPorts = getPorts(value.getValue());
					for(int i = 0, m = slvPorts.length; i < m; i++)
					{
						// new Integer boxes the port so that remove(Object) is chosen, as with the
						// main port. This relies on getPorts returning String elements.
						temp.macPortList.remove(new Integer((String)slvPorts[i]));
					}
				}
			}
		}
	}
	
	/**
	 * get the DLAG used ports in Ethernet.
	 * 
	 * @param lag the response of command RTRV-DLAG
	 */
	private void getDLagPorts(TL1Operation lag)
	{
		// Each DLAG response is compared against every tracked board, because its main and slave
		// ports may sit on different boards.
		OutMsg[] outmsgs = lag.getOutMsg();
		
		Resource temp = null;
		
		for(int j = 0, n = outmsgs.length; j < n; j++)
		{
			OutMsg out = outmsgs[j];
			
			if (out.getFault().getCompletionCode() != 0) return;
			
			HashMap partmap = TETL1CommonUtil.getOutMsgPart(out);
			
			Iterator slotIDit = slotPortsMap.entrySet().iterator();
			while(slotIDit.hasNext())
			{
				Map.Entry entry = (Map.Entry)slotIDit.next();
				temp = (Resource)entry.getValue();
				
				//the main/protect port has been used
				Part main = (Part)partmap.get("AID");
				// The same two parts are read again for each board in the map. Their values do not
				// change across iterations.
				Part slv = (Part)partmap.get("SLVPORT");
				
				int mainSlotID = TETL1CommonUtil.getNMSlotStr(main.getValue(), neid);
				int slvSlotID = TETL1CommonUtil.getNMSlotStr(slv.getValue(), neid);
				
				// Main and slave are checked on their own, so a board holding both ports of one
				// DLAG loses both ports.
				if(temp.slotid == mainSlotID)
				{					
					String[] str = TETL1CommonUtil.parseAID(main.getValue(), neid);
					Integer mainPort = Integer.valueOf(str[3]);
					if(str[0].equals("FAC"))
					{
						temp.macPortList.remove(mainPort);
					}
				}
				
				if(temp.slotid == slvSlotID)
				{					
					String[] str = TETL1CommonUtil.parseAID(slv.getValue(), neid);
					Integer slvPort = Integer.valueOf(str[3]);
					if(str[0].equals("FAC"))
					{
						// hasFilterMain is set only when this board carries a DLAG slave port with
						// the FAC prefix.
						temp.macPortList.remove(slvPort);
						//the board already holds a DLAG slave port
						temp.hasFilterMain = true;
					}					
				}			
			}
		}	
	}
	
	/**
	 * get the port number from the parameter.
	 * 
	 * @param ports the port AIDs separated by "&" and "&&"
	 * @return the port numbers
	 */
	private Object[] getPorts(String ports)
	{
		// A null input yields an empty array rather than null.
		Object[] result = new Object[0];
		if (ports == null) return result;
		
		StringBuffer sb = new StringBuffer();
		// Rebuilds the string with its "&&" groups and "&" items kept, each AID replaced by its
		// port number. For example, three AIDs with ports 1, 2 and 3 written as "A&B&&C" become
		// "1&2&&3" before TETL1CommonUtil.getPorts parses them.
		String[] value = ports.split("&&");
		for (int i = 0, n = value.length; i < n; i++)
		{
			String[] portList = value[i].split("&");
			for (int j = 0, m = portList.length; j < m; j++)
			{
				String[] port = TETL1CommonUtil.parseAID(portList[j], neid);
				sb.append(port[3]);
				if(j < m - 1)
				{
					sb.append("&");
				}
			}
			
			if (i < n - 1)
			{
				sb.append("&&");
			}
		}
		
		result = TETL1CommonUtil.getPorts(sb.toString());
		
		return result;
	}
	
	/**
	 * get the board which can support dlag.
	 * 
	 * @return the board list.
	 */
	private List getBoardList()
	{		
		// The supported board types are read from the XML file at most once per class load, on the
		// first call.
		if (null == boardTypeSupportDlagList)
		{
			this.initBoardTypeSupportDlagList();
		}
		
		List ethBoardList = new ArrayList();
		
		//get the boards of every type which supports dlag
		for (int j = 0, jSize = boardTypeSupportDlagList.size(); j < jSize; j++)
		{
			// Boards of each supported type are appended in the order the types appear in the XML
			// file.
			ethBoardList.addAll(TEConfigurationDataMgr.getInstance().getBoardList(neid,
					((Integer)boardTypeSupportDlagList.get(j)).intValue()));
		}
		
		//map each board's slot to its mac port resource
		for (int i = ethBoardList.size() - 1; i >= 0; i--)
		{
			// The loop runs from the end of the list, so if two boards report the same slot id,
			// the one earlier in ethBoardList is put last and wins.
			TEBoard board = (TEBoard)ethBoardList.get(i);
			Integer slotid = board.getSlotID();
			
			Resource temp = new Resource(board);
			slotPortsMap.put(slotid, temp);
		}	
		
		return ethBoardList;
	}
	
	/**
	 * read the xml file.
	 */
	private void initBoardTypeSupportDlagList()
	{
		// The list becomes non-null before the file is read, so a failure while reading leaves
		// whatever was added so far, and the file is not read again.
		boardTypeSupportDlagList = new ArrayList();
	    
	    //init the boardTypeSupportDlagList.
	    Document doc = TEParseXMLFile.parseFile(
                TEResourceManager.getPath() + FILEPATH);
	    
	    Element element;

        // Each option element's value attribute must be a decimal board type, or Integer.valueOf
        // throws NumberFormatException.
        NodeList options = doc.getElementsByTagName("option");
        for (int i = 0, size = options.getLength(); i < size; i++) 
        {
            element = (Element) options.item(i);
            Integer boardTypeSupportDlag = Integer.valueOf(element.getAttribute("value"));
            boardTypeSupportDlagList.add(boardTypeSupportDlag);
        }
	}
	
	/**
	 * represent the board's ports used status.
	 * 
	 */
	private static class Resource
	{
		/**
		 * NM slot id, the same value used as this Resource's key in slotPortsMap.
		 */
		int slotid;
		
		String boardName;
		
		/**
		 * Starts as every Ethernet MAC port of the board type. The RTRV-LAG and RTRV-DLAG handlers
		 * remove the ports found in use.
		 */
		List macPortList = new ArrayList();
		
		/**
		 * Set by getDLagPorts when a DLAG slave port lies on this board.
		 */
		boolean hasFilterMain = false;
		
		/**
		 * Set by getEthLinkPorts when either end of an Ethernet link lies on this board.
		 */
		boolean hasFilterSlave = false;
		
		public Resource(TEBoard board)
		{
			this.slotid = board.getSlotID();
			this.boardName = board.getBoardName();
			
			TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
	    	// Ports are looked up by the board's own NE id and board type, so boards of the same
	    	// type start with the same port list.
	    	macPortList.addAll(mgr.getETHMACPort(board.getNEID(), board.getBoardType())); // the port list.
		}
	}
}
