/*
 * Reply to setting the DCN channel user: an overall result plus an AsnChangeDCUserRetList. Both
 * are created at construction, so neither starts null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 设置DCN通道NE用户和口令-RESP | ASN定义 SecurityChangeDCUserRsp
 */
@NiClass
public class AsnSecurityChangeDCUserRsp extends BaseFStruct {

	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnChangeDCUserRetList resultList = new AsnChangeDCUserRetList();
	

  public AsnSecurityChangeDCUserRsp() {
  }

  public AsnSecurityChangeDCUserRsp(AsnSecurityChangeDCUserRsp source) {
    copy(source);
  }

}
