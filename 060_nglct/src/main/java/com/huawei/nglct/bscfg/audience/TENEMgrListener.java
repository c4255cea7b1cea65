package com.huawei.nglct.bscfg.audience;

/**
 * <p>Description: 网元管理类接口. </p>
 */
public interface TENEMgrListener extends TEObjMgrTransListener {
}
