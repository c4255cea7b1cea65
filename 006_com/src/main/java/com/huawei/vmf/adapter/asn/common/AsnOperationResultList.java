/*
 * Typed list of per-operation results, carried as resultList in AsnCommonQueryRsp. It declares
 * only a serialVersionUID and two constructors; everything else is inherited from BaseFStructList.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 
 * 单网元操作列表
 */
public class AsnOperationResultList
    extends BaseFStructList<AsnOperationResult> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = 1L;

  //~ Constructors -----------------------------------------------------------

  public AsnOperationResultList() { }

  public AsnOperationResultList(AsnOperationResultList arg) {
	copy(arg);
  }
}
