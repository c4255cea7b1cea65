/*
 * Encodes port name information for either a bare Port or a Pair whose key is the Port; the pair's
 * Interface is ignored. Defaults are set first, then the port index, empty in and out names, and
 * the port's full name are written. Any other model type is only logged and leaves the defaults in
 * place. Decoding does nothing, and getMoClass returns Object to match both shapes.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnPortnameInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnPortTranslator;

public class QAsnPortnameInfoTranslator extends
		AbstractQAsnPortTranslator<QAsnPortnameInfo, Object>
{
	@Override
	public void decode(final QAsnPortnameInfo asn, final Object mo, final IAsnTranslationContext context)
			throws VMFException
	{
		//not use
	}
	
	@Override
	public void encode(final Object mo, final QAsnPortnameInfo asn, final IAsnTranslationContext context)
			throws VMFException
	{
		if (null == mo || null == asn)
		{
			return;
		}
		
		// Runs before the type check, so even an unrecognized model leaves defaults in asn.
		setDefaultAsnValue(asn);
		if (mo instanceof Pair)
		{
			Pair<Port, Interface> moPair = (Pair<Port, Interface>) mo;
			// The key is cast to Port, so a Pair with another key type throws ClassCastException
			// here.
			Port port = moPair.getKey();
			encodePortInfo(asn, port, context);
		}
		else if (mo instanceof Port)
		{
			encodePortInfo(asn, (Port) mo, context);
		}
		else
		{
			getLogger().info("mo type is error. moType=" + mo.getClass());
		}
	}
	
	@Override
	public Class<QAsnPortnameInfo> getAsnClass()
	{
		return QAsnPortnameInfo.class;
	}
	
	@Override
	public Class<Object> getMoClass()
	{
		return Object.class;
	}
	
	private void encodePortIndex(final QAsnPortnameInfo asnObj, final Port port,
			final IAsnTranslationContext context)
	{
		asnObj.portIndex = encodeIndex(port);
	}
	
	private void encodePortInfo(final QAsnPortnameInfo asnObj, final Port port,
			final IAsnTranslationContext context)
	{
		encodePortIndex(asnObj, port, context);
		asnObj.portInName = getBytes("");
		asnObj.portOutName = getBytes("");
		asnObj.portFullName = getBytes(port.getName());
	}
}
