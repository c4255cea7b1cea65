/*
 * Reply listing the DCC users on an NE: an overall result plus an AsnDCUserInfoList. Both are
 * created at construction, so neither starts null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 获取NE上的DCC用户列表 | ASN定义 SecurityGetDCUserRsp
 */
@NiClass
public class AsnSecurityGetDCUserRsp extends BaseFStruct {

	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnDCUserInfoList userInfoList = new AsnDCUserInfoList();

  public AsnSecurityGetDCUserRsp() {
  }

  public AsnSecurityGetDCUserRsp(AsnSecurityGetDCUserRsp source) {
    copy(source);
  }

}
