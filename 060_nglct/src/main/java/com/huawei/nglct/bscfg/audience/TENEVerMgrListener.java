package com.huawei.nglct.bscfg.audience;

/**
 * <p>Description: 设备程序版本管理类接口. </p>
 */
public interface TENEVerMgrListener extends TEObjMgrTransListener {

}
