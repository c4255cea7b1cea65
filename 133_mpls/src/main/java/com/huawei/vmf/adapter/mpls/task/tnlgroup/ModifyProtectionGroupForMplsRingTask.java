/*
 * Updates the user label of MPLS rings sent as protection groups. Each request entry is parsed
 * into a ring, given the new label and recorded as a userLabel modify in a new context, and
 * MplsDao then merges the recorded changes. After the merge, the overall return is built from the
 * recorded modifies. Each request entry is echoed back with its own result filled in.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyProtectionGroupRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

/**
 * <p>
 * 方法說明：修改MPLS環保護組信息
 * </p>
 */
public class ModifyProtectionGroupForMplsRingTask
        extends AbstractQTask<QAsnModifyProtectionGroupReq, QAsnModifyProtectionGroupRsp> {
    @Override
    protected void executeTask(QAsnModifyProtectionGroupReq req, QAsnModifyProtectionGroupRsp rsp, Task task) {
        MplsRingFdnParser fdnParser = new MplsRingFdnParser();

        // 創建上下文
        Context ctx = new Context();
        // 創建下發mo的變更寄存池
        IMOChangeRecord<MplsRing> record = ctx.addChangeRecord(MplsRing.class);
        // 創建屬性項
        PropertyChangeItem changedItem = new PropertyChangeItem("userLabel");

        // Rings are built only by parsing the keys; the task reads nothing itself before the
        // merge.
        for (Object ringObj : req.lstProtectionGroupInfo) {
            QAsnTunnelPGInfo asn = (QAsnTunnelPGInfo) ringObj;
            MplsRing ring = (MplsRing) fdnParser.getIndexMo(asn.oProtectionGrouplKey);
            ring.setUserLabel(AsnUtil.strValue(asn.userLabel));
            record.addModify(ring, changedItem);
        }

        try {
            // A merge error puts the exception into the overall return and returns before any
            // per-entry results are added.
            MplsDao.newInstance(ctx).merge(MplsRing.class, false);
        } catch (VMFException e) {
            getLogger().error("ModifyProtectionGroupForMplsRingTask modify mplsring failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oReturn, e);
            return;
        }
        OperResult operResult = ctx.getOperResult();
        // 轉換修改操作返回值
        rsp.oReturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(record.getModifies(), operResult);
        // Keys are parsed again so each result lookup uses a ring built the same way as the
        // recorded one. The request entry itself is reused as the response entry.
        for (Object ringObj : req.lstProtectionGroupInfo) {
            QAsnTunnelPGInfo asn = (QAsnTunnelPGInfo) ringObj;
            MplsRing ring = (MplsRing) fdnParser.getIndexMo(asn.oProtectionGrouplKey);
            record.addModify(ring, changedItem);
            asn.poOperResult = AsnTranslatorUtil.getMoQAsnErrInfo(ring, operResult);
            rsp.lstProtectionGroupInfo.add(asn);
        }
    }
}
