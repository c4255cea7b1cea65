package com.huawei.nglct.po.ttp;

/**
 * C-TP-SINK连接点类.
 * 
 */
public class TECTPSink extends TECTP
{

}
