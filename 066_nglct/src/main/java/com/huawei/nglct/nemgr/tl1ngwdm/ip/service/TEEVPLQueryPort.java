/*
 * Answers a port query for the EVPL ports of a network element. Unless the first input row sets
 * queryFromNEFlag to "1", each reply row is built from the port properties cached in the
 * TEEVPLContainer singleton, keyed by port id. If that cache map is absent or any requested port
 * is missing from it, the query goes to the element instead. That path fetches port aids and types
 * for the requested slots, stores them in the container, builds TL1 operations, sends them and
 * leaves the reply to handleMessage. The three overrides translate between a slot id plus port id
 * and an AID of the form prefix-shelfslot-port.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;

public class TEEVPLQueryPort extends TETL1NEExplorerBean {
    
    public TEEVPLQueryPort() {
        // Enables the inherited port aid and type query flag for every instance of this query.
        bQueryAidAndType = true;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        try{
             
            // Kept in inherited fields rather than passed along, because the overrides below read
            // neid from the instance.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            
            
            boolean queryFromNEFlag = false;
            BussinessParams newBussiness = new BussinessParams();
            BussinessParams oldBussiness = inputData.getBussinessParams();
            
            RowParams rowparams = null;
            String slotIdStr = null;
            int portId = -1;
            TEEVPLPortProperty portProperty = null;
            HashMap portPropertyMap = null;
            Param param = null;
            
            // Only row 0 is checked for the flag; an input with no rows throws here, and the catch
            // turns that into a null result.
            param = this.inputData.getBussinessParams().getRowParams(0).getParam("queryFromNEFlag");
            if(param != null && "1".equals(param.getValue())){
                queryFromNEFlag = true;
            }
            else{
                int len = oldBussiness.getRowParamsCount(); 
                for (int i = 0; i < len; i++) {
                    rowparams = oldBussiness.getRowParams(i);
                    // Every row must carry slotid and a numeric portid; a missing param or a
                    // non-numeric value throws and ends in the null result of the catch.
                    slotIdStr = rowparams.getParam("slotid").getValue();
                    portId =  Integer.parseInt(rowparams.getParam("portid").getValue()); 
                    
                    // A null map means the cache has not been filled, so the whole request falls
                    // back to the element.
                    portPropertyMap = TEEVPLContainer.getInstance().getPortPropertyMap();
                    if (null == portPropertyMap) {
                        queryFromNEFlag = true;
                        break;
                    }
                    
                    // The lookup uses the boxed port id only, so the cache entry does not depend
                    // on the slot.
                    portProperty =(TEEVPLPortProperty)portPropertyMap.get(portId);
                    if (portProperty == null) {
                        queryFromNEFlag = true;
                        break;
                    }
                    
                    
                    // Rows built before a fallback break stay in newBussiness but are discarded,
                    // because that path never uses newBussiness.
                    RowParams newrow = new RowParams();
                    param = new Param();
                    param.setName("slotid");
                    param.setValue(slotIdStr);
                    newrow.addParam(param);
                    param = new Param();
                    param.setName("shelfName");
                    param.setValue(TETL1CommonUtil.getShelfSlotName(neid, Integer.parseInt(slotIdStr)));
                    newrow.addParam(param);
                    param = new Param();
                    param.setName("port");
                    param.setValue("" + portId);
                    newrow.addParam(param);
                    param = new Param();
                    param.setName("PORTTYPE");
                    param.setValue(portProperty.getPortType());
                    newrow.addParam(param);
                    param = new Param();
                    param.setName("PORTENABLE");
                    param.setValue(portProperty.getPortEnable());
                    newrow.addParam(param);
                    param = new Param();
                    param.setName("TAGTYPE");
                    param.setValue(portProperty.getPortTag());
                    newrow.addParam(param);
                    
                    newBussiness.addRowParams(newrow);
                }
                
                // The cache answers only when every requested port was found; the reply then
                // carries code 0 and the element is not contacted.
                if(!queryFromNEFlag){
                    this.outputData.setBussinessParams(newBussiness);
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0)); 
                    return this.outputData;
                } 
            } 

            if(queryFromNEFlag){
                
        
                // slotIDList and aidAndTypeList are inherited fields that the overrides and the
                // set command read later.
                slotIDList = getSlotIDFromInputDdata(inputData); 
                if (slotIDList.size() > 0) {
                    aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
                    // The result is stored before the null check, so a failed query leaves null in
                    // the container. TEEVPLSetPortInfo.changeMod2 reads this shared list.
                    TEEVPLContainer.getInstance().setAidAndTypeList(aidAndTypeList);
                    if (aidAndTypeList == null) {                        
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                        return this.outputData;
                        
                    }
                    // If no types came back and errors were recorded, only the fault of the first
                    // requested slot is reported.
                    if(aidAndTypeList.size() == 0&&aidAndTypeList.getErrorCount()>0){
                        Object[] slotIDArr = slotIDList.toArray();
                        int slotID = ((Integer)slotIDArr[0]).intValue();
                        Fault fault = aidAndTypeList.getFaultInfo(slotID);
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2,fault.getErrDesc()));

                        return this.outputData;                       
                    } 
                }

                tl1OperList = getTL1Operation(neid, subFunc, inputData, memeryData); 
                // A null or empty operation list is reported as success with code 0.
                if (null == tl1OperList || tl1OperList.size() == 0) {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0)); 
                    return this.outputData;
                }
    
                // A zero result leaves building outputData to handleMessage; any other value
                // becomes the error message.
                int result = sendMessage(neid, tl1OperList); 
                if (result == 0) {
                    handleMessage(neid, tl1OperList, subFunc, getFilterErrorCodeList()); 
                }
                else {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));     
                } 
            }
            // Only the element path reaches the operation log, since the cache path returned
            // earlier.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
            }
        }
        catch(Exception e){
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception returns null rather than an error message, so callers must handle a
            // null result.
            return null;
        }
        
        return outputData;
    }

    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        // get slotid value and portid value
        Param portIdParam = rowparams.getParam("portid");
        Param slotIdParam = rowparams.getParam("slotid");
        int portId = -1;
        int slotId = -1;
        String mod1 = "";
        String cmdCode = "";
        if (slotIdParam != null && slotIdParam.getValue() != null && portIdParam != null
            && portIdParam.getValue() != null) {

            // change string to int
            portId = Integer.parseInt(portIdParam.getValue());
            slotId = Integer.parseInt(slotIdParam.getValue());

            // get mod2 value via the slotiD and portID
            mod1 = aidAndTypeList.getPayLoadMod2(neid, slotId, portId);
            // An empty mod value leaves the command name unchanged; otherwise the name gets "-"
            // and the mod value appended, and the mod is set on the operation.
            if (!mod1.equals("")) {
                // name : modify the command Name,because add a module option
                cmdCode = tl1Operation.getCmdCode();
                tl1Operation.setName(cmdCode + "-" + mod1);

                tl1Operation.setMod1(mod1);
            }
        }
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param slotIdParam = null;
        Param portIdParam = null;
        String tempStr = "";
        int slotId = 0;
        int portId = -1;
        String prefix = "";
        // Returns false when the AID part cannot be built because slotid or portid is missing; any
        // part other than AID is delegated to the parent.
        if (part.getName().equalsIgnoreCase("AID")) {
            // add for transferring the aid
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("portid");
            if (slotIdParam != null && slotIdParam.getValue() != null && portIdParam != null
                && portIdParam.getValue() != null) {
                slotId = Integer.parseInt(slotIdParam.getValue());
                portId = Integer.parseInt(portIdParam.getValue());

                // Example: portid 5 gives "FAC-<shelf-slot>-5", and portid 32770 gives prefix ACC
                // with port 2, that is "ACC-<shelf-slot>-2".
                prefix = (portId < 32768) ? "FAC" : "ACC";
                portId = (portId < 32768) ? portId : portId - 32768;

                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
                tempStr = prefix + "-" + tempStr + "-" + portId;
                part.setValue(tempStr);
            }
            else {
                return false;
            }
        }
        else {
            return super.convertPartValue(part, rowparams);
        }
        return true;
    }

    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        Part part = null;
        String tempStr = "";
        int slotId = -1;
        String prefix = "";
        int portId = -1;
        // Reverses convertPartValue for reply parsing: the slot is derived from the AID part, and
        // an absent AID sets the value to "".
        if (oldParam.getName().equals("slotid")) {

            tempStr = "";
            part = (Part)partmap.get("AID");
            if (part != null && part.getValue() != null) {
                tempStr = part.getValue();
                slotId = TETL1CommonUtil.getNMSlotStr(tempStr, neid);
                tempStr = String.valueOf(slotId);
            }
            oldParam.setValue(tempStr);
        }
        else if (oldParam.getName().equals("port")) {

            tempStr = "";
            part = (Part)partmap.get("AID");
            if (part != null && part.getValue() != null) {
                // parseAID yields the prefix at index 0 and the port number at index 3. Any prefix
                // other than FAC adds 32768 back, so "ACC-...-2" becomes 32770.
                String[] aidSplit = TETL1CommonUtil.parseAID(part.getValue(), neid);
                portId = Integer.parseInt(aidSplit[3]);

                prefix = aidSplit[0];
                portId = (prefix.equals("FAC")) ? portId : portId + 32768;
                tempStr = String.valueOf(portId);
            }
            oldParam.setValue(tempStr);
        }
        else if (oldParam.getName().equals("PORTENABLE")) {
            // PORTENABLE falls back to "-" when the reply has no such part.
            tempStr = "-";
            part = (Part)partmap.get("PORTENABLE");
            if (part != null && part.getValue() != null) {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
        }
        else {
            return super.convertParamValue(oldParam, partmap);
        }
        return oldParam;
    }


}
