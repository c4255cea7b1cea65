/*
 * Finds which VPN services (L3VPN instances, VPWS and switch PWs, VPLS LDP PWs and, for SR-TE
 * only, EVPN instances) are bound to the tunnels named in a request, and lists each tunnel/service
 * pair in the response. Each tunnel kind goes through the same pipeline: read the request keys of
 * its type, load the tunnels from the database, load bindings from the device for the deployed
 * ones, then merge in the references held by the database services. Tunnels that the device load
 * covered get the database references merged into them. Tunnels it did not cover are answered
 * straight from the database. Static tunnel pairs are built directly with FDN parsers, while
 * RSVP-TE and SR-TE pairs found on the device are split into one-reference copies and encoded by
 * ASN translators.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryVpnByTnlKeyReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryVpnByTnlKeyRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.dao.IStaticTunnelDaoExtPoint;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.evpn.fdn.EvpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.evpn.model.EvpnInstance;
import com.huawei.vmf.adapter.fservice.evpn.service.IEvpnService;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.service.IVrfService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsSwitchPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSrTeTunnelSvrRelationInfoTeTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelSvrRelationInfoTeTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 根据Tnl key查询相关联的VPN
 * 
 */
public class QueryVpnByTnlKeyTask extends AbstractQTask<QAsnQueryVpnByTnlKeyReq, QAsnQueryVpnByTnlKeyRsp> {

    /**
     * Runs the static, RSVP-TE and SR-TE lookups in turn, and all of them append to the same
     * response.lstServiceKey. Each step also rewrites oResult.result, so the code left in the
     * response comes from whichever step wrote it last, except that the encode blocks keep a lookup
     * failure code. One translation context is shared by every
     * encode call in this request.
     */
    @Override
    protected void executeTask(QAsnQueryVpnByTnlKeyReq request, QAsnQueryVpnByTnlKeyRsp response, Task task) {
        // The Context attached here is the transaction context carried by the translation context;
        // the static step does not take it because it builds its relation objects directly through
        // FDN parsers instead of a translator.
        AsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());
        // The static step must stay first: its failure code is the same value the later steps test
        // for, so a failure here survives the resets to 0 that the RSVP-TE and SR-TE encode blocks
        // perform.
        queryVPNByStaticTnl(request, response);
        queryVPNByRSVPTnl(request, response, context);

