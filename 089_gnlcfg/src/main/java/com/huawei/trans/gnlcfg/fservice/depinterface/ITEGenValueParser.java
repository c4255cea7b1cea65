package com.huawei.trans.gnlcfg.fservice.depinterface;

import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;

/**
 * 存储语义转换边界
 * 
 */
public interface ITEGenValueParser {

    /**
     * 构建持久化value格式
     * 
     * Description:build Persis Value
     */
    String buildPersisValue(TEGenValue genval);

    /**
     * 解析持久化存储格式
     * 
     * Description:parser Persis Value
     */
    void parserPersisValue(TEGenValue genval, Object value);

    /**
     * 获取解析器名称；
     * 
     * @return String
     */
    String getBiasName();
}
