/*
 * Reads IPv4 unicast FIB routes from devices for a list of VRFs, optionally narrowed to one
 * destination and mask. executeTask reduces the destination to a network address and builds a
 * FibUniAf per VRF carrying one template FibRoute. queryFromDev registers these in one query job
 * per device, polls once and collects the returned routes. filte then removes routes whose
 * destination or mask differ and routes already seen, and encode turns each remaining route into a
 * QAsnL3vpnFIB. The seen-route set fibList lives on the task object, so it persists across calls
 * on the same instance.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnFIB;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetFIBRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRouteTableReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.route.model.FibRoute;
import com.huawei.vmf.adapter.fservice.route.model.FibUniAf;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * 功能描述: 获取FIB表 路由表
 */
public class GetFibTask extends AbstractQTask<QAsnGetRouteTableReq, QAsnGetFIBRsp> {
    /**
     * Interface name that marks a route with no interface: no port FDN is built for it and the
     * port stays at ASN defaults.
     */
    private static final String NO_INTF = "[No Intf]";
    private static final String FIB_INLOOPBACK0 = "INLOOPBACK0";
    /**
     * The codes 4 and 5 go into poPortType and override the 1 or 2 that encode sets from the
     * tunnel check.
     */
    private static final int FIB_INLOOPBACK0_ENUM = 5;
    private static final String FIB_LDP_LSP = "LDP LSP";
    private static final int FIB_LDP_LSP_ENUM = 4;
    private static final String TUNNEL_START = "Tun";
    private static final int PORT_TYPE_INTERFACE = 1;
    private static final int PORT_TYPE_TUNNEL = 2;

    /**
     * Routes kept by filte are recorded here. A route equal to one recorded earlier is dropped,
     * even when it comes from a later call on the same instance.
     */
    private HashSet<FibRoute> fibList = new HashSet<>();

    /**
    * 功能描述: 处理ifName的格式
    *
    * @param ifName 接口名称
    * @return String
    */
    private static String getIfName(String ifName) {
        // An empty name is returned unchanged, and any other name is expanded by
        // Utility.getFullIfName before it is used to build the FDN.
        if (StringUtil.isEmpty(ifName)) {
            return ifName;
        }
        return Utility.getFullIfName(ifName);
    }

    /**
     * 功能描述:判断是否隧道
     *
     * @param ifName 接口名称
     * @return boolean
     */
    private boolean isTunnel(String ifName) {
        // The prefix match is case-sensitive, so only names starting exactly with "Tun" are
        // treated as tunnels.
        if (StringUtil.isEmpty(ifName)) {
            return false;
        }
        return ifName.startsWith(TUNNEL_START);
    }

