/*
 * Builds the command batch that creates SNCP protection groups on a network element from rows of
 * input parameters, sends it, and turns the replies into output data and a log detail string.
 * getOperation parses each row into an sncpObject and renumbers VC12 path ids by service mode. For
 * each row it emits six commands: add group, map main source, map protection source, set restore
 * mode, and two attribute commands. It then appends either a verify command or a transparent
 * submit command. performBussinessProcess must call getOperation first, because that call sets
 * isSrcSnkSame and fills sncpArrayObject, which getOperation2 later reads to resend attribute
 * commands.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHIF1ABBoard;
import com.huawei.nglct.nemgr.sdh.sdhconfig.sncpObject;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TESDHCreateSNCPBean extends TECommonWriteLogBean {
    /**
     * Command list built by getOperation. getOperation2 clears and refills this same list, so a
     * list returned earlier by getOperation changes after that call.
     */
    ArrayList opernewList = null;
    /**
     * Cross-connect level codes compared with the row's xcLevel. Only VC12 triggers path
     * renumbering. VC3 is also the IF1A/B board mode that isPDHMode treats as not PDH.
     */
    private final static int VC12 = 6;
    private final static int VC3 = 7;
    private final static int VC4 = 1;
    /**
     * Service-mode codes. Only LUCENTMODE makes convertPathID renumber; every other mode keeps the
     * id unchanged.
     */
    private final static int HUAWEIMODE = 0;
    private final static int LUCENTMODE = 1;
    /**
     * Path ids per TUG-3 group in the Lucent numbering formula (7 TUG-2 × 3 TU-12).
     */
    private final static int TUG_COMMON_FLAG = 21;
    /**
     * VC12 mode of the element, read from the query cache at the start of getOperation and passed
     * as destMode.
     */
    private int m_serviceMode = HUAWEIMODE;
    /**
     * xcFlag values that mark which leg a mapping or attribute command refers to.
     */
    private final static int XCWORK = 0; // 工作通道(Working)
    private final static int XCPROTECT = 1; // 保护通道(Protected)
    /**
     * sncpType sent in every attribute command, both here and in getOperation2.
     */
    private final static int INITCONDITION = 0;
    private TEResourceUtil res = null;
    /**
     * Parsed rows are appended here by getOperation and read back by getOperation2.
     */
    ArrayList sncpArrayObject = new ArrayList();
    /**
     * Fault code that handleMessage rewrites to 0 on the verify command's output.
     */
    private final static int XCNOTEXIST = 38720;
    /**
     * Value returned by getTimeOut.
     */
    private int TIME_OUT_SNCP = 50;
    /**
     * Set to true when any parsed row has the same source and sink. performBussinessProcess then
     * reports an error instead of sending.
     */
    private boolean isSrcSnkSame = false;

    /**
     * Appends the closing command used when the element needs no verify step: command id 28728
     * with one 255-char string part transFlag, and one output holding a single fault of length 2
     * that receives the reply code.
     */
    private void getTransSubmitOperation(ArrayList operationList) {
        Operation operTmp = new Operation();
        operTmp.setCmdid(28728);

        Input input = new Input();
        Part part = new Part();
        part.setName("transFlag");
        part.setType("string");
        part.setLength(255);
        part.setValue("NGLCT");
        input.addPart(part);
        operTmp.setInput(input);

        Output out = new Output();
        operTmp.addOutput(out);

        Fault fault = new Fault();
        fault.setLenght(2);
        out.addFault(fault);

        operationList.add(operTmp);

        return;
    }

    /**
     * 获取命令
     * <p/>
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // These fields are inherited. They are stored before any parsing because isIFIA, isPDHMode
        // and convertPathID read neid.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // Each RowParams describes one SNCP group. A non-numeric value in any field below makes
        // Integer.parseInt throw, and performBussinessProcess catches that and returns null.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        opernewList = new ArrayList();
        Operation operTemp = null;
        sncpObject sncpobj = null;
        // Read once per call, so every row is converted against the same destination mode.
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        m_serviceMode = xcCacheInstance.getVC12Mode(neid);
        int isize = rParams.length;
        for (int i = 0; i < isize; i++) {
            sncpobj = new sncpObject();
            // Three endpoints are parsed: main source (src*), sink (snk*) and protection source
            // (psrc*). Both legs share the sink.
            sncpobj.srcSlotID = Integer.parseInt(rParams[i].getParam("srcSlotID").getValue());
            sncpobj.srcPortID = Integer.parseInt(rParams[i].getParam("srcPort").getValue());
            sncpobj.srcVC4ID = Integer.parseInt(rParams[i].getParam("srcVC4").getValue());
            sncpobj.srcPathID = Integer.parseInt(rParams[i].getParam("srcPathID").getValue());

            sncpobj.snkSlotID = Integer.parseInt(rParams[i].getParam("snkSlotID").getValue());
            sncpobj.snkPortID = Integer.parseInt(rParams[i].getParam("snkPort").getValue());
            sncpobj.snkVC4ID = Integer.parseInt(rParams[i].getParam("snkVC4").getValue());
            sncpobj.snkPathID = Integer.parseInt(rParams[i].getParam("snkPathID").getValue());

            sncpobj.psrcSlotID = Integer.parseInt(rParams[i].getParam("pSrcSlotID").getValue());
            sncpobj.psrcPortID = Integer.parseInt(rParams[i].getParam("pSrcPort").getValue());
            sncpobj.psrcVC4ID = Integer.parseInt(rParams[i].getParam("pSrcVC4").getValue());
            sncpobj.psrcPathID = Integer.parseInt(rParams[i].getParam("pSrcPathID").getValue());

            // Stored as entered. getOperation2 resends this stored value, while the attribute
            // commands built below use 0 for branch-board sinks.
            sncpobj.delayTime = Integer.parseInt(rParams[i].getParam("delayTime").getValue()); // 延时时间

            sncpobj.xcLevel = Integer.parseInt(rParams[i].getParam("xcLevel").getValue()); // 通道级别

            sncpobj.pgNo = Integer.parseInt(rParams[i].getParam("pgno").getValue());// 组号
            sncpobj.revertMode = Integer.parseInt(rParams[i].getParam("revertMode").getValue()); // 倒换方式

            sncpobj.wtrTime = Integer.parseInt(rParams[i].getParam("wtrTime").getValue()); // 设置WTR的时间

            // SNCP通道时，源和宿必须不一样
            if (sncpobj.isSrcSnkSame()) {
                isSrcSnkSame = true;
            }

            // Numbering the user entered path ids in. convertPathID rewrites the sncpObject in
            // place, so the commands and the stored copy both carry the converted ids.
            int currServiceMode = Integer.parseInt(rParams[i].getParam("serviceMode").getValue());
            convertPathID(sncpobj, currServiceMode, m_serviceMode);
            sncpArrayObject.add(sncpobj);

            // 创建SNCP组
            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ADD_SNCP_PG");
            operTemp.getInput().setPartValue("pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("revertMode", String.valueOf(sncpobj.revertMode));
            opernewList.add(operTemp);

            // 此工作SNCP通道 与 SNCP组对应
            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCP_PUMAP_WBID");
            operTemp.getInput().setPartValue("pgno", String.valueOf(sncpobj.pgNo));
            // This mapping carries the main source (src*) with xcFlag 1 (XCPROTECT). The next
            // mapping carries the protection source (psrc*) with xcFlag 0 (XCWORK).
            operTemp.getInput().setPartValue("xcFlag", String.valueOf(XCPROTECT));
            operTemp.getInput().setPartValue("srcSlotID", String.valueOf(sncpobj.srcSlotID));
            operTemp.getInput().setPartValue("srcPort", String.valueOf(sncpobj.srcPortID));
            operTemp.getInput().setPartValue("srcVC4", String.valueOf(sncpobj.srcVC4ID));
            operTemp.getInput().setPartValue("srcPathID", String.valueOf(sncpobj.srcPathID));

            operTemp.getInput().setPartValue("snkSlotID", String.valueOf(sncpobj.snkSlotID));
            operTemp.getInput().setPartValue("snkPort", String.valueOf(sncpobj.snkPortID));
            operTemp.getInput().setPartValue("snkVC4", String.valueOf(sncpobj.snkVC4ID));
            operTemp.getInput().setPartValue("snkPathID", String.valueOf(sncpobj.snkPathID));
            operTemp.getInput().setPartValue("xcLevel", String.valueOf(sncpobj.xcLevel));
            opernewList.add(operTemp);

            // SNCP 保护通道 与SNCP组对应
            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCP_PUMAP_WBID");
            operTemp.getInput().setPartValue("pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("xcFlag", String.valueOf(XCWORK));
            operTemp.getInput().setPartValue("srcSlotID", String.valueOf(sncpobj.psrcSlotID));
            operTemp.getInput().setPartValue("srcPort", String.valueOf(sncpobj.psrcPortID));
            operTemp.getInput().setPartValue("srcVC4", String.valueOf(sncpobj.psrcVC4ID));
            operTemp.getInput().setPartValue("srcPathID", String.valueOf(sncpobj.psrcPathID));

            operTemp.getInput().setPartValue("snkSlotID", String.valueOf(sncpobj.snkSlotID));
            operTemp.getInput().setPartValue("snkPort", String.valueOf(sncpobj.snkPortID));
            operTemp.getInput().setPartValue("snkVC4", String.valueOf(sncpobj.snkVC4ID));
            operTemp.getInput().setPartValue("snkPathID", String.valueOf(sncpobj.snkPathID));
            operTemp.getInput().setPartValue("xcLevel", String.valueOf(sncpobj.xcLevel));
            opernewList.add(operTemp);

            // 设置WTR和倒换方式
            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCP_RESTORE_MODE");
            operTemp.getInput().setPartValue("pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("wtrTime", String.valueOf(sncpobj.wtrTime));
            operTemp.getInput().setPartValue("revertMode", String.valueOf(sncpobj.revertMode));
            opernewList.add(operTemp);

            // 在SNCP通道创建完成后，设置延时参数和SNCP类型
            int delayTime = 0;
            // 支路板上SNCP的延时为0
            if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, sncpobj.snkSlotID)) {
                delayTime = 0;
            } else {
                delayTime = Integer.parseInt(rParams[i].getParam("delayTime").getValue()); // 延时时间
            }
            // Two attribute commands, one for xcFlag 1 and one for xcFlag 0, share the same delay
            // and sncpType. They follow the mappings.
            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCP_PUATTR");
            operTemp.getInput().setPartValue("pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("delayTime", String.valueOf(delayTime));
            operTemp.getInput().setPartValue("sncpType", String.valueOf(INITCONDITION));
            operTemp.getInput().setPartValue("xcFlag", String.valueOf(XCPROTECT)); // 保护通道
            opernewList.add(operTemp);

            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCP_PUATTR");
            operTemp.getInput().setPartValue("pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("delayTime", String.valueOf(delayTime));
            operTemp.getInput().setPartValue("sncpType", String.valueOf(INITCONDITION));
            operTemp.getInput().setPartValue("xcFlag", String.valueOf(XCWORK)); // 工作通道
            opernewList.add(operTemp);
        }

        // An element capability decides the closing command. It is added once, after all rows, so
        // the list always ends with exactly one verify or one transparent submit.
        boolean isNEVerify = TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_SDH_PAYLOAD", "SDH_ATTR_SUPPORT_NEEDVERIFY");

        if (isNEVerify) {
            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY");
            opernewList.add(operTemp);
            // TIME_OUT is the inherited timeout field, raised to 60 only on the verify path.
            TIME_OUT = 60;
        }
        else {
            getTransSubmitOperation(opernewList);
        }

        return opernewList;
    }

    /**
     * 得到业务逻辑处理结果
     * <p/>
     * 
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Any exception in this block, including parse failures in getOperation, is logged and
        // turns into a null return instead of outputData.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            // operationList GET SNCP OPERATION
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // getOperation always appends a closing command, so the list it returns here is never
            // empty, even for zero rows.
            if (null == this.operationList || this.operationList.size() == 0) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }

            int retCode = 0;
            if (isSrcSnkSame) {
                // A fixed error code takes the place of an NE reply, so nothing is sent to the
                // element.
                retCode = 1090594069;
            }
            else {
                // 支持透传操作
                subFunc.setTransSupport(true);
                // SEND COMMAND TO NE
                OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, this.operationList, 60, subfunc);
                if (null != result) {
                    retCode = result.retCode;
                }
            }

            if (retCode == 0) {
                // On success the reply is converted through handleMessage, which passes the filter
                // list returned by getFilterErrorCodeList.
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            }
            else {

                // Maps the nonzero code, either the NE reply or the fixed same-endpoint code, to a
                // message in outputData.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            }
            // write log
            if (isNeedOperationlog()) {
                writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    @Override
    public int getTimeOut() {
        // Returns TIME_OUT_SNCP (50); this method does not read TIME_OUT.
        return TIME_OUT_SNCP;
    }

    /**
     * 判断操作结果是否全部都为SUCC
     * <p/>
     * 
     * @return boolean
     */
    public boolean isSucceedAllOperation(ArrayList operationList) {

        // Returns false at the first nonzero fault code in any output of any command, and true for
        // an empty list. A null or non-numeric code makes parseInt throw.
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
     * 获取再次下发SNCP属性的命令
     * <p/>
     * 
     * @return ArrayList
     */
    public ArrayList getOperation2(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Resends only the two attribute commands per stored row, using each row's delayTime as
        // parsed. It relies on rows from an earlier getOperation call.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        ArrayList operList = new ArrayList();
        Operation operTemp = null;
        // With no stored rows, a new empty list is returned and opernewList is left untouched.
        if (sncpArrayObject == null || sncpArrayObject.size() == 0) {
            return operList;
        }
        // Reuses the list object from getOperation, so that list is emptied and now holds only
        // these attribute commands.
        this.opernewList.clear();
        int isize = sncpArrayObject.size();
        for (int i = 0; i < isize; i++) {
            sncpObject sncpobj = (sncpObject) sncpArrayObject.get(i);

            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCP_PUATTR");
            operTemp.getInput().setPartValue("pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("delayTime", String.valueOf(sncpobj.delayTime));
            operTemp.getInput().setPartValue("sncpType", String.valueOf(INITCONDITION));
            operTemp.getInput().setPartValue("xcFlag", String.valueOf(XCPROTECT));
            this.opernewList.add(operTemp);

            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCP_PUATTR");
            operTemp.getInput().setPartValue("pgno", String.valueOf(sncpobj.pgNo));
            operTemp.getInput().setPartValue("delayTime", String.valueOf(sncpobj.delayTime));
            operTemp.getInput().setPartValue("sncpType", String.valueOf(INITCONDITION));
            operTemp.getInput().setPartValue("xcFlag", String.valueOf(XCWORK));
            this.opernewList.add(operTemp);
        }
        return this.opernewList;
    }

    /**
     * 处理NE返回的Message
     * <p/>
     * 
     * @return void
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Only NSCMD_CFG_VERIFY commands are adjusted. In each of their outputs, the first fault
        // equal to XCNOTEXIST is set to 0 and the scan stops, so later faults in that output keep
        // their codes. A non-numeric code before the match makes parseInt throw.
        int isize = operationList.size();
        for (int i = 0; i < isize; i++) {
            Operation oper = (Operation) operationList.get(i);
            if (oper.getName().equalsIgnoreCase("NSCMD_CFG_VERIFY")) {
                // Make Succ
                Output[] output = oper.getOutput();
                int ksize = output.length;
                for (int k = 0; k < ksize; k++) {
                    Fault[] faultArr = output[k].getFault();
                    int code = -1;
                    int len2 = faultArr.length;
                    for (int j = 0; j < len2; j++) {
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
        // CONVERT OPERATOR TO DATAINTERFACE
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        return;
    }

    /**
     * 判断槽位是否为IF1A/B单板
     * <p/>
     * 
     * @return boolean
     */
    public boolean isIFIA(int slotID) {
        // True only when the slot matches a board in the cached IF1A/B list for the current neid.
        // A null or empty list gives false.
        TESDHQueryDataCache sdhcache = TESDHQueryDataCache.getInstance();
        ArrayList iflist = sdhcache.getIF1ABList(neid);
        if (iflist == null || iflist.size() <= 0) {
            return false;
        }
        int isize = iflist.size();
        for (int i = 0; i < isize; i++) {
            TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) iflist.get(i);
            if (if1board.getBoardSlotID() == slotID) {
                return true;
            }
        }
        return false;
    }

    /**
     * path id convert method
     * <p/>
     * 
     * @return void
     */
    public void convertPathID(sncpObject singlexc, int sourceMode, int destMode) {
        // Only VC12 paths are renumbered; other levels return with ids unchanged.
        if (singlexc.xcLevel != VC12) return;

        boolean isifia = false;
        // Each endpoint is converted separately. A branch-board slot, or an IF1A/B board in PDH
        // mode, keeps its id as entered, so one group can mix converted and unconverted ids.
        if (!TEConfigurationDataMgr.getInstance().isBranchBoard(neid, singlexc.srcSlotID) &&
        // PDH模式下不转换
            !isPDHMode(singlexc.srcSlotID)) {
            // isifia is computed per endpoint and passed on, but the result of the conversion
            // depends only on pathID and sourceMode.
            isifia = isIFIA(singlexc.srcSlotID);
            singlexc.srcPathID = convertPathID(singlexc.srcPathID, sourceMode, destMode, isifia);
        }

        if (!TEConfigurationDataMgr.getInstance().isBranchBoard(neid, singlexc.snkSlotID) &&
        // PDH模式下不转换
            !isPDHMode(singlexc.snkSlotID)) {
            isifia = isIFIA(singlexc.snkSlotID);
            singlexc.snkPathID = convertPathID(singlexc.snkPathID, sourceMode, destMode, isifia);
        }

        if (!TEConfigurationDataMgr.getInstance().isBranchBoard(neid, singlexc.psrcSlotID) &&
        // PDH模式下不转换
            !isPDHMode(singlexc.psrcSlotID)) {
            isifia = isIFIA(singlexc.psrcSlotID);
            singlexc.psrcPathID = convertPathID(singlexc.psrcPathID, sourceMode, destMode, isifia);
        }
    }

    /**
     * 判断槽位上的IF1A/B单板是否处于PDH模式
     * <p/>
     * 
     * @return boolean
     */
    public boolean isPDHMode(int slotID) {
        // 当前配置在PDH模式下，转换后的路径ID暂定为源路径ID
        TESDHQueryDataCache sdhcache = TESDHQueryDataCache.getInstance();
        // Slots not in the IF1A/B list count as not PDH. A listed board counts as PDH whenever its
        // mode is anything other than VC3.
        ArrayList iflist = sdhcache.getIF1ABList(neid);
        if (iflist == null || iflist.size() <= 0) {
            return false;
        }
        int isize = iflist.size();
        for (int i = 0; i < isize; i++) {
            TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) iflist.get(i);
            if (if1board.getBoardSlotID() == slotID) {
                return if1board.getCurrentMode() != VC3;
            }
        }
        return false;
    }

    /**
     * 按业务模式转换VC12路径ID
     * <p/>
     * 
     * @return int
     */
    public int convertPathID(int pathID, int sourceMode, int destMode, boolean isifia) {
        // In Lucent mode the id is split into TUG-3, TUG-2 and TU-12 indices and rebuilt in Huawei
        // order as Tug3 + 3·(Tug2−1) + 21·(Tu12−1). Example: pathID 5 gives Tug3 1, Tug2 2, Tu12
        // 2, so the new id is 1 + 3 + 21 = 25. Ids 1 and 63 map to themselves.
        int newpathID = pathID;
        switch (sourceMode) {
            case LUCENTMODE:// 朗讯编号转换为华为编号
                {
                    int Tug3 = (pathID - 1) / TUG_COMMON_FLAG + 1;
                    int Tug2 = (pathID - 1) % TUG_COMMON_FLAG / 3 + 1;
                    int Tu12 = (pathID - 1) % 3 + 1;
                    newpathID = Tug3 + (Tug2 - 1) * 3 + (Tu12 - 1) * 21;
                    break;
                }
            // 华为模式对应的就是原id
            default:
                break;
        }
        return newpathID;
    }

    /**
     * single log
     * <p/>
     * 
     * @return boolean
     */
    protected boolean isSingletonLog() {
        // Tells the logging base class to write this operation as a single log entry.
        return true;
    }

    /**
     * get the detailed info of log for SNCP
     * <p/>
     * 
     * @return String
     */
    public String getDetailInfo(RowParams[] rParamsArr) {

        // Builds "label:value" pairs separated by commas from the first row only. An empty array
        // throws ArrayIndexOutOfBoundsException. Absent or null-valued params print "-".
        StringBuffer strBuf = new StringBuffer();
        // get config resource
        StringBuffer filePath = new StringBuffer();
        // Resource path sdh/res/sdhconfig/sdhconfig_<language>.ini, with the language taken from
        // system settings. Labels below are looked up in it by key.
        filePath.append("sdh").append(File.separator).append("res").append(File.separator).append(
            "sdhconfig").append(File.separator).append("sdhconfig_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        RowParams rowsParam = rParamsArr[0];
        // xcLevel is read without a null check, unlike the params after it. Unknown levels print
        // "-".
        String xcLevel1 = rowsParam.getParam("xcLevel").getValue();
        switch (Integer.parseInt(xcLevel1)) {
            case VC12:
                strBuf.append(res.getString("xcLevel")).append(":").append(res.getString("VC12")).append(",");
                break;
            case VC3:
                strBuf.append(res.getString("xcLevel")).append(":").append(res.getString("VC3")).append(",");
                break;
            case VC4:
                strBuf.append(res.getString("xcLevel")).append(":").append(res.getString("VC4")).append(",");
                break;
            default:
                strBuf.append(res.getString("xcLevel")).append(":").append("-").append(",");
                break;
        }
        Param paramtemp = rowsParam.getParam("srcSlotID");
        if (paramtemp == null || paramtemp.getValue() == null) {
            strBuf.append(res.getString("sncpsrcBoardName")).append(":").append("-");
        }
        else {
            int slotid = Integer.parseInt(paramtemp.getValue());
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
            StringBuilder boardName = new StringBuilder();
            // A board with a known subrack prints as subrack-slot-board-port, otherwise as
            // slot-board-port. getBoard's result is dereferenced without a check.
            if (TEBoardUtil.getSubrackIDFromSlot(neid, slotid) >= 0) {
                boardName.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid)).append("-");
                boardName.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
            }
            else {
                boardName.append(slotid).append("-");
            }
            boardName.append(board.getBoardName()).append("-");
            boardName.append(rowsParam.getParam("srcPort").getValue());

            strBuf.append(res.getString("sncpsrcBoardName")).append(":").append(boardName);
        }
        strBuf.append(",");
        // Path names come from Log* params, which only this log text reads, not from the numeric
        // path ids.
        paramtemp = rowsParam.getParam("LogsncpsrcPathName");
        if (paramtemp == null || paramtemp.getValue() == null) {
            strBuf.append(res.getString("LogsncpsrcPathName")).append(":").append("-");
        }
        else {
            String LogsncpsrcPathName = paramtemp.getValue();
            strBuf.append(res.getString("LogsncpsrcPathName")).append(":").append(LogsncpsrcPathName);
        }
        strBuf.append(",");

        // The protection source is read under the key psrcSlotID here, while getOperation reads
        // pSrcSlotID, so this entry depends on which key the row carries.
        paramtemp = rowsParam.getParam("psrcSlotID");
        if (paramtemp == null || paramtemp.getValue() == null) {
            strBuf.append(res.getString("sncppsrcBoardName")).append(":").append("-");
        }
        else {

            int slotid = Integer.parseInt(paramtemp.getValue());
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
            StringBuilder boardName = new StringBuilder();
            if (TEBoardUtil.getSubrackIDFromSlot(neid, slotid) >= 0) {
                boardName.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid)).append("-");
                boardName.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
            }
            else {
                boardName.append(slotid).append("-");
            }
            boardName.append(board.getBoardName()).append("-");
            boardName.append(rowsParam.getParam("pSrcPort").getValue());
            strBuf.append(res.getString("sncppsrcBoardName")).append(":").append(boardName);
        }
        strBuf.append(",");
        paramtemp = rowsParam.getParam("LogsncppsrcPathName");
        if (paramtemp == null || paramtemp.getValue() == null) {
            strBuf.append(res.getString("LogsncppsrcPathName")).append(":").append("-");
        }
        else {
            String LogsncppsrcPathName = paramtemp.getValue();
            strBuf.append(res.getString("LogsncppsrcPathName")).append(":").append(LogsncppsrcPathName);

        }
        strBuf.append(",");
        paramtemp = rowsParam.getParam("snkSlotID");
        if (paramtemp == null || paramtemp.getValue() == null) {
            strBuf.append(res.getString("sncpsnkBoardName")).append(":").append("-");
        }
        else {

            int slotid = Integer.parseInt(paramtemp.getValue());
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
            StringBuilder boardName = new StringBuilder();
            if (TEBoardUtil.getSubrackIDFromSlot(neid, slotid) >= 0) {
                boardName.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid)).append("-");
                boardName.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
            }
            else {
                boardName.append(slotid).append("-");
            }
            boardName.append(board.getBoardName()).append("-");

            boardName.append(rowsParam.getParam("snkPort").getValue());
            strBuf.append(res.getString("sncpsnkBoardName")).append(":").append(boardName);

        }
        strBuf.append(",");
        paramtemp = rowsParam.getParam("LogsncpsnkPathName");
        if (paramtemp == null || paramtemp.getValue() == null) {
            strBuf.append(res.getString("LogsncpsnkPathName")).append(":").append("-");
        }
        else {
            String LogsncpsnkPathName = paramtemp.getValue();
            strBuf.append(res.getString("LogsncpsnkPathName")).append(":").append(LogsncpsnkPathName);
        }
        strBuf.append(",");
        // Read under the key WTRtime, while getOperation reads wtrTime. The label key is wtrTime.
        paramtemp = rowsParam.getParam("WTRtime");
        if (paramtemp == null || paramtemp.getValue() == null) {
            strBuf.append(res.getString("wtrTime")).append(":").append("-");
        }
        else {
            String WTRtime = paramtemp.getValue();
            strBuf.append(res.getString("wtrTime")).append(":").append(WTRtime);
        }
        strBuf.append(",");
        paramtemp = rowsParam.getParam("delayTime");
        if (paramtemp == null || paramtemp.getValue() == null) {
            strBuf.append(res.getString("delayTime")).append(":").append("-");
        }
        else {
            String delayTime = paramtemp.getValue();
            strBuf.append(res.getString("delayTime")).append(":").append(delayTime);
        }
        strBuf.append(",");
        paramtemp = rowsParam.getParam("Logdirection");
        if (paramtemp == null || paramtemp.getValue() == null) {
            strBuf.append(res.getString("Logdirection")).append(":").append("-");
        }
        else {
            String Logdirection = paramtemp.getValue();
            strBuf.append(res.getString("Logdirection")).append(":");
            // The direction value is appended to the key to pick localized text: a value of 1
            // looks up Logdirection1.
            strBuf.append(res.getString("Logdirection" + Logdirection));
        }
        strBuf.append(" ");

        // The text ends with a space rather than a comma.
        return strBuf.toString();
    }
}
