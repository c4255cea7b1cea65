/*
 * Runs SNMP reachability checks, either synchronously for one batch of targets or in a background
 * thread over many batches. Both paths build a fresh Snmp4jPing for each batch. The synchronized
 * methods lock this instance, so batches from any thread run one at a time.
 */
package com.huawei.uflight.ping.snmp;

import com.huawei.uflight.ping.IpingReceiver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SNMPPingImp implements ISnmpPing {
    private static final Logger log = LoggerFactory.getLogger(SNMPPingImp.class);

    @Override
    public void asyncPing(final List<SnmpPara[]> ipAdressList, final int packageWaitTime, final IpingReceiver receiver) {
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                // Each array is one batch. A failure is logged and the loop moves on. The pause
                // follows every batch, the last one included.
                for (SnmpPara[] ipAdress : ipAdressList) {
                    try {
                        ping(ipAdress, receiver);
                        Thread.sleep(packageWaitTime);
                    } catch (Exception e) {
                        log.error("send message exception : ", e);
                    }
                }
                // Reached after all batches, or at once for an empty list.
                receiver.finished();
            }
        };
        Thread t = new Thread(r, "SNMPPingImpThread_" + ThreadLocalRandom.current().nextInt(Integer.MAX_VALUE));
        t.start();
    }

    @Override
    public synchronized Map<String, Boolean> ping(SnmpPara[] ipAdress) {
        Snmp4jPing ping = new Snmp4jPing();
        return ping.ping(ipAdress);
    }

    private synchronized void ping(SnmpPara[] ipAdress, IpingReceiver receiver) {
        Snmp4jPing ping = new Snmp4jPing();
        ping.ping(ipAdress, receiver);
    }


}
