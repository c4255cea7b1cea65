/*
 * Returns the P2MP TE templates requested by resource ID. Each ID is parsed into a key template,
 * all keys are fetched in one MPLS DAO query, and every template found is encoded to ASN together
 * with its leaf list, which a helper fetches by VR ID, device ID and leaf-list name. One
 * translation context is shared by all the encodes.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpLeafList;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpTemplate;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnGetP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnGetP2mpTemplateRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.P2mpTemplateFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpLeafList;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpTeTemplate;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnP2mpLeafListTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnP2mpTeTemplateTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GetP2mpTempTask extends
		AbstractQTask<QAsnGetP2mpTemplateReq, QAsnGetP2mpTemplateRsp> {

	@Override
	protected void executeTask(QAsnGetP2mpTemplateReq req,
			QAsnGetP2mpTemplateRsp rsp, Task task) {
		
		P2mpTemplateFdnParser p2mpTemplateFdnParser = new P2mpTemplateFdnParser();
		List<P2mpTeTemplate> p2mpTeTemplateKeys = new ArrayList<P2mpTeTemplate>();
		for (Object qAsnUniResID : req.p2mpTemplateKeyList) 
		{
			QAsnUniResID uniResID = (QAsnUniResID) qAsnUniResID;
			// The parser returns a general object; it is cast to a template that serves only as a
			// query key.
			P2mpTeTemplate p2mpTeTemplate = (P2mpTeTemplate)p2mpTemplateFdnParser.getIndexMo(uniResID);
			p2mpTeTemplateKeys.add(p2mpTeTemplate);
		}
		try {
			MplsDao dao = MplsDao.newInstance();
			Collection<P2mpTeTemplate> dbP2mpTemplates = null;
			// The response holds one entry per returned template, in the collection's iteration
			// order.
			dbP2mpTemplates = dao.queryByKey(P2mpTeTemplate.class,p2mpTeTemplateKeys,true);
			QAsnP2mpTeTemplateTranslator qAsnP2mpTeTemplateTranslator = new QAsnP2mpTeTemplateTranslator();
			QAsnP2mpLeafListTranslator qAsnP2mpLeafListTranslator = new QAsnP2mpLeafListTranslator();
			IAsnTranslationContext context = new AsnTranslationContext();
			for (P2mpTeTemplate dbP2mpTemp : dbP2mpTemplates) 
			{
				QAsnP2mpTemplate asn = (QAsnP2mpTemplate)qAsnP2mpTeTemplateTranslator.encode(dbP2mpTemp,context);
				P2mpLeafList p2mpLeafList = getP2mpLeafList(dbP2mpTemp);				
				asn.p2mpLeafList = (QAsnP2mpLeafList)qAsnP2mpLeafListTranslator.encode(p2mpLeafList,context);
				rsp.p2mpTemplateList.add(asn);
			}
			// Success is set only after every template is encoded; a VMFException from the queries
			// or the encoders skips it.
			rsp.result.result = 0;
		} catch (VMFException e) {
			getLogger().error("get p2mp template  failed!", e);
			// A fixed error code replaces the exception's own code, and templates already added
			// stay in the list.
			rsp.result.result = 1107499878;
		}

	}

	/**
	 * Builds a key from the template's VR ID, device ID and leaf-list name, queries with that
	 * single key and returns the first match, or null when the query finds nothing.
	 */
	private P2mpLeafList getP2mpLeafList(P2mpTeTemplate dbP2mpTemp) throws VMFException 
	{
		MplsDao dao = MplsDao.newInstance();
		P2mpLeafList p2mpLeafList = new P2mpLeafList();
		List<P2mpLeafList> listKeys = new ArrayList<P2mpLeafList>();
		p2mpLeafList.setVrID(dbP2mpTemp.getVrID());
		p2mpLeafList.setDevID(dbP2mpTemp.getDevID());
		p2mpLeafList.setLeafListName(dbP2mpTemp.getLeafListName());
		listKeys.add(p2mpLeafList);
		Collection<P2mpLeafList> p2mpLeafLists = dao.queryByKey(P2mpLeafList.class, listKeys, true);
		if (CollectionUtils.isNotEmpty(p2mpLeafLists)) {
			return p2mpLeafLists.iterator().next();
		}
		return null;
	}
}
