package com.huawei.nglct.neinterface.neadapter.snmp;

import org.snmp4j.Target;

/**
 * 定义一个接口规范，各种不同形式的Target获取工厂应该实现该方法。
 * 
 */
public interface TargetFactory
{

    /**
     * 根据是否是Bulk请求，组装不同形式的Target。
     * 
     * @param isBulkPDU 是否Bulk请求
     * @return 操作目标
     */
    Target createTarget(boolean isBulkPDU);
}
