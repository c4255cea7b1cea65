package com.huawei.vmf.qat.service.infomgr;

/**
 * schema 映射信息
 */

@Deprecated
public interface TypeCustomInfoMgr {
}
