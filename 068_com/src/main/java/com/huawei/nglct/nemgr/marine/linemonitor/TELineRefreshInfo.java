/*
 * Keeps the status-refresh state of one monitored line, identified by NE id and line id, and owns
 * a periodic timer that queries that line's status. After startTimer, a java.util.Timer thread
 * runs one minute later and then every ten minutes. Each run sends the status query through a
 * TENEExplorerBean and updates refreshTime and refreshStatus. Callers such as TERefreshLineStatus
 * also read and set these fields, so both the caller's thread and the timer thread change them. A
 * refresh type of 0 forces the close status wherever the type is set or the state is reset.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Marine: refresh line status of tested.<br>
 * 
 */
public class TELineRefreshInfo {
    private int neID = -1;

    private int lineID = -1;

    // 默认为软件自动刷新方式
    // 软件自动刷新
    public static final byte DEFAULT_REFRESH_TYPE = 1;

    // 状态刷新类型： 第1次刷新时间：最初的时间
    private static final byte REFRESH_STATUS_FIRST_TIME = 1;

    // 状态刷新类型： 第2次及以后的刷新时间：正常周期10分钟
    public static final byte REFRESH_STATUS_TESTING = 2;

    // 状态刷新类型： Waiting状态
    private static final byte REFRESH_STATUS_WAITING = 3;

    // 状态刷新类型： 测试结束后的状态刷新请求
    private static final byte REFRESH_STATUS_TEST_STOP = 4;

    // 状态刷新类型： 关闭状态刷新
    private static final byte REFRESH_STATUS_CLOSE = 5;

    // 状态刷新请求类型
    private byte refreshType = DEFAULT_REFRESH_TYPE;

    // 状态刷新次数
    private int refreshTime = 0;

    // 状态刷新种类
    private int refreshStatus = 0;

    // 刷新定时器
    private TERefreshCurrTimer timer = new TERefreshCurrTimer();

    /**
     * constructor: default refresh type is DEFAULT_REFRESH_TYPE(软件)
     * 
     * @param neID
     *            NE ID
     * @param lineID
     *            line ID
     */
    public TELineRefreshInfo(int neID, int lineID) {
        this.neID = neID;
        this.lineID = lineID;
    }

    /**
     * constructor
     * 
     * @param neID
     *            NE ID
     * @param lineID
     *            line ID
     * @param refreshType
     *            定時間刷新類型
     */
    public TELineRefreshInfo(int neID, int lineID, byte refreshType) {
        this.neID = neID;
        this.lineID = lineID;
        this.refreshType = refreshType;
        // A type of 0 starts the record in the close status. Other types leave the status at 0
        // until the first reset or timer run.
        if (0 == refreshType) {
            this.refreshStatus = REFRESH_STATUS_CLOSE;
        }
    }

    /**
     * 定时器未运行时，重置状态刷新信息并启动定时器
     */
    public void startTimer() {
        // Calling this while the timer runs changes nothing, so the count and status of an active
        // refresh are kept.
        if (!timer.isRunning()) { // 定时器当前运行状态，false:未运行
            stopStatusUpdate(); // 重置状态刷新信息
            timer.startTimer(); // 开始定时刷新
        }
    }
    
    public void stopStatusUpdate() {
        // Resetting the count makes the next timer run record the first-time status. A refresh
        // type of 0 overrides the test-stop status with close.
        refreshTime = 0;
        refreshStatus = REFRESH_STATUS_TEST_STOP;
        if (0 == refreshType) {
            refreshStatus = REFRESH_STATUS_CLOSE;
        }
    }

    /**
     * 切換頁面時停止定時刷新，清空数据:
     * 
     */
    public void endTimer() {
        // The state is reset even when no timer is running.
        stopStatusUpdate();
        if (timer.isRunning()) {
            timer.endTimer();
        }
    }

    public int getNeID() {
        return neID;
    }

    public int getLineID() {
        return lineID;
    }

    public byte getRefreshType() {
        return refreshType;
    }

