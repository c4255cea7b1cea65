/*
 * Runs a ring protection switch action on the device and reports each ring's result. The request's
 * switch list is decoded into RingProtectSwitch objects, and the action is executed through
 * MplsDevDao, which returns errors per object. Each object is then encoded back with its own error
 * info. Afterwards syncStatusAndRpt looks up the matching rings in the database, syncs their
 * switch status into a new transaction context and publishes the resulting changes. A failure in
 * decoding or in the action ends the task early, while an encode failure is recorded and the sync
 * still runs.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingSwitch;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnSwitchStatusReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnSwitchStatusRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.act.RingProtectSwitch;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingSwitchTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class SwitchStatusTask extends
        AbstractQTask<QAsnSwitchStatusReq, QAsnSwitchStatusRsp>
{

    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask
     * #executeTask( java.lang.Object, java.lang.Object,
     * com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(QAsnSwitchStatusReq req, QAsnSwitchStatusRsp rsp, Task task)
    {
        // translator
        QAsnSPRingSwitchTranslator translator = new QAsnSPRingSwitchTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        // The translator gets its own empty transaction context; the sync step later uses a
        // separate one.
        context.setTransactionContext(new Context());

        // decode
        Collection<RingProtectSwitch> mos = null;
        try
        {
            mos = translator.decode(req.ringSwitchList, context);
        }
        catch (VMFException e)
        {
            this.getLogger().error("SwitchStatusTask decode failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            return;
        }

        // The result is set to 0 once decoding succeeds; later steps may overwrite it with an
        // error code.
        rsp.oResult.result = 0;

        // executeSwitchStatusAction
        Map<VmfMO, ErrorInfo> errorInfo = null;
        try
        {
            // Errors come back keyed by switch object, and a null or empty map is read as success
            // for all switches.
            errorInfo = MplsDevDao.newInstance().executeSwitchStatusAction(mos);

        }
        catch (VMFException e1)
        {
            this.getLogger().error("SwitchStatusTask executeSwitchStatusAction failed!", e1);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e1);
            return;
        }

        // encode
        try
        {
            for (RingProtectSwitch mo : mos)
            {
                QAsnSPRingSwitch asn = translator.encode(mo, context);
                asn.poResult = new QAsnErrInfo();

                // With no errors at all, every switch is reported with errCode 0.
                if (errorInfo == null || errorInfo.isEmpty())
                {
                    asn.poResult.errCode = 0;
                    rsp.switchResultList.add(asn);

                }
                else
                {
                    // The lookup uses the same object from mos, so VmfMO equality decides the
                    // match. When the map is non-empty, switches without an entry are left out of
                    // the response: for three switches with an error only for the second, the list
                    // gets one entry.
                    ErrorInfo error = errorInfo.get(mo);
                    if (null != error)
                    {
                        asn.poResult.errCode = error.getErrorCode();
                        asn.poResult.strOperDesc = null != error.getErrorMessage() ? error.getErrorMessage().getBytes(
                                StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
                        // The overall result takes the code of each failed switch in turn, so the
                        // last failure in iteration order wins.
                        rsp.oResult.result = error.getErrorCode();
                        rsp.switchResultList.add(asn);
                    }
                }

            }
        }
        catch (VMFException e)
        {
            this.getLogger().error("SwitchStatusTask encode failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
        }

        try
        {
            // This runs even after an encode failure, so device status is still synced and
            // reported.
            syncStatusAndRpt(mos);
        }
        catch (VMFException e)
        {
            this.getLogger().error("SwitchStatusTask syncStatusAndRpt failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
        }
    }

    private void syncStatusAndRpt(Collection<RingProtectSwitch> mos) throws VMFException
    {
        // Builds one query ring per switch, carrying only the ids copied by copyDevAndVrId and the
        // switch's ring id.
        Collection<MplsRing> conditions = new ArrayList<MplsRing>(mos.size());

        for (RingProtectSwitch mo : mos)
        {
            MplsRing ring = new MplsRing();
            AsnTranslatorUtil.copyDevAndVrId(mo, ring);
            ring.setRingId(Integer.valueOf(mo.getRingId()));
            conditions.add(ring);
        }

        // The database rings, not the switch objects, are what get synced.
        Collection<MplsRing> dbRings = MplsDao.newInstance().queryByKey(MplsRing.class, conditions, false);

        Context ctx = new Context();
        MplsDevDao.newInstance().syncMplsRingSwitchStatus(dbRings, ctx);

        // Publishes whatever changes the sync recorded in ctx; this context is not the one the
        // translator used.
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }
}
