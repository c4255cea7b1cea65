/*
 * Applies requested DCC rate settings to one network element and reports a result for each entry.
 * On the OSN1800 path the whole request becomes business rows run through a single subfunction.
 * Otherwise the handler first queries the element's current DCC settings. For each requested entry
 * it then builds up to four device commands, filling bound-channel fields left at -1 from the
 * queried values, sends them in one batch and records an error entry. All of this runs under one
 * static lock, so set requests from every instance are handled one at a time.
 */
package com.huawei.nglct.nemgr.e2e.task.dccmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnDccRate;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnDccRateList;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDccRateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDccRateRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnModifyDccRateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnModifyDccRateRsp;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESetDCCRateConfHandler extends TEWNEMgrHandler {
    /**
     * Passed to sendCommand as the timeout for each entry's batch of commands.
     */
    private static int TIME_OUT = 20;
    /**
     * -1 in a request field means the setting is left unchanged: either no command is built for
     * it, or, for the three bound-channel fields, the value is taken from the current query.
     */
    private static int INVALID_VALUE = -1;
    /**
     * String form of -1, compared against the values stored in dccRateMap because query results
     * are kept as strings; a queried -1 counts as unavailable.
     */
    private static String INVALID_VALUE_STR = "-1";

    /**
     * This subfunction id is looked up only on the OSN1800 path.
     */
    private static final int TECMDCODE_COMMU_DCCEX_SET_DCCRATE = 0x206079; // DCC速率管理配置

    private static final int BIT_IS_MODIFY = 0x1;
    private static final int BIT_NOT_GETSUCCESS = 0x2;
    /**
     * Because it is static, one lock is shared by every handler instance, so set requests run one
     * at a time, each together with the nested query it issues.
     */
    private static Object lock = new Object();
    private static final Logger logger = LoggerFactory.getLogger(TESetDCCRateConfHandler.class);

    /**
     * Expects a QAsnModifyDccRateReq and a QAsnModifyDccRateRsp; the casts below throw
     * ClassCastException for any other types.
     */
    protected int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm) {
        synchronized (lock) {
            QAsnModifyDccRateReq req = (QAsnModifyDccRateReq) request;
            QAsnModifyDccRateRsp rsp = (QAsnModifyDccRateRsp) response;
            AsnUtil.setDefaultAsnValue(rsp);
            int neID = req.neID;
            rsp.result = new QAsnErrInfoReturn();
            // top1800平台走已有方案
            if (TEGetDCCRateConfHandler.isOSN1800(req.neID)) {
                // Returns null when the request list is null or empty; entries that fail
                // checkDataValid are dropped, so the data can still hold zero rows.
                Datainterface inputData = constructInputData(req);
                SubFunc subFunc = getSubFunc(neID, TECMDCODE_COMMU_DCCEX_SET_DCCRATE);
                if (null == inputData || null == subFunc) {
                    // Result 2 means nothing could be sent, yet the method still returns 0, as the
                    // OSN1800 path always does, so callers must read rsp.result for the outcome.
                    rsp.result.result = 2;
                    return 0;
                }

                Datainterface outputData = new TENEExplorerBean().performBussinessProcess(neID, subFunc, inputData,
                        null, null, null);

                // Copies the business output into rsp.result, leaving rsp.result as created above
                // when the output has no business params.
                fillResponseData(req, outputData, rsp.result);
                return 0;
            }

            /* 初始化应答 */
            rsp.dccRateList = new QAsnDccRateList();
            rsp.result.errList = new QAsnErrInfoList();
            // Starts as success and is overwritten with the failure code by any entry that cannot
            // be fully resolved or whose commands fail; nothing sets it back to 0.
            rsp.result.result = 0;
            /* 查询网元当前的dcc信息 */
            QAsnGetDccRateReq getDccReq = new QAsnGetDccRateReq();
            getDccReq.neIDList.add(req.neID);
            QAsnGetDccRateRsp getDccRsp = new QAsnGetDccRateRsp();
            // Reuses the get handler for this one element and ignores its return value; if the
            // query returns no entries, dccRateMap stays empty and every bound-channel field left
            // at -1 later counts as a failed read.
            new TEGetDCCRateConfHandler().handleRequest(getDccReq, getDccRsp, tm);

            Map<String, HashMap<String, String>> dccRateMap = new HashMap<String, HashMap<String, String>>();
            for (int i = 0; i < getDccRsp.dccRateList.size(); i++) {
                QAsnDccRate dccRate = (QAsnDccRate) getDccRsp.dccRateList.get(i);
                // 保存查询结果
                String slotid = String.valueOf(dccRate.port.slotID);
                String portid = String.valueOf(TEPortUtil.getPortNo(dccRate.port.portID));
                String channel = String.valueOf(dccRate.channel);
                // The key ties a requested entry to its queried state; e.g. slot 3, port number 1
                // and channel 2 give "3-1-2". Both loops build the port through getPortNo so the
                // keys match, and a repeated key keeps the last queried entry.
                String key = slotid + "-" + portid + "-" + channel;
                HashMap<String, String> tempMap = new HashMap<String, String>();
                tempMap.put("dccState", String.valueOf(dccRate.dccState));
                tempMap.put("resources", String.valueOf(dccRate.resources));
                tempMap.put("commState", String.valueOf(dccRate.commState));
                tempMap.put("bandwidthSwitch", String.valueOf(dccRate.bandwidthSwitch));
                tempMap.put("protocolType", String.valueOf(dccRate.protocolType));
                tempMap.put("lapdRole", String.valueOf(dccRate.lapdRole));
                tempMap.put("lapdMtu", String.valueOf(dccRate.lapdMtu));
                tempMap.put("boundFlag", String.valueOf(dccRate.boundFlag));
                tempMap.put("domainFlag", String.valueOf(dccRate.domainFlag));
                dccRateMap.put(key, tempMap);
            }

            /* 逐条下发命令 */
            Iterator<QAsnDccRate> iter = req.dccRateList.iterator();
            while (iter.hasNext()) {
                // Each entry gets a fresh operation list and error record, so one entry's commands
                // and codes never carry over into the next.
                ArrayList<Operation> operationListAll = new ArrayList<Operation>();
                Operation operationFBPort = null;
                Operation operationOHPCHAN = null;
                Operation operationCNEGOSwitch = null;
                Operation operationLDRole = null;
                int retCode = 0;
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.errCode = 0;
                QAsnDccRate dccRate = (QAsnDccRate) iter.next();

                // 端口速率
                String slotid = String.valueOf(dccRate.port.slotID);
                String portid = String.valueOf(TEPortUtil.getPortNo(dccRate.port.portID));
                String channel = String.valueOf(dccRate.channel);
                String key = slotid + "-" + portid + "-" + channel;

                // A dccState of -1 skips the fiber-port command entirely instead of filling it
                // from the query.
                if (dccRate.dccState.intValue() != INVALID_VALUE) {
                    operationFBPort = TECreateObjectFactory.getOperation(dccRate.port.neID, "NSCMD_ECC_SET_FIBERPORT");
                    operationFBPort.getInput().getPart("slotid").setValue(slotid);
                    operationFBPort.getInput().getPart("port").setValue(portid);
                    operationFBPort.getInput().getPart("dccSpeedBytes").setValue(channel);
                    operationFBPort.getInput().getPart("enableDisable").setValue(String.valueOf(dccRate.dccState));
                    operationListAll.add(operationFBPort);
                }

                // 参数合并到同一条命令
                operationOHPCHAN = TECreateObjectFactory.getOperation(dccRate.port.neID, "NSCMD_ECC_SET_OHPCHAN_BIND");
                operationOHPCHAN.getInput().getPart("slotid").setValue(slotid);
                operationOHPCHAN.getInput().getPart("port").setValue(portid);
                operationOHPCHAN.getInput().getPart("dccSpeedBytes").setValue(channel);

                boolean isModify = false;
                boolean isGetSuccess = true;
                // protocolType
                if (dccRate.protocolType.intValue() != INVALID_VALUE) {
                    operationOHPCHAN.getInput().getPart("protocolType").setValue(String.valueOf(dccRate.protocolType));
                    isModify = true;
                } else {
                    if (dccRateMap.get(key) != null && dccRateMap.get(key).get("protocolType") != null &&
                        !INVALID_VALUE_STR.equals(dccRateMap.get(key).get("protocolType"))) {
                        operationOHPCHAN.getInput().getPart("protocolType")
                                .setValue(dccRateMap.get(key).get("protocolType"));
                    } else {
                        isGetSuccess = false;
                        // retCode may be overwritten by the command results below, but the failed
                        // read still reaches errCode at the end through isGetSuccess.
                        retCode = 1090605056;
                        rsp.result.result = 1090605056;
                        logger.error("get protocolType failed.");
                    }
                }

                // isbind
                if (dccRate.boundFlag.intValue() != INVALID_VALUE) {
                    operationOHPCHAN.getInput().getPart("isBind").setValue(String.valueOf(dccRate.boundFlag));
                    isModify = true;
                } else {
                    if (dccRateMap.get(key) != null && dccRateMap.get(key).get("boundFlag") != null &&
                        !INVALID_VALUE_STR.equals(dccRateMap.get(key).get("boundFlag"))) {
                        operationOHPCHAN.getInput().getPart("isBind").setValue(dccRateMap.get(key).get("boundFlag"));
                    } else {
                        isGetSuccess = false;
                        retCode = 1090605056;
                        rsp.result.result = 1090605056;
                        logger.error("get boundFlag failed.");
                    }
                }

                // domain
                if (dccRate.domainFlag.intValue() != INVALID_VALUE) {
                    operationOHPCHAN.getInput().getPart("domain").setValue(String.valueOf(dccRate.domainFlag));
                    isModify = true;
                } else {
                    if (dccRateMap.get(key) != null && dccRateMap.get(key).get("domainFlag") != null &&
                        !INVALID_VALUE_STR.equals(dccRateMap.get(key).get("domainFlag"))) {
                        operationOHPCHAN.getInput().getPart("domain").setValue(dccRateMap.get(key).get("domainFlag"));
                    } else {
                        isGetSuccess = false;
                        retCode = 1090605056;
                        rsp.result.result = 1090605056;
                        logger.error("get domainFlag failed.");
                    }
                }

                // 三个参数其中有修改并且都有get到数据的情况下下发网元
                if ((isModify && isGetSuccess)) {
                    operationListAll.add(operationOHPCHAN);
                }
                // 带宽开关
                if (dccRate.bandwidthSwitch.intValue() != INVALID_VALUE) {
                    // Sent independently of the bound-channel command and carries no channel part.
                    operationCNEGOSwitch = TECreateObjectFactory.getOperation(dccRate.port.neID,
                            "NSCMD_ECC_SET_CNEGOSWITCH");
                    operationCNEGOSwitch.getInput().getPart("slotid").setValue(slotid);
                    operationCNEGOSwitch.getInput().getPart("port").setValue(portid);
                    operationCNEGOSwitch.getInput().getPart("bandwidthSwitch")
                            .setValue(String.valueOf(dccRate.bandwidthSwitch));
                    operationListAll.add(operationCNEGOSwitch);
                }
                // LDRole
                if (dccRate.lapdRole.intValue() != INVALID_VALUE) {
                    operationLDRole = TECreateObjectFactory.getOperation(dccRate.port.neID, "NSCMD_OSI_SET_LDROLE");
                    operationLDRole.getInput().getPart("slotid").setValue(slotid);
                    operationLDRole.getInput().getPart("port").setValue(portid);

                    // Inside this branch lapdRole is never -1, so the role is sent only when the
                    // requested protocolType is 2 or -1; any other protocolType rejects the entry.
                    if (dccRate.protocolType.equals(new BigInteger("2")) ||
                        dccRate.protocolType.equals(new BigInteger("-1")) || dccRate.lapdRole.equals(new BigInteger("-1"))) {
                        operationLDRole.getInput().getPart("role").setValue(String.valueOf(dccRate.lapdRole));
                        operationListAll.add(operationLDRole);

                    } else {
                        // On rejection the entry is recorded with code 37898 and the failure code
                        // is returned at once, so none of this entry's commands are sent and later
                        // request entries are not processed, while earlier entries have already
                        // been sent.
                        errInfo.objID.add(dccRate.port.neID);
                        // A null shelfID defaults to 0 and a null subSlotID to 255; both are
                        // written back into the request object, the same object that is added to
                        // rsp.dccRateList.
                        dccRate.port.shelfID = (dccRate.port.shelfID == null) ? 0 : dccRate.port.shelfID;
                        errInfo.objID.add(dccRate.port.shelfID);
                        errInfo.objID.add(dccRate.port.slotID);
                        dccRate.port.subSlotID = (dccRate.port.subSlotID == null) ? 255 : dccRate.port.subSlotID;
                        errInfo.objID.add(dccRate.port.subSlotID);
                        errInfo.objID.add(dccRate.port.portID);
                        errInfo.objID.add(dccRate.channel.intValue());

                        errInfo.errCode = 37898;

                        rsp.result.errList.add(errInfo);

                        rsp.dccRateList.add(dccRate);

                        // 转换comm错误码
                        rsp.result.result = 1090605056;

                        return 1090605056;

                    }
                }

                // All of the entry's commands go to the element in one call, and their results are
                // read afterwards from the same Operation objects.
                TECommuNEMgr.getInstance().sendCommand(dccRate.port.neID, operationListAll, TIME_OUT, null);

                // 错误码处理
                int lenList = operationListAll.size();
                // Scans the commands in list order and, within each one, the first fault code of
                // every output.
                for (int i = 0; i < lenList; i++) {
                    Operation resultOperation = operationListAll.get(i);
                    int outCount = resultOperation.getOutput().length;
                    boolean isGetErrCode = false;
                    for (int j = 0; j < outCount; j++) {
                        // Parsed with Integer.parseInt, so the fault code must be a decimal
                        // string.
                        retCode = Integer.parseInt(resultOperation.getOutput(j).getFault(0).getCode());
                        if (retCode != 0) {
                            isGetErrCode = true;
                            rsp.result.result = 1090605056;
                            break;
                        }
                    }
                    // Stops at the first nonzero code, so retCode holds either that code or the
                    // last zero read.
                    if (isGetErrCode) {
                        break;
                    }

                }
                // 转comm错误码
                errInfo.errCode = (retCode == 0 && !isGetSuccess) ? 1090605056 : retCode;

                // Every processed entry gets an error record, with errCode 0 on success; objID
                // lists neID, shelf, slot, sub-slot, port and channel in that order.
                errInfo.objID.add(dccRate.port.neID);
                dccRate.port.shelfID = (dccRate.port.shelfID == null) ? 0 : dccRate.port.shelfID;
                errInfo.objID.add(dccRate.port.shelfID);
                errInfo.objID.add(dccRate.port.slotID);
                dccRate.port.subSlotID = (dccRate.port.subSlotID == null) ? 255 : dccRate.port.subSlotID;
                errInfo.objID.add(dccRate.port.subSlotID);
                errInfo.objID.add(dccRate.port.portID);
                errInfo.objID.add(dccRate.channel.intValue());

                rsp.result.errList.add(errInfo);
                rsp.dccRateList.add(dccRate);

            }
            // Non-zero when any entry failed or a field could not be resolved; rsp.result.errList
            // holds the per-entry detail.
            return rsp.result.result;
        }
    }

    private int getOhpChan(Operation operationOHPCHAN, QAsnDccRate dccRate, HashMap<String, String> dccRateValue) {
        String slotid = String.valueOf(dccRate.port.slotID);
        String portid = String.valueOf(TEPortUtil.getPortNo(dccRate.port.portID));
        String channel = String.valueOf(dccRate.channel);

        operationOHPCHAN = TECreateObjectFactory.getOperation(dccRate.port.neID, "NSCMD_ECC_SET_OHPCHAN_BIND");
        operationOHPCHAN.getInput().getPart("slotid").setValue(slotid);
        operationOHPCHAN.getInput().getPart("port").setValue(portid);
        operationOHPCHAN.getInput().getPart("dccSpeedBytes").setValue(channel);

        int isModifyAndSuccess = 0;
        if (dccRate.protocolType.intValue() != INVALID_VALUE) {
            operationOHPCHAN.getInput().getPart("protocolType").setValue(String.valueOf(dccRate.protocolType));
            isModifyAndSuccess = isModifyAndSuccess | BIT_IS_MODIFY;
        } else {
            if (dccRateValue != null && dccRateValue.get("protocolType") != null &&
                !INVALID_VALUE_STR.equals(dccRateValue.get("protocolType"))) {
                operationOHPCHAN.getInput().getPart("protocolType").setValue(dccRateValue.get("protocolType"));
            } else {
                isModifyAndSuccess = isModifyAndSuccess | BIT_NOT_GETSUCCESS;
                logger.error("get protocolType failed.");
            }
        }

        // isbind
        if (dccRate.boundFlag.intValue() != INVALID_VALUE) {
            operationOHPCHAN.getInput().getPart("isBind").setValue(String.valueOf(dccRate.boundFlag));
            isModifyAndSuccess = isModifyAndSuccess | BIT_IS_MODIFY;
        } else {
            if (dccRateValue != null && dccRateValue.get("boundFlag") != null &&
                !INVALID_VALUE_STR.equals(dccRateValue.get("boundFlag"))) {
                operationOHPCHAN.getInput().getPart("isBind").setValue(dccRateValue.get("boundFlag"));
            } else {
                isModifyAndSuccess = isModifyAndSuccess | BIT_NOT_GETSUCCESS;
                logger.error("get boundFlag failed.");
            }
        }

        // domain
        if (dccRate.domainFlag.intValue() != INVALID_VALUE) {
            operationOHPCHAN.getInput().getPart("domain").setValue(String.valueOf(dccRate.domainFlag));
            isModifyAndSuccess = isModifyAndSuccess | BIT_IS_MODIFY;
        } else {
            if (dccRateValue != null && dccRateValue.get("domainFlag") != null &&
                !INVALID_VALUE_STR.equals(dccRateValue.get("domainFlag"))) {
                operationOHPCHAN.getInput().getPart("domain").setValue(dccRateValue.get("domainFlag"));
            } else {
                isModifyAndSuccess = isModifyAndSuccess | BIT_NOT_GETSUCCESS;
                logger.error("get domainFlag failed.");
            }
        }
        return isModifyAndSuccess;
    }

    /**
     * Builds one business row per valid entry for the OSN1800 subfunction. neid comes from the
     * request rather than from each entry's port, and only dccState, channel and protocolType are
     * carried, so the other requested fields are not applied on this path.
     */
    private Datainterface constructInputData(QAsnModifyDccRateReq req) {
        QAsnDccRateList dccRateList = req.dccRateList;

        if (null == dccRateList || dccRateList.isEmpty()) {
            logger.error("the QAsnModifyDccRateReq request data is null!");
            return null;
        }

        Datainterface dataIntface = new Datainterface();
        BussinessParams busParams = new BussinessParams();
        dataIntface.setBussinessParams(busParams);

        int len = dccRateList.size();
        for (int i = 0; i < len; i++) {
            QAsnDccRate asnDccrate = (QAsnDccRate) dccRateList.get(i);
            if (!checkDataValid(asnDccrate)) {
                continue;
            }

            RowParams rowParam = new RowParams();
            rowParam.addParam(new Param("neid", req.neID + ""));
            rowParam.addParam(new Param("isLogFlag", "0"));
            rowParam.addParam(new Param("slotid", asnDccrate.port.slotID + ""));
            rowParam.addParam(new Param("port", TEPortUtil.getPortNo(asnDccrate.port.portID) + ""));
            rowParam.addParam(new Param("enableDisable", String.valueOf(asnDccrate.dccState)));
            rowParam.addParam(new Param("dccSpeedBytes", String.valueOf(asnDccrate.channel)));
            rowParam.addParam(new Param("protocolType", String.valueOf(asnDccrate.protocolType)));

            busParams.addRowParams(rowParam);
        }

        return dataIntface;
    }

    /**
     * Rejects an entry when any of port ID, slot ID, dccState, channel or protocolType is -1,
     * because all five are written into its business row.
     */
    private boolean checkDataValid(QAsnDccRate asnDccrate) {
        if (asnDccrate.port.portID == INVALID_VALUE || asnDccrate.port.slotID == INVALID_VALUE ||
            asnDccrate.dccState.intValue() == INVALID_VALUE || asnDccrate.channel.intValue() == INVALID_VALUE ||
            asnDccrate.protocolType.intValue() == INVALID_VALUE) {
            logger.error("requst QAsnDccRate data is invalid--->" + asnDccrate.toString());
            return false;
        }
        return true;
    }

    /**
     * Returns null if the factory throws or has no description for sfid; both cases are logged,
     * and the caller then answers with result 2.
     */
    private SubFunc getSubFunc(int neid, int sfid) {
        SubFunc subfunc = null;
        try {
            subfunc = TECreateObjectFactory.getSubFunc(neid, sfid);
        } catch (Exception e) {
            logger.info("program inner error! ", e);
        }
        if (null == subfunc) {
            logger.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
        }
        return subfunc;
    }

    /**
     * Sets result 0 when the overall error code is 0. Otherwise it leaves result as it was and
     * lists, for each row that has errors, the code of that row's first error, with no objID.
     */
    private void fillResponseData(QAsnModifyDccRateReq req, Datainterface outputData, QAsnErrInfoReturn rsp) {
        BussinessParams outputBussiness = outputData.getBussinessParams();
        ErrorMessage errorMessage = outputData.getErrorMessage();

        if (outputBussiness == null) {
            return;
        }
        if (0 == (Integer.parseInt(errorMessage.getErrorcode()))) {
            rsp.result = 0;
        } else {
            rsp.errList = new QAsnErrInfoList();
            int count = outputBussiness.getRowParamsCount();
            for (int i = 0; i < count; i++) {

                QAsnErrInfo errinfo = new QAsnErrInfo();
                int errorcode = -1;
                RowParams rowParams = outputBussiness.getRowParams(i);
                // Rows without errors add nothing, so errList can be shorter than the row count
                // and its entries do not line up with the request entries by index.
                if (rowParams.getRowErrorsCount() == 0) {
                    continue;
                }
                RowErrors rowerrors = rowParams.getRowErrors(0); // 取第一个元素
                errorcode = Integer.parseInt(rowerrors.getErrorMessage().getErrorcode());

                errinfo.errCode = errorcode;
                rsp.errList.add(errinfo);
            }
        }
    }

}
