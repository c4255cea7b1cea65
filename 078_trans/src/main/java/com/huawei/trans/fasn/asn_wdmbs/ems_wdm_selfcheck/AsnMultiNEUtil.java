package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck;

import java.util.Vector;

/**
 * 获取多网元下定时器超时对象列表的接口类, <br>
 * 定时器超时对象中有保存这个接口类的项，则需要使用这个接口类
 * 
 */
public interface AsnMultiNEUtil
{
    /**
     * 获取定时器超时对象列表
     * @return 泛型对象列表
     */
    public Vector<?> getObjList();
}
