package com.huawei.nglct.po.ttp;

/**
 * 子层TTP类.
 * 
 */
public class TESubTTP extends TESubTP
{

}
