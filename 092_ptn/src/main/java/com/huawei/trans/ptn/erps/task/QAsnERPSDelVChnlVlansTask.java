/*
 * For each ring in the request, records the virtual-channel VLAN value decoded by
 * AsnErpsVlansTranslator as a modification in the transaction context's change record. Before
 * recording, it checks that the ring is stored and copies over the stored virtChanlVlansToDb
 * value. encode reads the modified objects back from that record and reports an overall result
 * plus one return code per ring.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVChnlVlansReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVChnlVlansRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsVlans;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.trans.ptn.erps.translation.asn.AsnErpsVlansTranslator;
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

import java.math.BigInteger;
import java.util.Set;

public class QAsnERPSDelVChnlVlansTask extends AbstractConfigQTask<QAsnERPSDelVChnlVlansReq, QAsnERPSDelVChnlVlansRsp>{

    public QAsnERPSDelVChnlVlansTask(){
        super(EOperationType.MODIFY);
        this.addMoCompositeService(Erps.class, new DefaultCompositeService(Erps.class));
    }

    @Override
    protected void decode( final QAsnERPSDelVChnlVlansReq req, final Task task,
            final IAsnTranslationContext context ) {
        AsnErpsVlansTranslator translator = new AsnErpsVlansTranslator();
        Erps erps = null;
        Erps oldErps = null;
        Context ctx = context.getTransactionContext();
        
        // A missing stored ring or a VMFException returns from decode. Entries already recorded
        // stay in the change record, and the remaining entries are not processed.
        for(Object asn:req.erpsVlanInfo){
            try {
                QAsnErpsVlans base = (QAsnErpsVlans)asn;

                erps = (Erps)translator.decode(base, context);
                oldErps = ErpsUtil.getErpsMoByKey(erps.getDevID().intValue(), erps.getRingID().intValue());
                if (oldErps == null) {
                    getLogger().error("fail to get old eros info!");
                    return;
                }
                
                // The DB copy of the VLAN bitmap is taken unchanged from the stored ring, so only
                // virtChanlVlans on the decoded object carries the requested value.
                erps.setVirtChanlVlansToDb(oldErps.getVirtChanlVlansToDb());
            } catch (VMFException e) {
                getLogger().error("decode or get old policy failed!", e);
                return;
            }

            addVirtChanlVlans(ctx,erps,oldErps);
        }
        
    }

    /**
     * Records a modification of mo that names only the virtChanlVlans property, with no new or old
     * value attached.
     */
    protected void addVirtChanlVlans(Context ctx, final Erps mo,final Erps oldMo) {
        IMOChangeRecord<Erps> lmspRecord = ctx.addChangeRecord(Erps.class);
        lmspRecord.addModify(mo, new PropertyChangeItem("virtChanlVlans"));
    }
    
    @Override
    protected byte[] getAsnTaskFlag( QAsnERPSDelVChnlVlansReq req ) {
        return null;
    }

    @Override
    protected Integer getAsnBestEffort( QAsnERPSDelVChnlVlansReq req ) {
        return 1;
    }
    
    
    @Override
    protected void encode( QAsnERPSDelVChnlVlansRsp rsp, IAsnTranslationContext context ) {
        Context ctx = context.getTransactionContext();
        // addChangeRecord gives the Erps change record that decode filled; one response entry is
        // built per modified object.
        IMOChangeRecord<Erps> record = ctx.addChangeRecord(Erps.class);
        Set<Erps> mos = record.getModifies();
        OperResult operResult = ctx.getOperResult();

        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);

        for (Erps mo : mos) {
            QAsnErpsVlans base = new QAsnErpsVlans();
            base.erpskey.neID = mo.getDevID();
            base.erpskey.erpsID = BigInteger.valueOf(mo.getRingID().intValue());
            // The key is rebuilt from the device and ring IDs with 0 as the middle argument, not
            // copied from the request.
            base.erpskey.erpsKey = new ErpsUniResIDParser(mo.getDevID().intValue(), 0, mo.getRingID().intValue()).getErpsQAsnUniResID();
            base.poResult = new QAsnErrInfoReturn();
            base.poResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(mo, operResult).retCode;
            rsp.erpsVlanInfo.add(base);
        }
    }
    
}
