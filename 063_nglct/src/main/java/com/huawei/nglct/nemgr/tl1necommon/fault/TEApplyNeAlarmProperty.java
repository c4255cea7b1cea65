/*
 * Pushes alarm property settings for one network element over TL1 and reports per-command and
 * overall results. performBussinessProcess loads the NE, its alarm attribute map and the monObj
 * and slotID values from the first input row into fields, then calls getTL1Operation. That call
 * expands every input row into cloned TL1 operations through convertToTL1Operation,
 * getAlarmAttrList, fillStagBlock and the convertPartValue overloads. Those helpers read the neid,
 * slotID and alarmDataMap fields, so the fields must be set before operations are built. Each
 * operation is then sent on its own, and its first output message decides success or failure. A
 * summary message is chosen from the mix of results.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Bean for one apply request: fields are overwritten at the start of each performBussinessProcess
 * call, so one instance carries the state of the latest call only.
 */
public class TEApplyNeAlarmProperty extends TETL1NEExplorerBean
{
    /**
     * Result handed back to the caller; recreated with empty business params on every call and
     * filled with one RowParams per command that returned an output message.
     */
    private Datainterface outputData = null;
    /**
     * Operations built from the request; null or empty ends the call with error code 0 before
     * anything is sent.
     */
    private ArrayList allTL1OperationList = null;
    
    /**
     * monObj value of the first input row, reported as the neObj parameter of row errors unless
     * the NE reports a lost login.
     */
    private String errorObj = "";
    
    /**
     * Replaced by the NE's own map, keyed by TEAlarmAeIDKey (aeID plus aidType) with ArrayList
     * values of TETL1AlarmAttrValue entries.
     */
    private Hashtable alarmDataMap = new Hashtable();
    /**
     * Slot filter from the request: -2 keeps every alarm value unfiltered, -1 leaves the AID part
     * empty, any other value keeps COM entries plus entries on that slot.
     */
    private int slotID = -1;
    
