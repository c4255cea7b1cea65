/*
 * Converts between an OSPF site key (device ID, VR ID and process ID) and its FDN text.
 * deserialize parses the text into the fields and returns null, and getIndexMo builds an OspfSite
 * from them. getResIDByMo loads the fields from a site and calls serialize to produce the FDN.
 * Parsing and building share these fields, so every call overwrites the values from the one
 * before.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnUniResID;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;

public class OspfUniResIDParser extends AbstractUniResIDParser {
	public static final String TYPE = "OSPF";
	public static final String TYPE_VRF = "VRF";

	private int devID;

	
	private long processId;

	private int vrID;

	public OspfUniResIDParser() {
		super();
	}

	@Override
	public Object deserialize(String fdn) throws UIDParseException {
		// The FDN is validated before any key is read.
		checkFDN(fdn);

		StrUIDParser parser = parseFdn(fdn, TYPE);
		// The parsing helpers receive -1, 0 and 0L as fallbacks for the NE, VR and OSPF keys.
		setDevID(intValue(parser.strValue("NE"), -1));
		setVrID(intValue(parser.strValue("VR"), 0));
		setProcessId(longValue(parser.strValue(TYPE), 0L));

		// The results exist only in the fields, and the null return carries nothing.
		return null;
	}

	public OspfSite getIndexMo(String fdn) {
		OspfSite ospfSite = new OspfSite();
		// The call is made only for its side effect on the fields, which are then copied into the
		// new site.
		deserialize(fdn);
		ospfSite.setDevID(devID);
		ospfSite.setVrID(vrID);
		ospfSite.setProcessId(processId);
		return ospfSite;
	}

	public int getDevID() {
		return devID;
	}

	public long getProcessId() {
		return processId;
	}

	public String getMOType() {
		return TYPE;
	}

	public int getVrID() {
		return vrID;
	}

	public AsnUniResID getResIDByMo(OspfSite ospfSite){
		// serialize reads the fields, so they are replaced with the site's values before it is
		// called.
		devID = ospfSite.getDevID();
		vrID = ospfSite.getVrID();
		processId = ospfSite.getProcessId();
		AsnUniResID resID = new AsnUniResID();
		resID.neID = ospfSite.getDevID();
		resID.strMOC = StringUtil.globalByte(TYPE);
		resID.strFDN = StringUtil.globalByte(serialize());
		return resID;
	}
	
	@Override
	public String serialize() throws UIDParseException {
		StrUIDFactory factory = new StrUIDFactory();
		factory.append("NE", devID);
		// A VR of 0 is not written, and deserialize reads an absent VR back as 0. For example,
		// devID 7, vrID 2 and process 10 produce NE, VR and OSPF keys, while vrID 0 would drop the
		// VR key.
		if(0 != vrID){
			factory.append("VR", vrID);
		}
		factory.append(TYPE, processId);
		return factory.getStr();
	}

	public void setDevID(int devID) {
		this.devID = devID;
	}

	public void setProcessId(long processId) {
		this.processId = processId;
	}

	public void setVrID(int vrID) {
		this.vrID = vrID;
	}
}
