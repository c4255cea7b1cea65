/*
 * Reports whether each requested port's IP is occupied, and only reads data. It resolves every
 * port index to an interface, choosing the string-FDN lookup when the FDN holds the LP marker, and
 * records each interface in the query context. It then passes all interfaces in one call to
 * TECommonUtils.checkInterfaceIPExist and maps each returned pair back to its port through that
 * context. Depending on the returned ErrorInfo, a pair becomes a capability entry with support 1
 * or 0, or an error item on the overall result.
 */
package com.huawei.trans.ptn.lldp.nmtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetPortCapabilityAdaptReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetPortCapabilityAdaptRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnPortCapabilityAdapt;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

class GetPortIPOccupationTask extends AbstractNMIPAllocTask<QAsnGetPortCapabilityAdaptReq, QAsnGetPortCapabilityAdaptRsp> {

    @Override
    protected EOperationType getOperType() {
        return EOperationType.NONE;
    }

    @Override
    protected void executeTask(QAsnGetPortCapabilityAdaptReq req, QAsnGetPortCapabilityAdaptRsp rsp, Task task) {
        getLogger().info("begin to handle GetPortIPOccupationTask.");
        rsp.result = buildQAsnErrInfoReturn(0, 0);

        //初始化动态判断对象
        Set<Interface> queryConditions = new HashSet<Interface>();

        //初始化对象
        Interface ifm = null;
        QAsnUniResID qAsnUniResID = null;
        // Interfaces equal under Interface.equals collapse into one entry of the query set, so
        // duplicates are checked once.
        for (Object uniResIDObj : req.lstPortIndex) {
            qAsnUniResID = (QAsnUniResID) uniResIDObj;
            // 初始化接口
            String strFDN = StringUtil.globalString(qAsnUniResID.strFDN);
            if(null != strFDN && strFDN.indexOf("LP=16|65571|") > 0 ){
                ifm = getIfmByStrFdn(qAsnUniResID);
            }else{
                ifm = getIfmByFdn(qAsnUniResID);
            }
            queryConditions.add(ifm);
            //设置Context
            addToIfmContext(ifm, qAsnUniResID);
        }

        //动态查询判断IP是否存在
        List<Pair<Interface, ErrorInfo>> checkResults = TECommonUtils.checkInterfaceIPExist(queryConditions);
        // Response entries follow the order of checkResults, not the request order.
        ErrorInfo errorInfo = null;
        for (Pair<Interface, ErrorInfo> checkResult : checkResults) {
            ifm = checkResult.getKey();
            errorInfo = checkResult.getValue();

            //获取qasn
            IfmQueryContext ifmQueryContext = getIfmQueryCtxByIfm(ifm);
            // Pairs whose interface has no query context produce neither a capability entry nor an
            // error item.
            if (ifmQueryContext == null) {
                continue;
            }

            //设置能力
            QAsnPortCapabilityAdapt qasnPortCapAdapt = new QAsnPortCapabilityAdapt();
            qasnPortCapAdapt.portIndex = ifmQueryContext.getqAsnUniResID();

            // A non-zero code with a message gives support 1. A non-zero code without a message
            // becomes an error item with no capability entry for the port. A zero code gives
            // support 0.
            if (0 != errorInfo.getErrorCode()) {
                if(StringUtils.isNotEmpty(errorInfo.getErrorMessage())){
                    qasnPortCapAdapt.support = BigInteger.valueOf(1l);
                    rsp.portCapabilityAdaptList.add(qasnPortCapAdapt);
                }else{
                    int errorCode = errorInfo.getErrorCode();
                    // Each such failure overwrites the overall code, so the last one in
                    // checkResults is reported, while every failure still adds its own error item.
                    rsp.result.result = errorCode;
                    if (null == rsp.result.errList) {
                        rsp.result.errList = new QAsnErrInfoList();
                    }
                    QAsnErrInfo qasnErrInfo = new QAsnErrInfo();
                    rsp.result.errList.add(qasnErrInfo);
                    qasnErrInfo.errCode = errorCode;
                    // The error item's object name is the FDN of the port index stored for this
                    // interface.
                    if (null != getIfmQueryCtxByIfm(ifm)) {
                        qasnErrInfo.objName = getIfmQueryCtxByIfm(ifm).getqAsnUniResID().strFDN;
                    }
                }
            } else {
                qasnPortCapAdapt.support = BigInteger.valueOf(0);
                rsp.portCapabilityAdaptList.add(qasnPortCapAdapt);
            }
        }

    }
}
