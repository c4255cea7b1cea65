/*
 * Deletes ERPS instances named by index. decode turns each request index into an Erps key of
 * device ID and ring ID, the ring ID parsed from the index's FDN, and records the keys as deletes
 * in the transaction's change record. After the framework runs the delete, encode reads the same
 * deletes back. It then builds one response index per instance, with a key rebuilt from device and
 * ring ID and a per-instance result code, plus an overall result.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * ERPS删除
 */
public class QAsnDelERPSInsTask extends AbstractConfigQTask<QAsnDelERPSInsReq, QAsnDelERPSInsRsp> {

    public QAsnDelERPSInsTask() {
        super(EOperationType.DELETE);
        addMoCompositeService(Erps.class, new DefaultCompositeService(Erps.class));
    }

    @Override
    protected void decode(QAsnDelERPSInsReq req, Task taskInfo,
            IAsnTranslationContext context) {
        // A null request or empty index list returns before any change record is added, so nothing
        // is deleted.
        if (null == req || req.erpsIndexList.isEmpty()) {
            getLogger().info("QAsnDelERPSInsTask req.erpsIndexList is empty.");
            return;
        }
        Collection<Erps> erpss = new ArrayList<Erps>(req.erpsIndexList.size());

        Erps item = null;
        QAsnERPSIndex base = null;
        for (Object obj : req.erpsIndexList) {
            // Each list element is cast to QAsnERPSIndex; only neID and the FDN in erpsKey are
            // used for the key.
            base = (QAsnERPSIndex)obj;
            item = new Erps();
            item.setDevID(base.neID);
            // The ring ID comes from parsing the FDN, not from the index's erpsID field.
            item.setRingID(ErpsUniResIDParser.getErpsIdbyfdn(base.erpsKey.strFDN));
            erpss.add(item);
        }

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<Erps> record = ctx.addChangeRecord(Erps.class);
        record.addDelete(erpss);
    }

    @Override
    protected void encode(QAsnDelERPSInsRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<Erps> record = ctx.addChangeRecord(Erps.class);
        Set<Erps> mos = record.getDeletes();
        OperResult operResult = ctx.getOperResult();
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        // The response lists exactly the instances recorded as deletes, each with its own result
        // code.
        for (Erps mo : mos) {
            QAsnERPSIndex base = new QAsnERPSIndex();
            base.neID = mo.getDevID();
            // For example, a ring ID of 3 is reported as erpsID 3 and as ring 3 in the rebuilt
            // key.
            base.erpsID = BigInteger.valueOf(mo.getRingID().intValue());
            base.erpsKey = new ErpsUniResIDParser(mo.getDevID().intValue(), 0, mo.getRingID().intValue())
                    .getErpsQAsnUniResID();
            base.poResult = new QAsnErrInfoReturn();
            // The per-instance code comes from the single-MO return for this instance within the
            // shared OperResult.
            base.poResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(mo, operResult).retCode;
            rsp.erpsIndexList.add(base);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDelERPSInsReq req) {
        // Returns 1 for delete, where the create task returns null.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDelERPSInsReq req) {
        return null;
    }
}
