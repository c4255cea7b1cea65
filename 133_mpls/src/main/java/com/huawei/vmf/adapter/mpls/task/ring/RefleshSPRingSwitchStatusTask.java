/*
 * Refreshes the switch status of the rings named in a request and returns it. Each resource ID is
 * turned into an MplsRing through MplsRingFdnParser, and the matching rings are loaded from the
 * database. Their switch status is synchronized from the device into a fresh transaction context,
 * and the loaded rings are then encoded into the response with that same context. A failure while
 * loading or synchronizing ends the task with the error in oResult. An encode failure is recorded
 * the same way.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingSwitchStatus;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnRefleshSPRingSwitchStatusReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnRefleshSPRingSwitchStatusRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingSwitchStatusTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RefleshSPRingSwitchStatusTask extends
        AbstractQTask<QAsnRefleshSPRingSwitchStatusReq, QAsnRefleshSPRingSwitchStatusRsp>
{

    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask
     * #executeTask( java.lang.Object, java.lang.Object,
     * com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(QAsnRefleshSPRingSwitchStatusReq req, QAsnRefleshSPRingSwitchStatusRsp rsp, Task task)
    {
        IFdnParser<MplsRing> fdnParser = new MplsRingFdnParser();
        // The list is sized to the key list and holds one ring per resource ID, in request order.
        List<MplsRing> mos = new ArrayList<MplsRing>(req.ringKeyList.size());
        for (QAsnUniResID resId : req.ringKeyList)
        {
            MplsRing mo = fdnParser.getIndexMo(resId);
            mos.add(mo);
        }

        Collection<MplsRing> dbRings = null;
        Context ctx = new Context();
        try
        {
            dbRings = MplsDao.newInstance().queryByKey(MplsRing.class, mos, false);
            // Synchronization writes into ctx, which is later set on the translation context so
            // the encoder works in the same transaction.
            MplsDevDao.newInstance().syncMplsRingSwitchStatus(dbRings, ctx);
        }
        catch (VMFException e)
        {
            this.getLogger().error("RefleshSPRingSwitchStatusTask query form dev failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            // Returning here keeps dbRings, which may still be null, from reaching the encoder.
            return;
        }

        QAsnSPRingSwitchStatusTranslator translator = new QAsnSPRingSwitchStatusTranslator();
        // The translation context is new, but it wraps the ctx that the sync step has just filled.
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(ctx);
        try
        {
            Collection<QAsnSPRingSwitchStatus> asns = translator.encode(dbRings, context);
            rsp.switchResultList.addAll(asns);
            // Result 0 is set only after every ring has been encoded and appended; on failure the
            // catch writes the error instead.
            rsp.oResult.result = 0;
        }
        catch (VMFException e)
        {
            this.getLogger().error("RefleshSPRingSwitchStatusTask encode failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
        }
    }
}
