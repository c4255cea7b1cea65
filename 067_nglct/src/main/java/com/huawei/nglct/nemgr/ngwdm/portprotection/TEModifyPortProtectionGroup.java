/*
 * Declares the modify class, taking all behaviour from TEModifyPortProtectionGroupSuper.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

public class TEModifyPortProtectionGroup extends TEModifyPortProtectionGroupSuper {
}
