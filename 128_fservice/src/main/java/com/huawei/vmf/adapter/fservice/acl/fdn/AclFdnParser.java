/*
 * Converts between an AclGroup and its FDN string: getFdn packs the device ID, the VR ID and the
 * key converted by AsnUtil.intValue into an AclUniResIDParser and serializes it, and getIndexMo
 * deserializes an FDN of type ACL back into those three key fields, storing the number as a
 * string.
 */
package com.huawei.vmf.adapter.fservice.acl.fdn;

import com.huawei.vmf.adapter.common.fdn.AclUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.acl.model.AclGroup;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class AclFdnParser extends AbstractFdnParser<AclGroup> {

	public static final String FDN_TYPE = "ACL";

	@Override
	public String getFdn(AclGroup mo) {
		int aclNumber = AsnUtil.intValue(mo.getAclNumOrName());
		AclUniResIDParser parser = new AclUniResIDParser(mo.getDevID().intValue(), mo.getVrID().intValue(), aclNumber);
		return parser.serialize();
	}

	@Override
	public AclGroup getIndexMo(String fdn) {
		AclGroup aclGroupMo = new AclGroup();
		String moType = FDNUtil.getFdnType(fdn);
		// Any other FDN type returns a new AclGroup with none of these fields set, never null.
		if (FDN_TYPE.equals(moType)) {
			AclUniResIDParser parser = new AclUniResIDParser();
			parser.deserialize(fdn);
			aclGroupMo.setDevID(parser.getDevID());
			aclGroupMo.setVrID(parser.getVrID());
			aclGroupMo.setAclNumOrName(String.valueOf(parser.getAclNumber()));
		}

		return aclGroupMo;
	}

	public Class<AclGroup> getMoClass() {
		return AclGroup.class;
	}
}
