/*
 * Answers a performance-threshold query for one NE. It reads the sort options and the target
 * object from the input, sends TL1 RTRV-TH commands for the 15-MIN and 1-DAY periods, turns each
 * successful reply into a TEPfmThrshRecord, merges duplicates, then sorts the records and returns
 * them as rows. Records are cached on the NE object per board type, so a request whose ISSort is
 * not "true" only re-sorts the cached list instead of querying again. The isTrue and isFalse flags
 * collect success and failure across replies and pick the final error message. Each processed
 * operation is cloned into cloneTL1OperationList for the operation log.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.tl1necommon.performance.TEPfmUtility;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1PfmBsEvent;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class TEPfmThrshQueryBean extends TETL1NEExplorerBean {

    /**
     * Slot of the queried board, -1 until the slotID parameter arrives; it feeds the board type
     * lookup and every AID built for the commands.
     */
    private int                slotID      = -1;
    /**
     * Target object taken from the first input row; its mod2Name and AID are used for
     * single-object queries.
     */
    private TETL1PfmMonObjID   pfmmonobj   = null;

    private Datainterface      output      = null;
    /**
     * Set when any reply has a non-zero completion code; together with isTrue it selects error
     * message 0, 1 or 2.
     */
    private boolean            isFalse     = false;
    /**
     * Set on any successful reply, on an operation with no replies, and when there is nothing to
     * query or only a re-sort is asked.
     */
    private boolean            isTrue      = false;

    private final static String SORT_BY_COL    = "sortParam";
    private final static String SORT_BY_PARAM  = "sortby";
    private final static String SORT_BY_ASC    = "asc";
    private final static String SORT_BY_DES    = "des";
    /**
     * Sort direction from the page parameters; only "des" (any case) sorts descending, any other
     * value sorts ascending.
     */
    private String              sortby         = SORT_BY_ASC;
    /**
     * Column index handed to the comparator; it is parsed with Integer.valueOf, so a non-numeric
     * value throws NumberFormatException.
     */
    private int               sortCol        = 1;
    /**
     * Text that TEPfmUtility.constructPfmMonObj turns into the list of objects for a board-level
     * query.
     */
    private String monObjStruct = "";
    /**
     * False whenever ISSort is anything other than exactly "true"; the cached list is then only
     * re-sorted.
     */
    private boolean bQuery = true;
    private TETL1NE neObj = null;

    /**
     * Board type of the slot, used as the key of this NE's threshold cache.
     */
    private int cpType = -1;

    /**
     * Resets per-call state, reads the page and row parameters, runs the query, maps the outcome
     * flags to an error message and writes the operation log.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;

        // A fresh list on each call keeps the log limited to this request's commands.
        cloneTL1OperationList = new ArrayList();
        output = new Datainterface();
        pfmmonobj = new TETL1PfmMonObjID();
        neObj =  (TETL1NE)TENEListUtils.getNEObj(neid);

        subfunc = subFunc;
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        PageParams pageParams = inputData.getPageParams();
        int size = pageParams.getParamCount();
        for (int i = 0; i < size; i++) {
            if (pageParams.getParam(i).getName().equals(TEPfmThrshQueryBean.SORT_BY_PARAM)) {
                sortby = pageParams.getParam(i).getValue();
            } else if (pageParams.getParam(i).getName().equals(TEPfmThrshQueryBean.SORT_BY_COL)) {
                sortCol = Integer.valueOf(pageParams.getParam(i).getValue());
            }
        }
        // Only the first row is read, so the input must hold at least one row; parameters with
        // other names are ignored.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int len = rParams[0].getParam().length;
        for (int j = 0; j < len; j++) {
            Param param = rParams[0].getParam()[j];
            String value = param.getValue();
            if (TEPfmUtility.validateParam(param, "neID")) {
                pfmmonobj.m_ulNEID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "slotID")) {
            	slotID = Integer.parseInt(value);
                pfmmonobj.m_usSlotID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "fbType")) {
                pfmmonobj.m_usFBType = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "portID")) {
                pfmmonobj.m_usPortID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "pathID")) {
                pfmmonobj.m_usPathID = Integer.parseInt(value);
            }else if(TEPfmUtility.validateParam(param, "ObjListStr")){
                monObjStruct = value;
            }else if(TEPfmUtility.validateParam(param, "ISSort")){
                bQuery = value.equals("true");
            }
        }
        // Must be set before querying, because single-object commands take their mod2 from
        // pfmmonobj.
        String mod2 = fbDesc.getMOD2(pfmmonobj.m_usFBType);
        pfmmonobj.mod2Name = mod2;

        // Runs after the row loop so that slotID is already known.
        cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid,slotID);
        output = querypfmThrData(neid, pfmmonobj);

        // Outcome mapping: success only gives message 0, success and failure gives 1, anything
        // else gives 2. This replaces any message set inside querypfmThrData.
        output.setErrorMessage(new ErrorMessage());
        if (isTrue && !isFalse) {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if (isTrue && isFalse) {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        } else {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }

        if (isNeedOperationlog()) {
            super.writeLog(neid, subFunc, user, ipAddress, cloneTL1OperationList);
        }

        return output;
    }

    /**
     * Refills or reuses the cached record list for cpType, then sorts it and converts it to rows.
     * Error rows from failed replies are added before the data rows.
     */
    @SuppressWarnings("unchecked")
    private Datainterface querypfmThrData(int neid, TETL1PfmMonObjID pfmmonobj) {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        // The cache lives on the NE object, so records persist between calls for the same board
        // type; a missing entry is created empty.
        Hashtable dataMap = neObj.getPfmThrsDataMap();
        ArrayList list = (ArrayList)dataMap.get(cpType);
        if(list == null){
            list = new ArrayList();
            dataMap.put(cpType, list);
        }
        ArrayList allOperList = new ArrayList();
        if(bQuery){
            // A new query drops the cached records first, so old thresholds are not merged with
            // the new replies.
            list.clear();
            ArrayList pfmMonObjID = TEPfmUtility.constructPfmMonObj(monObjStruct);
            // No objects to query counts as success and gives an output with no rows.
            if(pfmMonObjID.size()==0){
                isTrue = true;
                return outputData;
            }
            // Port -2 marks a board-level query over every object parsed from monObjStruct, with
            // two commands per object.
            if (pfmmonobj.m_usPortID == -2) {
                int size = pfmMonObjID.size();
                for (int i = 0; i < size; i++) {
                    TETL1PfmMonObjID pfmMonObj = (TETL1PfmMonObjID)pfmMonObjID.get(i);
                    // Objects with both port 0 and path 0 are skipped.
                    if((pfmMonObj.m_usPortID == 0) && (pfmMonObj.m_usPathID == 0)){
                        continue;
                    }
                    ArrayList operationList = createQueryCurPfmDataRequest(pfmMonObj,true);
                    allOperList.addAll(operationList);
                }

                if (allOperList == null || allOperList.isEmpty()) {
                    isTrue = true;
                } else {
                    // On a non-zero code, the field output gets the error and is returned, which
                    // skips the sorting and row conversion.
                    int result = sendBatCommand(neid, allOperList);
                    if (result != 0) {
                        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        return output;
                    }
                    this.processPfmTHOperationReturn(neid, outputData, allOperList,list);
                }
            }else{
                // Single-object query for pfmmonobj: one 15-MIN and one 1-DAY command sent
                // together.
                ArrayList operationList = createQueryCurPfmDataRequest(pfmmonobj,false);
                if (operationList == null || operationList.size() == 0) {
                    isTrue = true;
                } 
                int result = sendMessage(neid, operationList);
                if (result != 0) {
                    output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    return output;
                }
                this.processPfmTHOperationReturn(neid, outputData, operationList,list);
            }
        }else{
            isTrue = true;
        }


        // "des" gives comparator order 1 and anything else gives 0; the column comes from sortCol
        // in both cases.
        TEPfmThrshComparator pfmComparator = new TEPfmThrshComparator();

        if (sortby.equalsIgnoreCase(SORT_BY_DES)) {
            pfmComparator.setSortBy(1);
            pfmComparator.setcolSort(sortCol);
        } else {
            pfmComparator.setSortBy(0);
            pfmComparator.setcolSort(sortCol);
        }

        // Sorts the cached list in place, so a later re-sort-only request starts from this order.
        Collections.sort(list, pfmComparator);

        RowParams[] rowparams = convertPfmDataToRowData(list);
        for (int k = 0; k < rowparams.length; k++) {
            outputData.getBussinessParams().addRowParams(rowparams[k]);
        }

        return outputData;

    }


    /**
     * Sends the operations in chunks of 100 and stops at the first non-zero return code. For 250
     * operations the chunks are 0-99, 100-199 and 200-249. Returns the last chunk's code, or 2
     * when the list is empty and nothing was sent.
     */
    protected int sendBatCommand(int neID, List<TL1Operation> allOperList) {
        OperationResult result = null;
        ArrayList operList = null;
        int m = 100;
        long spenttime = 0;
        long t1,t2;
        int n = allOperList.size();
        for (int i = 0; i < n; i += m) {
            operList = new ArrayList();
            // The last chunk may be shorter, so its end is bounded by n to keep subList in range.
            if (i + m > n) {
                operList.addAll(allOperList.subList(i, n));
            } else {
                operList.addAll(allOperList.subList(i, i + m));
            }
            t1 = System.currentTimeMillis();
            result = TETL1NECommMgr.getInstance().sendCommand(neid, operList, 60);
            t2 = System.currentTimeMillis();
            spenttime += (t2-t1);
            if (result.retCode != 0) {
                break;
            }
            // Waits 600 ms after each chunk that succeeds, the last one included.
            try {
                Thread.sleep(600);
            }
            catch(InterruptedException ee) {
                TELogFactory.getNormalLogger().error("TEPfmThrshQueryBean thread sleep error! ",ee);
            }
        }
        TELogFactory.getNormalLogger().info("ALL operation is " + allOperList.size() + " and spent time = " + spenttime
                + "ms");
        if (result != null) {
            return result.retCode;
        } else {
            return 2;
        }
    }

    private RowParams[] convertPfmDataToRowData(ArrayList pfmThrshList) {
        RowParams[] rowparams = new RowParams[pfmThrshList.size()];
        int size = pfmThrshList.size();
        for (int i = 0; i < size; i++) {
            TEPfmThrshRecord record = (TEPfmThrshRecord)pfmThrshList.get(i);
            rowparams[i] = new RowParams();
            rowparams[i].addParam("peid", String.valueOf(record.getPeID()));
            rowparams[i].addParam("peName", record.getPeName());
            rowparams[i].addParam("AIDType", record.getMod2Name());
            rowparams[i].addParam("location", record.getLocation());
            rowparams[i].addParam("directions", record.getDirection());
            rowparams[i].addParam("thrshType", record.getThrType());
            rowparams[i].addParam("thrshValue", String.valueOf(record.getThrValue()));
            rowparams[i].addParam("is15Mor24H", String.valueOf(record.getIs15mor24h()));
            rowparams[i].addParam("defaultValue", String.valueOf(record.getDefaultValue()));
            rowparams[i].addParam("currentAID", String.valueOf(record.getStrAID()));
        }
        return rowparams;
    }

    /**
     * Reads every reply of every operation. Completion code 0 yields a record; any other code
     * records the fault, adds one error row and skips that operation's remaining replies.
     */
    private void processPfmTHOperationReturn(int neid, Datainterface outputData, ArrayList operationList,ArrayList list) {
        TL1Operation operation = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            operation = (TL1Operation)operationList.get(i);
            int outsize = operation.getOutMsgCount();
            // An operation with no replies still counts as success.
            if (outsize == 0) {
                isTrue = true;
            }
            for (int j = 0; j < outsize; j++) {
                OutMsg output = operation.getOutMsg(j);
                if (output.getFault().getCompletionCode() == 0) {
                    isTrue = true;
                    TEPfmThrshRecord eventRecord = convertPfmThrshDataFromNE(neid, output);
                    // Null records and records with peID -1 (no static event definition) are
                    // dropped.
                    if(eventRecord != null && eventRecord.getPeID() != -1) {
                        // contains uses TEPfmThrshRecord.equals, which compares only peID and
                        // period, so replies for different AIDs fold into one row.
                        boolean isContains = list.contains(eventRecord);
                        if (!isContains) {
                            list.add(eventRecord);
                        } else {
                            // getCurrectRecord matches on the same two fields, so it finds the
                            // record that contains matched.
                            TEPfmThrshRecord curRecord = getCurrectRecord(list, eventRecord);
                            // When AIDs report different thresholds for the same event and period,
                            // the shown value becomes 0; for example, 100 from one AID and 200
                            // from another gives 0.
                            if (null != curRecord && curRecord.getThrValue() != eventRecord.getThrValue()) {
                                curRecord.setThrValue(0);
                            }
                            String srcAid = curRecord.getStrAID();
                            String nextAid = eventRecord.getStrAID();
                            // Appends the AID only if it is not already a substring; for example,
                            // "1-1" then "1-2" gives "1-1,1-2".
                            if (srcAid.indexOf(nextAid) == -1) {
                                String newAid = srcAid + "," + nextAid;
                                curRecord.setStrAID(newAid);
                            }
                        }    
                    }
                } else {
                    isFalse = true;
                    operation.addCmdFault(output.getFault());
                    RowErrors rowerror = handleErrorData(neid,operation,output);
                    RowParams errrowparams = new RowParams();
                    errrowparams.addRowErrors(rowerror);
                    outputData.getBussinessParams().addRowParams(errrowparams);
                    break;
                }

            }
            cloneTL1OperationList.add(operation.clone());
        }
    }

    /**
     * Builds a record from the named parts of one reply. Returns null when AIDTYPE is missing or
     * null, or when both default thresholds of the matched event are 0. Returns a blank record
     * with peID -1 when no static event matches, and callers drop that too.
     */
    private TEPfmThrshRecord convertPfmThrshDataFromNE(int neid, OutMsg output) {
        TEPfmThrshRecord record = new TEPfmThrshRecord();
        HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);
        Part part = null;

        String pename = "";
        String location = "";
        String direction = "";
        String aidStr = "";

        part = (Part)partMap.get("AIDTYPE");
        if (part != null) {
            if (part.getValue() == null) {
                return null;
            }
        } else {
            return null;
        }
        String mod2Name = part.getValue();
        // AID, MONTYPE, LOCN, DIRN, TMPER and THLEV are read without null checks, so a missing
        // part throws NullPointerException.
        part = (Part)partMap.get("AID");
        aidStr = part.getValue();
        part = (Part)partMap.get("MONTYPE");
        pename = part.getValue();
        part = (Part)partMap.get("LOCN");
        location = part.getValue();
        part = (Part)partMap.get("DIRN");
        direction = part.getValue();
        // The static event is looked up by AID type, converted location, converted direction and
        // monitor type.
        TETL1PfmBsEvent event = TEPfmUtility.getPfmDataFromStatic(mod2Name, TETL1FaultUtil.getTL1AlarmLocation(location),
                TETL1FaultUtil.getTL1AlarmDirection(direction), pename);
        if(event == null){
            return record;
        }
        if((0 == event.getDftThr15m()) && (0 == event.getDftThr24h())){
            return null;
        }
        record.setMod2Name(mod2Name);
        record.setPeName(pename+"("+event.getUnitName()+")");
        record.setPeID(event.getEventID());
        record.setLocation(location);
        record.setDirection(direction);
         record.setStrAID(aidStr);

        part = (Part)partMap.get("TMPER");
        String thrshType = getThrshType(part.getValue(), event);
        record.setThrType(thrshType);
        // "15-MIN" gives period 1 with the 15-minute default, and "1-DAY" gives period 2 with the
        // 24-hour default; any other text leaves the period at -1 and the default at 0.
        if (part.getValue().equals("15-MIN")) {
            record.setIs15mor24h(1);
            record.setDefaultValue(event.getDftThr15m());
        }
        if (part.getValue().equals("1-DAY")) {
            record.setIs15mor24h(2);
            record.setDefaultValue(event.getDftThr24h());
        }
        part = (Part)partMap.get("THLEV");
        // Long.decode accepts decimal, hex with 0x or # and octal with a leading 0, so "0x10"
        // becomes 16 and "010" becomes 8; other text throws NumberFormatException.
        record.setThrValue(Long.decode(part.getValue()));
        return record;

    }

    /**
     * Labels the period with the event's allowed range; for example, 15-MIN with min 1 and max 900
     * gives "15-Minute Threshold[1-900]". Any other period gives an empty string.
     */
    private String getThrshType(String value, TETL1PfmBsEvent event) {
        StringBuffer sb = new StringBuffer();
        if (value.equals("15-MIN")) {
            sb.append("15-Minute Threshold");
            sb.append("[");
            sb.append(event.getMinThr15m());
            sb.append("-");
            sb.append(event.getMaxThr15m());
            sb.append("]");
        }
        if (value.equals("1-DAY")) {
            sb.append("24-Hour Threshold");
            sb.append("[");
            sb.append(event.getMinThr24h());
            sb.append("-");
            sb.append(event.getMaxThr24h());
            sb.append("]");
        }
        return sb.toString();
    }


    /**
     * Builds the 15-MIN and 1-DAY RTRV-TH commands for one object from the NE's TL1 definitions.
     * Both commands are created before either is added, so an exception is logged and leaves the
     * list empty.
     */
    @SuppressWarnings("unchecked")
    private ArrayList createQueryCurPfmDataRequest(TETL1PfmMonObjID pfmMonObj,boolean isBoardLevel) {
        ArrayList operationList = new ArrayList();
        try {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation opertemp = definitions.getTL1Operation("RTRV-TH");
            TL1Operation oper15 = createOperation(opertemp, "15-MIN",isBoardLevel,pfmMonObj);
            TL1Operation oper24 = createOperation(opertemp, "1-DAY",isBoardLevel,pfmMonObj);
            operationList.add(oper15);
            operationList.add(oper24);

        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEPfmThrshQueryBean.createQueryCurPfmDataRequest() fail!",e);
        }

        return operationList;
    }

    /**
     * Clones the template so the shared definition stays unchanged, then sets mod2, the name, the
     * AID and the data parts.
     */
    private TL1Operation createOperation(TL1Operation opertemp, String tmper,boolean isBoard,TETL1PfmMonObjID pfmMonObj) {
        TL1Operation oper = (TL1Operation)opertemp.clone();
        
        // A board-level query uses the listed object for mod2 and AID; otherwise the page target
        // pfmmonobj is used.
        if(isBoard){
            oper.setMod2(pfmMonObj.mod2Name);
        }else{
            oper.setMod2(pfmmonobj.mod2Name);
        }
        
        // The name joins the command code, mod1 and mod2 with dashes.
        String name = oper.getCmdCode() + '-' + oper.getMod1() + '-' + oper.getMod2();
        oper.setName(name);
        InMsg inputMsg = oper.getInMsg();
        StagBlock stagblock = inputMsg.getStagBlock();
        AID aid = stagblock.getAID();
        Part aidPart = aid.getPart(0);
        String newAid = "";
        if(isBoard){
            newAid = TEPfmUtility.getAIDFromalmFB(neid, slotID,pfmMonObj);
        }else{
            newAid = TEPfmUtility.getAIDFromalmFB(neid, slotID, pfmmonobj);
        }
        aidPart.setValue(newAid);
        MsgBlock msgblock = inputMsg.getMsgBlock();
        DataBlock dataBlock = null;
        Part part = null;
        // Every data-block part is blanked except TMPER, so the command is narrowed only by
        // period.
        for (int j = 0, len = msgblock.getDataBlockCount(); j < len; j++) {
            dataBlock = msgblock.getDataBlock(j);
            for (int k = 0, len1 = dataBlock.getPartCount(); k < len1; k++) {
                part = dataBlock.getPart(k);
                convertPartValue(part, tmper);
            }
        }
        return oper;

    }

    /**
     * Matches the part name case-insensitively.
     */
    private void convertPartValue(Part part,String tmper) {
        if (part.getName().equalsIgnoreCase("TMPER")) {
            part.setValue(tmper);
        } else {
            part.setValue("");
        }
    }

    /**
     * Linear search for the first record with the same peID and period, or null; these are the
     * same criteria equals uses.
     */
    private TEPfmThrshRecord getCurrectRecord(ArrayList list,TEPfmThrshRecord oldRecord){
        TEPfmThrshRecord record = null;
        int size = list.size();
        for(int i=0;i<size;i++){
            record = (TEPfmThrshRecord)list.get(i);
            if((record.getPeID() == oldRecord.getPeID()) && (record.getIs15mor24h() == oldRecord.getIs15mor24h())){
                return record;
            }
        }
        return null;
    }

    /**
     * Turns the first AID part of the failed command into a board description, then hands it to
     * TEPfmUtility to build the row error.
     */
    public RowErrors handleErrorData(int neid, TL1Operation oper, OutMsg output) {
        InMsg input = oper.getInMsg();
        String AID = input.getStagBlock().getAID().getPart(0).getValue();

        String obj = TETL1FaultUtil.getBoardStructFromAID(AID, neid, true, oper.getMod2());
        return TEPfmUtility.handleRowError(output, obj);
    }
}
