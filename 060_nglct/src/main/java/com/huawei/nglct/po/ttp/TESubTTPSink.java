package com.huawei.nglct.po.ttp;

/**
 * 子层TTP-SINK类.
 * 
 */
public class TESubTTPSink extends TESubTTP
{

}
