package com.huawei.nglct.po.ttp;

/**
 * 电源终结点类.
 * 
 */
public class TEPwrOutputTTP extends TETrailTTP
{

}
