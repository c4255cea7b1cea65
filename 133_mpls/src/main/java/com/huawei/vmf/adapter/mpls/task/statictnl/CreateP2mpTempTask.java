/*
 * Handles a request to create P2MP TE templates by turning each ASN.1 template and its leaf list
 * into model objects, then building a reply with one entry per created template. In decode, each
 * decoded leaf list is attached to its template as a key-referenced object. In encode, the created
 * templates are read back from the transaction context, and each template's leaf list is recovered
 * from the same key reference. Each reply entry carries its own success flag. The overall result
 * code comes from the template errors.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpLeafList;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpTemplate;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnCreateP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnCreateP2mpTemplateRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpLeafList;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpTeTemplate;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnP2mpLeafListTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnP2mpTeTemplateTranslator;

import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateP2mpTempTask extends AbstractConfigQTask<QAsnCreateP2mpTemplateReq, QAsnCreateP2mpTemplateRsp> {
    
    /**
     * 构造函数.
     */
    public CreateP2mpTempTask() {
		// Registers the task as a CREATE operation, and a default composite service takes care of
		// P2mpTeTemplate objects.
		super(EOperationType.CREATE);
        this.addMoCompositeService(P2mpTeTemplate.class, new DefaultCompositeService(P2mpTeTemplate.class));
    }

    @Override
    protected void decode(QAsnCreateP2mpTemplateReq req, Task task,
            IAsnTranslationContext context) throws VMFException {
		QAsnP2mpTeTemplateTranslator qAsnP2mpTeTemplateTranslator = new QAsnP2mpTeTemplateTranslator();
		QAsnP2mpLeafListTranslator qAsnP2mpLeafListTranslator = new QAsnP2mpLeafListTranslator();    

        // Both translators are shared across the loop. The request list is untyped, so each
        // element is cast to QAsnP2mpTemplate.
        for (Object p2mpTemplate : req.p2mpTemplateList) {
            QAsnP2mpTemplate qAsnP2mpTemplate =  (QAsnP2mpTemplate) p2mpTemplate;
            P2mpTeTemplate p2mpTeTemplate = (P2mpTeTemplate) qAsnP2mpTeTemplateTranslator.decode(qAsnP2mpTemplate, context);

            P2mpLeafList p2mpLeafList = (P2mpLeafList) qAsnP2mpLeafListTranslator
                    .decode(qAsnP2mpTemplate.p2mpLeafList, context);
            
            // Attaching the leaf list as a key reference is what lets encode find it later with
            // getKeyRefMos(P2mpLeafList.class).
            p2mpTeTemplate.addKeyRefMo(p2mpLeafList);
        }
        
    }
    
    @Override
    protected void encode(QAsnCreateP2mpTemplateRsp rsp, IAsnTranslationContext context)
            throws VMFException {
        QAsnP2mpTeTemplateTranslator qAsnP2mpTeTemplateTranslator = new QAsnP2mpTeTemplateTranslator();
        QAsnP2mpLeafListTranslator qAsnP2mpLeafListTranslator = new QAsnP2mpLeafListTranslator(); 
        
        Context ctx = context.getTransactionContext();
		// The database change record is used when it exists; otherwise the code falls back to the
		// transaction's own change record. Either way, only the created templates are encoded.
		Set<P2mpTeTemplate> p2mpTeTemplates = ctx.getDBChangeRecord(P2mpTeTemplate.class) != null
				? ctx.getDBChangeRecord(P2mpTeTemplate.class).getCreates()
				: ctx.getChangeRecord(P2mpTeTemplate.class).getCreates();

        OperResult operResult = ctx.getOperResult();
        // The overall result starts at 0. Each template that fails overwrites it, so with several
        // failures the last one iterated sets the code.
        rsp.result.result = 0;
        
        for ( P2mpTeTemplate p2mpTeTemplate : p2mpTeTemplates)
        {
            ErrorInfo err = AsnTranslatorUtil.getMoWithRefOperResult(p2mpTeTemplate, operResult);
            QAsnP2mpTemplate asn = (QAsnP2mpTemplate)qAsnP2mpTeTemplateTranslator.encode(p2mpTeTemplate, context);
            List<P2mpLeafList> p2mpLeafLists =
                    p2mpTeTemplate.getKeyRefMos(P2mpLeafList.class);
            
            // Only the first attached leaf list is encoded. A template with no leaf list keeps
            // whatever p2mpLeafList the template translator produced.
            if (!CollectionUtils.isEmpty(p2mpLeafLists)) {
                asn.p2mpLeafList =(QAsnP2mpLeafList)qAsnP2mpLeafListTranslator.encode(p2mpLeafLists.get(0), context);
            }
            
            QAsnSingleReturn asnOperResult = new QAsnSingleReturn(); 
            
            // The error comes from the template together with its referenced objects. Its code and
            // message are copied into both the per-template result and the overall result.
            if (null != err) {
                asnOperResult.isSuccess = false;
                asnOperResult.retCode = err.getErrorCode();
                asnOperResult.reason = AsnUtil.getBytes(err.getErrorMessage());
                rsp.result.result = err.getErrorCode();
            } else {
                asnOperResult.isSuccess = true;
            }
            
            asn.poOperResult = asnOperResult;
            
            rsp.p2mpTemplateList.add(asn);
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnCreateP2mpTemplateReq req) {
        // Always returns 1 for this task, whatever the request contains.
        return 1;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateP2mpTemplateReq req) {
        return req.poTaskFlg;
    }
}
