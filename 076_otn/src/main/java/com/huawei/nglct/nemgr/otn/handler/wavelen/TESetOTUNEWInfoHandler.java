/*
 * Handles a request that sets port attributes on WDM boards. The nested NE/board/port request is
 * flattened into a three-level map keyed by NE id, board id and port id, and that map is then
 * walked once to write each port's name/value pairs while progress is reported. A port-name pair
 * is sent to the device as a command and, once accepted, copied into the stored port record; every
 * other pair is saved or deleted as a dynamic attribute of the port. Each per-port failure is
 * appended to the response error list, and the overall return code is taken from the first error.
 * The map, its size and the progress counter are instance state, so executeTask calls initMap,
 * then getMapSize, then modifyPortInfo, in that order.
 */
package com.huawei.nglct.nemgr.otn.handler.wavelen;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResult;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResultList;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnModifyWDMBoardInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnModifyWDMPortInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnSetWDMBoardPortInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnSetWDMBoardPortInfoReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnSetWDMBoardPortInfoRsp;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESetOTUNEWInfoHandler extends TEAbstractTaskHandler<AsnSetWDMBoardPortInfoReq, AsnSetWDMBoardPortInfoRsp> {
    public TESetOTUNEWInfoHandler(final int cmdcode) {
        super(cmdcode);
    }

    /**
     * Progress points added for each step that modifyPortInfo counts.
     */
    private static int PERCENT_STEP = 5;

    private static Logger logger = LoggerFactory.getLogger(TESetOTUNEWInfoHandler.class);

    protected TETaskProgressMgr progressBar = null;

    /**
     * Port count over all NEs and boards in map, set by getMapSize after initMap and used as the
     * divisor for progress.
     */
    private int mapSize;

    /**
     * Running percentage sent to the progress bar; it grows across all ports handled in one task.
     */
    private int currentProgress = 0;

    /**
     * Pair name, compared case-insensitively, that sends a pair to savePortName instead of the
     * dynamic-attribute path.
     */
    private static String W32PORT_ATTR_NAME_EX = "W32PORT_ATTR_NAME_EX";

    /**
     * Operation name looked up per NE to build the device command that sets a port name.
     */
    private static String NSCMD_CFG_SET_PORT_NAME = "NSCMD_CFG_SET_PORT_NAME";

    /**
     * Dynamic-attribute key under which the port name is stored after the device has accepted it.
     */
    private static String W32PORT_ATTR_NAME = "W32PORT_ATTR_NAME";

    /**
     * NE id to board id to port id to port info; a repeated port id under the same NE and board
     * keeps only the last entry.
     */
    protected Map<Integer, Map<Integer, Map<Integer, AsnModifyWDMPortInfo>>> map = new HashMap<Integer, Map<Integer, Map<Integer, AsnModifyWDMPortInfo>>>();

    @Override
    protected Result<Object> executeTask(final AsnSetWDMBoardPortInfoReq req, final AsnSetWDMBoardPortInfoRsp rsp,
            final Task task) {
        // Always returned as success; the real outcome is carried in rsp.result and rsp.errList.
        Result<Object> res = Result.SUCESS();
        rsp.result = new AsnSingleReturn();
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.ZERO;
        rsp.errList = new AsnPortResultList();
        // Must run before modifyPortInfo, which sends progress through progressBar.
        initProgressBar(req.missionID, task);
        initMap(req);
        mapSize = getMapSize();
        modifyPortInfo(rsp);
        // If, for example, two ports fail, the response takes the return code of the first entry
        // added.
        if (!rsp.errList.isEmpty()) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = ((AsnPortResult) rsp.errList.get(0)).result.retCode;
        }
        // The final 100 is sent whether or not errors were recorded, since modifyPortInfo only
        // sends values below 100.
        progressBar.sendProgress("", 100, 0, 0);
        return res;
    }

    /**
     * Spreads progress over the ports: average is 20.0 / mapSize. With 4 ports, average is 5.0, so
     * each port adds (int)(5.0 * 5) = 25. With 40 ports, average is 0.5: sum runs 0.5, 1.0, 1.5,
     * and only at 1.5 does it pass 1, adding 5 and dropping back to 0.5, so after the third port
     * every second port adds 5.
     */
    public void modifyPortInfo(final AsnSetWDMBoardPortInfoRsp rsp) {
        if (map.isEmpty() || mapSize == 0) {
            return;
        }
        double average = 20.0 / mapSize;
        double sum = 0;
        for (int neid : map.keySet()) {
            for (int boardId : map.get(neid).keySet()) {
                for (AsnModifyWDMPortInfo portInfo : map.get(neid).get(boardId).values()) {
                    // 如果需要设端口名以外的其它属性，还需要调用MO
                    if (portInfo.nvList == null || portInfo.nvList.isEmpty()) {
                        // Ports with no pairs are skipped and add no progress, though getMapSize
                        // still counts them.
                        continue;
                    }
                    saveDB(neid, boardId, portInfo, rsp);
                    if (average >= 1) {
                        currentProgress = currentProgress + (int) (average * PERCENT_STEP);
                        if (currentProgress < 100) {
                            progressBar.sendProgress("", currentProgress, 0, 0);
                        }
                    } else {
                        sum = sum + average;
                        // The test is strict, so a sum of exactly 1.0 waits for the next port.
                        if (sum > 1) {
                            currentProgress = currentProgress + PERCENT_STEP;
                            sum = sum - 1;
                            if (currentProgress < 100) {
                                progressBar.sendProgress("", currentProgress, 0, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the port key with subrack 0 and subslot 255, then splits the pairs. A port-name pair
     * is handled at once by savePortName. A pair with a null or empty value is queued for
     * deletion, and any other pair is queued for saving. Names and values are turned from bytes
     * into strings with the platform default charset.
     */
    public void saveDB(int neid, int boardId, AsnModifyWDMPortInfo portInfo, AsnSetWDMBoardPortInfoRsp rsp) {
        Map<String, String> attrSave = new HashMap<String, String>();
        List<String> attrDel = new ArrayList<String>();
        TETransPort port = new TETransPort();
        port.setDevID(neid);
        port.setSubrackid(0);
        port.setSlotid(boardId);
        port.setSubSlotid(255);
        port.setPortid(portInfo.portID);
        for (Object obj : portInfo.nvList) {
            AsnNameAndValueString nameAndValue = (AsnNameAndValueString) obj;
            if (W32PORT_ATTR_NAME_EX.equalsIgnoreCase(new String(nameAndValue.name))) {
                savePortName(port, nameAndValue, rsp);
            } else {
                if (null == nameAndValue.value || nameAndValue.value.length == 0) {
                    attrDel.add(new String(nameAndValue.name));
                } else {
                    // If a name repeats, the later value replaces the earlier one.
                    attrSave.put(new String(nameAndValue.name), new String(nameAndValue.value));
                }
            }
        }
        // Reached when the port had only port-name pairs, so there is nothing left for the
        // dynamic-attribute calls.
        if (attrSave.isEmpty() && attrDel.isEmpty()) {
            return;
        }
        // Both the save and the delete run before either result is checked, and each failure adds
        // its own error entry, so one port can add two.
        Result<?> res = port.setDynamicAttr(attrSave);
        Result<?> res2 = port.delDynamicAtrr(attrDel);
        if (res.isFailed()) {
            logger.error("save " + port.toString() + " to DB failed", res.getErrcode());
            AsnPortResult portResult = new AsnPortResult();
            portResult.neID = BigInteger.valueOf(neid);
            portResult.slotID = BigInteger.valueOf(boardId);
            portResult.portID = BigInteger.valueOf(portInfo.portID);
            portResult.result = new com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn();
            portResult.result.retCode = BigInteger.valueOf(res.getErrcode());
            portResult.result.isSuccess = false;
            rsp.errList.add(portResult);
        }
        if (res2.isFailed()) {
            logger.error("del attr " + port.toString() + " failed", res2.getErrcode());
            AsnPortResult portResult = new AsnPortResult();
            portResult.neID = BigInteger.valueOf(neid);
            portResult.slotID = BigInteger.valueOf(boardId);
            portResult.portID = BigInteger.valueOf(portInfo.portID);
            portResult.result = new com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn();
            portResult.result.retCode = BigInteger.valueOf(res2.getErrcode());
            portResult.result.isSuccess = false;
            rsp.errList.add(portResult);
        }
    }

    /**
     * Does nothing and records no error when the value is null or empty. Otherwise it sends one
     * device command and records an error if the operation is not defined, the send returns a
     * non-zero code, no output comes back, or the first fault of the first output has a non-zero
     * code. Only after all these checks pass is the stored port updated.
     */
    public void savePortName(TETransPort port, AsnNameAndValueString nameAndValue, AsnSetWDMBoardPortInfoRsp rsp) {
        // qASN层入参name value对应mo层入参Attribute key value
        if (null == nameAndValue.value || nameAndValue.value.length == 0) {
            return;
        }
        // 对cmd的key值 value值进行赋值 调用cmd
        Operation oper = TECreateObjectFactory.getOperation(port.getDevID(), NSCMD_CFG_SET_PORT_NAME);
        // Prepared in advance but added to errList only on a failure path.
        AsnPortResult portResult = new AsnPortResult();
        portResult.neID = BigInteger.valueOf(port.getDevID().intValue());
        portResult.slotID = BigInteger.valueOf(port.getSlotid());
        portResult.portID = BigInteger.valueOf(port.getPortid());
        portResult.result = new com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn();
        if (null == oper) {
            // 缺operation定义
            logger.error("operation of " + NSCMD_CFG_SET_PORT_NAME + " not found");
            portResult.result.isSuccess = false;
            portResult.result.retCode = BigInteger.valueOf(1090646019L);
            rsp.errList.add(portResult);
            return;
        }
        oper.getInput().setPartValue("slotid", String.valueOf(port.getSlotid()));
        // The subcard is fixed at 255, matching the subslot used in saveDB.
        oper.getInput().setPartValue("subCardId", "255");
        oper.getInput().setPartValue("port", String.valueOf(port.getPortid()));
        oper.getInput().setPartValue("W32PORT_ATTR_NAME", new String(nameAndValue.value));
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList.add(oper);
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(port.getDevID(), operationList, 10);
        if (result.retCode != 0) {
            portResult.result.isSuccess = false;
            portResult.result.retCode = BigInteger.valueOf(result.retCode);
            rsp.errList.add(portResult);
            return;
        }
        int outSize = oper.getOutputCount();
        if (outSize <= 0) {
            logger.error("operation'output is Empty");
            portResult.result.isSuccess = false;
            portResult.result.retCode = BigInteger.valueOf(1090646019L);
            rsp.errList.add(portResult);
            return;
        }
        // The device's verdict is read from the fault code of the first output, parsed as an
        // integer, where zero means accepted.
        if (Integer.parseInt(oper.getOutput(0).getFault(0).getCode()) != 0) {
            portResult.result.isSuccess = false;
            portResult.result.retCode = BigInteger.valueOf(Integer.parseInt(oper.getOutput(0).getFault(0).getCode()));
            rsp.errList.add(portResult);
            return;
        }
        // A fresh port with the same key; entity position and port type are copied from the stored
        // port before it is saved with the new name.
        TETransPort transPort = new TETransPort(port.getDevID().intValue(), 0, port.getSlotid(), 255,
                port.getPortid());
        Result<TETransPort> res2 = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(transPort);
        // If the stored port cannot be found, the device keeps the new name, nothing is saved and
        // no error is added.
        if (null != res2 && res2.isSucess()) {
            transPort.setEntPosition(res2.getResultObj().getEntPosition());
            transPort.setName(new String(nameAndValue.value));
            transPort.setPortType(res2.getResultObj().getPortType());
            transPort.save();
            transPort.setDynamicAttr(W32PORT_ATTR_NAME, new String(nameAndValue.value));
        }
    }

    /**
     * A null top-level list leaves map empty. NE or board entries with null or empty lists are
     * skipped, and every port below the rest is added through pushElement.
     */
    public void initMap(AsnSetWDMBoardPortInfoReq req) {
        if (req.setWDMBoardPortInfoList == null) {
            return;
        }
        for (Object obj : req.setWDMBoardPortInfoList) {
            AsnSetWDMBoardPortInfo neBoardPortInfo = (AsnSetWDMBoardPortInfo) obj;
            if (neBoardPortInfo.modifyWDMBoardInfoList == null || neBoardPortInfo.modifyWDMBoardInfoList.isEmpty()) {
                continue;
            }
            for (Object obj2 : neBoardPortInfo.modifyWDMBoardInfoList) {
                AsnModifyWDMBoardInfo boardPortInfo = (AsnModifyWDMBoardInfo) obj2;
                if (boardPortInfo.modifyWDMPortInfoList == null || boardPortInfo.modifyWDMPortInfoList.isEmpty()) {
                    continue;
                }
                for (Object obj3 : boardPortInfo.modifyWDMPortInfoList) {
                    AsnModifyWDMPortInfo portInfo = (AsnModifyWDMPortInfo) obj3;
                    pushElement(neBoardPortInfo.neId, boardPortInfo.boardID, portInfo);
                }
            }
        }
    }

    /**
     * Fetches or creates the board and port maps for the given ids, then puts all three levels
     * back; putting an existing map again leaves it unchanged. For example, pushing port 3 and
     * then port 5 on NE 1, board 2 gives map {1: {2: {3, 5}}}.
     */
    public void pushElement(int neId, int boardId, AsnModifyWDMPortInfo portInfo) {
        Map<Integer, Map<Integer, AsnModifyWDMPortInfo>> boardMap = null;
        Map<Integer, AsnModifyWDMPortInfo> portMap = null;
        if (map.get(neId) == null) {
            boardMap = new HashMap<Integer, Map<Integer, AsnModifyWDMPortInfo>>();
            portMap = new HashMap<Integer, AsnModifyWDMPortInfo>();
        } else {
            boardMap = map.get(neId);
            if (boardMap.get(boardId) == null) {
                portMap = new HashMap<Integer, AsnModifyWDMPortInfo>();
            } else {
                portMap = boardMap.get(boardId);
            }
        }
        portMap.put(portInfo.portID, portInfo);
        boardMap.put(boardId, portMap);
        map.put(neId, boardMap);
    }

    /**
     * Counts every stored port, including those with no pairs.
     */
    public int getMapSize() {
        int size = 0;
        for (int neId : map.keySet()) {
            for (int boardId : map.get(neId).keySet()) {
                size += map.get(neId).get(boardId).values().size();
            }
        }
        return size;
    }

    /**
     * Also registers the task for cancellation under the same mission id.
     */
    private void initProgressBar(final int missionID, Task task) {
        progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressBar.registerProgressCancel(task, missionID);
    }
}
