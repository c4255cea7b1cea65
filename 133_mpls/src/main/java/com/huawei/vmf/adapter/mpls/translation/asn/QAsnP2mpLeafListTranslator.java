/*
 * Translates a P2MP leaf list between the ASN message and P2mpLeafList, passing each leaf to
 * QAsnP2mpLeafTranslator. Decoding copies the VR and device from the P2mpTeTemplate in the context
 * and fills the name and the leaves. It then sets the deploy status on create, or on modify
 * records change flags and a modify of the parent template. Encoding always rebuilds the whole
 * leaf collection and sets the change mask only for a modify.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnLeafs;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpLeafList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpLeafList;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpTeTemplate;

public class QAsnP2mpLeafListTranslator extends AbstractAsnTranslator<QAsnP2mpLeafList, P2mpLeafList> {
	QAsnP2mpLeafTranslator qAsnP2mpLeafTranslator = new QAsnP2mpLeafTranslator();
	/**
	 * Value 4. This bit is the only entry in the leaf list's mask table.
	 */
	public static final  int  RI_LEAFS_CHG = 1<<2;
	
	
	private static final Object[][] z_leafListMasks = {
		{"leafs", RI_LEAFS_CHG}
	};

	@Override
	public void decode(QAsnP2mpLeafList asn, P2mpLeafList mo, IAsnTranslationContext context) throws VMFException {
		if ((asn == null) || (mo == null)) {
			return;
		}
		// The template must already be in the context. It supplies the VR and device, and it is
		// the object marked modified below.
		P2mpTeTemplate template = (P2mpTeTemplate) context.getProperty(P2mpTeTemplate.class.getName());
		mo.setVrID(template.getVrID());
		mo.setDevID(template.getDevID());
		
		decodeP2mpLeafList(asn, mo, context);
		setAddOrDeleted(mo, 0, 0, context);
		if (EOperationType.CREATE.equals(context.getOperType())) {
			mo.setDeployStatus(1);
		}
		if (EOperationType.MODIFY.equals(context.getOperType())) {
			setChanged(mo, z_leafListMasks, asn.poOperMask, context);
			// A change inside the leaf list is also recorded as a modify of its parent template,
			// under a property item named after the P2mpLeafList class.
			context.getTransactionContext().addChangeRecord(P2mpTeTemplate.class)
				.addModify(template, new PropertyChangeItem(P2mpLeafList.class.getName()));
		}
		
	}
	private void decodeP2mpLeafList(QAsnP2mpLeafList asn, P2mpLeafList mo, IAsnTranslationContext context) throws VMFException {
		mo.setLeafListName(StringUtil.globalString(asn.leafListName));
		// This must come before the leaves are decoded, because each leaf reads this list from the
		// context for its name, VR and device keys.
		context.addProperty(P2mpLeafList.class.getName(), mo);
		mo.addLeafs(qAsnP2mpLeafTranslator.decode(asn.poLeafs, context));
	}

	@Override
	public void encode(P2mpLeafList mo, QAsnP2mpLeafList asn, IAsnTranslationContext context) throws VMFException {
		if ((asn == null) || (mo == null)) {
			return;
		}
		asn.leafListName = AsnUtil.getBytes(mo.getLeafListName());
		QAsnLeafs qAsnLeafs = new QAsnLeafs();
		// A fresh leaf collection replaces whatever poLeafs held, so the ASN object carries every
		// leaf of mo.
		qAsnLeafs.addAll(qAsnP2mpLeafTranslator.encode(mo.getLeafs(), context));
		asn.poLeafs = qAsnLeafs;
		if (EOperationType.MODIFY.equals(context.getOperType())) {
			// For operations other than modify, poOperMask is left as it was.
			asn.poOperMask = AsnTranslatorUtil.setChangeMask(mo, context, z_leafListMasks, 0, 0);
		}

	}

	@Override
	public Class<QAsnP2mpLeafList> getAsnClass() {
		return QAsnP2mpLeafList.class;
	}

	@Override
	public Class<P2mpLeafList> getMoClass() {
		return P2mpLeafList.class;
	}

}
