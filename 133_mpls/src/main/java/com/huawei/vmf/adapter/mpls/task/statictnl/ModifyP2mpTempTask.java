/*
 * Modifies P2MP TE templates through the configuration task framework. decode turns each requested
 * ASN template and its leaf list into model objects and links the leaf list to the template as a
 * key reference. encode reads the modified templates from the transaction context and builds one
 * response entry for each, with its leaf list and its own operation result. The overall result
 * stays 0 unless some template failed.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpLeafList;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpTemplate;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnModifyP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnModifyP2mpTemplateRsp;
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

public class ModifyP2mpTempTask extends
		AbstractConfigQTask<QAsnModifyP2mpTemplateReq, QAsnModifyP2mpTemplateRsp> {

	/**
	 * Only the template class gets a composite service in this constructor, registered under a
	 * MODIFY operation.
	 */
	public ModifyP2mpTempTask() {
		super(EOperationType.MODIFY);
		addMoCompositeService(P2mpTeTemplate.class,new DefaultCompositeService(P2mpTeTemplate.class));	
	}

	@Override
	protected void decode(QAsnModifyP2mpTemplateReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) throws VMFException {
		QAsnP2mpTeTemplateTranslator qAsnP2mpTeTemplateTranslator = new QAsnP2mpTeTemplateTranslator();
		QAsnP2mpLeafListTranslator qAsnP2mpLeafListTranslator = new QAsnP2mpLeafListTranslator();		
		for (Object p2mpTemplate : req.p2mpTemplateList) 
		{
		    QAsnP2mpTemplate qAsnP2mpTemplate = (QAsnP2mpTemplate)p2mpTemplate;
		    P2mpTeTemplate p2mpTeTemplate = (P2mpTeTemplate)qAsnP2mpTeTemplateTranslator.decode(qAsnP2mpTemplate,asnTranslatorContext);
		    P2mpLeafList p2mpLeafList = (P2mpLeafList)qAsnP2mpLeafListTranslator.decode(qAsnP2mpTemplate.p2mpLeafList, asnTranslatorContext);
		    // encode later reads this link back with getKeyRefMos to fill each response entry's
		    // leaf list.
		    p2mpTeTemplate.addKeyRefMo(p2mpLeafList);
		}
	}

	@Override
	protected void encode(QAsnModifyP2mpTemplateRsp rsp,
			IAsnTranslationContext asnTranslatorContext) throws VMFException {
		QAsnP2mpTeTemplateTranslator qAsnP2mpTeTemplateTranslator = new QAsnP2mpTeTemplateTranslator();
		QAsnP2mpLeafListTranslator qAsnP2mpLeafListTranslator = new QAsnP2mpLeafListTranslator();
        
        Context ctx = asnTranslatorContext.getTransactionContext();
        // Modified templates come from the DB change record when one exists, otherwise from the
        // plain change record.
        Set<P2mpTeTemplate> p2mpTeTemplates = 
                ctx.getDBChangeRecord(P2mpTeTemplate.class)!=null ? 
                        ctx.getDBChangeRecord(P2mpTeTemplate.class).getModifies():
                        ctx.getChangeRecord(P2mpTeTemplate.class).getModifies(); 
                        
        OperResult operResult = ctx.getOperResult();
        
        // Reset before the loop, so it reports success when no template failed or none was
        // modified.
        rsp.result.result = 0;
        
        for(P2mpTeTemplate p2mpTeTemplate : p2mpTeTemplates)
        {
        		// The error is looked up before encoding; a null result means the template is
        		// reported as successful.
        		ErrorInfo err = AsnTranslatorUtil.getMoWithRefOperResult(p2mpTeTemplate,operResult);
			QAsnP2mpTemplate asn = (QAsnP2mpTemplate)qAsnP2mpTeTemplateTranslator.encode(p2mpTeTemplate,asnTranslatorContext);
			//P2mpTeTemplate下只有一个P2mpLeaflist，list中只有一个关联
			List<P2mpLeafList> p2mpLeafLists = p2mpTeTemplate.getKeyRefMos(P2mpLeafList.class);			
			// Only the first linked leaf list is encoded; with none, the entry's leaf list is left
			// as the template translator produced it.
			if (!CollectionUtils.isEmpty(p2mpLeafLists))
			{
				asn.p2mpLeafList =(QAsnP2mpLeafList)qAsnP2mpLeafListTranslator.encode(p2mpLeafLists.get(0),asnTranslatorContext);				
			}		
			QAsnSingleReturn asnOperResult = new QAsnSingleReturn();
            if(err!= null){
            	asnOperResult.isSuccess = false;
            	asnOperResult.retCode = err.getErrorCode();	
            	asnOperResult.reason = AsnUtil.getBytes(err.getErrorMessage());
            	// Each failure overwrites the overall code, so when several templates fail the
            	// last one's code wins.
            	rsp.result.result = err.getErrorCode();
            }else{
            	asnOperResult.isSuccess = true;
            }
            asn.poOperResult = asnOperResult;
            rsp.p2mpTemplateList.add(asn);

        }
	}

	@Override
	protected Integer getAsnBestEffort(QAsnModifyP2mpTemplateReq req) {		
		// The same fixed value is returned for every request.
		return 1;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnModifyP2mpTemplateReq req) {
		
		return req.poTaskFlg;
	}
}
