/*
 * Tracks three kinds of per-device tokens (configuration, synchronization and IP query), each as a
 * map from device id to task UUID to deadline in milliseconds. Every public mutating method holds
 * one exclusive lock. Acquiring a token checks the other kinds, and for config tokens also the
 * device's move and lock state from the device service. When devices conflict, the method throws
 * GetDevConfigTokenFailed with their ids and a code per conflict kind. Config acquisition is
 * all-or-nothing through undo callbacks. Expired config tokens are purged by a scan at the start
 * of each acquisition, and expired query tokens are pruned when checked.
 */
package com.huawei.vmf.adapter.framework.service.device.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.service.device.DeviceConfigTokenMgr.GetDevConfigTokenFailed;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Manage tokens for device configuration, synchronize or query IPs
 *
 */
public class DeviceConfigTokenMgrImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceConfigTokenMgrImpl.class);
    /**
     * Milliseconds per second, used to turn a timeout in seconds into a deadline.
     */
    private static final long ONE_KILO = 1000;
    /**
     * Value of the lock and move states in DevSysInfo that counts as blocking a config token.
     */
    public static final int STATE_LOCK = 1;

    public DeviceConfigTokenMgrImpl() {
    }

    public void cleanDevConfigLock(final String taskUUID, final Integer... devId) {
        // A null or empty id list only logs and returns, without taking the lock.
        if (null == devId
            || 0 >= devId.length) {
            LOGGER.info( "devid list is empty");
            return;
        }
        this.lock.lock();
        try {
            this.cleanDevConfigLockImpl(taskUUID, devId);
        } finally {
            this.lock.unlock();
        }
    }

    public void cleanDevSyncLock(final String taskUUID, final Integer devId) {
        // Handles only one device, so a null id is the only empty case.
        if (null == devId) {
            LOGGER.info( "devid list is empty");
            return;
        }

        this.lock.lock();
        try {
            this.cleanDevSyncLockImpl(taskUUID, devId);
        } finally {
            this.lock.unlock();
        }
    }

    public void cleanDevQueryIPsLock(final String taskUUID, final Integer... devId) {
        if (null == devId
            || 0 >= devId.length) {
            LOGGER.info( "devid list is empty");
            return;
        }
        this.lock.lock();
        try {
            this.cleanDevQueryIPsLockImpl(taskUUID, devId);
        } finally {
            this.lock.unlock();
        }
    }

    public void setDevConfigLock(final long autoCleanTimeoutInSeconds, final String syncTaskUUID,
                                 final Integer... devId)
        throws GetDevConfigTokenFailed {
        if (null == devId
            || 0 >= devId.length) {
            LOGGER.info( "devid list is empty");
            return;
        }
        this.lock.lock();
        try {
            // Purges expired config tokens first, so later checks see only live ones.
            this.scanTimeoutConfigTokens();
            this.setDevConfigLockImpl(autoCleanTimeoutInSeconds, syncTaskUUID, devId);
        } finally {
            this.lock.unlock();
        }
    }

    public void setDevSyncLock(final String syncTaskUUID, final Integer devId)
        throws VMFException {
        // Takes no null or empty guard, unlike the other acquire methods.
        this.lock.lock();
        try {
            this.scanTimeoutConfigTokens();
            // A config token blocks synchronization before the IP-query check runs, so a device
            // holding both reports the data-share conflict code.
            if (this.hasConfigLock(devId)) {
                throw new VMFException(TE_ERR_DATA_SHARE_CONFLICT_ERROR);
            }
            if (this.isDevInQueryIPs(devId)) {
                throw new VMFException(VMF_ERROR_SYNC_CONFLICTS);
            }

            Map<String, Long> syncTokens = this.syncTokenOfDevs.get(devId);
            if (null == syncTokens) {
                syncTokens = new HashMap<String, Long>();
                this.syncTokenOfDevs.put(devId, syncTokens);
            }
            // Stores 0 as the deadline; the timeout scan reads only config tokens, so a sync token
            // stays until cleanDevSyncLock removes it.
            syncTokens.put(syncTaskUUID, Long.valueOf(0));
        } finally {
            this.lock.unlock();
        }
    }

    public void setDevQueryIPsLock(final long autoCleanTimeoutInSeconds, final String syncTaskUUID,
                                   final Integer... devId)
        throws GetDevConfigTokenFailed {
        if (null == devId
            || 0 >= devId.length) {
            LOGGER.info( "setDevQueryIPsLock devid list is empty");
            return;
        }
        this.lock.lock();
        try {
            this.scanTimeoutConfigTokens();
            this.setDevQueryIPsLockImpl(autoCleanTimeoutInSeconds, syncTaskUUID, devId);
        } finally {
            this.lock.unlock();
        }
    }

    private void setDevQueryIPsLockImpl(final long autoCleanTimeoutInSeconds, final String syncTaskUUID,
                                        final Integer... devIds)
        throws GetDevConfigTokenFailed {
        final Collection<Integer> syncDevIds = new ArrayList<Integer>();
        final Collection<Integer> confDevIds = new ArrayList<Integer>();
        // Each device is classed independently, and a sync conflict takes precedence over a config
        // token on the same device.
        for (final Integer devId : devIds) {
            if (this.isDevInSync(devId)) {
                syncDevIds.add(devId);
            } else if (this.hasConfigLock(devId)) {
                confDevIds.add(devId);
            } else {
                Map<String, Long> queryTokens = this.queryIPsTokenOfDevs.get(devId);
                if (null == queryTokens) {
                    queryTokens = new HashMap<String, Long>();
                    this.queryIPsTokenOfDevs.put(devId, queryTokens);
                }
                // The deadline is now plus the timeout in milliseconds: a 60-second timeout gives
                // now + 60000. A token stored again under the same UUID replaces the older
                // deadline.
                queryTokens.put(syncTaskUUID,
                    Long.valueOf(System.currentTimeMillis() + autoCleanTimeoutInSeconds * ONE_KILO));
            }
        }

        // Tokens already granted to non-conflicting devices in this loop stay in place when this
        // throws. Example: devices [1,2,3] with 1 syncing and 2 config-locked get an exception
        // listing [1,2] with the default code, while 3 keeps its new token.
        if (!CollectionUtils.isEmpty(syncDevIds)) {
            syncDevIds.addAll(confDevIds);
            throw new GetDevConfigTokenFailed(syncDevIds);
        }
        // Reached only when no device was syncing, so the exception lists only the config-locked
        // devices and carries the data-share conflict code.
        if (!CollectionUtils.isEmpty(confDevIds)) {
            confDevIds.addAll(syncDevIds);
            throw new GetDevConfigTokenFailed(confDevIds, TE_ERR_DATA_SHARE_CONFLICT_ERROR);
        }

        LOGGER
            .info(
                "setDevQueryIPsLockImpl SUCCESS, taskUUid is {}, devId is {}, timeout is {}", syncTaskUUID,
                devIds, autoCleanTimeoutInSeconds);
    }

    private void cleanDevConfigLockImpl(final String taskUUID, final Integer... devId) {
        for (final Integer dev : devId) {
            Map<String, Long> configTokens = this.configTokenOfDevs.get(dev);
            if (null == configTokens) {
                LOGGER.info( "there is no config-token, dev is {}, uuid is {}",
                    dev, taskUUID);
            } else {
                // A missing UUID is not an error; releasing twice or releasing a token never
                // granted only logs.
                if (null == configTokens.remove(taskUUID)) {
                    LOGGER.info( "there is no config-token, dev is {}, uuid is {}",
                        dev, taskUUID);
                } else {
                    LOGGER.info( "cleanDevConfigLock SUCCESS, dev is {}, uuid is {}",
                        dev, taskUUID);
                }

                // Drops the empty inner map so that the device entry disappears once its last task
                // releases, which keeps the outer map from holding idle devices.
                if (configTokens.isEmpty()) {
                    this.configTokenOfDevs.remove(dev);
                }
            }
        }
    }

    private void cleanDevSyncLockImpl(final String taskUUID, final Integer devId) {
        final Map<String, Long> syncTokens = this.syncTokenOfDevs.get(devId);
        if (null == syncTokens) {
            LOGGER
                .info( "there is no sync-token, dev is {}, uuid is {}", devId, taskUUID);
            return;
        }

        // Removes only this task's sync token; other tasks syncing the same device keep theirs.
        if (null == syncTokens.remove(taskUUID)) {
            LOGGER.info( "there is no sync-token, dev is {}, uuid is {}",
                devId, taskUUID);
        } else {
            LOGGER.info( "cleanDevSyncLock SUCCESS, dev is {}, uuid is {}",
                devId, taskUUID);
        }

        if (syncTokens.isEmpty()) {
            this.syncTokenOfDevs.remove(devId);
        }

    }

    private void cleanDevQueryIPsLockImpl(final String taskUUID, final Integer... devId) {
        for (final Integer dev : devId) {
            final Map<String, Long> queryTokens = this.queryIPsTokenOfDevs.get(dev);
            if (null == queryTokens) {
                LOGGER
                    .info( "there is no query-token, dev is {}, uuid is {}", dev, taskUUID);
            } else {
                if (null == queryTokens.remove(taskUUID)) {
                    LOGGER.info( "there is no query-token, dev is {}, uuid is {}",
                        dev, taskUUID);
                } else {
                    LOGGER.info( "cleanDevQueryIPsLock SUCCESS, dev is {}, uuid is {}",
                        dev, taskUUID);

                }
                // Same cleanup as for config tokens: the device entry goes away with its last
                // query token.
                if (queryTokens.isEmpty()) {
                    this.queryIPsTokenOfDevs.remove(dev);
                }
            }
        }
    }

    /**
     * Deadlines are not checked here, so an expired token still counts until
     * scanTimeoutConfigTokens removes it. This method takes no lock itself; the shown callers
     * already hold it.
     */
    public boolean hasConfigLock(final Integer devId) {
        final Map<String, Long> configTokens = this.configTokenOfDevs.get(devId);
        return null != configTokens
            && !configTokens.isEmpty();
    }

    /**
     * Sync tokens have no real deadline, so any stored entry means the device is syncing.
     */
    public boolean isDevInSync(final Integer devId) {
        final Map<String, Long> syncTokens = this.syncTokenOfDevs.get(devId);
        return null != syncTokens
            && !syncTokens.isEmpty();
    }

    /**
     * Runs under the caller's lock and removes every config token whose deadline is before now.
     */
    private void scanTimeoutConfigTokens() {
        if (System.currentTimeMillis() < LAST_SCAN_TIME + FIVE_MINUTE) {
            return;
        }
        final Collection<Integer> toCleanDevs = new ArrayList<Integer>();
        for (final Entry<Integer, Map<String, Long>> configTokenOfDev : this.configTokenOfDevs.entrySet()) {
            // UUIDs are collected first and removed after the inner loop, because removing from a
            // HashMap while iterating its entry set throws ConcurrentModificationException.
            final Collection<String> toCleanUUIDs = new ArrayList<String>();
            for (final Entry<String, Long> configToken : configTokenOfDev.getValue().entrySet()) {
                if (System.currentTimeMillis() > configToken.getValue().longValue()) {
                    toCleanUUIDs.add(configToken.getKey());
                }
            }

            for (final String toCleanUUID : toCleanUUIDs) {
                LOGGER.info( "auto cleanDevConfigLock SUCCESS, dev is {}, uuid is {}",
                    configTokenOfDev.getKey(), toCleanUUID);
                configTokenOfDev.getValue().remove(toCleanUUID);
            }

            if (configTokenOfDev.getValue().isEmpty()) {
                toCleanDevs.add(configTokenOfDev.getKey());
            }
        }

        // Devices are removed from the outer map only after its iteration ends, for the same
        // reason.
        for (final Integer toCleanDev : toCleanDevs) {
            this.configTokenOfDevs.remove(toCleanDev);
        }
    }

    private void setDevConfigLockImpl(final long autoCleanTimeoutInSeconds, final String syncTaskUUID,
                                      final Integer... devIds)
        throws GetDevConfigTokenFailed {
        // Holds one undo action per device granted a token in this call. The finally block runs
        // whatever is left, so any exception rolls back the whole batch.
        final Collection<Runnable> needCleanConfigLockOnFailed = new ArrayList<Runnable>(devIds.length);
        final Collection<Integer> syncDevIds = new ArrayList<Integer>();
        final Collection<Integer> queryIPofDevIds = new ArrayList<Integer>();
        final Collection<Integer> lockDevIds = new ArrayList<Integer>();
        final Collection<Integer> moveDevIds = new ArrayList<Integer>();
        try {
            // Conflicts are checked in the order move, sync, IP query, then device lock. Each
            // device lands in only the first matching list. A config token held by another task is
            // not a conflict, so several UUIDs can hold tokens on one device.
            for (final Integer devId : devIds) {
                if (this.isDevInMove(devId)) {
                    moveDevIds.add(devId);
                } else if (this.isDevInSync(devId)) {
                    syncDevIds.add(devId);
                } else if (this.isDevInQueryIPs(devId)) {
                    queryIPofDevIds.add(devId);
                } else if (this.isDevInLock(devId)) {
                    lockDevIds.add(devId);
                } else {
                    Map<String, Long> configTokens = this.configTokenOfDevs.get(devId);
                    // Records whether this call created the device's map, so that the undo can
                    // drop the whole entry instead of leaving an empty map behind.
                    final boolean needRemoveDev = null == configTokens;
                    if (null == configTokens) {
                        configTokens = new HashMap<String, Long>();
                        this.configTokenOfDevs.put(devId, configTokens);
                    }
                    // put returns the previous deadline when the same UUID already held a token;
                    // the undo restores it rather than removing a token the task held before this
                    // call.
                    final Long oldDeadLine = configTokens.put(
                        syncTaskUUID,
                        Long.valueOf(System.currentTimeMillis() + autoCleanTimeoutInSeconds
                            * ONE_KILO));

                    final Map<String, Long> tmpConfigTokens = configTokens;
                    needCleanConfigLockOnFailed.add(() -> {
                        if (needRemoveDev) {
                            this.configTokenOfDevs.remove(devId);
                            return;
                        }
                        if (null == oldDeadLine) {
                            tmpConfigTokens.remove(syncTaskUUID);
                        } else {
                            tmpConfigTokens.put(syncTaskUUID, oldDeadLine);
                        }
                    });
                }
            }
            // Only the first non-empty category is reported. If device 5 is moving and device 6 is
            // syncing, the exception lists only [5] with the move-conflict code, and the finally
            // block still rolls back every token granted.
            if (!CollectionUtils.isEmpty(moveDevIds)) {
                throw new GetDevConfigTokenFailed(moveDevIds, VMF_ERROR_MOVE_CONFLICTS);
            }
            if (!CollectionUtils.isEmpty(syncDevIds)) {
                throw new GetDevConfigTokenFailed(syncDevIds);
            }
            if (!CollectionUtils.isEmpty(queryIPofDevIds)) {
                throw new GetDevConfigTokenFailed(queryIPofDevIds, VMF_ERROR_SYNC_CONFLICTS);
            }
            if (!CollectionUtils.isEmpty(lockDevIds)) {
                throw new GetDevConfigTokenFailed(lockDevIds, QVDM_ERR_DEV_V5V8TRANS_LOCK);
            }
            // Clearing the undo list on success leaves the finally block with nothing to run, so
            // the granted tokens stay.
            needCleanConfigLockOnFailed.clear();
            LOGGER
                .info(
                    "setDevConfigLock SUCCESS, taskUUid is {}, devId is {}, timeout is {}",
                    syncTaskUUID, devIds, autoCleanTimeoutInSeconds);
        } finally {
            for (final Runnable cleanCallBack : needCleanConfigLockOnFailed) {
                cleanCallBack.run();
            }
        }
    }

    /**
     * Prunes expired query tokens before answering, so a token past its deadline neither blocks
     * nor lingers.
     */
    private boolean isDevInQueryIPs(final Integer devId) {
        final Map<String, Long> queryTokens = this.queryIPsTokenOfDevs.get(devId);
        if (null != queryTokens) {
            final long now = System.currentTimeMillis();
            queryTokens.values().removeIf(deadLine -> now > deadLine.longValue());
            // After the entry is removed, the local map is still the same now-empty object, so the
            // method returns false.
            if (queryTokens.isEmpty()) {
                this.queryIPsTokenOfDevs.remove(devId);
            }
        }
        return null != queryTokens
            && !queryTokens.isEmpty();
    }

    /**
     * Any exception from the device service, a null DevSysInfo or a null lock state is treated as
     * not locked, which lets the config token be granted.
     */
    private boolean isDevInLock(final Integer devId) {
        try {
            final IDeviceService deviceService = Activator.getDeviceService();
            final DevSysInfo devSysInfo = deviceService.getDevSysInfo(devId);
            Integer lockStatus = null;
            if (null != devSysInfo) {
                lockStatus = devSysInfo.getLockState();
            }
            if ( null == lockStatus || STATE_LOCK != lockStatus){
                return false;
            }
        } catch (Exception e) {
            LOGGER.error(
                "isDevInLock error, devId is {}", devId);
            return false;
        }
        return true;
    }

    /**
     * Same rules as isDevInLock, applied to the move state; an error or missing data counts as not
     * moving.
     */
    private boolean isDevInMove(final Integer devId) {
        try {
            final IDeviceService deviceService = Activator.getDeviceService();
            final DevSysInfo devSysInfo = deviceService.getDevSysInfo(devId);
            Integer moveStatus = null;
            if (null != devSysInfo) {
                moveStatus = devSysInfo.getMoveState();
            }
            if ( null == moveStatus || STATE_LOCK != moveStatus){
                return false;
            }
        } catch (Exception e) {
            LOGGER.error(
                    "isDevInMove error, devId is {}", devId);
            return false;
        }

        return true;
    }

    /** key->devId, value->(key->TaskUUID, value->deadline) */
    private final Map<Integer, Map<String, Long>> configTokenOfDevs = new HashMap<Integer, Map<String, Long>>();
    /**
     * Error codes given to the exceptions so that callers can tell a device-lock, data-share, sync
     * or move conflict apart.
     */
    private static final int QVDM_ERR_DEV_V5V8TRANS_LOCK = 603980429;
    private static final int TE_ERR_DATA_SHARE_CONFLICT_ERROR = 1107329282;
    private static final int VMF_ERROR_SYNC_CONFLICTS = 1107492888;
    private static final int VMF_ERROR_MOVE_CONFLICTS = 1107492895;
    /**
     * Same shape as configTokenOfDevs, but every stored value is 0 rather than a deadline.
     */
    private final Map<Integer, Map<String, Long>> syncTokenOfDevs = new HashMap<Integer, Map<String, Long>>();
    /**
     * 1000 * 30 * 10 ms = 300000 ms, i.e. five minutes.
     */
    private static final long FIVE_MINUTE = 1000*30*10;
    private static final long LAST_SCAN_TIME = 0;
    /**
     * Same shape as configTokenOfDevs; these deadlines are checked only by isDevInQueryIPs.
     */
    private final Map<Integer, Map<String, Long>> queryIPsTokenOfDevs = new HashMap<Integer, Map<String, Long>>();

    /**
     * Only the write half of an anonymous ReentrantReadWriteLock, so it acts as a plain exclusive
     * lock and all guarded access is serialized.
     */
    private final Lock lock = new ReentrantReadWriteLock().writeLock();
}