    /**
     * Used as the error object when a reply contains LOGIN NOT ACTIVE.
     */
    private String neName = "";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        
        try
        {
            // These fields are stored before getTL1Operation runs because the conversion helpers
            // read neid, subfunc and inputData from the instance.
            this.neid = neid;
            
            this.subfunc = subFunc;
            
            this.inputData = inputData;
            
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            
            // Cleared so the operation log written at the end only holds this call's commands.
            cloneTL1OperationList.clear();
            
            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
            
            neName = ne.getNEName();
            
            // Must be assigned before getTL1Operation, since getAlarmAttrList looks up alarm
            // values in this map.
            this.alarmDataMap = ne.getAlarmAttrDataMap();
            
            RowParams param = inputData.getBussinessParams()
                .getRowParams(0);
            
            // Only row 0 supplies monObj and slotID, although convertToTL1Operation walks every
            // row; a non-numeric slotID makes parseInt throw and the call returns null from the
            // catch block.
            errorObj = param.getParam("monObj").getValue();
            
            slotID = Integer.parseInt(param.getParam("slotID").getValue());
            
            int result = -1;
            
            allTL1OperationList = this.getTL1Operation(neid, subFunc,
                    inputData, memeryData);
            
            if (null == allTL1OperationList || allTL1OperationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                
                return outputData;
            }
            
            int size = allTL1OperationList.size();
            
            //set when any command failed
            boolean isFalse = false;
            
            //set when any command succeeded
            boolean isTrue = false;
            
            for (int i = 0; i < size; i++)
            {
                TL1Operation oper = (TL1Operation) allTL1OperationList.get(i);
                
                // Each operation is wrapped in its own list so it is sent alone; the reply is read
                // back from element 0 of that list after sendMessage.
                ArrayList operationList = new ArrayList();
                operationList.add(oper);
                RowParams rowparam = new RowParams();
                
                result = sendMessage(neid, operationList);
                
                // A non-zero send result stops the loop at once: later commands are not sent, no
                // summary is chosen and no operation log is written.
                if (result != 0)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result));
                    return outputData;
                }
                
                TL1Operation tl1Operation = (TL1Operation) operationList.get(0);
                
                // A command with no output message counts as success and adds no row to the
                // output.
                if (tl1Operation.getOutMsgCount() == 0)
                {
                    isTrue = true;
                }
                else
                {
                    OutMsg[] out = tl1Operation.getOutMsg();
                    
                    // Only the first output message is inspected; its error code and description
                    // become the row error.
                    RowErrors rowerror = this.handleErrorData(out[0]);
                    
                    // Completion code 0 marks success; any other code records the fault on the
                    // operation and attaches the row error.
                    if (out[0].getFault().getCompletionCode() == 0)
                    {
                        isTrue = true;
                    }
                    else
                    {
                        isFalse = true;
                        tl1Operation.addCmdFault(out[0].getFault());
                        
                        rowparam.addRowErrors(rowerror);
                    }
                    // Added for every command that had an output message, so successful commands
                    // contribute an empty row and failed ones a row carrying errors.
                    outputData.getBussinessParams().addRowParams(rowparam);
                }
                
                cloneTL1OperationList.add(tl1Operation.clone());
            }
            
            // When at least one operation exists, isTrue or isFalse is set before this point, so
            // the final else means every command failed. Example: three commands with two
            // successes and one failure pick message 1.
            outputData.setErrorMessage(new ErrorMessage());
            
            if (isTrue && !isFalse)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid, 0));
            }
            else if (isTrue && isFalse)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid, 1));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid, 2));
            }
            
            // The cloned operations collected in the loop, including their recorded faults, are
            // what gets logged.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
            }
            
        }
        catch (Exception e)
        {
            
            // Any exception, including a missing NE or a bad slotID, yields null rather than
            // outputData.
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            return null;
        }
        
        return outputData;
        
    }
    
    /**
     * Sets mod2 from the row's aidType, using EQPT instead when the type is SFP or when isSFPModel
     * matches curAID, then rebuilds the name as cmdCode-mod1-mod2. Example: cmdCode ED, mod1 ATTR,
     * aidType SFP gives ED-ATTR-EQPT.
     */
    protected void changeMod2(TL1Operation tl1Operation,RowParams rowparams){
        
        String mod2 = rowparams.getParam("aidType").getValue();
        if(mod2.equals("SFP")) mod2 = "EQPT";
        if(rowparams.getParam("curAID")!=null)
        {
            String aid = rowparams.getParam("curAID").getValue();
            if(aid!=null && this.isSFPModel(aid, mod2)) mod2 = "EQPT";
        }
        tl1Operation.setMod2(mod2);
        tl1Operation.setName(tl1Operation.getCmdCode()+"-"+tl1Operation.getMod1()+"-"+tl1Operation.getMod2());
    }
    @Override
    public ArrayList convertToTL1Operation(SubFunc subfunc,
            Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        
        ArrayList tl1OperList = new ArrayList();
        
        TL1Operation tl1Operation = null;
        
        InMsg inputMsg = null;
        
        RowParams rowparams = null;
        
        ArrayList tl1List = tl1OperNameList;
        // A null name list, which getTL1Operation always passes, means the command names are taken
        // from the content of each QxMapping of the sub-function.
        if (null == tl1OperNameList)
        {
            tl1List = new ArrayList();
            
            int len = subfunc.getQxMappingCount();
            
            for (int i = 0; i < len; i++)
            {
                tl1List.add(subfunc.getQxMapping(i).getContent());
            }
        }
        
        boolean fillComplete = false;
        
        int rowlen = businessparams.getRowParamsCount();
        
        // Builds row × command name × alarm value operations; a definition that is not found is
        // skipped. The aeID parse and param lookups can throw, which getTL1Operation catches.
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            
            int size = tl1List.size();
            
            for (int i = 0; i < size; i++)
            {
                tl1Operation = tl1Definitions.getTL1Operation((String) tl1List
                        .get(i));
                
                if (null != tl1Operation)
                {
                    this.changeMod2(tl1Operation,rowparams);
                    
                    int aeID = Integer.parseInt(rowparams.getParam("aeID")
                            .getValue());
                    String aidType = rowparams.getParam("aidType").getValue();
                    
                    TEAlarmAeIDKey key = new TEAlarmAeIDKey(aeID, aidType);
                    
                    // Alarm values for this row's aeID and aidType after the slot filter; null
                    // when the map has no entry, which produces nothing for this row.
                    ArrayList aidList = this.getAlarmAttrList(key);
                    
                    if (aidList != null)
                    {
                        int aidLen = aidList.size();
                        for (int j = 0; j < aidLen; j++)
                        {
                            // Cloned per alarm value after changeMod2 ran on the definition, so
                            // every clone shares the row's mod2 but gets its own AID and message
                            // values.
                            TL1Operation oper = (TL1Operation) tl1Operation
                                    .clone();
                            
                            TETL1AlarmAttrValue datavalue = (TETL1AlarmAttrValue) aidList
                                    .get(j);
                            
                            //有条件类型的告警只下发ATTRTCA命令
                            if (!datavalue.getCondType().equals("-"))
                            {
                                // With one ATTRTCA and one other command name mapped, each alarm
                                // value therefore yields exactly one operation, chosen by its
                                // condition type.
                                if (!tl1Operation.getMod1().equals("ATTRTCA"))
                                {
                                    continue;
                                }
                                oper.setMod1("ATTRTCA");
                                // Name is rebuilt in the same cmdCode-mod1-mod2 form as in
                                // changeMod2.
                                oper.setName(oper.getCmdCode()+"-"+oper.getMod1()+"-"+oper.getMod2());
                            }
                            else
                            {
                                //如果是普通告警，不要下发ATTRTCA
                                if (tl1Operation.getMod1().equals("ATTRTCA"))
                                {
                                    continue;
                                }
                            }
                            
                            String aid = datavalue.getCurAID();
                            
                            // COM alarm values are sent with an empty AID.
                            if (aid.equals("COM"))
                            {
                                aid = "";
                            }
                            
                            inputMsg = oper.getInMsg();
                            
                            // An operation without an input message needs no filling and is kept
                            // as-is.
                            if (null == inputMsg)
                            {
                                tl1OperList.add(oper);
                            }
                            else
                            {
                                oper.clearCmdFaultInfo();
                                
                                // The AID is filled first; the message block is filled only if the
                                // AID step succeeded.
                                fillComplete = this.fillStagBlock(rowparams,
                                        inputMsg.getStagBlock(), aid);
                                
                                if (fillComplete)
                                {
                                    fillComplete = this.fillMsgBlock(rowparams,
                                            inputMsg.getMsgBlock());
                                }
                                
                                // Kept when the inherited msgBlockFlag is set or both fill steps
                                // succeeded; otherwise the clone is dropped.
                                if (msgBlockFlag || fillComplete)
                                {
                                    tl1OperList.add(oper);
                                }
                            }
                            
                        }
                    }
                }
            }
        }
        
        return tl1OperList;
    }
    
    /**
     * Sets every AID part through the three-argument convertPartValue. A part that cannot be
     * converted takes its default, and a part without a default stops the walk and returns false.
     * The three-argument overload below returns true for every part.
     */
    protected boolean fillStagBlock(RowParams rowparams, StagBlock stagBlock,String aid)
    {
        
        boolean flag = true;
        
        AID aidObj = stagBlock.getAID();
        
        Part part = null;
        
        int len = aidObj.getPartCount();
        
        for (int i = 0; i < len; i++)
        {
            part = aidObj.getPart(i);
            
            if (!this.convertPartValue(part, rowparams,aid))
            {
                
                if (null == part.getDefault())
                {
                    flag = false;
                    break;
                }
                else
                {
                    part.setValue(part.getDefault());
                }
            }
        }
        
        return flag;
    }
    /**
     * Only a part named AID (any case) is written: empty when slotID is -1, otherwise the alarm
     * value's AID passed in. Other parts keep their current value.
     */
    protected boolean convertPartValue(Part part, RowParams rowparams,String _aid)
    {
        boolean flag = true;
        
        if (part.getName().equalsIgnoreCase("AID"))
        {
            if(this.slotID == -1){
                part.setValue("");
            }else{
                part.setValue(_aid);
            }
        }
        else
        {
            flag = true;
        }
        
        return flag;
    }
    
    //parameter replace the para
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        
        if (part.getName().equalsIgnoreCase("NTFCNCDE"))
        //CR,MJ,MN,NA,NR
        {
            // A missing faultLevel param or value returns false. A level outside 1 to 5 leaves the
            // part unchanged but still returns true.
            if (rowparams.getParam("faultLevel")!=null&&rowparams.getParam("faultLevel").getValue() != null)
            {
                String alarmLevel = rowparams.getParam("faultLevel").getValue();
                if (alarmLevel.equals("1"))
                {
                    //紧急
                    part.setValue("CR");
                }
                else if (alarmLevel.equals("2"))
                {
                    //主要
                    part.setValue("MJ");
                }
                else if (alarmLevel.equals("3"))
                {
                    //次要
                    part.setValue("MN");
                }
                else if (alarmLevel.equals("4"))
                {
                    //警告
                    part.setValue("NA");
                }
                else if (alarmLevel.equals("5"))
                {
                    //不告警
                    part.setValue("NR");
                }
            }
            else
            {
                //if get param error ,return false;
                return false;
            }
            
            return true;
        }
        
        else if (part.getName().equals("CONDTYPE"))
        {
            
            String faultEvent = rowparams.getParam("faultEvent")
                    .getValue();
            
            part.setValue(faultEvent);
            
            return true;
        }
        else if (part.getName().equalsIgnoreCase("LOCN"))
        {
            String location = rowparams.getParam("location").getValue();
            // location 1 gives NEND and 2 gives FEND; any other value leaves the part unchanged.
            if (location.equals("1"))
            {
                part.setValue("NEND");
            }
            else if (location.equals("2"))
            {
                part.setValue("FEND");
            }
            
            return true;
        }
        else if (part.getName().equalsIgnoreCase("DIRN"))
        {
            String location = rowparams.getParam("directions").getValue();
            
            // Unlike LOCN, an unmatched directions value clears the part to an empty string.
            if (location.equals("1"))
            {
                part.setValue("RCV");
            }
            else if (location.equals("2"))
            {
                part.setValue("TRMT");
            }
            else
            {
                part.setValue("");
            }
            
            return true;
        }
        else if (part.getName().equalsIgnoreCase("SRVEFF"))
        {
            //single return empty
            part.setValue("");
            
            return true;
        }
        else if (part.getName().equalsIgnoreCase("CONDEFF"))
        {
            // The conditiontype value is copied verbatim into the part.
            String conditiontype = rowparams
                    .getParam("conditiontype").getValue();
            
            part.setValue(conditiontype);
            
            return true;
        }
        else
        {
            return super.convertPartValue(part, rowparams);
        }
    }
    
    /**
     * Turns a TL1 fault into a RowErrors holding the fault's error code and description plus one
     * neObj parameter naming what failed.
     */
    private RowErrors handleErrorData(OutMsg output)
    {
        String errorCode = output.getFault().getErrCode();
        
        String errorinfo = output.getFault().getErrDesc();
        
        RowErrors rowError = new RowErrors();
        
        ErrorMessage errorMessage = new ErrorMessage();
        
        Param errorparam = null;
        
        errorMessage.setErrorcode(errorCode);
        
        errorMessage.setErrorinfo(errorinfo);
        
        rowError.setErrorMessage(errorMessage);
        
        //lost connection: report the NE name as the error object
        int pos = errorinfo.indexOf("LOGIN NOT ACTIVE");
        
        if(pos!=-1)
        {
            errorparam = new Param("neObj",neName);
        }
        else
        {
            
            //parameter replace the para
            errorparam = new Param("neObj",errorObj);
        }
        
        rowError.addParam(errorparam);
        
        return rowError;
    }
    
    /**
     * Returns alarm values for a key with the slot filter applied. Null stays null. slotID -2
     * returns the map's own list unfiltered. Otherwise a new list keeps COM entries and entries
     * whose slot equals slotID. Example: slotID 3 with entries COM, slot 3 and slot 5 keeps the
     * first two.
     */
    private ArrayList getAlarmAttrList(TEAlarmAeIDKey aidKey)
    {
        ArrayList alarmList = new ArrayList();
        
        ArrayList aidList = (ArrayList) this.alarmDataMap.get(aidKey);
        
        if (aidList == null || this.slotID == -2)
        {
            //-2: all slots
            return aidList;
        }
        
        int size = aidList.size();
        for (int i = 0; i < size; i++)
        {
            
            TETL1AlarmAttrValue datavalue = (TETL1AlarmAttrValue) aidList
                    .get(i);
            
            if (datavalue.getCurAID().equals("COM"))
            {
                alarmList.add(datavalue);
            }
            else if (datavalue.getSlotID(this.neid) == this.slotID)
            {
                alarmList.add(datavalue);
            }
            
        }
        
        return alarmList;
    }
    
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            // Definitions are parsed per NE on every call; any failure is logged and null
            // returned, which performBussinessProcess reports as error code 0.
            TL1Definitions tl1definitions = TECreateObjectFactory
                    .parseTL1DesFile(neid);
            return convertToTL1Operation(subFunc, inputData, tl1definitions,
                    null);
        }
        catch (Exception e)
        {
            
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        
    }
    /**
     * Treats an aid as an SFP port when its first dash-separated segment is SLOT (any case) and
     * aidType is EQPT. NE type 70 accepts three segments, and any NE accepts four. SLOT-3-CSL1-3
     * splits into four segments and returns true. An exception such as a missing NE is logged and
     * gives false.
     */
    private boolean isSFPModel(String aid,String aidType){
        TETL1NE ne = (TETL1NE) TENEListUtils
        .getNEObj(this.neid);
        //  SLOT-3-CSL1-3
        try{
            if(aid.split("-")[0].equalsIgnoreCase("SLOT")&&aidType.equalsIgnoreCase("EQPT")){
                if(ne.getNEType()==70&&aid.split("-").length==3)
                    return true;
                if(aid.split("-").length==4)
                    return true;
                else
                    return false;
            }else{
                return false;
            }
        }catch(Exception e){
            TELogFactory.getNormalLogger().error(
            "TEQueryBoardAlarmProperty.isSFPModel() String is null!", e);
            return false;
        }
    }
}
