/*
 * Converts a BGP instance identity to an NE, optional VR, VRF and BGP string. deserialize reads
 * NE, VR and the VRF name but not the BGP value.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

/**
 *  BGP unique resource parser
 *
 */
public class BgpUniResIDParser extends AbstractUniResIDParser
{
	public static final String TYPE = "BGP";

	public static final String TYPE_VRF = "VRF";

	private String vrfName;

	private static final int BGP_DEFAULT_INSTANCE_ID = 0 ;

	@Override
	public Object deserialize(String fdn) throws UIDParseException
	{
		checkFDN(fdn);
		StrUIDParser parser = parseFdn(fdn, TYPE);
		this.setDevID(intValue(parser.strValue("NE"), -1));
		this.setVrID(intValue(parser.strValue("VR"), 0));
		this.setVrfName(parser.strValue(BgpUniResIDParser.TYPE_VRF));
		return null;
	}

	@Override
    public String getMOType()
    {
        return TYPE;
    }

	@Override
    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", devID);
        // VR is omitted when it is 0, matching the 0 default that deserialize applies.
        if (0 != vrID)
        {
            factory.append("VR", vrID);
        }
        factory.append(BgpUniResIDParser.TYPE_VRF, vrfName);
        // The BGP component is always written as 0. Because deserialize ignores it, any instance
        // number in an input string is dropped on a round trip.
        factory.append(BgpUniResIDParser.TYPE, BGP_DEFAULT_INSTANCE_ID);
        return factory.getStr();
    }

	public String getVrfName() {
		return vrfName;
	}

	public void setVrfName(String vrfName) {
		this.vrfName = vrfName;
	}
}
