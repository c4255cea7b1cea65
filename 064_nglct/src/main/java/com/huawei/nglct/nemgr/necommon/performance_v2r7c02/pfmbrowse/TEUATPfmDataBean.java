/*
 * Declares no members of its own, so UAT performance data is handled entirely by the inherited
 * superclass behaviour.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02.pfmbrowse;

public class TEUATPfmDataBean extends TEGetUATPfmDataSuperBean {

}
