/*
 * Converts a clear-OAM request into queued changes in the shared transaction context, then reports
 * per-key results from those same changes. decode resolves each request key to a stored OAM tunnel
 * and queues a reset of its OAM settings as a modify. It then looks up the matching extension
 * record per key, queuing a reset-and-modify for TE CR-LSP tunnels and a delete for all others.
 * The services registered in the constructor are keyed by MO class, and the nested extension
 * service runs queued deletes before queued modifies. encode reads both change records and the
 * operation result back from the context to build the response.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.service.MplsOamTunnelService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/*
 *qasn接口：QAsnClearOAMInfoRsp
*/
public class PtnClearOamInfoTask extends AbstractConfigQTask<QAsnClearOAMInfoReq, QAsnClearOAMInfoRsp>
{
    /**
     * NBI配置类的通用任务,要求必须有且仅指定一个操作类型EOperationType
     */
    public PtnClearOamInfoTask() {
        // Clearing is mapped onto MODIFY; extension deletes still take effect because the nested
        // service below drains the delete list from inside its own modify call.
        super(EOperationType.MODIFY);
        // Services are keyed by MO class, so the change records that decode adds for MplsOamTunnel
        // and MplsOamTunnelExt are handled by these two services respectively.
        addMoCompositeService(MplsOamTunnel.class, new MplsOamTunnelService());
        addMoCompositeService(MplsOamTunnelExt.class, new MplsOamTunnelExtCompositeService());
    }
    
    @Override
    protected void decode(QAsnClearOAMInfoReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        
        // 1.将传来的QAsnUniResID转换为MO
        Collection<MplsOamTunnel> oamTunnels = new ArrayList<MplsOamTunnel>();
        // The raw cast lets the parser be used as IFdnParser<MplsOamTunnel>, so getIndexMo returns
        // MplsOamTunnel without further casts.
        IFdnParser<MplsOamTunnel> fdnParser = (IFdnParser) new MplsOamTunnelFdnParser();
        for (Object tunnelKey : req.lstTunnelOAMKey) {
            QAsnUniResID resId = (QAsnUniResID) tunnelKey;
            MplsOamTunnel mplsOamTunnel = fdnParser.getIndexMo(resId);
            // Keys that parse to no MO, or to one without a tunnel name, are dropped here; encode
            // only reports MOs found in the change records, so such keys get no tunnel entry in
            // the response.
            if(null == mplsOamTunnel || null == mplsOamTunnel.getTunnelName())
            {
                continue;
            }
            oamTunnels.add(fdnParser.getIndexMo(resId));
        }
        // 2.查询传来的Tunnel，如果查询不到则略过
        Collection<MplsOamTunnel> oamTunnelFromDB = null;
        try {
           // The key MOs built above are used as lookup keys; the stored tunnels that come back
           // are the objects that get modified and queued, not the parsed keys.
           oamTunnelFromDB = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(MplsOamTunnel.class, oamTunnels, true);
        } catch (VMFException e) {
            getLogger().error("PtnClearOamInfoTask get oam tunnel info error");
            // On a query exception or a null result, decode returns before the extension loop, so
            // no extension record is changed for any key in the request.
            return;
        }
        if(null == oamTunnelFromDB)
        {
            getLogger().error("PtnClearOamInfoTask get oam tunnel info null");
            return;
        }

        Context context = asnTranslatorContext.getTransactionContext();
        // The change record lives in the transaction context that encode reads later by the same
        // class, so each MO added here is what encode reports.
        IMOChangeRecord<MplsOamTunnel> moChangeRecord = context.addChangeRecord(MplsOamTunnel.class);
        
        // 3.将清除操作个转换为修改动作，拼接MO
        for (MplsOamTunnel oamTunnel : oamTunnelFromDB) {
            // Each tunnel is reset to fixed defaults: loss thresholds 0, AUTO detect mode, CV
            // packets, DEACTIVE state, a 1 s interval, and send and receive off. The field-name
            // list passed to addModify names exactly these eight attributes.
            oamTunnel.setOamLossSd(0);
            oamTunnel.setOamLossSf(0);
            oamTunnel.setDetectMode(MplsOamTunnel.DETECT_MODE_ENUM.AUTO);
            oamTunnel.setDetectPktType(MplsOamTunnel.DETECT_PKT_TYPE_ENUM.CV);
            oamTunnel.setOamActiveState(MplsOamTunnel.OAM_ACTIVE_STATE_ENUM.DEACTIVE);
            oamTunnel.setDetectFrequence(MplsOamTunnel.DETECT_FREQUENCE_ENUM.INTERVAL1S);
            oamTunnel.setSendEnable(false);
            oamTunnel.setReceiveEnable(false);
            // 4.将修改动作对象加入数据库操作列表
            moChangeRecord.addModify(oamTunnel, Arrays.asList("oamActiveState",
                    "detectMode",
                    "detectPktType",
                    "detectFrequence",
                    "oamLossSd",
                    "oamLossSf",
                    "sendEnable",
                    "receiveEnable"));

        }
        //删除RSVP隧道的OAM
        for (Object tunnelKey : req.lstTunnelOAMKey) {
            // The raw request keys are walked again, including keys dropped in the first loop. A
            // VMFException for one key is only logged, so the remaining keys are still processed.
            QAsnUniResID resId = (QAsnUniResID) tunnelKey;
            try {
                deleteRsvpOam(resId,asnTranslatorContext);
            }catch (VMFException e)
            {
                getLogger().error("PtnClearOamInfoTask deleteRsvpOam error"+e.getMessage());
            }
        }
    }

