package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

/**
 * 信令管理业务模块，主要实现UCID和CALLID查询业务对象
 * 提供了与网元交互的命令和命令参数，以及命令VO和命令说明的关联。
 *
 */
public class TEAsonSignMgr extends com.huawei.nglct.nemgr.ason.ngwdm.ason.TEAsonSignMgr
{

}
