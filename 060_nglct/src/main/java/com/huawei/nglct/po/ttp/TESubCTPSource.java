package com.huawei.nglct.po.ttp;

/**
 * 子层C-TP-SOURCE类.
 * 
 */
public class TESubCTPSource extends TESubCTP
{
}
