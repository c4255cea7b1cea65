/*
 * Queries line MSP groups from an NE in up to three dependent batches and reshapes the replies for
 * display. getOperation builds a group-list query and stores two template lists in fields.
 * sendMessage sends the group list, then clones the first template list for each valid group ID,
 * then clones the second list for groups whose PU map shows an occupied slot on protect unit "0",
 * appending each successful batch to operationList. handleMessage renames reply parts with P or W
 * prefixes, converts the list and fills netype per row. getOperation must run before sendMessage
 * on the same instance.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Line MSP Query
 */
public class TEMCLineMspQuery extends TENEExplorerBean {

    /**
     * cmd code of NSCMD_CFG_GET_LMS_PUMAP_NEW
     */
    private static final int NSCMD_CFG_GET_LMS_PUMAP_NEW = 33933; // 0x848d
    
    /**
     * cmd code of NSCMD_CFG_GET_LMS_PUMAP: 0x7A63
     */
    private static final int NSCMD_CFG_GET_LMS_PUMAP = 31331;

    /**
     * cmd code of NSCMD_CFG_GET_LMS_SWSTA_02
     */
    private static final int NSCMD_CFG_GET_LMS_SWSTA_02 = 31327; // 0x7A5F

    /**
     * The only code placed in the list returned by getFilterErrorCodeList.
     */
    private static final int RESULT_NULL_ERROR = 38662;//0x9706

    /**
     * Index of the part whose value picks the name prefix: "0" gives P and any other value gives
     * W.
     */
    private static final int PROTECT_UNIT_INDEX = 1;

    /**
     *The field number of 'active' is 3 in output part
     */
    private static final int ACTIVE_FLAG = 3;
    
    /**
     *The value of 'LOCAL_INDICATION' is 1 in output part
     */
    private static final int LOCAL_INDICATION = 1;
    /**
     *The value of 'END_INDICATION' is 2 in output part
     */
    private static final int END_INDICATION = 2;
    
    /**
     * Holds the one group-list operation; getOperation fills it and sendMessage sends it first,
     * because its reply supplies the group IDs that the later batches need.
     */
    private ArrayList queryPG = new ArrayList();

    // for loop query
    private ArrayList queryPGAttList =new ArrayList();

    /**
     * Templates for the third batch; sendMessage sets groupID on clones of them and never on the
     * templates.
     */
    private ArrayList queryPGAttList2 =new ArrayList();

    /**
     * Compared with slotid, protectUnit, Pslotid and Wslotid values, and sent as the groupID input
     * of the group-list query.
     */
    private static final String IDLE = "0";
    
    /**
     * netype values written by handleNEType: "0" for a row whose Wslotid decides the type, "1"
     * (below) for a row with a non-zero Pslotid.
     */
    private static final String NETYPE_WORK = "0";
    
    private static final String NETYPE_PROTECT = "1";
    
