/*
 * Converts a user group identity to an NE/VR/UG string and back, keeping devID and vrID in the
 * inherited fields. deserialize defaults a missing NE to -1 and a missing VR to 0, and takes the
 * group name as the raw UG value.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

public class UserGroupUniResIDParser extends AbstractUniResIDParser {
	public static final String TYPE = "UG";

	private String userGroupName;

	public UserGroupUniResIDParser(int devID, int vrID, String userGroupName) {
		this.devID = devID;
		this.vrID = vrID;
		this.userGroupName = userGroupName;
	}

	public UserGroupUniResIDParser() {
	}

	@Override
	public String getMOType() {
		return TYPE;
	}

	public Object deserialize(String fdn) throws UIDParseException {
		checkFDN(fdn);
		StrUIDParser parser = parseFdn(fdn, TYPE);
		this.setDevID(intValue(parser.strValue("NE"), -1));
		this.setVrID(intValue(parser.strValue("VR"), 0));
		this.setUserGroupName(parser.strValue(UserGroupUniResIDParser.TYPE));
		return null;
	}

	public String serialize() throws UIDParseException {
		StrUIDFactory factory = new StrUIDFactory();
		factory.append("NE", devID);
		// VR is omitted when it is 0. deserialize defaults a missing VR to 0, so vrID survives a
		// round trip.
		if (0 != vrID) {
			factory.append("VR", vrID);
		}
		factory.append(UserGroupUniResIDParser.TYPE, userGroupName);
		return factory.getStr();
	}

	public String getUserGroupName() {
		return userGroupName;
	}

	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}
}
