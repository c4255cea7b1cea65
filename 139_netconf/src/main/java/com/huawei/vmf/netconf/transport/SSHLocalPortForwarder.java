/*
 * SSH transport variant that also owns a port-forwarding tracker, which is set separately, and
 * returns the underlying ClientSession after connecting. Closing releases the base SSH transport
 * first and then the tracker.
 */
package com.huawei.vmf.netconf.transport;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;

import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.client.session.forward.ExplicitPortForwardingTracker;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: SSHLocalPortForwarder
 */
public class SSHLocalPortForwarder extends SSH {
    private static final Logger LOGGER = LoggerFactory.getLogger(SSHLocalPortForwarder.class);

    private ExplicitPortForwardingTracker portForwardingTracker;

    public void setExplicitPortForwardingTracker(ExplicitPortForwardingTracker portForwardingTracker) {
        this.portForwardingTracker = portForwardingTracker;
    }

    @Override
    public synchronized boolean close() {
        // The result of the base close is returned. A failure to close the tracker is only logged,
        // and the tracker reference is dropped either way.
        boolean success = super.close();
        try {
            if (null != portForwardingTracker) {
                portForwardingTracker.close();
            }
        } catch (Exception e) {
            LOGGER.error("close portForwardingTracker error, ip is {}.", arg.getIp(), e);
        } finally {
            portForwardingTracker = null;
        }
        return success;
    }

    /**
     * Validates the communicate argument, connects with no transport handler and returns the base
     * class's clientSession. On any failure the transport, including the tracker, is closed before
     * the exception propagates.
     */
    public ClientSession connect(NetconfAccessInfo netconfAccessInfo) throws NetconfException {
        arg = netconfAccessInfo.getCommArg();
        if (null == arg) {
            throw new NetconfException(-1, "can't connect to device with null communicate argument.");
        }
        checkPara(netconfAccessInfo);

        boolean success = false;
        ConnectTimeRecord timeRecord = new ConnectTimeRecord();
        try {
            connectNetconf(netconfAccessInfo, null, timeRecord);
            success = true;
        } finally {
            if (!success) {
                // 只有在调用者第一次建链时主动关闭
                close();
            }
        }
        return this.clientSession;
    }

}
