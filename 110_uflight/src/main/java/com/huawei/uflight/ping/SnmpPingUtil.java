/*
 * Holds one process-wide SNMPPingImp and hands it out, so every caller shares its lock.
 */
package com.huawei.uflight.ping;

import com.huawei.uflight.ping.snmp.ISnmpPing;
import com.huawei.uflight.ping.snmp.SNMPPingImp;

public class SnmpPingUtil {
    private static ISnmpPing ping = new SNMPPingImp();

    /**
     * @return 返回ping实现
     */
    public static ISnmpPing getPing() {
        return ping;
    }
}
