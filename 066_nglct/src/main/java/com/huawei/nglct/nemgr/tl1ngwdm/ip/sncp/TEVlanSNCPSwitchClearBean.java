/*
 * Adds no members; the switch-clear command reuses TEVlanSNCPUtilBean's part conversion and error
 * handling.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.sncp;

public class TEVlanSNCPSwitchClearBean extends TEVlanSNCPUtilBean {

}
