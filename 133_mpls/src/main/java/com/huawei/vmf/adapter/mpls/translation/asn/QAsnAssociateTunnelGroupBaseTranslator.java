/*
 * Translates both ways between the ASN tunnel group base record and AssociateTunnelGroup. Decode
 * fills the keys from oTunnelGroupKey, then the VR ID and group ID, and then sets the operation
 * type. For a delete it stops there. Otherwise it reads the original tunnel name and registers the
 * group in the context. Encode writes the key properties, the group ID and the original tunnel
 * name. Both directions log an error and return when either object is null.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAssociateTunnelGroupBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AssociateTunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnAssociateTunnelGroupBaseSpecTranslator;

public class QAsnAssociateTunnelGroupBaseTranslator extends AbstractAsnTranslator<QAsnAssociateTunnelGroupBase, AssociateTunnelGroup> {
	
	/**
	 * Helper that decodes and encodes the key properties. It is created once in the constructor
	 * and shared by both directions.
	 */
	private QAsnAssociateTunnelGroupBaseSpecTranslator qasnBaseSpecTranslator;
	
	public QAsnAssociateTunnelGroupBaseTranslator() {
		qasnBaseSpecTranslator = new QAsnAssociateTunnelGroupBaseSpecTranslator();
	}
	
	public static final Object[][] z_associateTunnelGroupMasks = {
	};
	
	public static final Object[][] z_qasnAssociateTunnelGroupBaseMasks = {
	};

	@Override
	public void decode(QAsnAssociateTunnelGroupBase asn, AssociateTunnelGroup mo, IAsnTranslationContext context)
			throws VMFException {
		if(asn == null || mo == null) {
            getLogger().error("decode QAsnAssociateTunnelGroupBase is null or AssociateTunnelGroup is null");
			return;
		}
		
		// Keys are read from the nested oTunnelGroupKey in decode, while encode passes the whole
		// asn to encodeKeyProperties.
		qasnBaseSpecTranslator.decodeKeyProperties(asn.oTunnelGroupKey, mo, context);
		
		mo.setVrID(asn.poVrID);
		mo.setGroupId(asn.iGroupID);
		
        // The operation is decided after the keys, VR ID and group ID are set, so a delete still
        // carries enough to identify the group.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // A delete needs only the identifying fields, so the original tunnel name and the context
        // registration are skipped.
        if(operType.equals(EOperationType.DELETE)){
            return;
        }
		
		mo.setOriginalTunnel(strValue(asn.strOriginalTunnelName));
		
		// Only groups that are not being deleted are stored in the context under
		// AssociateTunnelGroup's class name.
		context.addProperty(AssociateTunnelGroup.class.getName(), mo);
		return;
	}

	@Override
	public void encode(AssociateTunnelGroup mo, QAsnAssociateTunnelGroupBase asn, IAsnTranslationContext context)
			throws VMFException {
		if(asn == null || mo == null) {
            getLogger().error("encode QAsnAssociateTunnelGroupBase is null or AssociateTunnelGroup is null");
			return;
		}
        
		qasnBaseSpecTranslator.encodeKeyProperties(mo, asn, context);
		
        // Encode writes the group ID and the tunnel name itself. VR ID is not written here, unlike
        // in decode.
        asn.iGroupID = mo.getGroupId();
        asn.strOriginalTunnelName = getBytes(mo.getOriginalTunnel());
        
        return;
	}

	@Override
	public Class<QAsnAssociateTunnelGroupBase> getAsnClass() {
		return QAsnAssociateTunnelGroupBase.class;
	}

	@Override
	public Class<AssociateTunnelGroup> getMoClass() {
		return AssociateTunnelGroup.class;
	}

}
