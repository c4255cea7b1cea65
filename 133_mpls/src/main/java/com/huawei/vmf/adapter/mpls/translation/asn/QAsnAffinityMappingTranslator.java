/*
 * Converts between QAsnAffinityMapping and AffinityMapping by carrying the attribute name and the
 * bit sequence across. Decode also marks the mapping's operation through setAddOrDeleted. Both
 * directions read or write only those two fields.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityMapping;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AffinityMapping;

public class QAsnAffinityMappingTranslator extends AbstractAsnTranslator<QAsnAffinityMapping, AffinityMapping>{
	public void decode(QAsnAffinityMapping asn, AffinityMapping mo, IAsnTranslationContext context) throws VMFException {
		if (asn == null || mo == null) {
			return;
		}
		// strValue turns the ASN name bytes into the attribute name string, and getBytes in encode
		// does the reverse.
		mo.setAttributeName(strValue(asn.strName));
		mo.setBitSequence(asn.iBitSequence);
		// The operation is set through setAddOrDeleted with arguments 0 and 0, after the name and
		// bit sequence are filled.
		setAddOrDeleted(mo, 0, 0, context);
	}

	public void encode(AffinityMapping mo, QAsnAffinityMapping asn, IAsnTranslationContext context) throws VMFException {
		if(asn == null){
            asn = new QAsnAffinityMapping();
            AsnUtil.setDefaultAsnValue(asn);
		}
		// With no mapping there is nothing to copy, so the ASN fields stay as they are.
		if(mo == null){
			return;
		}
		asn.strName = getBytes(mo.getAttributeName());
		asn.iBitSequence = mo.getBitSequence();
	}

	@Override
	public Class<QAsnAffinityMapping> getAsnClass() {
		return QAsnAffinityMapping.class;
	}

	@Override
	public Class<AffinityMapping> getMoClass() {
		return AffinityMapping.class;
	}

}
