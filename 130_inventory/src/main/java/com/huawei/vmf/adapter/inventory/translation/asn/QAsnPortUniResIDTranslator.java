/*
 * Fills a QAsnUniResID from a Port, using the device ID as neID and taking MOC and FDN from the
 * base class helpers; a null port or target leaves it untouched.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnPortResTranslator;

public class QAsnPortUniResIDTranslator extends AbstractQAsnPortResTranslator<QAsnUniResID, Port>
{
	@Override
	public void encode(final Port mo, final QAsnUniResID asn, final IAsnTranslationContext context)
			throws VMFException
	{
		if (null == mo || null == asn)
		{
			return;
		}

		// Writes the same three values as the MIB index translator's resID, but straight into this
		// ID object.
		asn.neID = mo.getDevID();
		asn.strMOC = creatMOC(mo);
		asn.strFDN = creatFDN(mo);
	}

	@Override
	public Class<QAsnUniResID> getAsnClass()
	{
		return QAsnUniResID.class;
	}

	@Override
	public Class<Port> getMoClass()
	{
		return Port.class;
	}
}
