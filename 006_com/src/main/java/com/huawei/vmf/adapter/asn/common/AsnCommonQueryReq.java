/*
 * Query request holding the requesting user's ID and a list of network element IDs. neIDList
 * starts as an empty list, while userId starts as null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 通用查询请求类
 */
@NiClass
public class AsnCommonQueryReq extends BaseFStruct{
  public AsnCommonQueryReq() {
  }

  public AsnCommonQueryReq(AsnCommonQueryReq arg) {
	copy(arg);
  }

  /** 操作请求人ID  */

  public  BigInteger     userId;

  /** 网元ID列表  */

  public  AsnIntList     neIDList = new AsnIntList();
}
