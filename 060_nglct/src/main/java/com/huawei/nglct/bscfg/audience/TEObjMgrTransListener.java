package com.huawei.nglct.bscfg.audience;

/**
 * <p>Description: 被托管方转发调用的管理对象监听接口. </p>
 */
public interface TEObjMgrTransListener {

}
