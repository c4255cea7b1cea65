/*
 * Builds and sends the network-element commands that create SNCP protection groups, one group per
 * input row. performBussinessProcess calls getOperation, which parses each row into a sncpObject,
 * converts its VC12 path IDs with convertPathID, stores it in sncpArrayObject, and appends that
 * row's command sequence to opernewList. If any row's object reports identical source and sink,
 * nothing is sent and a fixed error code is reported. Otherwise the whole list goes to the NE in
 * one sendCommand call and the results become outputData. getOperation2 later rebuilds only the PU
 * attribute commands from the stored objects, and getDetailInfo renders the first row as log text.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TESDHCreateSNCPBean extends TECommonWriteLogBean {

    /**
     * Command list built by getOperation and returned to the caller; getOperation2 clears and
     * refills this same object, so any holder of the earlier result sees the change.
     */
    ArrayList opernewList = null;

    /**
     * xcLevel code for VC12; it is the only level for which convertPathID rewrites path IDs, and
     * getDetailInfo uses it to pick the level label.
     */
    private static final int VC12 = 6;

    private static final int VC3 = 7;

    private static final int VC4 = 1;

    /**
     * Service-mode codes: a row whose serviceMode equals HUAWEIMODE needs no path ID conversion,
     * while LUCENTMODE selects the TUG arithmetic in the int convertPathID.
     */
    private static final int HUAWEIMODE = 0;

    private static final int LUCENTMODE = 1;

    /**
     * Divisor in the LUCENTMODE path arithmetic: 21 paths per TUG-3 (7 TUG-2 times 3 TU-12).
     */
    private static final int TUG_COMMON_FLAG = 21;

    /**
     * Per-NE VC12 mode read from TESDHQueryDataCache at the start of getOperation; it is passed to
     * convertPathID as the destination mode.
     */
    private int m_serviceMode = HUAWEIMODE;

    /**
     * xcFlag values written into the PUMAP and PUATTR commands; each row gets one command with
     * each value.
     */
    private static final int XCWORK = 0;

    private static final int XCPROTECT = 1;

    /**
     * Delay time sent in the PU attribute commands when the sink slot holds a branch board.
     */
    private static final int INITCONDITION = 0;

    /**
     * Resource bundle loaded in getDetailInfo to supply the localized labels of the log text.
     */
    private TEResourceUtil res = null;

    /**
     * Parsed rows kept by getOperation so that getOperation2 can rebuild commands without
     * reparsing input; getOperation only adds to it.
     */
    ArrayList sncpArrayObject = new ArrayList();

    /**
     * Fault code that handleMessage rewrites to 0 in verify results, so that code alone does not
     * fail the operation.
     */
    private static final int XCNOTEXIST = 38720;

    protected int TIME_OUT_SDH = 50;

    /**
     * NE looked up in getOperation; convertPathID reads its boards, so getOperation must run
     * before the object-based convertPathID is used.
     */
    private TENE currentNE = null;

    /**
     * Set to true by getOperation as soon as one row reports identical source and sink, and
     * checked by performBussinessProcess before anything is sent.
     */
    private boolean isSrcSnkSame = false;

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        // Stores the call context in fields because convertPathID, the handlers and the logging
        // code read neid, subfunc and inputData instead of taking them as arguments.
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        currentNE = TENEListMgr.getInstance().getNE(neid);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        opernewList = new ArrayList();
        Operation operTemp = null;
        sncpObject sncpobj = null;
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        // Read once per call; every row is converted with this NE-wide mode as the destination.
        m_serviceMode = xcCacheInstance.getVC12Mode(this.neid);
        int currServiceMode = HUAWEIMODE;
        int isize = rParams.length;
        // Each row adds seven commands, or eight when a verify command is needed; for example two
        // rows on a subfunction without transaction support give 16 commands, two with support
        // give 14. Integer.parseInt throws NumberFormatException if a value is not a decimal
        // integer.
        for (int i = 0; i < isize; i++) {
            sncpobj = new sncpObject();
            sncpobj.srcSlotID = Integer.parseInt(rParams[i].getParam(
                    "srcSlotID").getValue());
            sncpobj.srcPortID = Integer.parseInt(rParams[i].getParam(
                    "srcPort").getValue());
            sncpobj.srcVC4ID = Integer.parseInt(rParams[i].getParam(
                    "srcVC4").getValue());
            sncpobj.srcPathID = Integer.parseInt(rParams[i].getParam(
                    "srcPathID").getValue());
            sncpobj.snkSlotID = Integer.parseInt(rParams[i].getParam(
                    "snkSlotID").getValue());
            sncpobj.snkPortID = Integer.parseInt(rParams[i].getParam(
                    "snkPort").getValue());
            sncpobj.snkVC4ID = Integer.parseInt(rParams[i].getParam(
                    "snkVC4").getValue());
            sncpobj.snkPathID = Integer.parseInt(rParams[i].getParam(
                    "snkPathID").getValue());
            sncpobj.psrcSlotID = Integer.parseInt(rParams[i].getParam(
                    "pSrcSlotID").getValue());
            sncpobj.psrcPortID = Integer.parseInt(rParams[i].getParam(
                    "pSrcPort").getValue());
            sncpobj.psrcVC4ID = Integer.parseInt(rParams[i].getParam(
                    "pSrcVC4").getValue());
            sncpobj.psrcPathID = Integer.parseInt(rParams[i].getParam(
                    "pSrcPathID").getValue());
            sncpobj.delayTime = Integer.parseInt(rParams[i].getParam(
                    "delayTime").getValue());
            sncpobj.xcLevel = Integer.parseInt(rParams[i].getParam(
                    "xcLevel").getValue());
            sncpobj.pgNo = Integer.parseInt(rParams[i].getParam(
                    "pgno").getValue());
            sncpobj.revertMode = Integer.parseInt(rParams[i].getParam(
                    "revertMode").getValue());
            sncpobj.wtrTime = Integer.parseInt(rParams[i].getParam(
                    "wtrTime").getValue());
            // The flag is never reset inside the loop, so one matching row is enough to block
            // sending for the whole batch.
            if (sncpobj.isSrcSnkSame()) {
                isSrcSnkSame = true;
            }
            // The row's own serviceMode is the source mode; convertPathID leaves the IDs unchanged
            // when it equals HUAWEIMODE or when the level is not VC12.
            currServiceMode = Integer.parseInt(rParams[i].getParam(
                    "serviceMode").getValue());
            // Conversion runs before the object is stored and before any command is built, so the
            // commands and getOperation2 both use the converted src, snk and protection-src path
            // IDs.
            convertPathID(sncpobj, currServiceMode, m_serviceMode);
            // 保存输入对象sncpobj，供getOperation2使用
            sncpArrayObject.add(sncpobj);
            // First Step: Create Initial Condition Protect Group
            operTemp = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_ADD_SNCP_PG");
            operTemp.getInput().setPartValue(
                    "pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("revertMode",
                    String.valueOf(sncpobj.revertMode));
            opernewList.add(operTemp);
            // Second Step: Establish the working crossconnection
            operTemp = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_SNCP_PUMAP");
            operTemp.getInput().setPartValue(
                    "pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("xcFlag",
                    String.valueOf(XCPROTECT));
            operTemp.getInput().setPartValue(
                    "srcSlotID",
                    String.valueOf(sncpobj.srcSlotID));
            operTemp.getInput().setPartValue(
                    "srcPort",
                    String.valueOf(sncpobj.srcPortID));
            operTemp.getInput().setPartValue("srcVC4",
                    String.valueOf(sncpobj.srcVC4ID));
            operTemp.getInput().setPartValue(
                    "srcPathID",
                    String.valueOf(sncpobj.srcPathID));
            operTemp.getInput().setPartValue(
                    "snkSlotID",
                    String.valueOf(sncpobj.snkSlotID));
            operTemp.getInput().setPartValue(
                    "snkPort",
                    String.valueOf(sncpobj.snkPortID));
            operTemp.getInput().setPartValue("snkVC4",
                    String.valueOf(sncpobj.snkVC4ID));
            operTemp.getInput().setPartValue(
                    "snkPathID",
                    String.valueOf(sncpobj.snkPathID));
            operTemp.getInput().setPartValue(
                    "xcLevel",
                    String.valueOf(sncpobj.xcLevel));
            opernewList.add(operTemp);
            // Third Step: Establish the Protect crossconnection
            operTemp = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_SNCP_PUMAP");
            operTemp.getInput().setPartValue(
                    "pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("xcFlag",
                    String.valueOf(XCWORK));

            operTemp.getInput().setPartValue(
                    "srcSlotID",
                    String.valueOf(sncpobj.psrcSlotID));
            operTemp.getInput().setPartValue(
                    "srcPort",
                    String.valueOf(sncpobj.psrcPortID));
            operTemp.getInput().setPartValue("srcVC4",
                    String.valueOf(sncpobj.psrcVC4ID));
            operTemp.getInput().setPartValue(
                    "srcPathID",
                    String.valueOf(sncpobj.psrcPathID));
            operTemp.getInput().setPartValue(
                    "snkSlotID",
                    String.valueOf(sncpobj.snkSlotID));
            operTemp.getInput().setPartValue(
                    "snkPort",
                    String.valueOf(sncpobj.snkPortID));
            operTemp.getInput().setPartValue("snkVC4",
                    String.valueOf(sncpobj.snkVC4ID));
            operTemp.getInput().setPartValue(
                    "snkPathID",
                    String.valueOf(sncpobj.snkPathID));
            operTemp.getInput().setPartValue(
                    "xcLevel",
                    String.valueOf(sncpobj.xcLevel));
            opernewList.add(operTemp);

            // The verify command is only added when the subfunction has no transaction support;
            // handleMessage later inspects the faults of commands with this name.
            if (!subFunc.getTransSupport()) {
                // Fourth Step: Let the system to check if all of the above
                // steps are
                // successful
                operTemp = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_VERIFY");
                opernewList.add(operTemp);
            }
            /*
             * Fifth Step: Set the restore mode and the PU attribute of the
             * protect group
             */
            // 5.1 Protect Group Restore Mode setting
            operTemp = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_SNCP_RESTORE_MODE");
            operTemp.getInput().setPartValue(
                    "pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("wtrTime",
                    String.valueOf(sncpobj.wtrTime));
            operTemp.getInput().setPartValue("revertMode",
                    String.valueOf(sncpobj.revertMode));
            opernewList.add(operTemp);
            /*
             * 5.2 Branch board sink uses the initial DelayTime value
             */
            int delayTime = 0;
            // Branch-board sinks always get INITCONDITION (0); for other sinks the row's delayTime
            // is parsed again, giving the same value as sncpobj.delayTime.
            if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid,
                    sncpobj.snkSlotID)) {
                delayTime = INITCONDITION;
            } else {
                delayTime = Integer.parseInt(rParams[i].getParam(
                        "delayTime").getValue());
            }
            // Step FIVE: Set PU attribute, set to Normal
            operTemp = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_SNCP_PUATTR");
            operTemp.getInput().setPartValue(
                    "pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("delayTime",
                    String.valueOf(delayTime));
            operTemp.getInput().setPartValue("sncpType",
                    String.valueOf(0));
            operTemp.getInput().setPartValue("xcFlag",
                    String.valueOf(XCPROTECT));
            opernewList.add(operTemp);
            operTemp = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_SNCP_PUATTR");
            operTemp.getInput().setPartValue(
                    "pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("delayTime",
                    String.valueOf(delayTime));
            operTemp.getInput().setPartValue("sncpType",
                    String.valueOf(0));
            operTemp.getInput().setPartValue("xcFlag",
                    String.valueOf(XCWORK));
            opernewList.add(operTemp);
        }
        return opernewList;
    }

    /**
     * @param neid
     *            int
     * @param subFunc
     *            SubFunc
     * @param inputData
     *            Datainterface
     * @param memeryData
     *            Datainterface
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        // Builds the full command list; the rows parsed here also stay in sncpArrayObject for
        // getOperation2.
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        // An empty list, for example when the input has no rows, sends nothing and sets the error
        // message for code 0.
        if (null != operationList && operationList.size() != 0) {
            int retCode = 0;
            // A fixed nonzero code replaces the NE call, so a batch with any same source/sink row
            // reaches the NE with no commands at all.
            if (isSrcSnkSame) {
                retCode = 1090594069;
            } else {
                // All commands go in one call with a timeout argument of 60; a null result leaves
                // retCode at 0 and so takes the success path.
                OperationResult result = TECommuNEMgr.getInstance()
                        .sendCommand(neid, operationList, 60, subfunc);
                if (null != result) {
                    retCode = result.retCode;
                }
            }
            // Only a zero return code lets the per-command results, with the filter list from
            // getFilterErrorCodeList, be turned into outputData; otherwise only the error text for
            // retCode is set.
            if (retCode == 0) {
                handleMessage(neid, operationList, subFunc,
                        getFilterErrorCodeList());
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(retCode));
            }
            // The operation log is written after either outcome, using the outputData built above,
            // when isNeedOperationlog allows it.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }
    }

    /**
     * @return int
     */
    @Override
    public int getTimeOut() {
        // Returns the protected TIME_OUT_SDH field, initially 50; performBussinessProcess passes
        // its own value of 60 to sendCommand instead.
        return TIME_OUT_SDH;
    }

    /**
     * Returns false at the first fault, in any output of any operation, whose code parses to a
     * nonzero integer; an empty list or operations with no faults give true. A non-numeric code
     * throws NumberFormatException.
     */
    public boolean isSucceedAllOperation(ArrayList operationList) {
        int isize = operationList.size();
        for (int i = 0; i < isize; i++) {
            Operation oper = (Operation) operationList.get(i);
            Output[] output = oper.getOutput();
            int jsize = output.length;
            for (int j = 0; j < jsize; j++) {
                Fault[] fault = output[j].getFault();
                for (int k = 0; k < fault.length; k++) {
                    if (Integer.parseInt(fault[k].getCode()) != 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * @param neid
     *            int
     * @param subFunc
     *            SubFunc
     * @param inputData
     *            Datainterface
     * @param memeryData
     *            Datainterface
     * @return ArrayList
     */
    public ArrayList getOperation2(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        // Rebuilds only the two PU attribute commands per stored row; getOperation must have run
        // first, because opernewList starts as null and the rows come from sncpArrayObject.
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        ArrayList operList = new ArrayList();
        Operation operTemp = null;
        // With no stored rows a new empty list is returned and opernewList is left untouched.
        if (sncpArrayObject == null || sncpArrayObject.size() == 0) {
            return operList;
        }
        // Clearing the shared list empties the result of the earlier getOperation call as well,
        // because performBussinessProcess keeps that same list object in operationList.
        opernewList.clear();
        int isize = sncpArrayObject.size();
        for (int i = 0; i < isize; i++) {
            sncpObject sncpobj = (sncpObject) sncpArrayObject.get(i);
            /*
             * Step FIVE: Set PU attribute, set to Normal
             */
            operTemp = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_SNCP_PUATTR");
            operTemp.getInput().setPartValue(
                    "pgno", String.valueOf(sncpobj.pgNo));
            // Unlike getOperation, this uses the stored row delayTime without the branch-board
            // check, so a branch-board sink gets the input value here rather than INITCONDITION.
            operTemp.getInput().setPartValue("delayTime",
                    String.valueOf(sncpobj.delayTime));
            operTemp.getInput().setPartValue("sncpType",
                    String.valueOf(0));
            operTemp.getInput().setPartValue("xcFlag",
                    String.valueOf(XCPROTECT));
            opernewList.add(operTemp);
            operTemp = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_SNCP_PUATTR");
            operTemp.getInput().setPartValue(
                    "pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("delayTime",
                    String.valueOf(sncpobj.delayTime));
            operTemp.getInput().setPartValue("sncpType",
                    String.valueOf(0));
            operTemp.getInput().setPartValue("xcFlag",
                    String.valueOf(XCWORK));
            opernewList.add(operTemp);
        }
        return opernewList;
    }

    /**
     * 将校验命令中交叉不存在的错误码视为成功
     *
     * @param neid
     * @param operationList
     * @param subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc) {
        // Only commands named NSCMD_CFG_VERIFY, compared case-insensitively, are changed; faults
        // of all other commands are converted as returned.
        int isize = operationList.size();
        for (int i = 0; i < isize; i++) {
            Operation oper = (Operation) operationList.get(i);
            if (oper.getName().equalsIgnoreCase("NSCMD_CFG_VERIFY")) {
                Output[] output = oper.getOutput();
                int ksize = output.length;
                for (int k = 0; k < ksize; k++) {
                    Fault[] faultArr = output[k].getFault();
                    int code = -1;
                    // In each output only the first fault with code XCNOTEXIST is set to 0 before
                    // the scan stops; other nonzero faults in that output stay, so the result
                    // still fails on them.
                    for (int j = 0, len2 = faultArr.length; j < len2; j++) {
                        Fault fault = faultArr[j];
                        code = Integer.parseInt(fault.getCode());
                        if (code == XCNOTEXIST) {
                            fault.setCode(String.valueOf(0));
                            break;
                        }
                    }
                }
            }
        }
        // The converted result replaces outputData completely, so this must run after the faults
        // have been adjusted.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
    }

    /**
     * IF1A单板是否存在
     *
     * @param slotID
     * @return
     */

    public boolean isIFIA(int slotID) {
        // Matches slotID against the boardSlotID of each IF1AB entry cached for the current neid
        // field; a null or empty list, or no match, gives false.
        TESDHQueryDataCache sdhcache = TESDHQueryDataCache.getInstance();
        ArrayList iflist = sdhcache.getIF1ABList(neid);
        if (iflist != null && iflist.size() > 0) {
            int isize = iflist.size();
            for (int i = 0; i < isize; i++) {
                TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) iflist.get(i);
                if (if1board.boardSlotID == slotID) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /*
     * VC12交叉且非华为模式时，将支持时隙转换的单板的通道号转换为华为模式
     */
    public void convertPathID(sncpObject singlexc, int sourceMode, int destMode) {
        // Only VC12 cross-connections are converted, and only when the row's source mode is not
        // HUAWEIMODE; destMode is not consulted.
        if (singlexc.xcLevel != VC12) {
            return;
        }
        if (sourceMode == HUAWEIMODE) {
            return;
        }
        // A board's path ID is converted when its type, turned into a string, is in
        // TESDHCreateBean.boardTypeConvertedList or when the special-attribute manager reports the
        // convert-path attribute for that type.
        TEBoard srcBoard = currentNE.getBoard(singlexc.srcSlotID);
        String srcBoardType = srcBoard.getBoardType() + "";
        boolean isSrc = TESpecialAttrMgr.getInstance()
                .isCPSupportByType(
                        srcBoard.getBoardType(),
                        "TE_FUNC_CFG_SDH_PAYLOAD",
                        "SDH_ATTR_SUPPORT_SDHXC_CONVERT_PATH");
        if (TESDHCreateBean.boardTypeConvertedList.contains(srcBoardType)
                || isSrc) {
            singlexc.srcPathID = TETimeSlotConvertUtil
                    .convertLangxunToHuaweiMode(singlexc.srcPathID);
        }
        // The sink and the protection source are checked separately, so in one row one end can be
        // converted and another left unchanged.
        TEBoard snkBoard = currentNE.getBoard(singlexc.snkSlotID);
        String snkBoardType = snkBoard.getBoardType() + "";
        boolean isSnk = TESpecialAttrMgr.getInstance()
                .isCPSupportByType(
                        snkBoard.getBoardType(),
                        "TE_FUNC_CFG_SDH_PAYLOAD",
                        "SDH_ATTR_SUPPORT_SDHXC_CONVERT_PATH");
        if (TESDHCreateBean.boardTypeConvertedList.contains(snkBoardType)
                || isSnk) {
            singlexc.snkPathID = TETimeSlotConvertUtil
                    .convertLangxunToHuaweiMode(singlexc.snkPathID);
        }
        TEBoard psrcBoard = currentNE.getBoard(singlexc.psrcSlotID);
        String psrcBoardType = psrcBoard.getBoardType() + "";
        boolean isPsrc = TESpecialAttrMgr.getInstance()
                .isCPSupportByType(
                        psrcBoard.getBoardType(),
                        "TE_FUNC_CFG_SDH_PAYLOAD",
                        "SDH_ATTR_SUPPORT_SDHXC_CONVERT_PATH");
        if (TESDHCreateBean.boardTypeConvertedList.contains(psrcBoardType)
                || isPsrc) {
            singlexc.psrcPathID = TETimeSlotConvertUtil
                    .convertLangxunToHuaweiMode(singlexc.psrcPathID);
        }
    }

    /**
     * IF1A单板是否为PDH模式
     * 1、查看sdhcache 里ifiaboard
     * 2、查看单板当前模式
     *
     * @param slotID
     * @return
     */
    public boolean isPDHMode(int slotID) {
        // Finds the slot among the cached IF1AB boards of the current neid; a board whose current
        // mode equals VC3 gives false, any other mode gives true, and a missing slot or empty
        // cache gives false.
        TESDHQueryDataCache sdhcache = TESDHQueryDataCache.getInstance();
        ArrayList iflist = sdhcache.getIF1ABList(neid);
        if (iflist != null && iflist.size() > 0) {
            int isize = iflist.size();
            for (int i = 0; i < isize; i++) {
                TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) iflist.get(i);
                if (if1board.boardSlotID == slotID) {
                    if (if1board.boardCurrentMode == VC3) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 时隙关系转换
     *
     * @param pathID
     *
     * @param sourceMode
     *
     * @param destMode
     *
     * @param isifia
     *
     * @return
     */

    public int convertPathID(int pathID, int sourceMode, int destMode,
            boolean isifia) {
        // Only LUCENTMODE changes the value; for any other sourceMode pathID is returned as given.
        int newpathID = pathID;
        switch (sourceMode) {
            case LUCENTMODE:
                // Splits a 1-based path number into TUG-3, TUG-2 and TU-12 indexes and recombines
                // them with TU-12 as the coarsest step; for example pathID 5 gives Tug3 1, Tug2 2,
                // Tu12 2 and so 1 + 3 + 21 = 25, while pathID 1 stays 1.
                int Tug3 = ((pathID - 1) / TUG_COMMON_FLAG + 1);
                int Tug2 = ((pathID - 1) % TUG_COMMON_FLAG / 3 + 1);
                int Tu12 = ((pathID - 1) % TUG_COMMON_FLAG % 3 + 1);
                newpathID = Tug3 + ((Tug2 - 1) * 3) + (Tu12 - 1)
                        * TUG_COMMON_FLAG;
                break;
            default:
                break;
        }
        return newpathID;
    }

    /**
     * 日志是否单例模式
     * */
    protected boolean isSingletonLog() {
        // Fixed at true for this bean.
        return true;
    }

    /**
     * 日志的详细信息
     * */
    public String getDetailInfo(RowParams[] rParamsArr) {
        // Builds the text from the first row only; with an empty array rParamsArr[0] throws
        // ArrayIndexOutOfBoundsException.
        StringBuffer strBuf = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        // The resource path is sdh, the profile path constant, then sdhconfig_ plus the current
        // system language and .ini, so labels follow the language setting.
        filePath.append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("sdhconfig")
                .append(File.separator).append("sdhconfig_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // Stored in the res field, replacing any bundle loaded by an earlier call.
        res = TEGetFilePath.getResource(neid, filePath);
        RowParams rowsParam = rParamsArr[0];
        // 通道级别
        String xcLevel = rowsParam.getParam("xcLevel")
                .getValue();
        // Level codes 1, 7 and 6 map to the VC4, VC3 and VC12 labels; any other code is logged as
        // a dash.
        switch (Integer.parseInt(xcLevel)) {
            case VC4:
                strBuf.append(res.getString("xcLevel")).append(":")
                        .append(res.getString("VC4")).append(",");
                break;
            case VC3:
                strBuf.append(res.getString("xcLevel")).append(":")
                        .append(res.getString("VC3")).append(",");
                break;
            case VC12:
                strBuf.append(res.getString("xcLevel")).append(":")
                        .append(res.getString("VC12")).append(",");
                break;
            default:
                strBuf.append(res.getString("xcLevel")).append(":")
                        .append("-").append(",");
                break;
        }
        // SNCP源端
        Param paramtemp = rowsParam
                .getParam("srcSlotID");
        if (paramtemp != null) {
            int slotid = Integer.parseInt(paramtemp.getValue());
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
                    slotid);
            StringBuffer boardName = new StringBuffer();
            // With a subrack ID of 0 or more the name reads subrack name, slot, board name and
            // port joined by dashes; otherwise the raw slot ID stands in front, for example
            // 12-boardname-1.
            if (TEBoardUtil.getSubrackIDFromSlot(neid, slotid) >= 0) {
                // 编号-槽号-单板名称-端口号
                boardName.append(
                        TEBoardUtil.getSubrackNameFromSlot(neid, slotid))
                        .append("-");
                boardName.append(
                        TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append(
                        "-");
            } else {
                boardName.append(slotid).append("-");
            }
            boardName.append(board.getBoardName()).append("-");
            boardName.append(rowsParam
                    .getParam("srcPort")
                    .getValue());
            strBuf.append(res.getString(
                    "sncpsrcBoardName")).append(":")
                    .append(boardName);
        } else {
            strBuf.append(res.getString(
                    "sncpsrcBoardName")).append(":")
                    .append("-");
        }
        strBuf.append(",");
        // Each optional field is written as label, colon and value, or a dash when the row lacks
        // the parameter, followed by a comma.
        paramtemp = rowsParam.getParam("LogsncpsrcPathName");
        if (paramtemp != null) {
            String LogsncpsrcPathName = paramtemp.getValue();
            strBuf.append(res.getString("LogsncpsrcPathName"))
                    .append(":").append(LogsncpsrcPathName);
        } else {
            strBuf.append(res.getString("LogsncpsrcPathName"))
                    .append(":").append("-");
        }
        strBuf.append(",");
        // SNCP保护源端
        paramtemp = rowsParam
                .getParam("psrcSlotID");
        if (paramtemp != null) {
            int slotid = Integer.parseInt(paramtemp.getValue());
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
                    slotid);
            StringBuffer boardName = new StringBuffer();
            if (TEBoardUtil.getSubrackIDFromSlot(neid, slotid) >= 0) {
                // 编号-槽号-单板名称-端口号
                boardName.append(
                        TEBoardUtil.getSubrackNameFromSlot(neid, slotid))
                        .append("-");
                boardName.append(
                        TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append(
                        "-");
            } else {
                boardName.append(slotid).append("-");
            }
            boardName.append(board.getBoardName()).append("-");
            boardName.append(rowsParam
                    .getParam("pSrcPort")
                    .getValue());
            strBuf.append(
                    res.getString("sncppsrcBoardName"))
                    .append(":").append(boardName);
        } else {
            strBuf.append(
                    res.getString("sncppsrcBoardName"))
                    .append(":").append("-");
        }
        strBuf.append(",");
        paramtemp = rowsParam
                .getParam("LogsncppsrcPathName");
        if (paramtemp != null) {
            String LogsncppsrcPathName = paramtemp.getValue();
            strBuf.append(
                    res.getString("LogsncppsrcPathName"))
                    .append(":").append(LogsncppsrcPathName);
        } else {
            strBuf.append(
                    res.getString("LogsncppsrcPathName"))
                    .append(":").append("-");
        }
        strBuf.append(",");
        // SNCP宿端
        paramtemp = rowsParam
                .getParam("snkSlotID");
        if (paramtemp != null) {
            int slotid = Integer.parseInt(paramtemp.getValue());
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
                    slotid);
            StringBuffer boardName = new StringBuffer();
            if (TEBoardUtil.getSubrackIDFromSlot(neid, slotid) >= 0) {
                // 编号-槽号-单板名称-端口号
                boardName.append(
                        TEBoardUtil.getSubrackNameFromSlot(neid, slotid))
                        .append("-");
                boardName.append(
                        TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append(
                        "-");
            } else {
                boardName.append(slotid).append("-");
            }
            boardName.append(board.getBoardName()).append("-");
            boardName.append(rowsParam
                    .getParam("snkPort")
                    .getValue());
            strBuf.append(res.getString(
                    "sncpsnkBoardName")).append(":")
                    .append(boardName);
        } else {
            strBuf.append(res.getString(
                    "sncpsnkBoardName")).append(":")
                    .append("-");
        }
        strBuf.append(",");
        paramtemp = rowsParam.getParam("LogsncpsnkPathName");
        if (paramtemp != null) {
            String LogsncpsnkPathName = paramtemp.getValue();
            strBuf.append(res.getString("LogsncpsnkPathName"))
                    .append(":").append(LogsncpsnkPathName);
        } else {
            strBuf.append(res.getString("LogsncpsnkPathName"))
                    .append(":").append("-");
        }
        strBuf.append(",");
        // 等待恢复时间
        paramtemp = rowsParam.getParam("WTRtime");
        if (paramtemp != null) {
            String WTRtime = paramtemp.getValue();
            strBuf.append(res.getString("wtrTime")).append(":")
                    .append(WTRtime);
        } else {
            strBuf.append(res.getString("wtrTime")).append(":")
                    .append("-");
        }
        strBuf.append(",");
        // 延迟时间
        paramtemp = rowsParam.getParam("delayTime");
        if (paramtemp != null) {
            String delayTime = paramtemp.getValue();
            strBuf.append(res.getString("delayTime")).append(":")
                    .append(delayTime);
        } else {
            strBuf.append(res.getString("delayTime")).append(":")
                    .append("-");
        }
        strBuf.append(",");
        // SNCP方向
        paramtemp = rowsParam.getParam("Logdirection");
        // The direction text comes from the resource key formed by appending the row value to
        // Logdirection, for example Logdirection1 for value 1.
        if (paramtemp != null) {
            String Logdirection = paramtemp.getValue();
            strBuf.append(res.getString("Logdirection"))
                    .append(":");
            strBuf.append(res.getString("Logdirection"
                    + Logdirection));
        } else {
            strBuf.append(res.getString("Logdirection"))
                    .append(":").append("-");
        }
        // The text ends with a single space instead of a comma.
        strBuf.append(" ");
        return strBuf.toString();
    }

}
