/*
 * Uses the inherited switch-status query as is, adding nothing.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp_v2r8c01;

import com.huawei.nglct.nemgr.sdh.TEQuerySWStatusSuper;

public class TEQuerySWStatus extends TEQuerySWStatusSuper
{
   
}
