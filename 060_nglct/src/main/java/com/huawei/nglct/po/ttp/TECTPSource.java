package com.huawei.nglct.po.ttp;

/**
 * C-TP-SOURCE连接点类.
 * 
 */
public class TECTPSource extends TECTP
{

}
