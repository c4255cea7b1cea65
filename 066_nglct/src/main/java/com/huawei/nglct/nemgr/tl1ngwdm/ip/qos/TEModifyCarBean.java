/*
 * Inherits all of its part conversion from TECARUtilBean without change.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

public class TEModifyCarBean extends TECARUtilBean
{
}
