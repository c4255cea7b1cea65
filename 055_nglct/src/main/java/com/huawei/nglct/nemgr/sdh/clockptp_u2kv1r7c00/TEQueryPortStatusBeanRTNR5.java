/*
 * Answers a PTP port status query for one NE, built from the usable Ethernet ports on the NE's PTP
 * boards. performBussinessProcess first collects those ports into usableResourceList through
 * getEtherPort. It then either builds the result rows locally with constructResult, or fills
 * operationList with NE queries. In TC and TC+OC modes, constructOperationListTC adds only
 * message-format and step queries. In other modes, constructOperationList first sends a PTP-enable
 * query for every port and queues the full status set only for enabled ports. After a successful
 * send, handleMessage lets the superclass fill the rows and then rewrites each port name for
 * display.
 */
package com.huawei.nglct.nemgr.sdh.clockptp_u2kv1r7c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.nemgr.sdh.clock_v2r8c01.TEUsableResource;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Backend processing for the PTP port status page.
 */
public class TEQueryPortStatusBeanRTNR5 extends TENEExplorerBean
{
	/**
	 * Holds the same "02.10" text that constructOperationListTC and constructResult compare
	 * against the NE version's last two parts.
	 */
	private static final String SUPPORTED_VERSION="02.10";
	
	/**
	 * Source of board lists, port lists and displayed port names for every step of the query.
	 */
	private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
	/**
	 * Filled by getEtherPort with one TEUsableResource per PTP board that has at least one kept
	 * port. Nothing in this class clears it, so a reused instance keeps earlier entries; the
	 * contains check only skips entries equal to ones already present.
	 */
	private ArrayList usableResourceList = new ArrayList();
	
	/**
	 * Value of the "ptpenable" output part that marks a port as PTP enabled.
	 */
	private static final String ENABLE = "1";
	
	/**
	 * Value of the "workmode" input parameter that selects the TC path.
	 */
	private static final String TC = "3";
	
	/**
	 * Value of the "workmode" input parameter that selects the TC+OC path, which is handled the
	 * same way as TC.
	 */
	private static final String TCOC = "4";
	
	/**
	 * When "isFromNE" equals this value, rows are built locally from configuration data and
	 * nothing is sent to the NE.
	 */
	private static final String ISNOT_FORMNE = "1";
	/**
	 * Both fields are read from input row 0 on each call and steer which path
	 * performBussinessProcess takes.
	 */
	private String workMode = "";
	private String isFromNE = "";
	
	public TEQueryPortStatusBeanRTNR5()
	{
		
	}
	/**
	 * Entry point for the query. Row 0 of the input must hold both "workmode" and "isFromNE",
	 * since their values are read without a check. The early returns for local results and for an
	 * empty command list skip the operation log; only the send path reaches writeLog.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
				Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{
		this.neid=neid;
		this.subfunc=subFunc;
		this.inputData=inputData;
		outputData=new Datainterface();
		// Only the first input row is read; any other rows do not affect the query.
		RowParams rowparam = inputData.getBussinessParams().getRowParams(0);
		workMode = rowparam.getParam("workmode").getValue();
		isFromNE = rowparam.getParam("isFromNE").getValue();
		// A fresh list for each call, so the emptiness check below only sees commands queued by
		// this call's builder.
		operationList=new ArrayList();
		//if the usable ports cannot be collected, return and stop sending message
		if(0 != this.getEtherPort()){
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			return outputData;
		}
		
		/**
		 * If get the configuration data from the NE, construct the outputdata without sending mesagge
		 */
		if(isFromNE.equals(ISNOT_FORMNE)) {
			this.constructResult();
			return this.outputData;
		}
		
		// In TC or TC+OC mode only the message format and step queries are built. Otherwise this
		// step sends its own enable query to the NE and fills operationList only with
		// commands for ports that report PTP enabled.
		if(TC.equals(workMode) || TCOC.equals(workMode)) {
			constructOperationListTC(subFunc);
		} else {
			constructOperationList(subFunc);
		}
        
        // This check is reached, for example, when no port reports PTP enabled, or when the enable
        // query itself fails and constructOperationList adds nothing.
        if(null==operationList ||operationList.size() ==0)
        {
            //nothing to query, return the message directly
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        } 
		
