/*
 * Queries port-level and path-level loopback states on every board of the requested NEs, reports
 * the nonzero or failed ones, and stores the readings as general configuration attributes.
 * executeTask walks the NEs and their boards and checks per slot which of the two attributes is
 * supported. For each supported attribute it builds target objects (prepareGetObj or
 * prepareGetObjForPathLoop) and sends them as one command batch (queryLoopback or
 * queryPathForPathLoop). handleQueryOper parses the batch replies into response entries and calls
 * saveAttrToDB for each fault-free reading.
 */
package com.huawei.nglct.nemgr.otn.flayer.ngwdm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLoopbackStateReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLoopbackStateRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLoopbackState;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLoopbackStateList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 该类中实现的业务：查询环回状态属性
 * [InterfaceType]: ASN
 * [InParamName]  : AsnGetLoopbackStateReq
 * [OutParamName] : AsnGetLoopbackStateRsp
 * <p>
 * 环回属性的查询对象与单板类型相关。
 */
public class TEQueryLoopStateHandler extends
    TEAbstractTaskHandler<AsnGetLoopbackStateReq, AsnGetLoopbackStateRsp> {
    /**
     * Used to check board support, to pick the supported ports, as the reply part read for the
     * value and as the database attribute name.
     */
    private static final String W32PORT_ATTR_LOOPBACK = "W32PORT_ATTR_LOOPBACK";

    /**
     * When handleQueryOper receives this name, it appends the request's path to the object ID
     * instead of 1.
     */
    private static final String W32PORT_ATTR_PATHLOOPBACK = "W32PORT_ATTR_PATHLOOPBACK";

    /**
     * 构造函数.
     * @param cmdcode 命令码
     */
    public TEQueryLoopStateHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * 处理方法
     * @param req 请求对象
     * @param rsp 响应对象
     * @param task 任务对象
     * @return 执行结果对象
     */
    @Override
    protected Result<?> executeTask(AsnGetLoopbackStateReq req, AsnGetLoopbackStateRsp rsp,
                                    Task task) {
        // The overall result stays successful; failures appear only as individual entries in
        // loopbackStateList.
        rsp.bLastPack = BigInteger.ONE;
        rsp.serialNo = BigInteger.ONE;
        rsp.result.isSuccess = true;
        rsp.loopbackStateList = new AsnLoopbackStateList();
        AsnNEIDList neIDList = req.neIDList;
        int size = neIDList.size();
        TETaskProgressMgr tETaskProgressMgr = TETaskProgressMgr
                .getTaskProgressMgr(req.missionID.intValue(), task);
        tETaskProgressMgr.registerProgressCancel(task, req.missionID.intValue());
        int itotal = 1;
        for (int i = 0; i < size; i++) {
            int neID = ((BigInteger) neIDList.get(i)).intValue();
            TETransNE neObj = TEServiceFactory.getTENEListIF().getNE(neID);
            // Compares the NE version with a fixed threshold; below it, prepareGetObj leaves out
            // ports numbered above 50.
            boolean innerPortFlag = neObj.getVersion().compareTo(StringUtil.concatStringWithDot("5",
                    "111", "05", "32")) >= 0;

            Result<List<TETransBoard>> resultBoardList = TEOtnFlayerServiceCenter.getTEMOService()
                    .getBoardByNe(neID);
            // An NE whose board list cannot be read is skipped, and its boards never advance
            // progress.
            if (!resultBoardList.isSucess()) {
                continue;
            }
            int listLength = resultBoardList.getResultObj().size();
            for (TETransBoard board : resultBoardList.getResultObj()) {
                // Progress is sent before the presence check, so absent boards still advance the
                // counter. With one NE of 5 boards the values are 26, 42, 58, 74 and 90.
                float icurprogress = 80.0F / (size * listLength) * (float) itotal++ + 10.0F;
                tETaskProgressMgr.sendProgress(null, (int) icurprogress, 0, 0);
                if (board.getCpOpState() == 1) { // 不在位
                    continue;
                }

                // The two checks are independent, so a board that supports both attributes gets
                // two command batches.
                if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, board.getSlotid(),
                        W32PORT_ATTR_LOOPBACK)) {
                    queryLoopback(neID, prepareGetObj(board, innerPortFlag, board.getType()), rsp);
                }
                if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, board.getSlotid(),
                        W32PORT_ATTR_PATHLOOPBACK)) {
                    queryPathForPathLoop(neID, prepareGetObjForPathLoop(board, board.getType()),
                            rsp);
                }
            }
        }
        return Result.SUCESS();
    }

    /**
     * Builds one target per port that the board type supports for port loopback, with subrack 0,
     * subslot 255 and path fixed at 1. When there are none, the list is empty and queryLoopback
     * sends nothing.
     */
    private List<TEOTNPathObj> prepareGetObj(TETransBoard board, boolean innerPortFlag,
                                             int boardType) {
        int neID = board.getNeid();
        int slotID = board.getSlotid();
        // 获取该类单板支持该属性的端口列表
        List<TEGenCfgPortAttribute> portAttrList = TEGenCfgDataMgr.getInstance()
                .getAttrSupportCPPortAttr(neID, W32PORT_ATTR_LOOPBACK, boardType);
        List<TEOTNPathObj> targetObjList = new ArrayList<>();
        for (TEGenCfgPortAttribute port : portAttrList) {
            // Leaves out port numbers above 50 when the NE version is below the threshold.
            if (!innerPortFlag && port.getPort() > 50) {
                continue;
            }
            TETransPort transPort = new TETransPort(neID, 0, slotID, 255, port.getPort());
            TEOTNPathObj path = new TEOTNPathObj(transPort);
            path.setPathID(1);
            targetObjList.add(path);
        }
        return targetObjList;
    }

    /**
     * Works like prepareGetObj, but keeps each supported entry's own path ID and applies no
     * port-number filter.
     */
    private ArrayList<TEOTNPathObj> prepareGetObjForPathLoop(TETransBoard board, int boardType) {
        int neID = board.getNeid();
        int slotID = board.getSlotid();
        List<TEGenCfgPortAttribute> pathAttrList = TEGenCfgDataMgr.getInstance()
                .getAttrSupportCPPortAttr(neID, W32PORT_ATTR_PATHLOOPBACK, boardType);
        ArrayList<TEOTNPathObj> targetObjList = new ArrayList<>(pathAttrList.size());
        for (TEGenCfgPortAttribute path : pathAttrList) {
            TETransPort transPort = new TETransPort(neID, 0, slotID, 255, path.getPort());
            TEOTNPathObj otnPath = new TEOTNPathObj(transPort);
            otnPath.setPathID(path.getPath());
            targetObjList.add(otnPath);
        }
        return targetObjList;
    }

    /**
     * Creates one get-loop operation per target and sends all of them to the NE in a single batch.
     * Replies are parsed only when the batch return code is 0; otherwise nothing is reported or
     * saved for this board.
     */
    private void queryLoopback(int neid, List<TEOTNPathObj> targetObjList,
                               AsnGetLoopbackStateRsp rsp) {
        ArrayList<Operation> opList = new ArrayList<>(targetObjList.size());
        for (TEOTNPathObj object : targetObjList) {
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_LOOP_WDM");
            operation.getInput().getPart("slotid").setValue(String.valueOf(object.getSlotID()));
            operation.getInput().getPart("subCardId").setValue("255");
            operation.getInput().getPart("port").setValue(String.valueOf(object.getPortID()));
            opList.add(operation);
        }
        // Empty batches are not sent, which also keeps the debug line from reading the first
        // operation of an empty list.
        if (opList.size() > 0) {
            TELogFactory.getNormalLogger()
                    .debug("start sendcommand operation size:" + opList.size() + "  "
                            + opList.get(0).getInput().getPart("slotid").getValue());
            int result = TENECommMgr.getInstance().sendCommand(neid, opList, 20).retCode;
            TELogFactory.getNormalLogger().debug("end sendcommand operation size:" + opList.size());
            if (result == 0) {
                handleQueryOper(neid, opList, rsp, 270354, W32PORT_ATTR_LOOPBACK);

            }
        }
    }

    /**
     * Converts each operation's outputs into response entries. The objID holds a fixed leading
     * value, the NE, slot and port, then the path for path loopback or 1 otherwise. A nonzero
     * fault is reported with state -1, except for four listed codes, which are dropped without an
     * entry. A fault-free output is reported only when its state is nonzero, but it is always
     * saved. One entry object is created per operation and reused for each of its outputs.
     */
    private void handleQueryOper(int neid, ArrayList<Operation> oplist, AsnGetLoopbackStateRsp rsp,
                                 int attrid, String attrName) {
        for (int index = 0, size1 = oplist.size(); index < size1; index++) {
            Operation operation = oplist.get(index);
            AsnLoopbackState rspLoopMode = new AsnLoopbackState();
            String slotid = operation.getInput().getPart("slotid").getValue();
            String portid = operation.getInput().getPart("port").getValue();
            for (Output o : operation.getOutput()) {
                AsnIntList objID = new AsnIntList();
                objID.add(BigInteger.valueOf(61509));
                objID.add(BigInteger.valueOf(neid));
                // Slot and port strings come from inputs set from ints in the query methods, so
                // they parse as integers.
                objID.add(new BigInteger(slotid));
                objID.add(new BigInteger(portid));
                if (W32PORT_ATTR_PATHLOOPBACK.equals(attrName)) {
                    objID.add(
                            BigInteger.valueOf(Integer.parseInt(operation.getInput().getPart("path")
                                    .getValue())));
                } else {
                    objID.add(BigInteger.ONE);
                }
                rspLoopMode.objID = objID;
                // Only the first fault of each output is checked.
                if (!o.getFault(0).getCode().equals(String.valueOf(0))) {
                    if (!o.getFault(0).getCode().equals("38669")
                            && !o.getFault(0).getCode().equals("38751")
                            && !o.getFault(0).getCode().equals("38664")
                            && !o.getFault(0).getCode().equals("39171")) {
                        rspLoopMode.result.isSuccess = false;
                        rspLoopMode.result.retCode = new BigInteger(o.getFault(0).getCode());
                        // -1表示不支持
                        rspLoopMode.state = BigInteger.valueOf(-1);
                        rspLoopMode.attrID = BigInteger.valueOf(attrid);
                        rsp.loopbackStateList.add(rspLoopMode);
                    }
                } else {
                    // Integer.parseInt throws NumberFormatException when the reply part is not a
                    // decimal integer, and the exception leaves executeTask.
                    int loopback = Integer.parseInt(o.getPart(attrName).getValue());
                    rspLoopMode.result.isSuccess = true;
                    // A state of 0 is not reported; for example, a value of 2 yields an entry with
                    // state 2 and the given attribute ID.
                    if (loopback != 0) {
                        rspLoopMode.state = BigInteger.valueOf(loopback);
                        rspLoopMode.attrID = BigInteger.valueOf(attrid);
                        rsp.loopbackStateList.add(rspLoopMode);
                    }
                    // Saved for every fault-free reading, including 0, so the database also
                    // receives unreported states.
                    saveAttrToDB(neid, operation, o, attrName, String.valueOf(loopback));
                }
            }
        }
    }

    /**
     * Mirrors queryLoopback with the loop-mode command, and also sets the path input, which
     * handleQueryOper and saveAttrToDB read back.
     */
    private void queryPathForPathLoop(int neid, ArrayList<TEOTNPathObj> targetObjList,
                                      AsnGetLoopbackStateRsp rsp) {
        ArrayList<Operation> opList = new ArrayList<>(targetObjList.size());
        for (TEOTNPathObj object : targetObjList) {
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_LOOPMODE_WDM");
            operation.getInput().getPart("slotid").setValue(String.valueOf(object.getSlotID()));
            operation.getInput().getPart("subCardId").setValue("255");
            operation.getInput().getPart("port").setValue(String.valueOf(object.getPortID()));
            operation.getInput().getPart("path").setValue(String.valueOf(object.getPathID()));
            opList.add(operation);
        }
        if (opList.size() > 0) {
            TELogFactory.getNormalLogger()
                    .debug("start sendcommand operation size:" + opList.size() + "  "
                            + opList.get(0).getInput().getPart("slotid").getValue());
            int result = TENECommMgr.getInstance().sendCommand(neid, opList, 20).retCode;
            TELogFactory.getNormalLogger().debug("end sendcommand operation size:" + opList.size());
            if (result == 0) {
                handleQueryOper(neid, opList, rsp, 271481, W32PORT_ATTR_PATHLOOPBACK);
            }
        }
    }

    /**
     * 保存该类单板下的环回属性
     *
     * @param neID       网元id
     * @param oper       获取的对象
     * @param output     响应数据
     * @param attrName   属性名称
     * @param attrValue  属性值
     */
    protected void saveAttrToDB(int neID, Operation oper, Output output, String attrName,
                                String attrValue) {
        // Builds one row keyed by a path object taken from the operation input. The path comes
        // from the input's path part when it exists, otherwise 1, which matches the path fixed for
        // port-level targets.
        Map<TEGenKey, TEGenValue> elementMap = new HashMap<>();
        Input input = oper.getInput();
        // Throws NumberFormatException when the input value is not numeric.
        int portId = Integer.valueOf(input.getPartValue("port"));
        int slotId = Integer.valueOf(input.getPartValue("slotid"));
        TEOTNPathObj mo = new TEOTNPathObj();
        mo.setDevID(neID);
        mo.setSubrackID(0); // 子架默认0
        mo.setSlotID(slotId);
        mo.setSubSlotID(255); // 环回不需要子卡信息，默认255
        mo.setPortID(portId);
        int pathid = 1;
        if (oper.getInput().getPart("path") != null) {
            pathid = Integer.valueOf(oper.getInput().getPart("path").getValue());
        }
        mo.setPathID(pathid);
        TEGenKey key = new TEGenKey(mo, attrName);
        TEGenValue value = new TEGenValue();
        value.setAttrName(attrName);
        value.setsValue(attrValue);
        elementMap.put(key, value);
        // 向数据库中保存属性
        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
        genCfgImpl.saveGnlAttrsToDB(elementMap);
    }
}
