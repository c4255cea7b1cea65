/*
 * Queries the bit error rate thresholds of the ports of one board on a TL1 network element.
 * performBussinessProcess reads the slot, opens a method buffer for it and queries the port types
 * into aidAndTypeList. queryBitErrorOperList then builds one RTRV command per port and mod2, and
 * fills bitErrorMap with one threshold holder per key. After sendMessage runs the commands,
 * handleMessage matches each reply to its map entry by AID and parses the thresholds into rows. It
 * also sets the isTrue and isFalse flags, which together choose the overall result message. The
 * buffer is always closed in the finally block.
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;
import com.huawei.nglct.nelist.model.tl1alarm.TETL1AlarmDataMgr;
import com.huawei.nglct.nelist.model.tl1alarm.TETL1PortBitErrorTh;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Queries the bit error rate thresholds of the ports of a board.
 *
 */
public class TEQueryBitErrorBean extends TETL1NEExplorerBean {

    /**
     * Slot ID of the queried board
     */
    private int slotID = -1;
    /**
     * The threshold of the bit error rate
     */
    private ArrayList tEPortBitErrorThList = null;
    /**
     * Bit error key to port bit error threshold
     */
    private HashMap bitErrorMap = new HashMap();
    /**
     * Implement an entity instance for the bit error rate threshold manager
     */
    private TEBitErrThMgr tEBitErrThMgr = TEBitErrThMgr.getInstance();
    /**
     * Whether at least one command was executed successfully
     */
    private boolean isTrue = false;
    /**
     * Whether at least one command failed
     */
    private boolean isFalse = false;

    public static final int OSN_1800A = 66;

    /**
     * TL1 command definitions of the network element
     */
    private TL1Definitions tl1definitions = null;
    /**
     * Slot list used for the method buffer
     */
    private ArrayList buffList = new ArrayList();

    private static Logger log = LoggerFactory.getLogger(TEQueryBitErrorBean.class);

