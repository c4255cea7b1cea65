/*
 * Queries the alarm attributes of a board, or of one port or path on it, from a TL1 network
 * element and turns the replies into sorted result rows. performBussinessProcess reads slot, port,
 * path and mod2 from the first input row and builds RTRV-ATTR operations through
 * getAlarmTL1Opertion and getAIDFromalmFB. It adds RTRV-ATTRTCA-MOD2 operations when both the
 * object and the NE allow them, sends everything, and passes the replies to handleMessage.
 * handleMessage stores each successful reply in alarmDataMap through saveAlarmAttrData, records
 * each failure as an error row, and sets the isTrue and isFalse flags.
 * convertAlarmAttrDataToRowData then turns the map into output rows, and the two flags pick the
 * returned error message.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.TEBoardSupportAlarmAID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEQueryBoardAlarmProperty extends TETL1NEExplorerBean {
    /**
     * Slot, port and path of the queried object, parsed from the input row on each call; they stay
     * -1 until then.
     */
    private int slotID = -1;

    private int portID = -1;

    private int pathID = -1;

    private String mod2Name = "";
    
    /**
     * Port value that means the whole board: performBussinessProcess then builds operations for
     * every object parsed from ObjListStr instead of a single object.
     */
    public static final int BOARDLEVEL = -2 ;

    private Datainterface outputData = null;

    /**
     * Set when any operation gives a successful or empty reply, or when an object yields no
     * operation; together with isFalse it selects the returned error message.
     */
    private boolean isTrue = false;

    // 是否有返回失败的消息
    private boolean isFalse = false;    
    
    /**
     * Taken from the isSupportT_Alm input parameter and applied only to the single object built in
     * the non-board branch.
     */
    private boolean isSupTALM = false;
    /**
     * Maps a TEAlarmAeIDKey (alarm ID plus mod2 name) to a list of TETL1AlarmAttrValue; the same
     * instance is handed to the NE object, so entries saved here are visible through it.
     */
    private Hashtable alarmDataMap = new Hashtable();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
        ne.setAlarmAttrDataMap(alarmDataMap);
        outputData = new Datainterface();
        cloneTL1OperationList = new ArrayList();
        outputData.setBussinessParams(new BussinessParams());
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        // Integer.parseInt throws NumberFormatException if any of these three parameters is not a
        // decimal integer.
        slotID = Integer.parseInt(rowparams.getParam("slotID").getValue());
        portID = Integer.parseInt(rowparams.getParam("opticalID").getValue());
        pathID = Integer.parseInt(rowparams.getParam("pathID").getValue());
        mod2Name = rowparams.getParam("mod2Name").getValue();
        isSupTALM = rowparams.getParam("isSupportT_Alm").getValue().equals("1");
        String monListArr = rowparams.getParam("ObjListStr").getValue();
        if(portID == TEQueryBoardAlarmProperty.BOARDLEVEL){
            ArrayList fbList = TETL1FaultUtil.constructPfmMonObj(monListArr);
            Collections.sort(fbList);
            if(fbList == null || fbList.size() == 0){
                isTrue = true;
            }else{
                ArrayList<TL1Operation> operationList = new ArrayList<TL1Operation>();
                int len = fbList.size();
                for (int j = 0; j < len; j++){
                    TEBoardSupportAlarmAID fbobj = (TEBoardSupportAlarmAID)fbList.get(j);
                    ArrayList operList = getAlarmTL1Opertion(slotID,fbobj);
                    if(null == operList || operList.size() == 0){
                        //单板不支持。
                        isTrue = true;
                    }else{
                        operationList.addAll(operList);
                    }
                    
                }
                // All objects' operations go out through one batched send; because sendBatCommand
                // stops at the first failing batch, a result code of 0 means every batch
                // succeeded, and a null result (no operations at all) skips handling.
                OperationResult result = sendBatCommand(neid,operationList);
                if (null != result) {
                    if (0 == result.retCode) {
                        // An empty mod2 makes handleMessage take the mod2 from each operation
                        // in the list.
                        handleMessage(neid, operationList, subFunc,getFilterErrorCodeList(),"");
                    }
                }
            }
        }else{
            // Single object: an empty operation list returns at once with message 0, skipping the
            // log and the row conversion below.
            TEBoardSupportAlarmAID useAlmFB = new TEBoardSupportAlarmAID(mod2Name,portID,pathID);
            useAlmFB.setSupportT_Alm(isSupTALM);
            ArrayList operList = getAlarmTL1Opertion(slotID,useAlmFB);
            if(null == operList || operList.size() == 0){
                //单板不支持。
                isTrue = true;
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                return outputData;
            }
            
            int result = sendMessage(neid, operList);
            if (0 == result) {
                handleMessage(neid, operList, subFunc,getFilterErrorCodeList(),useAlmFB.getMod2Name());
            }
        }
        
        // cloneTL1OperationList holds only operations that went through handleMessage, so
        // operations from a failed send are not in the log list.
        if(isNeedOperationlog()){
            writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
        }
        RowParams[] outrowparams = convertAlarmAttrDataToRowData(alarmDataMap);
        for (int k = 0; k < outrowparams.length; k++) {
            outputData.getBussinessParams().addRowParams(outrowparams[k]);
        }
        outputData.setErrorMessage(new ErrorMessage());
        // Only isTrue gives code 0, only isFalse gives code 2, and both or neither give code 1;
        // for example, one object answering and another failing sets both flags, which gives code
        // 1.
        if(isTrue && !isFalse){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }else if(isFalse && !isTrue){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else{
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
        return outputData;
    }
    
    // Sends the operations to the NE in batches of 50, stopping at the first failed batch.
    protected OperationResult sendBatCommand(int neID, List<TL1Operation> allOperList) {
        
        OperationResult result = null;
        ArrayList operList = null;
        // With 120 operations the batches cover indexes 0-49, 50-99 and 100-119; each successful
        // batch is followed by a 200 ms pause.
        final int m = 50;
        int n = allOperList.size();
        for (int i = 0; i < n; i += m) {
            operList = new ArrayList();
            if (i + m > n) {
                operList.addAll(allOperList.subList(i, n));
            } else {
                operList.addAll(allOperList.subList(i, i + m));
            }
            // The returned result is that of the last batch sent; an empty input list never enters
            // the loop and returns null.
            result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, getTimeOut());
            if (0 != result.retCode) {
                break;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupted pause is only logged, and sending goes on with the next batch.
                TELogFactory.getNormalLogger().error("TEQueryBoardAlarmProperty thread sleep error! ", e);
            }
        }
        return result;
    }
    /**
     * Builds the attribute query for one object, plus its TCA query when allowed; the result holds
     * at most two operations.
     */
    private ArrayList getAlarmTL1Opertion(int slot,TEBoardSupportAlarmAID fbobj){
        ArrayList operationList = new ArrayList();
        try {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation operOld = definitions.getTL1Operation("RTRV-ATTR");
            // The definition is cloned so that setting mod2, name and AID does not alter the
            // operation held by the parsed definitions.
            TL1Operation oper = (TL1Operation)operOld.clone();
            String mod2 = fbobj.getMod2Name();
            // SFP objects are queried with the EQPT modifier; saveAlarmAttrData later maps
            // matching replies back to SFP through isSFPModel.
            if("SFP".equals(mod2)){
                mod2 = "EQPT";
            }
            oper.setMod2(mod2);
            String name = oper.getCmdCode() + "-" + oper.getMod1() + "-" + oper.getMod2();
            oper.setName(name);
            
            InMsg inputMsg = oper.getInMsg();
            StagBlock stagblock = inputMsg.getStagBlock();
            AID aid = stagblock.getAID();
            Part aidPart = aid.getPart(0);
            // COM objects are queried with an empty AID part; every other mod2 gets an AID built
            // from the slot, port and path.
            if("COM".equals(mod2)){
                aidPart.setValue("");
            }else{
                String newAid = getAIDFromalmFB(slot,fbobj);
                aidPart.setValue(newAid);
            }
            
            TL1Operation operTAlm = createTAlmOperation(definitions,fbobj,slot);
            
            operationList.add(oper);
            if(operTAlm != null){
                operationList.add(operTAlm);
            }

        } catch (Exception e) {
            // Operations are added only after every step succeeds, so any exception yields an
            // empty list, which the caller treats as an unsupported board.
            TELogFactory.getNormalLogger().error("TEQueryBoardAlarmProperty.getAlarmTL1Opertion() fail!", e);
        }
        return operationList;
    }
    
    private TL1Operation createTAlmOperation(TL1Definitions definitions,TEBoardSupportAlarmAID fbobj,int slot){
        // The TCA query is built only when both the object flag and the NE-level check in
        // isSupportTALM allow it.
        if(!fbobj.isSupportT_Alm() || !isSupportTALM() ){
            return null ;
        }
        TL1Operation operOld = definitions.getTL1Operation("RTRV-ATTRTCA-MOD2");
        TL1Operation oper = (TL1Operation)operOld.clone();
        String mod2 = fbobj.getMod2Name();
        if (mod2.equals("SFP")) {
            mod2 = "EQPT";
        }
        oper.setMod2(mod2);
        String name = oper.getCmdCode() + "-" + oper.getMod1() + "-" + oper.getMod2();
        oper.setName(name);
        
        InMsg inputMsg = oper.getInMsg();
        StagBlock stagblock = inputMsg.getStagBlock();
        AID aid = stagblock.getAID();
        Part aidPart = aid.getPart(0);
        if (mod2.equals("COM")) {
            aidPart.setValue("");
        }
        else {
            String newAid = getAIDFromalmFB(slot,fbobj);
            aidPart.setValue(newAid);
        }
        return oper;
    }
    
    
    /**
     * Builds the AID from the NE slot string S, port number N and prefix P: port 0 gives SLOT-S;
     * path 0 gives P-S-N (SLOT-S-N for SFP, P-S-N-1 for GPON); path 5 gives P-S-N-5.
     */
    private String getAIDFromalmFB(int slot,TEBoardSupportAlarmAID fbobj){
        String neSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot);
        int nePort = TETL1CommonUtil.getAIDPortNo(neid, slot, fbobj.getPortID());
        String aidpre = TETL1CommonUtil.getAIDFrefix(neid, slot, fbobj.getPortID());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        if (fbobj.getPortID() == 0) {
            return new StringBuffer().append("SLOT").append("-").append(neSlot).toString();
        }
        else {
            if (fbobj.getPathID() == 0) {
                if (fbobj.getMod2Name().equals("SFP")) {
                    aidpre = "SLOT";
                }
                if (fbobj.getMod2Name().equals("GPON")){
                    return new StringBuffer().append(aidpre).append("-").append(neSlot).append("-").append(nePort).append("-").append("1").toString();
                    }
                return new StringBuffer().append(aidpre).append("-").append(neSlot).append("-").append(nePort).toString();
            }
            else {
                String showPath = String.valueOf(fbobj.getPathID());
                // Path IDs above 1200 are translated by the rule manager for the board type; an
                // empty translation falls back to P-S-N.
                if (fbobj.getPathID() > 1200) {
                    showPath = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(boardType,
                        String.valueOf(fbobj.getPathID()));
                }
                if (showPath.equals("")) {
                    return new StringBuffer().append(aidpre).append("-").append(neSlot).append("-").append(nePort).toString();
                }
                return new StringBuffer().append(aidpre).append("-").append(neSlot).append("-").append(nePort).append("-").append(showPath).toString();
            }
        }  
    }
    
    /**
     * Walks every operation's replies; mod2 supplies the aid type when a reply leaves AIDTYPE
     * empty.
     */
    private void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,ArrayList filterErrorCodeList,String mod2) {
        RowParams errrowparams = null;
        RowErrors rowerror = null;
        TL1Operation tl1Operation;
        int size;
        int len = tl1OperList.size();
        for (int i = 0; i < len; i++) {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            // When mod2 starts empty, each operation supplies its own mod2 as the default.
            String operMod2 = mod2;
            if (operMod2.isEmpty()) {
                operMod2 = TETL1CommonUtil.getRealMod2(tl1Operation);
            }
            size = tl1Operation.getOutMsgCount();
            // An operation with no output messages still counts as a success.
            if (size == 0) {
                isTrue = true;
            }
            for (int j = 0; j < size; j++) {
                OutMsg output = tl1Operation.getOutMsg(j);
                if (output.getFault().getCompletionCode() != 0) {
                    isFalse = true;
                    tl1Operation.addCmdFault(output.getFault());
                    rowerror = handleErrorData(neid, tl1Operation, output);
                    errrowparams = new RowParams();
                    errrowparams.addRowErrors(rowerror);
                    outputData.getBussinessParams().addRowParams(errrowparams);
                    // Only the first failing output message of an operation is reported, and its
                    // later messages are not saved.
                    break;
                }else{
                    isTrue = true;
                    // 下面处理存盘部分
                    HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
                    saveAlarmAttrData(partmap,operMod2);
                }
            }
            // A clone of each handled operation is kept for writeLog, whether it succeeded or
            // failed.
            cloneTL1OperationList.add(tl1Operation.clone());
        }
    }
    /**
     * Turns one reply into a TETL1AlarmAttrValue and appends it to the list under its alarm ID and
     * aid type, so replies with the same key accumulate.
     */
    private void saveAlarmAttrData(HashMap partmap,String defaultMod2){
        Part part = (Part) partmap.get("AIDTYPE");
        String mod2Name = part.getValue();
        if(mod2Name.equals("")){
            mod2Name = defaultMod2;
        }

        part = (Part) partmap.get("LOCN");
        int loc = TETL1FaultUtil.getTL1AlarmLocation(part.getValue());

        part = (Part) partmap.get("DIRN");
        int dir = TETL1FaultUtil.getTL1AlarmDirection(part.getValue());

        part = (Part) partmap.get("CONDTYPE");
        String faultName = part.getValue();

        part = (Part) partmap.get("AID");
        String aid = part.getValue();

        part = (Part) partmap.get("NTFCNCDE");
        String strlevel = part.getValue();

        part = (Part) partmap.get("SRVEFF");
        String affectService = part.getValue();
        
        part = (Part) partmap.get("CONDEFF");
        // CONDEFF is optional in the reply; when it is absent or null the condition type stays
        // "-".
        String condType = "-";
        if(part!= null && part.getValue()!= null){
            condType = part.getValue();
        }
        
        TEAlarmData alarmData = TETL1FaultUtil.getAlarmDataFromStatic(mod2Name, loc, dir, faultName);

        // Replies whose mod2, location, direction and condition name have no static alarm data are
        // dropped.
        if(alarmData == null){
            return;
        }
        
        // The SFP reclassification happens after the static lookup, so the lookup uses EQPT while
        // grouping and output use SFP.
        if(isSFPModel(aid,mod2Name)){
            mod2Name = "SFP";
        }
        TEAlarmAeIDKey aeIDkey = new TEAlarmAeIDKey(alarmData.getAeID(),mod2Name);
        ArrayList list = (ArrayList)alarmDataMap.get(aeIDkey);
        TETL1AlarmAttrValue attr = new TETL1AlarmAttrValue();
        attr.setAidType(mod2Name);
        attr.setFaultName(faultName);
        attr.setLocation(loc);
        attr.setDirection(dir);
        attr.setCurAID(aid);
        attr.setLevel(strlevel);
        attr.setService(affectService);
        attr.setDefaultLevel(alarmData.getAeSeverity());
        attr.setCondType(condType);
        if(list == null){
            list = new ArrayList();
            alarmDataMap.put(aeIDkey, list);
        }
        list.add(attr);
    }
    
    /**
     * Produces one row per alarm key, taking the first saved value as representative and the whole
     * list for the fault level.
     */
    private RowParams[] convertAlarmAttrDataToRowData(Hashtable dataMap){
        RowParams[] rowparams = new RowParams[dataMap.size()];
        Iterator it = dataMap.entrySet().iterator();
        int size = dataMap.size();
        TEAlarmAeIDKey key = null;
        ArrayList list = null;
        ArrayList sortDataList = new ArrayList();
        TETL1AlarmAttrValue attrValue = null;
        AlarmDataStruct almStruct = null;
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry)it.next();
            key = (TEAlarmAeIDKey)entry.getKey();
            list = (ArrayList)entry.getValue();
            // Empty lists are skipped, which also keeps getFaultLevel from ever receiving an empty
            // list.
            if(list.size() == 0)
                continue;
            attrValue = (TETL1AlarmAttrValue)list.get(0);
            attrValue.setAeID(key.getAeID());
            almStruct = new AlarmDataStruct();
            almStruct.setAttrValue(attrValue);
            almStruct.setAlmList(list);
            sortDataList.add(almStruct);
        }
        // Rows are ordered by AlarmDataStruct's natural ordering, not by hash table iteration
        // order.
        Collections.sort(sortDataList);
        int len = sortDataList.size();
        for(int i = 0;i < len ;i++){
            AlarmDataStruct almDataStruct = (AlarmDataStruct)sortDataList.get(i);
            TETL1AlarmAttrValue attr = almDataStruct.getAttrValue();
            rowparams[i] = new RowParams();
            rowparams[i].addParam("aidType", attr.getAidType());
            rowparams[i].addParam("curAID", attr.getCurAID());
            rowparams[i].addParam("faultEvent", attr.getFaultName());
            rowparams[i].addParam("location", String.valueOf(attr.getLocation()));
            rowparams[i].addParam("directions", String.valueOf(attr.getDirection()));
            rowparams[i].addParam("faultLevel", String.valueOf(getFaultLevel(almDataStruct.getAlmList())));            
            rowparams[i].addParam("affectService", attr.getAffectService());
            rowparams[i].addParam("aeID", String.valueOf(attr.getAeID()));
            rowparams[i].addParam("defaultValue", String.valueOf(attr.getDefaultLevel()));
            rowparams[i].addParam("conditiontype", String.valueOf(attr.getCondType()));
            // totalResultNum is the number of keys in the map, the same value on every row.
            rowparams[i].addParam("totalResultNum", String.valueOf(size));
        }
        return rowparams;
    }
    
    /**
     * Returns the shared level when every entry has the same level and 0 otherwise; for example,
     * levels 2,2 give 2 and levels 2,3 give 0.
     */
    private int getFaultLevel(ArrayList list){
        int size = list.size();
        for(int i = 0;i < size; i++){
            TETL1AlarmAttrValue value = (TETL1AlarmAttrValue)list.get(i);
            for(int j = i + 1 ; j< size;j++){
                TETL1AlarmAttrValue valueNext = (TETL1AlarmAttrValue)list.get(j);
                if(value.getLevel() != valueNext.getLevel()){
                    return 0;
                }
            }
        }
        TETL1AlarmAttrValue firstvalue = (TETL1AlarmAttrValue)list.get(0);
        return firstvalue.getLevel();
    }
	    
    /**
     * Describes the failed object using the AID value sent in the request and the operation's
     * mod2, then builds the error row from the reply's fault.
     */
    public RowErrors handleErrorData(int neid, TL1Operation oper, OutMsg output) {
        InMsg input = oper.getInMsg();
        String aidName = input.getStagBlock().getAID().getPart(0).getValue();
        String obj = TETL1FaultUtil.getBoardStructFromAID(aidName, neid, true,oper.getMod2());
        RowErrors rowerror = TETL1CommonUtil.createRowErrors(neid, output.getFault(), obj);
        return rowerror;
    }
    
    /**
     * True for an EQPT AID starting with SLOT that has four dash-separated parts, or three parts
     * on NE type 70; for example, SLOT-1-3-2 with EQPT is true. Any exception, such as a null aid,
     * gives false.
     */
    private boolean isSFPModel(String aid,String aidType){
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
        try {
            if((aid.split("-")[0].equalsIgnoreCase("SLOT")) && (aidType.equalsIgnoreCase("EQPT"))){
            	if(ne.getNEType() == 70 && (aid.split("-").length == 3))
            	{
            		return true;
            	}
        		if(aid.split("-").length == 4)
                {
                	return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryBoardAlarmProperty.isSFPModel() String is null!", e);
            return false;
        }
    }
    
    /**
     * NE type 66 and host versions containing 5.70 or 5.71 never get TCA queries; other versions
     * are checked against a dotted threshold.
     */
    private boolean isSupportTALM(){
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
        if(ne.getNEType() == 66){
            return false;
        }else if(ne.getHostVersion().indexOf("5.70") == -1 && ne.getHostVersion().indexOf("5.71") == -1){
        	// String.compareTo compares character by character, so the version check is
        	// lexicographic, not numeric.
        	return ne.getHostVersion().compareTo(StringUtil.concatStringWithDot("5","51", "06", "12")) > 0;
        }else{
        	return false;
        }
        	
    }
    
}
