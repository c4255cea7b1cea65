/*
 * Answers a run-status query for a mixed list of tunnel keys. The keys are split into RSVP-TE,
 * static and SR-TE tunnel models, their status is refreshed from the devices, the refreshed state
 * is saved, and each kind is encoded into run-status entries for the response. One map of
 * per-tunnel errors is shared by the sync, save and encode steps, so those steps must run in that
 * order. The response carries one status entry per encoded tunnel and an overall result code. When
 * any tunnel had an error, it also carries a per-tunnel error list.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatus;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatusList;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSrTeTunnelRunStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelRunStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelStaticRunStatusInfoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

//Q_AsnQryRunStatusReq-->Q_AsnQryRunStatusRsp 静态、动态、sr-te 公共
public class QryTnlRunStatusFromNETask
        extends AbstraceQueryTnlRunStatusFromNETask<QAsnQryRunStatusReq, QAsnQryRunStatusRsp> {
    @Override
    protected void executeTask(QAsnQryRunStatusReq req, QAsnQryRunStatusRsp rsp, Task task) {
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<>();
        List<SrTeTunnel> srTe = new ArrayList<>();

        Map<VmfMO, ErrorInfo> moResults = new HashMap<>();
        // The result is reset before getTnlByFdn because a sync failure overwrites it there, and
        // the checks below only fill it while it is still 0.
        rsp.oResult.result = 0;
        getTnlByFdn(req.keyList, rsp.oResult, rsvpTeFdnTunnels, staticFdnTunnels, srTe, moResults);

        //保存到MO
        saveState(rsvpTeFdnTunnels, moResults);
        // saveSrTeState below skips tunnels whose entry in moResults has a non-zero code and only
        // logs a failed save, so its outcome does not change the response.
        saveStaticState(staticFdnTunnels, moResults);
        saveSrTeState(srTe, moResults);

        //转为ASN对象
        // 动态隧道
        QAsnTunnelRunStatusInfoTranslator translator = new QAsnTunnelRunStatusInfoTranslator();
        // 静态隧道
        QAsnTunnelStaticRunStatusInfoTranslator statictranslator = new QAsnTunnelStaticRunStatusInfoTranslator();
        // SR-TE隧道
        QAsnSrTeTunnelRunStatusInfoTranslator srTeTranslator = new QAsnSrTeTunnelRunStatusInfoTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();

        context.setTransactionContext(new Context());
        // The translators receive the per-tunnel sync errors through this context, and
        // getTotalErrorCode reads them back from it.
        context.getTransactionContext().addMoOperResults(moResults);

        Collection<QAsnTunnelRunStatusInfo> asns = new ArrayList<>();
        try {
            // 静态、动态、SR-TE隧道转ASN对象
            Collection<QAsnTunnelRunStatusInfo> rsvpasns = translator.encode(rsvpTeFdnTunnels, context);
            asns.addAll(rsvpasns);
            Collection<QAsnTunnelRunStatusInfo> staticasns = statictranslator.encode(staticFdnTunnels, context);
            asns.addAll(staticasns);
            Collection<QAsnTunnelRunStatusInfo> srteAsns = srTeTranslator.encode(srTe, context);
            asns.addAll(srteAsns);

            // A sync error code already in the result is kept. Otherwise only the RSVP-TE and SR-TE
            // error codes are combined into the result, and SR-TE is
            // checked only when RSVP-TE reports 0. Static tunnel errors reach the caller only
            // through errList.
            if (0 == rsp.oResult.result) {
                rsp.oResult.result = context.getTransactionContext().getTotalErrorCode(rsvpTeFdnTunnels);
            }
            if (0 == rsp.oResult.result) {
                rsp.oResult.result = context.getTransactionContext().getTotalErrorCode(srTe);
            }
            // errList is left unset when no tunnel recorded an error.
            if (!CollectionUtils.isEmpty(moResults)) {
                rsp.oResult.errList = convert2QasnErrorInfoLst(moResults);
            }
        } catch (VMFException e) {
            getLogger().error("QryTnlRunStatusFromNETask encode failed!", e);
            // Entries encoded before the failure stay in asns and are still reported in statusList
            // below.
            rsp.oResult.result = e.getErrorCode();
        }

        // Only the key and overall run status of each encoded entry are copied into the response.
        rsp.statusList = new QAsnObjRunStatusList();
        for (QAsnTunnelRunStatusInfo asn : asns) {
            QAsnObjRunStatus status = new QAsnObjRunStatus();
            status.objKey = asn.oNotifyTnlKey;
            status.totalStatus = asn.iRunStatus;
            rsp.statusList.add(status);
        }

    }

    // 转换为QasnErrorInfoList
    private QAsnErrInfoList convert2QasnErrorInfoLst(Map<VmfMO, ErrorInfo> moResults) {
        // Each map entry becomes one error record with the tunnel's device ID and name. The name
        // stays null for keys that are none of the three tunnel types. The record order follows
        // HashMap iteration and is not fixed.
        QAsnErrInfoList qAsnErrInfoList = new QAsnErrInfoList();
        Set<Map.Entry<VmfMO, ErrorInfo>> entries = moResults.entrySet();
        for (Map.Entry<VmfMO, ErrorInfo> error : entries) {
            VmfMO key = error.getKey();
            String tunnelName = null;
            if (key instanceof SrTeTunnel) {
                tunnelName = ((SrTeTunnel)key).getTunnelName();
            } else if (key instanceof RsvpTeTunnel) {
                tunnelName = ((RsvpTeTunnel)key).getTunnelName();
            } else if (key instanceof StaticTunnel) {
                tunnelName = ((StaticTunnel)key).getTunnelName();
            }
            QAsnErrInfo qAsnErrInfo = encodeQAsnErrInfo(key.getDevID(), tunnelName, error.getValue());
            qAsnErrInfoList.add(qAsnErrInfo);
        }
        return qAsnErrInfoList;
    }

    /**
     * Fills the three passed lists from the keys, then syncs each kind in turn and records
     * per-tunnel errors in moResults. The syncs share one try, so if an earlier one throws, the
     * later kinds are left unsynced and oResult takes the exception's code.
     */
    protected void getTnlByFdn(QAsnUniResIDList keys, QAsnErrInfoReturn oResult, List<RsvpTeTunnel> rsvpTeFdnTunnels,
                               List<StaticTunnel> staticFdnTunnels, List<SrTeTunnel> srTeFdnTunnels,
                               Map<VmfMO, ErrorInfo> moResults) {
        //转为Tunnel模型
        MplsAsnUtil.parseAllTunnelKeys(keys, rsvpTeFdnTunnels, staticFdnTunnels, srTeFdnTunnels);

        try {
            MplsDevDao.newInstance().syncTunnelStatus(rsvpTeFdnTunnels, moResults);
            MplsDevDao.newInstance().syncStaticTunnelStatus(staticFdnTunnels, moResults);
            MplsDevDao.newInstance().syncSrTeTunnelStatus(srTeFdnTunnels, moResults);
        } catch (VMFException e) {
            getLogger().error("QryTnlRunStatusFromNETask syncTunnelStatus failed!", e);
            oResult.result = e.getErrorCode();
        }
    }

    /**
     * Persists only the tunnelState, adminStatus and operStatus fields of SR-TE tunnels whose sync
     * result has error code 0. A failed merge is logged and not reported to the caller.
     */
    protected void saveSrTeState(List<SrTeTunnel> srTeTunnelList, Map<VmfMO, ErrorInfo> moResults) {
        if (CollectionUtils.isEmpty(srTeTunnelList)) {
            getLogger().info("srTeTunnelList is empty.");
            return;
        }

        Context ctx = new Context();
        IMOChangeRecord<SrTeTunnel> record = ctx.addChangeRecord(SrTeTunnel.class);

        // 需要更新的状态字段
        Collection<String> fieldNames = Arrays.asList("tunnelState", "adminStatus",
                "operStatus");

        for (SrTeTunnel mo : srTeTunnelList) {
            ErrorInfo err = MplsUtil.getMOOperResult(mo, moResults);
            if (err.getErrorCode() != 0) {
                getLogger().error("sync srte tunnel status fialed, tunnel = {}, error = {}", mo, err);
                continue;
            }
            // Tunnels skipped here are not written by the merge, but they are still encoded and
            // reported in the response.
            record.addModify(mo, fieldNames);
        }

        try {
            // Merges are serialized on the SrTeTunnel class monitor, so concurrent tasks in this
            // process that lock it do not write SR-TE tunnels at the same time.
            synchronized (SrTeTunnel.class) {
                MplsDao.newInstance(ctx).merge(false, SrTeTunnel.class);
            }
        } catch (VMFException e) {
            getLogger().error("save SrTeTunnel State failed!", e);
        }
    }
}