		// Sends every queued operation; a non-zero result is turned into the matching error
		// message, and handleMessage is skipped.
		int result = this.sendMessage(neid, subFunc);
		if (result == 0)
		{
			// Runs only after a successful send, so the superclass builds its rows from outputs
			// that have already been filled.
			this.handleMessage(neid, operationList, subFunc);
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
		
        //write log
        if(this.isNeedOperationlog())
        {
            this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
		
		return outputData;		
	}
	
	/**
	 * Get usable ethernet ports for 1588v2 on the PTP supported boards.
	 * 
	 * @return 0 on success, 2 if the NE has no boards
	 */
	private int getEtherPort()
	{
		// The board list is sorted in place, so resources, and later the commands and rows built
		// from them, follow the sorted board order.
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		Vector boardList =ne.getBoardList();
		Collections.sort(boardList);
		if((boardList == null) || (boardList.size() == 0))
		{
			return 2;	
		}
		int size = boardList.size();
		for(int index1=0; index1< size; index1++)
		{
			TEBoard board = (TEBoard)boardList.get(index1);
			int bdType = board.getBoardType();
			
			//1588v2 just for PTP boards, ignore other boards
			if(!TEClockUtility.isPTPBoard(bdType)){
				continue;
			}
			
			int slotID = board.getSlotID();
							
			// 0xFF (255) is stored as the sub-slot of every resource; later it is sent as the
			// "subslotid" text "255" in each command and row.
			int subBoardId = 0xFF;
			//board structrue : board ---> port 
            
			String subdName = "";
			
			String bdName = board.getBoardName();
			
			ArrayList portList = null;
			portList = cfgDataMgr.getBoardPortList(neid,bdType,slotID);
			//store the erthernet port index list of the board 
						
			ArrayList portIdList = new ArrayList();
			ArrayList portNameList = new ArrayList();
			int portSize = portList.size();
			for(int l=0;l<portSize;l++)
			{
				//store ethernet port index list with the format of string type
				int portID = ((Integer)portList.get(l)).intValue();
				// For the five listed board types, port IDs of 16 or lower are dropped. For
				// example, port 16 on type 1607 is skipped, while port 17 is kept.
				if((bdType == 1410 || bdType == 1411 || bdType == 1607 || bdType == 1608 || bdType ==1609) && portID <=16)
				{
					continue;
				}
				// Port IDs are stored as strings so they can be used directly as the "port" input
				// value of the commands.
				portIdList.add(portID +"");
				//Get its port name which should be displayed on page.
				String portName = cfgDataMgr.getPortNameForPTN(neid, slotID, bdType, portID);
				portNameList.add(portName);
				
			}
			// Boards whose ports were all filtered out add no resource, so they produce no
			// commands or rows.
			if(portIdList.size()>0)
			{
				TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBoardId, subdName, portIdList, portNameList);
				//store the usable port resources of the slot
				if(!usableResourceList.contains(usableRes)){
					usableResourceList.add(usableRes);
				}
			}
		}			
		return 0;
	}
    
	
	/**
	 * Builds the command list for OC-style work modes in two stages. The first stage queues one
	 * NSCMD_CFG_GET_PTPENABLE query per usable port and sends them all in a single sendCommand.
	 * The second stage adds the status commands only for ports whose reply has no fault and whose
	 * "ptpenable" is "1".
	 */
	private void constructOperationList(SubFunc subFunc)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        ArrayList queryPortEnableList = new ArrayList();
        int size = usableResourceList.size();
        for(int i=0;i<size;i++)
        {
        	TEUsableResource res = (TEUsableResource)usableResourceList.get(i);
        	int slotid=res.getSlotID();
        	int subslotid=res.getSubslotID();
        	ArrayList portidList=res.getPortidList();
           
            int size1 = portidList.size();
            for(int j=0;j<size1;j++)
            {
            	String portid = (String)portidList.get(j);
            	Operation operation=TECreateObjectFactory
                .getOperation(neid, "NSCMD_CFG_GET_PTPENABLE");
		        Input input=operation.getInput();
		        input.setPartValue("slotid", slotid+"");
                input.setPartValue("subslotid",subslotid+"");
                input.setPartValue("port",portid);	
		        queryPortEnableList.add(operation);
            }
        }
        // When there are no ports, only the error message is set and operationList stays empty, so
        // the caller returns that message without sending.
        if(null==queryPortEnableList ||queryPortEnableList.size() ==0)
        {
            //no port to query, return error message
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }
        // This send happens inside the builder, so the later send in performBussinessProcess
        // carries only the follow-up status queries.
        OperationResult result=TECommuNEMgr.getInstance().sendCommand(neid,queryPortEnableList, getTimeOut(), subFunc);
        