    /**
     * Query the bit error rate threshold
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        try {
            // These inherited fields are read by the helpers called below, for example neid in
            // queryBitErrorOperList.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // Collects copies of the commands that got a reply; it is passed to writeLog at the
            // end.
            this.cloneTL1OperationList = new ArrayList();

            /**
             * Accept board number parameters.
             */
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // Only the first input row is read; a missing slotID param throws and falls into the
            // generic error in the catch.
            this.slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());

            outputData = new Datainterface();
            // Holds just this one slot; addRTRVPORTError reads its first element.
            slotIDList = new HashSet();
            /**
             * Add slot ID
             */
            this.slotIDList.add(this.slotID);
            /**
             * Add slot ID
             */
            this.buffList.add(this.slotID);
            // Paired with stopMethodBuffer in the finally block on the same buffList, so the
            // buffer is released on every return path.
            TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, this.buffList);
            TETL1NE neobj = (TETL1NE) TENEListUtils.getNEObj(neid);
            this.neType = neobj.getNEType();
            // A null result is a query failure; an empty result that still counts errors is
            // reported per port through addRTRVPORTError.
            this.aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
            if (aidAndTypeList == null) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                return outputData;
            } else if ((this.aidAndTypeList.size() == 0) && (this.aidAndTypeList.getErrorCount() > 0)) {
                addRTRVPORTError(neid, neobj, outputData);
                return outputData;
            }

            // null means no threshold template exists for the board type; empty means no port mod2
            // had a TL1 mapping.
            ArrayList tl1OperList = queryBitErrorOperList();
            if (null == tl1OperList || tl1OperList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // A non-zero send result becomes the message directly, and no rows are built.
            int result = sendMessage(neid, tl1OperList);
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }
            handleMessage(neid, tl1OperList);

            // isTrue only gives message 0, both flags give message 1, and anything else gives
            // message 2. Example: three commands, two answered fine and one failed with an error
            // that is not ignored, sets both flags and gives message 1.
            if (this.isTrue && !this.isFalse) {
                // Query action successful
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            } else if (this.isTrue && this.isFalse) {
                // Part success, part failure
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            if (this.isNeedOperationlog()) {
                this.writeLog(neid, subfunc, user, ipAddress, this.cloneTL1OperationList);
            }
        } catch (Exception e) {
            log.info("TEGenCfgQueryBean Exception", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        } finally {
            // Runs after the early returns too, so every startMethodBuffer above is matched.
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, this.buffList);
        }
        return outputData;
    }

    /**
     * Get Timeout Time
     *
     */
    @Override
    public int getTimeOut() {
        // A fixed value, whatever the number of commands built.
        return 30;
    }

    /**
     * Add an exception handling method to return xml
     * @param neid 网元id
     * @param ne tl1网元
     * @param tempOutput 输出数据
     */
    protected void addRTRVPORTError(int neid, TETL1NE ne, Datainterface tempOutput) {
        // Only the first slot in the set is used; performBussinessProcess puts exactly one slot
        // there.
        Object[] slotIDArr = slotIDList.toArray();
        int slotID = ((Integer) slotIDArr[0]).intValue();
        Fault fault = aidAndTypeList.getFaultInfo(slotID);
        String errorCode = fault.getErrCode();
        String errorinfo = fault.getErrDesc();

        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        RowErrors errorRowparams = new RowErrors();
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        errorRowparams.setErrorMessage(errorMessage);
        errorparam = new Param("neObj", ne.getNEName());
        errorRowparams.addParam(errorparam);
        RowParams rowparams = new RowParams();
        rowparams.addRowErrors(errorRowparams);
        // Any business params already set are replaced with one row holding one RowErrors entry,
        // with neObj set to the NE name.
        tempOutput.setBussinessParams(new BussinessParams());
        tempOutput.getBussinessParams().addRowParams(rowparams);
        // Message 2 is the same code used when every command fails.
        tempOutput.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        return;
    }

    /**
     * Message processing received
     *
     */
    private void handleMessage(int neid, ArrayList tl1OperList) {
        // The single row added first collects every command error; the threshold rows are appended
        // after it once sorting is done.
        BussinessParams bParams = new BussinessParams();
        this.outputData.setBussinessParams(bParams);
        ArrayList bitErrorThList = new ArrayList();
        Iterator entryset = this.bitErrorMap.entrySet().iterator();
        RowParams rowparams = new RowParams();
        this.outputData.getBussinessParams().addRowParams(rowparams);
        /**
         * AID to its list of mod2 entries
         */
        HashMap aidMod2 = new HashMap();
        // Each map entry scans the whole command list and keeps only the commands whose first AID
        // part equals the entry's key.
        while (entryset.hasNext()) {
            Map.Entry entry = (Map.Entry) entryset.next();
            String key = (String) entry.getKey();
            TETL1PortBitErrorTh value = (TETL1PortBitErrorTh) entry.getValue();
            ArrayList bitList = new ArrayList();
            /**
             * It is used to store a collection of orders for a board and the tcm type of a port
             */
            ArrayList aidmodList = new ArrayList();
            aidMod2.put(key, aidmodList);
            int size = tl1OperList.size();
            for (int i = 0; i < size; i++) {
                TL1Operation oper = (TL1Operation) tl1OperList.get(i);
                String aid = oper.getInMsg().getStagBlock().getAID().getPart(0).getValue();
                // Built before the AID filter as "<board struct>:<mod1>"; it becomes the neObj of
                // any error row for this command.
                String monObject = TETL1CommonUtil.getBoardStructFromAID(aid, neid, true);

                String mod2name = oper.getMod1();
                monObject += ":" + mod2name;
                if (!aid.equals(key)) {
                    continue;
                }
                // A command with no reply counts as a success but adds no thresholds.
                if (oper.getOutMsgCount() == 0) {
                    this.isTrue = true;
                } else {
                    OutMsg outmsg = oper.getOutMsg(0);
                    if (outmsg.getFault().getCompletionCode() != 0) {
                        oper.addCmdFault(outmsg.getFault());
                        this.addOperList(this.cloneTL1OperationList, (TL1Operation) oper.clone());
                        String errorinfo = outmsg.getFault().getErrDesc();
                        // These two replies set neither flag and add no error row, although the
                        // command was already added to the log list.
                        if (("INVALID DATA PARAMETER, Command not supported".equals(errorinfo))
                            || ("INVALID DATA PARAMETER, Path-id Parameter is invalid".equals(errorinfo))) {
                            continue;
                        } else {
                            this.isFalse = true;
                            rowparams.addRowErrors(createRowErrors(outmsg.getFault(), monObject));
                        }

                    } else {
                        this.addOperList(this.cloneTL1OperationList, (TL1Operation) oper.clone());
                        this.isTrue = true;
                        HashMap partMap = TETL1CommonUtil.getOutMsgPart(outmsg);
                        // The FEC value is kept as received with type 135, while the B1 and B2
                        // values below go through convertSDSFValue and get types 101 to 104.
                        Part beforceFEC = (Part) partMap.get("BEFECSDBER");
                        if (null != beforceFEC) {
                            if (null != beforceFEC.getValue()) {
                                TEBitErrorTh bitErrorTh = new TEBitErrorTh();
                                bitErrorTh.setThtype(135);
                                bitErrorTh.setBitErrorvalue(beforceFEC.getValue());
                                bitErrorTh.setMod2(mod2name);
                                bitList.add(bitErrorTh);
                            }
                            
                        }
                        Part b1sfber = (Part) partMap.get("B1SFBER");
                        if ((null != b1sfber) && (null != b1sfber.getValue())) {
                            TEBitErrorTh bitErrorTh = new TEBitErrorTh();
                            bitErrorTh.setBitErrorvalue(TEBitErrThMgr.convertSDSFValue(b1sfber.getValue()));
                            bitErrorTh.setThtype(101);
                            bitErrorTh.setMod2(mod2name);
                            bitList.add(bitErrorTh);
                        }
                        Part b1sdber = (Part) partMap.get("B1SDBER");
                        if ((null != b1sdber) && (null != b1sdber.getValue())) {
                            TEBitErrorTh bitErrorTh = new TEBitErrorTh();
                            bitErrorTh.setBitErrorvalue(TEBitErrThMgr.convertSDSFValue(b1sdber.getValue()));
                            bitErrorTh.setThtype(102);
                            bitErrorTh.setMod2(mod2name);
                            bitList.add(bitErrorTh);
                        }

                        Part b2sfber = (Part) partMap.get("B2SFBER");
                        if ((null != b2sfber) && (null != b2sfber.getValue())) {
                            TEBitErrorTh bitErrorTh = new TEBitErrorTh();
                            bitErrorTh.setBitErrorvalue(TEBitErrThMgr.convertSDSFValue(b2sfber.getValue()));
                            bitErrorTh.setThtype(103);
                            bitErrorTh.setMod2(mod2name);
                            bitList.add(bitErrorTh);
                        }
                        Part b2sdber = (Part) partMap.get("B2SDBER");
                        if ((null != b2sdber) && (null != b2sdber.getValue())) {
                            TEBitErrorTh bitErrorTh = new TEBitErrorTh();
                            bitErrorTh.setBitErrorvalue(TEBitErrThMgr.convertSDSFValue(b2sdber.getValue()));
                            bitErrorTh.setThtype(104);
                            bitErrorTh.setMod2(mod2name);
                            bitList.add(bitErrorTh);
                        }
                    }
                }
            }
            // A port with no parsed threshold is left out of the rows, but aidMod2 still holds an
            // empty list for it.
            if (bitList.size() != 0) {
                value.setAidStruct(key);
                this.handleBitErrorThList(bitList, aidmodList);
                value.addBitErrorThList(bitList);
                bitErrorThList.add(value);
            }
        }
        // The AID to mod2 lists are handed to the singleton manager, where later code can read
        // them.
        this.tEBitErrThMgr.setAidMod2Map(aidMod2);
        // The rows follow the natural ordering of TETL1PortBitErrorTh, not the order of the map or
        // the commands.
        Collections.sort(bitErrorThList);
        int size = bitErrorThList.size();
        for (int i = 0; i < size; i++) {
            TETL1PortBitErrorTh tEPortBitErrorTh = (TETL1PortBitErrorTh) bitErrorThList.get(i);
            // One row per port, built with this request's slot.
            bParams.addRowParams(tEPortBitErrorTh.toRowParams(neid, this.slotID));
        }
    }

    /**
     * Create an error report
     *
     */
    private RowErrors createRowErrors(Fault fault, String monObj) {
        // The error code and text of the TL1 fault are copied, and the monitored object is
        // attached as the neObj param.
        String errorCode = fault.getErrCode();
        String errorinfo = fault.getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neObj", monObj);
        rowError.addParam(errorparam);
        return rowError;
    }

    /**
     * Collects the "type&mod2&TL1 mod2" entries of the received bit error thresholds
     *
     */
    private void handleBitErrorThList(ArrayList bitList, ArrayList aidmodList) {
        // Maps each threshold's mod2 to its TL1 mod2; thresholds without a mapping add no entry.
        HashMap tl1Mod2Map = this.tEBitErrThMgr.convertBitTypeToModList(bitList);
        String tl1Mod2 = null;
        for (int i = 0, size = bitList.size(); i < size; i += 1) {
            TEBitErrorTh bitErrorTh = (TEBitErrorTh) bitList.get(i);
            int type = bitErrorTh.getThtype();

            tl1Mod2 = (String) tl1Mod2Map.get(bitErrorTh.getMod2());
            if (null != tl1Mod2) {
                // For example, type 101 with mod2 "A" and TL1 mod2 "B" gives "101&A&B"; repeated
                // strings are kept only once.
                String mod2Str = type + "&" + bitErrorTh.getMod2() + "&" + tl1Mod2;
                if (!aidmodList.contains(mod2Str)) {
                    aidmodList.add(mod2Str);
                }
            }
        }
    }

    /**
     * Construct a list of TL1 commands for querying bit error threshold
     *
     */
    private ArrayList queryBitErrorOperList() {
        TETL1AIDTranslateRuleMgr instance = TETL1AIDTranslateRuleMgr.getInstance();
        ArrayList list = new ArrayList();
        try {
            // If parsing fails the exception is only logged, and tl1definitions keeps its earlier
            // value.
            this.tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryBitErrorBean.queryBitErrorOperList() fail!", e);
        }
        // Cleared here so that the log list only holds commands from this query.
        this.cloneTL1OperationList.clear();
        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        // The threshold templates come per board type; in integrated status a missing list is
        // parsed from file and fetched once more.
        this.tEPortBitErrorThList = TETL1AlarmDataMgr.getInstance().getBITThList(cpType);

        if (this.tEPortBitErrorThList == null) {
            if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                // Resolve alarm and bit error rate file
                TETL1FaultUtil.parseTL1AlarmBit(cpType);
                this.tEPortBitErrorThList = TETL1AlarmDataMgr.getInstance().getBITThList(cpType);
            }
        }

        if (this.tEPortBitErrorThList == null) {
            return null;
        }
        int size = tEPortBitErrorThList.size();

        for (int i = 0; i < size; i++) {
            TETL1PortBitErrorTh tEPortBitErrorTh = (TETL1PortBitErrorTh) tEPortBitErrorThList.get(i);
            int portID = tEPortBitErrorTh.getPortID();
            int pathID = tEPortBitErrorTh.getPathID();
            // A fresh holder per template port, so template objects are never filled with reply
            // data; it is the value stored in bitErrorMap.
            TETL1PortBitErrorTh bitErrorTh = new TETL1PortBitErrorTh();
            bitErrorTh.setPortID(portID);
            bitErrorTh.setPathID(pathID);
            // Its threshold list is the template list after addAllTcmBER, while the mod2 mapping
            // below uses the template list as it is.
            ArrayList bitAllList = this.tEBitErrThMgr.addAllTcmBER(tEPortBitErrorTh.getBitErrorThList());
            bitErrorTh.setBitErrorThList(bitAllList);
            ArrayList operMod2List;
            // pathID 0 queries the port's mod2 list; any other value queries the list for that
            // path.
            if (pathID == 0) {
                operMod2List = this.aidAndTypeList.getAllMod2(neid, slotID, portID);
            } else {
                operMod2List = this.aidAndTypeList.getAllMod2(neid, slotID, portID, pathID);
            }
            if ((null == operMod2List) || operMod2List.isEmpty()) {
                continue;
            }
            ArrayList bitErrorThList = tEPortBitErrorTh.getBitErrorThList();
            HashMap modTwoList = this.tEBitErrThMgr.convertBitTypeToModList(bitErrorThList);
            String tl1Mod2 = null;
            /**
             * Board type 60031 uses the fixed XGETH mapping.
             */
            if (cpType == 60031) {
                // For board type 60031 the template mapping is dropped, so only an XGETH mod2
                // leads to a command.
                modTwoList.clear();
                modTwoList.put("XGETH", "XGETH");
            }
            // Gets a list of TL1 commands for querying this port.
            for (int j = 0, len = operMod2List.size(); j < len; j++) {
                String singleOperMod2 = (String) operMod2List.get(j);
                tl1Mod2 = (String) modTwoList.get(singleOperMod2);
                if (null == tl1Mod2) {
                    continue;
                }
                // The same holder can be stored under several keys, one per mod2, and setCurrMod2
                // leaves it with the last mod2 that has a mapping.
                this.bitErrorMap.put(bitErrorTh.makeBitErrorKey(neid, slotID, singleOperMod2), bitErrorTh);
                
                bitErrorTh.setCurrMod2(singleOperMod2);
                // The command name is "RTRV-" plus the TL1 mod2, e.g. "RTRV-B" for TL1 mod2 "B".
                String opername = "RTRV-" + tl1Mod2;
                TL1Operation oper = this.tl1definitions.getTL1Operation(opername);
                // The mod2 is written into the template before the clone is taken, and the AID is
                // then set on the clone.
                TETL1CommonUtil.modifyMOD2(oper, singleOperMod2);
                TL1Operation operClone = (TL1Operation) oper.clone();
                AID aid = operClone.getInMsg().getStagBlock().getAID();
                String aidFrefix = TETL1CommonUtil.getAIDFrefix(neid, slotID, portID);
                String slotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotID);
                String neport = TETL1CommonUtil.getAIDPortNo(neid, slotID, portID) + "";
                // The AID is prefix-slot-port, plus "-path" for paths, e.g. prefix "P", slot "1",
                // port "3", path "2" give "P-1-3-2".
                StringBuffer sb = new StringBuffer();
                sb.append(aidFrefix).append("-");
                sb.append(slotStr).append("-");
                sb.append(neport);

                if (pathID != 0) {
                    String tl1Path = instance.getTL1Path(cpType, singleOperMod2, aidFrefix, String.valueOf(pathID));
                    // An empty TL1 path string leaves the AID at port level.
                    if (!tl1Path.isEmpty()) {
                        sb.append("-").append(tl1Path);
                    }
                }
                 
                aid.getPart(0).setValue(sb.toString());
                // Commands with the same mod1 and AID are added only once.
                this.addOperList(list, operClone);
            }
        }
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // In integrated status the cached threshold map is cleared once the commands are
            // built.
            TETL1AlarmDataMgr.getInstance().getAlarmBITThMap().clear();
        }
        return list;
    }

    /**
     * Adds the command unless one with the same mod1 and AID is already in the list
     *
     */
    private void addOperList(ArrayList list, TL1Operation operClone) {
        // A linear scan; one match on both mod1 and the first AID part is enough to skip the new
        // command.
        boolean flag = false;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TL1Operation oper = (TL1Operation) list.get(i);
            if ((oper.getMod1().equals(operClone.getMod1())) && (oper.getInMsg().getStagBlock().getAID().getPart(0)
                .getValue().equals(operClone.getInMsg().getStagBlock().getAID().getPart(0).getValue()))) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            list.add(operClone);
        }
    }
}
