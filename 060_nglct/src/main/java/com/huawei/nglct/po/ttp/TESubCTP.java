package com.huawei.nglct.po.ttp;

/**
 * 子层C-TP类.
 * 
 */
public class TESubCTP extends TESubTP
{
}
