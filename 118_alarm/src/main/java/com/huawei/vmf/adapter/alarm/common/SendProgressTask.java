package com.huawei.vmf.adapter.alarm.common;

import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.util.TimerTask;

/**
 * Send progress timed task.
 *
 */
public class SendProgressTask extends TimerTask {
    
    private TaskProgressInfo proInfo;
    
    private int missionID;
    
    /**
     * progress increase value.
     */
    private final int increase;
    
    /**
     * progress upper bound.
     */
    private final int upperBound;
    
    @Override
    public void run() {
            // A progress of 0 or below never sends, so the task stays idle until totalProgress is
            // made positive elsewhere. Example: start 10, increase 5, upperBound 30 sends 10, 15,
            // 20, 25 and 30, then stops once the value reaches 35.
            int progress = proInfo.totalProgress;
            if (progress > 0 && progress <= upperBound) {              
                GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
                // The step is added after sending, so the value sent is the one checked against
                // upperBound. The same TaskProgressInfo is shared with whoever passed it in.
                proInfo.totalProgress += increase;
            }    
    }
    
    /**
     * Constructor.
     * 
     * @param missionID progress's id
     * @param proInfo progress bar info
     * @param increase progress increase value
     * @param upperBound progress upper bound.
     */
    public SendProgressTask(int missionID, TaskProgressInfo proInfo,
            int increase, int upperBound) {
        this.missionID = missionID;
        this.proInfo = proInfo;
        this.increase = increase;
        this.upperBound = upperBound;
    }
}
