/*
 * Answers a request for the available and used time slots of TTP indexes by grouping the requested
 * indexes per NE ID and then contacting each NE in turn. handleRequestImpl first classifies the
 * request as port-level or path-level. handleRequest then fills the per-NE grouping held in
 * totalPortInfoMap and, unless the request is port-level, fills msiEnableStatus. dealWithRequest
 * checks that each NE exists, connects to it and hands the query and the reply to
 * TETimeSlotCommunicateWithNE. Problems are recorded as QAsnErrInfo entries in the response
 * instead of being thrown, and request state lives in instance fields, so these steps must run in
 * this order.
 */
package com.huawei.nglct.nemgr.e2e.task.qasntimeslot;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnTTPTimeSlotInfo;
import com.huawei.network.qasn.m_q_otnxc.QAsnTTPTimeSlotInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Holds state for one request at a time: totalPortInfoMap is cleared and msiEnableStatus is
 * replaced during each handleRequestImpl call, and the later steps of that same call read them.
 */
public class TENBIGetAvailableTimeSlotHangler extends TEWNEMgrHandler {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    /**
     * Maps each NE ID to the TTP indexes requested on it; the values are always the empty string,
     * so each inner map serves as a set of indexes.
     */
    private Map<Integer, Map<QAsnTTPIndex, String>> totalPortInfoMap = new HashMap<Integer, Map<QAsnTTPIndex, String>>();

    /**
     * Looked up in fillResponseData with keys of the form neID-slot-portNo. A missing key or a
     * true value makes that method report empty slot lists for the port. It stays empty for
     * port-level requests.
     */
    private Map<String, Boolean> msiEnableStatus;

    /**
     * Set by initIsPortLevelReq and handed, together with isPathLevelReqType, to each
     * TETimeSlotCommunicateWithNE bean.
     */
    private boolean isPortLevelReqType = false; // 端口粒度类型请求

    private boolean isPathLevelReqType = false; // 通道粒度类型请求

    /**
     * Always returns 0; success or failure is reported only through rsp.errInfo. Any exception
     * from the classification, grouping or NE steps lands in the catch below, which sets result
     * and error code 1090646019 and appends the exception message to the description.
     */
    protected int handleRequestImpl(FStruct aReq, FStruct aRsp, TaskMgr tm) {
        try {
            e2eLogger.info("handleRequestImpl: handle GetAvailableTimeSlot begin.");
            // Clearing is needed because the map is an instance field; without it, indexes from a
            // previous request on this handler would be queried again.
            this.totalPortInfoMap.clear();
            QAsnGetTTPAvailableTimeSlotReq req = (QAsnGetTTPAvailableTimeSlotReq) aReq;
            QAsnGetTTPAvailableTimeSlotRsp rsp = (QAsnGetTTPAvailableTimeSlotRsp) aRsp;
            // Starts at 0; later steps may overwrite it with an error code.
            rsp.errInfo.result = 0; // 初始化为完成状态
            // 标记此次的请求类型
            initIsPortLevelReq(req);

            // handleRequest reads isPortLevelReqType, so the classification above must come first,
            // and dealWithRequest iterates the grouping that handleRequest builds.
            handleRequest(req);
            dealWithRequest(req, rsp);
            e2eLogger.info("handleRequestImpl: handle GetAvailableTimeSlot end.");
        } catch (Exception e) {
            e2eLogger.info("SDH Device,weblct can not query data.", e);
            QAsnGetTTPAvailableTimeSlotRsp rsp = (QAsnGetTTPAvailableTimeSlotRsp) aRsp;
            QAsnErrInfoReturn errInfoReturn = rsp.errInfo;
            if (null == errInfoReturn) {
                errInfoReturn = new QAsnErrInfoReturn();
            }
            if (null == errInfoReturn.errList) {
                errInfoReturn.errList = new QAsnErrInfoList();
            }
            rsp.errInfo.result = 1090646019;
            // 错误信息
            QAsnErrInfo errInfo = new QAsnErrInfo();
            // 故障码
            errInfo.errCode = 1090646019;
            // 故障描述
            errInfo.strOperDesc = ("SDH Device,weblct can not query data." + e.getMessage()).getBytes();
            rsp.errInfo.errList.add(errInfo);
        }
        return 0;
    }

