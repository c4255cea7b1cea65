package com.huawei.nglct.po.ttp;

/**
 * 其他功能块类.
 * 
 */
public class TEOtherFunctionBlock extends TETrailTTP
{

}
