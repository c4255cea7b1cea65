package com.huawei.vmf.qat.service.infomgr.impl;

/**
 * 类型定制信息管理。
 * @Deprecated
 * 
 */
@Deprecated
public class TypeCustomInfoMgrImpl
{
}
