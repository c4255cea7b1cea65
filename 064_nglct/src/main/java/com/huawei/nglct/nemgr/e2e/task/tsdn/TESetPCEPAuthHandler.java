/*
 * Sets authentication settings on one network element from a list of entries, sending one command
 * per entry in a single batch. handleRequest wraps the work between applyCache and releaseCache
 * and turns any exception from handleRequestImpl into error code 1090646019. handleRequestImpl
 * takes the element id from the first entry only and checks the element and its connection. It
 * clones a command template per entry, fills four input parts and sends them together with a 20
 * second timeout. It then records each failed reply by its index.
 */
package com.huawei.nglct.nemgr.e2e.task.tsdn;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnSetNECPInfoReq;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TESetPCEPAuthHandler extends TEWNEMgrHandler {

    /**
     * LOGGER.
     */
    private static final Logger LOGGER = TELogFactory.getE2ELogger();
    /**
     * IP_SEG_LENGTH.
     */
    private static final int IP_SEG_LENGTH = 2;

    /**
     * This parameter is used to specify Netconf command name.
     */
    private static final String CMD_NAME = "NSCMD_PCEP_SET_TCP_AUTHINFO";
    /**
     * IP_INDEX.
     */
    private static final int IP_INDEX = 0;
    /**
     * SUBNET_MAST_INDEX.
     */
    private static final int SUBNET_MAST_INDEX = 1;
    /**
     * AUTHENTICATION_TYPE_INDEX.
     */
    private static final int AUTHENTICATION_TYPE_INDEX = 2;
    /**
     * SECRET_KEY_INDEX.
     */
    private static final int SECRET_KEY_INDEX = 3;

    /**
     * The time out.
     */
    private static final int TIME_OUT = 20;

    /**
     * Override handleRequest.
     *
     * @param req FStruct
     * @param rsp FStruct
     * @param tm TaskMgr
     * @return int
     */
    @Override
    public int handleRequest(final FStruct req, final FStruct rsp, final TaskMgr tm) {
        int retCode = 0;

        LOGGER.info("TESetPCEPAuthHandler handleRequest start!");
        // applyCache runs before the work and releaseCache after the catch, so the cache is
        // released whether handleRequestImpl returns or throws an Exception.
        applyCache();

        try {
            retCode = handleRequestImpl(req, rsp, tm);
        } catch (Exception e) {
            // On this path only the returned code is set; rsp.result keeps whatever
            // handleRequestImpl had written before the throw.
            retCode = 1090646019;
            LOGGER.error("Failed to handleRequestImpl", e);
        }

        releaseCache();

        LOGGER.info("TESetPCEPAuthHandler handleRequest end!");
        return retCode;
    }

    /**
     * 功能描述: 处理函数，对request进行处理，把处理结果填写到response中.
     *
     * @param qreq request
     * @param qrsp response
     * @param tm   taskmanager
     * @return 执行结果
     */
    @Override
    protected synchronized int handleRequestImpl(final FStruct qreq, final FStruct qrsp, final TaskMgr tm) {
        QAsnSetNECPInfoReq req = (QAsnSetNECPInfoReq) qreq;
        QAsnErrInfoReturn rsp = (QAsnErrInfoReturn) qrsp;
        LOGGER.info("QAsnSetNECPInfoReq:");
        if (null != req.cpInfoList && !req.cpInfoList.isEmpty()) {
            // Every entry is sent to this one element, even if later entries name other elements.
            int neID = ((QAsnCPInfo) req.cpInfoList.get(0)).cpIndex.neID;

            Operation oper = TECreateObjectFactory.getOperation(neID, CMD_NAME);
            LOGGER.info("neID:{}", neID);
            if (null == oper) {
                rsp.result = 1090613252;
                return rsp.result;
            }

            if (rsp.errList == null) {
                rsp.errList = new QAsnErrInfoList();
            }

            // 检查网元是否管理，同时尝试建立netconf连接
            if (!TEBeanToAsnInterfaceUtil.checkSendCmdCondition(1, neID, rsp, "TESetPCEPAuthHandler")) {
                rsp.result = 1090600985;
                return rsp.result;
            }

            // 创建错误列表
            if (rsp.errList == null) {
                rsp.errList = new QAsnErrInfoList();
            }

            ArrayList<Operation> opers = new ArrayList<Operation>();
            for (Object object : req.cpInfoList) {
                QAsnCPInfo reqObj = (QAsnCPInfo) object;
                // Each entry is filled on its own clone of the template, and each clone is kept in
                // opers for the reply check below.
                Operation cloned = (Operation) oper.clone();
                String strIP = new String(reqObj.name);
                String[] strIPArry = strIP.split("\\.");
                StringBuffer strBuffer = new StringBuffer(0);
                // 把IP地址设置成16进制格式
                int len = strIPArry.length;
                for (int i = 0; i < len; i++) {
                    strIPArry[i] = Integer.toHexString(Integer.parseInt(strIPArry[i]));
                    // Only one zero is added, so this pads single hex digits and leaves longer
                    // ones as they are.
                    if (IP_SEG_LENGTH > strIPArry[i].length()) {
                        strIPArry[i] = "0" + strIPArry[i];
                    }
                    strBuffer.append(strIPArry[i]);
                }
                cloned.getInput().getPart(IP_INDEX).setValue(strBuffer.toString());
                cloned.getInput().getPart(SUBNET_MAST_INDEX).setValue(String.valueOf(reqObj.otnType));
                cloned.getInput().getPart(AUTHENTICATION_TYPE_INDEX).setValue(String.valueOf(reqObj.cpIndex.oneID));

                cloned.getInput().getPart(SECRET_KEY_INDEX).setValue(new String(reqObj.memo));
                opers.add(cloned);
            }

            // All clones go out in one call; a non-zero code returns at once without checking the
            // replies.
            int bigRtn = TECommuNEMgr.getInstance().sendCommand(neID, opers, TIME_OUT, null).retCode;
            // 解析结果
            if (0 != bigRtn) {
                rsp.result = bigRtn;
                return rsp.result;
            }

            int len = opers.size();
            for (int n = 0; n < len; n++) {
                // Index n matches the entry's position in cpInfoList, since opers was filled in
                // the same order.
                int operErr = Integer.parseInt(opers.get(n).getOutput(0).getFault(0).getCode());
                if (0 != operErr) {
                    // 填充错误列表
                    TEBeanToAsnInterfaceUtil.fillQAsnErrInfoList(n, operErr, rsp.errList);
                }
            }

            if (!rsp.errList.isEmpty()) {
                rsp.result = 1090600985;
            } else {
                rsp.result = 0;
            }
            LOGGER.info("result:{}", rsp.result);

            return rsp.result;
        }

        // No parameter
        rsp.result = 1107427165;
        return rsp.result;
    }

}
