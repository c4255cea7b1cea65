/*
 * Answers a port-attribute query for the OPUk channels on a board by turning the slot's stored
 * cross-connections into query requests. performBussinessProcess reads the slot and port from the
 * first input row and loads the attribute mapping. It then has getQueryOperationList build
 * operations for each queryable attribute from the request rows that getData produces. getData
 * filters the slot's cross-connections by activity, reverse pairing, board type, slot, port and
 * grade, and handleData adds one row per accepted endpoint while recording its NM path ID and
 * endpoint key. After a successful command, handleMessage converts the reply, trims trailing "00"
 * pairs from the flag fields and writes the recorded path IDs back into the rows by position.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model.TEWDMEXCP;
import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.mo.TEOTNPExcMo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrObj;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 端口属性-液冷机型获取支持的OPUk通道
 */
public class TEQueryLiquidOTNInterBean extends TEGenCfgQueryBean {
    private static final int V3T22OE_TYPE = 0x12CA;

    private static final int V1T402E_TYPE = 0x12DA;

    /**
     * Port-ID threshold separating the two port ranges checked in isSrcSupport and isSnkSupport; a
     * port ID equal to it passes for either kind of board.
     */
    private static final int NUM = 10000;

    private static final int SIX = 0x6;

    /**
     * Used by delInvalidSeq to reject odd-length values, which are returned untouched.
     */
    private static final int TWO = 0x2;

    /**
     * Reply fields whose values delInvalidSeq trims; a row lacking one of them simply skips that
     * key.
     */
    private static final List<String> KEYS =
            new ArrayList<>(Arrays.asList("ST_SRC_FLAG", "ST_SINK_FLAG", "ST_USER_FLAG", "SR_SRC_FLAG", "SR_SINK_FLAG",
                    "SR_USER_FLAG", "R_SRC_FLAG", "R_SINK_FLAG", "R_USER_FLAG"));

    /**
     * Board types whose endpoints are accepted only with a port ID of at least NUM; every other
     * board needs a port ID of at most NUM.
     */
    private static final Set<Integer> BOARD = new HashSet<>();

    static {
        BOARD.add(V1T402E_TYPE);
        BOARD.add(V3T22OE_TYPE);
    }

    private int portId;

    /**
     * NM-side ODUk path IDs in the order handleData adds request rows; handleMessage reads them by
     * row index, and performBussinessProcess replaces the list on every call.
     */
    private List<Integer> pathId;

    /**
     * Request rows built by getData; its business params are replaced at the start of each getData
     * call.
     */
    private final Datainterface datainterface = new Datainterface();

