/*
 * Configuration of the main key: the allot policy as a string, the xpath of the key object, and
 * one MainKeyAttr per key field.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 主Key相关信息.根据不同策略，管理主Key的分配和同步方式。
 * 
 * 
 */
public class MainKey
{
    // 根据KeyAllotPolicy来配置实际值，有利于代码扩展。
    // key的分配和同步策略
    // NmsAutoAllot —— NMS自动分配
    // RouterAllot —— Router上报
    // userDefine —— 用户自定义，启动测量时传递。
    private String keyAllotPolicy;

    // 主Key值对应的对象的xpath
    private String objXpath;

    // 每个关键字段一个元素，content标签包含了关键字段对象的xpath，业务名称（不同的业务可有相同名称）和页面关键字的英文名称
    private List<MainKeyAttr> mainKeyAttrs = new ArrayList<MainKeyAttr>();

    public String getKeyAllotPolicy()
    {
        return keyAllotPolicy;
    }

    public String getObjXpath()
    {
        return objXpath;
    }

    /**
     * Returns the live list, which starts empty. KeyData and MainKeyData iterate it directly, so
     * setting it to null makes both of them throw.
     */
    public List<MainKeyAttr> getMainKeyAttrs()
    {
        return mainKeyAttrs;
    }

    public void setKeyAllotPolicy(String keyAllotPolicy)
    {
        this.keyAllotPolicy = keyAllotPolicy;
    }

    public void setObjXpath(String objXpath)
    {
        this.objXpath = objXpath;
    }

    public void setMainKeyAttrs(List<MainKeyAttr> mainKeyAttrs)
    {
        this.mainKeyAttrs = mainKeyAttrs;
    }

}
