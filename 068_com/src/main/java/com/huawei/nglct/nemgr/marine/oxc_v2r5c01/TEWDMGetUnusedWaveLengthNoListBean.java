/*
 * Makes the bean of the same name in the oxc package available under this package, adding no
 * members.
 */
package com.huawei.nglct.nemgr.marine.oxc_v2r5c01;

public class TEWDMGetUnusedWaveLengthNoListBean
        extends com.huawei.nglct.nemgr.marine.oxc.TEWDMGetUnusedWaveLengthNoListBean {
}
