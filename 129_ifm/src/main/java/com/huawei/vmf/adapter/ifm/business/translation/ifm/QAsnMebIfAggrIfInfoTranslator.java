/*
 * Translates between a trunk member model and an ASN record that names an aggregate interface and
 * one member. Encode fills aggrIf from the model's ifName and memberIf from memberIfName. Each FDN
 * is serialized from the device ID, the VR ID and that name, and each type comes from the name.
 * Decode reads nothing from the ASN record. It copies the device, VR and member name from a
 * TrunkMemberIf already stored in the context under the class name, then stores mo there in its
 * place.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_interface_model.QAsnMebIfAggrIfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.InterfaceUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

public class QAsnMebIfAggrIfInfoTranslator extends AbstractAsnTranslator<QAsnMebIfAggrIfInfo, TrunkMemberIf>
{
	@Override
	public void decode(QAsnMebIfAggrIfInfo asn, TrunkMemberIf mo,
			IAsnTranslationContext context) throws VMFException 
	{
		// Precondition: the context must already hold a TrunkMemberIf under this key, or the
		// getter calls below fail on null.
		TrunkMemberIf aggrMemIf = (TrunkMemberIf)context.getProperty(TrunkMemberIf.class.getName());
		mo.setDevID(aggrMemIf.getDevID());
		mo.setVrID(aggrMemIf.getVrID());
		mo.setMemberIfName(aggrMemIf.getMemberIfName());
		// Replacing the entry means later reads of this key in the same context get the newly
		// filled object.
		context.addProperty(TrunkMemberIf.class.getName(), mo);
	}

	@Override
	public void encode(TrunkMemberIf mo, QAsnMebIfAggrIfInfo asn,
			IAsnTranslationContext context) throws VMFException 
	{
		// asn.aggrIf
		asn.aggrIf.ctpName = StringUtil.globalByte(mo.getIfName());
        // The aggregate key is built from the device ID, the VR ID and the aggregate's ifName.
        InterfaceUniResIDParser parser = new InterfaceUniResIDParser(mo.getDevID(), mo.getVrID(), mo.getIfName());
        asn.aggrIf.ctpKey.neID=mo.getDevID();
        asn.aggrIf.ctpKey.strFDN = StringUtil.globalByte(parser.serialize());  
        asn.aggrIf.ctpKey.strMOC = StringUtil.globalByte(InterfaceUtil.getInterfaceFdnType(mo.getIfName()));  
        // This fixed type code is written for every aggregate, whatever its name.
        asn.aggrIf.type = 65539; 
        
        //asn.memberIf
        InterfaceUniResIDParser mebParser = new InterfaceUniResIDParser(mo.getDevID(), mo.getVrID(), mo.getMemberIfName());
        // The member shares the aggregate's device ID and VR ID and differs only in the name used
        // for its FDN and type.
        asn.memberIf.neID=mo.getDevID();
        asn.memberIf.strFDN = StringUtil.globalByte(mebParser.serialize());  
        asn.memberIf.strMOC = StringUtil.globalByte(InterfaceUtil.getInterfaceFdnType(mo.getMemberIfName()));
	}

    public Class<QAsnMebIfAggrIfInfo> getAsnClass()
    {
        return QAsnMebIfAggrIfInfo.class;
    }

    public Class<TrunkMemberIf> getMoClass()
    {
        return TrunkMemberIf.class;
    }

}
