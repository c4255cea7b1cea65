/*
 * Queries VRF status by FDN, with all work done in DefaultQueryByFDNTask. That base class is given
 * an L3vpnInstance FDN parser and a QAsnRoutingInstanceTranslator, which fills the caller's list
 * and result holder.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfStatusReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfStatusRsp;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.Collection;

/**
 * Vrf状态查询 <br>
 */
public class GetVrfStatusTask extends DefaultQueryByFDNTask<QAsnGetVrfStatusReq, QAsnGetVrfStatusRsp, L3vpnInstance>
{
    /**
     * 构造函数,根据需要实现拓展或重构方法<br>
     * @param fdns 需要查询的VRF标识列表
     * @param l3vpnList 解析后的查询结果，由调用者传入
     * @param operResult 查询结果执行状态，由调用者传入
     */
    public GetVrfStatusTask(Collection<QAsnUniResID> fdns, QAsnRoutingInstanceList l3vpnList,
        QAsnErrInfoReturn operResult)
    {
        // These are the same arguments that GetVrfTask passes. No query hooks are overridden here,
        // so the base class's database and post-query steps run unchanged.
        super(fdns, (IFdnParser) new L3vpnInstanceFdnParser(), null, new QAsnRoutingInstanceTranslator(), l3vpnList,
                operResult, true, true);
    }
}
