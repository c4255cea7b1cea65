/*
 * Handles a clear-OAM request as a modify that resets OAM settings to defaults instead of deleting
 * them. For each requested key, the signal type parsed from its FDN chooses a path. Static CR-LSP
 * keys are looked up as MplsOamTunnel and RSVP-TE keys as MplsOamTunnelExt; keys of any other type
 * are ignored. Stored objects found this way are reset and added as modifies that name only the
 * attributes changed. encode reads back both change records and builds one result per changed
 * object plus an overall result.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.service.MplsOamTunnelService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class ClearOamInfoExtTask extends
        AbstractConfigQTask<QAsnClearOAMInfoReq, QAsnClearOAMInfoRsp> {

    public ClearOamInfoExtTask() {
        super(EOperationType.MODIFY);
        addMoCompositeService(MplsOamTunnel.class, new MplsOamTunnelService());
        addMoCompositeService(MplsOamTunnelExt.class, new DefaultCompositeService(
                MplsOamTunnelExt.class));
    }

    @Override
    protected void decode(QAsnClearOAMInfoReq req, Task task,
                          IAsnTranslationContext asnTranslatorContext) throws VMFException {

        Collection<MplsOamTunnel> oamTunnels = new ArrayList<MplsOamTunnel>();
        // A raw cast is used to view the parser as an IFdnParser of MplsOamTunnel.
        IFdnParser<MplsOamTunnel> oamTnlFdnParser = (IFdnParser) new MplsOamTunnelFdnParser();

        Collection<MplsOamTunnelExt> oamTunnelExts = new ArrayList<MplsOamTunnelExt>();
        MplsOamTunnelExtFdnParser oamTnlExtFdnParser = new MplsOamTunnelExtFdnParser();

        // traverse the lstTunnelOAMKey from the request object, and process
        // the oam tunnels which exist in the db.
        for (Object tunnelOAMKey : req.lstTunnelOAMKey) {
            QAsnUniResID resId = (QAsnUniResID) tunnelOAMKey;
            String fdn = AsnUtil.strValue(resId.strFDN);
            // The signal type comes from the FDN string alone and decides which of the two
            // branches below runs.
            TunnelKey tunnelKey = new TunnelKeyFdnParser().getIndexMo(fdn);

            // get oam tunnel mos from the db by the static cr lsp
            // tunnel, then process the mos and add them to the moChangeRecord.
            if (TunnelKey.SIGNAL_TYPE_ENUM.STATIC_CR_LSP.equals(tunnelKey.getSignalType())) {
                // oamTunnels is never cleared, so each query here passes every static CR-LSP key
                // seen so far in the request, not just the current one.
                oamTunnels.add(oamTnlFdnParser.getIndexMo(resId));

                Collection<MplsOamTunnel> oamTunnelsFromDB = null;
                try {
                    // 去数据库中找该mo
                    oamTunnelsFromDB = DaoFactory.getInstance()
                            .getDefaultDao(DaoFactory.VMF_DB, null)
                            .queryByKey(MplsOamTunnel.class, oamTunnels, true);
                } catch (VMFException e) {
                    getLogger().error("PtnClearOamInfoTask get oam tunnel info error");
                    // A failed query is treated as "nothing found": the key gets no change record
                    // entry and so no entry in the response.
                    oamTunnelsFromDB = Collections.emptyList();
                }
                processOamTunnels(oamTunnelsFromDB, asnTranslatorContext);
            }

            // get oam tunnel ext mos from the db by the rsvp_te
            // tunnel, then process the mos and add them to the moChangeRecord.
            if (TunnelKey.SIGNAL_TYPE_ENUM.RSVP_TE.equals(tunnelKey.getSignalType())) {
                // Unlike the static branch, this parser is given the translation context.
                oamTunnelExts.add(oamTnlExtFdnParser.getIndexMo(resId, asnTranslatorContext));

                Collection<MplsOamTunnelExt> oamTunnelExtsFromDB = null;
                try {
                    // 去数据库中找该mo
                    oamTunnelExtsFromDB = DaoFactory.getInstance()
                            .getDefaultDao(DaoFactory.VMF_DB, null)
                            .queryByKey(MplsOamTunnelExt.class, oamTunnelExts, true);
                } catch (VMFException e) {
                    getLogger().error("PtnClearOamInfoTask get oam tunnel ext info error");
                    // As in the static branch, a failed lookup becomes an empty list and the key
                    // is silently left out.
                    oamTunnelExtsFromDB = Collections.emptyList();
                }
                // oamTunnelExts also accumulates across the loop, so this query includes every
                // RSVP-TE key seen so far.
                processOamTunnelExts(tunnelKey, oamTunnelExtsFromDB, asnTranslatorContext);
            }
        }
    }

    private void processOamTunnels(Collection<MplsOamTunnel> oamTunnelsFromDB,
                                   IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<MplsOamTunnel> moChangeRecord = context
                .addChangeRecord(MplsOamTunnel.class);
        // Each static OAM tunnel is reset: loss thresholds 0, automatic detection, CV packets,
        // deactivated, 1-second interval, with sending and receiving both disabled.
        for (MplsOamTunnel oamTunnel : oamTunnelsFromDB) {
            oamTunnel.setOamLossSd(0);
            oamTunnel.setOamLossSf(0);
            oamTunnel.setDetectMode(MplsOamTunnel.DETECT_MODE_ENUM.AUTO);
            oamTunnel.setDetectPktType(MplsOamTunnel.DETECT_PKT_TYPE_ENUM.CV);
            oamTunnel.setOamActiveState(MplsOamTunnel.OAM_ACTIVE_STATE_ENUM.DEACTIVE);
            oamTunnel.setDetectFrequence(MplsOamTunnel.DETECT_FREQUENCE_ENUM.INTERVAL1S);
            oamTunnel.setSendEnable(Boolean.FALSE);
            oamTunnel.setReceiveEnable(Boolean.FALSE);
            // Only the listed attributes are sent as modified.
            moChangeRecord.addModify(oamTunnel, Arrays.asList(new String[]{"oamActiveState",
                    "detectMode", "detectPktType", "detectFrequence", "oamLossSd", "oamLossSf",
                    "sendEnable", "receiveEnable"}));
        }
    }

    private void processOamTunnelExts(TunnelKey tunnelKey,
                                      Collection<MplsOamTunnelExt> oamTunnelExtsFromDB,
                                      IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<MplsOamTunnelExt> moChangeRecord = context
                .addChangeRecord(MplsOamTunnelExt.class);
        // Extended tunnels get a smaller reset, without loss thresholds or receiveEnable, and only
        // these five attributes are listed as modified.
        for (MplsOamTunnelExt oamTunnelExt : oamTunnelExtsFromDB) {
            oamTunnelExt.setDetectMode(MplsOamTunnel.DETECT_MODE_ENUM.AUTO);
            oamTunnelExt.setDetectPktType(MplsOamTunnel.DETECT_PKT_TYPE_ENUM.CV);
            oamTunnelExt.setOamActiveState(MplsOamTunnel.OAM_ACTIVE_STATE_ENUM.DEACTIVE);
            oamTunnelExt.setDetectFrequence(MplsOamTunnel.DETECT_FREQUENCE_ENUM.INTERVAL1S);
            oamTunnelExt.setSendEnable(Boolean.FALSE);
            moChangeRecord.addModify(oamTunnelExt, Arrays.asList(new String[]{"detectMode",
                    "detectPktType", "oamActiveState", "detectFrequence", "sendEnable"}));
        }
    }

    @Override
    protected void encode(QAsnClearOAMInfoRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();

        IMOChangeRecord<MplsOamTunnel> tunnelChangeRecord = context
                .getChangeRecord(MplsOamTunnel.class);
        IMOChangeRecord<MplsOamTunnelExt> tunnelExtChangeRecord = context
                .getChangeRecord(MplsOamTunnelExt.class);

        // Only objects added as modifies in decode appear here, so keys that were not found in the
        // store get no per-key result.
        Set<MplsOamTunnel> oamTunnels = tunnelChangeRecord.getAllChanges();
        Set<MplsOamTunnelExt> oamTunnelExts = tunnelExtChangeRecord.getAllChanges();

        IFdnParser<MplsOamTunnel> oamTnlFdnParser = (IFdnParser) new MplsOamTunnelFdnParser();
        MplsOamTunnelExtFdnParser oamTnlExtFdnParser = new MplsOamTunnelExtFdnParser();

        if (!CollectionUtils.isEmpty(oamTunnels)) {
            // When only static tunnels changed, this overall result is final; the block below
            // replaces it when extended tunnels also changed.
            rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(oamTunnels, operResult);
            for (MplsOamTunnel oamTunnel : oamTunnels) {
                QAsnTunnelKeyResult qasnTunnelKeyResult = new QAsnTunnelKeyResult();
                rsp.lstTunnelOAMKey.add(qasnTunnelKeyResult);
                qasnTunnelKeyResult.oTunnelKey = oamTnlFdnParser.getUniResID(oamTunnel);
                qasnTunnelKeyResult.result = AsnTranslatorUtil.getMoQAsnErrInfo(oamTunnel,
                        operResult);
            }
        }

        if (!CollectionUtils.isEmpty(oamTunnelExts)) {
            // When both kinds are present, the overall result covers the static and ext tunnels.
            Set allOamMos = new LinkedHashSet();
            if (!CollectionUtils.isEmpty(oamTunnels)) {
                allOamMos.addAll(oamTunnels);
            }
            allOamMos.addAll(oamTunnelExts);
            rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(allOamMos, operResult);
            // Per-key entries for extended tunnels are appended after any static-tunnel entries.
            for (MplsOamTunnelExt oamTunnelExt : oamTunnelExts) {
                QAsnTunnelKeyResult qasnTunnelKeyResult = new QAsnTunnelKeyResult();
                rsp.lstTunnelOAMKey.add(qasnTunnelKeyResult);
                qasnTunnelKeyResult.oTunnelKey = oamTnlExtFdnParser.getUniResID(oamTunnelExt);
                qasnTunnelKeyResult.result = AsnTranslatorUtil.getMoQAsnErrInfo(oamTunnelExt,
                        operResult);
            }
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnClearOAMInfoReq req) {
        // Passes the request's best-effort setting to the framework unchanged.
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnClearOAMInfoReq req) {
        // Returns an empty task flag instead of the request's strTaskFlag.
        return new byte[]{};
    }
}
