/*
 * Changes the mainRingId of stored ERPS rings, which binds each ring to a main ring. decode turns
 * each binding into an Erps object with AsnERPSBindingTranslator and looks up the stored ring with
 * the same device and ring ID. It then records a mainRingId modification against the stored value
 * in the transaction context. encode reads the modified objects back from the same change record,
 * re-encodes each one with the translator, and attaches its return code.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSBindSubRingReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSBindSubRingRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSBinding;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSBindingTranslator;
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

public class QAsnERPSBindSubRingTask extends AbstractConfigQTask<QAsnERPSBindSubRingReq, QAsnERPSBindSubRingRsp>{

    public QAsnERPSBindSubRingTask(){
        super(EOperationType.MODIFY);
        this.addMoCompositeService(Erps.class, new DefaultCompositeService(Erps.class));
    }

    @Override
    protected void decode( final QAsnERPSBindSubRingReq req, final Task task,
            final IAsnTranslationContext context ) {
        // One translator instance serves every binding in the request.
        AsnERPSBindingTranslator translator = new AsnERPSBindingTranslator();
        Erps erps = null;
        Erps oldErps = null;
        Context ctx = context.getTransactionContext();
        
        // A missing ring or a decode failure skips that binding, and later bindings are still
        // processed.
        for(Object asn:req.erpsBindingList){
            try {
                QAsnERPSBinding base = (QAsnERPSBinding)asn;

                // The translator supplies the device ID, ring ID and new mainRingId. The stored
                // ring is used only for the old mainRingId in the change record.
                erps = (Erps)translator.decode(base, context);
                oldErps = ErpsUtil.getErpsMoByKey(erps.getDevID().intValue(), erps.getRingID().intValue());
                if (oldErps == null) {
                    getLogger().error("fail to get old eros info!");
                    continue;
                }
            } catch (VMFException e) {
                getLogger().error("decode or get old policy failed!", e);
                continue;
            }

            bindSubRing(ctx,erps,oldErps);
        }
        
    }
 
    /**
     * Records one modification of mo's mainRingId with oldMo's value as the old one; oldMo must
     * not be null.
     */
    protected void bindSubRing(Context ctx, Erps mo, Erps oldMo) {
        IMOChangeRecord<Erps> lmspRecord = ctx.addChangeRecord(Erps.class);
        lmspRecord.addModify(mo, new PropertyChangeItem("mainRingId", mo.getMainRingId(), oldMo.getMainRingId()));
    }
    
    @Override
    protected byte[] getAsnTaskFlag( QAsnERPSBindSubRingReq req ) {
        return null;
    }

    @Override
    protected Integer getAsnBestEffort( QAsnERPSBindSubRingReq req ) {
        return 1;
    }
    
    
    @Override
    protected void encode( QAsnERPSBindSubRingRsp rsp, IAsnTranslationContext context ) {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<Erps> record = ctx.addChangeRecord(Erps.class);
        Set<Erps> mos = record.getModifies();
        AsnERPSBindingTranslator translator = new AsnERPSBindingTranslator();
        OperResult operResult = ctx.getOperResult();

        // The overall result covers the whole modify set, whether or not each object encodes
        // below.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);

        for (Erps mo : mos) {
            QAsnERPSBinding base;

                // An object that fails to encode is logged and left out of erpsBindingList, yet it
                // still counts in the overall result computed above.
                try
                {
                    base = (QAsnERPSBinding)translator.encode(mo, context);
                    base.poResult = new QAsnErrInfoReturn();
                    base.poResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(mo, operResult).retCode;
                  rsp.erpsBindingList.add(base);
                }
                catch (VMFException e)
                {
                  getLogger().error("Process Erps error!" + FilterExceptionUtil.filterException(e));

                }
        }
    }
}
