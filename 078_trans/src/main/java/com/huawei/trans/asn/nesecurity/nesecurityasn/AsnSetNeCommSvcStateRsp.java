/*
 * Reply to setting common service states: an overall result, the per-NE state list and an int
 * authResult that starts at 0. The result and list start as new objects.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 设置NE通用服务-RESP | ASN定义 SetCSSvcStateRsp
 */
@NiClass
public class AsnSetNeCommSvcStateRsp extends BaseFStruct {

	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnOneCommSvcStateList svcStateList = new AsnOneCommSvcStateList();
	public int authResult;
	

  public AsnSetNeCommSvcStateRsp() {
  }

  public AsnSetNeCommSvcStateRsp(AsnSetNeCommSvcStateRsp source) {
    copy(source);
  }

}