    /**
     * Keys of the form port-pathID-OTNPnumber for endpoints already turned into rows, so the same
     * endpoint is not requested twice.
     */
    private final List<String> paths = new ArrayList<>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        pathId = new ArrayList<>();
        this.subFunc = subFunc;
        operationList = new ArrayList<>();
        // Slot and port are read only from the first input row; a non-numeric value throws
        // NumberFormatException here.
        slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotId").getValue());
        portId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("port").getValue());

        // boardType must be set before getQueryOperationList runs, because getData's port-range
        // checks depend on it.
        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        String fileName = subFunc.getGenCfgAttrDesPath().getContent();

        TEGenCfgFunCmd funCmd = getGenCfgFunCmd(fileName);
        outputData = new Datainterface();
        if (null == funCmd) {
            log.info("Parse atrribute To qx mapping file fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        // Building the operations also runs getData, which fills pathId, and handleMessage later
        // depends on that.
        operationList.addAll(getQueryOperationList(funCmd, inputData));

        // Without a queryflag param the default "1" means the command is sent; any other value
        // skips sending, leaves result null and returns the empty outputData.
        String queryflag = String.valueOf(1);
        Param queryflagParam = inputData.getBussinessParams().getRowParams(0).getParam("queryflag");
        if (queryflagParam != null) {
            queryflag = queryflagParam.getValue();
        }

        OperationResult result = null;
        if (String.valueOf(1).equals(queryflag)) {
            if (!operationList.isEmpty()) {
                result = TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut());
                if (null != result && 0 != result.retCode) {
                    log.info("send command fail!The errorCode is :{}", result.retCode);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                    return outputData;
                }
            } else {
                // An error message is set but processing continues; result stays null, so neither
                // branch below runs.
                log.info("The operationlist is null!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
            }
        }

        if (null != result && 0 == result.retCode) {
            log.info("send command success!");
            ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();
            handleMessage(neid, subFunc, operationList, filterErrorCodeList);
        } else if (null != result) {
            log.info("send command fail!The errorCode is :{}", result.retCode);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }

        return outputData;
    }

    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
        ArrayList<Integer> filterErrorCodeList) {
        // pathId.get(i) below throws IndexOutOfBoundsException if the converted reply has more
        // rows than recorded path IDs.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, slotId, subfunc, operationList,
                filterErrorCodeList);
        RowParams[] params = outputData.getBussinessParams().getRowParams();
        for (int i = 0; i < params.length; i++) {
            delKeyValue(params[i]);
            // Param index 6 receives the NM path ID recorded for the same row index, replacing the
            // converted value; rows with six or fewer params keep theirs.
            if (params[i].getParamCount() > 6) {
                params[i].getParam(6).setValue(String.valueOf(pathId.get(i)));
            }
        }
    }

    private void delKeyValue(RowParams row) {
        for (String key : KEYS) {
            Param tempParam = row.getParam(key);
            if (null != tempParam) {
                String value = tempParam.getValue();
                tempParam.setValue(delInvalidSeq(value));
            }
        }
    }

    /**
     * Strips trailing "00" pairs from an even-length value, e.g. "1A2B0000" becomes "1A2B" and
     * "0000" becomes ""; odd-length and empty values come back unchanged.
     */
    private String delInvalidSeq(String value) {
        String result = value;
        if (result.length() % TWO > 0) {
            return result;
        }
        if (result.length() <= 0) {
            return result;
        }
        String zeros = "00";
        // For an even-length string ending in "00", lastIndexOf returns length-2, so each pass
        // removes one aligned pair; on "" it returns -1 while length-2 is -2, which ends the loop.
        while (result.lastIndexOf(zeros) == result.length() - zeros.length()) {
            result = result.substring(0, result.length() - zeros.length());
        }
        return result;
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Returns null rather than an empty list when the sub-function has no filter codes.
        if (null != subFunc && null != subFunc.getFilterErrCodeList() && !subFunc.getFilterErrCodeList().isEmpty()) {
            return subFunc.getFilterErrCodeList();
        } else {
            return null;
        }
    }

    /**
     * 组装下发数据对象列表
     *
     * @param funCmd
     *            功能数据对象
     * @param inputData
     *            datainterface
     */
    @Override
    public ArrayList<Operation> getQueryOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Datainterface tmpData = new Datainterface();
        TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        tmpData.setBussinessParams(new BussinessParams());
        tmpData.getBussinessParams().addRowParams(rowparams);
        ArrayList<String> attrList = getQueryAttrList(rowparams);
        // The queried attribute IDs are also kept in the inherited attrIdList.
        attrIdList.addAll(attrList);

        String attrId = "";
        // getData runs once here, so every attribute's operations are built from the same request
        // rows; it returns null when the slot has no cross-connections.
        Datainterface data = getData(inputData);
        // Attributes are processed from last to first, so operations appear in reverse attribute
        // order.
        for (int i = attrList.size() - 1; i >= 0; i--) {
            attrId = attrList.get(i);
            // The function command's query mapping is tried first, then the NE's PNP attribute
            // definition; an attribute found in neither produces no operation.
            TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "query");
            if (null == funAttr) {
                TEPNPGenCfgAttrObj pnpAttr = attrMgr.getAttrById(this.neid, attrId);
                if (pnpAttr == null) {
                    continue;
                }
                funAttr = pnpAttr.getFunCmd().getGenCfgFunAttr(attrId, "query");
                if (null == funAttr) {
                    continue;
                }
            }
            String operationName = funAttr.getPtcode();

            ArrayList<String> operationNameList = new ArrayList<String>();
            operationNameList.add(operationName);
            ArrayList<Operation> subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, data,
                    this.neid, operationNameList);
            operationList.addAll(subOperationList);
        }

        return operationList;
    }

    private Datainterface getData(Datainterface inputData) {
        // Each call starts with an empty set of request rows.
        datainterface.setBussinessParams(new BussinessParams());
        Result<List<TEWDMEXCP>> retFromDB = TEOTNPExcMo.getInstance().getXcBySlot(neid, slotId);
        // With no cross-connections in the slot, null is returned rather than an empty
        // Datainterface.
        if (retFromDB.getResultObj() == null || retFromDB.getResultObj().isEmpty()) {
            return null;
        }

        List<String> ports = new ArrayList<>();
        // Candidate ports come from every input row, not just the first.
        for (int i = 0; i < inputData.getBussinessParams().getRowParamsCount(); i++) {
            ports.add(inputData.getBussinessParams().getRowParams(i).getParam("port").getValue());
        }

        List<String> levels = null;
        // Allowed levels come from the first row's grade split on commas, e.g. "2,3" gives
        // ["2","3"]; without grade, levels stays null and no level check is made.
        if (inputData.getBussinessParams().getRowParams(0).getParam("grade") != null) {
            String level = inputData.getBussinessParams().getRowParams(0).getParam("grade").getValue();
            levels = new ArrayList<>(Arrays.asList(level.split(",")));
        }

        Set<String> revsXcNames = new HashSet<>();
        for (TEWDMEXCP tewdmexcp : retFromDB.getResultObj()) {
            // Endpoint keys have the form port-ODUkPathID-OTNPnumber, e.g. 3-1-2, and serve both
            // for reverse pairing and for de-duplication.
            StringBuffer srcPath = new StringBuffer();
            srcPath.append(tewdmexcp.getSrcPortID())
                    .append('-')
                    .append(tewdmexcp.getSrcODUkPathID())
                    .append('-')
                    .append(tewdmexcp.getSrcOTNPNum());
            StringBuffer snkPath = new StringBuffer();
            snkPath.append(tewdmexcp.getSnkPortID())
                    .append('-')
                    .append(tewdmexcp.getSnkODUkPathID())
                    .append('-')
                    .append(tewdmexcp.getSnkOTNPNum());

            // Inactive cross-connections and the first of each reverse pair are skipped.
            if (contain(tewdmexcp, srcPath.toString(), snkPath.toString(), revsXcNames)) {
                continue;
            }

            // Source and sink are judged separately, so one cross-connection can add zero, one or
            // two rows.
            handleData(isSrcSupport(tewdmexcp, ports, levels, srcPath.toString()), true, tewdmexcp, srcPath.toString());
            handleData(isSnkSupport(tewdmexcp, ports, levels, snkPath.toString()), false, tewdmexcp, snkPath.toString());
        }

        // When nothing was accepted, an empty Datainterface is returned instead of the shared one.
        if (paths.isEmpty()) {
            return new Datainterface();
        }

        return datainterface;
    }

    /**
     * Accepts a source endpoint only if its port ID lies in the range for the board type, its slot
     * is this slot, its port is among the requested ports, its level is allowed when grades were
     * given, and its key is not yet in paths. For example, on a board in BOARD port 5 fails
     * because 5 < NUM, and on any other board port 10001 fails.
     */
    private boolean isSrcSupport(TEWDMEXCP tewdmexcp, List<String> ports, List<String> levels, String srcPath) {
        if (BOARD.contains(boardType) ? tewdmexcp.getSrcPortID() < NUM : tewdmexcp.getSrcPortID() > NUM) {
            return false;
        }

        if (tewdmexcp.getSrcSlotID() != slotId) {
            return false;
        }

        if (!ports.contains(String.valueOf(tewdmexcp.getSrcPortID()))) {
            return false;
        }

        if (levels != null && !levels.contains(String.valueOf(tewdmexcp.getSrcLevel()))) {
            return false;
        }

        return !paths.contains(srcPath);
    }

    /**
     * Applies the same checks as isSrcSupport to the sink side's port, slot, level and key.
     */
    private boolean isSnkSupport(TEWDMEXCP tewdmexcp, List<String> ports, List<String> levels, String snkPath) {
        if (BOARD.contains(boardType) ? tewdmexcp.getSnkPortID() < NUM : tewdmexcp.getSnkPortID() > NUM) {
            return false;
        }

        if (tewdmexcp.getSnkSlotID() != slotId) {
            return false;
        }

        if (!ports.contains(String.valueOf(tewdmexcp.getSnkPortID()))) {
            return false;
        }

        if (levels != null && !levels.contains(String.valueOf(tewdmexcp.getSnkLevel()))) {
            return false;
        }

        return !paths.contains(snkPath);
    }

    /**
     * Returns true, meaning skip, for an inactive cross-connection. For an active one it returns
     * false only when an earlier cross-connection with source and sink swapped already stored this
     * one's name; otherwise it stores its own reversed name and returns true. Example: 1-1-1 to
     * 2-1-1 is skipped and stores "2-1-1-1-1-1", and a later 2-1-1 to 1-1-1 matches it and is
     * processed. A cross-connection with no such reverse is never processed.
     */
    private boolean contain(TEWDMEXCP tewdmexcp, String srcPath, String snkPath, Set<String> revsXcNames) {
        if (tewdmexcp.getActiveState() == 0) {
            return true;
        }

        String revsXcName = snkPath + "-" + srcPath;
        String curXcName = srcPath + "-" + snkPath;
        if (!revsXcNames.contains(curXcName)) {
            revsXcNames.add(revsXcName);
            return true;
        }

        return false;
    }

    /**
     * Builds one request row with neid, slotid, port, otnpath and otnproPath, in that order. The
     * NM path ID is converted for the NE using the cross-connection's own port.
     */
    private void handleData(boolean isSupport, boolean isSrc, TEWDMEXCP tewdmexcp, String path) {
        if (isSupport) {
            Param neidParam = new Param();
            neidParam.setName("neid");
            neidParam.setValue(String.valueOf(neid));
            Param slotParam = new Param();
            slotParam.setName("slotid");
            slotParam.setValue(String.valueOf(slotId));
            Param portParam = new Param();
            portParam.setName("port");
            portParam.setValue(String.valueOf(isSrc ? tewdmexcp.getSrcPortID() : tewdmexcp.getSnkPortID()));
            Param otnPathParam = new Param();
            otnPathParam.setName("otnpath");
            // pathId gets the NM path ID while the row's otnpath holds the NE-converted one;
            // handleMessage later puts the NM value back into the reply.
            pathId.add(isSrc ? tewdmexcp.getSrcODUkPathID() : tewdmexcp.getSnkODUkPathID());
            otnPathParam.setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, slotId,
                    isSrc ? tewdmexcp.getSrcPortID() : tewdmexcp.getSnkPortID(),
                    isSrc ? tewdmexcp.getSrcODUkPathID() : tewdmexcp.getSnkODUkPathID())));
            Param otnProPathParam = new Param();
            otnProPathParam.setName("otnproPath");
            otnProPathParam.setValue(String.valueOf(isSrc ? tewdmexcp.getSrcOTNPNum() : tewdmexcp.getSnkOTNPNum()));
            RowParams rowparams = new RowParams();
            rowparams.addParam(neidParam);
            rowparams.addParam(slotParam);
            rowparams.addParam(portParam);
            rowparams.addParam(otnPathParam);
            rowparams.addParam(otnProPathParam);
            datainterface.getBussinessParams().addRowParams(rowparams);
            // Recording the key makes isSrcSupport and isSnkSupport reject the same endpoint
            // later.
            paths.add(path);
        }
    }
}
