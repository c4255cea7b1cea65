package com.huawei.trans.ptn.vmtperformance.webimpl.pages;

import java.util.HashMap;

/**
 * 获取所有模板的接口
 */
public interface ITemplate {

    /**
     * 获取所有阈值模板
     *
     * @return 模板ID到模板名称的映射
     */
    HashMap<Integer, String> getAllTempLate();

    /**
     * 根据模板ID获取阈值模板值
     *
     * @param tmpID 模板ID
     * @return 指标到监视状态的映射
     */
    HashMap<String, String> getTemplateValue(int tmpID);

}
