package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

/**
 * 该类是用于信令降级处理的类
 * 该类继承自com.huawei.nglct.nemgr.ason.ngwdm.ason.TESignallingDowngradeBean
 * 
 */
public class TESignallingDowngradeBean extends
	com.huawei.nglct.nemgr.ason.ngwdm.ason.TESignallingDowngradeBean
{
}
