/*
 * Extension-point check for deleting a virtual port; callers treat nonzero as an error code.
 */
package com.huawei.nglct.nemgr.ngwdm.vportmapping;

public interface ITEVerifyVportForOSN9800 {
    int verifyDelVport(int neId, int mode, int slotId, int vPort);
}
