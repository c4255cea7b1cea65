package com.huawei.nglct.bscfg.audience;

/**
 * <p>Description: 动态端口管理类接口. </p>
 */
public interface TEDynPortListener extends TEObjMgrTransListener {

}
