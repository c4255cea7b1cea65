package com.huawei.uflight.qxprotocol;

import org.snmp4j.PDU;

/**
 * Callback for handling SNMP messages; the receive timestamp is passed alongside the PDU.
 */
public interface ISnmpMessageAdapter {
    /**
     * 处理组件接收到的SNMP消息
     * @param currentTime 时间戳
     * @param pdu PDU信息
     */
    void handleMessage(long currentTime, PDU pdu);

}
