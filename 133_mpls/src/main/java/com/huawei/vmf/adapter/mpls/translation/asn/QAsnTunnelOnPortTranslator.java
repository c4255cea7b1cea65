/*
 * Translates between the ASN.1 tunnel-on-port record and an RSVP-TE LSP model. Decoding reads the
 * key properties and then the spec keys. When the operation is not a delete, it runs each entry of
 * lstTnlIdentifier through the tunnel identifier translator into the same LSP object. Encoding
 * writes the key properties, applies the LSP change mask and appends one identifier built from the
 * model. It then sets the operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelIdentifier;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelIdentifierList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOnPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLsp;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelOnPortSpecTranslator;

import org.springframework.util.CollectionUtils;

public class QAsnTunnelOnPortTranslator extends
		AbstractAsnTranslator<QAsnTunnelOnPort, RsvpTeLsp> {
	
	public static final Object[][] z_qasnTunnelOnPortMasks = new Object[][] { 
		};
	
	public static final Object[][] z_rsvpTeLspMasks = new Object[][] {
		};
	
    /**
     * Shared by decode and encode to convert one tunnel identifier entry to or from the LSP model.
     */
    private IAsnTranslator<QAsnTunnelIdentifier, RsvpTeLsp> qasnTunnelIdentifierTranslator = 
            new QAsnTunnelIdentifierTranslator();
    
    private QAsnTunnelOnPortSpecTranslator qasnTunnelOnPortSpecTranslator = new QAsnTunnelOnPortSpecTranslator();

	
	@Override
	public void decode(QAsnTunnelOnPort asn, RsvpTeLsp mo,
			IAsnTranslationContext context) throws VMFException {
		
		if (asn == null || mo == null)
		{
			return;
		}

		qasnTunnelOnPortSpecTranslator.decodeKeyProperties(asn, mo, context);
		
		decodeRsvpTeLsp(asn, mo, context);
		
		if (isDelete(0, null, context))
		{
			return;
		}
		
	}
	
	/*  解析spec键值后继续解析TnlIdentifier*/
	public void decodeRsvpTeLsp(QAsnTunnelOnPort asn, RsvpTeLsp mo,
            IAsnTranslationContext context) throws VMFException {
		
		qasnTunnelOnPortSpecTranslator.decodeQAsnTunnelOnPortSpecKeys(asn, mo, context);

        // A delete stops after the spec keys, so tunnel identifiers are decoded only for add or
        // modify operations.
        if (isDelete(0, null, context))
        {
            return;
        }

		//decode lstTnlIdentifier
		decodeLstTnlIdentifier(asn, mo, context);
	}
	
	@Override
	public void encode(RsvpTeLsp mo, QAsnTunnelOnPort asn,
			IAsnTranslationContext context) throws VMFException {
		
		if (asn == null || mo == null)
		{
			return;
		}
		
		//Encode KeyProperties
		qasnTunnelOnPortSpecTranslator.encodeKeyProperties(mo, asn, context);
		encodeRsvpTeLsp(mo, asn, context);

		// Set after the identifier list is encoded, so the result reflects the record's final
		// content.
		asn.result = getAsnOperResult(mo, context);
	}

	
	public void encodeRsvpTeLsp(RsvpTeLsp mo, QAsnTunnelOnPort asn,
			IAsnTranslationContext context) throws VMFException {
		
		// set RsvpTeLspMasks
		setChangeMask(mo, context, z_rsvpTeLspMasks, 0, 0);
		
		//deal with lstTnlIdentifier
		encodeLstTnlIdentifier(mo, asn, context);

		getChangeMask(asn.lstTnlIdentifier, z_qasnTunnelOnPortMasks,
				"lstTnlIdentifier");
	}
	
	
	
	public Class<QAsnTunnelOnPort> getAsnClass() {
		return QAsnTunnelOnPort.class;
	}

	
	public Class<RsvpTeLsp> getMoClass() {
		return RsvpTeLsp.class;
	}

	@SuppressWarnings("unchecked")
	private void decodeLstTnlIdentifier(QAsnTunnelOnPort asn, RsvpTeLsp mo,
			IAsnTranslationContext context) throws VMFException {

		if (null == asn.lstTnlIdentifier) {
			return;
		}

		// Guards the loop so that an empty list leaves mo unchanged.
		if (CollectionUtils.isEmpty(asn.lstTnlIdentifier)) {
			return;
		}
		
		// All entries are decoded into the one mo object; the cast requires every element to be a
		// QAsnTunnelIdentifier, or a ClassCastException is thrown.
		for (Object obj : asn.lstTnlIdentifier) {
			qasnTunnelIdentifierTranslator.decode(
					(QAsnTunnelIdentifier) obj, mo, context);
		}
		
	}

	/**
	 * 向lstTnlIdentifier追加一个由mo编码得到的隧道标识
	 */
	private void encodeLstTnlIdentifier(RsvpTeLsp mo, QAsnTunnelOnPort asn,
			IAsnTranslationContext context) throws VMFException {
		
		// The list is created only when missing, so each encode call on the same record appends
		// one more entry.
		if (asn.lstTnlIdentifier == null) {
			asn.lstTnlIdentifier = new QAsnTunnelIdentifierList();
		}
		
		QAsnTunnelIdentifier qasnTunnelIdentifier = new QAsnTunnelIdentifier();
		// The entry is added before it is filled; the steps below fill the same instance in place.
		asn.lstTnlIdentifier.add(qasnTunnelIdentifier);
		
		// fill ASN.1 default values
		AsnUtil.setDefaultAsnValue(qasnTunnelIdentifier);
		qasnTunnelIdentifierTranslator.encode(mo, qasnTunnelIdentifier, context);
	}

}
