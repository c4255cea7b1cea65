/*
 * Port protection group query results from a network element are filtered and enriched here before
 * being handed to the page as datainterface rows. sendMessage adds a protection-unit copy of the
 * delay-time request and sends the whole operation list. handleMessage then runs
 * filterSeparateProtecitonGroup, which keeps only outputs of groups collected by
 * getFilterProtectionGroupIDList and passes each operation to a handler chosen by command ID or
 * name. Those handlers rename parts with w, p, cw or c prefixes and add NE, subrack, board and
 * port names. Handling a pair operation also runs a second switch-state query whose results
 * collect in stateOperationList and are appended before conversion. Rows whose serviceOrigin is
 * ITG finally get sdEnable and both delay times forced to "0".
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * A specific protection type
 * Query light protection to complete the request implementation of the class
 * 
 */
public class TEQueryPortProtectionGroup extends TENEExplorerBean {
    /**
     * Passed as the timeout argument to TENECommMgr.sendCommand for both the main query and the
     * follow-up switch-state query.
     */
    private static final int TIME_OUT = 20;
    /**
     * Written into protectionUnit of the cloned delay-time request; it equals PROTECTIONUNIT, so
     * handleDelayTimeOperation names that reply's delay part pdelayTime.
     */
    private static final String PROTECTIONUNITVALUE = "1";

    /**
     * Compared with protectionGroupUnit, protectionUnit and pathNum values to choose the w
     * (working) or p (protection) form of part names.
     */
    private static final int WORKINGUNIT = 2;
    private static final int PROTECTIONUNIT = 1;

    /**
     * These five codes, plus two literal codes, are what getFilterErrorCodeList hands to the
     * converter as codes to filter.
     */
    private static final int errorCode0 = 0x9706;  //ncc set up the corresponding parameters
    private static final int errorCode1 = 0x9982;  //ncc the resource does not exist
    private static final int errorCode2 = 0x999E;  //the ncc is not in service

    private static final int errorCode3 = 0xA0DF; //nccOpticalOperatingNotAllowOnSSL_Unit 
    private static final int errorCode4 = 0x940A; //not on the slot
    
    /**
     * Outputs whose group status equals either value are left out of the group ID list and of the
     * switch-state query.
     */
    private static final int PROTECTION_GROUP_ADDING_STATUS = 1; //Adding protection group
    private static final int PROTECTION_GROUP_DELETING_STATUS = 2; //Delete protection group
    /**
     * Kept as a string because it is compared with row error code strings; handleMessage parses it
     * to int only to look up the message text.
     */
    private static final String NE_NOT_LOGIN = "37926";
    /**
     * A returnNeId equal to this string makes handleBdPairOperation skip slot, board and port
     * lookups and show otherDevice as the NE name.
     */
    private static final String MANAGE_RANGE_OUT = "-1";
    //Multi-language
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    //Command IDs
    private static final int  NSCMD_PPS_GET_PROTPAIR = 0x74D4;
    /**
     * Each pair command and its BDPARA companion has a plain and an ITG variant; the variants are
     * handled alike, apart from the serviceOrigin flag set for the pair commands.
     */
    private static final int  NSCMD_PPS_GET_PROTPAIR_BDPARA = 0x7DD4;
    private static final int NSCMD_ITGPPS_GET_PROTPAIR = 0x7C0F;
    private static final int NSCMD_ITGPPS_GET_PROTPAIR_BDPARA = 0x7DDD;

    /**
     * Replies to this command go to handleApsChannelOperation, which renames their parts with a c
     * prefix.
     */
    private static final int NSCMD_OPS_GET_APSCHANNEL = 0x89F0;

    /**
     * These match the serviceOrigin strings "0" and "1" set in handlePortPairOperation;
     * handleASONPG checks for SERVICE_SOURCE_ITG.
     */
    private static final int SERVICE_SOURCE_HAND   = 0;
    private static final int SERVICE_SOURCE_ITG    = 1;

    /**
     * Compared as a string with the raw slotId of an APS channel output; a match means single
     * mode, and the slot is shown as "-".
     */
    private static final String SLOTID_INVALID = "16711935";  // invalid value of slot ID

