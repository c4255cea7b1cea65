package com.huawei.nglct.po.ttp;

/**
 * Trail-TTP-Source功能块类.
 * 
 */
public class TETrailTTPSource extends TETrailTTP
{
}
