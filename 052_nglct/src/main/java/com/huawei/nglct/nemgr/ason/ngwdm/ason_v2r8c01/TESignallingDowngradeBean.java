/*
 * Adds nothing; all behaviour comes from the same-named bean in the ason package.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

public class TESignallingDowngradeBean extends
 com.huawei.nglct.nemgr.ason.ngwdm.ason.TESignallingDowngradeBean
{

}
