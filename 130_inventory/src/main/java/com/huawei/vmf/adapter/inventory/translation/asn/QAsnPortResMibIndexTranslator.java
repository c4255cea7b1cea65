/*
 * Fills a QAsnResMibIndexPair from a Port: the port's entity index becomes its decimal text as
 * UTF-8 bytes, and the device ID, FDN and MOC go into the pair's nested resID, with the last two
 * built by the base class helpers.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_pms_reschg.QAsnResMibIndexPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnPortResTranslator;

import java.nio.charset.StandardCharsets;

public class QAsnPortResMibIndexTranslator extends AbstractQAsnPortResTranslator<QAsnResMibIndexPair, Port>
{
	@Override
	public void encode(final Port mo, final QAsnResMibIndexPair asn, final IAsnTranslationContext context)
			throws VMFException
	{
		if (null == mo || null == asn)
		{
			return;
		}
		if (mo.getEntIndex() == null)
		{
			// A missing entity index gives an empty array, not null.
			asn.newMibIndex = "".getBytes(StandardCharsets.UTF_8);
		}
		else
		{
			asn.newMibIndex = mo.getEntIndex().toString().getBytes(StandardCharsets.UTF_8);
		}
		// resID must already exist in asn, because it is written in place and not created here.
		asn.resID.neID = mo.getDevID();
		asn.resID.strFDN = creatFDN(mo);
		asn.resID.strMOC = creatMOC(mo);
	}

	@Override
	public Class<QAsnResMibIndexPair> getAsnClass()
	{
		return QAsnResMibIndexPair.class;
	}

	@Override
	public Class<Port> getMoClass()
	{
		return Port.class;
	}
}