    /**
     * 功能描述: 基类初始化完成后，执行此方法
     *
     * @param req 路由表请求消息
     * @param rsp 返回消息 路由表
     * @param task 任务
     */
    @Override
    protected void executeTask(QAsnGetRouteTableReq req, QAsnGetFIBRsp rsp, Task task) {
        Collection<FibUniAf> afs = new LinkedList<>();
        String dest = StringUtil.globalString(req.condition.destination);  // 目的地址
        String mask = StringUtil.globalString(req.condition.mask);  // 掩码
        // -1 means there is no mask constraint; it is kept for the template route and checked
        // again before setting the mask length.
        int intMask = -1;
        String maskStr;
        String destStr;
        if (!StringUtil.isEmpty(mask)) {
            maskStr = IpAddressUtil.intMask2DotMask(AsnUtil.intValue(mask));
            // 计算出掩码值和网络地址
            destStr = IpAddressUtil.getNetAddress(dest, maskStr);
        } else {
            maskStr = "";
            destStr = dest;
        }

        // The dotted mask is turned back into a prefix length, and a mask without dots is parsed
        // directly as the length.
        if (!maskStr.isEmpty()) {
            if (maskStr.contains(".")) {
                intMask = IpAddressUtil.dotMask2Int(maskStr);
            } else {
                intMask = Integer.parseInt(maskStr);
            }
        }
        // 解析ASN端的FDN为vr名称
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        // One FibUniAf probe is built per requested VRF key, even when several keys belong to the
        // same device.
        for (Object o : req.vrfKeyList) {
            QAsnUniResID fdnAsn = (QAsnUniResID) o;
            L3vpnInstance vrf = (L3vpnInstance)parser.getIndexMo(fdnAsn);
            // 公网默认使用_public_
            if (StringUtil.isEmpty(vrf.getVrfName())) {
                // An empty VRF name is replaced by "_public_" before it is copied into the probe
                // and the template route.
                vrf.setVrfName("_public_");
            }

            FibUniAf af = new FibUniAf();
            af.setDevID(vrf.getDevID());
            af.setVrID(vrf.getVrID());
            af.setAfType(FibUniAf.AF_TYPE_ENUM.IPV4UNICAST);   // ipv4单播
            af.setVrfName(vrf.getVrfName());
            // The template route carries destination and mask only when they were given, so an
            // unconstrained request leaves them unset for the device query.
            FibRoute route = new FibRoute();
            route.setDevID(vrf.getDevID());
            route.setVrID(vrf.getVrID());
            route.setAfType(FibUniAf.AF_TYPE_ENUM.IPV4UNICAST); // ipv4单播
            route.setVrfName(vrf.getVrfName());
            if (!destStr.isEmpty()) {
                route.setDestination(destStr);
            }
            if (-1 != intMask) {
                route.setMaskLength((long)intMask);
            }
            af.addFibRoutes(Arrays.asList(route));
            afs.add(af);
        }
        Collection< FibRoute > fibRoutes;
        // On a VMFException the result is the exception's error code and poFinished is not set.
        try {
            // 查询
            fibRoutes = queryFromDev(afs);
        } catch (VMFException e) {
            // 设置处理结果
            rsp.result.result = e.getErrorCode();
            return;
        }

        // filte removes entries from fibRoutes in place, so only the surviving routes are encoded
        // below.
        filte(fibRoutes, destStr, maskStr);  // 过滤掉重复的数据
        rsp.poFinished = true;   // 标志是否已查完
        rsp.result.result = 0;   // 处理成功
        // 填充路由表，解析路由表
        for (FibRoute routingItem : fibRoutes) {
            rsp.fibList.add(encode(routingItem));
        }
    }

    /**
     * 功能描述: 编码路由表消息
     *
     * @param mo FIB表模型
     * @return QAsnL3vpnFIB 返回消息
     */
    private QAsnL3vpnFIB encode(FibRoute mo) {
        // Defaults are applied first, so fields not set below, such as poSlotID without a
        // position, keep their ASN default values.
        QAsnL3vpnFIB asn = new QAsnL3vpnFIB();
        AsnUtil.setDefaultAsnValue(asn);

        // 解析vr
        L3vpnInstance vrf = new L3vpnInstance();
        vrf.setDevID(mo.getDevID());
        vrf.setVrID(mo.getVrID());
        vrf.setVrfName(mo.getVrfName());
        // The VRF key is rebuilt from the route's own device, VR and VRF name rather than taken
        // from the request.
        asn.vrfKey = new L3vpnInstanceFdnParser().getUniResID(vrf);

        // 目的地址,掩码
        asn.destination = StringUtil.globalByte(mo.getDestination());
        asn.mask = StringUtil.globalByte(IpAddressUtil.intMask2DotMask(mo.getMaskLength().intValue()));

        // 接口信息，由接口名称拼装接口的FDN
        if (!StringUtil.isEmpty(mo.getIfName()) && !Objects.equals(NO_INTF, mo.getIfName())) {
            Interface ifMO = new Interface();
            ifMO.setDevID(mo.getDevID());
            ifMO.setVrID(mo.getVrID());
            ifMO.setIfName(getIfName(mo.getIfName()));
            asn.port = TranslatorUtil.getIfFdn(ifMO);
            asn.poPortType = isTunnel(mo.getIfName()) ? PORT_TYPE_TUNNEL : PORT_TYPE_INTERFACE;
        }
        if (null == asn.port) {
            asn.port = new QAsnUniResID();
            AsnUtil.setDefaultAsnValue(asn.port);
        }
        asn.nextHop = StringUtil.globalByte(mo.getNextHop());  // 下一跳
        if (!StringUtil.isEmpty(mo.getPosition())) {
            asn.poSlotID = StringUtil.globalByte(mo.getPosition());
        }

        // 在asn中新增了接口LDP LSP,INLOOPBACK0
        if (StringUtils.equalsIgnoreCase(FIB_LDP_LSP, mo.getIfName())) {
            asn.poPortType = FIB_LDP_LSP_ENUM;  // 4：LDP LSP
        }
        if (StringUtils.equalsIgnoreCase(FIB_INLOOPBACK0, mo.getIfName())) {
            asn.poPortType = FIB_INLOOPBACK0_ENUM; // 5: INLOOPBACK0
        }
        return asn;
    }