    /**
     * msiEnableStatus is replaced by a new empty map on every call, even when the index list is
     * null or empty, so no status from an earlier request survives.
     */
    private void handleRequest(QAsnGetTTPAvailableTimeSlotReq request) {
        QAsnTTPIndexList ttpIndexList = request.ttpIndexList;
        this.msiEnableStatus = new HashMap<String, Boolean>();
        if ((null == ttpIndexList) || ttpIndexList.isEmpty()) {
            return;
        }
        QAsnTTPIndex currentPortInfo = new QAsnTTPIndex();
        Map<QAsnTTPIndex, String> portInfoMap = new HashMap<QAsnTTPIndex, String>();
        for (int index = 0; index < ttpIndexList.size(); index++) {
            currentPortInfo = (QAsnTTPIndex) ttpIndexList.get(index);
            int neID = currentPortInfo.neID;
            // An NE seen before reuses its inner map, and a new NE gets a fresh one. For example,
            // indexes on NEs 5, 7 and 5 give two groups: NE 5 with both of its indexes (if they
            // are distinct keys) and NE 7 with one.
            if (totalPortInfoMap.containsKey(Integer.valueOf(neID))) {
                portInfoMap = totalPortInfoMap.get(Integer.valueOf(neID));
                portInfoMap.put(currentPortInfo, "");
            } else {
                portInfoMap = new HashMap<QAsnTTPIndex, String>();
                portInfoMap.put(currentPortInfo, "");
                totalPortInfoMap.put(Integer.valueOf(neID), portInfoMap);
            }
        }
        // 端口粒度请求不初始化msiEnableStatus
        if (!this.isPortLevelReqType()) {
            // 初始化msiEnableStatus
            TENBIGetAvailableTimeSlotBean.initMsiEnableStatus(this.totalPortInfoMap, this.msiEnableStatus);
        }
    }

