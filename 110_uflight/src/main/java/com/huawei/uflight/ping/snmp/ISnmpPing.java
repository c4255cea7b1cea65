package com.huawei.uflight.ping.snmp;

import com.huawei.uflight.ping.IpingReceiver;

import java.util.List;
import java.util.Map;

/**
 * Entry points for SNMP reachability checks, in both blocking and callback form.
 */
public interface ISnmpPing {
    /**
     * 使用异步ping
     * 
     * @param ipAdressList 要ping的目标列表
     * @param packageWaitTime 包发包时间间隔
     * @param receiver 异步ping返回数据需要传入的receiver
     */
    void asyncPing(List<SnmpPara[]> ipAdressList, int packageWaitTime,
            IpingReceiver receiver);

    /**
     * @param ipAdress 要ping的目标列表
     * @return 返回ping结果
     */
    Map<String, Boolean> ping(SnmpPara[] ipAdress);
}
