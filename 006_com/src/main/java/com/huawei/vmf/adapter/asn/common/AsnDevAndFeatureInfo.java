/*
 * Pairs one device ID with the list of feature entries for that device. It is the element type of
 * AsnDevAndFeatureInfoList, and its feature list starts empty rather than null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 按设备同步的设备能力集合
 */
@NiClass
public class AsnDevAndFeatureInfo extends BaseFStruct{
  public AsnDevAndFeatureInfo() {
  }

  public AsnDevAndFeatureInfo(AsnDevAndFeatureInfo arg) {
	copy(arg);
  }

  /** 设备ID */

  public  BigInteger         iDevID;

  /** 能力列表信息 */

  public  AsnFeatureInfoList oFeatureInfoList = new AsnFeatureInfoList();
}