    /**
     * Loads every operation from the NE's description file but returns only the group-list query;
     * the two attribute lists stay in fields for sendMessage. Any exception is logged and null is
     * returned.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation queryPGOP = definitions.getOperation("NSCMD_CFG_GET_MCLMSP_PG");
            // The group-list query is sent with groupID "0", and sendMessage reads each output of
            // its reply as one group.
            queryPGOP.getInput().getPart("groupID").setValue(IDLE);
            queryPG.add(queryPGOP);
            //getMCLmspPgInfo
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_MCLMSP_PGINFO"));
            // Each template in this list takes the group ID in input part 0, which sendMessage
            // fills in for each group.
            queryPGAttList.add(definitions.getOperation("NSCMD_PTN_LMS_GET_PUMAP_NEW"));
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_MCLMSP_DEPLOYSTATE"));
            
            //getMspSwSta
            queryPGAttList2.add(definitions.getOperation("NSCMD_PTN_LMS_GET_SWSTA2"));
            queryPGAttList2.add(definitions.getOperation("NSCMD_PTN_LMS_GET_K_LEVEL"));
            queryPGAttList2.add(definitions.getOperation("NSCMD_PTN_LMS_GET_K2MODE"));
            queryPGAttList2.add(definitions.getOperation("NSCMD_PTN_LMS_GET_ACTIVE"));
            
            return queryPG;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * Returns the first non-zero return code, or 0. A null result leaves retCode unchanged, so the
     * next step goes ahead as if the batch had succeeded. An exception is logged and the retCode
     * reached so far is returned.
     */
    public int sendMessage(int neid) {
        int retCode = 0;
        try {
            ArrayList queryPGAttrQxList =new ArrayList();
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryPG, getTimeOut());
            if(null !=result)
            retCode = result.retCode;

            if (retCode != 0) {
                return retCode;
            }
            
            // get the group id which is validate
            Operation queryPGOper =(Operation) queryPG.get(0);
            Operation tempOper = null;
            String pgid = null;
            // Walks the group outputs from last to first. Each output with fault code 0 yields a
            // groupID, and all three templates are cloned for it. Example: group 3 in output 0 and
            // group 5 in output 1 give six operations, with group 5's three first.
            for(int i=queryPGOper.getOutputCount()-1; i>=0; i--){
                if (0 ==Integer.parseInt(queryPGOper.getOutput(i).getFault(0).getCode())) {
                    pgid = queryPGOper.getOutput(i).getPartValue("groupID");
                    int size = queryPGAttList.size();
                    for(int j=0; j<size; j++){
                        tempOper =(Operation) queryPGAttList.get(j);
                        // The same template is overwritten for every group, which is why a clone
                        // is added to the batch rather than the template itself.
                        tempOper.getInput().getPart(0).setValue(pgid);
                        queryPGAttrQxList.add(tempOper.clone());
                    }
                }
            }

            // No group passed the check, so 0 is returned and nothing more is sent.
            if (queryPGAttrQxList.isEmpty()) {
                return retCode;
            }
            result = TENECommMgr.getInstance().sendCommand(neid, queryPGAttrQxList, getTimeOut());
            if(null !=result)
                retCode = result.retCode;
            if(retCode!=0){
                return retCode;
            }else{
                // A batch reaches the inherited operationList only when its return code is 0; the
                // group-list query is not added here.
                operationList.addAll(queryPGAttrQxList);
            }
            // get software state
            ArrayList<Operation> queryProtectPGAttr =new ArrayList<Operation>();
            Operation baseAtrrOp = null;
            boolean isPU = false;
            Output puOutput = null;
            Output[] mapOutput = null;
            int size = queryPGAttrQxList.size();
            int bsize = 0;
            // Only operations named NSCMD_PTN_LMS_GET_PUMAP_NEW whose first output has fault 0 are
            // examined; any other operation is passed over.
            for(int i=0; i<size; i++){
                baseAtrrOp =(Operation) queryPGAttrQxList.get(i);
                if(baseAtrrOp.getName().equals("NSCMD_PTN_LMS_GET_PUMAP_NEW")
                        && (0 ==Integer.parseInt(baseAtrrOp.getOutput(0).getFault(0).getCode()))){ //NSCMD_PTN_LMS_GET_PUMAP_NEW 
                    isPU = false;
                    mapOutput = baseAtrrOp.getOutput();
                    bsize = mapOutput.length;
                    for(int index=0; index<bsize; index++){
                        puOutput = mapOutput[index];
                        // A group qualifies when any of its outputs has a slotid other than "0"
                        // and a protectUnit equal to "0"; a missing part fails the test instead of
                        // throwing. Example: outputs (slot 0, unit 0) and (slot 4, unit 0) qualify
                        // on the second.
                        if((null !=puOutput.getPart("slotid")&&!puOutput.getPart("slotid").getValue().equals(IDLE))
                                &&(null !=puOutput.getPart("protectUnit")&&puOutput.getPart("protectUnit").getValue().equals(IDLE))){
                            isPU = true;
                            break;
                        }
                    }
                    if(isPU){
                        // The group ID for the switch-state queries is taken from the groupID part
                        // of the first output.
                        pgid = baseAtrrOp.getOutput(0).getPart("groupID").getValue();
                        Iterator iter =queryPGAttList2.iterator();
                        Operation tempop =null;
                        while(iter.hasNext()){
                            tempop =(Operation)((Operation) iter.next()).clone();
                            tempop.getInput().getPart("groupID").setValue(pgid);
                            queryProtectPGAttr.add(tempop);
                        }
                    }
                }
            }
            // No group qualified, so the switch-state batch is skipped and 0 is returned.
            if (queryProtectPGAttr.isEmpty()) {
                return retCode;
            }
            result = TENECommMgr.getInstance().sendCommand(neid, queryProtectPGAttr, getTimeOut());
            if(null !=result)
                retCode = result.retCode;
            if(retCode!=0){
                return retCode;
            }else{
                operationList.addAll(queryProtectPGAttr);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("send message fail!", e);
        }
        return retCode;
    }
    
    
    /**
     * Handles the replies in reverse order and renames parts in place before conversion. The
     * renaming has to come first, because handleNEType looks up the prefixed names Pslotid and
     * Wslotid on the converted rows.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation tmpOper = null;
        int cmdID = 0;
        for (int i = operationList.size() - 1; i >= 0; i--) {
            tmpOper = (Operation) operationList.get(i);
            cmdID = tmpOper.getCmdid();
            if (cmdID == NSCMD_CFG_GET_LMS_PUMAP_NEW||cmdID == NSCMD_CFG_GET_LMS_PUMAP) {            
                    handleLMSPuMap(tmpOper, operationList);                    
          
            } else if (cmdID == NSCMD_CFG_GET_LMS_SWSTA_02) {
                    handleLMSSWState(tmpOper);
                }
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        handleNEType(outputData);
    }

    /**
     * Calculate NE Type:WorkNE or ProtectNE 
     * @param di Datainterface
     */
    private void handleNEType(Datainterface di) {
        // For each converted row, a Pslotid other than "0" sets netype to "1" and skips the
        // Wslotid check. Otherwise a Wslotid other than "0" sets netype to "0", and a row with
        // neither keeps its netype. Example: Pslotid "3" with Wslotid "5" gives "1". A row that
        // matches must already carry a netype parameter, because it is written without a null
        // check.
        RowParams[] rps = di.getBussinessParams().getRowParams();
        Param PslotidParam =null;
        Param WslotidParam = null;
        int size = rps.length;
        for(int index=0; index<size; index++){
            PslotidParam = rps[index].getParam("Pslotid");
            WslotidParam = rps[index].getParam("Wslotid");
            if(null!=PslotidParam && !(PslotidParam.getValue().equals(IDLE))){
                rps[index].getParam("netype").setValue(NETYPE_PROTECT);
                continue;
            }
            if(null!=WslotidParam && !(WslotidParam.getValue().equals(IDLE))){
                rps[index].getParam("netype").setValue(NETYPE_WORK);
            }
        }
    }
    
