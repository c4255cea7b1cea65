package com.huawei.vmf.adapter.common.uflight;

import com.huawei.uflight.progressbar.CancelListnerKey;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskCanceledListener;
import com.huawei.uflight.progressbar.TaskProgressInfo;

/**
 * <p>
 * class name: UflightProgressHelper
 * </p>
 * <p>
 * Description: the app's progress bars (GuageMgr of ProcessInfoHelper.APP_NAME)
 * </p>
 * 
 */
public final class UflightProgressHelper {

    private UflightProgressHelper() {
    }

    /**
     * @return the key of the task's cancel listener: its mission and the sender of its command
     */
    public static CancelListnerKey generateCancelListnerKey(int missionID, char procID, char procHandle, byte module) {
        // The key combines the mission with the command sender's process, handle and module.
        // Registering and removing a listener must use keys with the same values.
        CancelListnerKey key = new CancelListnerKey();
        key.setMissionID(missionID);
        key.setProcID(procID);
        key.setProcHandle(procHandle);
        key.setModule(module);
        return key;
    }

    public static void addCancelListener(CancelListnerKey key, TaskCanceledListener lstr) {
        // Every call looks up the progress manager of ProcessInfoHelper.APP_NAME afresh.
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).addCancelListener(key, lstr);
    }

    public static void removeCancelListener(CancelListnerKey key) {
        // Must be given a key built from the same values used in addCancelListener.
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).removeCancelListener(key);
    }

    /**
     * Sends the task's progress to the receiver the progress names.
     */
    public static void notifyProgressInfo(TaskProgressInfo proInfo, int missionID) {
        // sendProgress takes missionID first, the reverse of this method's parameters.
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
    }
}
