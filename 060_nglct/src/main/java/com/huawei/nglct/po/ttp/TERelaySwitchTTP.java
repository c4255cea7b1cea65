package com.huawei.nglct.po.ttp;

/**
 * 继电器开关终结点类.
 * 
 */
public class TERelaySwitchTTP extends TETrailTTP
{
}
