/*
 * Contract for turning a raw output value into display text, given an NE id.
 */
package com.huawei.nglct.nelist.model.eventinterpret.frame;

/**
 * 事件描述某字段转换接口
 * 
 */
public interface IEventCommentConvert
{
    public String convertValue(String partVal, int neid);
}
