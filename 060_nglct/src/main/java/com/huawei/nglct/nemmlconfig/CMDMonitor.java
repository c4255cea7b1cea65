/*
 * Polls an NE connection for MML response data on a timer and ends the wait when data stops
 * arriving or the link drops. run() only starts a java.util.Timer, and the inner task then reads
 * the connection on each tick. Its counters reset whenever bytes arrive. On a timeout or a lost
 * link the task sets the connection's completed-command index to -1 and cancels the timer. The
 * connection is closed only when the link was still up.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import java.util.Timer;
import java.util.TimerTask;

public class CMDMonitor extends Thread
{
  private NeConnect connect;
  private Timer timer;
  private byte[] result;
  /**
   * Timeout counted in ticks, not milliseconds: the constructor divides by the tick period, so
   * 3000 ms gives 30 ticks on a serial port (100 ms) or 6 on a network link (500 ms).
   */
  private long waitTime;
  
    public CMDMonitor(NeConnect connect, long waitTime) 
    {
      this.connect = connect;
      if (TESysManagerConstants.isSerialPort(connect.getConnectType())) {
        this.waitTime = (waitTime / 100L);
      } else {
        this.waitTime = (waitTime / 500L);
      }
    }
    
    public CMDMonitor(NeConnect connect, String name, long waitTime) {
      super(name);
      this.connect = connect;
      if (TESysManagerConstants.isSerialPort(connect.getConnectType())) {
        this.waitTime = (waitTime / 100L);
      } else {
        this.waitTime = (waitTime / 500L);
      }
    }
    
    /**
     * Created once per monitor, and a TimerTask can be scheduled only once, so run() may be called
     * only once on each instance.
     */
    private TimerTask task = new inputTask();
    
    private class inputTask extends TimerTask {
      int index = 0;
      
      int nodataCouter = 0;
      
      public void run() {
        TELogFactory.getNormalLogger().info("mml revived datapacket, index is " + this.index);
        TELogFactory.getNormalLogger().info("mml revived datapacket, nodataCouter is " + this.nodataCouter);
        if (CMDMonitor.this.connect.getIsNeConnected()) {
          byte[] revResult = CMDMonitor.this.connect.recvData(0);
          CMDMonitor.this.result = revResult;
          if ((revResult == null) || (revResult.length == 0)) {
            this.nodataCouter += 1;
          } else {
            this.nodataCouter = 0;
          }
          if ((null == CMDMonitor.this.result) || (CMDMonitor.this.result.length <= 0)) {
            // Index counts ticks in a row without data and resets to zero on a tick that reads some.
            if (this.index >= CMDMonitor.this.waitTime) {
              CMDMonitor.this.connect.closeConnect();
              CMDMonitor.this.connect.setCompleteCmdIndex(-1);
              CMDMonitor.this.timer.cancel();
            }
            this.index += 1;
          } else {
            this.index = 0;
          }
          // A second limit, independent of waitTime: 121 empty ticks in a row end the wait, about
          // 12 s on a serial port or 60 s on a network link.
          if (this.nodataCouter > 120) {
            CMDMonitor.this.connect.closeConnect();
            CMDMonitor.this.connect.setCompleteCmdIndex(-1);
            CMDMonitor.this.timer.cancel();
          }
        } else {
          CMDMonitor.this.connect.setCompleteCmdIndex(-1);
          CMDMonitor.this.timer.cancel();
        }
      }
    }
    
    public void run() {
      this.timer = new Timer();
      if (TESysManagerConstants.isSerialPort(this.connect.getConnectType())) {
        this.timer.scheduleAtFixedRate(this.task, 0L, 100L);
      } else {
        this.timer.scheduleAtFixedRate(this.task, 500L, 500L);
      }
    }
}
