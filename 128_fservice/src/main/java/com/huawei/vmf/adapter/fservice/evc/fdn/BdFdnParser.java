/*
 * Converts between a Bd and its FDN string through BdResIDParser: getFdn serializes the Bd's
 * device, VR and BD ids, and getIndexMo deserializes an FDN into a new Bd that holds those ids
 * plus the FDN text itself.
 */
package com.huawei.vmf.adapter.fservice.evc.fdn;

import com.huawei.vmf.adapter.common.fdn.service.BdResIDParser;
import com.huawei.vmf.adapter.fservice.evc.model.Bd;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class BdFdnParser extends AbstractFdnParser<Bd>
{

	@Override
	public String getFdn(Bd mo)
	{
		BdResIDParser bdFdnParser = new BdResIDParser();
		bdFdnParser.setDevID(mo.getDevID());
		bdFdnParser.setVrID(mo.getVrID());
		bdFdnParser.setBdID(mo.getBdId());
		return bdFdnParser.serialize();
	}

	@Override
	public Bd getIndexMo(String fdn)
	{
		Bd bd = new Bd();
		bd.setFdn(fdn);

		BdResIDParser bdFdnParser = new BdResIDParser();
		bdFdnParser.deserialize(fdn);
		bd.setDevID(bdFdnParser.getDevID());
		bd.setVrID(bdFdnParser.getVrID());
		bd.setBdId(bdFdnParser.getBdID());

		return bd;
	}

	public Class<Bd> getMoClass()
	{
		return Bd.class;
	}

}
