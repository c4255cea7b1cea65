/*
 * Hands an IGnlCfgDaoService implementation over to a registrar.
 */
package com.huawei.nglct.service;

public interface ICommonDaoServiceRegister {
    /**
     * 注册gnlCfgDaoService
     *
     * @param gnlCfgDaoService gnlCfgDaoService
     */
    void registerGnlCfgDaoServiceImpl(IGnlCfgDaoService gnlCfgDaoService);
}
