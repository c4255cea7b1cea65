/*
 * Response to an NE SSH service-state query: an overall result plus a list of per-NE
 * AsnNeSSHSvcState entries. Both are created at construction, so neither starts null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 查询NE SSH服务状态 | ASN定义GetSSHSvcStateRsp
 */

@NiClass
public class AsnGetSSHSvcStateRsp extends BaseFStruct {
	
	/** 操作结果 */
    public AsnSingleReturn result = new AsnSingleReturn();
    /** 查询NE SSH状态列表 */
	public AsnNeSSHSvcStateList neSSHSvcStateList = new AsnNeSSHSvcStateList();
	

  public AsnGetSSHSvcStateRsp() {
  }

  public AsnGetSSHSvcStateRsp(AsnGetSSHSvcStateRsp source) {
    copy(source);
  }

}
