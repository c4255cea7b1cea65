/*
 * Exposes one shared instance whose methods all hand straight to a static
 * DeviceConfigTokenMgrImpl, so every caller shares one set of per-device configuration, sync and
 * IP-query tokens keyed by task UUID. The nested wrappers pair acquisition with a single release.
 * The config wrapper takes its token in the constructor, while the IPs wrapper takes it only when
 * setDevQueryIPsLock is called. Both free it in releaseConfigToken, with finalize as a fallback.
 * Failed acquisitions surface as GetDevConfigTokenFailed, which lists the device ids that
 * conflicted.
 */
package com.huawei.vmf.adapter.framework.service.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.device.impl.DeviceConfigTokenMgrImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.UUID;

/**
 * manage tokens for device configuration
 *
 */
public class DeviceConfigTokenMgr {

    /**
     * Carries the ids of devices that could not get a token; the VMF error code tells which kind
     * of conflict blocked them.
     */
    public static class GetDevConfigTokenFailed extends VMFException {

        /**
         * Code used by the one-argument constructor; the impl throws with it when devices are busy
         * in synchronization.
         */
        private static final int QVDM_ERR_DEV_SYNC_NOW = 805306336;

        private static final long serialVersionUID = 4412669412769564284L;

        /**
         * Stored as passed in, without a copy, so the caller's collection is what getFailedDevIds
         * returns.
         */
        private final Collection<Integer> failedDevIds;

        public GetDevConfigTokenFailed(final Collection<Integer> failedDevIds) {
            super(QVDM_ERR_DEV_SYNC_NOW);
            this.failedDevIds = failedDevIds;
            this.addTrackerInfo(GetDevConfigTokenFailed.class);
        }

        public GetDevConfigTokenFailed(final Collection<Integer> failedDevIds, int errorCode) {
            super(errorCode);
            this.failedDevIds = failedDevIds;
            this.addTrackerInfo(GetDevConfigTokenFailed.class);
        }

        public Collection<Integer> getFailedDevIds() {
            return this.failedDevIds;
        }
    }

    public static class GetDevConfigTokenWrapper {
        public GetDevConfigTokenWrapper(final Long autoCleanTimeoutInSeconds, final Integer devId,
                                        final String operDescription)
            throws GetDevConfigTokenFailed {
            // The key is the description, an underscore and a random UUID: "push" yields "push_"
            // followed by 36 UUID characters, so each wrapper gets a distinct token key.
            this.taskUUID = operDescription + "_" + DeviceConfigTokenMgr.generateUUID();
            this.devIds = new Integer[] {devId};

            DeviceConfigTokenMgr.instance().setDevConfigLock(autoCleanTimeoutInSeconds, this.taskUUID, devId);
            // The flag is set only after the lock call returns. If that call throws, the flag
            // stays false and a later finalize releases nothing.
            this.needRelese = true;
        }

        public GetDevConfigTokenWrapper(final Long autoCleanTimeoutInSeconds, final String taskUUID,
                                        final Integer... devId)
            throws GetDevConfigTokenFailed {
            this.taskUUID = taskUUID;
            // Copies the varargs array so that later changes by the caller cannot alter which
            // devices are released; devId must be non-null or reading its length throws
            // NullPointerException.
            this.devIds = Arrays.copyOf(devId, devId.length);

            DeviceConfigTokenMgr.instance().setDevConfigLock(autoCleanTimeoutInSeconds, this.taskUUID, devId);
            this.needRelese = true;
        }

        /**
         * Releases at most once, because the flag is cleared after the first call; repeated calls
         * and a later finalize then do nothing.
         */
        public void releaseConfigToken() {
            if (this.needRelese) {
                DeviceConfigTokenMgr.instance().cleanDevConfigLock(this.taskUUID, this.devIds);
                this.needRelese = false;
            }
        }

        /**
         * Fallback release when the wrapper is collected without an explicit release; when this
         * runs depends on the garbage collector.
         */
        @Override
        protected void finalize()
            throws Throwable {
            this.releaseConfigToken();
            super.finalize();
        }

        private final Integer[] devIds;
        private final String taskUUID;
        private boolean needRelese;
    }

    /**
     * Unlike the config wrapper, construction takes no token; setDevQueryIPsLock must be called to
     * acquire one, with the timeout stored here.
     */
    public static class GetDevIPsTokenWrapper {
        public GetDevIPsTokenWrapper(final Long autoCleanTimeoutInSeconds, final String taskUUID,
                                     final Integer... devId) {
            this.taskUUID = taskUUID;
            this.devIds = Arrays.copyOf(devId, devId.length);
            this.autoCleanTimeoutInSeconds = autoCleanTimeoutInSeconds;

            // The flag starts true, so releaseConfigToken cleans even if setDevQueryIPsLock was
            // never called or threw; cleaning an absent token only logs.
            this.needRelese = true;
        }

        public void setDevQueryIPsLock()
            throws GetDevConfigTokenFailed {
            DeviceConfigTokenMgr.instance().setDevQueryIPsLock(this.autoCleanTimeoutInSeconds,
                this.taskUUID, this.devIds);
        }

        public void releaseConfigToken() {
            if (this.needRelese) {
                DeviceConfigTokenMgr.instance().cleanDevQueryIPsLock(this.taskUUID, this.devIds);
                this.needRelese = false;
            }
        }

        @Override
        protected void finalize()
            throws Throwable {
            this.releaseConfigToken();
            super.finalize();
        }

        private final Integer[] devIds;
        private final String taskUUID;
        private final Long autoCleanTimeoutInSeconds;

        private boolean needRelese;
    }

    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

    public static DeviceConfigTokenMgr instance() {
        return sInstance;
    }

    public void cleanDevConfigLock(final String taskUUID, final Integer... devId) {
        IMPL.cleanDevConfigLock(taskUUID, devId);
    }

    public void cleanDevSyncLock(final String syncTaskUUID, final Integer devId) {
        IMPL.cleanDevSyncLock(syncTaskUUID, devId);
    }

    public void cleanDevQueryIPsLock(final String taskUUID, final Integer... devId) {
        IMPL.cleanDevQueryIPsLock(taskUUID, devId);
    }

    /**
     * The Long timeout is unboxed into the impl's long parameter, so a null timeout throws
     * NullPointerException before any lock is taken.
     */
    public void setDevConfigLock(final Long autoCleanTimeoutInSeconds, final String taskUUID, final Integer... devId)
        throws GetDevConfigTokenFailed {
        IMPL.setDevConfigLock(autoCleanTimeoutInSeconds, taskUUID, devId);
    }

    public void setDevQueryIPsLock(final Long autoCleanTimeoutInSeconds, final String taskUUID, final Integer... devId)
        throws GetDevConfigTokenFailed {
        IMPL.setDevQueryIPsLock(autoCleanTimeoutInSeconds, taskUUID, devId);
    }

    /**
     * Counts any stored config token, including one past its deadline that the timeout scan has
     * not yet removed.
     */
    public boolean hasConfigLock(final Integer devId) {
        return IMPL.hasConfigLock(devId);
    }

    /**
     * Throws VMFException when the device already holds a config token or a live IP-query token.
     */
    public void setDevSyncLock(final String syncTaskUUID, final Integer devId)
        throws VMFException {
        IMPL.setDevSyncLock(syncTaskUUID, devId);
    }

    /**
     * Created at class load and shared by every instance, including sInstance, so all token state
     * lives here.
     */
    private static final DeviceConfigTokenMgrImpl IMPL = new DeviceConfigTokenMgrImpl();
    private static final DeviceConfigTokenMgr sInstance = new DeviceConfigTokenMgr();
}
