/*
 * Normalises a batch of static route modifications, decodes them into SrRoute changes and
 * summarises the result for each route. Before decoding, each destination address is recomputed
 * from its prefix length. Each route's outgoing interface is also looked up as an L3VPN interface,
 * so that a non-public VRF name can be copied into the route's next-hop VRF field. The same
 * translator type handles decoding and encoding, and the modify service is registered for SrRoute.
 * setEncodeAsns returns every encoded entry with an overall code for success, partial failure or
 * total failure.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSetStaticRoutesReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSetStaticRoutesRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.common.RouteConstants;
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.service.ModifySrRouteService;
import com.huawei.vmf.adapter.route.translation.asn.QAsnStaticRouteTranslator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class SetStaticRoutesTask
extends
AbstractSingleMoConfigQTask<QAsnSetStaticRoutesReq, QAsnSetStaticRoutesRsp, QAsnStaticRoute, QAsnStaticRoute, SrRoute>
{
    
    /**
     * Values of ipAddressType that select IPv4 mask arithmetic or IPv6 prefix arithmetic in
     * preDecode.
     */
    private static final int IP_TYPE_IPV4 = 1;
    
    private static final int IP_TYPE_IPV6 = 2;
    
    public SetStaticRoutesTask()
    {
        super(SrRoute.class, EOperationType.MODIFY, new QAsnStaticRouteTranslator(), new QAsnStaticRouteTranslator());
        ICompositeService service = new ModifySrRouteService();
        addMoCompositeService(SrRoute.class, service);
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnSetStaticRoutesReq asnObject)
    {
        // No best-effort value; the task flag is passed through unchanged from the request.
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetStaticRoutesReq asnObject)
    {
        return asnObject.poTaskFlg;
    }
    
    @Override
    protected Collection<QAsnStaticRoute> getDecodeAsns(QAsnSetStaticRoutesReq asnObject)
    {
        return asnObject.lstStaticRoutesInfo;
    }
    
    @Override
    protected void preDecode(QAsnSetStaticRoutesReq iqasnObject, Task task, IAsnTranslationContext asntranslatorContext)
    {
        Collection<QAsnStaticRoute> asns = getDecodeAsns(iqasnObject);
        for (QAsnStaticRoute qasnStaticRoute : asns)
        {
            if (null == qasnStaticRoute)
            {
                continue;
            }
            // For IPv4 the prefix length becomes a dotted mask; for IPv6 it is passed as is. The
            // helper's result replaces the destination bytes only when it differs from the
            // original string.
            String desIP = StringUtil.globalString(qasnStaticRoute.destAddr);
            int preFixLength = qasnStaticRoute.prefixLength;
            String desIPMask = null;
            if (IP_TYPE_IPV4 == qasnStaticRoute.ipAddressType)
            {
                String prefixLen = String.valueOf(preFixLength);
                String mask = number2IP(prefixLen);
                desIPMask = IpAddressUtil.getNetAddress(desIP, mask);
                
            }
            if (IP_TYPE_IPV6 == qasnStaticRoute.ipAddressType)
            {
                desIPMask = IpAddressUtil.getIPv6NetAddress(desIP, preFixLength);
            }
            if (!desIP.equals(desIPMask))
            {
                qasnStaticRoute.destAddr = StringUtil.globalByte(desIPMask);
            }
        }
        
        // Each route is keyed by device (from its NE ID), VR 0 and outgoing interface name. A
        // route whose interface index resolves to nothing gets no key. Routes that share an
        // interface collapse to one key, and the later route replaces the earlier one.
        Map<L3vpnIf, QAsnStaticRoute> map = new HashMap<>();
        for (QAsnStaticRoute qasnStaticRt : asns)
        {
            InterfaceFdnParser parser = new InterfaceFdnParser();
            Interface ifMo = parser.getIndexMo(qasnStaticRt.poOutIf);
            if (ifMo == null)
            {
                continue;
            }
            L3vpnIf vpnIfCon = new L3vpnIf();
            vpnIfCon.setDevID(AsnTranslatorUtil.intValue(qasnStaticRt.uuid.neID));
            vpnIfCon.setVrID(0);
            vpnIfCon.setIfName(ifMo.getIfName());
            map.put(vpnIfCon, qasnStaticRt);
        }
        setStaticRtNextVrfName(map);
    }
    
    /**
     * Fetches all matching L3VPN interfaces in one query. For each one bound to a VRF other than
     * the public one, it writes that VRF name into the mapped route's nextVrfName. The routes are
     * changed in place, inside the request that decoding then reads.
     */
    private void setStaticRtNextVrfName(Map<L3vpnIf, QAsnStaticRoute> map)
    {
        Collection<L3vpnIf> mos = null;
        try
        {
            mos =
                RouteDao.create().queryByFields(
                L3vpnIf.class,
                new String[] {"devID", "vrID", "ifName"}, map.keySet(), true);
        }
        catch (VMFException e)
        {
            // A failed query is only logged; mos stays null, no next-hop VRF is set, and decoding
            // still goes ahead.
            getLogger().error("QAsnSetStaticRoutesReq query l3vpnif is fail!, {}", e);
        }
        if (!CollectionUtils.isEmpty(mos))
        {
            for (L3vpnIf vpnif : mos)
            {
                if ((null != vpnif.getVrfName()) && !vpnif.getVrfName().equals(RouteConstants.PUBLIC_VRF_NAME))
                {
                    // The keys built above carry no VRF name, and L3vpnIf equality includes it, so
                    // the route is looked up by a key of device, VR and interface name only.
                    L3vpnIf vpnIfKey = new L3vpnIf();
                    vpnIfKey.setDevID(vpnif.getDevID());
                    vpnIfKey.setVrID(vpnif.getVrID());
                    vpnIfKey.setIfName(vpnif.getIfName());
                    map.get(vpnIfKey).nextVrfName = AsnUtil.getBytes(vpnif.getVrfName());// 下一跳虚拟私有网络名称
                }
            }
        }
    }
    
    @Override
    protected void setEncodeAsns(Collection<QAsnStaticRoute> encodeAsns,
        QAsnSetStaticRoutesRsp asnObject,
        IAsnTranslationContext translatorContextn)
    {
        // Success is the default, so an empty encode result also reports 0, with nothing added to
        // the response list.
        asnObject.result.result = 0;
        if (CollectionUtils.isEmpty(encodeAsns))
        {
            getLogger().error("encodeAsns is empty.");
            return;
        }
        asnObject.lstStaticRoutesInfo.addAll(encodeAsns);
        int failCount = 0;
        for (QAsnStaticRoute asn : encodeAsns)
        {
            if (!isSuccess(asn.poOperResult))
            {
                failCount++;
            }
        }
        // If every entry failed, the total-failure code is set; if only some failed, the partial
        // code is set. With 3 entries and 1 failure the result is the partial code; with 3 of 3 it
        // is the total-failure code.
        if (failCount == encodeAsns.size())
        {
            getLogger().error("SetEncodeAsns failed.");
            asnObject.result.result = 1107499878;
        }
        else if (failCount > 0)
        {
            getLogger().error("SetEncodeAsns part success.");
            asnObject.result.result = 1107499879;
        }
    }
    
    private String number2IP(String netMaskNumber)
    {
        int iPartValue = -1;
        int tmp = 0;
        StringBuilder sb = new StringBuilder();
        int tempValueNetMask = Integer.parseInt(netMaskNumber);
        for (int i = 0; i < 4; i++)
        {
            tempValueNetMask -= 8;
            if (0 <= tempValueNetMask)
            {
                sb.append("255.");
            }
            else
            {
                iPartValue = tempValueNetMask + 8;
                if (0 > iPartValue)
                {
                    sb.append("0.");
                }
                else
                {
                    // Shifting left by the unused bit count and keeping the low byte leaves the
                    // top iPartValue bits set; a remainder of 0 gives 0.
                    tmp = (255 << (8 - iPartValue)) & 255;
                    sb.append(tmp);
                    sb.append(".");
                }
            }
        }
        // 除去最后一个点
        return sb.substring(0, sb.length() - 1);
    }
    
}