    // work mode: dual connected 
    private static final String SINGLE_MODE = "0";
    /**
     * Values stored in the switchMode part: SINGLE_MODE for an invalid slot, DUAL_MODE otherwise.
     */
    private static final String DUAL_MODE = "1";
	//Resource file of port protection
    private static final String filename = "portprotection_v2r5c01" + File.separator + 
    		"portprotectionres_" + LANGUAGE + ".ini";
    /**
     * Built once when the class loads from the language in use; handleMessage reads the
     * otherdevice entry from this resource.
     */
    private static final String PAKAGE_PATH = "ngwdm" + File.separator + "res" + File.separator + filename;
    /**
     * Static, so all instances share it; each handleMessage call overwrites it before
     * handleBdPairOperation reads it.
     */
    private static String otherDevice = "";
    
    //client 1+1 protection type
    private static final int PROTECTION_CLIENT_1PLUS1 = 3;
    
    //Configuration data repository instance
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    //Operation command collection for obtaining port protection status
    private ArrayList stateOperationList = new ArrayList();
    //Filter Wrong code collection
    private ArrayList filterErrorCodeList = new ArrayList();

    //Delivery the network element operation, the element ID is unique
    @Override
    public int sendMessage(int neid)
    {
        int retCode = 0x0;
        Operation oper = null;
        Operation operation = null;
        // Scans the inherited operationList for NSCMD_PPS_GET_DELAYTIME; if it appears more than
        // once, the clone of the last match is the one kept.
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            //Guaranteed parameters correctly assigned
            operation = (Operation) operationList.get(i);
            // The request is cloned rather than edited so the original delay-time request stays in
            // the list, and the copy asks for the protection unit's delay.
            if (operation.getName().equals("NSCMD_PPS_GET_DELAYTIME"))
            {                
                //Obtain consecutive working, protection delay, delay operation
                oper = (Operation) operation.clone();
                Input input = oper.getInput();
                Part part = input.getPart("protectionUnit");
                part.setValue(PROTECTIONUNITVALUE);
            } 
        }

