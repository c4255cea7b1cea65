package com.huawei.nglct.po.ttp;

/**
 * 子层C-TP-SINK类.
 * 
 */
public class TESubCTPSink extends TESubCTP
{

}
