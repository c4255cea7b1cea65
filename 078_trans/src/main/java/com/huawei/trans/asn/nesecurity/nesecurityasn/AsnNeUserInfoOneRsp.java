/*
 * One NE user's entry in a user-info reply: the user name as bytes and its AsnOspExtendAttr, which
 * starts as an empty object rather than null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 查询NE用户指定信息-RESP | ASN定义 GetNeUserInfoRspRec
 */
@NiClass
public class AsnNeUserInfoOneRsp extends BaseFStruct {
	
	public byte[] neUser;
	
	public AsnOspExtendAttr ospExInfo = new AsnOspExtendAttr();

  public AsnNeUserInfoOneRsp() {
  }

  public AsnNeUserInfoOneRsp(AsnNeUserInfoOneRsp source) {
    copy(source);
  }

}
