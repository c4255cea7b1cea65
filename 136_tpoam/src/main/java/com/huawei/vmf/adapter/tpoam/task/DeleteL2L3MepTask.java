/*
 * Deletes L2/L3 MEPs. decode uses the DAO to look up the IP MEs that match each requested MEP. For
 * each ME found it deletes the DAO record by device ID and MEG name and records a Meg delete in
 * the transaction. encode builds the response result from the operation results of those Meg
 * changes and echoes each looked-up ME back as a MEP entry. The ME list and the query error code
 * are instance state that carries data from decode to encode.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepBase;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnDeleteL2L3MepReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnDeleteL2L3MepRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.tpoam.model.IpMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.translation.asn.QAsnTPOamMegCfgTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class DeleteL2L3MepTask extends
        AbstractConfigQTask<QAsnDeleteL2L3MepReq, QAsnDeleteL2L3MepRsp> {
   /**
    * Holds the MEs found by decode; encode turns each of them into a response MEP.
    */
   final ArrayList<IpMe> meLst = new ArrayList<IpMe>();

   /**
    * Error code of a failed ME lookup in decode, reported as the overall result in encode.
    */
   private int queryErrCode = 0;
   
   /**
    * constructor
    */
    public DeleteL2L3MepTask() {
        super(EOperationType.DELETE);
        // ME部分
        this.addMoCompositeService(Meg.class, new DefaultCompositeService<Meg>(
                Meg.class));
    }

    @Override
    protected void decode(QAsnDeleteL2L3MepReq req, Task task,
            IAsnTranslationContext context) {
        int i, j;
        // With no MEPs, decode returns before any lookup or change record is made.
        if (CollectionUtils.isEmpty(req.lstMep)) {
            getLogger().debug(
                    "DeleteL2L3MepTask decode()  req.lstMep is empty");
            return;
        }
        // A query failure is logged and stops the lookup loop; no ME of this request is deleted
        // and the failure is reported as the overall result.
        int oldSize = meLst.size();
        try {
            for (i = 0, j = req.lstMep.size(); i < j; ++i) {
                // A single MEP may match several MEs, and all of them are collected.
                Collection<IpMe> querLst = TpoamDao.newInstance().loadIPMeMo(
                        (QAsnL2L3MepBase) req.lstMep.get(i));
                for (IpMe me : querLst) {
                    meLst.add(me);
                }
            }
        } catch (VMFException e) {
            getLogger().debug(
                    "DeleteL2L3MepTask decode() query me failed :",
                    e.getErrorMessage());
            meLst.subList(oldSize, meLst.size()).clear();
            queryErrCode = e.getErrorCode();
            return;
        }
        // This fully qualified Meg is the same class as the imported Meg.
        IMOChangeRecord<com.huawei.vmf.adapter.fservice.tpoam.model.Meg> devMoChangeRecord = 
              context.getTransactionContext().addChangeRecord(com.huawei.vmf.adapter.fservice.tpoam.model.Meg.class);

        for (IpMe me : meLst) {
            Meg meg = new Meg();
            meg.setDevID(me.getDevID());
            meg.setMegName(me.getMegName());

            QAsnTPOamMegIndex megIndex = new QAsnTPOamMegIndex();
            megIndex.neID = me.getDevID();
            // The index is rebuilt from the ME so that the DAO deletes by device and MEG name; the
            // DAO record is removed here in decode.
            megIndex.strMegName = me.getMegName().getBytes(StandardCharsets.UTF_8);

            TpoamDao.newInstance().deleteIpMe(megIndex);
            devMoChangeRecord.addDelete(meg);
        }
    }

    @Override
    protected void encode(QAsnDeleteL2L3MepRsp rsp,
            IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<Meg> mos = context.getChangeRecord(Meg.class).getAllChanges();
        // The result is built from the operation results of the Meg changes. A non-zero lookup
        // error code from decode then replaces its result field.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        if (0 != queryErrCode) {
            rsp.result.result = queryErrCode;
        }
        QAsnTPOamMegCfgTranslator asnTran = new QAsnTPOamMegCfgTranslator();
        // Every looked-up ME is echoed back, whether or not its delete succeeded.
        for (IpMe me: meLst) {
            rsp.lstMep.add(asnTran.encodeIPMe2Asn(me));
         }
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteL2L3MepReq req) {
        // An empty task flag is returned, whatever the request holds.
        return new byte[0];
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteL2L3MepReq req) {
        // Best effort is taken from the request.
        return req.poBestEffort;
    }

}
