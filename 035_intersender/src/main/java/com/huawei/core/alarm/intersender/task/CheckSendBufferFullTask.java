/*
 * Periodically checks the shared alarm data buffer. Once it holds at least 32000 entries, it swaps
 * in a new empty list, flags the current sender task as interrupted and starts a new AlarmSendTask
 * thread, at most 20 times.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.core.alarm.intersender.almsvrbuffer.AlmSvrBuffer;

import java.util.ArrayList;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监测发送缓存的线程 是否溢满 <br>
 * 溢满时清空告警缓存，并创建新的告警发送线程。
 */
public class CheckSendBufferFullTask extends TimerTask {
    private static final Logger logger = LoggerFactory.getLogger(CheckSendBufferFullTask.class);

    int dataBufferSize=32000;

    int times = 0;
    
    int maxThreadtimes=20;
    private Thread alarmSendThread = null;
    
    private AlarmSendTask alarmSendTask = null;
    
    public  CheckSendBufferFullTask (Thread alarmThread,AlarmSendTask alarmSendTask)
    {
        this.alarmSendThread=alarmThread;
        this.alarmSendTask = alarmSendTask;
    }

    @Override
    public void run() {
        // times counts restarts. After 20 restarts no further reset happens, even if the buffer
        // stays full.
        if((AlmSvrBuffer.getInstance().getAlarmDataBuffer().size())>=dataBufferSize &&  times<maxThreadtimes )
        {
            // Replacing the list drops all queued alarm data. 32000 is only the initial capacity
            // of the new list.
            AlmSvrBuffer.getInstance().setAlarmDataBuffer(new ArrayList<>(dataBufferSize));
            alarmSendTask.setInterrupted(true);
            createAlarmSendTaskThread();
            logger.error("The queue is full,create Alarm Send Task,create time {}", times);
        }
    }

    private void createAlarmSendTaskThread() {
        alarmSendTask = new AlarmSendTask();
        alarmSendThread = new Thread(alarmSendTask);
        // Thread names carry the restart number: the first is AlarmSendTask0, and the log line
        // below then reports 1, because times is incremented after naming.
        alarmSendThread.setName(AlarmSendTask.class.getSimpleName()+times);
        alarmSendThread.start();
        times++;
    }

}
