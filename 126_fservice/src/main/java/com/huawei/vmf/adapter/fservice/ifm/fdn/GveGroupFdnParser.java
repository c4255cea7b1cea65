/*
 * Converts GVE group instances to and from FDNs. getIndexMo accepts an NE FDN, which gives only
 * the device, or a VEGROUP FDN, which also gives the ve group id; both set the VR to ADMIN_VR. Any
 * other type, or a null or empty FDN, yields null. getFdn always builds a VEGROUP FDN from device,
 * VR and group id. The VR is written into the FDN, yet parsing always sets it back to 0.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.VeGroupUniResIDParser;
import com.huawei.vmf.adapter.fservice.ifm.model.GveGroupInstance;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class GveGroupFdnParser extends AbstractFdnParser<GveGroupInstance> {

	private final static int ADMIN_VR = 0;

	@Override
	public GveGroupInstance getIndexMo(String fdn) {
		if (fdn == null || fdn.equals(""))
			return null;

		GveGroupInstance index = new GveGroupInstance();
		String moType = FDNUtil.getFdnType(fdn);
		// The result keeps the FDN it was parsed from; it is not re-serialized.
		index.setFdn(fdn);

		if ("NE".equals(moType)) {

			NEUniResIDParser parser = new NEUniResIDParser();

			parser.deserialize(fdn);

			index.setDevID(parser.getDevID());

			// An NE FDN carries no VR, so the admin VR is assigned.
			index.setVrID(ADMIN_VR);

		} else if ("VEGROUP".equals(moType)) {

			VeGroupUniResIDParser parser = new VeGroupUniResIDParser();

			parser.deserialize(fdn);

			index.setDevID(parser.getDevID());

			index.setVrID(ADMIN_VR);

			index.setVeGroupId(parser.getveGroupID());

		} else {

			// Unsupported FDN types drop the partly built index and return null.
			return null;
		}

		return index;
	}

	@Override
	public String getFdn(GveGroupInstance gveGroup) {
		// Both device id and group id are needed to serialize; if either is null, a debug line is
		// logged and null is returned.
		if (null == gveGroup.getDevID() || null == gveGroup.getVeGroupId() ) {
		    
			getLogger().debug("GveGroupFdnParser getFdn is failed! DevID is null or vegroup is null");
			
			return null;
		
		} else {
			VeGroupUniResIDParser veParser = new VeGroupUniResIDParser(gveGroup.getDevID(),
					                                                     gveGroup.getVrID(),
					                                                    gveGroup.getVeGroupId());

			return veParser.serialize();
		}
	}

	public Class<GveGroupInstance> getMoClass() {
		return GveGroupInstance.class;
	}
}
