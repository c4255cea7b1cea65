/*
 * Counts optical input-power ports and FEC bit-error ports for one NE and collects per-board and
 * per-port errors into a single response, run as a Callable. call picks the NE's boards by WDM
 * function type, then runs the power pass and the FEC pass over the same board map, both writing
 * into one AsnOpticalPowerFECInfo and the response's error list. The passes share discontinueFlag,
 * retCode and retReason: once a listed error code is seen, each later board gets a board-level
 * error instead of a query. Each board adds a share of the NE's progress (0.6 power, 0.4 FEC), and
 * the cancel flag is checked before each board.
 */
package com.huawei.nglct.nemgr.otn.flayer.opticalpower;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.opticalpower.TEV8QueryOpticalPowerBean;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.asn.config.power.AsnAttrError;
import com.huawei.trans.asn.config.power.AsnAttrErrorList;
import com.huawei.trans.asn.config.power.AsnGetOpticalPowerFECRsp;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECError;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECInfo;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortPowerFECJob implements Callable<AsnGetOpticalPowerFECRsp> {
    private static final Logger logger = LoggerFactory.getLogger(PortPowerFECJob.class);

    /**
     * Attribute name to numeric attribute ID; the names are sent as query parameters and looked up
     * on result rows, and the IDs go into AsnAttrError.attID.
     */
    private static Map<String, Integer> attrMap = new HashMap<>();

    // 未取到值的端口都赋成这个默认值
    private static final int ACCESS_NE_UNKNOWN_VALUE = Integer.MAX_VALUE - 1;

    /**
     * Input power is stored in tenths (see getAttrValue), so this equals a parsed reading of
     * -60.0; a port whose input power equals it is counted as invalid.
     */
    private static final int INVALID_POWER_VALUE = -600;

    /**
     * Sub-function ID handed to TECreateObjectFactory.getSubFunc for the power query of each
     * board.
     */
    private static final int sfid = 2105607;

    /**
     * Attribute ID put on board-level errors raised in the FEC pass, in place of an input-power
     * ID.
     */
    private static final int FEC_PFM_ATTR_ID = 16777213;

    /**
     * Error codes that stop further queries for this NE; the first match sets discontinueFlag.
     */
    private static List<Integer> discontinueErrorCode = new ArrayList<>();

    /**
     * Obtained from the mission ID and task; its cancel flag is polled before each board and it is
     * handed to every progress increment.
     */
    private TETaskProgressMgr tETaskProgressMgr = null;

    private double progressPerNE;

    /**
     * Reassigned by each pass: the power pass sets it from powerPercent, the FEC pass from
     * fecPercent.
     */
    private double progressPerBoard;

    private double powerPercent = 0.6;

    private double fecPercent = 0.4;

    /**
     * Never reset, so a code seen in the power pass also suppresses every FEC query for this NE.
     */
    private boolean discontinueFlag = false;

    private int retCode = 0;

    /**
     * Set only by the power pass; if the FEC pass sets the flag, this is still "" and board errors
     * carry an empty reason.
     */
    private String retReason = "";

    private Integer neID = null;

    private TEQueryPortFECPowerHandler.ProgressCountHandler progressHandler = null;

    private Task task = null;

    /**
     * Power values of one port, in tenths; fields left at ACCESS_NE_UNKNOWN_VALUE were not
     * reported or were "/" or "-".
     */
    private class InPowerInfo{
        int portID = 0;
        int inpower = ACCESS_NE_UNKNOWN_VALUE;
        int minInpower = ACCESS_NE_UNKNOWN_VALUE;
        int maxInpower = ACCESS_NE_UNKNOWN_VALUE;
    }

    /**
     * Runs on every construction; the map keys are the same each time, so the puts overwrite with
     * equal values.
     */
    private void initAttrIDList() {
        attrMap.put("W32PORT_ATTR_INPUTPOWER", 270425);
        attrMap.put("W32PORT_ATTR_MININPOW", 270421);
        attrMap.put("W32PORT_ATTR_MAXINPOW", 270420);

        discontinueErrorCode.add(70);
        discontinueErrorCode.add(2);
    }

    public PortPowerFECJob(Integer neID, double progressPerNE, int missionID, Task task,TEQueryPortFECPowerHandler.ProgressCountHandler progressHandler) {
        initAttrIDList();
        this.neID = neID;
        this.progressPerNE = progressPerNE;
        // The task also supplies the sender IP used in each power query.
        this.tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        this.task = task;
        this.progressHandler = progressHandler;
    }

    @Override
    public AsnGetOpticalPowerFECRsp call() {
        AsnGetOpticalPowerFECRsp rsp = new AsnGetOpticalPowerFECRsp();
        AsnOpticalPowerFECInfo nePortInfo = new AsnOpticalPowerFECInfo();
        initAsnNePortInfo(nePortInfo);
        nePortInfo.neID = neID;
        // An empty map (NE or board list not found, or no matching board) skips both passes, and
        // the NE is still reported with all counts at zero.
        Map<Integer, TEBoard> bdMap = getNeBoardList(neID);
        if (!bdMap.isEmpty()) {
            logger.info("ne {} query Power start", neID);
            getPowerPortNumByNE(rsp, task, neID, nePortInfo, bdMap);
            logger.info("ne {} query Power end", neID);
            logger.info("ne {} query fec biterror start", neID);
            getBitErrorPortNumByNE(rsp, task, neID, nePortInfo, bdMap);
            logger.info("ne {} query fec biterror end", neID);
        }
        rsp.infolist.add(nePortInfo);
        return rsp;
    }

    /**
     * Keeps only boards whose WDM function type equals one of the three constants; the map is
     * keyed by slot ID, so a board sharing a slot with an earlier one replaces it.
     */
    private Map<Integer, TEBoard> getNeBoardList(Integer neID) {

        Map<Integer, TEBoard> slotMap = new HashMap<>();

        TENE ne = TENEListMgr.getInstance().getNE(neID);

        if (null == ne) {
            logger.error("TENEListMgr get ne failed");
            return slotMap;
        }
        Vector<?>  bdList = ne.getBoardList();
        if (null == bdList) {
            logger.error("get Board List failed");
            return slotMap;
        }
        logger.info("ne {} board size {}",neID,bdList.size());
        bdList.forEach(obj -> {
            TEBoard bd = (TEBoard)obj;

            int POINT = 4;
            int DWDM_MUX = 0x10;
            int IP80BX16DWDM = 2097152;
            int wdmType = TEConfigurationDataMgr.getInstance().getBoardWDMFunType(neID, bd.getBoardType());

            if (wdmType == POINT || wdmType == DWDM_MUX||wdmType == IP80BX16DWDM){
                slotMap.put(bd.getSlotID(), bd);
            }
        });

        return slotMap;
    }

    /**
     * Adds one "attrid" parameter per attrMap key, carrying the attribute name rather than its
     * numeric ID.
     */
    private void addPowerAttrID(RowParams rowparams) {

        for (Map.Entry<String, Integer> obj : attrMap.entrySet()) {
            String powerAttrID = obj.getKey();
            Param param = new Param("attrid", powerAttrID);
            rowparams.addParam(param);
        }
    }


    /**
     * Builds a request of one row: NE ID, slot ID, source object type, then the power attributes
     * to read.
     */
    private Datainterface createDataInterface(int neid, int slotid) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams rowparams = new RowParams();

        Param param = new Param("neid", String.valueOf(neid));
        rowparams.addParam(param);

        param = new Param("slotid", String.valueOf(slotid));
        rowparams.addParam(param);

        // 入参
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);

        // 设置需要查询的功率属性
        addPowerAttrID(rowparams);

        bussiness.addRowParams(rowparams);

        return inputData;
    }

    /**
     * Boards are visited in HashMap order, which is unspecified, so which board trips the stop
     * code, and which later boards get board errors, can vary between runs.
     */
    private void getPowerPortNumByNE(AsnGetOpticalPowerFECRsp rsp, Task task, Integer neID, AsnOpticalPowerFECInfo nePortInfo,
                                     Map<Integer, TEBoard> bdMap) {

        // 计算单板进度
        progressPerBoard = progressPerNE*powerPercent / bdMap.size();

        // Holds the last error text from a failed board; it is copied into retReason only when the
        // code is a stop code.
        int tmpRetCode = 0;
        String tmpRetReason = "";
        for (Map.Entry<Integer, TEBoard> bd : bdMap.entrySet()) {

            if (discontinueFlag) {

                // Board-level error tagged with the input-power attribute ID, using the saved stop
                // code and reason.
                getBdError(rsp, neID, bd.getKey(), retCode, retReason, attrMap.get("W32PORT_ATTR_INPUTPOWER"));

                progressHandler.increProgress(progressPerBoard, tETaskProgressMgr);

                continue;
            }

            if (tETaskProgressMgr.getbCancel().get()) {
                logger.info("query ne {} process be canceled", neID);
                // Returns without adding progress for this or any remaining board.
                return;
            }

            logger.info("port power bd slot {}", bd.getKey());

            Datainterface inputData = createDataInterface(neID, bd.getKey());
            Datainterface outputData = null;
            TEV8QueryOpticalPowerBean powerBean = new TEV8QueryOpticalPowerBean();

            String ipAddress = IPAddressUtil.convertIPLongToStr(task.getMsg().mheader.senderProcIP);
            SubFunc subFunc = null;

            try {
                subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            } catch (Exception e) {
                logger.error("createSubFunc: Get SubFunc fail!", e);
                // A board whose sub-function cannot be created is skipped with no error entry and
                // no progress.
                continue;
            }

            // With a null sub-function, outputData stays null and the board is skipped below.
            if (null != subFunc) {
                outputData = powerBean.performBussinessProcess(neID, subFunc, inputData,
                        null, String.valueOf(TaskContext.getUserID()), ipAddress);
            }

            // A null BussinessParams passes on to the error-message branch below. Boards skipped
            // here also do not add progress.
            if (outputData == null || (outputData.getBussinessParams() != null && outputData.getBussinessParams().getRowParams() == null)) {
                logger.error(" outputData is null. bd {} {}", neID, bd.getKey());
                continue;
            }

            if (outputData.getBussinessParams() == null) {
                if (outputData.getErrorMessage() != null) {
                    // The error code is text and is parsed to int here for the stop-code check.
                    tmpRetCode = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
                    tmpRetReason = outputData.getErrorMessage().getErrorinfo();
                    // Only the first stop code is kept; a later failure still gets its own board
                    // error but does not change retCode or retReason.
                    if (!discontinueFlag && discontinueErrorCode.contains(tmpRetCode)) {
                        retCode = tmpRetCode;
                        retReason = tmpRetReason;
                        discontinueFlag = true;
                    }

                    getBdError(rsp, neID, bd.getKey(), tmpRetCode, tmpRetReason, attrMap.get("W32PORT_ATTR_INPUTPOWER"));

                    logger.error(" query power failed {} {} {}", neID, bd.getKey(), tmpRetReason);
                }
            } else {

                Map<Integer, AsnOpticalPowerFECError> portErrorMap = new HashMap<>();
                Map<Integer, InPowerInfo> portPowerMap = new HashMap<>();

                // Rows without row errors carry attribute values; rows with row errors carry
                // per-attribute failures.
                RowParams[] rowParms = outputData.getBussinessParams().getRowParams();
                int icount = rowParms.length;
                for (int rowNum = 0; rowNum < icount; rowNum++) {
                    RowParams rowparam = rowParms[rowNum];

                    if (rowparam.getRowErrors().length == 0) {
                        // 解析端口属性信息
                        getPortAttrInfo(portPowerMap, rowparam);
                    } else {
                        getPortErrorInfo(neID, bd.getKey(), portErrorMap, rowparam);
                    }
                }

                // Counts are added once per board, after all of the board's rows are merged per
                // port.
                caculatorPortNum(neID, nePortInfo, bd.getKey(), portPowerMap);
                rsp.errList.addAll(portErrorMap.values());
            }

            // Reached for boards that returned data, a row error, or a null error message; the
            // skip branches above do not get here.
            progressHandler.increProgress(progressPerBoard, tETaskProgressMgr);
        }
    }

    /**
     * Adds to the NE counters for one board. Ports with unknown input power are left out of both
     * counts. Example with min -180 and max 0: inpower -25 counts as total only, 10 counts as
     * total and invalid, and -600 counts as invalid before any range check.
     */
    private void caculatorPortNum(Integer neID, AsnOpticalPowerFECInfo nePortInfo, Integer slotID, Map<Integer, InPowerInfo> portPowerMap) {

        for(Map.Entry<Integer, InPowerInfo> entry : portPowerMap.entrySet()) {
            InPowerInfo portPowerInfo = entry.getValue();
            if(portPowerInfo.inpower == ACCESS_NE_UNKNOWN_VALUE)
                continue;
            nePortInfo.totalOTUPowerPortNum += 1;

            if(portPowerInfo.inpower == INVALID_POWER_VALUE) {
                nePortInfo.invalidOTUPowerPortNum += 1;
                logger.info("inpower is invalid {} {} {} {}", neID, slotID, portPowerInfo.portID, portPowerInfo.inpower);
                continue;
            }

            // The range check runs only when both bounds are known; a port with one bound missing
            // is never counted invalid here.
            if (portPowerInfo.minInpower != ACCESS_NE_UNKNOWN_VALUE && portPowerInfo.maxInpower != ACCESS_NE_UNKNOWN_VALUE && (portPowerInfo.inpower < portPowerInfo.minInpower || portPowerInfo.inpower > portPowerInfo.maxInpower)) {
                nePortInfo.invalidOTUPowerPortNum += 1;
                logger.info("inpower is invalid {} {} {} {} {} {}", neID, slotID, portPowerInfo.portID, portPowerInfo.inpower, portPowerInfo.maxInpower, portPowerInfo.minInpower);
            }
        }
    }

    /**
     * Rows for the same port merge into one InPowerInfo, so the attributes may arrive on separate
     * rows.
     */
    private void getPortAttrInfo(Map<Integer, InPowerInfo> portPowerMap, RowParams rowparam) {

        Integer portID = Integer.valueOf(rowparam.getParam("port").getValue());
        InPowerInfo portPowerInfo = Optional.ofNullable(portPowerMap.get(portID)).orElse(new InPowerInfo());
        for (Map.Entry<String, Integer> enTry : attrMap.entrySet()) {

            if (rowparam.getParam(enTry.getKey()) != null) {
                getAttrValue(portPowerInfo, rowparam.getParam(enTry.getKey()));
            }
        }

        if (!portPowerMap.containsKey(portID)) {
            portPowerInfo.portID = portID;
            portPowerMap.put(portID, portPowerInfo);
        }
    }

    /**
     * A reading is scaled by 10 and cast, truncating toward zero: "-2.57" becomes -25. "/" and "-"
     * keep the unknown default, and other non-numeric text makes Float.parseFloat throw
     * NumberFormatException.
     */
    private void getAttrValue(InPowerInfo portPowerInfo, Param param) {

        String parakey = param.getName();
        String paravalue = param.getValue();

        if (parakey.equals("W32PORT_ATTR_INPUTPOWER")){
            if (paravalue.equals("/")|| paravalue.equals("-"))
                return;
            portPowerInfo.inpower = (int)(Float.parseFloat(paravalue) * 10);
        }else if (parakey.equals("W32PORT_ATTR_MININPOW")){
            if (paravalue.equals("/")|| paravalue.equals("-"))
                return;
            portPowerInfo.minInpower = (int)(Float.parseFloat(paravalue) * 10);
        }else if (parakey.equals("W32PORT_ATTR_MAXINPOW")){
            if (paravalue.equals("/")|| paravalue.equals("-"))
                return;
            portPowerInfo.maxInpower = (int)(Float.parseFloat(paravalue) * 10);

        }
    }

    /**
     * Each row error names its port; errors for one port gather in one entry, which goes into the
     * map, with its index fields set, only once it holds at least one attribute error.
     */
    private void getPortErrorInfo(Integer neID, Integer slotID, Map<Integer, AsnOpticalPowerFECError> portErrorMap, RowParams rowparam) {
        int number = rowparam.getRowErrors().length;
        for (int rIndex = 0; rIndex < number; rIndex++) {
            RowErrors rowErr = rowparam.getRowErrors()[rIndex];
            Integer portID = Integer.valueOf(rowErr.getParam("port").getValue());
            AsnOpticalPowerFECError portError = Optional.ofNullable(portErrorMap.get(portID)).orElse(new AsnOpticalPowerFECError());
            portError.errList = Optional.ofNullable(portError.errList).orElse(new AsnAttrErrorList());
            getAttrError(rowErr, portError);
            if (!portErrorMap.containsKey(portID) && !portError.errList.isEmpty()) {
                initPortIndex(neID, slotID, portID, portError);
                portErrorMap.put(portID, portError);
            }
        }
    }

    /**
     * For each power attribute named in the row error, adds an attribute error through
     * addAttrError.
     */
    private void getAttrError(RowErrors rowErr, AsnOpticalPowerFECError portError) {
        AsnAttrError attrError = new AsnAttrError();
        attrError.result = Optional.ofNullable(attrError.result).orElse(new AsnSingleReturn());
        for (Map.Entry<String, Integer> enTry : attrMap.entrySet()) {

            if (rowErr.getParam(enTry.getKey()) != null) {
                addAttrError(rowErr, portError, enTry.getKey());
            }
        }
    }

    /**
     * Builds a failed result carrying the attribute's numeric ID, the row's error code parsed
     * through Long and an empty reason; it is appended only when errList.contains does not already
     * report it.
     */
    private void addAttrError(RowErrors rowErr, AsnOpticalPowerFECError portError, String attrName) {
        AsnAttrError attrError = new AsnAttrError();
        attrError.result = Optional.ofNullable(attrError.result).orElse(new AsnSingleReturn());
        attrError.attID = attrMap.get(attrName);
        attrError.result.isSuccess = false;
        // 获取接口错误码
        attrError.result.retCode = BigInteger.valueOf(Long.parseLong(rowErr.getErrorMessage().getErrorcode()));

        attrError.result.reason = "".getBytes();

        if (!portError.errList.contains(attrError)) {
            portError.errList.add(attrError);
        }

        // The row's error text becomes retReason, with "" when it is null.
        if (!discontinueFlag && discontinueErrorCode.contains(attrError.result.retCode.intValue())) {
            retCode = attrError.result.retCode.intValue();
            retReason = Optional.ofNullable(rowErr.getErrorMessage().getErrorinfo()).orElse("");
            discontinueFlag = true;
        }
    }

    private void initPortIndex(Integer neID, Integer slotID, Integer portID, AsnOpticalPowerFECError portError) {
        portError.neID = neID;
        portError.slotID = slotID;
        portError.portID = portID;
    }

    private void initAsnNePortInfo(AsnOpticalPowerFECInfo nePortInfo) {
        nePortInfo.totalOTUBitErrorPortNum = 0;
        nePortInfo.totalOAPowerPortNum = 0;
        nePortInfo.totalOTUPowerPortNum = 0;
        nePortInfo.invalidOTUBitErrorPortNum = 0;
        nePortInfo.invalidOAPowerPortNum = 0;
        nePortInfo.invalidOTUPowerPortNum = 0;
    }

    /**
     * Board-level error: NE and slot only, with no port ID, holding a single attribute error that
     * carries the given code and reason (converted with the platform default charset).
     */
    private void getBdError(AsnGetOpticalPowerFECRsp rsp, Integer neID, int slotID, Integer errCode, String errReason, int attrID) {
        AsnOpticalPowerFECError bdError = new AsnOpticalPowerFECError();
        bdError.neID = neID;
        bdError.slotID = slotID;
        bdError.errList = new AsnAttrErrorList();

        AsnAttrError attrError = new AsnAttrError();
        attrError.attID = attrID;
        attrError.result.isSuccess = false;
        attrError.result.retCode = BigInteger.valueOf(errCode);
        attrError.result.reason = errReason.getBytes();

        bdError.errList.add(attrError);

        rsp.errList.add(bdError);
    }

    private void getBitErrorPortNumByNE(AsnGetOpticalPowerFECRsp rsp, Task task, Integer neID, AsnOpticalPowerFECInfo nePortInfo,
                                        Map<Integer, TEBoard> bdMap) {

        IGetCurPfmService getCurPfmService = TEOtnFlayerServiceCenter.getCurPfmService();
        if (null != getCurPfmService) {

            // Example: progressPerNE 10 over 4 boards gives 1.5 per board in the power pass and
            // 1.0 here, so the two passes add up to 10.
            progressPerBoard = progressPerNE * fecPercent / bdMap.size();

            for (Map.Entry<Integer, TEBoard> entry : bdMap.entrySet()) {
                if (tETaskProgressMgr.getbCancel().get()) {
                    logger.info("query ne {} process be canceled", neID);
                    return;
                }

                if (!discontinueFlag) {

                    // The service is handed the NE's count record and the response's error list
                    // along with the board's slot and type.
                    Result<?> result = getCurPfmService.queryCurPfmByIndicator(neID, entry.getValue().getSlotID(),
                            entry.getValue().getBoardType(), nePortInfo, rsp.errList);

                    // Only retCode is updated; retReason keeps its value, so boards that follow
                    // get an empty reason unless the power pass set one.
                    if (result.isFailed() && discontinueErrorCode.contains(result.getErrcode())) {
                        retCode = result.getErrcode();
                        discontinueFlag = true;
                    }
                } else {
                    getBdError(rsp, neID, entry.getKey(), retCode, retReason, FEC_PFM_ATTR_ID);
                }
                // Added for each board not cancelled, whether queried or marked with a board
                // error.
                progressHandler.increProgress(progressPerBoard, tETaskProgressMgr);
            }
        } else {
            // No board is queried and no progress is added for the FEC share.
            logger.error("getCurPfmService is null");
        }
    }
}
