/*
 * Request to set common service states on several NEs: user and mission IDs plus a list of
 * AsnOneCommSvcState entries, exposed through AsnMultiNEUtil.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Vector;

/**
 设置NE通用服务-REQ | ASN定义 SetCSSvcStateReq
 */
@NiClass
public class AsnSetNeCommSvcStateReq extends BaseFStruct implements AsnMultiNEUtil {

	public int userID;
	public int missionID;
	public AsnOneCommSvcStateList svcStateList = new AsnOneCommSvcStateList();
	

  public AsnSetNeCommSvcStateReq() {
  }

  public AsnSetNeCommSvcStateReq(AsnSetNeCommSvcStateReq source) {
    copy(source);
  }
  
  /**
   * Builds a new Vector over svcStateList, so callers may add or drop entries without changing the
   * request, though the entry objects are shared.
   */
  public Vector<AsnOneCommSvcState> getObjList() {
	  Vector<AsnOneCommSvcState> list = new Vector<AsnOneCommSvcState>(svcStateList);
	  return list;
  }
  
}
