package com.huawei.nglct.util.innerevent;

/**
 * 内部消息事件
 * 
 */
public interface TEInnerEventMsg
{

}
