package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEAlvailableResGetter;

/**
 * 
 * 获取可用性资源
 */
public class TEGetAlvailableRes extends TEAlvailableResGetter
{

}
