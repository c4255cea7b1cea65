/*
 * Lazily created singleton that stores new automatic time-sync settings through TETimeSyncUtil and
 * restarts the scheduler's timer only when storing returns 0.
 */
package com.huawei.trans.ptn.vmtcustom.netimesync;

public class TEAutoSyncNETime {

    private static TEAutoSyncNETime instance;

    private TEAutoSyncNETime()
    {

    }

    public static TEAutoSyncNETime getInstance(){
        if(null==instance){
            instance = new TEAutoSyncNETime();
        }
        return instance;
    }

    public int doAutoSync(int devID,long startTime,int period){
        int retCode = TETimeSyncUtil.updateAutoSyncMo(devID, startTime, period);
        // A nonzero code skips the timer restart and is handed back unchanged.
        if(0 == retCode){
            TEAutoSyncNETimeScheduler.getInstance().startTimer();
        }
        return retCode;
    }
}
