/*
 * Registration contract through which SD managers join a reload list.
 */
package com.huawei.trans.util.pnp;

/**
 * 支持pnp的SD管理类的统一接口
 * 
 */
public interface IPNPSDClassMgr
{
    void addSDMgr(AbstractSDMgr<?> sdmgr);
}
