/*
 * Converts between an ISIS site key (device ID, VR ID and instance ID) and its FDN text.
 * deserialize parses an FDN into the instance fields and returns null, and getIndexMo copies those
 * fields into a new IsSite. getResIDByMo goes the other way: it loads the fields from a site and
 * has serialize build the FDN. Both directions pass through the same mutable fields, so each call
 * replaces what the previous call left.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnUniResID;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;

public class IsisUniResIDParser extends AbstractUniResIDParser {
	public static final String TYPE = "ISIS";
	public static final String TYPE_VRF = "VRF";

	private int devID;

	private int vrID;

	private long instanceId;

	public IsisUniResIDParser() {
		super();
	}

	@Override
	public Object deserialize(String fdn) throws UIDParseException {
		// The FDN is validated before parsing begins.
		checkFDN(fdn);

		StrUIDParser parser = parseFdn(fdn, TYPE);
		// The fallback values passed here are -1 for NE, 0 for VR and 0L for the ISIS key.
		setDevID(intValue(parser.strValue("NE"), -1));
		setVrID(intValue(parser.strValue("VR"), 0));
		setInstanceId(longValue(parser.strValue(TYPE), 0L));

		// The parsed values live only in the fields, and callers read them through the getters or
		// getIndexMo.
		return null;
	}

	public IsSite getIndexMo(String fdn) {
		IsSite isSite = new IsSite();
		// The return value of deserialize is ignored, and the site is filled from the fields it
		// just set.
		deserialize(fdn);
		isSite.setDevID(devID);
		isSite.setVrID(vrID);
		isSite.setInstanceId(instanceId);
		return isSite;
	}

	public int getDevID() {
		return devID;
	}

	public long getInstanceId() {
		return instanceId;
	}

	public String getMOType() {
		return TYPE;
	}

	public int getVrID() {
		return vrID;
	}

	public AsnUniResID getResIDByMo(IsSite isSite) {
		// The fields must be set before serialize runs, because serialize reads only the fields.
		devID = isSite.getDevID();
		vrID = isSite.getVrID();
		instanceId = isSite.getInstanceId();
		AsnUniResID resID = new AsnUniResID();
		resID.neID = isSite.getDevID();
		resID.strMOC = StringUtil.globalByte(TYPE);
		resID.strFDN = StringUtil.globalByte(serialize());
		return resID;
	}

	@Override
	public String serialize() throws UIDParseException {
		StrUIDFactory factory = new StrUIDFactory();
		factory.append("NE", devID);
		// The VR key is left out when it is 0, which matches the VR default of 0 in deserialize.
		// For example, devID 5, vrID 0 and instance 1 append only the NE and ISIS keys, and
		// parsing that text back gives vrID 0 again.
		if(0 != vrID){
			factory.append("VR", vrID);
		}
		factory.append(TYPE, instanceId);
		return factory.getStr();
	}

	public void setDevID(int devID) {
		this.devID = devID;
	}

	public void setInstanceId(long instanceId) {
		this.instanceId = instanceId;
	}

	public void setVrID(int vrID) {
		this.vrID = vrID;
	}
}
