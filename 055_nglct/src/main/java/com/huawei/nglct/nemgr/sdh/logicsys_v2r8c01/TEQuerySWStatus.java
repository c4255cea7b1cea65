package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01;

import com.huawei.nglct.nemgr.sdh.TEQuerySWStatusSuper;

/**
 * 线路保护倒换状态查询
 * 
 */
public class TEQuerySWStatus extends TEQuerySWStatusSuper {
}
