/*
 * Turns on the virtual channel of a list of ERPS rings. decode turns each requested index into an
 * Erps object with the virtual-channel flag set to TRUE. It looks up the stored Erps by device and
 * ring, then records a modify whose property change carries the new and old flag values. After the
 * transaction, encode lists every modified Erps back as an index with its own return code, plus an
 * overall result.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSEnableVChnlReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSEnableVChnlRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSIndexTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Set;

public class QAsnERPSEnableVChnlTask extends AbstractConfigQTask<QAsnERPSEnableVChnlReq, QAsnERPSEnableVChnlRsp>
{
    public QAsnERPSEnableVChnlTask()
    {
        super(EOperationType.MODIFY);
        // Erps is the only object type this task changes, so one default composite service covers
        // it.
        addMoCompositeService(Erps.class, new DefaultCompositeService(Erps.class));
    }

    @Override
    protected void decode(QAsnERPSEnableVChnlReq req, Task task, IAsnTranslationContext context)
    {
        AsnERPSIndexTranslator translator = new AsnERPSIndexTranslator();
        Erps erps = null;
        Erps oldErps = null;
        Context ctx = context.getTransactionContext();
        // Entries are processed in request order. Each one that succeeds is recorded before the
        // next is decoded.
        for (QAsnERPSIndex qIndex : req.erpsKeyList)
        {
            try
            {
                erps = (Erps) translator.decode(qIndex, context);
                erps.setIsVirtualChannelEnable(Erps.IS_VIRTUAL_CHANNEL_ENABLE_ENUM.TRUE);
                oldErps = ErpsUtil.getErpsMoByKey(erps.getDevID(), erps.getRingID());
                // A missing stored ring or a decode failure ends decode at once. Entries after it
                // are never recorded, while those already recorded stay in the change record.
                if (oldErps == null){
                    getLogger().error("fail to get old erps info!");
                    return;
                }
            }
            catch (VMFException e)
            {
                getLogger().error("decode or get old erps failed!", e);
                return;
            }
            setVirtualChannelEnable(ctx, erps, oldErps);
        }
    }
    
    /**
     * Protected, so a subclass can change how the flag change is recorded. mo supplies the new
     * value and oldMo the previous one.
     */
    protected void setVirtualChannelEnable(Context ctx, Erps mo, Erps oldMo){
        // Called once per entry. Every modify is added to the change record obtained from the
        // context for Erps.
        IMOChangeRecord<Erps> erpsRecord = ctx.addChangeRecord(Erps.class);
        erpsRecord.addModify(mo, 
                            new PropertyChangeItem("isVirtualChannelEnable", 
                                                    mo.getIsVirtualChannelEnable(), 
                                                    oldMo.getIsVirtualChannelEnable()));
    }

    @Override
    protected void encode(QAsnERPSEnableVChnlRsp rsp, IAsnTranslationContext context)
        throws VMFException
    {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<Erps> record = ctx.addChangeRecord(Erps.class);
        // The modify set holds the rings recorded in decode. An empty set gives an empty key list.
        Set<Erps> mos = record.getModifies();

        AsnERPSIndexTranslator translator = new AsnERPSIndexTranslator();
        QAsnERPSIndex base;
        OperResult operResult = ctx.getOperResult();

        // The overall result covers all modified rings. Each list entry below also gets its own
        // code.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);

        for (Erps mo : mos)
        {
            base = new QAsnERPSIndex();
            // The translator fills the index fields of base from the modified Erps.
            translator.encode(mo, base, context);
            base.poResult = new QAsnErrInfoReturn();
            // Only the retCode of the per-object return is copied into the entry's poResult.
            base.poResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(mo, operResult).retCode;
            rsp.erpsKeyList.add(base);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnERPSEnableVChnlReq req)
    {
        // Returns the fixed value 1 whatever the request holds.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnERPSEnableVChnlReq req)
    {
        // No task flag is supplied for any request.
        return null;
    }
}
