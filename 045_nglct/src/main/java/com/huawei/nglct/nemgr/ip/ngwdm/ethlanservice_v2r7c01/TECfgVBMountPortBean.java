/*
 * Turns one request to configure a VB on a board into device command batches, sends them in up to
 * three rounds and updates the cached VB link data from the replies. performBussinessProcess
 * drives the flow, and getOperation splits the rows into three lists: first-phase commands (VB
 * name, link delete, port type) are returned, while link additions and port-attribute commands are
 * collected in instance fields. After a successful first round, handleFirstSendMessage drops the
 * additions and attributes that depend on a failed first-phase command and loads the rest into the
 * inherited operationList for a second round. When links were added or deleted and the system is
 * not integrated, handleSecondSendMessage queries the links and refreshMemData writes the reply
 * into the VB list cache. getDetailInfo and getOperResult turn a row into log text and match it
 * against error rows.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEParseWriteLogFile;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.common.functions.TECheckInputParam;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrWriteLogSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBNEOperWrapperIF;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TECfgVBMountPortDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TESaveEthInfAttr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TECfgVBMountPortBean extends TEVBMgrWriteLogSuperBean
{
    public TECfgVBMountPortBean()
    {
    }

    /**
     * Link-creation commands built by getOperation; they are sent only after the first-phase
     * commands, and getOperation appends to this list without clearing it.
     */
    ArrayList addLinkOperList = new ArrayList();
    /**
     * Port-attribute commands (enable, tag, VLAN, work mode, hub/spoke) built by getOperation;
     * handleFirstSendMessage removes entries whose port or VB port had a failed first-phase
     * command.
     */
    ArrayList addAttrOperList = new ArrayList();
    /**
     * Every command sent in the first and second rounds, kept so handleMessage sees all results
     * even after operationList has been cleared and refilled.
     */
    ArrayList tempResultOperList = new ArrayList();
    /**
     * Set to false when getOperation returns no first-phase commands, so the two lists above go
     * out in a single round and handleFirstSendMessage is skipped.
     */
    boolean needFirstOper = true;
    /**
     * Becomes true after a successful link delete or a successful second round that had link
     * additions; it allows the follow-up link query.
     */
    boolean queryFlg = false;
    /**
     * Taken from the first row that has to supply it and never overwritten afterwards, so every
     * link and name command of one request uses the same VB id.
     */
    String vbid = "";
    /**
     * Holds the slot id from the first input row; getOperation parses it, so it must be set before
     * that method runs.
     */
    String slotid="";
    /**
     * Compared as the text "65535" against the VB id fields of a link query reply; a side whose VB
     * id equals it is not used as the VB side.
     */
    private static final int NA_VALUE = 65535;
    private static final String Bidirection_VBLink = "4";
    private static final String LINK_COMMON = "1";

    /**
     * Returns outputData carrying error code 0 on success or the failing code otherwise, and
     * returns null if any exception is thrown on the way.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
        	// An optional per-NE hook runs before anything else; inputData is passed for both of
        	// its data arguments.
        	TEVBNEOperWrapperIF observer = TEVBMgrSuperBean.getNEOperWrapper(neid, subFunc);
            if (null != observer)
            {
            	observer.doBeforePerfomBussinessProcess(neid,subFunc, inputData, inputData);
            }
            
        	
            // These inherited fields are read later by sendMessage, handleFirstSendMessage,
            // refreshMemData and writeLog, so they must be assigned before any of those run.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            boolean addhandleFlg = true;
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            
            // A missing or non-numeric slotid in row 0 throws here; the catch block then returns
            // null without sending anything.
            int slotID = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0).getParam("slotid").getValue());
            this.slotid=String.valueOf(slotID);
            // On invalid input the request stops with a fixed error code, before any command is
            // built or sent.
            if(!isInputParamValidate(neid, subFunc, inputData)){
                   outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1107427165));
                   return outputData;
               }

            // Besides returning the first-phase list, this call fills addLinkOperList and
            // addAttrOperList as a side effect.
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            // With no first-phase commands there is nothing that link additions could depend on,
            // so both collected lists are merged into a single batch.
            if (null == operationList || 0 == operationList.size())
            {
                this.needFirstOper = false;

                if (null != addLinkOperList && 0 != addLinkOperList.size())
                {
                    operationList.addAll(addLinkOperList);
                }
                
                if (null != addAttrOperList && 0 != addAttrOperList.size())
                {
                    operationList.addAll(addAttrOperList);
                }

                // A request that yields no command at all is reported as success without
                // contacting the device.
                if (0 == operationList.size())
                {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
                    return outputData;
                }
            }

            // The reply outputs are written into the operations in operationList, which
            // handleFirstSendMessage reads below; a result of 0 is treated as success.
            int result = sendMessage(neid);
            // Sent commands are saved locally only when the request did not come through the E2E
            // path.
            if (!this.isTriggerByE2E())
            {
                TESaveEthInfAttr.doAfterSendCmd(neid,slotID,operationList);
            }           
             
            // The VB id is parsed only after the first send, so a bad vbid value in row 0 throws
            // at this point and the method returns null even though commands were already sent.
            int vbID = Integer.parseInt(inputData.getBussinessParams()
                           .getRowParams(0).getParam("vbid").getValue()); 
            // In integrated mode the VB is read back from the NE and the E2E database is updated
            // after each round.
            if(this.isSendNotify())
            {
                TEE2EVBUtil.getVBFromNE(neid,slotID);
                TECfgVBMountPortDBHandler.handleOperForE2E(neid, vbID, operationList);               
            }            
            
            if (0 == result)
            {
                if (this.needFirstOper)
                {
                    // A copy is stored before handleFirstSendMessage clears operationList and
                    // refills it with the second-round commands.
                    tempResultOperList.addAll((ArrayList)operationList.clone());
                    // Afterwards operationList holds only the surviving link and attribute
                    // commands, plus a verify command for NE type 67.
                    handleFirstSendMessage();
                    if (!operationList.isEmpty())
                    {

                        result = sendMessage(neid);
                        if (!this.isTriggerByE2E())
                        {
                            TESaveEthInfAttr.doAfterSendCmd(neid,slotID,operationList);
                        }
        
                        if(this.isSendNotify())
                        {
                            TEE2EVBUtil.getVBFromNE(neid,slotID);
                            TECfgVBMountPortDBHandler.handleOperForE2E(neid, vbID, operationList);                   
                        }

                        // A failed second round is reported and keeps queryFlg from being set by
                        // the link list below, although a successful delete may already have set
                        // it.
                        if (0 != result)
                        {
                            addhandleFlg = false;
                            outputData.setErrorMessage(TEErrorResourceUtil
                                    .getErrorMessage(result));
                        }
                    }

                }

                // Adds the second-round commands, or the only batch when needFirstOper is false;
                // when the second round was skipped operationList is empty and nothing is added.
                tempResultOperList.addAll((ArrayList)operationList.clone());
                // Pending link additions after a successful round mean the cached link table is
                // stale, so a link query is requested.
                if (addhandleFlg && null != addLinkOperList
                        && 0 != addLinkOperList.size())
                {
                    queryFlg = true;
                }

                // The query round runs only outside integrated mode; in integrated mode the VB is
                // re-read through TEE2EVBUtil instead.
                if (this.queryFlg
                        && !TESysManagerBean.getInstance().isIntegratedStatus())
                {
                    handleSecondSendMessage();
                }
                // handleMessage receives every command sent in the first two rounds; the query
                // round is not included.
                handleMessage(neid, tempResultOperList, subFunc);
            }
            else
            {
                // When the first round fails, neither the second round nor the link query runs.
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }

            // The operation log is written for both success and failure, but not when an exception
            // ends the method.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

            }

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
                    e);
            return null;
        }
        
        return outputData;

    }
	/**
	 * Checks the inputs against the seven SET command names listed; it reads the subfunc field,
	 * not the parameter, so performBussinessProcess must assign that field before calling.
	 */
	private boolean isInputParamValidate(int neid, SubFunc subFunc,
			Datainterface inputData) 
    {
		ArrayList operationNameList = new ArrayList();
		operationNameList.add("NSCMD_ETHN_SET_VB_NAME");
		operationNameList.add("NSCMD_ETHN_SET_PORT_TYPE");
	    operationNameList.add("NSCMD_ETHN_SET_PORTENABLE");	    
	    operationNameList.add("NSCMD_ETHN_SET_ETHTAG");  
        operationNameList.add("NSCMD_ETHN_SET_VLANID");
	    operationNameList.add("NSCMD_ETHN_SET_ETHWORKMODE");
	    operationNameList.add("NSCMD_ETHN_SET_VBLP_HUBSPOKEN");
	    
		return TECheckInputParam.isInputParamValid(subfunc, inputData, neid, operationNameList);
	}

    /**
     * Returns true only when the system is in integrated status; performBussinessProcess uses it
     * to decide whether to re-read the VB and update the E2E database after each round.
     */
    protected boolean isSendNotify()
    {
        boolean isNeed = false;
        if(TESysManagerBean.getInstance().isIntegratedStatus())
        {
            isNeed = true;
        }
        return isNeed;
    }
    
    /**
     * Works row by row: a row with vbname gives only a name command, and any other row may give
     * link, port type and attribute commands. Every row without vbname must carry changeLinkFlg,
     * because its value is read unconditionally.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList firstOperList = new ArrayList();
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        Operation operation = null;
        Input input = null;
        String tempLinkId = "0";
        // Relies on performBussinessProcess having set slotid from row 0; this slot is also used
        // to initialise the link id generator.
        int tempSlotID = Integer.parseInt(slotid);
        // Initialised on the first row that needs a new link id, and only once, so consecutive
        // calls to generateLinkID within one request do not restart from the same state.
        TELinkIDGenerator lineIDGenerator = new TELinkIDGenerator();
        boolean isInited = false;
        
        TELinkPortInfo linkPortInfo = null;
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, tempSlotID).getVBList(neid);
        // Existing links of the VB keyed by VB port, loaded from the database once per call at the
        // first link row, so later rows see the state before any change.
        Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
        List<TELinkPortInfo> linkPortList = null;
        boolean isLinkPortMapInit = false;
        
        int rowlen = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowlen; i++)
        {
            if (null != inputrows[i].getParam("vbname")) /* SetVBName NSCMD_ETHN_SET_VB_NAME operation */
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_SET_VB_NAME");
                input = operation.getInput();
                // The first row that sets vbid fixes it for the whole request; a different vbid on
                // a later row is ignored for name and link commands.
                if (vbid.equals(""))
                {
                    vbid = inputrows[i].getParam("vbid").getValue();
                    slotid=inputrows[i].getParam("slotid").getValue();
                }

                input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                input.setPartValue("vbid", this.vbid);
                input.setPartValue("vbname", inputrows[i].getParam("vbname").getValue());
                firstOperList.add(operation.clone());
            }
            else
            /* End of NSCMD_ETHN_SET_VB_NAME. Check if is port config */
            {
                String changeportFlg = inputrows[i].getParam("changeLinkFlg").getValue();

                /*
                 * CfgMountPort NSCMD_ETHN_DEL_LINK & NSCMD_ETHN_ADD_BIDIR_VBLINK
                 * operation
                 */
                if (null != inputrows[i].getParam("portid")
                        && changeportFlg.equals("1"))
                {
                	if(this.vbid.equals(""))
                    {
                    	this.vbid = inputrows[i].getParam("vbid").getValue();
                        this.slotid = inputrows[i].getParam("slotid").getValue();
                    }

                    int slotID = Integer.parseInt(this.slotid);
                    if(!isLinkPortMapInit)
                    {
                    	vbInfoList.getTELinkPortInfoDB(neid,slotID, Integer.parseInt(this.vbid), linkPortMap);
                        isLinkPortMapInit = true;
                    }
                    
                    // Only the first link recorded on the VB port is considered for deletion.
                    linkPortList = linkPortMap.get(
                    		Integer.parseInt(inputrows[i].getParam("vbport").getValue()));
					if(null != linkPortList && !linkPortList.isEmpty())
                    {
						linkPortInfo = linkPortList.get(0);
						tempLinkId = linkPortInfo.getLinkid();
						
                    	// The old link is deleted only if its id is not "0" and it is active or
                    	// the system is not integrated. Example: link "12" with isActive 0 is
                    	// deleted outside integrated mode but kept in integrated mode.
                    	if (   !tempLinkId.equals("0") && ( ( 1 == linkPortInfo.getIsActive())
                                ||(!TESysManagerBean.getInstance().isIntegratedStatus()))
                    			)
						{
							operation = TECreateObjectFactory.getOperation(neid,
									"NSCMD_ETHN_DEL_LINK");
							input = operation.getInput();
							input.setPartValue("slotID", inputrows[i].getParam("slotid").getValue());

							input.setPartValue("linkID", tempLinkId);
							// Writing the old id back into the row lets the add command below
							// reuse it and lets getOperResult match this row against errors
							// reported with a linkID.
							inputrows[i].getParam("linkid").setValue(tempLinkId);
							firstOperList.add(operation.clone());
						}
                    }

                    // A port id of "0" yields only the delete, so the VB port is left with no new
                    // link.
                    if (!inputrows[i].getParam("portid").getValue().equals("0"))
                    {
                        operation = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_ETHN_ADD_BIDIR_VBLINK");
                        input = operation.getInput();
                        input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    	String linkIDStr = inputrows[i].getParam("linkid").getValue();
                    	// A link id of "0" means there is no link id to reuse, so a fresh one is
                    	// generated. Example: a port moved from a VB port that held link "12"
                    	// reuses "12", while a VB port with no link gets the next generated id.
                    	if("0".equals(linkIDStr))
                    	{
                    		if(!isInited)
                    		{
                    			lineIDGenerator.init(neid, tempSlotID);
                    			isInited = true;
                    		}
                    		linkIDStr = String.valueOf(lineIDGenerator.generateLinkID()); 
                    	}
                        input.setPartValue("linkid", linkIDStr);
                        input.setPartValue("vbid", vbid);
                        input.setPartValue("vbport", inputrows[i].getParam("vbport").getValue());
                        input.setPartValue("portid", inputrows[i].getParam("portid").getValue());
                        addLinkOperList.add(operation.clone());
                    }

                }

                /*
                 * CfgMountPort NSCMD_ETHN_SET_PORT_TYPE operation
                 */
                if (null != inputrows[i].getParam("porttype")
                        && changeportFlg.equals("1")
                        && TEStringUtils.isNumber(inputrows[i]
                                .getParam("porttype").getValue()))
                {
                    // Port type goes in the first phase so that it is applied before the link is
                    // created; if it fails, handleFirstSendMessage drops the link and the
                    // attributes for that port.
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_SET_PORT_TYPE");
                    String portid = inputrows[i].getParam("portid").getValue();

                    input = operation.getInput();
                    input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("port", portid);
                    input.setPartValue("PE_TYPE", inputrows[i]
                            .getParam("porttype").getValue());
                    firstOperList.add(operation.clone());
                }

                /*
                 * CfgMountPort NSCMD_ETHN_SET_PORTENABLE operation
                 */
                if (null != inputrows[i].getParam("portenable")
                        && TEStringUtils.isNumber(inputrows[i]
                                .getParam("portenable").getValue()))
                {
                    // The attribute commands from here on do not depend on changeLinkFlg; they go
                    // to the second phase and are filtered by port after the first round.
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_SET_PORTENABLE");
                    input = operation.getInput();
                    input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("port", inputrows[i].getParam("portid").getValue());
                    input.setPartValue("ATTR_ETHOVERSDH_MAC_ENABLE", inputrows[i]
                            .getParam("portenable").getValue());
                    addAttrOperList.add(operation.clone());
                }

                /*
                 * CfgMountPort NSCMD_ETHN_SET_ETHTAG operation
                 */
                if (null != inputrows[i].getParam("portTag")
                        && TEStringUtils.isNumber(inputrows[i]
                                .getParam("portTag").getValue()))
                {
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_SET_ETHTAG");
                    input = operation.getInput();
                    input.setPartValue("slotID", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("port", inputrows[i].getParam("portid").getValue());
                    input.setPartValue("portTag", inputrows[i]
                            .getParam("portTag").getValue());
                    addAttrOperList.add(operation.clone());
                }

                /*
                 * CfgMountPort NSCMD_ETHN_SET_VLANID operation
                 */
                if (null != inputrows[i].getParam("VLAN"))
                {
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_SET_VLANID");
                    input = operation.getInput();
                    input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("port", inputrows[i].getParam("portid").getValue());
                    input.setPartValue("VLAN", inputrows[i].getParam("VLAN").getValue());
                    input.setPartValue("VLANPRIORITY", inputrows[i]
                            .getParam("VLANPRIORITY").getValue());
                    addAttrOperList.add(operation.clone());
                }

                /*
                 * CfgMountPort NSCMD_ETHN_SET_ETHWORKMODE operation
                 */
                if (null != inputrows[i].getParam("ATTR_ETHOVERSDH_MAC_WORKMODE")
                        && TEStringUtils.isNumber(inputrows[i].getParam(
                        "ATTR_ETHOVERSDH_MAC_WORKMODE").getValue()))
                {
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_SET_ETHWORKMODE");
                    input = operation.getInput();
                    input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("port", inputrows[i].getParam("portid").getValue());
                    input.setPartValue("ATTR_ETHOVERSDH_MAC_WORKMODE",
                            inputrows[i].getParam("ATTR_ETHOVERSDH_MAC_WORKMODE")
                                    .getValue());
                    addAttrOperList.add(operation.clone());
                }

                /*
                 * CfgMountPort NSCMD_ETHN_SET_VBLP_HUBSPOKEN operation
                 */
                if (null != inputrows[i].getParam("hubspoke")
                        && TEStringUtils.isNumber(inputrows[i].getParam(
                                "hubspoke").getValue()))
                {
                    // Hub/spoke is addressed by VB id and VB port rather than by physical port, so
                    // handleFirstSendMessage filters it through the list of VB ports whose link
                    // delete failed.
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_SET_VBLP_HUBSPOKEN");
                    input = operation.getInput();
                    input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("vbid", inputrows[i].getParam("vbid").getValue());
                    input.setPartValue("vbport", inputrows[i].getParam(
                            "vbport").getValue());
                    input.setPartValue("hubspoke", inputrows[i].getParam(
                            "hubspoke").getValue());
                    addAttrOperList.add(operation.clone());
                }
            }

        }
        return firstOperList;
    }

    /**
     * Runs after a successful first send, while operationList still holds the first-phase commands
     * with their replies. It removes the link additions and attributes that depend on a failed
     * command and replaces operationList with the second-round batch.
     */
    public void handleFirstSendMessage()
    {
       
        int slotID = TEVBInfoListUtil.getSlotID(inputData);			
        if (this.operationList == null)
        {
            return;
        }

        ArrayList delLinkList = new ArrayList();// links deleted successfully
        ArrayList delfaillplist = new ArrayList();// vb ports whose link deletion failed
        ArrayList delfailportlist = new ArrayList();
        ArrayList settypefailist = new ArrayList();
        Operation tempOperation = null;
        Operation linkOperation = null;
        String templinkid = "";
        String tempvbport = "";
        int i = 0;

        // A leading name command is skipped; one in any other position does not matter, because
        // its name matches neither branch of the failure check.
        if (!operationList.isEmpty())
        {
            tempOperation = (Operation) operationList.get(0);
            if (tempOperation.getName().equalsIgnoreCase(
                    "NSCMD_ETHN_SET_VB_NAME"))
            {
                i++;
            }
        }
        
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);            
        Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
        boolean isLinkPortMapInit = false;        
        List<TELinkPortInfo> linkPortList = null;
        TELinkPortInfo linkPortInfo = null;
        
        
        int listlen = operationList.size();
        for (; i < listlen; i++)
        {
            tempOperation = (Operation) operationList.get(i);
            // Fault code "0" on the first output means the command succeeded; any other code is a
            // failure.
            if (!tempOperation.getOutput(0).getFault(0).getCode()
                    .equals("0"))
            {
                if (null != addLinkOperList && 0 != addLinkOperList.size())
                {
                    // Walking backwards lets remove(j) work without shifting the indices still to
                    // be visited, and the break removes at most one link addition per failed
                    // command.
                    for (int j = addLinkOperList.size() - 1; j >= 0; j--)
                    {
                        linkOperation = (Operation) addLinkOperList.get(j);

                        // A failed delete blocks the addition on the VB port that held that link.
                        // Example: deleting link "12" failed and the database maps VB port "3" to
                        // link "12", so the addition for port "3" is dropped and port "3" and its
                        // portid are recorded.
                        if (tempOperation.getName().equalsIgnoreCase(
                                "NSCMD_ETHN_DEL_LINK"))
                        {
                            templinkid = tempOperation.getInput().getPartValue(
                                    "linkID");
                               

                            tempvbport = linkOperation.getInput()
                                    .getPartValue("vbport");		
                            
                            if(!isLinkPortMapInit)
                            {
                            	// The database state is read before deleteLinkportByLinkid runs
                            	// below, so the links that failed to delete can still be found.
                            	vbInfoList.getTELinkPortInfoDB(neid,slotID,Integer.parseInt(this.vbid),linkPortMap);
                            	isLinkPortMapInit = true;
                            }
                            
    						linkPortList = linkPortMap.get(Integer.parseInt(tempvbport));
    						if (null != linkPortList && !linkPortList.isEmpty()) {
    							linkPortInfo = linkPortList.get(0);
    							if (null != linkPortInfo
                           && linkPortInfo.getLinkid().equals(templinkid))
    							{
								delfaillplist.add(linkOperation.getInput()
										.getPartValue("vbport"));
								delfailportlist.add(linkOperation.getInput()
										.getPartValue("portid"));
								addLinkOperList.remove(j);
								break;
    							}
                            }
                       }
                        

                        // A failed port type blocks the link addition whose portid equals the
                        // failed command's port.
                        if (tempOperation.getName().equalsIgnoreCase(
                                "NSCMD_ETHN_SET_PORT_TYPE"))
                        {
                            if (tempOperation.getInput().getPartValue("port")
                                    .equals(linkOperation.getInput()
                                            .getPartValue("portid")))
                            {
                                settypefailist.add(tempOperation.getInput()
                                        .getPartValue("port"));
                                addLinkOperList.remove(j);
                                break;
                            }

                        }
                    }
                }
            }
            else
            {

                /* if NSCMD_ETHN_DEL_LINK succeed then get all linkid */
                if (tempOperation.getName().equalsIgnoreCase(
                        "NSCMD_ETHN_DEL_LINK"))
                {                    
                    // A successful delete changes the device's link table, so the later link query
                    // is allowed even if no addition follows.
                    this.queryFlg = true;
                    delLinkList.add(String.valueOf(tempOperation.getInput().getPartValue("linkID")));
                    				
                }
            }
        }

        // Deleted links are removed from the cache only after the loop, so the matching above
        // still sees them.
        if (null != delLinkList && 0 != delLinkList.size())
        {
            TENEVBContainer.getInstance(neid, slotID).getVBList(neid).deleteLinkportByLinkid(this.vbid,delLinkList);
        }
        // Backwards removal for the same reason as above; the first part present decides the key:
        // vbport for hub/spoke, otherwise portid or port, checked against both failure lists.
        if (null != addAttrOperList && 0 != addAttrOperList.size())
        {
            for (i = addAttrOperList.size() - 1; i >= 0; i--)
            {
                tempOperation = (Operation) addAttrOperList.get(i);
                if (null != tempOperation.getInput().getPart("vbport"))
                {
                    if (delfaillplist.contains(tempOperation.getInput().getPartValue("vbport")))
                    {
                        addAttrOperList.remove(tempOperation);                        
                    }
                    
                }
                else if (null != tempOperation.getInput().getPart("portid"))
                {
                	if (delfailportlist.contains(tempOperation.getInput().getPartValue("portid"))
                			|| settypefailist.contains(tempOperation.getInput().getPartValue("portid"))
                            )
                    {
                        addAttrOperList.remove(tempOperation);
                    }
                }
                else if (null != tempOperation.getInput().getPart("port"))
                {
                    if (delfailportlist.contains(tempOperation.getInput().getPartValue("port"))
                            || settypefailist.contains(tempOperation.getInput().getPartValue("port")))
                    {
                        addAttrOperList.remove(tempOperation);
                        
                    }
                }
            }
        }

        // Rebuilt with link additions ahead of attributes, so attributes are applied to ports
        // after their links exist.
        operationList.clear();
        if (null != addLinkOperList && 0 != addLinkOperList.size())
        {
            operationList.addAll(addLinkOperList);
        }
  
        if (null != addAttrOperList && 0 != addAttrOperList.size())
        {
            operationList.addAll(addAttrOperList);
        }
        
        // Only for NE type 67 is a verify command appended, without inputs set, to the second
        // round.
        TENE ne = TENEListUtils.getNEObj(neid);
        if (ne.getNEType() == 67)
        {                        
            Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_VERIFY");
            operationList.add(oper);
        }
    }

    /**
     * Runs after the second round, while operationList holds its replies. It queries the links
     * only if at least one link addition succeeded, then refreshes the cache from the query reply.
     */
    public void handleSecondSendMessage()
    {

        Operation operation = null;
        Input input = null;
        
        // A copy is scanned because operationList is cleared and refilled with the query command.
        ArrayList tempOperList= (ArrayList) operationList.clone();
        operationList.clear();
        int i=0;
        for (i = 0; i <  tempOperList.size(); i++)
        {
        	operation=(Operation) tempOperList.get(i);        	
        	if (operation.getOutput(0).getFault(0).getCode()
                    .equals("0")&&operation.getName().equalsIgnoreCase(
                            "NSCMD_ETHN_ADD_BIDIR_VBLINK"))
        	{
        		operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_GET_LINK");
        		input = operation.getInput();
        		input.setPartValue("slotid", this.slotid);
        		// A single query with link id "0" is built, and the break ensures only one even
        		// when several additions succeeded.
        		input.setPartValue("linkid", "0");
        		operationList.add(operation.clone());
                break;
        	}
        	
        }
        
        // queryFlg can be set by a delete alone; then no addition succeeded, the list stays empty
        // and nothing is sent.
        if (!operationList.isEmpty())
        {
            int result = sendMessage(neid);
            if (0 == result)
            {
                refreshMemData();
            }

        }
    }

