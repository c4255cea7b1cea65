package com.huawei.nglct.po.ttp;

/**
 * C-TP连接点类.
 * 
 */
public class TECTP extends TETP
{
}