    /**
     * For each output with fault 0, part 1 picks the prefix, parts from index 2 onward are
     * renamed, and boardname, subboardname and portname parts with the same prefix are appended.
     * Part 2 is read as the slot, part 3 as the subslot and part 4 as the port.
     */
    private void handleLMSPuMap(Operation puMapOper, ArrayList operationList) {
        Output output = null;
        int slotid =0;
        int subSlotid =0;
        int port =0;
        int boardtype =0;
        String boardName = null;
        String subBoardName =null;
        String portName = null;
        Part tmpPart =null;
        for(int i=puMapOper.getOutputCount()-1; i>=0; i--){
            output = puMapOper.getOutput(i);
            if (0 ==Integer.parseInt(output.getFault(0).getCode())) {
                String str = "P";
                // Example: part 1 value "0" keeps P, so a part 2 named slotid becomes Pslotid; any
                // other value makes it Wslotid.
                if(!output.getPart(PROTECT_UNIT_INDEX).getValue().equals(IDLE)){
                     str = "W";
                }
                int size = output.getPartCount();
                // Renaming starts at index 2, so parts 0 and 1 keep their names. The three parts
                // appended below come after this loop and get the prefix directly.
                for(int j=2; j<size; j++){
                    output.getPart(j).setName(str+output.getPart(j).getName());
                }
                
                slotid = Integer.parseInt(output.getPart(2).getValue());
                boardName = "";
                subBoardName = "";
                portName = "";
                port = Integer.parseInt(output.getPart(4).getValue());
                // Slot 0 leaves all three names empty; any other slot takes its board and port
                // names from the configuration data.
                if(slotid != 0){
                    boardtype =TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    boardName =TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                    portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port);
                    subSlotid = Integer.parseInt(output.getPart(3).getValue());
                    // Subslot 255 keeps the main board's port name. Any other subslot sets the
                    // subboard name and replaces the port name with the one found on the subboard
                    // type.
                    if(subSlotid!=255){
                        int subBType = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subSlotid);
                        subBoardName =TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subBType);
                        portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, subBType, port);
                    }
                }
                
                tmpPart =new Part();
                tmpPart.setName(str+"boardname");
                tmpPart.setValue(boardName);
                output.addPart(tmpPart);
                
                tmpPart = new Part();
                tmpPart.setName(str+"subboardname");
                // subBoardName is reset for each output, so it stays empty for subslot 255 or
                // slot 0.
                tmpPart.setValue(subBoardName);
                output.addPart(tmpPart);
                
                tmpPart = new Part();
                tmpPart.setName(str+"portname");
                tmpPart.setValue(portName);
                output.addPart(tmpPart);
            }
        }
    }

    /**
     * Prefixes the switch state part names with P or W and clears invalid end indications.
     * @param swstaOper switch state operation
     */
    private void handleLMSSWState(Operation swstaOper) {
        
        Output output =null;
        int endIndication = 0;
        int len = swstaOper.getOutputCount();
        for(int i=0; i<len;i++){
            output = swstaOper.getOutput(i);
            if (0 ==Integer.parseInt(output.getFault(0).getCode())) { 
                String str = "P";
                if(!output.getPart(PROTECT_UNIT_INDEX).getValue().equals(IDLE)){
                     str = "W";
                }
                int size = output.getPartCount();
                for(int j=2; j<size; j++){
                    Part part = output.getPart(j);
                    part.setName(str+part.getName());
                }
                // Part 5 keeps its value only if it parses to 1 or 2; "0" or "3", for example,
                // becomes an empty string. A non-numeric value throws NumberFormatException.
                endIndication = Integer.parseInt(output.getPart(5).getValue());
                if ((LOCAL_INDICATION != endIndication) && (END_INDICATION != endIndication)) {
                    output.getPart(5).setValue("");
                }
            }
        }
    }

    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(RESULT_NULL_ERROR));
        return errorList;
    }
}
