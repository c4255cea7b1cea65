/*
 * Concrete delete bean that adds nothing to TEDeletePortProtectionGroupSuperbean.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection;

public class TEDeletePortProtectionGroup extends
		TEDeletePortProtectionGroupSuperbean {

}