        //Query processing   
        operationList.add(oper);
        // The copy is appended to the inherited operationList in place, and the whole list is sent
        // in one call; a null result leaves retCode at 0.
        OperationResult ret = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        if (null != ret)
        {
            retCode = ret.retCode;
        }
        return retCode;
    }
    
    /**
     *
     * Processing operation port protection
     * @param operation  operation to be processed
     * 
     */
    private void handlePortPairOperation(int neid, Operation operation, boolean isASONProtect)
    {
        // A single Part object is created and added to every output of this operation; its value
        // "1" or "0" is what handleASONPG later reads to spot ITG rows.
        Part  serviceOriginPart = new Part();
        serviceOriginPart.setName("serviceOrigin");
        if (isASONProtect)
        {
            serviceOriginPart.setValue("1");
        }
        else
        {
            serviceOriginPart.setValue("0");
        }
        Output[] filterOutputList = operation.getOutput();

        //Processing to switch the status of these, let the port protection page retraction status information query request
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // The NE host version is converted to an int once here and passed on, so
        // handleSwitchStateOperation can choose the per-channel query for older NEs.
        int currentVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());

        // Every output gets serviceOrigin, including failed ones, but only outputs whose first
        // fault code is "0" get the neName part.
        for (int l = 0; l < filterOutputList.length; l++)
        {
            Output filterOutput = (Output) filterOutputList[l];

            filterOutput.addPart(serviceOriginPart);
            
            if (filterOutput.getFault(0).getCode().equals("0"))
            {
                //Obtain the actual return NE NE name
                String neName = mgr.getNE(neid).getNEName();
                // The name comes from the configuration data repository, whereas the version above
                // comes from TENEListMgr.
                Part part = new Part();
                part.setName("neName");
                part.setValue(neName);
                filterOutput.addPart(part);
            }
        }
        
        // Runs once per pair operation, so each plain or ITG pair reply adds its own switch-state
        // requests to the shared stateOperationList.
        handleSwitchStateOperation(filterOutputList, isASONProtect, currentVersion);
    }
    
    /**
     * 
     * Handle the switch state operation.
     * @param outputes operation output list.
     * @param isASONProtect is ason protection.
     */
    private void handleSwitchStateOperation(Output[] outputes, boolean isASONProtect,
        int currentVersion)
    {
        try
        {
            // neid here is the field inherited from TENEExplorerBean, not a parameter; the
            // template command depends on whether the groups are ITG (ASON) ones.
            Operation operation = null;
            if (isASONProtect)
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ITGPPS_GET_PATH_SWSTATE");
            }
            else
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PATH_SWSTATE");
            }
            // A single Input of the template is filled with each group's neId and groupId, and the
            // operation is then cloned into the list, so each queued request is built from that
            // group's values.
            Input input = operation.getInput();
            for (int l = 0; l < outputes.length; l++)
            {
                Output filterOutput = (Output) outputes[l];
                if (filterOutput.getFault(0).getCode().equals("0"))
                {
                    // Status and protection type are parsed as ints; a non-numeric value throws
                    // and ends the method in the catch below, leaving any requests already queued.
                    int groupId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                    int status = Integer.parseInt(filterOutput.getPartValue("status"));
                    int protectionType = Integer.parseInt(filterOutput.getPartValue("protectionType"));
                    
                    // Group 0 and groups being added or deleted get no switch-state request.
                    if ((groupId != 0) 
                        && (status != PROTECTION_GROUP_ADDING_STATUS)
			                && (status != PROTECTION_GROUP_DELETING_STATUS))
                    {
                        if ((protectionType==PROTECTION_CLIENT_1PLUS1)
                            && (currentVersion < TEConvertUtil.neVersion(5, 51, 10, 10)))
                        {
                            Operation operationTemp = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_PPS_GET_PATH_CHNSTATE");
                            operationTemp.getInput().setPartValue("neId", filterOutput.getPartValue("neId"));
                            operationTemp.getInput().setPartValue("groupId", String.valueOf(groupId));
                            stateOperationList.add(operationTemp);
                        }
                        else
                        {
                            input.setPartValue("neId", filterOutput.getPartValue("neId"));
                            input.setPartValue("groupId", String.valueOf(groupId));
                            stateOperationList.add(operation.clone());
                        }
                    }
                }
            }
            
            // All queued requests, from this call and any earlier pair operation, go out in one
            // sendCommand; nothing is sent when none were queued.
            if (stateOperationList.size() > 0)
            {
                OperationResult result = TENECommMgr.getInstance()
                    .sendCommand(neid, stateOperationList, TIME_OUT);
                if (null != result)
                {
                    int retCode = result.retCode;
                    if (0 == retCode)
                    {
                        // Walks operations and outputs backwards, so removing by index does not
                        // shift entries that have not been visited yet.
                        for (int i = stateOperationList.size() - 1; i >= 0; i--)
                        {
                            operation = (Operation) stateOperationList.get(i);
                            for (int j = operation.getOutputCount() - 1; j >= 0; j--)
                            {
                                Output output = operation.getOutput(j); 
                                // Failed outputs are dropped so only successful state replies
                                // reach the page.
                                if (!output.getFault(0).getCode().equals("0"))
                                {
                                    operation.removeOutput(j);
                                }
                                else if (operation.getName().equals("NSCMD_PPS_GET_PATH_CHNSTATE"))
                                {
                                    //The result of the query channel switching status is returned to modify the corresponding withdrawal
                                    if ((null != output.getPart("pathNum")) 
                                        && (null != output.getPart("currentPathStatus")))
                                    {
                                        // pathNum 2 renames currentPathStatus to
                                        // workingPathStatus; any other number renames it to
                                        // protectionPathStatus. Both parts must be present, or the
                                        // output is left as is.
                                        int pathNum = Integer.parseInt(output.getPartValue("pathNum"));
                                        if (pathNum == WORKINGUNIT)
                                        {
                                            output.getPart("currentPathStatus").setName("workingPathStatus");
                                        }
                                        else
                                        {
                                            output.getPart("currentPathStatus").setName("protectionPathStatus");
                                        }
                                    }
                                }
                            }
                            
                            // An operation with no outputs left is removed, so handleMessage
                            // appends only requests that returned data.
                            if (operation.getOutputCount() <= 0)
                            {
                                stateOperationList.remove(i);
                            }
                        }
                    }
                    else
                    {
                        // A non-zero return code discards every queued request, so handleMessage
                        // appends no state rows; a null result leaves the list untouched.
                        stateOperationList.clear();
                    }
                }
            }
        }
        catch (Exception e)
        {
           // Parse or lookup exceptions are logged and swallowed, so the page still gets the main
           // query results.
           TELogFactory.getNormalLogger().error("handleSwitchStateOperation fail!", e);
        }
    }
    
    /**
    *
    * Processing operation of the aps channel
    * @param operation  operation to be processed
    * 
    */
    private void handleApsChannelOperation(int neid, Operation operation)
    {
        Output[] filterOutputList = operation.getOutput();
        // Only outputs whose first fault code is "0" are rewritten; the NE name stays empty when
        // the repository has no NE for neid.
        for (int p = 0; p < filterOutputList.length; p++)
        {
            Output filterOutput = (Output) filterOutputList[p];
            if (filterOutput.getFault(0).getCode().equals("0"))
            {
                //Handlers are not in use aps channels
                String returnNeName = "";
                String subrackName = "";
                TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
                if (ne != null)
                {
                    returnNeName = ne.getNEName();
                }

                Part switchModePart = new Part();
                switchModePart.setName("switchMode"); //protection state unprotected "-"
                Part slotIdPart = filterOutput.getPart("slotId");
                // slotId becomes cslotId before the validity check, so the renamed part exists in
                // both branches.
                slotIdPart.setName("cslotId"); //dual connected slotID changed   
                // For example, slotId "16711935" gives switchMode "0" and cslotId "-", and no
                // board, port, cnename or csubrackName parts are added.
                if (slotIdPart.getValue().equals(SLOTID_INVALID))
                {
                    switchModePart.setValue(SINGLE_MODE);
                    slotIdPart.setValue("-");
                    filterOutput.addPart(switchModePart);                   
                }
                else
                {
                    switchModePart.setValue(DUAL_MODE);
                    filterOutput.addPart(switchModePart);
                    //Obtain the slot name based on slot ID   
                    int slotId = Integer.parseInt(slotIdPart.getValue());
                    // In dual mode the slot ID is parsed; its subrack name, board type, board name
                    // and port name all come from the local neid.
                    subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId); 
                    int boardType = mgr.getBoardType(neid, slotId);
                    String boardNameValue = mgr.getBoardTypeName(neid, boardType);
                    Part boardNamePart = new Part();
                    boardNamePart.setName("cboardName");
                    boardNamePart.setValue(boardNameValue);
                
                    // The port part is renamed to cportId but keeps its value, which is parsed
                    // again for the port name lookup.
                    Part portIdPart = filterOutput.getPart("port");
                    portIdPart.setName("cportId");
                    String portId = portIdPart.getValue();
                    String portNameValue = mgr.getPortName(neid, slotId,
                            boardType, Integer.parseInt(portId));
                    Part portNamePart = new Part();
                    portNamePart.setName("cportName"); 
                    portNamePart.setValue(portNameValue);                     
                    //Processing connection processing mode
                    Part pathIdPart = filterOutput.getPart("path");
                    // The path part keeps its slot under the new name cpathId, but its value is
                    // cleared.
                    pathIdPart.setName("cpathId");
                    pathIdPart.setValue("");

                    filterOutput.addPart(boardNamePart);
                    filterOutput.addPart(portNamePart);
                    
                    //Add the execution of the page after the return value of the corresponding subcard NE Name SubrackName
                    Part neNamePart = new Part();
                    neNamePart.setName("cnename");
                    neNamePart.setValue(returnNeName);  
                    filterOutput.addPart(neNamePart);
                    
                    Part subrackNamePart = new Part();
                    subrackNamePart.setName("csubrackName");
                    subrackNamePart.setValue(subrackName);  
                    filterOutput.addPart(subrackNamePart);
                }    
                
            }
        }
    }
    
    /**
     *
     * Handle operation on the board of port protection
     * @param operation  operation to be processed
     * 
     */
    private void handleBdPairOperation(int neid, Operation operation)
    {
        Output[] filterOutputList = operation.getOutput();
        // prefix is declared outside the loop, but every successful output sets it in one of the
        // three branches before use.
        String prefix = "";
        for (int p = 0; p < filterOutputList.length; p++)
        {
            Output filterOutput = (Output) filterOutputList[p];
            if (filterOutput.getFault(0).getCode().equals("0"))
            {               
                //Processing return value of the NE
                //To the prefix name to distinguish
                String protectGroupUnit = filterOutput.getPartValue("protectionGroupUnit"); 
                // Example: protectionGroupUnit "2" gives prefix w, "1" gives p, and any other
                // value, such as "3" for 1+1, gives cw. The same part is then renamed, for
                // instance to wprotectionGroupUnit.
                if (Integer.parseInt(protectGroupUnit) == WORKINGUNIT)
                {
                    prefix = "w"; 
                }
                else if (Integer.parseInt(protectGroupUnit) == PROTECTIONUNIT)
                {
                    prefix = "p";
                }
                //onePlus1
                else
                {
                    prefix = "cw";
                }
                

                Part part = filterOutput.getPart("protectionGroupUnit");
                part.setName(prefix + "protectionGroupUnit"); //working WorkingProtectionUnit
                
                // returnNeName starts as the raw returnNeId string and keeps that number when the
                // ID is in range but no NE is found for it.
                Part returnNeIdPart = filterOutput.getPart("returnNeId");
                returnNeIdPart.setName(prefix + "returnNeId");
                //Obtain the actual return NE NE name
                String returnNeName = returnNeIdPart.getValue();
                // For returnNeId "-1", subrackName stays empty, the slot, board, port and path
                // parts keep their unprefixed names, and no flag part is added.
                String subrackName  = "";
                //The corresponding slot is available only when the manage domain   
                if (returnNeName.equals(MANAGE_RANGE_OUT))
                {
                    returnNeName = otherDevice;
                }              
    
                else
                {
                    // An in-range returnNeId is parsed; board and port names are looked up against
                    // this returned NE.
                    int returnNeId = Integer.parseInt(returnNeIdPart.getValue());
                    TENE ne = TEConfigurationDataMgr.getInstance().getNE(returnNeId);
                    if (ne != null)
                    {
                        returnNeName = ne.getNEName();
                    }
    
                    Part slotIdPart = filterOutput.getPart("slotId");
                    slotIdPart.setName(prefix + "slotId"); //working WorkingSlotID or prtection ProtectionSlotID
                    // The subrack name is looked up with the local neid, not returnNeId.
                    String slotId = slotIdPart.getValue();
                    //Obtain the slot name according to the slot ID   
                    subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotId));
                    //Obtain the board name based on the simulation board type
                    Part boardPart = filterOutput.getPart("boardType");
                    boardPart.setName(prefix + "boardType"); //working boardtype or protection boardtype
                    String boardType = boardPart.getValue();
                    String boardNameValue = mgr.getBoardTypeName(returnNeId, Integer.parseInt(boardType));
                    Part boardNamePart = new Part();
                    boardNamePart.setName(prefix + "boardName"); 
                    boardNamePart.setValue(boardNameValue);
    
                    Part portIdPart = filterOutput.getPart("portId");
                    portIdPart.setName(prefix + "portId"); //Work WorkingPortID or protection protectionPortID
                    String portId = portIdPart.getValue();
                    String portNameValue = mgr.getPortName(returnNeId, Integer
                            .parseInt(slotId), Integer.parseInt(boardType), Integer.parseInt(portId));
                    Part portNamePart = new Part();
                    portNamePart.setName(prefix + "portName");
                    portNamePart.setValue(portNameValue); 
    
                    Part pathIdPart = filterOutput.getPart("pathId");
                    pathIdPart.setName(prefix + "pathId"); //Work WorkingPathID or protection ProtectionPathID
                    // The path ID part is kept under its prefixed name with an empty value.
                    pathIdPart.setValue("");
                    
                    // flag has no prefix and an empty value, so a working and a protection output
                    // each carry a part with the same name.
                    Part flagPart = new Part();
                    flagPart.setName("flag"); //Identify the port type
                    flagPart.setValue("");

                    filterOutput.addPart(boardNamePart);
                    filterOutput.addPart(portNamePart);
                    filterOutput.addPart(flagPart);
                }
                
                //Add the execution of the page after the return value of the corresponding subcard NE Name SubrackName
                Part neNamePart = new Part();
                // The nename and subrackName parts are added in both branches, so every successful
                // output has them, empty or not.
                neNamePart.setName(prefix + "nename"); 
                neNamePart.setValue(returnNeName);
                filterOutput.addPart(neNamePart);
                
                Part subrackNamePart = new Part();
                subrackNamePart.setName(prefix + "subrackName");
                subrackNamePart.setValue(subrackName);
                filterOutput.addPart(subrackNamePart);
                
            }
            
        }
    }
    
    /**
     *
     * Processing operation port protection
     * @param operation  operation to be processed
     * 
     */
    private void handleDelayTimeOperation(Operation operation)
    {
        Output[] filterOutputList = operation.getOutput();
        for (int p = 0; p < filterOutputList.length; p++)
        {
            Output filterOutput = (Output) filterOutputList[p];
            if (filterOutput.getFault(0).getCode().equals("0"))
            {               
                // protectionUnit 2 gives wdelayTime and any other value gives pdelayTime; these
                // are the names handleASONPG resets for ITG rows.
                String protectGroupUnit = filterOutput.getPartValue("protectionUnit"); 
                String prefix = "";
                if (Integer.parseInt(protectGroupUnit) == WORKINGUNIT)
                {
                    prefix = "w";
                }
                else
                {
                    prefix = "p";
                }

                Part part = filterOutput.getPart("delayTime");
                part.setName(prefix + "delayTime"); //working WorkingProtectionUnit
            }
        }
    }
    
    /**
     *
     * Processing operation port protection
     * @param operation  operation to be processed
     * 
     */
    private void handleSDEventOperation(Operation operation)
    {
        Output[] filterOutputList = operation.getOutput();
        for (int i = 0; i < filterOutputList.length; i++)
        {
            Output output = (Output)filterOutputList[i];
            if (output.getFault(0).getCode().equals("0"))
            {
                // The first output of each group keeps its alarm list and absorbs later outputs
                // with the same groupId. Example: ("A", "1") then ("B", "0") in group 5 gives
                // sdAlarmList "A&1,B&0", and the second output is removed.
                Part sdAlarmId = output.getPart("sdAlarmId");
                Part enablePart = output.getPart("isSDEvent");
                // An empty first alarm ID stays empty, so a later merge would give ",B&0".
                if (!sdAlarmId.getValue().equals(""))
                {
                    sdAlarmId.setValue(sdAlarmId.getValue() + "&" + enablePart.getValue());
                }
                sdAlarmId.setName("sdAlarmList");
                
                String groupId = output.getPartValue("groupId");
                // The inner loop walks the array taken at entry, so outputs removed from the
                // operation are still visited by both loops.
                for (int j = i + 1; j < filterOutputList.length; j++)
                {
                    Output otherOutput = (Output) filterOutputList[j];
                    String otherGroupId = otherOutput.getPartValue("groupId");
                    Part otherSdAlarmId = otherOutput.getPart("sdAlarmId");
                    Part otherEnablePart = otherOutput.getPart("isSDEvent");
                    if (otherGroupId.equals(groupId))
                    {
                        if (!otherSdAlarmId.getValue().equals(""))
                        {
                            sdAlarmId.setValue(sdAlarmId.getValue() + "," + otherSdAlarmId.getValue() + "&" 
                                + otherEnablePart.getValue());
                        }

                        // The merged output is removed from the operation itself, so it is not
                        // converted into a row of its own.
                        operation.removeOutput(otherOutput);
                    }
                }
            }

        }
    }
    
    /**
     *
     * Processing operation port protection
     * @param operation  operation to be processed
     * 
     */
    private void handleSFEventOperation(Operation operation)
    {
        Output[] filterOutputList = operation.getOutput();
        for (int i = 0; i < filterOutputList.length; i++)
        {
            Output output = (Output)filterOutputList[i];
            if (output.getFault(0).getCode().equals("0"))
            {
                // Same merging as handleSDEventOperation, using sfAlarmId and isSFEvent to build
                // sfAlarmList per groupId.
                Part sfAlarmId = output.getPart("sfAlarmId");
                Part enablePart = output.getPart("isSFEvent");
                if (!sfAlarmId.getValue().equals(""))
                {
                    sfAlarmId.setValue(sfAlarmId.getValue() + "&" + enablePart.getValue());
                }
                sfAlarmId.setName("sfAlarmList");
                
                String groupId = output.getPartValue("groupId");
                for (int j = i + 1; j < filterOutputList.length; j++)
                {
                    Output otherOutput = (Output) filterOutputList[j];
                    String otherGroupId = otherOutput.getPartValue("groupId");
                    Part otherSfAlarmId = otherOutput.getPart("sfAlarmId");
                    Part otherEnablePart = otherOutput.getPart("isSFEvent");
                    if (otherGroupId.equals(groupId))
                    {
                        if (!otherSfAlarmId.getValue().equals(""))
                        {
                            sfAlarmId.setValue(sfAlarmId.getValue() + "," + otherSfAlarmId.getValue() + "&" 
                                + otherEnablePart.getValue());
                        }

                        operation.removeOutput(otherOutput);
                    }
                }
            }

        }
    }

    private ArrayList filterSeparateProtecitonGroup(int neid, ArrayList operationList)
    {

        ArrayList filterParentOperationArray = new ArrayList();
        // The group ID list is built from every operation before any output is removed or renamed,
        // since it reads the raw groupId and returnNeId parts.
        ArrayList filtergroupIdArray = getFilterProtectionGroupIDList(operationList);
        int length = operationList.size();
        for (int i = 0; i < length; i++)
        {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputList = operation.getOutput();
            // Filter out outputs whose groupId is not a protection group
            for (int j = outputList.length - 1; j >= 0; j--)
            {
                // Walks backwards and removes successful outputs whose groupId is not in the list;
                // if the list is empty, every successful output goes. Failed outputs are kept so
                // their errors still reach the converter.
                Output output = outputList[j];
                if (output.getFault(0).getCode().equals("0")
                    && ((filtergroupIdArray.size() <= 0)
                        || (!filtergroupIdArray.contains(output.getPartValue("groupId")))))
                {
                    // If the query status face plate query group does not exist
                    operation.removeOutput(output);
                }
            }
            
            // Handlers are chosen by command ID for pair, board and APS replies, and by name for
            // delay, SD and SF replies.
            if (operation.getCmdid() == NSCMD_PPS_GET_PROTPAIR)
            {
                //Processing the operation of the HCP Port Pair
                handlePortPairOperation(neid, operation, false);
            }
            else if (operation.getCmdid() == NSCMD_ITGPPS_GET_PROTPAIR)
            {
                //Processing ASON End pair
                handlePortPairOperation(neid, operation, true);
            }

            if (operation.getCmdid() == NSCMD_PPS_GET_PROTPAIR_BDPARA  
                || operation.getCmdid() == NSCMD_ITGPPS_GET_PROTPAIR_BDPARA)
            {
                handleBdPairOperation(neid, operation);
            }

            if (operation.getCmdid() == NSCMD_OPS_GET_APSCHANNEL)    
            {
                handleApsChannelOperation(neid, operation);
            }
            
            if (operation.getName().equals("NSCMD_PPS_GET_DELAYTIME"))
            {
                handleDelayTimeOperation(operation);
            }
            
            if (operation.getName().equals("NSCMD_PPS_GET_SDEVENT"))
            {
                handleSDEventOperation(operation);
            }
            
            if (operation.getName().equals("NSCMD_PPS_GET_SFEVENT"))
            {
                handleSFEventOperation(operation);
            }
            
            // Every operation is returned, even one left with no outputs; the same Operation
            // objects are changed in place.
            filterParentOperationArray.add(operation);
        }
        

        return filterParentOperationArray;
    }

    //Processing of network element to return the port protection information operation
    @Override
    public void handleMessage(int neid, ArrayList operationList, 
        SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // otherDevice must be loaded before filtering, because handleBdPairOperation reads it for
        // out-of-range NEs.
        otherDevice = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("otherdevice");
        
        //Filter group pair which is separated data
        ArrayList filterParentOperationArray = filterSeparateProtecitonGroup(neid, operationList);
        //Add the collection of status operation results
        filterParentOperationArray.addAll(stateOperationList);
        
        //6a request data is converted to datainterface structure in bean,
        //In the case of security element return acknowledge the returned set code
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc, filterParentOperationArray, filterErrorCodeList);
        
        //Filter: Processing line protection pair is not logged into the return of NE
        BussinessParams bussinessParams = outputData.getBussinessParams();
        //All networks without login only return a data NE failure
        RowParams[] rowParams = bussinessParams.getRowParams();  
        // Only when the overall error code is not "0": the first row whose first row error is
        // NE_NOT_LOGIN sets the overall message, loses all of its row errors, and ends processing.
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            for (int i = 0; i < len; i++)
            {
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount())
                {
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                        // Errors are removed backwards by object; other rows keep theirs.
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--)
                        {
                             rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        
                        // The early return skips handleASONPG, so ITG values are not reset when a
                        // not-logged-in row is found.
                        return;
                    }
                }
            }
        }
        
        // Runs on the converted rows, so it relies on serviceOrigin and the prefixed delay names
        // having survived conversion as params.
        handleASONPG();
        
    }

    //Set the page to filter the error code
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The codes are appended to the instance list on each call, so a second call returns each
        // code twice.
        filterErrorCodeList.add(Integer.valueOf(errorCode0));
        filterErrorCodeList.add(Integer.valueOf(errorCode1));
        filterErrorCodeList.add(Integer.valueOf(errorCode2));
        filterErrorCodeList.add(Integer.valueOf(errorCode3));
        filterErrorCodeList.add(Integer.valueOf(errorCode4));
        filterErrorCodeList.add(Integer.valueOf(39307));
        filterErrorCodeList.add(Integer.valueOf(39297));

        return filterErrorCodeList;
    }
    
    // Collect the groupIds that belong to protection groups
    private ArrayList  getFilterProtectionGroupIDList(ArrayList operationList)
    {
        ArrayList filtergroupIdArray = new ArrayList();
        int length = operationList.size();
        for (int i = 0; i < length; i++)
        {
            Operation operation = (Operation)operationList.get(i);
            int operationCmdID = operation.getCmdid();
            // Only pair replies add IDs and only board-parameter replies remove them, so removals
            // affect only IDs collected by pair operations earlier in the list.
            if (operationCmdID == NSCMD_PPS_GET_PROTPAIR || operationCmdID == NSCMD_ITGPPS_GET_PROTPAIR)
            {
                Output[] outputList = operation.getOutput();
                int len = outputList.length;
                for (int x = 0; x < len; x++)
                {
                    Output output = (Output)outputList[x];
                    // The status is read from the part at position 3, not by name; groups being
                    // added or deleted are not collected.
                    if (output.getFault(0).getCode().equals("0")
                        && (Integer.parseInt(output.getPart(3).getValue()) !=
                           PROTECTION_GROUP_ADDING_STATUS && Integer.parseInt(output.getPart(3).getValue()) !=
                           PROTECTION_GROUP_DELETING_STATUS))
                    {
                        String groupId = output.getPartValue("groupId");
                        // IDs are stored as strings; a groupId reported twice is added twice.
                        filtergroupIdArray.add(groupId);
                    }
                }
            }

            if (operationCmdID == NSCMD_PPS_GET_PROTPAIR_BDPARA || operationCmdID == NSCMD_ITGPPS_GET_PROTPAIR_BDPARA)
            {
                Output[] outputs = operation.getOutput();
               
                // The board-parameter outputs are walked backwards.
                for (int j = outputs.length - 1; j >= 0; j--)
                {
                    Output output = outputs[j];
                    if (output.getFault(0).getCode().equals("0"))
                    {
                        String neId = output.getPartValue("returnNeId");
                        String groupId = output.getPartValue("groupId");
                        try
                        {
                            // Example: with neid 10, returnNeId "12" removes the group, while "10"
                            // or "-1" keeps it; ArrayList.remove drops only the first matching
                            // entry.
                            if (filtergroupIdArray.size() > 0 && (!neId.equals(MANAGE_RANGE_OUT))
                                && neid != Integer.parseInt(neId))
                            {
                                filtergroupIdArray.remove(groupId);
                            }
                        } 
                        catch (Exception e)
                        {
                            // A non-numeric returnNeId is logged, and that output no longer
                            // affects the list.
                            TELogFactory.getNormalLogger().error(
                            		"Exception in the getFilterProtectionGroupIDList method", e);
                        }
                    }
                }
            }
        }
       
        return filtergroupIdArray;
    }
    
    // For services from the ITG, set sdEnable and the working and protection delay times to 0
    private void handleASONPG()
    {
        RowParams rowParamsASonNPG = null;
  
        Param serviceOrigin = null;  
        // Rows without a serviceOrigin param, or with an empty one, are left untouched.
        int len  = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowParamsASonNPG = outputData.getBussinessParams().getRowParams(i);
            serviceOrigin = rowParamsASonNPG.getParam("serviceOrigin");
                         
            // Example: serviceOrigin "1" sets sdEnable, wdelayTime and pdelayTime to "0";
            // serviceOrigin "0" leaves the row unchanged.
            if (null != serviceOrigin && null != serviceOrigin.getValue() && !serviceOrigin.getValue().isEmpty()
                && (SERVICE_SOURCE_ITG == Integer.parseInt(serviceOrigin.getValue())))
            {
                rowParamsASonNPG.getParam("sdEnable").setValue("0");

                rowParamsASonNPG.getParam("wdelayTime").setValue("0");
                rowParamsASonNPG.getParam("pdelayTime").setValue("0");
            }
        }
    }
}
