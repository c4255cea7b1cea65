/*
 * Maps a UserGroup object to its FDN string and back through UserGroupUniResIDParser, with device
 * ID, VR ID and user group name as the key; getMoClass tells the generic base parser which type it
 * handles.
 */
package com.huawei.vmf.adapter.fservice.brasbasicaccess.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.UserGroupUniResIDParser;
import com.huawei.vmf.adapter.fservice.brasbasicaccess.model.UserGroup;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * 解析userGroup的fdn类
 */
public class UserGroupFdnParser extends AbstractFdnParser<UserGroup> {
    public static final String FDN_TYPE = "UG";
    
	@Override
	public String getFdn(UserGroup mo) {
		// devID and vrID must be set, since intValue on a null Integer throws
		// NullPointerException.
		UserGroupUniResIDParser parser = new UserGroupUniResIDParser(
				mo.getDevID().intValue(), mo.getVrID().intValue(),
				mo.getUserGroupName());
		return parser.serialize();
	}

	@Override
	public UserGroup getIndexMo(String fdn) {
		UserGroup UserGroupMo = new UserGroup();
		String moType = FDNUtil.getFdnType(fdn);
		// Any other FDN type yields an empty UserGroup with no fields set, not null.
		if (UserGroupFdnParser.FDN_TYPE.equals(moType)) {
			UserGroupUniResIDParser parser = new UserGroupUniResIDParser();
			parser.deserialize(fdn);
			UserGroupMo.setDevID(parser.getDevID());
			UserGroupMo.setVrID(parser.getVrID());
			UserGroupMo.setUserGroupName(parser.getUserGroupName());
		}
		return UserGroupMo;
	}

	@Override
	public Class<UserGroup> getMoClass() {
		return UserGroup.class;
	}

}