    /**
     * refresh type
     * 
     * @param refreshType
     *            refresh type
     */
    public void setRefreshType(byte refreshType) {
        this.refreshType = refreshType;
        // Setting a non-zero type afterwards does not leave the close status; only a later reset
        // or timer run changes it.
        if (0 == refreshType) {
            refreshStatus = REFRESH_STATUS_CLOSE;
        }
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public int getRefreshStatus() {
        return refreshStatus;
    }

    public void setRefreshStatus(int refreshStatus) {
        this.refreshStatus = refreshStatus;
    }

    public void waitingTestStatus() {
        // Restarting the count means the next timer run reports the first-time status again.
        this.refreshTime = 0;
        this.refreshStatus = REFRESH_STATUS_WAITING;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Combines the same two ids that equals compares, so equal records hash alike. For lineID
        // 2 and neID 5 the result is 31 * (31 + 2) + 5 = 1028.
        final int prime = 31;
        int result = 1;
        result = prime * result + lineID;
        result = prime * result + neID;
        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so a subclass instance never equals this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TELineRefreshInfo other = (TELineRefreshInfo)obj;
        if (lineID != other.lineID) {
            return false;
        }
        if (neID != other.neID) {
            return false;
        }
        return true;
    }

    /**
     * get and show line status
     * 
     */
    private class TERefreshCurrTimer {
        // 刷新时间间隔：10分钟
        private static final int REFRESH_TIME = 10 * 60000;

        // delay before the first refresh
        private static final int WAIT_TIME = 1 * 60000;

        /**
         * A new Timer is created on every start because a cancelled Timer cannot schedule again.
         */
        private Timer timer;

        /**
         * Read and written only inside the synchronized methods, under this inner object's lock.
         */
        private boolean runningFlg = false;

        /**
         * constructor
         * 
         */
        public TERefreshCurrTimer() {
        }

        /**
         * start timer
         * 
         */
        public synchronized void startTimer() {
            // Cancelling first keeps at most one Timer per record, so a second start does not add
            // a second refresh thread.
            endTimer(); // if existing timer is existed, cancel it
            timer = new Timer("SLMLineRefreshTimer");
            TERefreshCurrTimerTask task = new TERefreshCurrTimerTask();
            // 设置定时器任务的初次执行时间、循环间隔时间
            // 循环间隔：REFRESH_TIME毫秒,初始执行时间：WAIT_TIME毫秒
            timer.scheduleAtFixedRate(task, WAIT_TIME, REFRESH_TIME);
            // Fixed-rate scheduling measures each period from the planned start, so runs that fall
            // behind are caught up.
            runningFlg = true;
        }

        /**
         * is running
         * 
         * @return is running
         */
        public synchronized boolean isRunning() {
            return this.runningFlg;
        }

        /**
         * end timer
         * 
         */
        public synchronized void endTimer() {
            // Before the first start there is no timer, and only the flag is cleared.
            if (null != timer) {
                //取消定时器中的任务
                timer.cancel();
            }
            runningFlg = false;
        }

        /**
         * util task for timer
         * 
         */
        private class TERefreshCurrTimerTask extends TimerTask {

            /**
             * TimerTask.run
             * 
             * @see java.util.TimerTask#run()
             */
            @Override
            public void run() {
                // Runs on the timer thread and reads the enclosing record's neID and lineID.
                refreshHander(neID, lineID);
            }

            /**
             * 线路测量的状态信息
             * 
             * @param neID
             *            NE ID
             * @param lineID
             *            line ID
             */
            private void refreshHander(int neID, int lineID) {
                try {
                	// The anonymous subclass makes these background queries skip the operation
                	// log.
                	TENEExplorerBean neExplorerBean = new TENEExplorerBean(){
                		@Override
                		public boolean isNeedOperationlog(){
                			return false;
                		}
                	};
                    // The sub-function with id 2556003 in this NE's function description drives
                    // the query.
                    SubFunc subfunc =
                            TECreateObjectFactory.parseFuncDesFile(neID).getSubFunc(2556003);

                    Datainterface inputData = new Datainterface();
                    inputData.setBussinessParams(new BussinessParams());
                    // The request holds one row with the NE id and line id as strings.
                    RowParams rowParams = new RowParams();
                    rowParams.addParam("neid", String.valueOf(neID));
                    rowParams.addParam("lineID", String.valueOf(lineID));
                    inputData.getBussinessParams().addRowParams(rowParams);
                    // 查询线路状态信息
                    neExplorerBean.performBussinessProcess(neID, subfunc, inputData, null,
                            null, null);

                    // The count and status change only after the query returns. An exception skips
                    // both, so a failed run leaves them as they were.
                    if (0 == refreshTime) {
                        refreshStatus = REFRESH_STATUS_FIRST_TIME;
                    } else {
                        refreshStatus = REFRESH_STATUS_TESTING;
                    }
                    refreshTime++;
                } catch (Exception ex) {
                	// The exception is caught and logged without its stack trace, so the task
                	// stays scheduled.
                	TELogFactory.getNormalLogger().error("TELineRefreshInfo.refreshHander() fail!");
                }
            }

        }

    }

}
