/*
 * Adds no members; the modify command reuses TEVlanSNCPUtilBean's part conversion and error
 * handling.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.sncp;

public class TEVlanSNCPModifyBean extends TEVlanSNCPUtilBean {

}
