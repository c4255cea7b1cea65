/*
 * A timer task that calls handshake on the handle it was given each time it runs.
 */
package com.huawei.uflight.trapconnector.core;

import java.util.TimerTask;

final class HandShakeTask extends TimerTask {

    TrapCommHandle comm;
    @Override
    public void run() {
        comm.handshake();
    }
    
    HandShakeTask(TrapCommHandle comm){
        this.comm = comm;
    }
}
