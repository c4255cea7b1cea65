/*
 * Answers an SR-TE tunnel query by turning each requested resource ID into a key object, reading
 * matching tunnels from the database and encoding them into the response list. executeTask picks
 * one of two paths using MplsUtil.isSupportACModel(). The AC path looks up tunnel names and then
 * fetches their configuration through TeTunnelBusiness. The other path loads tunnels by device and
 * name, then attaches each tunnel's interface and reverse LSP before encoding. Both paths report
 * success as result 0 and turn any caught exception into the same error code.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRTEReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRTERsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModels;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.condition.TunnelCondition;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.condition.TunnelConditions;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.business.TeTunnelBusiness;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSRTETunnelInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSrTeTunnelInfoACTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Queries SR-TE tunnels, from the AC model when it is supported, otherwise from the database
 * together with their tunnel interfaces and reverse LSPs.
 */
public class QuerySrTeTask extends AbstractQTask<QAsnQuerySRTEReq, QAsnQuerySRTERsp> {

    private static final Logger logger = LoggerFactory.getLogger(QuerySrTeTask.class);

    @Override
    protected void executeTask(QAsnQuerySRTEReq req, QAsnQuerySRTERsp rsp, Task task) {
        // Only one path runs per request; returning here keeps the database path from also filling
        // the response.
        if (MplsUtil.isSupportACModel()) {
            querySrTeTunnelAcModel(req, rsp);
            return;
        }
        querySrTeTunnel(req, rsp);
    }

    private void querySrTeTunnelAcModel(QAsnQuerySRTEReq req, QAsnQuerySRTERsp rsp) {
        // Each requested key becomes one index object, in request order. The cast assumes every
        // element of lstTunnelKey is a QAsnUniResID; otherwise a ClassCastException escapes before
        // the try block below.
        Collection<SrTeTunnelAcModel> moConditions = new ArrayList<>(req.lstTunnelKey.size());
        IFdnParser<SrTeTunnelAcModel> fdnParser = new SRTeTunnelFdnParser();
        for (Object obj : req.lstTunnelKey) {
            QAsnUniResID resId = (QAsnUniResID) obj;
            SrTeTunnelAcModel mo = fdnParser.getIndexMo(resId);
            moConditions.add(mo);
        }

        // query from database
        MplsDao dao = MplsDao.newInstance();
        try {
            // Stored rows are matched on devID and symTunnelName taken from the index objects. The
            // rows found, not the request keys, decide which tunnel names go to the AC query.
            Collection<SrTeTunnelAcModel> mos =
                    dao.queryByFields(SrTeTunnelAcModel.class, new String[] {"devID",
                            "symTunnelName"}, moConditions, false);
            TunnelConditions tunnelConditions = new TunnelConditions();
            List<TunnelCondition> tunnelConditionList = new ArrayList<>(mos.size());
            // Only the tunnel name is copied into each condition, so the AC query is narrowed by
            // name alone.
            for (SrTeTunnelAcModel mo : mos) {
                TunnelCondition tunnelCondition = new TunnelCondition();
                tunnelCondition.setTnlName(mo.getTnlName());
                tunnelConditionList.add(tunnelCondition);
            }
            tunnelConditions.setSrTeTunnelAcModelList(tunnelConditionList);

            // query AC interface
            SrTeTunnelAcModels srTeTunnelAcModels =
                    TeTunnelBusiness.getInstance().queryTeTunnelsCfgFromAC(tunnelConditions);
            // A null result or an empty list counts as failure: the error code is set and nothing
            // is added to lstSRTETunnel.
            if (srTeTunnelAcModels == null
                    || CollectionUtils.isEmpty(srTeTunnelAcModels.getSrTeTunnelAcModelList())) {
                logger.error("queryTeTunnelsCfgFromAC result empty.");
                rsp.oResult.result = 1107499878;
                return;
            }

            QAsnSrTeTunnelInfoACTranslator translator = new QAsnSrTeTunnelInfoACTranslator();
            IAsnTranslationContext context = new AsnTranslationContext();
            context.setTransactionContext(new Context());
            // fill in rsp body list
            rsp.lstSRTETunnel.addAll(translator.encode(srTeTunnelAcModels.getSrTeTunnelAcModelList(), context));
            // Success is set only after encode returns; if encode throws, the catch below sets
            // result to the error code instead.
            rsp.oResult.result = 0;
        } catch (Exception e) {
            logger.error("QuerySrTeTask VMFException.", e);
            rsp.oResult.result = 1107499878;
        }

    }

