package com.huawei.trans.ptn.vmtperformance.inf;

/**
 * 序列化接口
 */
public interface ISerializer {
}
