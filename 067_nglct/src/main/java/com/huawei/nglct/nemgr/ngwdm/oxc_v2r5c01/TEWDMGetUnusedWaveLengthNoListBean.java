package com.huawei.nglct.nemgr.ngwdm.oxc_v2r5c01;

/**
 * 功能说明：获取指定网元的、指定单板的指定端口未使用的波长编号集
 *
 * <li>父类：TEWDMGetUnusedWaveLengthNoListBean 
 * <li>方法overwrite方法：(无)
 * 
 *
 */

public class TEWDMGetUnusedWaveLengthNoListBean extends com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMGetUnusedWaveLengthNoListBean {

}
