package com.huawei.nglct.po.ttp;

/**
 * 子层TTP-SOURCE类.
 * 
 */
public class TESubTTPSource extends TESubTTP
{

}