        // A non-zero return code leaves operationList empty, which makes the caller stop with the
        // message for code 0.
        if(result.retCode ==0)
        {   
            int portCount=queryPortEnableList.size();
            for(int i=0;i<portCount;i++)
            {
            	Operation op = (Operation)queryPortEnableList.get(i);
                Output output = op.getOutput()[0];
                Fault[] faultArr = output.getFault();
                boolean isSuccess = true;
                // A port counts as successful only if every fault code parses to 0. One non-zero
                // code, such as "5", excludes the port; a code that is not numeric makes parseInt
                // throw.
                int faultCount = faultArr.length;
                for (int j = 0; j < faultCount; j++)
                {
                    Fault fault = faultArr[j];
                    String code = fault.getCode();
                    if (Integer.parseInt(code) != 0)
                    {
                        isSuccess = false;
                        break;
                    }
                }
                if (isSuccess && ENABLE.equals(output.getPartValue("ptpenable")))
                {
                	// Slot, sub-slot and port are taken from the reply rather than from the
                	// request, so the follow-up commands address the port the NE reported.
                	String slotid=output.getPartValue("slotid");
                    String subslotid=output.getPartValue("subslotid");
                    String port=output.getPartValue("port");
                    Operation operation=TECreateObjectFactory
                    .getOperation(neid, "NSCMD_CFG_GET_PTPPORTVLAN");
		            Input input=operation.getInput();
		            input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid",subslotid);
                    input.setPartValue("port",port);
		            operationList.add(operation);
		            
		            operation=TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPORT_VLANPRIORITY");
                    input=operation.getInput();
                    input.setPartValue("slotid",slotid);
                    input.setPartValue("subslotid",subslotid);
                    input.setPartValue("port",port);
                    operationList.add(operation);
                    operation=TECreateObjectFactory
                    .getOperation(neid, "NSCMD_CFG_GET_PTPMSGFORMAT");
		            input=operation.getInput();
		            input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid",subslotid);
                    input.setPartValue("port",port);
		            operationList.add(operation);
		            operation=TECreateObjectFactory
                    .getOperation(neid, "NSCMD_CFG_GET_PTPPORTSTATE");
		            input=operation.getInput();
		            input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid",subslotid);
                    input.setPartValue("port",port);
		            operationList.add(operation);
		            operation=TECreateObjectFactory
                    .getOperation(neid, "NSCMD_CFG_GET_PTPPORTREALSTATE");
		            input=operation.getInput();
		            input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid",subslotid);
                    input.setPartValue("port",port);
		            operationList.add(operation);
		            
		            operation=TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_STEP");
		            input = operation.getInput();
		            input.setPartValue("slotid", slotid);
		            input.setPartValue("subslotid",subslotid);
		            input.setPartValue("port",port);
		            operationList.add(operation);

                    operation=TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_GETBKSID");
                    input = operation.getInput();
                    input.setPartValue("slotid",slotid);
                    input.setPartValue("subslotid",subslotid);
                    input.setPartValue("port",port);
                    operationList.add(operation);
                    //get port mode
                    operation=TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_PTPPORTMODE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid",subslotid);
                    input.setPartValue("port",port);
                    // From this query on, clones of the built operations are queued instead of the
                    // originals, while the earlier commands in this block queue the originals.
                    operationList.add(operation.clone());
                    //Add oc mode port status cmd list
                    operation=TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_PTP_PORTSTATUS");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid",subslotid);
                    input.setPartValue("port",port);
                    operationList.add(operation.clone());
                    //get 1588oh enable status
                    operation=TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_1588OH_EN");
                    input=operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid",subslotid);
                    input.setPartValue("port",port);
                    operationList.add(operation.clone());
                    //NE type 95 queries the ACR enable state only if it supports it
                    if (ne.getNEType() != 95||TESpecialAttrMgr.getInstance().isNESupport(neid,"TECMDCODE_QUERY_PTP_PORTSTATUS","CLOCKPTP_SUPPORT_ACRENABLE"))
                    {
                    	operation=TECreateObjectFactory
    		            .getOperation(neid, "NSCMD_CFG_GET_PTPACRENABLE");
    				    input=operation.getInput();
    				    input.setPartValue("slotid", slotid);
    	                input.setPartValue("subslotid",subslotid);
    	                input.setPartValue("port",port);	
    				    operationList.add(operation);
                    }
                    //PTP profile queries
                    if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_NE_PTP_PROFILE", "TE_ATTR_SUPPORT_PTP_PROFILE"))
                    {
                    	// The destination MAC, local-priority and not-slave queries are queued
                    	// only when the NE has the PTP profile support attribute.
                    	operation=TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_PORT_DMAC");
                    	input=operation.getInput();
    				    input.setPartValue("slotid", slotid);
    	                input.setPartValue("subslotid",subslotid);
    	                input.setPartValue("port",port);
    	                operationList.add(operation.clone());
    	                //query local priority
                        operation=TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_LOCALPRIORITY");
                        input=operation.getInput();
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("subslotid",subslotid);
                        input.setPartValue("port",port);
                        operationList.add(operation.clone());  
                        operation=TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_PTP_PORT_NOTSLAVE");
                        input = operation.getInput();
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("subslotid",subslotid);
                        input.setPartValue("port",port);
                        operationList.add(operation.clone());
                    }
               }

            }
            
            
        }
    }

    /**
     * TC path: queues only a message-format query and a step query for each usable port, without
     * checking whether PTP is enabled on the port.
     */
    private void constructOperationListTC(SubFunc subFunc)
    {
    	String version = TENEListMgr.getInstance().getNE(neid).getShowNEVersion();
        // Keeps the third and fourth dot-separated parts of the displayed version, so the version
        // needs at least four parts. For example, "a.b.02.05" becomes "02.05".
        version = version.split("\\.")[2] +"." +  version.split("\\.")[3];
        int neType =  TENEListMgr.getInstance().getNE(neid).getNEType();
        int bdType = -1;
        
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++)
        {
        	TEUsableResource res = (TEUsableResource)usableResourceList.get(i);
        	int slotid=res.getSlotID();
        	int subslotid=res.getSubslotID();
        	bdType = TENEListMgr.getInstance().getNE(neid).getBoard(slotid).getBoardType();
        	// The comparison is on strings. With version "02.05", "02.10".compareTo("02.05") is
        	// positive, so on NE types 76, 77 or 114 the listed board types are skipped; with
        	// "02.10" or later they are kept.
        	if((neType == 76||neType == 77||neType == 114)
        			&& "02.10".compareTo(version) > 0 && (bdType == 1404 || bdType == 2080 || bdType == 2079 ))
			{
    			continue;
			}
        	ArrayList portidList=res.getPortidList();
           
            int size1 = portidList.size();
            for(int j=0;j<size1;j++)
            {
            	// The same slot, sub-slot and port strings are used for both queries of the port.
            	String portid = (String)portidList.get(j);
            	//add msgformat and step
                Operation operation=TECreateObjectFactory
                .getOperation(neid, "NSCMD_CFG_GET_PTPMSGFORMAT");
                Input input=operation.getInput();
                input.setPartValue("slotid", slotid+"");
                input.setPartValue("subslotid",subslotid+"");
                input.setPartValue("port",portid);  
                operationList.add(operation);
                //queries the step
                operation=TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_STEP");
                input = operation.getInput();
                input.setPartValue("slotid", slotid+"");
                input.setPartValue("subslotid",subslotid+"");
                input.setPartValue("port",portid);
                operationList.add(operation);
            }
        }
    }

    /**
     * Builds the output rows from configuration data alone, without any NE message. It applies the
     * same version and board-type skip as constructOperationListTC, so both paths cover the same
     * ports.
     */
    private void constructResult()
    {
    	// The success message is set before any rows are added, so the result counts as successful
    	// even when no port yields a row.
    	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        BussinessParams bussinessParam = new BussinessParams();
        
        outputData.setBussinessParams(bussinessParam);
        
        // Same version parsing as the TC builder, with the same need for at least four
        // dot-separated parts.
        String version = TENEListMgr.getInstance().getNE(neid).getShowNEVersion();
        version = version.split("\\.")[2] +"." +  version.split("\\.")[3];
        int neType =  TENEListMgr.getInstance().getNE(neid).getNEType();
        int bdType = -1;
        
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++)
        {
        	TEUsableResource res = (TEUsableResource)usableResourceList.get(i);
        	int slotid=res.getSlotID();
        	int subslotid=res.getSubslotID();
        	bdType = TENEListMgr.getInstance().getNE(neid).getBoard(slotid).getBoardType();
        	if((neType == 76||neType == 77||neType == 114)
        			&& "02.10".compareTo(version) > 0 && (bdType == 1404 || bdType == 2080 || bdType == 2079 ))
			{
    			continue;
			}
        	ArrayList portidList=res.getPortidList();
           
            int size1 = portidList.size();
            for(int j=0;j<size1;j++)
            {
            	String portid = (String)portidList.get(j);
            	RowParams rowParam = new RowParams();

    			Param param = null;
    			param = new Param("slotid",slotid+"");
    			rowParam.addParam(param);
    			// Board type and board name are looked up again for each port, from configuration
    			// data and not from the resource's stored name.
    			int boardType = cfgDataMgr.getBoard(neid, slotid).getBoardType();
    			String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);
    			param = new Param("boardname",boardName);
    			rowParam.addParam(param);
    			param = new Param("subslotid",subslotid+"");
    			rowParam.addParam(param);
    			param = new Param("port",portid);
    			rowParam.addParam(param);
    			// The port ID string is parsed back to an int here for the port-name lookup.
    			String portName = cfgDataMgr.getPortNameForPTN(neid, slotid, boardType,Integer.parseInt(portid));
                param = new Param("portname", portName);
    			rowParam.addParam(param);
                // Every locally built row gets the fixed message format "1", because no format is
                // read from the NE on this path.
                param = new Param("msgformat", "1");
                rowParam.addParam(param);
    			
                // One row per port, in resource order and then port order.
                bussinessParam.addRowParams(rowParam);
            }
        }
    }
    /**
     * Post-processes the rows built by the superclass from the NE replies. Each non-empty row must
     * carry "slotid", "port" and "portname" params, since they are read and written without a
     * check.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc)
    {
    	// Must run first, because the rows rewritten below are created by the superclass call.
    	super.handleMessage(neid, operationList, subfunc);
        //replace the port names with the ones displayed on page
        RowParams[] rParams =outputData.getBussinessParams().getRowParams();
        for(int i = 0;i<rParams.length;i++){
        	// Rows with no params are left untouched, which also avoids parsing a missing slot or
        	// port.
        	if (rParams[i].getParamCount() != 0)
        	{
        		int slotId = Integer.parseInt(rParams[i].getParam("slotid").getValue());
        		int port = Integer.parseInt(rParams[i].getParam("port").getValue());
        		int boardType = 0;
        		String portName ="";
        		// When the board is known, the lookup that takes the board type is used; otherwise
        		// the three-argument overload, which takes no board type, is used.
        		if(null != cfgDataMgr.getBoard(neid, slotId)){
        			boardType = cfgDataMgr.getBoard(neid, slotId).getBoardType();
        			portName = cfgDataMgr.getPortNameForPTN(neid, slotId, boardType, port);
        		}
        		else{
        			portName = cfgDataMgr.getPortNameForPTN(neid, slotId, port);
        		}
        		// Overwrites the name that came back from the NE with the name used on the page,
        		// in place in the existing row.
        		rParams[i].getParam("portname").setValue(portName);
        	}
        }
    }
    
    /**
	* Error codes to be filtered
	**/
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		// A new list is built on each call, holding six codes. Using new Integer or
		// Integer.valueOf gives equal values, so the mix does not change any equals or contains
		// check on the list.
		ArrayList errorList = new ArrayList();
		errorList.add(new Integer(43215));
		errorList.add(new Integer(38737));
		errorList.add(new Integer(38671));
		errorList.add(Integer.valueOf(42921));
		errorList.add(Integer.valueOf(43219));
		errorList.add(new Integer(38664));
		return errorList;
	}
}
