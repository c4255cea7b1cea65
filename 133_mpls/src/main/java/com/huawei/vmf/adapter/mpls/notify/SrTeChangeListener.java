/*
 * Turns committed changes to SR-TE tunnel models into outgoing reports: deleted tunnels become one
 * delete report, and tunnels whose operStatus changed become one run-status report. handleChanges
 * reads both sets from the context's change record and handles deletes before modifies; creates
 * are never read. Both reports carry the context's task flag, encoded with StringUtil.globalByte.
 * Each report is sent only when it holds at least one entry: deletes through sendReliableEvent and
 * status changes through sendNoReliableEvent.
 */
package com.huawei.vmf.adapter.mpls.notify;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRunStatusChangeTunnelRpt;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSrTunnelRunStatusInfoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * srte隧道变更
 *
 */
public class SrTeChangeListener extends AbstractMOChangeListener {

    /**
     * 日志处理类
     */
    protected static final Logger logger = LoggerFactory.getLogger(SrTeChangeListener.class);

    /**
     * Returned by getTrackMoType; SrTeTunnelAcModel is the only type this listener reads from the
     * change record.
     */
    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(SrTeTunnelAcModel.class);

    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start SrTeChangeListener.");
        Set<SrTeTunnelAcModel> deletes = context.getChangeRecord(SrTeTunnelAcModel.class).getDeletes();
        Set<SrTeTunnelAcModel> modifys = context.getChangeRecord(SrTeTunnelAcModel.class).getModifies();
        handleDelete(deletes, context);
        handelModify(modifys, context);
        logger.info("end SrTeChangeListener.");

    }

    private void handelModify(Set<SrTeTunnelAcModel> modifys, Context context) {
        Collection<SrTeTunnelAcModel> moStatus = new ArrayList<>();

        for (SrTeTunnelAcModel mo : modifys) {
            // Only a change to operStatus counts, so a tunnel whose other attributes changed
            // produces no status entry.
            if (context.getChangeRecord(SrTeTunnelAcModel.class).isModified(mo, "operStatus")) {
                moStatus.add(mo);
            }
        }
        // Called even when no tunnel qualified; the empty-list check in encodeStatusChangeMo then
        // suppresses the send.
        encodeStatusChangeMo(moStatus, context);

    }

    /**
     * Encodes the selected tunnels with QAsnSrTunnelRunStatusInfoTranslator, handing the
     * transaction context to it through an AsnTranslationContext.
     */
    private void encodeStatusChangeMo(Collection<SrTeTunnelAcModel> moStatus, Context context) {
        QAsnRunStatusChangeTunnelRpt rpt = new QAsnRunStatusChangeTunnelRpt();
        rpt.strTaskFlag = StringUtil.globalByte(context.getTaskFlag());
        QAsnSrTunnelRunStatusInfoTranslator translator = new QAsnSrTunnelRunStatusInfoTranslator();
        IAsnTranslationContext asnContext = new AsnTranslationContext();
        asnContext.setTransactionContext(context);
        try {
            rpt.lstTunnelStatusInfo.addAll(translator.encode(moStatus, asnContext));
            if(!CollectionUtils.isEmpty(rpt.lstTunnelStatusInfo)){
                sendNoReliableEvent(65690, rpt);
            }

        } catch (VMFException e) {
            // An encode failure is only logged: nothing is sent for this batch, and handleChanges
            // still returns normally because the exception is not rethrown.
            logger.info("encode QAsnRunStatusChangeTunnelRpt exception,", e);
        }
    }


    private void handleDelete(Set<SrTeTunnelAcModel> deletes, Context context) {
        // Returns before building a report, so an empty or null delete set sends nothing.
        if (CollectionUtils.isEmpty(deletes)) {
            return;
        }
        QAsnDeleteTunnelRpt rpt = encodeDelete(deletes);
        rpt.strTaskFlag=StringUtil.globalByte(context.getTaskFlag());
        // encodeDelete adds one entry per deleted tunnel, so after the empty check above this list
        // is non-empty and the report is sent.
        if(!CollectionUtils.isEmpty(rpt.lstNotifyTnlKeyAndSignalType)) {
            sendReliableEvent(65696, rpt);
        }
        logger.info("send QAsnDeleteTunnelRpt reliability msg:",rpt);
    }

    /**
     * Builds one key entry per deleted tunnel, taking the key from
     * SRTeTunnelFdnParser.getUniResID; for example, three deleted tunnels give three entries.
     */
    private QAsnDeleteTunnelRpt encodeDelete(Set<SrTeTunnelAcModel> deletes) {
        QAsnDeleteTunnelRpt rpt = new QAsnDeleteTunnelRpt();
        IFdnParser<SrTeTunnelAcModel> fdnParser = new SRTeTunnelFdnParser();
        for (SrTeTunnelAcModel mo : deletes) {
            QAsnTunnelKeyAndSignalTypeInfo asn = new QAsnTunnelKeyAndSignalTypeInfo();
            asn.oTunnelKey = fdnParser.getUniResID(mo);
            // Every entry gets the same fixed signal type regardless of the tunnel.
            asn.iSignalType = 7;
            rpt.lstNotifyTnlKeyAndSignalType.add(asn);
        }
        return rpt;

    }


    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }
}
