/*
 * Reads L3VPN instances by their FDNs and returns them with their DHCP relay settings. The base
 * class parses each FDN with L3vpnInstanceFdnParser, loads the instances and encodes them with an
 * anonymous QAsnRoutingInstanceTranslator. Its encode writes only keys, instance data, RD and DHCP
 * relay, adds DHCPv6 relay when a translator extension is registered, and ends with a per-instance
 * result. After the query an empty result sets an error code, and key references are then set
 * through Utility in every case.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetL3vpnDhcpRelayTask extends
    DefaultQueryByFDNTask<QAsnGetL3vpnReq, QAsnGetL3vpnRsp, L3vpnInstance> {
    private static final Logger LOGGER = LoggerFactory.getLogger(GetL3vpnDhcpRelayTask.class);

    public GetL3vpnDhcpRelayTask(Collection<QAsnUniResID> fdns,
        QAsnRoutingInstanceList l3vpnList, QAsnErrInfoReturn operResult) {
        super(fdns, (IFdnParser) new L3vpnInstanceFdnParser(), null, new QAsnRoutingInstanceTranslator() {

            // Replaces the inherited encode with a fixed subset of steps in a fixed order; the
            // per-instance oper result is written last.
            @Override
            public void encode(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
                throws VMFException {
                // If either side is null, asn is left unchanged, including its poOperResult.
                if (asn == null || mo == null) {
                    return;
                }
                //编码key属性
                qasnRoutingInstanceSpecTranslator.encodeKeyProperties(mo, asn, context);
                //编码L3vpn
                encodeL3vpnInstance(mo, asn, context);
                //编码RD
                qasnRoutingInstanceSpecTranslator.encodeVrfRD(mo, asn, context);
                //编码DhcpRelayVpn
                qasnRoutingInstanceSpecTranslator.encodeDhcpRelayVpn(mo, asn,
                    context);
                //检查DHCPV6中继服务是否已注册
                Object routingInsTranslator = ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
                //如果已注册则映射DHCPV6配置，否则不映射此配置
                if (routingInsTranslator != null) {
                    // The extension service is looked up again for each encoded instance; only
                    // whether it exists is checked, and it is not called here.
                    qasnRoutingInstanceSpecTranslator.encodeDhcpV6RelayVpn(mo, asn, context);
                }
                asn.poOperResult = this.getQAsnSingleReturn(mo, context);
            }

        }, l3vpnList, operResult, true, true);
    }

    /**
     * 查询结果为空时设置错误码，并设置L3vpn实例的关联对象
     *
     * @throws VMFException 关联异常
     */
    @Override
    protected void doExtendedProcAfterQuery(QAsnGetL3vpnReq req, QAsnGetL3vpnRsp rsp,
        QueryResult result) throws VMFException {
        Collection<L3vpnInstance> vrfs = result.getQueryResult(L3vpnInstance.class);
        // An empty result means none of the requested FDNs matched; the error code is set, but
        // processing goes on.
        if (CollectionUtils.isEmpty(vrfs)) {
            LOGGER.error("vrf to be queryed does not exist");
            rsp.result.result = 555799286;
        }
        try {
            // Runs even when nothing was found; a failure is logged and rethrown unchanged.
            Utility.INSTANCE.setL3vpnInstanceKeyRefMo(result, getDao());
        } catch (VMFException e) {
            LOGGER.error("GetL3vpn error, {}", e);
            throw e;
        }
    }
}