    /**
     * 功能描述: 过滤掉重复的数据
     *
     * @param fibRoutes 路由表
     * @param destStr 目的地址
     * @param mask 掩码
     */
    private void filte(Collection< FibRoute > fibRoutes, String destStr, String mask) {
        String dest;
        int intMask;
        // With no destination the method returns before the loop, so nothing is filtered and
        // fibList is not updated.
        if (StringUtil.isEmpty(destStr)) {
            getLogger().error("destStr is empty.");
            return;
        }
        // This repeats the mask and network-address calculation from executeTask on the dotted
        // mask passed in.
        if (!StringUtil.isEmpty(mask)) {
            getLogger().error("mask is not empty.");
            // 计算出掩码和网络地址
            dest = IpAddressUtil.getNetAddress(destStr, mask);
            if (mask.contains(".")) {
                intMask = IpAddressUtil.dotMask2Int(mask);
            } else {
                intMask = Integer.parseInt(mask);
            }
        } else {
            getLogger().error("mask is empty.");
            dest = destStr;
            intMask = -1;
        }

        for (Iterator< FibRoute > it = fibRoutes.iterator(); it.hasNext();) {
            FibRoute fibRoute = it.next();
            if (!fibRoute.getDestination().equals(dest)
                    || ((!(fibRoute.getMaskLength().intValue() == intMask)) && (-1 != intMask))
                    || fibList.contains(fibRoute)) {
                it.remove();
            } else {
                fibList.add(fibRoute);
            }
        }
    }

    //查询
    private Collection<FibRoute> queryFromDev(Collection<FibUniAf> afs) throws VMFException {
        // An empty probe list returns an empty list without creating a service or polling.
        if (CollectionUtils.isEmpty(afs)) {
            return Collections.emptyList();
        }

        Collection<FibRoute> ret = new LinkedList<>();

        // A new service is created on each call, so query contexts are not shared between calls.
        IMOService pollService = new DefaultMOService();

        // Each device is recorded once, so its results are read once after the single poll even
        // when it had several VRFs.
        Set<Integer> devs = new HashSet<>();
        for (FibUniAf af : afs) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(af.getDevID());
            // Only one query job is registered per device. A later VRF on the same device reuses
            // the existing context, and its attributes are added to that job.
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(af.getDevID());
                pollService.addQueryJob(queryContext);
            }
            // 查 vr 下 fib 的 fibRoutes
            queryContext.addQueryAttributes(FeatureName.FIB, af, Arrays.asList("position", "fibRoutes"));
            // the asked routes are query objects too: the device's equal route fills them
            for (FibRoute route : af.getFibRoutes()) {
                queryContext.addQueryAttributes(FeatureName.FIB, route, null);
            }
            devs.add(af.getDevID());
        }

        // poll
        pollService.poll();

        // 取结果
        for (int dev : devs) {
            // Results are read only after the poll, from the same context each device was
            // registered with; null AF entries and empty route lists are skipped.
            QuerySchemaTranslatorContext queryContextResult = pollService.getQueryContext(dev);
            Collection<FibUniAf> fibUniAFs = queryContextResult.getQueryResult(FibUniAf.class);
            if (CollectionUtils.isEmpty(fibUniAFs)) {
                continue;
            }
            for (FibUniAf af : fibUniAFs) {
                if (null == af) {
                    continue;
                }
                if (!CollectionUtils.isEmpty(af.getFibRoutes())) {
                    ret.addAll(af.getFibRoutes());
                }
            }
        }
        // Routes from all devices are returned together without filtering; executeTask applies the
        // destination, mask and duplicate checks afterwards.
        return ret;
    }
}
