/*
 * Uses the superclass switch-status query unchanged for this package.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

import com.huawei.nglct.nemgr.sdh.TEQuerySWStatusSuper;

public class TEQuerySWStatus extends TEQuerySWStatusSuper {

}
