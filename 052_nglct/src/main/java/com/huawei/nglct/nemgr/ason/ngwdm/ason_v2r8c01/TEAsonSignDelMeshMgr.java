/*
 * Adds no members, so it behaves exactly like TESignallingDowngradeBean.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

public class TEAsonSignDelMeshMgr extends TESignallingDowngradeBean
{

}