    /**
     * Queues changes for the single extension record matching one request key, using the same
     * default values as decode. If the lookup finds nothing, the method queues nothing and returns
     * without error. A lookup failure propagates to the caller as VMFException.
     */
    private void deleteRsvpOam(QAsnUniResID fdn, IAsnTranslationContext asnTranslatorContext) throws VMFException {

        MplsOamTunnelExt tunnelOamExtKey = (new MplsOamTunnelExtFdnParser()).getIndexMo(fdn, null);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The key MO is wrapped in a one-element list because queryByKey takes a collection of
        // keys.
        Collection<MplsOamTunnelExt> existOams = dao.queryByKey(MplsOamTunnelExt.class, Arrays.asList(tunnelOamExtKey),true);
        if (CollectionUtils.isEmpty(existOams)) {
            return;
        }
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<MplsOamTunnelExt> moChangeRecord = context.addChangeRecord(MplsOamTunnelExt.class);

        for (MplsOamTunnelExt oamTunnel : existOams) {
            // The FDN from the parsed key is copied onto each stored record, because encode
            // rebuilds the response key from getFdn() and derives the MOC from it.
            oamTunnel.setFdn(tunnelOamExtKey.getFdn());
            oamTunnel.setOamLossSd(0);
            oamTunnel.setOamLossSf(0);
            oamTunnel.setDetectMode(MplsOamTunnelExt.DETECT_MODE_ENUM.AUTO);
            oamTunnel.setDetectPktType(MplsOamTunnelExt.DETECT_PKT_TYPE_ENUM.CV);
            oamTunnel.setOamActiveState(MplsOamTunnelExt.OAM_ACTIVE_STATE_ENUM.DEACTIVE);
            oamTunnel.setDetectFrequence(MplsOamTunnelExt.DETECT_FREQUENCE_ENUM.INTERVAL1S);
            oamTunnel.setSendEnable(false);
            oamTunnel.setReceiveEnable(false);
            //TE CR-LSP隧道的OAM改为去激活，其他隧道的OAM直接删除
            if (MplsOamTunnelExt.SERVICE_TYPE_ENUM.TE_CRLSP.equals(oamTunnel.getServiceType())) {
                // The modify lists the same eight attributes as decode, so a TE CR-LSP record
                // keeps its row and only its OAM settings change.
                moChangeRecord.addModify(oamTunnel, Arrays.asList("oamActiveState",
                        "detectMode",
                        "detectPktType",
                        "detectFrequence",
                        "oamLossSd",
                        "oamLossSf",
                        "sendEnable",
                        "receiveEnable"));
            } else {
                // Deleted records are still reset first. These values are not used for the delete
                // itself, but encode reports the record with whatever FDN, device ID and serial
                // number it holds.
                moChangeRecord.addDelete(oamTunnel);
            }
        }
    }

