/*
 * Answers a TP fault-status request one NE entry at a time. Each related TP, and then each queried
 * TP, is converted by TEQueryTpFaultUtil and turned into operations. The operations are sent to
 * the NE through TECommuNEMgr. When the send returns code 0, handleOperation reads the filled-in
 * operation outputs into fault info. It takes alarm severity from HolderDao and alarm names from
 * AlarmStaticInfo. Per-NE results are appended to the response, and the error codes written are
 * the return code of the most recent send.
 */
package com.huawei.nglct.nemgr.otn.handler.otnserv;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnFaultStatus;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnFaultStatusList;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetTpFaultStatusReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetTpFaultStatusRsp;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNETPFault;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNETPFaultInfo;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnNETPFaultList;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTPFault;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTPFaultInfo;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTPFaultInfoList;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnTPFaultList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm.AlarmStaticInfo;
import com.huawei.nglct.nemgr.otn.util.TEQueryTpFaultUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryTpFaultServiceHandler
        extends TEAbstractTaskHandler<QAsnGetTpFaultStatusReq, QAsnGetTpFaultStatusRsp> {
    private final Logger logger = LoggerFactory.getLogger(TEQueryTpFaultServiceHandler.class);

    /**
     * Passed to sendCommand as its command-code argument for every TP query.
     */
    private static final int CMD_NE_PSW = 20;

    private SubFunc subFunc;

    public TEQueryTpFaultServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * 获取SubFunc
     * 
     * @return subFunc
     */
    public SubFunc getSubFunc() {
        // Created on first use and then reused for every send made by this handler instance.
        if (subFunc == null) {
            subFunc = new SubFunc();
            subFunc.setTransSupport(true);
            subFunc.setIsPwdNoLog(true);
        }
        return subFunc;
    }

    /**
     * Always returns a Result of 0; send failures are reported only through the error codes
     * written into rsp.
     */
    @Override
    protected com.huawei.core.util.errorcode.Result<?> executeTask(QAsnGetTpFaultStatusReq req,
            QAsnGetTpFaultStatusRsp rsp, Task task) {
        buildTPFaultList(req.queryTpLst, rsp);
        logger.info("buildTPFaultList");
        return new Result(0);
    }

    /**
     * 生成tp告警故障信息最终要返回的结果
     * 
     * @param neTPFaultList
     *            网元tp故障信息列表
     * @param rsp
     *            QAsnGetTpFaultStatusRsp
     */
    private void buildTPFaultList(QAsnNETPFaultList neTPFaultList, QAsnGetTpFaultStatusRsp rsp) {
        int neId = 0;
        // Declared outside the NE loop, so an NE entry with no TPs reports the previous NE's last
        // send code, or 1 when it is the first entry.
        int result = 1;
        for (int i = 0; i < neTPFaultList.size(); i++) {
            QAsnTPFaultInfoList qasnTPFaultInfoList = new QAsnTPFaultInfoList();
            QAsnTPFaultInfoList qasnRelateTPFaultInfoList = new QAsnTPFaultInfoList();
            QAsnNETPFaultInfo qasnNETPFaultInfo = new QAsnNETPFaultInfo();// 最终要返回的结果
            QAsnNETPFault neTPFault = (QAsnNETPFault) neTPFaultList.get(i);
            neId = neTPFault.neID;
            QAsnTPFaultList queryTpLst = neTPFault.queryTpLst;// 表示需要查询的tp列表
            QAsnTPFaultList relateTpLst = neTPFault.relateTpLst;// 查询tp相关的关联tp列表

            // 处理关联tp列表
            if (null != relateTpLst) {
                Iterator<?> it = relateTpLst.iterator();
                while (it.hasNext()) {
                    QAsnTPFault tpFault = (QAsnTPFault) it.next();
                    // Converts tpInfo first, then the alarm direction, then the level of the
                    // converted tpInfo; handleOperation converts the level back before the tpInfo
                    // is returned.
                    tpFault.tpInfo = TEQueryTpFaultUtil.transitionTpInfo(tpFault.tpInfo);
                    tpFault.almDir = TEQueryTpFaultUtil.transitionAlmDir(tpFault.almDir);
                    tpFault.tpInfo = TEQueryTpFaultUtil.transitionLevelByfbTpye(tpFault.tpInfo);
                    ArrayList<Operation> operationList = TEQueryTpFaultUtil.getOperation(tpFault);
                    result = TECommuNEMgr.getInstance()
                            .sendCommand(neId, operationList, CMD_NE_PSW, getSubFunc())
                            .retCode;
                    // A TP whose send returns nonzero adds no entry; its code survives only in
                    // result.
                    if (result == 0) {
                        QAsnTPFaultInfo qasnRelateTPFaultInfo =
                                handleOperation(neId, operationList, tpFault.tpInfo);
                        qasnRelateTPFaultInfoList.add(qasnRelateTPFaultInfo);
                    }
                }
            }

            // 处理查询的tp列表
            Iterator<?> it = queryTpLst.iterator();
            while (it.hasNext()) {
                QAsnTPFault tpFault = (QAsnTPFault) it.next();
                tpFault.tpInfo = TEQueryTpFaultUtil.transitionTpInfo(tpFault.tpInfo);
                tpFault.almDir = TEQueryTpFaultUtil.transitionAlmDir(tpFault.almDir);
                tpFault.tpInfo = TEQueryTpFaultUtil.transitionLevelByfbTpye(tpFault.tpInfo);
                ArrayList<Operation> operationList = TEQueryTpFaultUtil.getOperation(tpFault);
                result = TECommuNEMgr.getInstance()
                        .sendCommand(neId, operationList, CMD_NE_PSW, getSubFunc())
                        .retCode;
                if (result == 0) {
                    QAsnTPFaultInfo qasnTPFaultInfo =
                            handleOperation(neId, operationList, tpFault.tpInfo);
                    qasnTPFaultInfoList.add(qasnTPFaultInfo);
                }
            }
            if (null != qasnTPFaultInfoList) {
                // Copies the collected queried-TP entries into the response structure; the local
                // list is cleared afterwards.
                qasnNETPFaultInfo.tpFaultStatus.addAll(qasnTPFaultInfoList);
                qasnTPFaultInfoList.clear();
            }
            if (null != qasnRelateTPFaultInfoList) {
                // The related-TP list is freshly allocated here, while tpFaultStatus is filled in
                // place.
                qasnNETPFaultInfo.relateTpFaultStatus = new QAsnTPFaultInfoList();
                qasnNETPFaultInfo.relateTpFaultStatus.addAll(qasnRelateTPFaultInfoList);
                qasnRelateTPFaultInfoList.clear();
            }
            qasnNETPFaultInfo.neID = neId;
            // Holds only the last send code for this NE, so an earlier failed TP is not visible
            // here if the last one succeeded.
            qasnNETPFaultInfo.errCode = result;
            rsp.tpFaultStatus.add(qasnNETPFaultInfo);
        }
        // The overall code is the last send code across all NE entries.
        rsp.errCode = result;

    }

    /**
     * 处理单个tp的底层返回信息
     * 
     * @param neId
     *            网元ID
     * @param operationList
     *            向底层发的需要查询的命令列表
     * @param tpInfo
     *            原tpInfo信息
     * @return QAsnTPFaultInfo
     */
    private QAsnTPFaultInfo handleOperation(int neId, ArrayList<Operation> operationList,
            QAsnTTPIndex tpInfo) {
        // Builds one fault-info entry for a TP from the outputs of all its operations.
        QAsnTPFaultInfo qAsnTPFaultInfo = new QAsnTPFaultInfo();
        QAsnFaultStatusList qasnFaultStatusList = new QAsnFaultStatusList();
        for (Operation operation : operationList) {
            // Reads only the first output of each operation and, below, only the first fault of
            // that output.
            Output output = operation.getOutput()[0];
            String code = output.getFault()[0].getCode();// 底层只会返回一条错误信息,暂时先用数组[0]
            String almDir = output.getPartValue("almdir");
            String faultStatus = output.getPartValue("faultStatus");
            String almEventID = output.getPartValue("almId");
            // The almId part is split into events, and each event is split into an ID and a status
            // that are parsed as hexadecimal. For example, fields "1A" and "01" give event ID 26
            // and status 1.
            if (null != almEventID) {
                ArrayList<?> list = TEQueryTpFaultUtil.parseAlmEvent(almEventID);
                for (int i = 0; i < list.size(); i++) {
                    // Severity defaults to 3 when HolderDao has no entry for the event ID.
                    String almLevel = "3";
                    QAsnFaultStatus qasnAafaultStatus = new QAsnFaultStatus();
                    String[] almEvents = TEQueryTpFaultUtil.parseEvent((String) list.get(i));
                    qasnAafaultStatus.almEventID = Integer.parseInt(almEvents[0], 16);
                    qasnAafaultStatus.almStatus = Integer.parseInt(almEvents[1], 16);

                    // 调用方法查询h2数据库，获得告警级别值
                    Integer result = HolderDao.getInstance()
                            .getTransValueByAlarmId(Integer.parseInt(almEvents[0], 16));
                    if (null != result) {
                        almLevel = String.valueOf(result);
                    }
                    qasnAafaultStatus.almLevel = Integer.parseInt(almLevel);
                    qasnAafaultStatus.almName = AlarmStaticInfo
                            .getAlarmNameByID(qasnAafaultStatus.almEventID).getBytes();
                    qasnFaultStatusList.add(qasnAafaultStatus);
                }
            }
            // Direction, error code and blackout flag are overwritten by each operation that
            // supplies them, so the last such operation wins.
            if (null != almDir) {
                qAsnTPFaultInfo.almDir =
                        TEQueryTpFaultUtil.transitionAlmDirToNe(Integer.parseInt(almDir));
            }
            if (null != code) {
                qAsnTPFaultInfo.errCode = Integer.parseInt(code);
            }
            if (null != faultStatus) {
                qAsnTPFaultInfo.isBlackout = Integer.parseInt(faultStatus);
            }
        }
        // Converts the level back to the fbTpye form and returns the same tpInfo object that the
        // caller passed in.
        tpInfo.fbTpye = TEQueryTpFaultUtil.transitionLevelToFbTpye(tpInfo.fbTpye);
        qAsnTPFaultInfo.tpInfo = tpInfo;
        qAsnTPFaultInfo.tpFaultStatusList.addAll(qasnFaultStatusList);
        return qAsnTPFaultInfo;
    }
}
