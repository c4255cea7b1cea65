package com.huawei.nglct.util.innerevent;

/**
 * 事件监听器接口
 * 
 */
public interface TEInnerEventObserver
{
}
