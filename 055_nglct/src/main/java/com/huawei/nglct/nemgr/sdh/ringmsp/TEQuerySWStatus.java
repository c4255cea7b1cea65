package com.huawei.nglct.nemgr.sdh.ringmsp;

import com.huawei.nglct.nemgr.sdh.TEQuerySWStatusSuper;

/**
 * 查询MSP倒换状态
 */
public class TEQuerySWStatus extends TEQuerySWStatusSuper
{

}
