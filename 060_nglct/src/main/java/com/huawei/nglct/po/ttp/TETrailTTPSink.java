package com.huawei.nglct.po.ttp;

/**
 * Trail-TTP-Sink功能块类.
 * 
 */
public class TETrailTTPSink extends TETrailTTP
{
}
