/*
 * Converts a bridge domain identity to an NE, optional VR and BD string and back. The class
 * declares its own devID and vrID and overrides the inherited getters and setters, so the setDevID
 * and setVrID calls in deserialize write these fields, which serialize reads.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

public class BdResIDParser extends AbstractUniResIDParser
{
	public static final String TYPE = "BD";

	private int devID;

	private int vrID;

	private Integer bdID;

	@Override
	public Object deserialize(String fdn) throws UIDParseException
	{
		checkFDN(fdn);
		StrUIDParser parser = parseFdn(fdn, TYPE);
		this.setDevID(intValue(parser.strValue("NE"), -1));
		this.setVrID(intValue(parser.strValue("VR"), 0));
		StrSpliter spliter = new StrSpliter();
		// Every fragment overwrites bdID, so only the last fragment survives.
		spliter.parse(parser.strValue(BdResIDParser.TYPE));
		while (spliter.next()) {
			String str = spliter.strValue();
			this.setBdID(intValue(str, -1));
		}
		return null;
	}

	@Override
	public String getMOType() {
		return TYPE;
	}

	@Override
	public String serialize() throws UIDParseException
	{
		StrUIDFactory factory = new StrUIDFactory();
		factory.append("NE", devID);
		// VR is written only when non-zero, matching the 0 default used when reading.
		if (0 != vrID) {
			factory.append("VR", vrID);
		}

		// A null bdID is replaced by -1 and stored. After serialize, getBdID returns -1 rather
		// than null.
		if (null == bdID) {
			bdID = -1;
		}
		factory.append(BdResIDParser.TYPE, bdID);
		return factory.getStr();
	}

	@Override
	public int getDevID()
	{
		return devID;
	}

	@Override
	public int getVrID()
	{
		return vrID;
	}

	public Integer getBdID() {
		return bdID;
	}

	@Override
	public void setDevID(int devID)
	{
		this.devID = devID;
	}

	@Override
	public void setVrID(int vrID)
	{
		this.vrID = vrID;
	}

	public void setBdID(Integer bdID) {
		this.bdID = bdID;
	}
}
