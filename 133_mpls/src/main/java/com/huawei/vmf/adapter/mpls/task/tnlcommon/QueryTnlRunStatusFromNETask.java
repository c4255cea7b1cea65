/*
 * Answers a run-status query by splitting the requested keys into RSVP-TE tunnels, static tunnels,
 * SR-TE conditions and static LSPs, then refreshing, saving and encoding each group into the
 * response status list. One map of per-object errors is filled while syncing and is then handed to
 * the translation context, so the encoders and the final result code can see those failures. The
 * sync helpers write their own exception codes into rsp.oResult. Encoding runs only after syncing,
 * so the lists already hold the refreshed status.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlRunStatusFromNEReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlRunStatusFromNERsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.mpls.service.ITeTunnelService;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModels;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.condition.TunnelCondition;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.condition.TunnelConditions;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.business.TeTunnelBusiness;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSrTunnelRunStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticLspRunStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelRunStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelStaticRunStatusInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QueryTnlRunStatusFromNETask
        extends AbstraceQueryTnlRunStatusFromNETask<QAsnQueryTnlRunStatusFromNEReq, QAsnQueryTnlRunStatusFromNERsp> {
    /**
     * The four lists start empty and are filled in place by the parse helpers; the SR-TE condition
     * list is used only as query input, never encoded.
     */
    @Override
    protected void executeTask(QAsnQueryTnlRunStatusFromNEReq req, QAsnQueryTnlRunStatusFromNERsp rsp, Task task) {
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<RsvpTeTunnel>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<StaticTunnel>();
        List<SrTeTunnelAcModel> srTeConditions = new ArrayList<SrTeTunnelAcModel>();
        List<StaticLsp> staticLspFdns = new ArrayList<StaticLsp>();
        Map<VmfMO, ErrorInfo> moResults = new HashMap<VmfMO, ErrorInfo>();
        // Taken before any helper runs, so the comparison after encoding can tell whether a sync
        // helper already stored an exception code in oResult.
        long initialResult = rsp.oResult.result;

        // Returns the SR-TE models read back from the controller, not the condition list; this
        // returned list is what gets saved and encoded.
        List<SrTeTunnelAcModel> srTeTunnelAcModels =
                getTnlByFdn(req.lstTunnelKey, rsp.oResult, rsvpTeFdnTunnels, staticFdnTunnels, srTeConditions,
                        moResults);
        // Static LSP keys are parsed from the same key list, so one request can mix tunnel and LSP
        // keys.
        getStaticLspByFdn(req.lstTunnelKey, rsp.oResult, staticLspFdns, moResults);
        saveState(rsvpTeFdnTunnels, moResults);
        saveStaticState(staticFdnTunnels, moResults);
        saveSrTeState(srTeTunnelAcModels, moResults);
        saveStaticLspState(staticLspFdns, moResults);

        QAsnTunnelRunStatusInfoTranslator translator = new QAsnTunnelRunStatusInfoTranslator();
        QAsnTunnelStaticRunStatusInfoTranslator statictranslator = new QAsnTunnelStaticRunStatusInfoTranslator();
        QAsnSrTunnelRunStatusInfoTranslator srTeTranslator = new QAsnSrTunnelRunStatusInfoTranslator();
        QAsnStaticLspRunStatusInfoTranslator staticLspTranslator = new QAsnStaticLspRunStatusInfoTranslator();
        // A single context carries the per-object error map, so each translator and
        // getTotalErrorCode see the errors recorded during syncing.
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());
        context.getTransactionContext().addMoOperResults(moResults);

        try {
            // Groups are encoded and appended in a fixed order; if an encoder throws, the
            // remaining groups are skipped, entries already added stay in the response, and the
            // exception code becomes the result.
            Collection<QAsnTunnelRunStatusInfo> asns = translator.encode(rsvpTeFdnTunnels, context);
            rsp.lstTunnelStatusInfo.addAll(asns);

            Collection<QAsnTunnelRunStatusInfo> staticasns = statictranslator.encode(staticFdnTunnels, context);
            rsp.lstTunnelStatusInfo.addAll(staticasns);

            Collection<QAsnTunnelRunStatusInfo> srteAsns = srTeTranslator.encode(srTeTunnelAcModels, context);
            rsp.lstTunnelStatusInfo.addAll(srteAsns);

            Collection<QAsnTunnelRunStatusInfo> staticLspAsn = staticLspTranslator.encode(staticLspFdns, context);
            rsp.lstTunnelStatusInfo.addAll(staticLspAsn);

            // Only the RSVP-TE tunnel list is passed, so the overall code ignores errors recorded
            // solely against static, SR-TE or static LSP objects; an earlier sync failure written
            // to oResult is kept.
            if (rsp.oResult.result == initialResult) {
                rsp.oResult.result = context.getTransactionContext().getTotalErrorCode(rsvpTeFdnTunnels);
            }
        }
        catch(VMFException e)
        {
            getLogger().error("QueryTnlRunStatusFromNETask encode failed!", e);
            rsp.oResult.result = e.getErrorCode();
        }
    }

    /**
     * Parses the keys into the three output lists, then syncs RSVP-TE and static tunnel status and
     * queries SR-TE tunnels. If any step throws, its code goes to oResult and the method returns
     * whatever SR-TE list had been assigned; that is null if the throw comes before the controller
     * query returns.
     */
    protected List<SrTeTunnelAcModel> getTnlByFdn(QAsnUniResIDList keys, QAsnErrInfoReturn oResult,
            List<RsvpTeTunnel> rsvpTeFdnTunnels, List<StaticTunnel> staticFdnTunnels,
            List<SrTeTunnelAcModel> srTeConditions, Map<VmfMO, ErrorInfo> moResults)
    {
        List<SrTeTunnelAcModel> srTeTunnelAcModels = null;
        // Kept outside the try so the parsed lists stay filled even when a sync fails, and the
        // caller still saves and encodes them.
        MplsAsnUtil.parseTunnelKeys(keys, rsvpTeFdnTunnels, staticFdnTunnels, srTeConditions);

        try
        {
            // Sequential: an exception in the RSVP-TE sync skips both the static sync and the
            // SR-TE query.
            MplsDevDao.newInstance().syncTunnelStatus(rsvpTeFdnTunnels, moResults);
            MplsDevDao.newInstance().syncStaticTunnelStatus(staticFdnTunnels, moResults);
            srTeTunnelAcModels = getSrTeTunnelAcModelsFromAC(srTeConditions);
        }
        catch (VMFException e)
        {
            getLogger().error("QueryTnlRunStatusFromNETask syncTunnelStatus failed!", e);
            oResult.result = e.getErrorCode();
        }

        return srTeTunnelAcModels;
    }

    /**
     * Same pattern for static LSPs: keys are parsed into staticLsps, then synced; a failure sets
     * oResult but leaves the parsed list in place for encoding.
     */
    protected void getStaticLspByFdn(QAsnUniResIDList keys, QAsnErrInfoReturn oResult,
                                     List<StaticLsp> staticLsps,
                                     Map<VmfMO, ErrorInfo> moResults) {
        MplsAsnUtil.parseStaticLspKeys(keys, staticLsps);

        try {
            MplsDevDao.newInstance().syncStaticLspStatus(staticLsps, moResults);
        } catch (VMFException e) {
            getLogger().error("QueryTnlRunStatusFromNETask syncStaticLspStatus failed!", e);
            oResult.result = e.getErrorCode();
        }
    }

    /**
     * check extend point, then query the SR-TE tunnels from AC
     * 
     * @param srTeConditions condition
     * @return List<SrTeTunnelAcModel>
     * @throws VMFException if the query fails
     */
    protected List<SrTeTunnelAcModel> getSrTeTunnelAcModelsFromAC(List<SrTeTunnelAcModel> srTeConditions)
            throws VMFException {
        // Without a registered ITeTunnelService extension, the SR-TE lookup is skipped and an
        // empty list is returned, so SR-TE keys yield no status entries.
        Object extPoint =
                ExtendPointServiceMgr.getInstance().getExtendPoitService(ITeTunnelService.class);
        if (null == extPoint) {
            return new ArrayList<SrTeTunnelAcModel>();
        }

        if (CollectionUtils.isEmpty(srTeConditions)) {
            return new ArrayList<SrTeTunnelAcModel>();
        }

        // look up the stored tunnels matching the conditions
        TunnelConditions tunnelConditions = new TunnelConditions();
        // Conditions are matched against stored records on devID and symTunnelName, and only each
        // match's tnlName is carried into the controller query; for example, two conditions
        // matching one stored record produce one TunnelCondition.
        Collection<SrTeTunnelAcModel> mos = MplsDao.newInstance(
                ).queryByFields(SrTeTunnelAcModel.class, new String[] { "devID", "symTunnelName" }, srTeConditions,
                        false);

        if (CollectionUtils.isEmpty(mos)) {
            return new ArrayList<SrTeTunnelAcModel>();
        }

        List<TunnelCondition> tunnelConditionList = new ArrayList<TunnelCondition>(mos.size());
        for (SrTeTunnelAcModel mo : mos) {
            TunnelCondition tunnelCondition = new TunnelCondition();
            tunnelCondition.setTnlName(mo.getTnlName());
            tunnelConditionList.add(tunnelCondition);
        }
        tunnelConditions.setSrTeTunnelAcModelList(tunnelConditionList);
        // The models returned come from this controller query, not from the stored records matched
        // above.
        SrTeTunnelAcModels srTeTunnelAcModels =
                TeTunnelBusiness.getInstance().queryTeTunnelsCfgFromAC(tunnelConditions);
        return srTeTunnelAcModels.getSrTeTunnelAcModelList();
    }

    /**
     * Writes back only the operStatus field of each SR-TE model, through a modify record in a
     * fresh Context; null or empty input returns early. A merge failure is only logged and does
     * not change the response result.
     */
    protected void saveSrTeState(List<SrTeTunnelAcModel> srTeTunnelAcModelList, Map<VmfMO, ErrorInfo> moResults) {
        if (CollectionUtils.isEmpty(srTeTunnelAcModelList)) {
            getLogger().info("srTeTunnelAcModelList is empty.");
            return;
        }
        Context ctx = new Context();
        IMOChangeRecord<SrTeTunnelAcModel> record = ctx.addChangeRecord(SrTeTunnelAcModel.class);
        Collection<String> fieldNames = Arrays.asList("operStatus");
        for (SrTeTunnelAcModel mo : srTeTunnelAcModelList) {
            record.addModify(mo, fieldNames);
        }
        try {
            // The merge runs while holding the SrTeTunnel class monitor, so it cannot interleave
            // with other code in this process that locks the same monitor.
            synchronized (SrTeTunnel.class) {
                MplsDao.newInstance(ctx).merge(false, new Class[] {SrTeTunnelAcModel.class});
            }
        } catch (VMFException e) {
            getLogger().error("QueryTnlRunStatusFromNETask saveState failed!", e);
        }
    }
}
