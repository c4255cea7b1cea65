/*
 * Lets callers read one NE id from any implementing request object.
 */
package com.huawei.trans.asn.common;

/**
 * 包含单NEID的请求对象需要继承该接口
 *
 */
public interface AsnSingleNEUtil {
  public int getNEID();
}
