/*
 * A timer task that calls connectServer on the handle it was given each time it runs.
 */
package com.huawei.uflight.trapconnector.core;

import java.util.TimerTask;

final class ConnectTask extends TimerTask {

    TrapCommHandle comm;
    @Override
    public void run() {
        comm.connectServer();
    }
    
    ConnectTask(TrapCommHandle comm){
        this.comm = comm;
    }
}
