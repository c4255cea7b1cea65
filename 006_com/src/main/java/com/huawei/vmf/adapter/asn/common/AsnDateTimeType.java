/*
 * Date and time split into six BigInteger parts, from year down to second. All six start null, and
 * nothing here checks their ranges, so a month of 13 is kept as given.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 时间
 */
@NiClass
public class AsnDateTimeType extends BaseFStruct{
  public AsnDateTimeType() {

  }

  public AsnDateTimeType(AsnDateTimeType arg) {
	copy(arg);
  }

  /** 年 */

  public  BigInteger      year;

  /** 月 */

  public  BigInteger      month;

  /** 日 */

  public  BigInteger      day;

  /** 时 */

  public  BigInteger      hour;

  /** 分 */

  public  BigInteger      minute;

  /** 秒 */

  public  BigInteger      second;
}
