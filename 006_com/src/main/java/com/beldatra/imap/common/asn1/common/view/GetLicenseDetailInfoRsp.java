/*
 * Response with a required result and an optional AsnUsedLicenseDetailInfo list; that list's
 * @Optional sets value 16 with tagClass 0 instead of the plain index form, and the list is null by
 * default.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class GetLicenseDetailInfoRsp extends BaseFStruct {
	public BigInteger result;
	@Optional(value = 16, tagClass = 0)
	public GetLicenseDetailInfoRspSeqOf licenseDetailInfo;
	
	public GetLicenseDetailInfoRsp(){
		super();
	}
	
	public GetLicenseDetailInfoRsp(final GetLicenseDetailInfoRsp other){
		copy(other);
	}
}
