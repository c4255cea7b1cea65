/*
 * Converts LAGs to and from FDNs with LagUniResIDParser. getFdn needs device id and LAG id and
 * builds the FDN from the device, a fixed port type and the LAG id, leaving the VR out. getIndexMo
 * accepts an NE FDN, which gives only the device, or an LP FDN, which gives device and LAG id.
 * Both set VR 0; other types and null or empty input give null.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.LagUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class LagFdnParser extends AbstractFdnParser<Lag>{

	private final static int ADMIN_VR = 0;
	@Override
	public String getFdn(Lag lag) {
		
		// Without a device id or a LAG id no FDN can be built, so null is returned after a debug
		// log.
		if (null == lag.getDevID() || null == lag.getLagID() ) {	
		    
			getLogger().debug("LagFdnParser getFdn is failed! DevID is null or lagID is null");
			
			return null;
		
		} else {
			// 65539：LAG端口类型
			LagUniResIDParser lagParser = new LagUniResIDParser(lag.getDevID(),
					                                                Integer.valueOf(65539),
					                                                lag.getLagID());

			return lagParser.serialize();
		}
	}

	@Override
	public Lag getIndexMo(String fdn) {
		
		if (fdn == null || fdn.equals("")) {
			return null;
		}

		Lag index = new Lag();
		
		String moType = FDNUtil.getFdnType(fdn);
		
		// The result keeps the incoming FDN; it is not rebuilt.
		index.setFdn(fdn);
		
		//NE FDN 
		if ("NE".equals(moType)) {	
			
			NEUniResIDParser parser = new NEUniResIDParser();

			parser.deserialize(fdn);

			index.setDevID(parser.getDevID());

			index.setVrID(ADMIN_VR);
		
		// Lag逻辑接口
		} else if ("LP".equals(moType)) {
			
			LagUniResIDParser parser = new LagUniResIDParser();
			
			parser.deserialize(fdn);
			
			index.setDevID(parser.getDevID());

			index.setVrID(ADMIN_VR);

			// The parser's port id becomes the LAG id, narrowed by the cast to int.
			index.setLagID((int)parser.getPortID());
			
		} else {
			
			// Any other FDN type gives null.
			return null;
		}
		
		return index;
	}

	public Class<Lag> getMoClass() {
		return Lag.class;
	}

}
