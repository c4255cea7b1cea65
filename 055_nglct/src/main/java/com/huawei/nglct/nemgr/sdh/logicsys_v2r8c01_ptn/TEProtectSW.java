package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01_ptn;

import com.huawei.nglct.nemgr.sdh.TEProtectSWSuper;

/**
 * 保护倒换的PTN反射类，继承自SDH的具体实现类
 */
public class TEProtectSW extends TEProtectSWSuper
{

    
}