    /**
     * Turns one NE reply for one TTP index into either a QAsnTTPTimeSlotInfo entry or a
     * QAsnErrInfo entry, then sets rsp.errInfo.result from the first error collected so far.
     * Replies with no error message and replies carrying one of the three codes below are both
     * parsed for slot data; any other error code is recorded as an error for the NE.
     */
    private void fillResponseData(Integer neID, QAsnTTPIndex ttpIndex, Datainterface outputData,
            QAsnGetTTPAvailableTimeSlotRsp rsp) {
        QAsnTTPTimeSlotInfoList ttpTimeSlotInfoList = rsp.ttpTimeSlotInfoList;
        if (null != outputData.getErrorMessage()) {
            // These three codes are handled like success: the slot data is still read and an entry
            // is added for the index, with no error recorded.
            if ("38662".equals(outputData.getErrorMessage().getErrorcode())
                    || "38722".equals(outputData.getErrorMessage().getErrorcode())
                    || "38737".equals(outputData.getErrorMessage().getErrorcode())) {
                QAsnTinyIntList timeSlotList = new QAsnTinyIntList();
                // 取返回数据中，base中的数据
                BussinessParams bussiness = outputData.getBussinessParams();
                int size = bussiness.getRowParamsCount();
                for (int i = 0; i < size; i++) {
                    // Each row gives a slot count and a byte string of slot numbers. The count
                    // only decides whether the string is read; the number of slots actually taken
                    // comes from the string's length.
                    String stmsiTimeslotsamount = bussiness.getRowParams(i).getParam("stmsi_timeslotsamount")
                            .getValue();
                    String stmsiTimeslotsnumber = bussiness.getRowParams(i).getParam("stmsi_timeslotsnumber")
                            .getValue();
                    // 时隙数
                    int timeSlotNum = Integer.parseInt(stmsiTimeslotsamount);
                    if (0 < timeSlotNum) {
                        int timeSlot = -1;
                        // 每个时隙编号占4字节
                        int nCount = 4;
                        byte[] bValue = stmsiTimeslotsnumber.getBytes();
                        int nParaSize = bValue.length;

                        // Reads one slot number per 4 bytes and ignores a leftover shorter than 4.
                        // For example, a 10-byte value yields slots read at offsets 0 and 4, and
                        // its last 2 bytes are dropped.
                        for (int nPos = 0; (nPos + nCount <= nParaSize) && (0 < nParaSize); nPos += nCount) {
                            timeSlot = IOStreamConvertor.readPositiveInt(bValue, nPos);
                            timeSlotList.add(timeSlot);
                        }
                    }
                }
                // shelfID 为空时按0处理
                String tmpTtpKey = neID + "-"
                        + TEBoardUtil.neToSlotIDNM(ttpIndex.shelfID == null ? 0 : ttpIndex.shelfID, ttpIndex.slotID) + "-" + TEPortUtil.getPortNo(ttpIndex.portID);
                // The key joins neID, the NM slot number from shelf and slot, and the port number;
                // for example NE 3, NM slot 12 and port 1 give "3-12-1". A null shelfID counts as
                // shelf 0.
                Boolean isPortEnable = this.msiEnableStatus.get(tmpTtpKey);
                QAsnTinyIntList usedTimeSlot = new QAsnTinyIntList();
                QAsnTinyIntList availableTimeSlot = new QAsnTinyIntList();
                // An unknown (null) or true status leaves both lists empty. Otherwise each slot
                // from 1 to the port's maximum goes to used if the NE reported it and to available
                // if not. For example, maximum 4 and reported slots {2, 9} give available {1, 3,
                // 4} and used {2}; 9 is dropped because it is above the maximum.
                if (null == isPortEnable || isPortEnable) {
                    // 状态未知或MSI使能的端口，时隙列表均为空
                } else {
                    // 根据板卡类型得到最大时隙数
                    int maxTimeSlots = getMaxTimeSlots(ttpIndex);
                    for (int j = 1; j <= maxTimeSlots; j++) {
                        if (!timeSlotList.contains(j)) {
                            availableTimeSlot.add(j);
                        } else {
                            usedTimeSlot.add(j);
                        }
                    }
                }
                // 填写可用时隙信息
                QAsnTTPTimeSlotInfo ttpTimeSlot = new QAsnTTPTimeSlotInfo();
                ttpTimeSlot.ttpIndex = ttpIndex;
                ttpTimeSlot.availableTimeSlot = availableTimeSlot;
                ttpTimeSlot.usedTimeSlot = usedTimeSlot;
                // The entry is added even when both lists are empty.
                ttpTimeSlotInfoList.add(ttpTimeSlot);
            } else {
                // Any other code produces an error entry carrying the NE ID, the NE name, the
                // numeric error code and, when present, the error text; no slot entry is added for
                // this index. parseInt throws if the code is not numeric.
                ErrorMessage errorMessage = outputData.getErrorMessage();
                TENE ne = TENEListMgr.getInstance().getNE(neID);
                // 错误信息
                QAsnErrInfo errInfo = new QAsnErrInfo();
                // 网元ID
                errInfo.objID.add(neID);
                // 网元名称，有网元时，需要填写；没有网元时，由上层自行填写
                errInfo.objName = ne.getNEName().getBytes();
                // 故障码
                errInfo.errCode = Integer.parseInt(errorMessage.getErrorcode());
                e2eLogger.info("fillResponseData:outputData:neID:errorMessage.getErrorcode():"
                        + errorMessage.getErrorcode());
                // 故障描述
                if (errorMessage.getErrorinfo() != null) {
                    errInfo.strOperDesc = errorMessage.getErrorinfo().getBytes();
                }
                e2eLogger.info("fillResponseData:outputData:errInfo:" + errInfo.toString());
                QAsnErrInfoReturn errInfoReturn = rsp.errInfo;
                if (null == errInfoReturn) {
                    errInfoReturn = new QAsnErrInfoReturn();
                }
                if (null == errInfoReturn.errList) {
                    errInfoReturn.errList = new QAsnErrInfoList();
                }
                errInfoReturn.errList.add(errInfo);
            }
        } else {
            // 解析outputdata中的数据,获取到 可用时隙和已用时隙信息
            QAsnTinyIntList timeSlotList = new QAsnTinyIntList();
            // 取返回数据中，base中的数据
            BussinessParams bussiness = outputData.getBussinessParams();
            int size = bussiness.getRowParamsCount();
            for (int i = 0; i < size; i++) {
                String stmsiTimeslotsamount = bussiness.getRowParams(i).getParam("stmsi_timeslotsamount")
                        .getValue();
                String stmsiTimeslotsnumber = bussiness.getRowParams(i).getParam("stmsi_timeslotsnumber")
                        .getValue();
                // 时隙数
                int timeSlotNum = Integer.parseInt(stmsiTimeslotsamount);
                if (0 < timeSlotNum) {
                    int timeSlot = -1;
                    // 每个时隙编号占4字节
                    int nCount = 4;
                    byte[] bValue = stmsiTimeslotsnumber.getBytes();
                    int nParaSize = bValue.length;

                    for (int nPos = 0; (nPos + nCount <= nParaSize) && (0 < nParaSize); nPos += nCount) {
                        timeSlot = IOStreamConvertor.readPositiveInt(bValue, nPos);
                        timeSlotList.add(timeSlot);
                    }
                }

            } // 获取到已用时隙列表

            // 根据端口的MSI使能状态，由最大时隙数和已用时隙列表确定可用时隙列表和已用时隙列表
            // shelfID 为空时按0处理
            String tmpTtpKey = neID + "-"
                    + TEBoardUtil.neToSlotIDNM(ttpIndex.shelfID == null ? 0 : ttpIndex.shelfID, ttpIndex.slotID) + "-" + TEPortUtil.getPortNo(ttpIndex.portID);
            Boolean isPortEnable = this.msiEnableStatus.get(tmpTtpKey);
            QAsnTinyIntList usedTimeSlot = new QAsnTinyIntList();
            QAsnTinyIntList availableTimeSlot = new QAsnTinyIntList();
            if (null == isPortEnable || isPortEnable) {
                // 状态未知或MSI使能的端口，时隙列表均为空
            } else {
                // 根据板卡类型得到最大时隙数
                int maxTimeSlots = getMaxTimeSlots(ttpIndex);
                for (int j = 1; j <= maxTimeSlots; j++) {
                    if (!timeSlotList.contains(j)) {
                        availableTimeSlot.add(j);
                    } else {
                        usedTimeSlot.add(j);
                    }
                }
            }
            // 填写可用时隙信息
            QAsnTTPTimeSlotInfo ttpTimeSlot = new QAsnTTPTimeSlotInfo();
            ttpTimeSlot.ttpIndex = ttpIndex;
            ttpTimeSlot.availableTimeSlot = availableTimeSlot;
            ttpTimeSlot.usedTimeSlot = usedTimeSlot;
            ttpTimeSlotInfoList.add(ttpTimeSlot);
        }

        QAsnErrInfoReturn errInfoReturn = rsp.errInfo;
        if (null == errInfoReturn) {
            errInfoReturn = new QAsnErrInfoReturn();
        }
        if (null == errInfoReturn.errList) {
            errInfoReturn.errList = new QAsnErrInfoList();
        }

        // The overall result mirrors the first error in the list. An error added earlier by
        // another index or NE therefore keeps the result non-zero even after a successful index;
        // with no errors the result is set back to 0.
        if (errInfoReturn.errList.size() == 0) {
            rsp.errInfo.result = 0;
        } else {
            QAsnErrInfo errInfo = (QAsnErrInfo) errInfoReturn.errList.get(0);
            rsp.errInfo.result = errInfo.errCode;
        }
        e2eLogger.info("fillResponseData:errInfoReturn:rsp.errInfo.result:" + rsp.errInfo.result);
        e2eLogger.info("fillResponseData:errInfoReturn:" + errInfoReturn.errList.size());
    }

