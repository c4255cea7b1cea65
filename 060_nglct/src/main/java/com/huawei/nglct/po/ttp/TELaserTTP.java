package com.huawei.nglct.po.ttp;

/**
 * laser-ttp终结点类.
 * 
 */
public class TELaserTTP extends TETrailTTP
{
}