        // The literal is the receiver of equals, so an unset appName property (null) simply lets
        // both SR-TE steps run; only that exact value skips them.
        if (!"nemgr_webtrans".equals(System.getProperty("appName"))) {
            // The AcModel step runs before the key-based SR-TE step, so its encoded entries, if
            // any, come earlier in lstServiceKey.
            queryVPNBySRTEAcModelTnl(response, context);
            queryVPNBySRTETnl(request, response, context);
        }
    }

    /**
     * Handles static tunnels. Unlike the RSVP-TE and SR-TE steps, it writes every relation
     * straight into the response. It applies an LSR-role peer check to PWs, and it also emits
     * relations for tunnels that were loaded from the device.
     */
    private void queryVPNByStaticTnl(QAsnQueryVpnByTnlKeyReq request, QAsnQueryVpnByTnlKeyRsp response) {
        Collection<StaticTunnel> staticTunnels = new ArrayList<>();
        List<String> fdns = new ArrayList<>();
        try {
            // lstTnlKey is iterated as raw Objects, so every element must be a QAsnUniResID;
            // another type makes the cast throw ClassCastException, which the VMFException handler
            // does not catch.
            for (Object obj : request.lstTnlKey) {
                QAsnUniResID resId = (QAsnUniResID) obj;
                // Keys whose managed-object class (after StringUtil.globalString conversion) is
                // not exactly "TUNNEL" are skipped by all three tunnel steps alike.
                if (!"TUNNEL".equals(StringUtil.globalString(resId.strMOC))) {
                    continue;
                }
                // The FDN bytes are decoded as UTF-8 so MplsUtil can classify the tunnel kind from
                // the text.
                String fdn = new String(resId.strFDN, StandardCharsets.UTF_8);
                int tunnelType = MplsUtil.getMplsTunnelType(fdn);
                // Only type 1 keys are kept here. The RSVP-TE step keeps type 4 and the SR-TE step
                // keeps type 7, so the same key list is scanned three times and keys of any other
                // type are ignored by every step.
                if (tunnelType == 1) {
                    fdns.add(fdn);
                }
            }
            if (!CollectionUtils.isEmpty(fdns)) {
                StaticTunnelFdnParser staticTunnelFdnParser = new StaticTunnelFdnParser();
                // The parser turns the FDN strings into index objects that serve as database
                // lookup keys.
                staticTunnels = staticTunnelFdnParser.getIndexMos(fdns);
            }

            // With no static keys or no parsed tunnels, nothing is appended and oResult.result is
            // left as it was.
            if (!CollectionUtils.isEmpty(staticTunnels)) {
                // 从数据库查询静态隧道
                Collection<StaticTunnel> staticDbTunnels = MplsDao.newInstance().queryByKey(StaticTunnel.class,
                        staticTunnels, false);
                if (!CollectionUtils.isEmpty(staticDbTunnels)) {
                    // 将引用关系未改变的备份
                    Collection<StaticTunnel> staticTunnelsFromDb = new ArrayList<>(staticDbTunnels);
                    // 过滤去掉不需要下发查询的隧道
                    staticDbTunnels.removeIf(staticTunnel -> !staticTunnel.isDeployed());
                    // 查询引用关系
                    MplsDevDao.newInstance().loadStaticTunnelVPNFromDev(staticDbTunnels, request.iSvrType);
                    // Success is set before the merge helpers run. If queryPwe3ByTunnel then
                    // throws, the catch overwrites it with the failure code, but VPLS and VRF
                    // relations already appended stay in the response.
                    response.oResult.result = 0;

                    // 将查询到的vpls数据放到rsp中
                    queryVplsByTunnel(staticDbTunnels, staticTunnelsFromDb, response);
                    // 将查询到的L3vpn数据放到rsp中
                    queryVrfByTunnel(staticDbTunnels, staticTunnelsFromDb, response);
                    // 将查询到的PWE3数据放到rsp中
                    queryPwe3ByTunnel(staticDbTunnels, staticTunnelsFromDb, response);
                }
            }
        } catch (VMFException e) {
            getLogger().error("QueryVpnByStaticTnlKeyTask loadTunnelVPN failed!", e);
            // The same failure code is written by every lookup step; the encode blocks of the
            // RSVP-TE and SR-TE steps check for this value so that it is not reset to 0.
            response.oResult.result = 1107499878;
        }

    }

    /**
     * 根据RSVP-TE隧道查询关联的VPN.
     * 
     * @param request 请求
     * @param response 返回
     * @param context 会话
     */
    private void queryVPNByRSVPTnl(QAsnQueryVpnByTnlKeyReq request, QAsnQueryVpnByTnlKeyRsp response,
            AsnTranslationContext context) {
        // teTunnels stays empty and dbTeTunnels stays null when no type 4 key is present, so
        // splitRelation below yields an empty list and only an empty encode is attempted.
        Collection<RsvpTeTunnel> teTunnels = new ArrayList<>();
        Collection<RsvpTeTunnel> dbTeTunnels = null;
        try {
            for (Object obj : request.lstTnlKey) {
                QAsnUniResID resId = (QAsnUniResID) obj;
                if (!"TUNNEL".equals(StringUtil.globalString(resId.strMOC))) {
                    continue;
                }
                String fdn = new String(resId.strFDN, StandardCharsets.UTF_8);
                int tunnelType = MplsUtil.getMplsTunnelType(fdn);
                if (tunnelType == 4) {
                    // The parsed tunnel is cast to RsvpTeTunnel; if MplsUtil returns another model
                    // type for a type 4 FDN, the cast throws ClassCastException, which is not
                    // caught here.
                    VmfMO tunnel = MplsUtil.parseTunnelFromFdn(AsnUtil.strValue(resId.strFDN));
                    teTunnels.add((RsvpTeTunnel) tunnel);
                }
            }

            if (!CollectionUtils.isEmpty(teTunnels)) {
                // 从数据库查询RSVP-TE隧道
                dbTeTunnels = MplsDao.newInstance().queryByKey(RsvpTeTunnel.class, teTunnels, false);
                if (!CollectionUtils.isEmpty(dbTeTunnels)) {
                    // 将引用关系未改变的备份
                    Collection<RsvpTeTunnel> rsvpTeTunnelsFromDb = new ArrayList<>(dbTeTunnels);
                    // 过滤去掉不需要下发查询的隧道
                    dbTeTunnels.removeIf(rsvpTeTunnel -> !rsvpTeTunnel.isDeployed());
                    // The RSVP-TE device load passes the fixed operation name
                    // "QUERY_VPN_BY_TUNNEL" along with the requested service type.
                    MplsDevDao.newInstance().loadTunnelVPN(dbTeTunnels, request.iSvrType, "QUERY_VPN_BY_TUNNEL");
                    response.oResult.result = 0;

                    // 将查询到的vpls数据放到rsp中
                    queryVplsByRsvpTunnel(dbTeTunnels, rsvpTeTunnelsFromDb, response);
                    // 将查询到的L3vpn数据放到rsp中
                    queryVrfByRsvpTeTunnel(dbTeTunnels, rsvpTeTunnelsFromDb, response);
                    // 将查询到的PWE3数据放到rsp中
                    queryPwe3ByRsvpTeTunnel(dbTeTunnels, rsvpTeTunnelsFromDb, response);
                }
            }
        } catch (VMFException e) {
            getLogger().error("QueryVpnByStaticTnlKeyTask loadTunnelVPN failed!", e);
            response.oResult.result = 1107499878;
        }

        // This split runs even after a lookup failure. If the exception came after dbTeTunnels was
        // assigned, any references already attached are still encoded; if it came before, the null
        // yields an empty list.
        List<RsvpTeTunnel> teResultList = splitRelation(dbTeTunnels);
        QAsnTunnelSvrRelationInfoTeTranslator teTranslator = new QAsnTunnelSvrRelationInfoTeTranslator();
        try {
            // Any result other than the lookup failure code is reset to 0. For example, a
            // static-step failure (the same code) is kept, while an earlier encode error code is
            // overwritten with 0.
            if (response.oResult.result != 1107499878) {
                response.oResult.result = 0;
            }
            Collection<QAsnTunnelSvrRelationInfo> asns = teTranslator.encode(teResultList, context);
            response.lstServiceKey.addAll(asns);
        } catch (VMFException e) {
            // An encode error replaces the result with the translator's own error code, and no
            // RSVP-TE relations from this encode are appended.
            response.oResult.result = e.getErrorCode();
            getLogger().error("QueryVpnByTnlKeyTask QAsnTunnelSvrRelationInfoTeTranslator encode failed!", e);
        }

    }

    /**
     * 根据SR-TE隧道查询关联的VPN.
     * 
     * @param request 请求
     * @param response 返回
     * @param context 会话
     */
    private void queryVPNBySRTETnl(QAsnQueryVpnByTnlKeyReq request, QAsnQueryVpnByTnlKeyRsp response,
            AsnTranslationContext context) {
        // It mirrors the RSVP-TE step for type 7 keys. Relations answered only from the database
        // are appended by the helpers, and the device-covered tunnels are split and encoded with
        // the SR-TE translator.
        Collection<SrTeTunnel> srTeTunnelArr = new ArrayList<>();
        Collection<SrTeTunnel> srTeDbTunnel = null;
        try {
            for (Object obj : request.lstTnlKey) {
                QAsnUniResID resId = (QAsnUniResID) obj;
                if (!"TUNNEL".equals(StringUtil.globalString(resId.strMOC))) {
                    continue;
                }
                String fdn = new String(resId.strFDN, StandardCharsets.UTF_8);
                int tunnelType = MplsUtil.getMplsTunnelType(fdn);
                if (tunnelType == 7) {

                    VmfMO tunnel = MplsUtil.parseTunnelFromFdn(AsnUtil.strValue(resId.strFDN));
                    // It uses the same unchecked cast as the RSVP-TE step; a non-SrTeTunnel result
                    // for a type 7 FDN throws ClassCastException.
                    srTeTunnelArr.add((SrTeTunnel) tunnel);
                }
            }

            if (!CollectionUtils.isEmpty(srTeTunnelArr)) {
                // It logs the number of SR-TE keys requested and then the number of database rows
                // found (0 when the query returned null), at error level.
                getLogger().error("QueryVpnByTnlKeyTask srtetunnel size is:" + srTeTunnelArr.size());

                // 根据SrTe隧道的key从数据库获取隧道数据
                srTeDbTunnel = MplsDao.newInstance().queryByKey(SrTeTunnel.class, srTeTunnelArr, false);
                getLogger().error("QueryVpnByTnlKeyTask srtetunnel srTeDbTunnelsize is:"
                        + (srTeDbTunnel == null ? 0 : srTeDbTunnel.size()));
                // 查询并处理指定SrTe隧道绑定的 L3vpnInstance、EvpnInstance、VpwsPw
                queryBindingSrTeTunnel(request, response, srTeDbTunnel);
            }
        } catch (VMFException e) {
            getLogger().error("QueryVpnByStaticTnlKeyTask loadTunnelVPN failed!", e);
            // 返回查询隧道失败错误码
            response.oResult.result = 1107499878;
        }

        // 构建隧道关系列表,并按照AcModel形式编码
        List<SrTeTunnel> srteTunnelResults = splitSrTeRelation(srTeDbTunnel);
        QAsnSrTeTunnelSvrRelationInfoTeTranslator srTeTunnelTranslator = new QAsnSrTeTunnelSvrRelationInfoTeTranslator();
        try {
            if (response.oResult.result != 1107499878) {
                response.oResult.result = 0;
            }
            Collection<QAsnTunnelSvrRelationInfo> asns = srTeTunnelTranslator.encode(srteTunnelResults, context);
            response.lstServiceKey.addAll(asns);
        } catch (VMFException e) {
            response.oResult.result = e.getErrorCode();
            getLogger().error("QueryVpnByTnlKeyTask QAsnSrTeTunnelSvrRelationInfoTeTranslator encode failed!", e);
        }
    }

    /**
     * Merges device and database bindings for the SR-TE tunnels loaded from the database. No
     * isDeployed filter is applied on this path, so every loaded tunnel goes to the device load
     * and to the merge helpers.
     */
    private void queryBindingSrTeTunnel(QAsnQueryVpnByTnlKeyReq request, QAsnQueryVpnByTnlKeyRsp response,
            Collection<SrTeTunnel> srTeDbTunnel) throws VMFException {
        if (!CollectionUtils.isEmpty(srTeDbTunnel)) {
            // 将引用关系未改变的备份
            Collection<SrTeTunnel> srTeTunnelsFromDb = new ArrayList<>();
            // As in the other steps, the copy shares element references with srTeDbTunnel and
            // serves as the database-side list passed to the merge helpers.
            srTeTunnelsFromDb.addAll(srTeDbTunnel);
            // When an IStaticTunnelDaoExtPoint service is registered, the device load is skipped,
            // and the tunnels carry only whatever references they already had before the merges
            // below.
            Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelDaoExtPoint.class);
            if (null == extPoint) {
                // 根据请求参数iSvrType选择偏向的绑定查询设备接口
                MplsDevDao.newInstance().loadSrTeTunnelVPN(srTeDbTunnel, request.iSvrType, "QUERY_VPN_BY_TUNNEL");
            }
            // Success is set before the merges; a VMFException from the PWE3 or EVPN helper
            // propagates to queryVPNBySRTETnl, which overwrites it with the failure code.
            response.oResult.result = 0;
            // 按iSvrType查询绑定到指定隧道的 L3vpnInstance、EvpnInstance、VpwsPw
            if (0 == request.iSvrType || 1 == request.iSvrType) {
                queryVrfBySrTeTunnel(srTeDbTunnel, srTeTunnelsFromDb, response);
            }
            if (0 == request.iSvrType || 4 == request.iSvrType) {
                queryEvpnBySrTeTunnel(srTeDbTunnel, srTeTunnelsFromDb, response);
            }
            if (0 == request.iSvrType || 3 == request.iSvrType) {
                queryPwe3BySrTeTunnel(srTeDbTunnel, srTeTunnelsFromDb, response);
            }
        }

    }

    /**
     * Encodes an AcModel-style relation list without reading any request keys, and changes the
     * result only if encoding throws.
     */
    private void queryVPNBySRTEAcModelTnl(QAsnQueryVpnByTnlKeyRsp response, AsnTranslationContext context) {
        // 构建隧道关系列表,并按照AcModel形式编码
        List<SrTeTunnel> srteResultList = splitSrTeRelation(null);
        QAsnSrTeTunnelSvrRelationInfoTeTranslator srTeTranslator = new QAsnSrTeTunnelSvrRelationInfoTeTranslator();
        try {
            Collection<QAsnTunnelSvrRelationInfo> asns = srTeTranslator.encode(srteResultList, context);
            response.lstServiceKey.addAll(asns);
        } catch (VMFException e) {
            response.oResult.result = e.getErrorCode();
            getLogger().error("QueryVpnByTnlKeyTask QAsnTunnelSvrRelationInfoTeTranslator encode failed!", e);
        }
    }

    /**
     * Expands each SR-TE tunnel into one copy per referenced service, so the translator receives
     * exactly one service reference per tunnel. For example, a tunnel with two L3vpnInstances and
     * one EvpnInstance yields three copies, in the order VRF, VRF, EVPN, because the service types
     * are visited in a fixed order.
     */
    private List<SrTeTunnel> splitSrTeRelation(Collection<SrTeTunnel> srTeTunnels) {
        List<SrTeTunnel> resultList = new ArrayList<>();
        // A null input means no tunnels were loaded, so the result is an empty list rather than an
        // exception.
        if (null == srTeTunnels) {
            return resultList;
        }
        for (SrTeTunnel tunnel : srTeTunnels) {
            List<L3vpnInstance> l3vpnInstances = tunnel.getKeyRefMos(L3vpnInstance.class);
            if (!CollectionUtils.isEmpty(l3vpnInstances)) {
                for (L3vpnInstance mo : l3vpnInstances) {
                    SrTeTunnel newTunnel = copyTunnel(tunnel);
                    newTunnel.addKeyRefMo(mo);
                    resultList.add(newTunnel);
                }
            }
            List<VpwsPw> ldpPws = tunnel.getKeyRefMos(VpwsPw.class);
            if (!CollectionUtils.isEmpty(ldpPws)) {
                for (VpwsPw mo : ldpPws) {
                    SrTeTunnel newTunnel = copyTunnel(tunnel);
                    newTunnel.addKeyRefMo(mo);
                    resultList.add(newTunnel);
                }
            }

            List<VpwsSwitchPw> switchLdpPws = tunnel.getKeyRefMos(VpwsSwitchPw.class);
            if (!CollectionUtils.isEmpty(switchLdpPws)) {
                for (VpwsSwitchPw mo : switchLdpPws) {
                    SrTeTunnel newTunnel = copyTunnel(tunnel);
                    newTunnel.addKeyRefMo(mo);
                    resultList.add(newTunnel);
                }
            }

            List<VplsLdpPw> vsiPws = tunnel.getKeyRefMos(VplsLdpPw.class);
            if (!CollectionUtils.isEmpty(vsiPws)) {
                for (VplsLdpPw mo : vsiPws) {
                    SrTeTunnel newTunnel = copyTunnel(tunnel);
                    newTunnel.addKeyRefMo(mo);
                    resultList.add(newTunnel);
                }
            }

            List<EvpnInstance> evis = tunnel.getKeyRefMos(EvpnInstance.class);
            if (!CollectionUtils.isEmpty(evis)) {
                for (EvpnInstance evi : evis) {
                    SrTeTunnel newTunnel = copyTunnel(tunnel);
                    newTunnel.addKeyRefMo(evi);
                    resultList.add(newTunnel);
                }
            }
        }
        return resultList;
    }

    /**
     * Builds a bare SR-TE tunnel holding only the device and VR ids (via AsnTranslatorUtil) and
     * the tunnel name. It carries no key references, so the caller's single addKeyRefMo is its
     * only one.
     */
    private SrTeTunnel copyTunnel(SrTeTunnel tunnel) {
        SrTeTunnel newTunnel = new SrTeTunnel();
        AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
        newTunnel.setTunnelName(tunnel.getTunnelName());
        return newTunnel;
    }

    /**
     * This is the RSVP-TE overload with the same bare copy: ids and name only, no references, so
     * splitRelation can attach exactly one service to each copy.
     */
    private RsvpTeTunnel copyTunnel(RsvpTeTunnel tunnel) {
        RsvpTeTunnel newTunnel = new RsvpTeTunnel();
        AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
        newTunnel.setTunnelName(tunnel.getTunnelName());
        return newTunnel;
    }

    /**
     * PWE3 services are looked up for every database tunnel, deployed or not. A tunnel covered by
     * the device list gets the missing PWs merged into its device object; any other tunnel gets
     * the database PWs attached and is emitted at once. All device tunnels are emitted at the end,
     * so each tunnel is emitted on exactly one of the two paths.
     */
    private void queryPwe3ByTunnel(Collection<StaticTunnel> staticTunnelsFromDev,
            Collection<StaticTunnel> staticTunnelsFromDB, QAsnQueryVpnByTnlKeyRsp response) throws VMFException {
        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        Map<StaticTunnel, Collection<VmfMO>> vpnMap = pwe3Service.getVpnByTunnelKey(staticTunnelsFromDB);
        StaticTunnelFdnParser staticTunnelFdnParser = new StaticTunnelFdnParser();
        VpwsPwFdnParser spwFdnParser = new VpwsPwFdnParser();
        VpwsSwitchPwFdnParser vpwsSwitchPwFdnParser = new VpwsSwitchPwFdnParser();

        if (!CollectionUtils.isEmpty(vpnMap)) {
            for (StaticTunnel staticTunnel : staticTunnelsFromDB) {
                boolean isFindStaticFromDev = false;
                Collection<VmfMO> pwe3Mo = vpnMap.get(staticTunnel);
                if (CollectionUtils.isEmpty(pwe3Mo)) {
                    continue;
                }
                // 1、Mpls数据已经查询到，需添加PW列表与Mpls隧道的引用关系
                for (StaticTunnel tunnelDev : staticTunnelsFromDev) {
                    // The helper returns its flag unchanged unless this device tunnel equals the
                    // database tunnel, so once a match is seen the flag stays true for the rest of
                    // the loop.
                    isFindStaticFromDev = handleTunnelDevEqualsStaticTnl(staticTunnel, isFindStaticFromDev, pwe3Mo,
                            tunnelDev);
                }

                if (!isFindStaticFromDev) {
                    // 2、Mpls数据没有查询到，直接使用数据库中的引用关系
                    staticTunnel.addKeyRefMos(pwe3Mo);
                    handleStaticTnl(response, staticTunnelFdnParser, spwFdnParser, vpwsSwitchPwFdnParser,
                            staticTunnel);
                }
            }
        }

        // This runs even when vpnMap is empty, so PW bindings that came only from the device load
        // are still reported.
        for (StaticTunnel staticTunnel : staticTunnelsFromDev) {
            handleStaticTnl(response, staticTunnelFdnParser, spwFdnParser, vpwsSwitchPwFdnParser, staticTunnel);
        }
    }

    /**
     * Returns true if tunnelDev equals staticTunnel, otherwise the incoming flag. On a match it
     * adds database PWs that the device tunnel does not yet reference. Entries that are neither
     * VpwsPw nor VpwsSwitchPw are not added.
     */
    private boolean handleTunnelDevEqualsStaticTnl(StaticTunnel staticTunnel, boolean isFindStaticFromDev,
            Collection<VmfMO> pwe3Mo, StaticTunnel tunnelDev) {
        boolean result = isFindStaticFromDev;
        if (tunnelDev.equals(staticTunnel)) {
            Collection<VpwsPw> pwDev = tunnelDev.getKeyRefMos(VpwsPw.class);
            Collection<VpwsSwitchPw> switchPwDev = tunnelDev.getKeyRefMos(VpwsSwitchPw.class);
            for (VmfMO pw : pwe3Mo) {
                // Membership is checked separately per PW type, using the equals of the service
                // objects, so a PW already bound from the device is not referenced twice.
                if ((pw instanceof VpwsPw && !pwDev.contains(pw))
                        || (pw instanceof VpwsSwitchPw && !switchPwDev.contains(pw))) {
                    tunnelDev.addKeyRefMo(pw);
                }
            }

            result = true;
        }
        return result;
    }

    /**
     * Emits one relation per VPWS PW and per switch PW whose peer IP matches the tunnel's far-end
     * LSR ID. Both keys are built by the FDN parsers from the model objects.
     */
    private void handleStaticTnl(QAsnQueryVpnByTnlKeyRsp response, StaticTunnelFdnParser staticTunnelFdnParser,
            VpwsPwFdnParser spwFdnParser, VpwsSwitchPwFdnParser vpwsSwitchPwFdnParser, StaticTunnel staticTunnel) {
        for (VpwsPw spw : staticTunnel.getKeyRefMos(VpwsPw.class)) {
            if (!isRelatedVpwsPw(staticTunnel, spw)) {
                continue;
            }
            QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
            tunelRelation.oTunnelKey = staticTunnelFdnParser.getUniResID(staticTunnel);
            tunelRelation.serviceKey = spwFdnParser.getUniResID(spw);
            response.lstServiceKey.add(tunelRelation);
        }

        for (VpwsSwitchPw spw : staticTunnel.getKeyRefMos(VpwsSwitchPw.class)) {
            if (!isRelatedVpwsSwitchPw(staticTunnel, spw)) {
                continue;
            }

            QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
            tunelRelation.oTunnelKey = staticTunnelFdnParser.getUniResID(staticTunnel);
            tunelRelation.serviceKey = vpwsSwitchPwFdnParser.getUniResID(spw);
            response.lstServiceKey.add(tunelRelation);
        }
    }

    /**
     * Uses the same two-path merge as queryPwe3ByTunnel, applied to VPLS LDP PWs; the final call
     * emits relations for every device tunnel regardless of vpnMap.
     */
    private void queryVplsByTunnel(Collection<StaticTunnel> staticTunnelsFromDev,
            Collection<StaticTunnel> staticTunnelsFromDB, QAsnQueryVpnByTnlKeyRsp response) {
        IVplsService vplsService = Activator.getService(IVplsService.class);
        Map<StaticTunnel, Collection<VmfMO>> vpnMap = vplsService.getVpnByTunnelKey(staticTunnelsFromDB);
        StaticTunnelFdnParser staticTunnelFdnParser = new StaticTunnelFdnParser();
        VplsPwFdnParser vplsPwParser = new VplsPwFdnParser();
        if (!CollectionUtils.isEmpty(vpnMap)) {
            for (StaticTunnel staticTunnel : staticTunnelsFromDB) {
                boolean isFindStaticFromDev = false;
                Collection<VmfMO> vplsMo = vpnMap.get(staticTunnel);
                if (CollectionUtils.isEmpty(vplsMo)) {
                    continue;
                }
                for (StaticTunnel tunnelDev : staticTunnelsFromDev) {
                    isFindStaticFromDev = handleTnlDev4VplsLdpPw(staticTunnel, isFindStaticFromDev, vplsMo, tunnelDev);
                }

                if (!isFindStaticFromDev) {
                    handleVplsLdpPw(response, staticTunnelFdnParser, vplsPwParser, staticTunnel, vplsMo);
                }
            }
        }

        handleStaticTnlFromDev4Vpls(staticTunnelsFromDev, response, staticTunnelFdnParser, vplsPwParser);
    }

    /**
     * Attaches every database entry to the tunnel, then emits only the VplsLdpPw references that
     * pass the LSR-role peer check.
     */
    private void handleVplsLdpPw(QAsnQueryVpnByTnlKeyRsp response, StaticTunnelFdnParser staticTunnelFdnParser,
            VplsPwFdnParser vplsPwParser, StaticTunnel staticTunnel, Collection<VmfMO> vplsMo) {
        staticTunnel.addKeyRefMos(vplsMo);
        for (VplsLdpPw vplsLdpPw : staticTunnel.getKeyRefMos(VplsLdpPw.class)) {
            if (!isRelatedVplsLdpPw(staticTunnel, vplsLdpPw)) {
                continue;
            }
            QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
            tunelRelation.oTunnelKey = staticTunnelFdnParser.getUniResID(staticTunnel);
            tunelRelation.serviceKey = vplsPwParser.getUniResID(vplsLdpPw);
            response.lstServiceKey.add(tunelRelation);
        }
    }

    /**
     * Emits VPLS relations for all device-side tunnels, including those that received merged
     * database PWs in the loop above.
     */
    private void handleStaticTnlFromDev4Vpls(Collection<StaticTunnel> staticTunnelsFromDev,
            QAsnQueryVpnByTnlKeyRsp response, StaticTunnelFdnParser staticTunnelFdnParser,
            VplsPwFdnParser vplsPwParser) {
        for (StaticTunnel staticTunnel : staticTunnelsFromDev) {
            for (VplsLdpPw vplsLdpPw : staticTunnel.getKeyRefMos(VplsLdpPw.class)) {
                if (!isRelatedVplsLdpPw(staticTunnel, vplsLdpPw)) {
                    continue;
                }
                QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
                tunelRelation.oTunnelKey = staticTunnelFdnParser.getUniResID(staticTunnel);
                tunelRelation.serviceKey = vplsPwParser.getUniResID(vplsLdpPw);
                response.lstServiceKey.add(tunelRelation);
            }
        }
    }

    /**
     * Returns true on a match, otherwise the incoming flag. Every database entry not already
     * referenced is added with no type check, and the later read of VplsLdpPw references picks
     * only the VPLS PWs.
     */
    private boolean handleTnlDev4VplsLdpPw(StaticTunnel staticTunnel, boolean isFindStaticFromDev,
            Collection<VmfMO> vplsMo, StaticTunnel tunnelDev) {
        boolean result = isFindStaticFromDev;
        if (tunnelDev.equals(staticTunnel)) {
            result = true;
            Collection<VplsLdpPw> ldpPwDev = tunnelDev.getKeyRefMos(VplsLdpPw.class);
            for (VmfMO vpls : vplsMo) {
                if (!ldpPwDev.contains(vpls)) {
                    tunnelDev.addKeyRefMo(vpls);
                }
            }
        }
        return result;
    }

    /**
     * Uses the same two-path merge for L3VPN instances. VRF relations get no LSR-role peer check,
     * so every referenced instance is emitted.
     */
    private void queryVrfByTunnel(Collection<StaticTunnel> staticTunnelsFromDev,
            Collection<StaticTunnel> staticTunnelsFromDB, QAsnQueryVpnByTnlKeyRsp response) {
        IVrfService vrfService = Activator.getService(IVrfService.class);
        Map<StaticTunnel, Collection<VmfMO>> vpnMap = vrfService.getVpnByTunnelKey(staticTunnelsFromDB);
        StaticTunnelFdnParser staticTunnelFdnParser = new StaticTunnelFdnParser();
        L3vpnInstanceFdnParser vrfParser = new L3vpnInstanceFdnParser();

        if (!CollectionUtils.isEmpty(vpnMap)) {
            for (StaticTunnel staticTunnel : staticTunnelsFromDB) {
                boolean isFindStaticFromDev = false;
                Collection<VmfMO> vrfMo = vpnMap.get(staticTunnel);
                if (CollectionUtils.isEmpty(vrfMo)) {
                    continue;
                }

                isFindStaticFromDev = handleTnlDev4Vrf(staticTunnelsFromDev, staticTunnel, isFindStaticFromDev, vrfMo);

                handleVrfs(response, staticTunnelFdnParser, vrfParser, staticTunnel, isFindStaticFromDev, vrfMo);
            }
        }

        // Device tunnels are emitted after the database-only ones, so they include the instances
        // merged into them by handleTnlDev4Vrf.
        handleStaticTnlFromDev4Vrf(staticTunnelsFromDev, response, staticTunnelFdnParser, vrfParser);
    }

    /**
     * Tunnels without L3VPN references are skipped; each remaining instance yields one tunnel/VRF
     * relation.
     */
    private void handleStaticTnlFromDev4Vrf(Collection<StaticTunnel> staticTunnelsFromDev,
            QAsnQueryVpnByTnlKeyRsp response, StaticTunnelFdnParser staticTunnelFdnParser,
            L3vpnInstanceFdnParser vrfParser) {
        for (StaticTunnel tnl : staticTunnelsFromDev) {
            Collection<L3vpnInstance> vrfs = tnl.getKeyRefMos(L3vpnInstance.class);
            if (CollectionUtils.isEmpty(vrfs)) {
                continue;
            }
            for (L3vpnInstance vrf : vrfs) {
                QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
                tunelRelation.oTunnelKey = staticTunnelFdnParser.getUniResID(tnl);
                tunelRelation.serviceKey = vrfParser.getUniResID(vrf);
                response.lstServiceKey.add(tunelRelation);
            }
        }
    }

    /**
     * Acts only when no device tunnel matched. In that case the database instances are attached
     * and every L3vpnInstance reference is emitted; matched tunnels are emitted later from the
     * device list.
     */
    private void handleVrfs(QAsnQueryVpnByTnlKeyRsp response, StaticTunnelFdnParser staticTunnelFdnParser,
            L3vpnInstanceFdnParser vrfParser, StaticTunnel staticTunnel, boolean isFindStaticFromDev,
            Collection<VmfMO> vrfMo) {
        if (!isFindStaticFromDev) {
            staticTunnel.addKeyRefMos(vrfMo);
            Collection<L3vpnInstance> vrfs = staticTunnel.getKeyRefMos(L3vpnInstance.class);
            for (L3vpnInstance vrf : vrfs) {
                QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
                tunelRelation.oTunnelKey = staticTunnelFdnParser.getUniResID(staticTunnel);
                tunelRelation.serviceKey = vrfParser.getUniResID(vrf);
                response.lstServiceKey.add(tunelRelation);
            }
        }
    }

    /**
     * Scans all device tunnels without stopping at the first match. Each equal one gets the
     * missing instances added, and the result becomes true if any matched.
     */
    private boolean handleTnlDev4Vrf(Collection<StaticTunnel> staticTunnelsFromDev, StaticTunnel staticTunnel,
            boolean isFindStaticFromDev, Collection<VmfMO> vrfMo) {
        boolean result = isFindStaticFromDev;
        for (StaticTunnel tunnelDev : staticTunnelsFromDev) {
            if (tunnelDev.equals(staticTunnel)) {
                result = true;
                Collection<L3vpnInstance> l3vpnList = tunnelDev.getKeyRefMos(L3vpnInstance.class);
                for (VmfMO vrfInstance : vrfMo) {
                    if (!l3vpnList.contains(vrfInstance)) {
                        tunnelDev.addKeyRefMo(vrfInstance);
                    }
                }
            }
        }
        return result;
    }

    /**
     * This is the RSVP-TE counterpart of splitSrTeRelation and covers the same service types
     * except EvpnInstance. For example, a tunnel with one VpwsPw and two VplsLdpPws yields three
     * single-reference copies.
     */
    private List<RsvpTeTunnel> splitRelation(Collection<RsvpTeTunnel> tunnels) {
        List<RsvpTeTunnel> resultList = new ArrayList<>();
        if (null == tunnels) {
            return resultList;
        }
        for (RsvpTeTunnel tunnel : tunnels) {
            List<L3vpnInstance> l3vpnInstances = tunnel.getKeyRefMos(L3vpnInstance.class);
            if (!CollectionUtils.isEmpty(l3vpnInstances)) {
                for (L3vpnInstance mo : l3vpnInstances) {
                    RsvpTeTunnel newTunnel = copyTunnel(tunnel);
                    newTunnel.addKeyRefMo(mo);
                    resultList.add(newTunnel);
                }
            }
            List<VpwsPw> ldpPws = tunnel.getKeyRefMos(VpwsPw.class);
            if (!CollectionUtils.isEmpty(ldpPws)) {
                for (VpwsPw mo : ldpPws) {
                    RsvpTeTunnel newTunnel = copyTunnel(tunnel);
                    newTunnel.addKeyRefMo(mo);
                    resultList.add(newTunnel);
                }
            }

            List<VpwsSwitchPw> switchLdpPws = tunnel.getKeyRefMos(VpwsSwitchPw.class);
            if (!CollectionUtils.isEmpty(switchLdpPws)) {
                for (VpwsSwitchPw mo : switchLdpPws) {
                    RsvpTeTunnel newTunnel = copyTunnel(tunnel);
                    newTunnel.addKeyRefMo(mo);
                    resultList.add(newTunnel);
                }
            }

            List<VplsLdpPw> vsiPws = tunnel.getKeyRefMos(VplsLdpPw.class);
            if (!CollectionUtils.isEmpty(vsiPws)) {
                for (VplsLdpPw mo : vsiPws) {
                    RsvpTeTunnel newTunnel = copyTunnel(tunnel);
                    newTunnel.addKeyRefMo(mo);
                    resultList.add(newTunnel);
                }
            }
        }
        return resultList;
    }

    /**
     * Tunnels matched in the device list only get the VPLS PWs merged in, and they reach the
     * response later through splitRelation and the translator; unmatched tunnels are emitted here
     * directly. No LSR-role peer check is applied to RSVP-TE.
     */
    private void queryVplsByRsvpTunnel(Collection<RsvpTeTunnel> rsvpTunnelsFromDev,
            Collection<RsvpTeTunnel> rsvpTunnelsFromDB, QAsnQueryVpnByTnlKeyRsp response) {
        // It uses the same appName test as executeTask, so under that application RSVP-TE tunnels
        // report no VPLS bindings from the database.
        if ("nemgr_webtrans".equals(System.getProperty("appName"))) {
            return;
        }
        IVplsService vplsService = Activator.getService(IVplsService.class);
        Map<RsvpTeTunnel, Collection<VmfMO>> vpnMap = vplsService.getVpnByRsvpTeTunnelKey(rsvpTunnelsFromDB, true);
        RsvpTeTunnelFdnParser rsvpTeTunnelFdnParser = new RsvpTeTunnelFdnParser();
        VplsPwFdnParser vplsPwParser = new VplsPwFdnParser();
        if (!CollectionUtils.isEmpty(vpnMap)) {
            for (RsvpTeTunnel rsvpTeTunnel : rsvpTunnelsFromDB) {
                boolean isFindRsvpTeFromDev = false;
                Collection<VmfMO> vplsMo = vpnMap.get(rsvpTeTunnel);
                if (CollectionUtils.isEmpty(vplsMo)) {
                    continue;
                }
                isFindRsvpTeFromDev = handleRsvpByQueryVpls(rsvpTunnelsFromDev, rsvpTeTunnel, isFindRsvpTeFromDev,
                        vplsMo);

                // The helper emits only when the flag is false, so a tunnel is reported either
                // here or through the encode step, not both.
                handleVplsLdp4RsvpTnl(response, rsvpTeTunnelFdnParser, vplsPwParser, rsvpTeTunnel,
                        isFindRsvpTeFromDev, vplsMo);
            }
        }

    }

    /**
     * It attaches all database entries and emits only the VplsLdpPw references; the other types
     * are attached but ignored here.
     */
    private void handleVplsLdp4RsvpTnl(QAsnQueryVpnByTnlKeyRsp response,
            RsvpTeTunnelFdnParser rsvpTeTunnelFdnParser, VplsPwFdnParser vplsPwParser, RsvpTeTunnel rsvpTeTunnel,
            boolean isFindRsvpTeFromDev, Collection<VmfMO> vplsMo) {
        if (!isFindRsvpTeFromDev) {
            rsvpTeTunnel.addKeyRefMos(vplsMo);
            for (VplsLdpPw vplsLdpPw : rsvpTeTunnel.getKeyRefMos(VplsLdpPw.class)) {
                QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
                tunelRelation.oTunnelKey = rsvpTeTunnelFdnParser.getUniResID(rsvpTeTunnel);
                tunelRelation.serviceKey = vplsPwParser.getUniResID(vplsLdpPw);
                response.lstServiceKey.add(tunelRelation);
            }
        }
    }

    /**
     * Merges missing entries into every equal device tunnel without a type check, and returns true
     * if any device tunnel matched.
     */
    private boolean handleRsvpByQueryVpls(Collection<RsvpTeTunnel> rsvpTunnelsFromDev, RsvpTeTunnel rsvpTeTunnel,
            boolean isFindRsvpTeFromDev, Collection<VmfMO> vplsMo) {
        boolean result = isFindRsvpTeFromDev;
        for (RsvpTeTunnel tunnelDev : rsvpTunnelsFromDev) {
            if (tunnelDev.equals(rsvpTeTunnel)) {
                result = true;
                Collection<VplsLdpPw> ldpPwDev = tunnelDev.getKeyRefMos(VplsLdpPw.class);
                for (VmfMO vpls : vplsMo) {
                    if (!ldpPwDev.contains(vpls)) {
                        tunnelDev.addKeyRefMo(vpls);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The returned response is the same object that was passed in, and its caller ignores it.
     * Device-matched tunnels receive the merged PWs, which splitRelation later expands into VPWS
     * and switch-PW relations.
     */
    private QAsnQueryVpnByTnlKeyRsp queryPwe3ByRsvpTeTunnel(Collection<RsvpTeTunnel> rsvpTeTunnelsFromDev,
            Collection<RsvpTeTunnel> rsvpTeTunnelsFromDB, QAsnQueryVpnByTnlKeyRsp response) throws VMFException {
        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        // The boolean passed here is false, while the VRF and VPLS lookups for RSVP-TE pass true.
        Map<RsvpTeTunnel, Collection<VmfMO>> vpnMap = pwe3Service.getVpnByRsvpTeTunnelKey(rsvpTeTunnelsFromDB, false);
        RsvpTeTunnelFdnParser rsvpTeTunnelFdnParser = new RsvpTeTunnelFdnParser();
        VpwsPwFdnParser spwFdnParser = new VpwsPwFdnParser();
        if (!CollectionUtils.isEmpty(vpnMap)) {
            Iterator<RsvpTeTunnel> iter = rsvpTeTunnelsFromDB.iterator();
            while (iter.hasNext()) {
                RsvpTeTunnel rsvpTeTunnel = iter.next();
                boolean isFindRsvpTeFromDev = false;
                Collection<VmfMO> pwe3Mo = vpnMap.get(rsvpTeTunnel);
                if (CollectionUtils.isEmpty(pwe3Mo)) {
                    continue;
                }

                // 1、Mpls数据已经查询到，需添加PW列表与Mpls隧道的引用关系
                for (RsvpTeTunnel tunnelDev : rsvpTeTunnelsFromDev) {
                    if (tunnelDev.equals(rsvpTeTunnel)) {
                        isFindRsvpTeFromDev = true;
                        // The duplicate check looks only at VpwsPw references, while any entry
                        // from pwe3Mo not in that list is added, switch PWs included.
                        Collection<VpwsPw> pwDev = tunnelDev.getKeyRefMos(VpwsPw.class);
                        for (VmfMO pw : pwe3Mo) {
                            if (!pwDev.contains(pw)) {
                                tunnelDev.addKeyRefMo(pw);
                            }
                        }
                    }
                }

                if (!isFindRsvpTeFromDev) {
                    // 2、Mpls数据没有查询到，直接使用数据库中的引用关系
                    rsvpTeTunnel.addKeyRefMos(pwe3Mo);
                    // Only VpwsPw references are emitted on this database-only path; switch PWs
                    // attached here are not listed.
                    for (VpwsPw spw : rsvpTeTunnel.getKeyRefMos(VpwsPw.class)) {
                        QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
                        tunelRelation.oTunnelKey = rsvpTeTunnelFdnParser.getUniResID(rsvpTeTunnel);
                        tunelRelation.serviceKey = spwFdnParser.getUniResID(spw);
                        response.lstServiceKey.add(tunelRelation);
                    }
                }
            }
        }
        return response;
    }

    /**
     * It mirrors the RSVP-TE PWE3 merge, but the inner loop stops at the first equal device
     * tunnel, so only that one receives the merged PWs.
     */
    private QAsnQueryVpnByTnlKeyRsp queryPwe3BySrTeTunnel(Collection<SrTeTunnel> srTeTunnelsFromDev,
            Collection<SrTeTunnel> srTeTunnelsFromDB, QAsnQueryVpnByTnlKeyRsp response) throws VMFException {
        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        Map<SrTeTunnel, Collection<VmfMO>> vpnMap = pwe3Service.getVpnBySrTeTunnelKey(srTeTunnelsFromDB, false);
        SRTeTunnelFdnParser<SrTeTunnel> srTeTunnelFdnParser = new SRTeTunnelFdnParser();
        VpwsPwFdnParser spwFdnParser = new VpwsPwFdnParser();
        if (!CollectionUtils.isEmpty(vpnMap)) {
            Iterator<SrTeTunnel> iter = srTeTunnelsFromDB.iterator();
            while (iter.hasNext()) {
                SrTeTunnel srTeTunnel = iter.next();
                boolean isFindRsvpTeFromDev = false;
                Collection<VmfMO> pwe3Mo = vpnMap.get(srTeTunnel);
                if (CollectionUtils.isEmpty(pwe3Mo)) {
                    continue;
                }
                // 1、Mpls数据已经查询到，需添加PW列表与Mpls隧道的引用关系
                for (SrTeTunnel tunnelDev : srTeTunnelsFromDev) {
                    if (tunnelDev.equals(srTeTunnel)) {
                        isFindRsvpTeFromDev = true;
                        Collection<VpwsPw> pwDev = tunnelDev.getKeyRefMos(VpwsPw.class);
                        for (VmfMO pw : pwe3Mo) {
                            if (!pwDev.contains(pw)) {
                                tunnelDev.addKeyRefMo(pw);
                            }
                        }
                        break;
                    }
                }
                if (!isFindRsvpTeFromDev) {
                    // 2、Mpls数据没有查询到，直接使用数据库中的引用关系
                    srTeTunnel.addKeyRefMos(pwe3Mo);
                    for (VpwsPw spw : srTeTunnel.getKeyRefMos(VpwsPw.class)) {
                        QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
                        tunelRelation.oTunnelKey = srTeTunnelFdnParser.getUniResID(srTeTunnel);
                        tunelRelation.serviceKey = spwFdnParser.getUniResID(spw);
                        response.lstServiceKey.add(tunelRelation);
                    }
                }
            }
        }
        return response;
    }

    private QAsnQueryVpnByTnlKeyRsp queryEvpnBySrTeTunnel(Collection<SrTeTunnel> srTeTunnelsFromDev,
            Collection<SrTeTunnel> srTeTunnelsFromDB, QAsnQueryVpnByTnlKeyRsp response) throws VMFException {
        // Without a registered IEvpnService the helper returns at once and no EVPN bindings come
        // from the database.
        Object evpnService = ExtendPointServiceMgr.getInstance().getExtendPoitService(IEvpnService.class);
        if (null == evpnService) {
            return response;
        }
        Map<SrTeTunnel, Collection<VmfMO>> vpnMap =
                ((IEvpnService) evpnService).getEvpnBySrTeTunnelKey(srTeTunnelsFromDB, false);
        SRTeTunnelFdnParser<SrTeTunnel> srTeTunnelFdnParser = new SRTeTunnelFdnParser();
        EvpnInstanceFdnParser eviFdnParser = new EvpnInstanceFdnParser();
        // Device-matched tunnels get missing EVPN instances merged and are reported through
        // splitSrTeRelation. Unmatched ones are emitted here, one relation per EvpnInstance
        // reference.
        if (!CollectionUtils.isEmpty(vpnMap)) {
            Iterator<SrTeTunnel> iter = srTeTunnelsFromDB.iterator();
            while (iter.hasNext()) {
                SrTeTunnel srTeTunnel = iter.next();
                boolean isFindRsvpTeFromDev = false;
                Collection<VmfMO> eviMo = vpnMap.get(srTeTunnel);
                if (CollectionUtils.isEmpty(eviMo)) {
                    continue;
                }
                // 1、Mpls数据已经查询到，需添加Evi列表与Mpls隧道的引用关系
                for (SrTeTunnel tunnelDev : srTeTunnelsFromDev) {
                    if (tunnelDev.equals(srTeTunnel)) {
                        isFindRsvpTeFromDev = true;
                        Collection<EvpnInstance> eviDev = tunnelDev.getKeyRefMos(EvpnInstance.class);
                        for (VmfMO evi : eviMo) {
                            if (!eviDev.contains(evi)) {
                                tunnelDev.addKeyRefMo(evi);
                            }
                        }
                        break;
                    }
                }
                if (!isFindRsvpTeFromDev) {
                    // 2、Mpls数据没有查询到，直接使用数据库中的引用关系
                    srTeTunnel.addKeyRefMos(eviMo);
                    for (EvpnInstance evi : srTeTunnel.getKeyRefMos(EvpnInstance.class)) {
                        QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
                        tunelRelation.oTunnelKey = srTeTunnelFdnParser.getUniResID(srTeTunnel);
                        tunelRelation.serviceKey = eviFdnParser.getUniResID(evi);
                        response.lstServiceKey.add(tunelRelation);
                    }
                }
            }
        }
        return response;
    }

    /**
     * Database-only tunnels are emitted here; device-matched tunnels receive the merged instances
     * and are reported through splitRelation and the encode step.
     */
    private void queryVrfByRsvpTeTunnel(Collection<RsvpTeTunnel> rsvpTeTunnelsFromDev,
            Collection<RsvpTeTunnel> rsvpTeTunnelsFromDB, QAsnQueryVpnByTnlKeyRsp response) {
        IVrfService vrfService = Activator.getService(IVrfService.class);
        Map<RsvpTeTunnel, Collection<VmfMO>> vpnMap = vrfService.getVpnByRsvpTeTunnelKey(rsvpTeTunnelsFromDB, true);
        RsvpTeTunnelFdnParser rsvpTeTunnelFdnParser = new RsvpTeTunnelFdnParser();
        L3vpnInstanceFdnParser vrfParser = new L3vpnInstanceFdnParser();
        if (!CollectionUtils.isEmpty(vpnMap)) {
            for (RsvpTeTunnel rsvpTeTunnel : rsvpTeTunnelsFromDB) {
                boolean isFindRsvpTeFromDev = false;
                Collection<VmfMO> vrfMo = vpnMap.get(rsvpTeTunnel);
                if (CollectionUtils.isEmpty(vrfMo)) {
                    continue;
                }

                isFindRsvpTeFromDev = handleRsvp4QueryVrf(rsvpTeTunnelsFromDev, rsvpTeTunnel, isFindRsvpTeFromDev,
                        vrfMo);

                if (!isFindRsvpTeFromDev) {
                    // 2、Mpls数据没有查询到，直接使用数据库中的引用关系
                    handleNotFindRsvpTeFromDev(response, rsvpTeTunnelFdnParser, vrfParser, rsvpTeTunnel, vrfMo);
                }
            }
        }
    }

    /**
     * It attaches the database instances to the tunnel and emits one relation per L3vpnInstance it
     * then references, which can include references set earlier.
     */
    private void handleNotFindRsvpTeFromDev(QAsnQueryVpnByTnlKeyRsp response,
            RsvpTeTunnelFdnParser rsvpTeTunnelFdnParser, L3vpnInstanceFdnParser vrfParser,
            RsvpTeTunnel rsvpTeTunnel, Collection<VmfMO> vrfMo) {
        rsvpTeTunnel.addKeyRefMos(vrfMo);
        Collection<L3vpnInstance> vrfs = rsvpTeTunnel.getKeyRefMos(L3vpnInstance.class);
        for (L3vpnInstance vrf : vrfs) {
            QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
            tunelRelation.oTunnelKey = rsvpTeTunnelFdnParser.getUniResID(rsvpTeTunnel);
            tunelRelation.serviceKey = vrfParser.getUniResID(vrf);
            response.lstServiceKey.add(tunelRelation);
        }
    }

    /**
     * Checks every device tunnel and adds missing instances to each equal one. The incoming flag
     * is returned unless at least one match sets it true.
     */
    private boolean handleRsvp4QueryVrf(Collection<RsvpTeTunnel> rsvpTeTunnelsFromDev, RsvpTeTunnel rsvpTeTunnel,
            boolean isFindRsvpTeFromDev, Collection<VmfMO> vrfMo) {
        boolean result = isFindRsvpTeFromDev;
        for (RsvpTeTunnel tunnelDev : rsvpTeTunnelsFromDev) {
            if (tunnelDev.equals(rsvpTeTunnel)) {
                result = true;
                Collection<L3vpnInstance> l3vpnList = tunnelDev.getKeyRefMos(L3vpnInstance.class);
                for (VmfMO vrfInstance : vrfMo) {
                    if (!l3vpnList.contains(vrfInstance)) {
                        tunnelDev.addKeyRefMo(vrfInstance);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Uses the same pattern as the RSVP-TE VRF merge, inlined. The first equal device tunnel
     * receives the missing instances and the loop stops, and unmatched tunnels are emitted from
     * database references.
     */
    private void queryVrfBySrTeTunnel(Collection<SrTeTunnel> srTeTunnelsFromDev,
            Collection<SrTeTunnel> srTeTunnelsFromDB, QAsnQueryVpnByTnlKeyRsp response) {
        IVrfService vrfService = Activator.getService(IVrfService.class);
        Map<SrTeTunnel, Collection<VmfMO>> vpnMap = vrfService.getVpnBySrTeTunnelKey(srTeTunnelsFromDB, true);
        SRTeTunnelFdnParser<SrTeTunnel> srTeTunnelFdnParser = new SRTeTunnelFdnParser();
        L3vpnInstanceFdnParser vrfParser = new L3vpnInstanceFdnParser();
        if (!CollectionUtils.isEmpty(vpnMap)) {
            for (SrTeTunnel srTeTunnel : srTeTunnelsFromDB) {
                boolean isFindSrTeFromDev = false;
                Collection<VmfMO> vrfMo = vpnMap.get(srTeTunnel);
                if (CollectionUtils.isEmpty(vrfMo)) {
                    continue;
                }
                // 1、Mpls数据已经查询到，需添加vrf列表与Mpls隧道的引用关系
                for (SrTeTunnel tunnelDev : srTeTunnelsFromDev) {
                    if (tunnelDev.equals(srTeTunnel)) {
                        isFindSrTeFromDev = true;
                        Collection<L3vpnInstance> l3vpnList = tunnelDev.getKeyRefMos(L3vpnInstance.class);
                        for (VmfMO vrfInstance : vrfMo) {
                            if (!l3vpnList.contains(vrfInstance)) {
                                tunnelDev.addKeyRefMo(vrfInstance);
                            }
                        }
                        break;
                    }
                }
                if (!isFindSrTeFromDev) {
                    // 2、Mpls数据没有查询到，直接使用数据库中的引用关系
                    srTeTunnel.addKeyRefMos(vrfMo);
                    Collection<L3vpnInstance> vrfs = srTeTunnel.getKeyRefMos(L3vpnInstance.class);
                    for (L3vpnInstance vrf : vrfs) {
                        QAsnTunnelSvrRelationInfo tunelRelation = new QAsnTunnelSvrRelationInfo();
                        tunelRelation.oTunnelKey = srTeTunnelFdnParser.getUniResID(srTeTunnel);
                        tunelRelation.serviceKey = vrfParser.getUniResID(vrf);
                        response.lstServiceKey.add(tunelRelation);
                    }
                }
            }
        }
    }

    /**
     * An ingress tunnel matches a PW whose peer IP equals its egress LSR ID, and an egress tunnel
     * matches the ingress LSR ID. For example, an ingress tunnel with egress LSR ID X matches a PW
     * with peer X but not one with peer Y. Any other role, or a null role, never matches.
     */
    private boolean isRelatedVpwsPw(StaticTunnel staticTunnel, VpwsPw vpwsPw) {
        if (StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(staticTunnel.getLsrRole())) {
            return Objects.equals(staticTunnel.getEgressLsrId(), vpwsPw.getPeerIp());
        } else if (StaticTunnel.LSR_ROLE_ENUM.EGRESS.equals(staticTunnel.getLsrRole())) {
            return Objects.equals(staticTunnel.getIngressLsrId(), vpwsPw.getPeerIp());
        }
        return false;
    }

    /**
     * This applies the same LSR-role rule to switch PWs; Objects.equals makes two null IDs count
     * as a match.
     */
    private boolean isRelatedVpwsSwitchPw(StaticTunnel staticTunnel, VpwsSwitchPw vpwsSwitchPw) {
        if (StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(staticTunnel.getLsrRole())) {
            return Objects.equals(staticTunnel.getEgressLsrId(), vpwsSwitchPw.getPeerIp());
        } else if (StaticTunnel.LSR_ROLE_ENUM.EGRESS.equals(staticTunnel.getLsrRole())) {
            return Objects.equals(staticTunnel.getIngressLsrId(), vpwsSwitchPw.getPeerIp());
        }
        return false;
    }

    /**
     * This applies the same LSR-role rule to VPLS LDP PWs and is used on both the database-only
     * and device paths for static tunnels.
     */
    private boolean isRelatedVplsLdpPw(StaticTunnel staticTunnel, VplsLdpPw vplsLdpPw) {
        if (StaticTunnel.LSR_ROLE_ENUM.INGRESS.equals(staticTunnel.getLsrRole())) {
            return Objects.equals(staticTunnel.getEgressLsrId(), vplsLdpPw.getPeerIp());
        } else if (StaticTunnel.LSR_ROLE_ENUM.EGRESS.equals(staticTunnel.getLsrRole())) {
            return Objects.equals(staticTunnel.getIngressLsrId(), vplsLdpPw.getPeerIp());
        }
        return false;
    }

}