    /**
     * Builds a one-row request with the keys slotid, port and path, converted through TEBoardUtil
     * and TEQAsnTimeSlotUtil. If any step throws, for example when unboxing a null shelfID, the
     * error is logged, an entry with code 1090646019 is added, and the partly filled data is still
     * returned, so callers must check rsp for errors.
     */
    private Datainterface createGetAvailableInputData(QAsnTTPIndex ttpIndex, QAsnGetTTPAvailableTimeSlotRsp rsp) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        try {
            RowParams rowparams = new RowParams();
            bussiness.addRowParams(rowparams);
            // slotid
            int shelfID = ttpIndex.shelfID;
            int slotID = ttpIndex.slotID;
            Param param = new Param("slotid", String.valueOf(TEBoardUtil.neToSlotIDNM(shelfID, slotID)));
            rowparams.addParam(param);
            e2eLogger.info("createGetAvailableInputData: slotID：" + slotID);
            // port
            int portID = TEQAsnTimeSlotUtil.switchPortID(ttpIndex.portID);
            param = new Param("port", String.valueOf(portID));
            rowparams.addParam(param);
            e2eLogger.info("createGetAvailableInputData: portID：" + portID);

            // path
            int path = TEQAsnTimeSlotUtil.transferPath(ttpIndex);
            param = new Param("path", String.valueOf(path));
            rowparams.addParam(param);
            e2eLogger.info("createGetAvailableInputData: path：" + path);
            e2eLogger.info("createGetAvailableInputData: rowparams：" + rowparams.getParamCount());
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("CreateInputData: CreateInputData fail!", e);
            // 错误信息
            QAsnErrInfo errInfo = new QAsnErrInfo();
            int neID = ttpIndex.neID;
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // 网元ID
            errInfo.objID.add(neID);
            // 网元名称，有网元时，需要填写；没有网元时，由上层自行填写
            errInfo.objName = ne.getNEName().getBytes();
            // 故障码
            errInfo.errCode = 1090646019;
            // 故障描述
            errInfo.strOperDesc = "CreateInputData fail".getBytes();
            e2eLogger.info("fillResponseData:outputData:errInfo:" + errInfo.toString());
            // 错误信息
            QAsnErrInfoReturn errInfoReturn = rsp.errInfo;
            if (null == errInfoReturn) {
                errInfoReturn = new QAsnErrInfoReturn();
            }
            if (null == errInfoReturn.errList) {
                errInfoReturn.errList = new QAsnErrInfoList();
            }
            errInfoReturn.errList.add(errInfo);
        }
        return inputData;
    }

    /**
     * 链接SBI
     */
    private boolean createSBIConnect(int neID, QAsnGetTTPAvailableTimeSlotRsp rsp) {
        // Any non-zero result from handleSBIConnectOnInter2 is a failure: that result becomes the
        // error code of the added entry, and false tells dealWithRequest to skip the NE.
        // dealWithRequest calls checkCondition first, so on that path the NE lookup below finds an
        // NE whose name can be read.
        e2eLogger.info("handleRequestImpl: createSBIConnect begin.");
        int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        e2eLogger.info("handleRequestImpl: createSBIConnect result:" + result);
        if (0 != result) {
            String tipStr = "connectSBIForNEImpl: Connect to ne failed! neID->" + neID;
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // 错误信息
            QAsnErrInfo errInfo = new QAsnErrInfo();
            // 网元ID
            errInfo.objID.add(neID); 
            // 网元名称，有网元时，需要填写；没有网元时，由上层自行填写
            errInfo.objName = ne.getNEName().getBytes();
            // 故障码
            errInfo.errCode = result;
            // 故障描述
            errInfo.strOperDesc = tipStr.getBytes();
            // 错误信息
            QAsnErrInfoReturn errInfoReturn = rsp.errInfo;
            if (null == errInfoReturn) {
                errInfoReturn = new QAsnErrInfoReturn();
            }
            if (null == errInfoReturn.errList) {
                errInfoReturn.errList = new QAsnErrInfoList();
            }
            rsp.errInfo.errList.add(errInfo);
            return false;
        }
        return true;
    }

    /**
     * 基本检查---检查网元存在与否
     */
    private boolean checkCondition(Integer neID, QAsnGetTTPAvailableTimeSlotRsp rsp) {
        // 检查网元是否存在
        e2eLogger.info("handleRequestImpl: handle checkCondition begin.");
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        ne = TENEListMgr.getInstance().getNE(neID);
        // Existence is judged only by TENEListMgr returning a non-null NE; the second lookup's
        // result is the one tested. A missing NE gets error code 1090596385 with the ID shown as
        // "[neID:%d]".
        if (null == ne) {
            String tipStr = "checkCondition: The ne is not exist! ";
            tipStr += String.format("[neID:%d]", neID);
            e2eLogger.error(tipStr);
            // 错误信息
            QAsnErrInfo errInfo = new QAsnErrInfo();
            // 网元ID
            errInfo.objID.add(neID); 
            // 故障码
            errInfo.errCode = 1090596385;
            // 故障描述
            errInfo.strOperDesc = tipStr.getBytes();
            // 错误信息
            QAsnErrInfoReturn errInfoReturn = rsp.errInfo;
            if (null == errInfoReturn) {
                errInfoReturn = new QAsnErrInfoReturn();
            }
            if (null == errInfoReturn.errList) {
                errInfoReturn.errList = new QAsnErrInfoList();
            }
            rsp.errInfo.errList.add(errInfo);
            return false;
        }
        return true;
    }

    /**
     * 获取可用时隙信息
     */
    public QAsnGetTTPAvailableTimeSlotRsp dealWithRequest(QAsnGetTTPAvailableTimeSlotReq req,
            QAsnGetTTPAvailableTimeSlotRsp rsp) {
        // Handles each NE group on its own. An NE that does not exist or cannot be connected gets
        // an error entry and is skipped, and the loop moves on. Those two checks only append to
        // errList without setting rsp.errInfo.result, while an exception during the exchange with
        // an NE sets the result to 1090646019. NEs are visited in HashMap order, not in request
        // order.
        e2eLogger.info("QAsnSetWaveFreqReq: handle handleRequestImpl begin.");
        e2eLogger.info("QAsnSetWaveFreqReq: for static Map-->neQAsnSpectrumInfoMap begin.");
        for (Map.Entry<Integer, Map<QAsnTTPIndex, String>> entryPortInfo : this.totalPortInfoMap.entrySet()) {
            // Copies the NE's requested indexes into a list, the form that sendCommand2Ne and
            // handleQAsnReturnData take.
            List<QAsnTTPIndex> currentInfoList = new ArrayList<QAsnTTPIndex>();
            int neID = entryPortInfo.getKey();
            Map<QAsnTTPIndex, String> portInfo = entryPortInfo.getValue();
            for (Map.Entry<QAsnTTPIndex, String> entryQAsnInfo : portInfo.entrySet()) {
                QAsnTTPIndex key = entryQAsnInfo.getKey();
                currentInfoList.add(key);
            }

            if (!checkCondition(neID, rsp)) {
                e2eLogger.error("ne is not exist! neID->" + neID);
                continue;
            }
            if (!createSBIConnect(neID, rsp)) {
                e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
                continue;
            }
            List<Operation> operationList = null;
            try {
                // A fresh bean is made for each NE, and the request-type flags are handed to it
                // before any command is sent.
                TETimeSlotCommunicateWithNE dataHandleBean = new TETimeSlotCommunicateWithNE();
                dataHandleBean.iniReqTypeData(isPortLevelReqType, isPathLevelReqType);
                // The operations returned for this NE are then passed, with the same index list,
                // rsp and msiEnableStatus, to handleQAsnReturnData to fill the response.
                operationList = dataHandleBean.sendCommand2Ne(neID, currentInfoList, rsp);
                // 处理返回数据
                dataHandleBean.handleQAsnReturnData(neID, operationList, currentInfoList, rsp, this.msiEnableStatus);
                e2eLogger.info("QAsnSetWaveFreqReq: handleQAsnReturnData end");
            } catch (Exception localException) {
                e2eLogger.info("dealWithRequest failed!", localException);
                // 错误信息
                QAsnErrInfo errInfo = new QAsnErrInfo();
                // 网元ID
                errInfo.objID.add(neID);
                // 故障码
                errInfo.errCode = 1090646019;
                // 故障描述
                errInfo.strOperDesc = ("dealWithRequest failed!" + localException.getMessage()).getBytes();
                // errList is created on rsp if it is missing before the entry is added. The result
                // is set so that the failure shows even if no later step changes it.
                if (null == rsp.errInfo.errList) {
                    rsp.errInfo.errList = new QAsnErrInfoList();
                }
                rsp.errInfo.errList.add(errInfo);
                rsp.errInfo.result = 1090646019;
            } finally {
                currentInfoList.clear();
                operationList = null;
            }
        }
        return rsp;
    }

    /**
     * Port-level means exactly one index whose oPathIDList is null; path-level means the first
     * index has an oPathIDList. For example, one index without a path list is port-level only, two
     * indexes whose first has a path list are path-level only, and two indexes without path lists
     * are neither. Both flags read element 0, so the list must hold at least one index.
     */
    private void initIsPortLevelReq(QAsnGetTTPAvailableTimeSlotReq req) {
        isPortLevelReqType =
                (req.ttpIndexList.size() == 1) && (((QAsnTTPIndex) req.ttpIndexList.get(0)).oPathIDList == null) ? true : false;
        isPathLevelReqType = (((QAsnTTPIndex) req.ttpIndexList.get(0)).oPathIDList != null) ? true : false;
    }

    /**
     * 得到该端口最大时隙数
     */
    private int getMaxTimeSlots(QAsnTTPIndex ttpIndex) {
        // Counts the port's paths whose ODU level, as given by TEOTNModelShowPathMgr, is ODU0 in
        // any letter case; for example, paths at levels ODU0, odu0 and ODU2 give 2. The board type
        // is looked up by NE and NM slot. A port with no ODU0 path gives 0, so the loops in
        // fillResponseData add no slots.
        int maxTimeSlots = 0;
        int neID = ttpIndex.neID;
        int slotID = ttpIndex.slotID;
        int shelfID = ttpIndex.shelfID;
        int portID = TEQAsnTimeSlotUtil.switchPortID(ttpIndex.portID);
        // 根据slotID得到boardType
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neID, TEBoardUtil.neToSlotIDNM(shelfID, slotID));
        // 获取该端口下所有的path
        List<Integer> pathList = getPortParaPath(bdType, portID);
        for (Integer integer : pathList) {
            int path = integer.intValue();
            // 判断每一个路径的Level是否为ODU0
            String level = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(path);
            if ("ODU0".equalsIgnoreCase(level)) {
                maxTimeSlots++;
            }
        }
        return maxTimeSlots;
    }
    
    /**
     * Prefers the OTN_SUPPORT_MSIOVERHEAD attribute of the board's general configuration model and
     * collects the distinct paths of its entries for this port in list order. For example, entries
     * (port 1, path 5), (1, 5), (2, 6) and (1, 7) give [5, 7] for port 1. When the attribute is
     * missing or lists no ports, it falls back to the sink path IDs in the circuit pack's port
     * parameters.
     */
    private List<Integer> getPortParaPath(int bdType, int port) {
        List<Integer> pathList = new ArrayList<>();
        TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
        TEGenCfgAttribute cfgAttr = genCfgMode.getAttrFromId("OTN_SUPPORT_MSIOVERHEAD");
        if (cfgAttr == null || cfgAttr.getPortList().isEmpty()) {
            // 兜底处理
            // 根据板卡类型和port获取pathList
            TEPortParaRecord paraRecod = TECircuitPackDescription.getInstance().getCPPortPara(bdType, port);
            pathList.addAll(paraRecod.snkPathIDList);
        } else {
            ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
            // 遍历cfg配置的OTN_SUPPORT_MSIOVERHEAD
            for (int i = 0, len = portList.size(); i < len; i++) {
                TEGenCfgPortAttribute portAttr = portList.get(i);
                if (portAttr.getPort() == port && !pathList.contains(portAttr.getPath())) {
                    pathList.add(portAttr.getPath());
                }
            }
        }
        return pathList;
    }

    /**
     * Returns the map itself, so callers share the status of the current request.
     */
    public Map<String, Boolean> getMsiEnableStatus() {
        return msiEnableStatus;
    }

    /**
     * Also read by handleRequest to decide whether msiEnableStatus gets filled.
     */
    public boolean isPortLevelReqType() {
        return isPortLevelReqType;
    }

    public boolean isPathLevelReqType() {
        return isPathLevelReqType;
    }
}