    private void querySrTeTunnel(QAsnQuerySRTEReq req, QAsnQuerySRTERsp rsp) {
        Collection<SrTeTunnel> moConditions = new ArrayList<>();
        // This path uses the ROUTER-typed parser, unlike the no-argument parser on the AC path, so
        // the index objects here are SrTeTunnel rather than SrTeTunnelAcModel.
        IFdnParser<SrTeTunnel> fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        for (Object obj : req.lstTunnelKey) {
            QAsnUniResID resId = (QAsnUniResID) obj;
            SrTeTunnel mo = fdnParser.getIndexMo(resId);
            moConditions.add(mo);
        }

        MplsDao dao = MplsDao.newInstance();

        try {
            // Rows are matched on devID and tunnelName, and the last argument is true here rather
            // than false as on the AC path. Each tunnel found is then enriched in place by the two
            // load steps.
            Collection<SrTeTunnel> mos =
                    dao.queryByFields(SrTeTunnel.class, new String[] {"devID",
                            "tunnelName"}, moConditions, true);

            // Both loads run before encode because they attach references to the same tunnel
            // objects that are then encoded. A VMFException from either one jumps to the catch,
            // and no tunnels are returned.
            loadSrTeTunnelInterface(mos);
            loadSrTeReverseLsp(mos);

            QAsnSRTETunnelInfoTranslator translator = new QAsnSRTETunnelInfoTranslator();
            IAsnTranslationContext context = new AsnTranslationContext();
            context.setTransactionContext(new Context());
            // fill in rsp body list
            rsp.lstSRTETunnel.addAll(translator.encode(mos, context));
            rsp.oResult.result = 0;
        } catch (Exception e) {
            logger.error("QuerySrTeTask VMFException.", e);
            rsp.oResult.result = 1107499878;
        }
    }

    /**
     * Attaches to each tunnel the interface whose device, VR and interface name equal the tunnel's
     * device, VR and tunnel name. A null or empty collection only logs and returns.
     */
    private void loadSrTeTunnelInterface(Collection<SrTeTunnel> tunnels) throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            logger.error("tunnels is empty.");
            return;
        }

        List<Interface> conditions = MplsUtil.translate2InterfacesSrTeTunnel(tunnels);

        MplsDao dao = MplsDao.newInstance();

        // query from database
        Collection<Interface> ifms = dao.queryByKey(Interface.class, conditions, true);

        // make ifm hashmap
        Map<String, Interface> ifmMap = new HashMap<>();
        // If two interfaces produce the same key, the later one replaces the earlier in the map.
        for (Interface ifm : ifms) {
            String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
            ifmMap.put(key, ifm);
        }

        for (SrTeTunnel tunnel : tunnels) {
            // For example, a tunnel with devID D, vrID V and name Tunnel1 matches the interface
            // stored under D, V, Tunnel1. When none matched, get returns null and that null is
            // passed to addKeyRefMo.
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            Interface ifm = ifmMap.get(key);
            tunnel.addKeyRefMo(ifm);
        }
    }

    /**
     * Follows the same pattern as the interface load, but both sides use device, VR and tunnel
     * name, so a reverse LSP matches a tunnel only when all three values agree.
     */
    private void loadSrTeReverseLsp(Collection<SrTeTunnel> tunnels) throws VMFException {
        if (null == tunnels || tunnels.isEmpty()) {
            logger.error("tunnels is empty.");
            return;
        }

        List<ReverseRsvpTeLsp> conditions = MplsUtil.translate2ReverseLsp(tunnels);

        MplsDao dao = MplsDao.newInstance();

        // query from database
        Collection<ReverseRsvpTeLsp> reverseRsvpTeLsps = dao.queryByKey(ReverseRsvpTeLsp.class, conditions, true);

        // make reverseRsvpTeLsp hashmap
        Map<String, ReverseRsvpTeLsp> reverseRsvpTeLspMap = new HashMap<>();
        for (ReverseRsvpTeLsp reverseRsvpTeLsp : reverseRsvpTeLsps) {
            String key =
                    CommonUtil.composeTmpKey(reverseRsvpTeLsp.getDevID(), reverseRsvpTeLsp.getVrID(),
                            reverseRsvpTeLsp.getTunnelName());
            reverseRsvpTeLspMap.put(key, reverseRsvpTeLsp);
        }

        // Tunnels without a matching reverse LSP receive null from the map lookup.
        for (SrTeTunnel tunnel : tunnels) {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            ReverseRsvpTeLsp reverseRsvpTeLsp = reverseRsvpTeLspMap.get(key);
            tunnel.addKeyRefMo(reverseRsvpTeLsp);
        }

    }
}
