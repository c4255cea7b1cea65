/*
 * Ties a NETCONF lock on a device to the life of a sync job. The constructor locks the RDB target
 * through the given client and fails if the reply is not OK or the call raises a NETCONF error,
 * closing and dropping the client in that case. Otherwise the listener keeps the client open until
 * the job reports progress 100, when handleProgress closes it once under a mutex.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.service.ICacheNetconfClient;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 网元加锁监听<br>
 *
 */
public class LockListener implements ISynchronizeJobProgressListener {
    /**
     * Logger句柄
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(LockListener.class);

    /**
     * netconf客户端
     */
    private INetconfClient client;

    /**
     * 锁对象
     */
    private Lock lock = new ReentrantLock();

    /**
     * A null client is rejected before any lock attempt. If lockDev throws, construction fails and
     * the client has already been closed.
     */
    public LockListener(INetconfClient client) throws VMFException {
        Assert.notNull(client, "INetconfClient can not be null.");
        this.client = client;
        lockDev();
    }

    /**
     * 网元加锁
     *
     * @throws VMFException 异常
     */
    private void lockDev() throws VMFException {
        Integer devId = client.getNetconfAccessInfo().getDevId();
        IRpcReply rpcReply;
        boolean success = false;
        try {
            // A non-OK reply becomes a DeviceOperationException carrying the reply; NETCONF errors
            // become a VMFException with their error code.
            rpcReply = this.client.lock(TargetType.RDB);
            if (!rpcReply.isOK()) {
                throw new DeviceOperationException(devId, rpcReply);
            }
            success = true;
        } catch (NetconfException e) {
            LOGGER.error("lockDevice ex," + devId, e);
            throw new VMFException(e.getErrorCode(), null, e);
        } finally {
            // 如果已锁定网元，那么同步成功后就不能关闭客户端连接
            if (!success) {
                // On any failure, including unchecked exceptions, the client is closed here,
                // because a failed constructor leaves no listener to close it later.
                client.close();
                client = null;
            }
        }
    }

    @Override
    public void handleProgress(int neID, int progress, int errorCode, String detail) {
        // Intermediate progress values are ignored; only completion releases the connection.
        if (100 != progress) {
            return;
        }
        // The mutex and the null check make the close happen at most once, even if completion is
        // reported concurrently or more than once.
        lock.lock();
        try {
            if (null != client) {
                // A cached client is closed with directClose instead of close; what each does is
                // defined by the client classes.
                if (client instanceof ICacheNetconfClient) {
                    ((ICacheNetconfClient)client).directClose();
                } else {
                    client.close();
                }
                client = null;
            }
        } finally {
            lock.unlock();
        }
    }
}
