package com.huawei.nglct.po.ttp;

/**
 * BA-TTP终结点类.
 * 
 */
public class TEBATTP extends TETrailTTP
{

}
