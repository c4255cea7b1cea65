/*
 * Query response pairing an overall result with a list of per-operation results. Both fields start
 * as empty instances, so they are non-null until reassigned.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 通用查询响应类
 */
@NiClass
public class AsnCommonQueryRsp extends BaseFStruct{
  public AsnCommonQueryRsp() {
  }

  public AsnCommonQueryRsp(AsnCommonQueryRsp arg) {
	copy(arg);
  }

  /** 结果信息 */

  public  AsnSingleReturn           result = new AsnSingleReturn();

  /** 结果列表 */

  public  AsnOperationResultList    resultList = new AsnOperationResultList();
}
