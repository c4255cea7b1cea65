package com.huawei.nglct.po.ttp;

/**
 * 单板终结点类.
 * 
 */
public class TEPanelTTP extends TETrailTTP
{

}