/**
 * Reads every output of the link query backwards and updates the VB list cache; outputs whose
 * first fault code is not "0" are skipped.
 */
public void refreshMemData() {

        int slotID = TEVBInfoListUtil.getSlotID(inputData);
		Operation operation = null;
		Output[] outputs = null;
		Output output = null;
		
        // These local names hide the fields of the same name, so the vbid field is not changed
        // here.
        String vbid = "";
        String portid = "";
        String lpid = "";
        String linktype = "";
        String linkid = "";
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);		    
		int len = operationList.size();
		for (int i = 0; i < len; i++) 
		{
			operation = (Operation) operationList.get(i);
			outputs = operation.getOutput();
			for (int j = operation.getOutputCount() - 1; j >= 0; j--) 
			{
				output = outputs[j];
				if (output.getFault(0).getCode()
						.equals("0")) 
				{
                    // Links of type "1" are recorded only as ports and link ids that belong to
                    // other links, with no VB attribute.
                    if (output.getPartValue("linktype").equals(LINK_COMMON))
                    {
                        vbInfoList.addOtherLinkPort(output
                                .getPartValue("ingressport"));
                        vbInfoList.addOtherLinkPort(output
                                .getPartValue("egressport"));
                        vbInfoList.addLinkIdList(output.getPartValue("linkid"));
                    }
                    else
                    {
                    	 vbid = "";
                     	 portid = "";
                         lpid = "";
                         linktype = "";
                         linkid = "";

                        // The side whose VB id differs from "65535" is the VB side. Example:
                        // ingressvbid "2", ingressport "1", egressport "5", egressvbid "65535"
                        // gives VB 2, VB port 1 and port 5; when both sides qualify, the egress
                        // side wins.
                        if (!output.getPartValue("ingressvbid").equals(NA_VALUE + ""))
                        {
                            vbid    = output.getPartValue("ingressvbid");
                            portid  = output.getPartValue("egressport");
                            lpid    = output.getPartValue("ingressport");
                        }

                        if (!output.getPartValue("egressvbid").equals(NA_VALUE + ""))
                        {
                            vbid    = output.getPartValue("egressvbid");
                            portid  = output.getPartValue("ingressport");
                            lpid    = output.getPartValue("egressport");
                        }

                        // Every link that is not of type "1" is stored as type "4".
                        linktype = Bidirection_VBLink;
                        linkid = output.getPartValue("linkid");
                        
                        // vbid stays empty unless at least one side qualified above, so outputs
                        // with neither VB side produce no update.
                        if (   !vbid.equals("") 
                            && !portid.equals("")
                            && !lpid.equals("")
                            && !linktype.equals("")
                            && !linkid.equals("") )
                        {
                        	// Attributes are written only for VBs already present in the cache;
                        	// links of unknown VBs are ignored.
                        	if(vbInfoList.hasVB(vbid))
                            {
                                vbInfoList.setPortAttribute(linkid, 
                                                             vbid, 
                                                             lpid, 
                                                             portid,
                                                             linktype);
                            }
                        }
                    }
				}
			}
		}
    }

    /**
     * Builds the operation-log text for one row. The function's log config node supplies the
     * resource file prefix, and the file res/<prefix>_<language>.ini supplies labels; if the node
     * or the prefix is missing, the subfunction's description is returned.
     */
    public String getDetailInfo(RowParams rowparams, SubFunc subfunc)
    {
        Node currFuncNode = TEParseWriteLogFile.getInstance()
                .getNodeByFuncCode(neid, subfunc.getCode());

        if (null == currFuncNode)
        {
            return subfunc.getSubFuncDes(neid);
        }

        NodeList nodeList = currFuncNode.getChildNodes();
        int nodeListLength = nodeList.getLength();
        String logResFilePath = "";

        for (int i = 0; i < nodeListLength; i++)
        {
            Node aNode = nodeList.item(i);
            if ((aNode instanceof Element)
                    && "filepath".equalsIgnoreCase(aNode.getNodeName()))
            {
                // Only the first attribute of the first filepath element is used as the prefix.
                logResFilePath = aNode.getAttributes().item(0).getNodeValue();
                break;
            }
        }

        if ("".equals(logResFilePath))
        {
            return subfunc.getSubFuncDes(neid);
        }

        StringBuffer tempBuf = new StringBuffer();
        tempBuf.append("res").append(File.separator).append(logResFilePath).append("_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        StringBuffer filePath = new StringBuffer(TEGetFilePath.getFilePath(neid,tempBuf.toString()));

        TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());

        StringBuffer detailInfo = new StringBuffer();
        

        // Name rows use a fixed layout: a label, the board, the VB id and the VB name separated by
        // ";".
        if (null != rowparams.getParam("vbname"))
        {
        	detailInfo.append(res.getString("setvbname")).append(" ").append(res.getString("board")).append(":").append(
                    rowparams.getParam("board").getValue()).append(";");
			detailInfo.append("VB ID:").append(rowparams.getParam("vbid").getValue()).append(";");
            detailInfo.append("VB ").append(res.getString("name")).append(":").append(
                    rowparams.getParam("vbname").getValue());
			return detailInfo.toString();
        }
        else
        {
            detailInfo.append(res.getString("CfgMountPort")).append(" ");
            for (int i = 0; i < nodeListLength; i++)
            {
                Node aNode = nodeList.item(i);
                if ((aNode instanceof Element)
                        && "logparam".equalsIgnoreCase(aNode.getNodeName()))
                {
                    NamedNodeMap nodeMap = aNode.getAttributes();
                    String paramName = nodeMap.getNamedItem("name")
                            .getNodeValue();
                    // A label equal to the parameter name is treated as untranslated and printed
                    // as the value alone, without a "label:" prefix.
                    String paramDes = res.getString(paramName);
                    Param paramObj = rowparams.getParam(paramName);
                    if (paramObj != null)
                    {                       
                        String paramValue = paramObj.getValue();

                        Node convertNode = nodeMap.getNamedItem("convertTo");
                        if (convertNode != null)
                        {
                            String convertTo = convertNode.getNodeValue();
                            // convertTo maps a raw value through the key convertTo_value; if the
                            // lookup returns the key itself, the raw value is kept. Example:
                            // convertTo "enable" and value "1" look up "enable_1".
                            paramValue = res.getString(convertTo + "_"
                                    + paramValue);
                            if (paramValue.equals(convertTo + "_"
                                    + paramObj.getValue()))
                            {
                                paramValue = paramObj.getValue();

                            }
                        }

                        if (!paramDes.equals(paramName))
                        {
                            detailInfo.append(paramDes).append(":");

                        }
                        detailInfo.append(paramValue).append(";");

                    }
                }

            }
            // Removes the trailing ";" of the last pair; when no parameter matched, it removes the
            // space after the CfgMountPort label instead.
            return detailInfo.toString().substring(0, detailInfo.length() - 1);
        }

    }
    
    /**
     * Returns the error code of the first error row that matches this input row, or 0 when none
     * matches. Keys are tried in order: vbname, then linkid (or linkID), then portid (or port).
     * Example: a row with linkid "12" and an error row with linkID "12" returns that error row's
     * code.
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        RowErrors rowErrors = new RowErrors();
        Param tmpParam1 = new Param();
        Param tmpParam2 = new Param();
        boolean succFlag = true;
      
		int errorCount = errorRowParams.getRowErrorsCount();
		for (int index = 0; index < errorCount; index++) 
		{
			rowErrors = errorRowParams.getRowErrors(index);                
			// vb name is keyword
			tmpParam1 = rowparams.getParam("vbname");
			tmpParam2 = rowErrors.getParam("vbname");
			if (null != tmpParam1 && null != tmpParam2
					&& tmpParam1.getValue().equals(tmpParam2.getValue())) {
				succFlag = false;
				break;
			} else {
				// link id is keyword
				tmpParam1 = rowparams.getParam("linkid");
				tmpParam2 = rowErrors.getParam("linkid") != null ? rowErrors
						.getParam("linkid") : rowErrors.getParam("linkID");
				if (null != tmpParam1 && null != tmpParam2
						&& tmpParam1.getValue().equals(tmpParam2.getValue())) {
					succFlag = false;
					break;
				} else {
					// port id is keyword
					tmpParam1 = rowparams.getParam("portid");
					tmpParam2 = rowErrors.getParam("portid") != null ? rowErrors
							.getParam("portid") : rowErrors.getParam("port");
					if (null != tmpParam1
							&& null != tmpParam2
							&& tmpParam1.getValue().equals(tmpParam2.getValue())) {
						succFlag = false;
						break;
					}
				}
			}
		}       

        if (!succFlag)
        {
            // rowErrors holds the matching error row here, because the loop breaks as soon as a
            // match is found.
            return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
        }
        else
        {
            return 0;
        }
    }
    

}
