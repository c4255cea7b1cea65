/*
 * Adds requested VLAN IDs to the virtual-channel VLAN set of stored ERPS rings. decode looks up
 * each ring named in the request, merges the new IDs into its stored set, and records the result
 * as Erps modifications in the transaction context's change record. encode reads the modified
 * objects back from that same change record and builds one response entry per object. Each entry
 * carries a per-ring return code, and the response also gets an overall result.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSAddVChnlVlansReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSAddVChnlVlansRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsVlanList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsVlans;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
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
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class QAsnERPSAddVChnlVlansTask extends AbstractConfigQTask<QAsnERPSAddVChnlVlansReq, QAsnERPSAddVChnlVlansRsp>{


    /**
     * The default composite service is registered for Erps, the only object type whose change
     * records this task writes and reads.
     */
    public QAsnERPSAddVChnlVlansTask(){
        super(EOperationType.MODIFY);
        this.addMoCompositeService(Erps.class, new DefaultCompositeService(Erps.class));
    }


    @Override
    protected void decode( final QAsnERPSAddVChnlVlansReq req, final Task task,
            final IAsnTranslationContext context ) {
        Erps erps = null;
        Erps oldErps = null;
        Context ctx = context.getTransactionContext();
        
        // Entries are handled one at a time, but a VMFException on any entry returns from decode.
        // Later entries are then not recorded, while entries already recorded stay in the change
        // record.
        for(Object asn:req.erpsVlanInfo){
            try {
                QAsnErpsVlans base = (QAsnErpsVlans)asn;
                erps = new Erps();
                erps.setDevID(base.erpskey.neID);
                // The device comes from the key's neID, and the ring ID is parsed from the key's
                // FDN string.
                erps.setRingID(ErpsUniResIDParser.getErpsIdbyfdn(base.erpskey.erpsKey.strFDN));
                // The stored ring is needed both as the merge base and as the old value for the
                // change records, so a missing ring is skipped and decoding moves on to the next entry.
                oldErps = ErpsUtil.getErpsMoByKey(erps.getDevID().intValue(), erps.getRingID().intValue());
                if (oldErps == null) {
                    getLogger().error("fail to get old eros info!");
                    continue;
                }
                
                QAsnErpsVlanList vlanList = base.vlanlist;
                int size = base.vlanlist.size();
                List<Integer> vlans = new ArrayList<Integer>(size);
                for (int k = 0; k < size; k++)
                {
                    vlans.add(((BigInteger)vlanList.get(k)).intValue());
                }
                
                // The stored virtChanlVlansToDb bitmap is turned into its NMS string and parsed
                // twice. The first list is merged with the request, and the second is kept
                // unchanged as the old list.
                String oldVlanIDStr = BitMapUtil.convertToNmsValue(oldErps.getVirtChanlVlansToDb(),4096);
                List<Integer> oldVlanIDListTemp = InterfaceUtil.parseSlot(oldVlanIDStr);
                List<Integer> oldVlanIDListoldTemp = InterfaceUtil.parseSlot(oldVlanIDStr);
                
                QAsnTinyIntList oldVlanIDList = new QAsnTinyIntList();
                QAsnTinyIntList oldVlanIDListold = new QAsnTinyIntList();
                
                for(int i = 0;i<oldVlanIDListTemp.size();i++)
                {
                    oldVlanIDList.add(oldVlanIDListTemp.get(i));
                }

               for(int i = 0;i<oldVlanIDListoldTemp.size();i++)
                {
                    oldVlanIDListold.add(oldVlanIDListoldTemp.get(i));
                }       
                
                // merge the requested VLANs into the existing ones
                int kSize = vlans.size();
                // contains() keeps duplicates out. With stored VLANs 10 and 20 and a request for
                // 20 and 30, the merged list becomes 10, 20, 30 while the old list stays 10, 20.
                for (int k = 0; k < kSize; k++)
                {
                  Integer vlann = (Integer)vlans.get(k);
                  if(!oldVlanIDList.contains(vlann))
                  {
                      oldVlanIDList.add(vlann);
                  }
                }

                // virtChanlVlans is built from both the merged list and the old list.
                // virtChanlVlansToDb is built from the merged list alone, with null in place of
                // the old list. Both use the same 4096 size as the decoding above.
                erps.setVirtChanlVlans(BitMapUtil.convertToNeValue(InterfaceUtil.getStringFromSequenceOfInt(oldVlanIDList),InterfaceUtil.getStringFromSequenceOfInt(oldVlanIDListold),4096));
                erps.setVirtChanlVlansToDb(BitMapUtil.convertToNeValue(InterfaceUtil.getStringFromSequenceOfInt(oldVlanIDList),null,4096));
            } catch (VMFException e) {
                getLogger().error("decode or get old policy failed!", e);
                return;
            }

            // Two modify entries are recorded for the same object, one for virtChanlVlans and one
            // for virtChanlVlansToDb, each paired with the stored ring's old value.
            addVirtChanlVlans(ctx,erps,oldErps);
            IMOChangeRecord<Erps> erpsRecord = ctx.addChangeRecord(Erps.class);
            erpsRecord.addModify(erps, new PropertyChangeItem("virtChanlVlansToDb", erps.getVirtChanlVlansToDb(), oldErps.getVirtChanlVlansToDb()));
            
        }
 
    }

    /**
     * Records the change of mo's virtChanlVlans against oldMo's value in ctx's Erps change record;
     * oldMo must not be null.
     */
    protected void addVirtChanlVlans(Context ctx, final Erps mo,final Erps oldMo) {
        IMOChangeRecord<Erps> erpsRecord = ctx.addChangeRecord(Erps.class);
        erpsRecord.addModify(mo, new PropertyChangeItem("virtChanlVlans", mo.getVirtChanlVlans(), oldMo.getVirtChanlVlans()));
    }
    
    @Override
    protected byte[] getAsnTaskFlag( QAsnERPSAddVChnlVlansReq req ) {
        return null;
    }

    @Override
    protected Integer getAsnBestEffort( QAsnERPSAddVChnlVlansReq req ) {
        return 1;
    }
    
    
    @Override
    protected void encode( QAsnERPSAddVChnlVlansRsp rsp, IAsnTranslationContext context ) {
        // addChangeRecord gives the Erps change record that decode filled. Its modify set drives
        // both the overall result and the per-ring entries.
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<Erps> record = ctx.addChangeRecord(Erps.class);
        Set<Erps> mos = record.getModifies();
        OperResult operResult = ctx.getOperResult();

        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);

        for (Erps mo : mos) {
            QAsnErpsVlans base = new QAsnErpsVlans();
            base.erpskey.neID = mo.getDevID();
            base.erpskey.erpsID = BigInteger.valueOf(mo.getRingID().intValue());
            // The response key is rebuilt from the object's device and ring IDs, with 0 as the
            // middle argument, not copied from the request.
            base.erpskey.erpsKey = new ErpsUniResIDParser(mo.getDevID().intValue(), 0, mo.getRingID().intValue()).getErpsQAsnUniResID();
            base.poResult = new QAsnErrInfoReturn();
            base.poResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(mo, operResult).retCode;
            rsp.erpsVlanInfo.add(base);
        }
    }
}
