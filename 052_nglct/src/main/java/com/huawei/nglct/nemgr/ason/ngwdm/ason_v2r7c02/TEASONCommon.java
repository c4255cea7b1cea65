package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

/**
 * 功能: V2R7C02版本的ASON公共类
 */
public class TEASONCommon extends com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon
{
}
