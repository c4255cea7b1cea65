package com.huawei.nglct.po.ttp;

/**
 * PA-TTP终结点类.
 * 
 */
public class TEPATTP extends TETrailTTP
{
}
