/*
 * Answers a query for the MPLS tunnel interface information of one device, identified by
 * req.iDevID. First it loads the device's RSVP-TE tunnels, attaches each tunnel's advanced
 * settings matched by tunnel name, loads their linked interfaces and encodes them into
 * rsp.lstMplsTunnelInfo. Then it loads the static tunnels, filters them, loads their interfaces
 * and appends them through the same translator. A VMFException at any step is logged and ends the
 * work, so the response keeps whatever was appended before the failure.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetTunnelIfInfoReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetTunnelIfInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnEmlNeMplsTunnelInfoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * EML查询MPLS隧道接口信息.
 */
public class EmlGetTunnelIfInfoTask extends AbstractQTask<QAsnEmlGetTunnelIfInfoReq, QAsnEmlGetTunnelIfInfoRsp> {
    @Override
    protected void executeTask(QAsnEmlGetTunnelIfInfoReq req, QAsnEmlGetTunnelIfInfoRsp rsp, Task task) {
        MplsDao dao = MplsDao.newInstance();
        try {
            // 1. 查询所有动态隧道(RsvpTeTunnel)
            Collection<RsvpTeTunnel> tunnels =
                    dao.queryByNeID(RsvpTeTunnel.class, Arrays.asList(req.iDevID), false);
            // The advanced-setting lookup is skipped for an empty result, but the interface load
            // and encode below still run on the same collection.
            if (!CollectionUtils.isEmpty(tunnels)) {
                // 1.1 按隧道名查询并关联RsvpTeTunnelAdv
                Collection<RsvpTeTunnelAdv> advKeys = new ArrayList<RsvpTeTunnelAdv>(tunnels.size());
                for (RsvpTeTunnel t : tunnels) {
                    RsvpTeTunnelAdv adv = new RsvpTeTunnelAdv();
                    AsnTranslatorUtil.copyDevAndVrId(t, adv);
                    adv.setTunnelName(t.getTunnelName());
                    advKeys.add(adv);
                }
                Collection<RsvpTeTunnelAdv> advs = dao.queryByKey(RsvpTeTunnelAdv.class, advKeys, false);
                if (!CollectionUtils.isEmpty(advs)) {
                    // Keyed by tunnel name alone; if two settings share a name, the later one in
                    // iteration order wins.
                    Map<String, RsvpTeTunnelAdv> nameToAdv = new HashMap<String, RsvpTeTunnelAdv>();
                    for (RsvpTeTunnelAdv adv : advs) {
                        nameToAdv.put(adv.getTunnelName(), adv);
                    }
                    for (RsvpTeTunnel t : tunnels) {
                        // A tunnel without a matching name gets null from the map, so its advanced
                        // settings are set to null.
                        t.setRsvpTeTunnelAdv(nameToAdv.get(t.getTunnelName()));
                    }
                }
            }
            // 1.2 查询与动态隧道关联的ifm
            dao.loadTunnelIfAndKeyRef(tunnels, false);
            // 1.3 转换
            QAsnEmlNeMplsTunnelInfoTranslator translator = new QAsnEmlNeMplsTunnelInfoTranslator();
            // Dynamic tunnels are added first, and static tunnels are appended after them at the
            // end of the method.
            rsp.lstMplsTunnelInfo.addAll(translator.encode(tunnels, new AsnTranslationContext()));
            
            // 2. 查询所有静态隧道(StaticTunnel)
            Collection<StaticTunnel> staticTunnels =
                    dao.queryByNeID(StaticTunnel.class, Arrays.asList(req.iDevID), false);
            List<StaticTunnel> staticTunnelLst = new ArrayList<StaticTunnel>();
            if (!CollectionUtils.isEmpty(staticTunnels)) {
                // Unidirectional tunnels are kept only on their ingress node, while tunnels with
                // any other direction are kept whatever their role; for example, a unidirectional
                // tunnel whose role is transit is skipped.
                for (StaticTunnel tnl : staticTunnels) {
                    // 单向隧道只返回入节点
                    if (StaticTunnel.DIRECTION_ENUM.UNIDIRECTIONAL.equals(tnl.getDirection())
                            && !StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(tnl.getLsrRole())) {
                        continue;
                    }
                    staticTunnelLst.add(tnl);
                }
            }
            // 2.1 查询与静态隧道关联的ifm资源
            dao.loadStaticTunnelInterfaceByFdn(staticTunnelLst, false);
            // 2.2 转换
            rsp.lstMplsTunnelInfo.addAll(translator.encode(staticTunnelLst, new AsnTranslationContext()));
        } catch (VMFException e) {
            // The error is logged and not rethrown, so the caller receives a partial or empty list
            // rather than an exception.
            getLogger().error("EmlGetTunnelIfInfoTask failed!", e);
        }
    }
}