    @Override
    protected void encode(QAsnClearOAMInfoRsp rsp,
            IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        IMOChangeRecord<MplsOamTunnel> tunnelChangeRecord = context.getChangeRecord(MplsOamTunnel.class);
        // getAllChanges is read as a Set, so each tunnel queued in decode yields one per-key
        // result in the response.
        Set<MplsOamTunnel> oamTunnels = tunnelChangeRecord.getAllChanges();
        IFdnParser<MplsOamTunnel> fdnParser = (IFdnParser) new MplsOamTunnelFdnParser();
        // The overall result is first computed from the tunnel OAM changes and is recomputed below
        // together with the extension record changes.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(oamTunnels, operResult);

        for (MplsOamTunnel oamTunnel : oamTunnels) {
            QAsnTunnelKeyResult qasnTunnelKeyResult = new QAsnTunnelKeyResult();
            rsp.lstTunnelOAMKey.add(qasnTunnelKeyResult);
            // The response key is regenerated from the MO by the parser rather than copied from
            // the request.
            qasnTunnelKeyResult.oTunnelKey = fdnParser.getUniResID(oamTunnel);
            qasnTunnelKeyResult.result = AsnTranslatorUtil.getMoQAsnErrInfo(oamTunnel, operResult);
        }

        IMOChangeRecord<MplsOamTunnelExt> tunnelExtChangeRecord = context.getChangeRecord(MplsOamTunnelExt.class);
        Set<MplsOamTunnelExt> oamExtTunnels = tunnelExtChangeRecord.getAllChanges();
        // A raw HashSet merges both MO types so that the overall result reflects the outcomes of
        // both tunnel and extension records.
        Set allOamMos = new HashSet(oamTunnels);
        allOamMos.addAll(oamExtTunnels);
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(allOamMos, operResult);
        for (MplsOamTunnelExt oamExtTunnel : oamExtTunnels) {
            QAsnTunnelKeyResult qasnTunnelKeyResult = new QAsnTunnelKeyResult();
            QAsnUniResID uniResID = new QAsnUniResID();
            String fdn = oamExtTunnel.getFdn();
            uniResID.strFDN = StringUtil.globalByte(fdn);
            // For a null or empty FDN, the MOC is built from that same value, since there is no
            // FDN type to extract; otherwise the MOC is the FDN's type.
            if ((null == fdn) || (fdn.isEmpty())) {
                uniResID.strMOC = StringUtil.globalByte(fdn);
            } else {
                uniResID.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(fdn));
            }
            uniResID.neID = oamExtTunnel.getDevID();
            // The device ID and serial number come from the stored extension record, not from the
            // request key.
            uniResID.poSerialNum = AsnUtil.getBytes(oamExtTunnel.getSerialNum());
            qasnTunnelKeyResult.oTunnelKey = uniResID;
            qasnTunnelKeyResult.result = AsnTranslatorUtil.getMoQAsnErrInfo(oamExtTunnel, operResult);
            rsp.lstTunnelOAMKey.add(qasnTunnelKeyResult);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnClearOAMInfoReq req) {
        // Passes the request's best-effort flag through unchanged to the base task.
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnClearOAMInfoReq req) {
        // Every request gets an empty task flag.
        return new byte[0];
    }

    /**
     * Extension-record service whose modify runs the queued deletes and then the queued modifies.
     * Each group goes through the same pipeline: capability, parameter and conflict checks, then
     * nesting contexts, sending to the device, keeping device-level successes, syncing and
     * reporting. An empty group is skipped entirely.
     */
    private static class MplsOamTunnelExtCompositeService extends DefaultCompositeService<MplsOamTunnelExt>
    {
        public MplsOamTunnelExtCompositeService()
        {
            super(MplsOamTunnelExt.class);
        }

        @Override
        public void modify(Context context) {
            // The deletes are copied into a new list before the pipeline runs over them.
            List<MplsOamTunnelExt> mosForDelete = new ArrayList<MplsOamTunnelExt>(context.getChangeRecord(getMoClass()).getDeletes());
            if (!mosForDelete.isEmpty()) {
                checkDevCapability(mosForDelete, context);
                checkParams(mosForDelete, context);
                checkDeleteMoConflict(mosForDelete, context);
                List<NestingContext> nestingContexts = composeModifyNestingContext(mosForDelete, context);
                // Only MOs that sendConfig returns go on to getDevOperSuccessMos, and only the MOs
                // that survive both filters are synced and reported.
                List<MplsOamTunnelExt> operSuccessMos = sendConfig(nestingContexts, mosForDelete, EOperationType.DELETE, context);
                List<MplsOamTunnelExt> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.DELETE, context);
                syncDevMoInfos(devOperSuccessMos, context);
                reportMoConfigChanges(devOperSuccessMos, context);
            }
            // Modifies run after deletes; both lists are read from the same change record in the
            // context.
            List<MplsOamTunnelExt> mosForModify = new ArrayList<MplsOamTunnelExt>(context.getChangeRecord(getMoClass()).getModifies());
            if (!mosForModify.isEmpty()) {
                checkDevCapability(mosForModify, context);
                checkParams(mosForModify, context);
                checkModifyMoConflict(mosForModify, context);
                List<NestingContext> nestingContexts = composeModifyNestingContext(mosForModify, context);
                List<MplsOamTunnelExt> operSuccessMos = sendConfig(nestingContexts, mosForModify, EOperationType.MODIFY, context);
                List<MplsOamTunnelExt> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);
                syncDevMoInfos(devOperSuccessMos, context);
                reportMoConfigChanges(devOperSuccessMos, context);
            }
        }
    }
    
}
