/*
 * Queries a network element's port protection groups over TL1 and turns each reply row into a row
 * of GUI parameters. performBussinessProcess records the element's name and hands the work to the
 * parent bean, which calls sendMessage and converts rows through handleRowData and
 * convertParamValue. sendMessage sends the group query first. If that succeeds, getStateOperation
 * builds one RTRV-WDM state query for each local control, working and protecting port, and sends
 * these as a second batch. Those replies are kept in stateOperList, where the delay-time,
 * path-status and current-path conversions look them up by AID. When the list is empty or null,
 * they fall back to defaults.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class TEQueryPortProtectionGroup extends TETL1NEExplorerBean {
    /**
     * Each value has two roles: an index into a dash-split AID in getSlotID, and a role selector
     * in getSlotIDList (1 picks PROTECT, 2 picks WORK, and their sum 3 picks CTRL and DETECT).
     */
    private static final int SHELFPOS = 1;
    private static final int SLOTIDPOS = 2;

    /**
     * Static, so every instance shares it, and it is only ever incremented in convertParamValue;
     * groupId numbering therefore carries on across queries instead of restarting at 0.
     */
    private static int GROUP_ID = 0;

    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Holds the RTRV-WDM state operations built after the group query. It is replaced on each
     * successful sendMessage, may become null when getStateOperation gives up, and is read by the
     * lookups and by writeLog.
     */
    private ArrayList stateOperList = new ArrayList();

    /**
     * Stays empty until performBussinessProcess finds the element. It is compared against the
     * WORKNE and CTRLNE names and is reported as the local name.
     */
    private String neName = "";

    /**
     * Remembers the mod chosen for the last control port. INNER1+1 groups on boards of WDM
     * function type 0x4000 reuse it; "OCH" applies until a control port sets it.
     */
    private String ctrlBoardMod2 = "OCH";

    public TEQueryPortProtectionGroup() {
        // Sets the inherited query flag at construction, so it is in effect before the parent runs
        // any query.
        this.bQueryAidAndType = true;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Stored before the parent call because the helpers, getStateOperation among them, read
        // this.neid rather than a parameter.
        this.neid = neid;
        TENE ne = mgr.getNE(neid);
        if (null != ne) {
            this.neName = ne.getNEName();
        }
        // The parent performs the TL1 exchange and row conversion; the state operations end up in
        // stateOperList as a side effect.
        outputData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // Logs the state operations, which may be empty or null if no state query was built.
        writeLog(neid, subfunc, user, ipAddress, stateOperList);
        return outputData;
    }

    /**
     * Sends the protection group query, then queries the RTRV-WDM state of the ports involved.
     *
     * @param neid
     * @param tl1OperList
     * @return int
     */
    @Override
    public int sendMessage(int neid, ArrayList tl1OperList) {
        // A null result leaves retCode at 0, so it is treated as success and the state queries are
        // still attempted.
        int retCode = 0;
        OperationResult result =
                TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, getTimeOut());
        if(null != result) {
            retCode = result.retCode;
        }

        if(retCode == 0) {
            // State queries are built only after the group query succeeds, because they are
            // derived from its output messages.
            this.stateOperList = getStateOperation();
            if(stateOperList != null && stateOperList.size() != 0) {
                // When state queries are sent, their return code replaces the group query's code
                // in the value returned.
                retCode = super.sendMessage(neid, stateOperList);
            }
        }

        return retCode;
    }

    /**
     * Builds the RTRV-WDM operations from the group reply held as the first entry of tl1OperList.
     * For each output message it may add up to three queries, in the order control, working,
     * protecting, and only for ports on this element. It returns null when the definitions cannot
     * be parsed, when RTRV-WDM is undefined, or when any output message failed, so no state query
     * is sent in those cases.
     */
    private ArrayList getStateOperation() {
        TL1Definitions tl1definitions = null;
        ArrayList tl1OperationList = new ArrayList();
        try {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        TL1Operation tl1Operation = null;
        TL1Operation tempOperation = null;
        // Serves as a template: getOperation sets its AID and mod for each port and appends a
        // clone.
        tl1Operation = tl1definitions.getTL1Operation("RTRV-WDM");
        if (tl1Operation == null) {
            return null;
        }
        tempOperation = (TL1Operation)tl1OperList.get(0);
        Part part = null;
        // Accumulates slots across all rows; it is passed to queryPortType so that the port types
        // of every involved slot are known.
        final HashSet slotIDList = new HashSet();
        int len = tempOperation.getOutMsgCount();
        String protectPortInfo;
        String wordPortInfo;
        int i;
        for (i = 0; i < len; i++) {
            TENE ne = mgr.getNE(neid);
            protectPortInfo = null;
            wordPortInfo = null;
            // A single failed row aborts the whole build, not just that row.
            if (tempOperation.getOutMsg(i).getFault().getCompletionCode() != 0) {
                return null;
            }
            part = tempOperation.getOutMsg(i).getMsgBlock().getPart("PROTECT");
            boolean protNECommFlag = true;
            Part portNE = tempOperation.getOutMsg(i).getMsgBlock().getPart("PROTNE");
            if (part != null && part.getValue() != null) {
                // A protecting port counts as local when PROTNE is absent or equals this element's
                // name; a remote port gets no state query.
                if (portNE.getValue() == null || portNE.getValue().equals(ne.getNEName())) {
                    protectPortInfo = part.getValue();
                    // getSlotIDList scans every output message, not just row i, so this adds the
                    // protecting slots of all groups.
                    HashSet temp = getSlotIDList(tempOperation, SHELFPOS);
                    if (null != temp && 0 != temp.size()) {
                        slotIDList.addAll(temp);
                    }
                } else {
                    protNECommFlag = false;
                }
            } else {
                protNECommFlag = false;
            }
            part = tempOperation.getOutMsg(i).getMsgBlock().getPart("WORK");
            boolean workNECommFlag = true;
            Part workNE = tempOperation.getOutMsg(i).getMsgBlock().getPart("WORKNE");
            if (part != null && part.getValue() != null) {
                // Same local test as for the protecting port, applied to WORKNE.
                if (workNE.getValue() == null || workNE.getValue().equals(ne.getNEName())) {
                    wordPortInfo = part.getValue();
                    HashSet temp = getSlotIDList(tempOperation, SLOTIDPOS);
                    if (null != temp && 0 != temp.size()) {
                        slotIDList.addAll(temp);
                    }
                } else {
                    workNECommFlag = false;
                }
            } else {
                workNECommFlag = false;
            }
            Part ctrlNE = tempOperation.getOutMsg(i).getMsgBlock().getPart("CTRLNE");
            boolean ctrlNECommFlag = true;
            part = tempOperation.getOutMsg(i).getMsgBlock().getPart("CTRL");
            // The control port is read from CTRL, falling back to DETECT when CTRL has no value.
            String ctrl = part.getValue();
            if (ctrl == null) {
                part = tempOperation.getOutMsg(i).getMsgBlock().getPart("DETECT");
                ctrl = part.getValue();
            }
            // The local test for the control port is separate from whether a control AID exists; a
            // local control adds its slots even when ctrl is null.
            if (ctrlNE.getValue() != null && !ctrlNE.getValue().equals(ne.getNEName())) {
                ctrlNECommFlag = false;
            } else {
                HashSet temp = getSlotIDList(tempOperation, SHELFPOS + SLOTIDPOS);
                if (null != temp && 0 != temp.size()) {
                    slotIDList.addAll(temp);
                }
            }

            // Refreshed with the slot set grown so far, so getOperation can resolve each port's
            // mod from the port-type table.
            aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);

              // The control port goes first so that ctrlBoardMod2 is updated before the working
              // and protecting ports of the same row may need it.
              if (ctrl != null && ctrlNECommFlag) {
                        getOperation(tl1OperationList, tl1Operation, tempOperation, i, ctrl, true);
                  }
            if (wordPortInfo != null && workNECommFlag) {
                getOperation(tl1OperationList, tl1Operation, tempOperation, i, wordPortInfo, false);
                  }
            if (protectPortInfo != null && protNECommFlag) {
                  getOperation(tl1OperationList, tl1Operation, tempOperation, i, protectPortInfo, false);
              }
                }

        return tl1OperationList;
    }

    /**
     * Fills the shared template with one port's AID and mod, names it command code + "-" + mod,
     * and appends a clone to tl1OperationList. Nothing is added for CLIENT1+1 groups on boards of
     * WDM function type 0x4000.
     */
    private void getOperation(ArrayList tl1OperationList, TL1Operation tl1Operation,
        TL1Operation tempOperation, int i, String portInfo, boolean isCtrlBoardFlag) {
        int slotID;
        int boardType1;
        int wdmType;
        tl1Operation.getInMsg().getPart("AID").setValue(portInfo);
        String mod1 = "";
        // The port-type table is preferred; the MOD2 part of the group row is used only when no
        // table was obtained.
        if (this.aidAndTypeList != null) {
        mod1 = this.aidAndTypeList.getMod2(neid, TETL1CommonUtil.getNMSlotStr(portInfo, neid), TETL1CommonUtil
                .getNMPortNOFromAidStruct(portInfo, neid));
        } else {
        mod1 = tempOperation.getOutMsg(i).getMsgBlock().getPart("MOD2").getValue();
        }
        String proType = tempOperation.getOutMsg(i).getMsgBlock().getPart("FFPTYPE").getValue();
        slotID = TETL1CommonUtil.getNMSlotStr(portInfo, neid);
        boardType1 = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        wdmType = TEConfigurationDataMgr.getInstance().getBoardWDMFunType(neid, boardType1);
        // For example, an OLP1+1 group on a board of type 0x4000 gets mod "WDM", which then passes
        // through the else branch below unchanged.
        if (wdmType == 0x4000 && proType.equals("OLP1+1")) {
            mod1 = "WDM";
        }
        if (wdmType == 0x4000 && proType.equals("CLIENT1+1")) {
        		return;
        }
        // INNER1+1 on such boards takes the mod last recorded for a control port, so it depends on
        // the control-first call order.
        if (wdmType == 0x4000 &&
            proType.equals("INNER1+1")) {
            mod1 = this.ctrlBoardMod2;
        } else {
            // Keeps only the text before the first "|"; for example, "A|B" becomes "A".
            if (mod1.indexOf("|") > -1) {
                mod1 = mod1.substring(0, mod1.indexOf("|"));
            }
            // Only control ports update the remembered mod.
            if (isCtrlBoardFlag) {
                this.ctrlBoardMod2 = mod1;
            }
        }
        tl1Operation.setMod1(mod1);
        tl1Operation.setName(tl1Operation.getCmdCode() + "-" + tl1Operation.getMod1());
        // A clone is stored because the template is reconfigured on the next call.
        tl1OperationList.add(tl1Operation.clone());
    }

    /**
     * Returns the slots of one port role across every output message: selector 1 gives PROTECT
     * slots, 2 gives WORK slots, and 3 gives both CTRL and DETECT slots when their values exist.
     */
    private HashSet getSlotIDList(TL1Operation operation, int shelfType) {
        final HashSet set = new HashSet();
        int len = operation.getOutMsgCount();

        int slotid;
        for (int i = 0; i < len; i++) {
            Part part = operation.getOutMsg(i).getMsgBlock().getPart("PROTECT");
            String protectPortInfo = part.getValue();
            slotid = TETL1CommonUtil.getNMSlotStr(protectPortInfo, neid);
            if (shelfType == SHELFPOS) {
                set.add(slotid);
            }
            part = operation.getOutMsg(i).getMsgBlock().getPart("WORK");
            String workPortInfo = part.getValue();
            slotid = TETL1CommonUtil.getNMSlotStr(workPortInfo, neid);
            if (shelfType == SLOTIDPOS) {
                set.add(slotid);
            }
            part = operation.getOutMsg(i).getMsgBlock().getPart("CTRL");
            String ctrlPortInfo = part.getValue();
            if (ctrlPortInfo != null) {
                slotid = TETL1CommonUtil.getNMSlotStr(ctrlPortInfo, neid);
                if (shelfType == SHELFPOS + SLOTIDPOS) {
                    set.add(slotid);
                }
            }
            part = operation.getOutMsg(i).getMsgBlock().getPart("DETECT");
            ctrlPortInfo = part.getValue();
            if (ctrlPortInfo != null) {
                slotid = TETL1CommonUtil.getNMSlotStr(ctrlPortInfo, neid);
                if (shelfType == SHELFPOS + SLOTIDPOS) {
                    set.add(slotid);
                }
            }
        }

        return set;
    }

    /**
     * Maps one GUI column name, matched without regard to case, to a value from the row's TL1
     * parts. The first matching branch returns. Names that match nothing here fall through to the
     * parent's conversion. A null return makes handleRowData drop the whole row.
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        if (oldParam.getName().equalsIgnoreCase("groupId")) {
            // Post-increment, so the first group gets "0", the next "1", and so on.
            oldParam.setValue(String.valueOf(GROUP_ID++));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("currentWorkingPath")) {
            Part wpart = (Part)partmap.get("WORK");
            Part ppart = (Part)partmap.get("PROTECT");
            Part existAct = (Part)partmap.get("ACTIVE");
            setCurrentWorkingPathParam(oldParam, wpart, ppart, existAct);
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("wnename")) {
            Part part = (Part)partmap.get("WORKNE");
            this.setWnenameParam(oldParam, part);
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("wslotId")) {
            Part part = (Part)partmap.get("WORK");
            if (part != null) {
                // The AID is split on "-"; getSlotID reads fields 1 and 2 of the result.
                String[] strArr = part.getValue().split("-");
                int wslotid = getSlotID(strArr);
                oldParam.setValue(String.valueOf(wslotid));
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("wshowSlot")) {
            Part part = (Part)partmap.get("WORK");
            if (part != null) {
                String[] strArr = part.getValue().split("-");
                int wslotid = getSlotID(strArr);
                String showSlot = TETL1CommonUtil.getShelfSlotName(this.neid, wslotid);
                oldParam.setValue(showSlot);
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("wboardName")) {
            Part part = (Part)partmap.get("WORK");
            if (part != null) {
                String[] strArr = part.getValue().split("-");
                int wslotid = getSlotID(strArr);
                oldParam.setValue(getBoardName(wslotid));
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("revertivemode")) {
            Part part = (Part)partmap.get("RVRTV");
            // A missing, null or empty RVRTV value is shown as "Unknown".
            if ((part != null) && (part.getValue() != null) && !(part.getValue().equals(""))) {
                oldParam.setValue(part.getValue());
            } else {
                oldParam.setValue("Unknown");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("wtrtime")) {
            Part part = (Part)partmap.get("RVTM");
            if ((part != null) && (part.getValue() != null) && !(part.getValue().equals(""))) {
                oldParam.setValue(part.getValue());
            } else {
                // A missing, null or empty RVTM value is shown as "0".
                oldParam.setValue("0");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("wportName")) {
            Part part = (Part)partmap.get("WORK");
            if (part != null) {
                String[] strArr = part.getValue().split("-");
                int wslotid = getSlotID(strArr);
                int wportid = getPortID(part.getValue());
                oldParam.setValue(getPortName(wslotid, wportid));
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("flag")) {
            oldParam.setValue("");
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("workingPathStatus")) {
            Part part = (Part)partmap.get("WORKSTATE");
            if ((part == null || part.getValue() == null)) {
               oldParam.setValue("Unknown");
            } else {
               oldParam.setValue(part.getValue());
            }

            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("wdelayTime")) {
            Part part = (Part)partmap.get("WORK");
            // Looks up DELAYTIME in the state reply whose AID equals the working AID, defaulting
            // to "0".
            oldParam.setValue(getStateParamValue(part.getValue(), "DELAYTIME", "0"));

            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("MARK")) {
            Part part = (Part)partmap.get("MARK");
            String remarkstr = "";
            if (null != part && null != part.getValue()) {
                remarkstr = TETL1FaultUtil.subStringSpecial(part.getValue());
                oldParam.setValue(remarkstr);
            }
            return oldParam;
        }
        // Placed before the p* names because setCTRLParam answers only cw* names and returns null
        // for the rest, which then fall through. It is called a second time to obtain the return
        // value, repeating the same assignment.
        if (partmap.get("CTRL") != null && ((Part)partmap.get("CTRL")).getValue() != null) {
            Part ctrlNE = (Part)partmap.get("CTRLNE");
            Part part = (Part)partmap.get("CTRL");
            if (setCTRLParam(oldParam, ctrlNE, part) != null) {
                return setCTRLParam(oldParam, ctrlNE, part);
            }
        }

        // Reached only when CTRL has no value or did not answer; setDETECTParam then gives the cw*
        // names, always with the local element's name for cwnename.
        if (partmap.get("DETECT") != null && ((Part)partmap.get("DETECT")).getValue() != null) {
            Part part = (Part)partmap.get("DETECT");
            if (setDETECTParam(oldParam, part) != null) {
                return setDETECTParam(oldParam, part);
            }
        }

        if (oldParam.getName().equalsIgnoreCase("pnename")) {
            // Always the local element's name, unlike wnename, which can become "otherdevice".
            oldParam.setValue(this.neName);

            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("pslotId")) {
            Part part = (Part)partmap.get("PROTECT");
            if (part != null) {
                String[] strArr = part.getValue().split("-");
                int pslotid = getSlotID(strArr);
                oldParam.setValue(String.valueOf(pslotid));
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("pshowSlot")) {
            Part part = (Part)partmap.get("PROTECT");

            if (part != null) {
                String[] strArr = part.getValue().split("-");
                int pslotid = getSlotID(strArr);
                String showSlot = TETL1CommonUtil.getShelfSlotName(this.neid, pslotid);
                oldParam.setValue(showSlot);
            }

            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("pboardName")) {
            Part part = (Part)partmap.get("PROTECT");
            if (part != null) {
                String[] strArr = part.getValue().split("-");
                int pslotid = getSlotID(strArr);
                oldParam.setValue(getBoardName(pslotid));
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("pportName")) {
            Part part = (Part)partmap.get("PROTECT");
            if (part != null) {
                String[] strArr = part.getValue().split("-");
                int pslotid = getSlotID(strArr);
                int pportid = getPortID(part.getValue());
                oldParam.setValue(getPortName(pslotid, pportid));
            }
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("protectionPathStatus")) {
            Part part = (Part)partmap.get("PROTSTATE");
            // Uses PROTSTATE when it has a value, otherwise a SWITCHSTATE lookup defaulting to
            // "Unknown".
            this.setProectionpathStatusParam(oldParam, part);
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("pdelayTime")) {
            Part part = (Part)partmap.get("PROTECT");
            oldParam.setValue(getStateParamValue(part.getValue(), "DELAYTIME", "0"));


            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("cdelayTime")) {
            // The control AID comes from CTRL, or from DETECT when CTRL is empty; the default here
            // is "-" rather than "0".
            Part part = (Part)partmap.get("CTRL");
            if (part.getValue() == null) {
                part = (Part)partmap.get("DETECT");
            }
            oldParam.setValue(getStateParamValue(part.getValue(), "DELAYTIME", "-"));
            return oldParam;
       }
       if (oldParam.getName().equalsIgnoreCase("switchingStatus")) {
            Part part = (Part)partmap.get("SWSTATE");
            if ((null == part) || (null == part.getValue())) {
                oldParam.setValue("Unknown");
            } else {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        }
       if (oldParam.getName().equalsIgnoreCase("workingunitShow")) {
            Part workNE = (Part)partmap.get("WORKNE");
            Part part = (Part)partmap.get("WORK");
            // May return null for a remote working element, which discards the row.
            return setWorkingunitShowParam(oldParam, workNE, part);
        }
        if (oldParam.getName().equalsIgnoreCase("protectionunitShow")) {
            Part protNE = (Part)partmap.get("PROTNE");
            Part part = (Part)partmap.get("PROTECT");
            // May return null for a remote protecting element that is neither "OTHER" nor named
            // with "EBM", which discards the row.
            return setProtectionunitShowParam(oldParam, protNE, part);
        }
        if (oldParam.getName().equalsIgnoreCase("controlunitworkingpathShow")) {
            Part ctrlNE = (Part)partmap.get("CTRLNE");
            Part part = (Part)partmap.get("CTRL");
            if (part.getValue() == null) {
                part = (Part)partmap.get("DETECT");
            }
            // This helper always sets a value, so this column never discards the row.
            setControlunitworkingpathShowParam(oldParam, ctrlNE, part);
             return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("switchDectTime")) {
            // The part name is read exactly as written; when it is missing, "-" is shown.
            Part part = (Part)partmap.get("CONFRIMTIME");
            if ((null == part) || (null == part.getValue())) {
                oldParam.setValue("-");
            } else {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("switchType")) {
            Part part = (Part)partmap.get("PSDIRN");
            // 将倒换方向的TL1参数值转换为GUI值
            if ((null == part) || (null == part.getValue())) {
                oldParam.setValue("-");
            } else {
                // "UNI" gives "0", "BI" gives "1", and any other value also gives "0".
                oldParam.setValue(convertTONumValue(part.getValue()));
            }
            return oldParam;
        }
       // 解析信道使用情况
        if (oldParam.getName().equalsIgnoreCase("apsChannel")) {
            Part part = (Part)partmap.get("APSMFIDX");
            if ((null == part) || (null == part.getValue())) {
                oldParam.setValue("-");
            } else {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        }
        // 解析信道使用情况
        if (oldParam.getName().equalsIgnoreCase("apsChannelUnit")) {
             Part part = (Part)partmap.get("APSCHN");
            if ((null == part) || (null == part.getValue())) {
                oldParam.setValue("-");
             } else {
                // The channel AID is turned into a configuration object name for display.
                String unitName = TETL1CommonUtil.getGencfgObjFromAID(neid, part.getValue());
                oldParam.setValue(unitName);
            }
            return oldParam;
        }
        // 信道对应的子框
        if (oldParam.getName().equalsIgnoreCase("shelfId")) {
            Part part = (Part)partmap.get("APSCHN");
            if ((null == part) || (null == part.getValue())) {
                oldParam.setValue("-");
            } else {
                int slotNMID = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                // The subrack is derived from the channel's network slot number.
                oldParam.setValue(String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotNMID)));
            }
            return oldParam;
        }
        // 信道对应的槽位
        if (oldParam.getName().equalsIgnoreCase("cslotId")) {
            Part part = (Part)partmap.get("APSCHN");
            if ((null == part) || (null == part.getValue())) {
                oldParam.setValue("-");
            } else {
                int slotNMID = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                oldParam.setValue(String.valueOf(slotNMID));
            }
            return oldParam;
        }
        // 信道对应的端口
        if (oldParam.getName().equalsIgnoreCase("cportId")) {
            Part part = (Part)partmap.get("APSCHN");
            if ((null == part) || (null == part.getValue())) {
                oldParam.setValue("-");
            } else {
                // The port number comes from the channel AID itself, not from the row's WORK or
                // PROTECT parts.
                int portID = TETL1CommonUtil.getPortIDFromAID(part.getValue(), neid);
                oldParam.setValue(String.valueOf(portID));
            }
            return oldParam;
        }
        // All other column names are left to the parent conversion.
        return super.convertParamValue(oldParam, partmap);
    }

    /**
     * Matching ignores case, so "bi" also yields "1"; anything that is not "BI" yields "0".
     */
    private String convertTONumValue(String value) {
        String tmpValue = "0";
        if (value.equalsIgnoreCase("UNI")) {
            tmpValue = "0";
        } else if (value.equalsIgnoreCase("BI")) {
            tmpValue = "1";
        }
        return tmpValue;
    }

    /**
     * Sets the control columns from the DETECT part. cwnename is always the local name, because a
     * detector carries no element name here. Returns null for other names so that the caller keeps
     * searching.
     */
    private Param setDETECTParam(Param oldParamDetect, Part part) {
        if (oldParamDetect.getName().equalsIgnoreCase("cwnename")) {
            oldParamDetect.setValue(this.neName);
            return oldParamDetect;
        }
        if (oldParamDetect.getName().equalsIgnoreCase("cwslotId") &&
            (part != null) && (part.getValue() != null)) {
            String[] strArr = part.getValue().split("-");
            int cwslotid = getSlotID(strArr);
            oldParamDetect.setValue(String.valueOf(cwslotid));
            return oldParamDetect;
        }
        if (oldParamDetect.getName().equalsIgnoreCase("cwshowSlot") &&
            (part != null) && (part.getValue() != null)) {
            String[] strArr = part.getValue().split("-");
            int cwslotid = getSlotID(strArr);
            String showSlot = TETL1CommonUtil.getShelfSlotName(this.neid, cwslotid);
            oldParamDetect.setValue(showSlot);
            return oldParamDetect;
        }
        if (oldParamDetect.getName().equalsIgnoreCase("cwboardName")) {
            String[] strArr = part.getValue().split("-");
            int cslotid = getSlotID(strArr);
            oldParamDetect.setValue(getBoardName(cslotid));
            return oldParamDetect;
        }
        if (oldParamDetect.getName().equalsIgnoreCase("cwportName")) {
            String[] strArr = part.getValue().split("-");
            int cslotid = getSlotID(strArr);
            int cportid = getPortID(part.getValue());
            oldParamDetect.setValue(getPortName(cslotid, cportid));
            return oldParamDetect;
        }
        return null;
    }

    /**
     * Sets the control columns from the CTRL part. For cwnename, CTRLNE "OTHER" gives
     * "otherdevice", any other remote name gives "Unknown", and a null or local name gives the
     * local name. Returns null for names it does not handle.
     */
    private Param setCTRLParam(Param oldParamCtrl, Part ctrlNE, Part part) {
        if (oldParamCtrl.getName().equalsIgnoreCase("cwnename")) {
            if ((ctrlNE.getValue() != null) && (ctrlNE.getValue().equals("OTHER"))) {
                oldParamCtrl.setValue("otherdevice");
            } else if ((ctrlNE.getValue() != null) && !(ctrlNE.getValue().equals(this.neName))) {
                oldParamCtrl.setValue("Unknown");
            } else {
                oldParamCtrl.setValue(this.neName);
            }
            return oldParamCtrl;
        }
        if (oldParamCtrl.getName().equalsIgnoreCase("cwslotId") &&
            (part != null) && (part.getValue() != null)) {
            String[] strArr = part.getValue().split("-");
            int cwslotid = getSlotID(strArr);
            oldParamCtrl.setValue(String.valueOf(cwslotid));
            return oldParamCtrl;
        }
        if (oldParamCtrl.getName().equalsIgnoreCase("cwshowSlot") &&
            (part != null) && (part.getValue() != null)) {
            String[] strArr = part.getValue().split("-");
            int cwslotid = getSlotID(strArr);
            String showSlot = TETL1CommonUtil.getShelfSlotName(this.neid, cwslotid);
            oldParamCtrl.setValue(showSlot);
            return oldParamCtrl;
        }
        if (oldParamCtrl.getName().equalsIgnoreCase("cwboardName") &&
            (part != null) && (part.getValue() != null)) {
            String[] strArr = part.getValue().split("-");
            int cslotid = getSlotID(strArr);
            oldParamCtrl.setValue(getBoardName(cslotid));
            return oldParamCtrl;
        }
        if (oldParamCtrl.getName().equalsIgnoreCase("cwportName") &&
            (part != null) && (part.getValue() != null)) {
            String[] strArr = part.getValue().split("-");
            int cslotid = getSlotID(strArr);
            int cportid = getPortID(part.getValue());
            oldParamCtrl.setValue(getPortName(cslotid, cportid));
            return oldParamCtrl;
        }
        return null;
    }

    /**
     * Shows the protecting board from the AID when the element is local and the AID is present. A
     * remote "OTHER", or a remote name containing "EBM", gives "otherdevice". Any other remote
     * name returns null, dropping the row. A null AID on a local or unnamed element gives
     * "Unknown".
     */
    private Param setProtectionunitShowParam(Param oldParam, Part protNE, Part part) {
        StringBuffer sb = new StringBuffer();
        TENE ne = mgr.getNE(neid);
        if (((protNE.getValue() != null) && !protNE.getValue().equals(ne.getNEName())) ||
            (part.getValue() == null)) {
            if ((protNE.getValue() != null) &&
                (protNE.getValue().equals("OTHER") || (protNE.getValue().indexOf("EBM") != -1))) {
                sb.append("otherdevice");
            } else {
                if ((protNE.getValue() != null) &&
                    !(protNE.getValue().equals(ne.getNEName()))) {
                    return null;
                }
                sb.append("Unknown");
            }
        } else {
            sb.append(TETL1CommonUtil.getBoardStructFromAID(part.getValue(), neid,
                               true));
        }
        oldParam.setValue(sb.toString());
        return oldParam;
    }

    /**
     * Like the protection variant, but a remote element that is neither "OTHER" nor "EBM" gives
     * "Unknown" instead of null. The last branch ("NULL") is reached when the element is local or
     * unnamed but the AID is missing.
     */
    private void setControlunitworkingpathShowParam(Param oldParam, Part ctrlNE, Part part) {
        StringBuffer sb = new StringBuffer();
        TENE ne = mgr.getNE(neid);
        if ((ctrlNE.getValue() == null || ctrlNE.getValue().equals(ne.getNEName())) &&
            (part.getValue() != null)) {
            sb.append(TETL1CommonUtil.getBoardStructFromAID(part.getValue(), neid,
                               true));
        } else if ((ctrlNE.getValue() != null) &&
                   (ctrlNE.getValue().equals("OTHER") || (ctrlNE.getValue().indexOf("EBM") != -1))) {
            sb.append("otherdevice");
        } else if ((ctrlNE.getValue() != null) &&
                   !(ctrlNE.getValue().equals(ne.getNEName()))) {
            sb.append("Unknown");
        } else {
            sb.append("NULL");
        }
        oldParam.setValue(sb.toString());
    }

    /**
     * Shows the working board when the element is local and the AID is present. Only "OTHER" maps
     * to "otherdevice" here, with no "EBM" check. Other remote names return null, dropping the
     * row. A local element without an AID gives "Unknown".
     */
    private Param setWorkingunitShowParam(Param oldParam, Part workNE, Part part) {
        StringBuffer sb = new StringBuffer();
        TENE ne = mgr.getNE(neid);
        if (((workNE.getValue() == null) || workNE.getValue().equals(ne.getNEName())) &&
            (part.getValue() != null)) {
            sb.append(TETL1CommonUtil.getBoardStructFromAID(part.getValue(), neid,
                               true));
        } else if ((workNE.getValue() != null) &&
                   workNE.getValue().equals("OTHER")) {
            sb.append("otherdevice");
        } else if ((workNE.getValue() != null) &&
                   !(workNE.getValue().equals(ne.getNEName()))) {
            return null;
        } else {
            sb.append("Unknown");
        }
        oldParam.setValue(sb.toString());

        return oldParam;
    }

    /**
     * A non-null PROTSTATE value is used directly. Otherwise SWITCHSTATE is looked up with
     * "Unknown" or null as the AID; a null key never equals a reply AID, so the default "Unknown"
     * comes back.
     */
    private void setProectionpathStatusParam(Param oldParam, Part part) {
        if (part == null) {
            oldParam.setValue(getStateParamValue("Unknown", "SWITCHSTATE", "Unknown"));
        } else {
            if (part.getValue() != null) {
                oldParam.setValue(part.getValue());
            } else {
                oldParam.setValue(getStateParamValue(part.getValue(), "SWITCHSTATE", "Unknown"));
            }
        }
    }

    /**
     * Uses WORKNE, or the local name when WORKNE is absent or empty. Any name not equal to the
     * local name, ignoring case, is shown as "otherdevice".
     */
    private void setWnenameParam(Param oldParam, Part part) {
        String worknename = "";
        if (part != null && part.getValue() != null && !part.getValue().equals("")) {
            worknename = part.getValue();
        } else {
            worknename = this.neName;
        }
        if (!worknename.equalsIgnoreCase(neName)) {
            worknename = "otherdevice";
        }
        oldParam.setValue(worknename);
    }

    /**
     * An ACTIVE value of "WORK" maps to "1" and "PROTECT" to "0"; any other non-empty value passes
     * through unchanged. Without ACTIVE, the active path is worked out from the state replies.
     */
    private void setCurrentWorkingPathParam(Param oldParam, Part wpart, Part ppart, Part existAct) {
        if (existAct != null && existAct.getValue() != null && !existAct.getValue().equals("")) {
            if (existAct.getValue().equalsIgnoreCase("WORK")) {
                oldParam.setValue("1");

            } else if (existAct.getValue().equalsIgnoreCase("PROTECT")) {
                oldParam.setValue("0");
            } else {
                oldParam.setValue(existAct.getValue());
            }
        } else {
            oldParam.setValue(getCurPathValue(wpart, ppart));
        }
    }

    /**
     * On a shelf element, fields 1 and 2 are joined and converted; for example, ["A","2","5"]
     * passes "2-5" to the converter. Otherwise field 1 is parsed directly, giving 2. Fewer than
     * three fields on a shelf element, or fewer than two otherwise, cannot be indexed.
     */
    private int getSlotID(String[] infoStrArr) {
        int slotid = 0;
        if (TETL1CommonUtil.hasShelfNE(this.neid)) {
            slotid =
                    TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(infoStrArr[SHELFPOS] + "-" +
                            infoStrArr[SLOTIDPOS]);
        } else {
            slotid = Integer.parseInt(infoStrArr[SHELFPOS]);
        }
        return slotid;
    }

    private int getPortID(String aid) {
        return TETL1CommonUtil.getPortIDFromAID(aid, this.neid);
    }

    /**
     * Looks up the board type in the slot, then that type's display name.
     */
    private String getBoardName(int slotid) {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, slotid);
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(this.neid, boardtype);
    }

    private String getPortName(int slotid, int portid) {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, slotid);
        return TEConfigurationDataMgr.getInstance().getPortName(this.neid, slotid, boardtype,
                portid);
    }

    /**
     * Scans stateOperList in order and stops at the first reply whose first output message
     * succeeded and whose AID equals aid. It returns that reply's attrib value, or convertStr when
     * the value is null or nothing matches. An empty or null list yields convertStr at once.
     */
    private String getStateParamValue(String aid, String attrib, String convertStr) {
        String attribStr = convertStr;
        TL1Operation tl1Oper = null;
        int i = 0;
        int len = this.stateOperList == null ? 0 : this.stateOperList.size();

        for (; i < len; i++) {
            tl1Oper = (TL1Operation)this.stateOperList.get(i);
            if (tl1Oper.getOutMsgCount() <= 0 ||
                tl1Oper.getOutMsg(0).getFault().getCompletionCode() != 0 ||
                !tl1Oper.getOutMsg(0).getMsgBlock().getPart("AID").getValue().equals(aid)) {
                continue;
            }
            if (null != tl1Oper.getOutMsg(0).getMsgBlock().getPart(attrib).getValue()) {
                attribStr =
                        tl1Oper.getOutMsg(0).getMsgBlock().getPart(attrib).getValue();
            }
            break;
        }
        return attribStr;
    }

    /**
     * Returns "1" when the first reply with an SST value that contains "ACT" carries the working
     * AID, and "0" when it carries the protecting AID. Otherwise it returns "255". Replies are
     * checked in list order, and each row's control query precedes its working and protecting
     * queries.
     */
    private String getCurPathValue(Part wpart, Part ppart) {
        String curChannel = "255";
        String sstStr = "";
        TL1Operation tl1Oper = null;
        int len = this.stateOperList == null ? 0 : this.stateOperList.size();
        for (int i = 0; i < len; i++) {
            tl1Oper = (TL1Operation)this.stateOperList.get(i);
            if (tl1Oper.getOutMsgCount() <= 0 ||
                tl1Oper.getOutMsg(0).getFault().getCompletionCode() != 0) {
                continue;
            }
            if (null != tl1Oper.getOutMsg(0).getMsgBlock().getPart("SST") &&
                null != tl1Oper.getOutMsg(0).getMsgBlock().getPart("SST").getValue()) {
                sstStr =
                        tl1Oper.getOutMsg(0).getMsgBlock().getPart("SST").getValue();
                if (tl1Oper.getOutMsg(0).getMsgBlock().getPart("AID").getValue().equals(wpart.getValue()) &&
                    sstStr.indexOf("ACT") > -1) {
                    curChannel = "1";
                    break;
                }
                if (tl1Oper.getOutMsg(0).getMsgBlock().getPart("AID").getValue().equals(ppart.getValue()) &&
                    sstStr.indexOf("ACT") > -1) {
                    curChannel = "0";
                    break;
                }
                // Resetting here has no effect on the result, because a match breaks out of the
                // loop; only a break changes the "255" default.
                curChannel = "255";
            }
        }
        return curChannel;
    }

    /**
     * Builds one GUI row from one output message. Each output column starts as an empty value,
     * gets the element id for "neid", takes any same-named input part, and is then converted.
     * Returns true only when a row was added.
     */
    @Override
    protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input,
        OutMsg output) {
        Part part = null;
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);



        // Filtered rows are skipped before any conversion, so GROUP_ID is not consumed for them.
        if (isFilterRowData(partmap)) {
            return false;
        }
        Param paramTmp = null;
        List paramList = new ArrayList();
        Param newParam = null;

        int len = subfunc.getOutput().getParamCount();
        for (int col = 0; col < len; col++) {
            paramTmp =
                    new Param(subfunc.getOutput().getParam(col).getName(), "");

            if ("neid".equalsIgnoreCase(paramTmp.getName())) {
                paramTmp.setValue(String.valueOf(neid));
            }
            if (null != input) {
                part = input.getPart(paramTmp.getName());
            }
            if (null != part) {
                paramTmp.setValue(part.getValue());
            }

            // A null conversion empties the list and stops, so the row is discarded as a whole
            // rather than half filled.
            newParam = convertParamValue(paramTmp, partmap);
            if (newParam == null) {
                paramList = new ArrayList();
                break;

            } else {
                paramList.add(newParam);
            }
        }
        int lenParam = paramList.size();
        if (lenParam != 0) {
            for (int j = 0; j < lenParam; j++) {
                rowparams.addParam((Param)paramList.get(j));
            }
            // Extra return parameters are added only after every column has been placed in the
            // row.
            TETL1DataConverter.addReturnParam(neid, rowparams);

             return true;
        }
        return false;
    }
}
