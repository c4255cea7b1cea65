/*
 * Occupies bypass network-element labels as a CREATE configuration task on StaticBypassLabel
 * objects. decode and encode both delegate to MplsUtil, passing the same moMap, so what the
 * request processing puts into the map is what the response processing reads. A default composite
 * service does the StaticBypassLabel work between the two.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnTnlBypassNeLabelOccupyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnTnlBypassNeLabelOccupyRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticBypassLabel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 隧道Bypass网元标签占用任务
 *
 */
public class OccupyTnlBypassNeLabelTask extends AbstractConfigQTask<QAsnTnlBypassNeLabelOccupyReq, QAsnTnlBypassNeLabelOccupyRsp> {

    /**
     * Map shared by decode and encode through MplsUtil. It belongs to the task instance, so each
     * instance keeps its own state across the two calls.
     */
    private Map<Integer, List<StaticBypassLabel>> moMap = new HashMap<>();

    /**
     * Constructor
     */
    public OccupyTnlBypassNeLabelTask() {
        // The operation type is CREATE, even though the labels are being occupied, and
        // StaticBypassLabel is handled by the framework's default composite service.
        super(EOperationType.CREATE);
        addMoCompositeService(StaticBypassLabel.class, new DefaultCompositeService(
                StaticBypassLabel.class));
    }

    @Override
    protected void decode(QAsnTnlBypassNeLabelOccupyReq req, Task task, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        MplsUtil.processBypassNeLabelReq(req,moMap,asnTranslatorContext);
    }

    @Override
    protected void encode(QAsnTnlBypassNeLabelOccupyRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        MplsUtil.processBypassNeLabelRsp(rsp,moMap,asnTranslatorContext);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnTnlBypassNeLabelOccupyReq req) {
        // Passes the request's best-effort value to the framework.
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnTnlBypassNeLabelOccupyReq req) {
        // Passes the request's task flag bytes to the framework.
        return req.strTaskFlag;
    }

}
