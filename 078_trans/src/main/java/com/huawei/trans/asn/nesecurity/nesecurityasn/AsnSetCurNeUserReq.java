/*
 * Request to set the current NE user and password for each NE in neIdList. Unlike the DCN user
 * request, it carries no mission ID.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 设置NE当前用户和口令-REQ
 */
@NiClass
public class AsnSetCurNeUserReq extends BaseFStruct {

	public BigInteger userId;
	public AsnNEIDList neIdList = new AsnNEIDList();
	public byte[] neUser;
	public byte[] pwd;

  public AsnSetCurNeUserReq() {
  }

  public AsnSetCurNeUserReq(AsnSetCurNeUserReq source) {
    copy(source);
  }
  
  /**
   * Returns neIdList itself, so changes made through the result change this request.
   */
  public Vector<Object> getObjList() {
    return neIdList ;
  }


}
