package com.huawei.nglct.cbb.datamanage;

import com.huawei.nglct.po.TENEPO;

/**
 * 类描述：数据拷贝参数接口
 *
 */
public interface TECopyPara extends TEDMPara {

    /**
     * 获取配置项的数据来源网元
     *
     * @return
     */
    public TENEPO getSrcNE();

    /**
     * 获取配置项的数据去向网元
     *
     * @return
     */
    public TENEPO getSnkNE();

    /**
     * 获取配置项原来的数据去向网元
     *
     * @return
     */
    public TENEPO getOldSnkNE();

}
