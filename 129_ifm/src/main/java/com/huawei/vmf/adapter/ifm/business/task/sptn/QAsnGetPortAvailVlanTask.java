/*
 * Answers a port available-VLAN query by passing the request's port keys to
 * InterfaceBusiness.getAvailVlan, copying the returned list into the response and setting the
 * result code to zero.
 */
package com.huawei.vmf.adapter.ifm.business.task.sptn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnGetNemgrPortAvailVlanReq;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnGetNemgrPortAvailVlanRsp;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnSncNemgrAvailVlanList;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnGetPortAvailVlanTask {
    private Logger logger = LoggerFactory.getLogger(getClass());

    public void execute(QAsnGetNemgrPortAvailVlanReq asnReq, QAsnGetNemgrPortAvailVlanRsp asnRsp, Task task) {
        logger.debug("QAsnGetNemgrPortAvailVlan Enter {}", asnReq);

        //直接调用接口模块的接口，获取可用vlan列表信息
        QAsnSncNemgrAvailVlanList lstAvailVlan = InterfaceBusiness.getAvailVlan(asnReq.lstPortKey);
        // Entries are appended to whatever the response list already holds, not put in its place.
        asnRsp.lstAvailVlan.addAll(lstAvailVlan);

        //构建ASN响应参数
        asnRsp.oResult.result = BigInteger.ZERO.intValue();
        logger.debug("QAsnGetNemgrPortAvailVlan out {}", asnRsp);
    }
}
