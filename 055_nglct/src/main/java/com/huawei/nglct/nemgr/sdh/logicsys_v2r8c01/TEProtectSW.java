/*
 * Line protection switching for this NE version; all of its behaviour is inherited from
 * TEProtectSWSuper.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01;

import com.huawei.nglct.nemgr.sdh.TEProtectSWSuper;

public class TEProtectSW extends TEProtectSWSuper {

}
