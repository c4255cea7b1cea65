/*
 * Provides the VPNv4-specific steps for the shared route-table task. It turns the request into one
 * VRF index and an IPv4 unicast filter condition, and writes either the error code or the found
 * routes into the response.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnRouteInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetVPNv4RouteTableReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetVPNv4RouteTableRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;

import java.util.Arrays;
import java.util.Collection;

/**
 * 查询VPNv4路由表任务类
 */

public class GetVpnv4RouteTableTask
    extends
    GetRouteTableAbstractTask<QAsnGetVPNv4RouteTableReq, QAsnGetVPNv4RouteTableRsp>
{
    /**
     * The request names exactly one VRF, so the result is a fixed-size list holding one parsed
     * L3vpnInstance.
     */
    @Override
    protected Collection<L3vpnInstance> decodeVrfKeys(QAsnGetVPNv4RouteTableReq req)
    {
        return Arrays.asList(new L3vpnInstance[] { (L3vpnInstance)new L3vpnInstanceFdnParser().getIndexMo(req.vrfKey) });
    }

    /**
     * The destination and mask strings, plus the protocol, come straight from the request
     * condition, and the address family is always fixed to IPv4 unicast.
     */
    @Override
    protected ConditionBean decodeCondition(QAsnGetVPNv4RouteTableReq req)
    {
        ConditionBean ret = new ConditionBean();
        ret.setDest(StringUtil.globalString(req.condition.destination));
        ret.setMask(StringUtil.globalString(req.condition.mask));
        ret.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
        ret.setProtocol(req.condition.protcolType);
        return ret;
    }

    /**
     * Only the return code is copied from the exception; isSuccess is not written here.
     */
    @Override
    protected void encode(QAsnGetVPNv4RouteTableRsp rsp, VMFException e)
    {
        rsp.result.retCode = e.getErrorCode();
    }

    /**
     * Routes are appended to any already in the response list.
     */
    @Override
    protected void encode(QAsnGetVPNv4RouteTableRsp rsp, Collection<QAsnL3vpnRouteInfo> routingTables)
    {
        rsp.result.retCode = 0;
        rsp.result.isSuccess = true;
        rsp.routeInfoList.addAll(routingTables);
    }
}
