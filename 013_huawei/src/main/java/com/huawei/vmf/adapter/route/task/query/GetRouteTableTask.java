/*
 * Binds the route-table task to QAsnGetRouteTableReq and QAsnGetRouteTableRsp. It reads
 * destination, mask and protocol from the request condition, always queries the IPv4 unicast
 * family, and turns each VRF FDN into an L3vpnInstance. It then writes either the route list or
 * the error code, and marks the response finished in both cases.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnRouteInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRouteTableReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRouteTableRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;

import java.util.Collection;
import java.util.LinkedList;

public class GetRouteTableTask
    extends GetRouteTableAbstractTask<QAsnGetRouteTableReq, QAsnGetRouteTableRsp>
{
    @Override
    protected ConditionBean decodeCondition(QAsnGetRouteTableReq req)
    {
        ConditionBean ret = new ConditionBean();
        ret.setDest(StringUtil.globalString(req.condition.destination));
        ret.setMask(StringUtil.globalString(req.condition.mask));
        // The address family is fixed here whatever the request contains.
        ret.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
        ret.setProtocol(req.condition.protcolType);
        return ret;
    }

    @Override
    protected Collection<L3vpnInstance> decodeVrfKeys(final QAsnGetRouteTableReq req)
    {
        Collection<L3vpnInstance> vrfKeys = new LinkedList<L3vpnInstance>();
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        // Each list entry is cast to QAsnUniResID; an FDN that yields no VRF name gets "_public_",
        // so it still forms a usable query key.
        for (Object o : req.vrfKeyList)
        {
            QAsnUniResID fdnAsn = (QAsnUniResID) o;
            L3vpnInstance vrf = (L3vpnInstance) parser.getIndexMo(fdnAsn);
            if (StringUtil.isEmpty(vrf.getVrfName()))
            {
                vrf.setVrfName("_public_");
            }
            vrfKeys.add(vrf);
        }
        return vrfKeys;
    }

    @Override
    protected void encode(QAsnGetRouteTableRsp rsp, Collection<QAsnL3vpnRouteInfo> routingTables)
    {
        // A result code of 0 marks success; the error encoder below copies the exception's code
        // into the same field.
        rsp.result.result = 0;
        rsp.routeInfoList.addAll(routingTables);
        rsp.poFinished = true;
    }

    @Override
    protected void encode(QAsnGetRouteTableRsp rsp, VMFException e)
    {
        rsp.result.result = e.getErrorCode();
        rsp.poFinished = true;
    }

}
