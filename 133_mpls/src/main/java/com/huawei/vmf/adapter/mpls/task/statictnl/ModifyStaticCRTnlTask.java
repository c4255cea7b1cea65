/*
 * Handles a request to modify static CR tunnels. decode turns each tunnel entry of the request
 * into a StaticTunnel. When the tunnel's CIR is zero and a spec-translator extension point is
 * registered, decode clears the policy name, and then registers all decoded tunnels with the
 * transaction for deploy checks. encode lets the base class fill the response, then appends
 * request tunnels whose FDN the response lacks. It adds port remaining bandwidth when that
 * extension exists and builds the result from the transaction's StaticTunnel change records. The
 * request is kept in a field by decode, and both encode and the service's conflict check read it
 * from there.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticCRTnlRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.service.IQueryRemainingBandwidth;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnTunnelBaseForStaticTunnelSpecTranslator;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.service.StaticTunnelService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticCRTunnelInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * Modify static cr tunnel task
 *
 */
public class ModifyStaticCRTnlTask extends
        AbstractSingleMoConfigQTask<QAsnCreateStaticCRTnlReq, QAsnModifyStaticCRTnlRsp, QAsnStaticCRTunnelInfo, QAsnStaticCRTunnelInfo, StaticTunnel> {
    /**
     * Request stored by decode. The conflict check below and encode read it, so encode relies on
     * decode having run on the same instance.
     */
    private QAsnCreateStaticCRTnlReq qasnReq;

    /**
     * Constructor
     */
    public ModifyStaticCRTnlTask() {
        // <qasn, mode> 转换器对象
        super(StaticTunnel.class, EOperationType.MODIFY,
                new QAsnStaticCRTunnelInfoTranslator(), new QAsnStaticCRTunnelInfoTranslator());
        // mo对应的service, 服务类
        addMoCompositeService(StaticTunnel.class, new StaticTunnelService() {
            // Deploy-status conflict checking is turned on only for requests whose task flag
            // string equals TUNNEL_E2E. Before decode stores a request, this returns false.
            @Override
            protected boolean isNeedVerifyMoDeployStatusConflict() {
                //TUNNEL_E2E任务需校验与同步冲突
                return null != qasnReq
                        && "TUNNEL_E2E".equals(StringUtil.globalString(qasnReq.strTaskFlag));
            }

            @Override
            protected String getOperDescription() {
                return "ModifyStaticCRTnlTask";
            }

            // Always true, so every modify done by this task is treated as conflicting with a full
            // sync.
            @Override
            protected boolean isConflictWithFullSync() {
                return true;
            }
        });
    }

    @Override
    protected void decode(QAsnCreateStaticCRTnlReq req, Task task, IAsnTranslationContext context)
            throws VMFException {
        // Assigned before any decoding so that the service callbacks see this request during the
        // same transaction.
        qasnReq = req;
        Collection<QAsnStaticCRTunnelInfo> asns = getDecodeAsns(req);
        List<DeployableMO> toCheckMos = new ArrayList<>(asns.size());
        for (QAsnStaticCRTunnelInfo asn : asns) {
            StaticTunnel mo = (StaticTunnel) getDecodeTranslator().decode(asn, context);
            // The extension point is looked up for each tunnel. When it is not registered, the CIR
            // handling is skipped and the tunnel is only queued for checking.
            Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnTunnelBaseForStaticTunnelSpecTranslator.class);
            if (null != extPoint) {
                // Null-safe check: only a CIR of exactly 0 clears the policy name. A null CIR, or
                // one such as 100, leaves the policy name unchanged.
                if (null != mo.getCir() && mo.getCir()== 0) {
                    mo.setPolicyName(null);
                    // The key is composed from device ID, VR ID and tunnel name, and is used to
                    // read the operation mask stored in the context for this tunnel.
                    String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
                    Integer poOperMask = (Integer) context.getProperty(key);
                    // A DB modify record is added only for a MODIFY operation where isMaskChanged
                    // reports position 2 changed. The record names just the policyName field, so
                    // the cleared value is written to the database.
                    if (EOperationType.MODIFY == context.getOperType() && AsnTranslatorUtil.isMaskChanged(poOperMask, 2)) {
                        IMOChangeRecord<StaticTunnel> dbRecorder = context.getTransactionContext()
                                .addDBChangeRecord(mo.getClass());
                        dbRecorder.addModify(mo, Arrays.asList("policyName"));
                    }
                }
            }
            // Every decoded tunnel is queued, whether or not its policy name was touched.
            toCheckMos.add(mo);
        }
        // The whole batch is handed to the transaction at once for deploy-status checking.
        context.getTransactionContext().addDeployMo2Check(toCheckMos);
    }

    @Override
    protected void encode(QAsnModifyStaticCRTnlRsp rsp, IAsnTranslationContext context) {
        // A failure in the base encode is logged and swallowed, so the merge, the bandwidth step
        // and the result code below still run on a partly filled response.
        try {
            super.encode(rsp, context);
        } catch(Exception e) {
            getLogger().error("ModifyStaticCRTnlTask encode error " + e);
        }
        Context ctx = context.getTransactionContext();
        // The StaticTunnel change records of this transaction supply the tunnels used for the
        // bandwidth step and for the result code.
        Collection<StaticTunnel> mos = ctx.addChangeRecord(StaticTunnel.class).getAllChanges();
        Map<String,QAsnStaticCRTunnelInfo> qAsnStaticCRTunnelInfoMap = new HashMap<>();
        // Indexes the response entries by FDN string. Entries whose FDN is null are left out of
        // the index.
        for (Object obj : rsp.lstStaticCRTunnelInfo) {
            QAsnStaticCRTunnelInfo info = (QAsnStaticCRTunnelInfo) obj;
            if (info.oTunnelBase.oTunnelKey.strFDN != null) {
                qAsnStaticCRTunnelInfoMap.put(StringUtil.globalString(info.oTunnelBase.oTunnelKey.strFDN), info);
            }
        }
        // Request tunnels missing from the response are appended. For example, a request with FDNs
        // A and B and a response holding only A ends with A and B. Request entries with a null FDN
        // are never appended.
        for (Object obj : qasnReq.lstStaticCRTunnelInfo) {
            QAsnStaticCRTunnelInfo info = (QAsnStaticCRTunnelInfo) obj;
            if (info.oTunnelBase.oTunnelKey.strFDN != null  && !qAsnStaticCRTunnelInfoMap.containsKey(StringUtil.globalString(info.oTunnelBase.oTunnelKey.strFDN))) {
                rsp.lstStaticCRTunnelInfo.add(info);
            }
        }
        // 端口剩余带宽信息返回
        IQueryRemainingBandwidth queryRemainingBandwidthExtPoint = (IQueryRemainingBandwidth) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IQueryRemainingBandwidth.class);
        // Remaining bandwidth is added only when that extension point is registered.
        if (null != queryRemainingBandwidthExtPoint) {
            queryRemainingBandwidthExtPoint.returnPortRemainingBandwidth(rsp, mos);
        }
        // The result is computed last, from the change records rather than from the response list.
        rsp.oResult = getMosQAsnErrInfoReturn(mos, ctx.getOperResult());
    }

    protected Integer getAsnBestEffort(QAsnCreateStaticCRTnlReq req) {
        return req.bestEffort;
    }

    protected byte[] getAsnTaskFlag(QAsnCreateStaticCRTnlReq req) {
        return req.strTaskFlag;
    }

    protected Collection<QAsnStaticCRTunnelInfo> getDecodeAsns(QAsnCreateStaticCRTnlReq req) {
        return req.lstStaticCRTunnelInfo;
    }

    /**
     * Appends to the response list instead of replacing it, so entries already present stay.
     */
    protected void setEncodeAsns(Collection<QAsnStaticCRTunnelInfo> encodeAsns, QAsnModifyStaticCRTnlRsp rsp, IAsnTranslationContext context) {
        rsp.lstStaticCRTunnelInfo.addAll(encodeAsns);
    }

    private QAsnErrInfoReturn getMosQAsnErrInfoReturn(Collection<StaticTunnel> mos, OperResult operResult) {
        QAsnErrInfoReturn result = new QAsnErrInfoReturn();
        // With no changed tunnels the result code is 0 and no error list is created.
        if (CollectionUtils.isEmpty(mos)) {
            result.result = 0;
            return result;
        }

        // The overall code comes from AsnTranslatorUtil for the whole set. After that, one error
        // entry is added for each tunnel, in iteration order.
        result.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        result.errList = new QAsnErrInfoList();
        for (StaticTunnel mo : mos) {
            QAsnErrInfo errorInfo = getMoQAsnErrInfo(mo, operResult);
            result.errList.add(errorInfo);
        }
        return result;
    }

    /**
     * Looks up the tunnel's error in the operation result and labels it with the tunnel's device
     * ID and tunnel name.
     */
    private QAsnErrInfo getMoQAsnErrInfo(StaticTunnel mo, OperResult operResult) {
        ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
        return AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getTunnelName());
    }
}
