/*
 * Empty class with only a public no-argument constructor.
 */
package com.huawei.nglct.core.reliableevent;

/**
 * @brief Description: 可靠事件适配器代理
 * 
 */
public class TEReliableEventProxyImpl 
{
    public TEReliableEventProxyImpl(){}
}
