/*
 * Keeps one task manager's tasks, the worker threads that serve them and the IDs the tasks carry.
 * Tasks join through tmInsertTask, which takes a dynamic ID above 30 from a TETaskIDMgr, or
 * through tmInsertStaticTask, which claims a static slot up to 30; removeTask_i frees whichever
 * kind of ID the task held. The task list, task count and static slots change under tasksMutex,
 * and the methods ending in _i rely on the caller holding it. When a timer fires into
 * handle_timeout, the manager forwards a timer message, runs thread auto-control or, with no
 * timer, sweeps out finished tasks.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Description: Task manager
 */
public abstract class TETaskMgr
{
    // Whether to start automaticallyTaskThreadMode
    public static boolean enableAutoTaskThread = false;
    // taskmanager ID
    public int taskMgrID;

    public TEAppMgr appMgr;
    protected int readyTaskNum;
    /**
     * Threads idle waiting for work; tmInsertTask adds a thread only when this is 0, and
     * getIdleThreadNum reports it.
     */
    protected int waitingThreadNum;
    protected int taskCount;
    /**
     * Count of worker threads: open starts this many, and each auto-increase in tmInsertTask adds
     * one while the count is below maxThreadNum.
     */
    protected int threadNum;
    protected int releaseThreadNum;
    // thread control mutex
    protected Lock mtxThrdCtrl = new ReentrantLock(true);
    protected int maxThreadNum;
    protected int minThreadNum;
    protected boolean autoCtrlThread;
    protected TETimer autoCtrlTimer;
    /**
     * Supplies dynamic IDs; tmInsertTask, removeTask_i and allocReqID log and return when it is
     * null, and getFreeTaskIDNum needs it set.
     */
    protected TETaskIDMgr taskIDMgr;
    protected int timerID;

    // task IDs up to 30 are reserved as static task IDs
    protected int staticTaskID[] = new int[31];
    /**
     * Static tasks are appended at the end, and dynamic ones are placed by the rule in
     * tmInsertTask; lookups skip null entries. The slot array above has one entry per static ID
     * from 0 to 30, set to 1 when taken and 0 when free.
     */
    protected List<TETask> tasks = new ArrayList<TETask>();
    protected Lock tasksMutex = new ReentrantLock(true);
    /**
     * Fair semaphore that starts with one permit; releaseWaitingThread_i adds one permit per
     * thread to let through.
     */
    protected Semaphore waitThreadEnterCond = new Semaphore(1, true);
    protected boolean isOpen;
    protected List<TEThreadToTask> threadToTasks = new ArrayList<TEThreadToTask>();
    protected Lock threadToTasksMutex = new ReentrantLock();
    public float thrWaitVThrTotalOnDec = 0.8F;
    public float tskReadyVThrTotalOnDec = 0.2F;
    /**
     * Holds only the threads of the latest activate call, since each call replaces the array;
     * after an auto-increase it holds the single new thread.
     */
    protected TERecoverThread[] threads;
    
    public TETaskMgr(TEAppMgr theAppMgr, int taskMgr, int minthread, int maxthread, boolean autoctrl)
    {

    }

    public void release()
    {

    }

    public abstract boolean initEnv();

    public abstract int close(int flag);

    /**
     * Does nothing on a manager that is already open and returns 0 in every case.
     */
    public int open()
    {
        if (!isOpen())
        {

            isOpen = true;
            this.activate(threadNum);
            if (autoCtrlThread)
            {
                regAutoCtrlTimer();
            }
        }

        return 0;
    }

    public int svc()
    {
        return 0;
    }

    public int dispatch(MSGPacketExt pMsg)
    {
        return -1;
    }

    public int enqueueMsg(MSGPacketExt pMsg)
    {
        return 0;
    }

    public abstract TETask imapCreateTask(MSGPacketExt pMsg);

   
    /**
     * Locked wrapper around releaseWaitingThread_i, so the ready count and the permits change
     * together under tasksMutex.
     */
    public void releaseWaitingThread(int i)
    {
        tasksMutex.lock();
        try
        {
            releaseWaitingThread_i(i);
        }
        finally
        {
            tasksMutex.unlock();
        }
    }

    public int regAutoCtrlTimer()
    {
        return 0;
    }

    public int unRegAutoCtrlTimer()
    {
        return 0;
    }

    public void insertCurThreadTask(TETask pTask)
    {
        
    }

    // Description: marks a task as created at initialization and inserts it
    public void tmInitInsertTask(TETask pTask)
    {
        if (null == pTask)
        {
            String str = TEStringUtils.snprintf(128, "taskmgr(%d), TMInitInsertTask fail, input para task=NULL\n",
                    this.taskMgrID);
            TELogFactory.getNormalLogger().error(str);

            return;
        }

        // outInit is what lets the timer-less sweep in handle_timeout remove this task once it is
        // finished and its queue is empty.
        pTask.outInit = true;
        tmInsertTask(pTask);
    }
    
  

    /**
     * Creates i threads in a thread group named after taskMgrID, each running svc on this manager,
     * and starts them. It leaves threadNum alone, so callers update the count; with i of 0 the
     * array becomes empty and no thread starts.
     */
    protected int activate(int i)
    {
        threads = new TERecoverThread[i];
        ThreadGroup group = new TERecoverThreadGroup("TaskMgr_ThreadGroup_" + taskMgrID);   
        Runnable task = new Runnable() {
            public void run()
            {
                TETaskMgr.this.svc();
            }
        };
        for (int index = 0; index < i; index++)
        {
            threads[index] = new TERecoverThread(group, this, task, "TaskThread_" + index);   
            threads[index].start(); 
        }
   
        return 0;
    }

    // Description: obtain an idle task, the taskprocessing management
    protected TETask acquireIdleTask()
    {
        return null;
    }

    /**
     * The caller must hold tasksMutex. With i = 3, readyTaskNum grows by 3 and three permits are
     * released, so up to three threads blocked on the semaphore can go on.
     */
    protected void releaseWaitingThread_i(int i)
    {
        // add ready thread number
        this.readyTaskNum += i;
        // release portion of waiting threads
        this.waitThreadEnterCond.release(i);
    }

    /**
     * The caller must hold tasksMutex; a null taskIDMgr stops the removal even for a static task.
     */
    protected void removeTask_i(TETask pTask)
    {
        if (null == pTask || null == taskIDMgr)
        {
            TELogFactory.getNormalLogger().error("RemoveTask_i fail, something invalid.");
            return;
        }

        int taskID = pTask.taskID;

        this.tasks.remove(pTask);
        --taskCount;

        // IDs 1 to 30 free their static slot, so 5 clears staticTaskID[5]; IDs above 30, such as
        // 40, go back to the ID pool; 0 or a negative ID frees nothing.
        if (0 < taskID && taskID <= 30)
        {
            staticTaskID[taskID] = 0;
        }
        else if (taskID > 30)
        {
            taskIDMgr.revokeID(taskID);
        }
    }

    // Description: in the task list, find the task with the given ID
    protected TETask findTaskByID_i(int taskID)
    {
        // Linear scan under the caller's tasksMutex that returns the first task with that ID, or
        // null if none has it.
        TETask task = null;
        Iterator<TETask> it = tasks.iterator();

        while (it.hasNext())
        {
            task = it.next();
            if (task == null)
            {
                continue;
            }

            if (taskID == task.taskID)
            {
                return task;
            }
        }

        return null;
    }

    protected int releaseTask(TETask pTask)
    {
        return 0;
    }

  
    protected int waitThreadEnterCond(long ms)
    {
        return 0;

    }

    /**
     * A timer matching autoCtrlTimer's scheduleID runs thread auto-control, and any other timer
     * with a nonzero taskID becomes a MSG_TIMER message for that task. A null timer triggers the
     * sweep that drops finished tasks.
     */
    public int handle_timeout(long startTime, TETimer timer)
    {
        if (null != timer)
        {
            if (autoCtrlThread && null != autoCtrlTimer && autoCtrlTimer.scheduleID == timer.scheduleID)
            {

                threadsAutoCtrl();

                return 0;
            }

            // A timer not bound to a task produces no message.
            if (0 == timer.taskID)
            {
                return 0;
            }

            // Create a message to indicate that the timeexpires
            MSGPacketExt msg = new MSGPacketExt();

            // Set The MsgType and CmdCode.MsgType Must Be Set to MSG_TIMER.
            msg.mheader.msgType = (byte)TEITaskMgrConts.MSG_TYPE.MSG_TIMER.getValue();
            // cmdHandle is a 16-bit char, which holds any task ID up to 0xFFFF, the top of the
            // dynamic range.
            msg.mheader.cmdHandle = (char)timer.taskID;
            // Insert Message in Queue Directly.
            enqueueMsg(msg);
        }
        else
        {
            // Locks tasksMutex, the same lock that findTaskByID and findTaskByName use.
            tasksMutex.lock();
            try {
                
            
            TETask task = null;
            // Walks from the end, so removing the task at index i shifts only entries already
            // visited and none is skipped.
            for (int i = tasks.size() - 1; i >= 0; --i)
            {
                task = tasks.get(i);
                
                if (null != task)
                {
                    // The task Is Finished and Its MsgQueue Is Empty
                    if (task.finished && task.msgQueue.realQueue.isEmpty() 
                            // and The Task Is Marked As outInit(by tmInitInsertTask())
                            && task.outInit)
                    {
                        removeTask_i(task);
                    }
                }
            }
        }
        finally
        {
            tasksMutex.unlock();
        }
        }
        return 0;
    }

    public int threadsAutoCtrl()
    {
        return 0;
    }

    public boolean isOpen()
    {
        return isOpen;
    }

    public TETask findTaskByID(int taskID)
    {
        tasksMutex.lock();
        try
        {
            return findTaskByID_i(taskID);
        }
        finally
        {
            tasksMutex.unlock();
        }
    }

    /**
     * Gives the task an ID if it has none and adds it to the list. Before that, it starts one more
     * thread when auto-control is on, no thread is waiting and threadNum is below maxThreadNum. A
     * task whose ID cannot be allocated is left out of the list, and the thread started for it is
     * not undone.
     */
    public void tmInsertTask(TETask pTask)
    {
       
        if (null == pTask)
        {
            String str = TEStringUtils.snprintf(128, "taskmgr(%d), TMInsertTask fail, input para task=NULL\n",
                    this.taskMgrID);
            TELogFactory.getNormalLogger().error(str);

            return;
        }

        if (null == taskIDMgr)
        {
            String str = TEStringUtils.snprintf(128, "taskmgr(%d), TMInsertTask fail, m_pTaskIDMgr=NULL\n",
                    this.taskMgrID);
            TELogFactory.getNormalLogger().error(str);

            return;
        }

        // when no thread is waiting and the maximum is not reached, start one more thread
        tasksMutex.lock();
        try {
           
       
        if (autoCtrlThread && 0 == this.waitingThreadNum && this.threadNum < maxThreadNum)
        {
            int iThreadNum = 1;
            int ret = this.activate(iThreadNum);
            if (-1 == ret)
            {
                TELogFactory.getNormalLogger().error(
                        TEStringUtils.snprintf(256, "TaskMgr(%d) auto increase threads failed!\n", this.taskMgrID));
            }
            else
            {
                // threadNum is logged before the increment, so going from 4 to 5 threads logs 4.
                TELogFactory.getNormalLogger().info(
                        TEStringUtils.snprintf(256, "TaskMgr(%d) increase %d threads.\n", this.taskMgrID, this.threadNum));

                this.threadNum += iThreadNum;

            }
        }

        // only allocate a task ID if the task has none yet
        if (0 == pTask.taskID)
        {
            pTask.taskID = taskIDMgr.allocID();
        }

        // allocID returns 0 when all 0xFFE1 dynamic IDs are in use; the task is then not inserted
        // and taskCount is unchanged.
        if (0 == pTask.taskID)
        {
            if (null != pTask.taskName)
            {
                TELogFactory.getNormalLogger().info(
                        TEStringUtils.snprintf(256,
                                "iMapTaskMgr::TMInsertTask(),alloc task ID failed, delete task,"
                                        + "taskmgr=%d,taskname=%s\n",
                                this.taskMgrID, pTask.taskName));
            }
            else
            {
                TELogFactory.getNormalLogger().info(
                        TEStringUtils.snprintf(256,
                                "iMapTaskMgr::TMInsertTask(),alloc task ID failed. delete task create by taskmgr=%d\n",
                                this.taskMgrID));
            }

            return;
        }

        // refresh the task ID used by the timers
        pTask.freshTaskIDForTimer();

        // add the task to the running queue
        TETask one = null;
        // Scanning from the end, the new task goes just before the first entry found whose ID is
        // above 30, or is appended if there is none. For example, [3, 40, 41] becomes [3, 40, new,
        // 41], [40, 3] becomes [new, 40, 3], and [3, 5] becomes [3, 5, new].
        if (0 != tasks.size())
        {
            int i = tasks.size() - 1;
            for (; i >= 0; i--)
            {
                one = tasks.get(i);
                // according to the task id, sort added tothe tasks queue
                if (one.taskID > 30)
                {
                    tasks.add(i, pTask);
                    break;
                }
                if (0 == i)
                {
                    tasks.add(pTask);
                    break;
                }
            }
        }
        else
        {
            tasks.add(pTask);
        }

        ++this.taskCount;
        }
        finally
        {
            tasksMutex.unlock();
        }
    }

    /**
     * Claims static slot iID for the task under tasksMutex. It returns false, changing nothing,
     * for a null task, an ID above 30 or a slot already taken.
     */
    public boolean tmInsertStaticTask(TETask pTask, int iID)
    {
        if (null == pTask || iID > 30)
        {
            String str = TEStringUtils.snprintf(128,
                    "taskmgr(%d), TMInsertStaticTask fail, invalid input para. iID=%d\n", this.taskMgrID, iID);
            TELogFactory.getNormalLogger().error(str);

            return false;
        }

        tasksMutex.lock();
        try {
            
        
        // check whether the static task ID is already in use
        if (0x1 == this.staticTaskID[iID])
        {
            String str = TEStringUtils.snprintf(128,
                    "taskmgr(%d), TMInsertStaticTask fail, static task id(%d) is already used\n", this.taskMgrID, iID);
            TELogFactory.getNormalLogger().error(str);

            return false;
        }

        // Stays 1 while the static ID is held; removeTask_i clears it again for IDs 1 to 30.
        this.staticTaskID[iID] = 0x1;
        pTask.taskID = iID;
        pTask.setTaskState_i(TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_IDLE);

        // Appended at the end, not placed by the rule tmInsertTask uses.
        this.tasks.add(pTask);
        ++this.taskCount;
        // refresh the task ID used by the timers
        pTask.freshTaskIDForTimer();
        }
        finally
        {
            tasksMutex.unlock();
        }

        String str = TEStringUtils.snprintf(128, "iMapTaskMgr(%d) Insert a Statictask(%d).\n", this.taskMgrID, iID);
        TELogFactory.getNormalLogger().info(str);

        return true;
    }

    public void removeTask(TETask pTask)
    {

    }

    /**
     * Returns the task's existing nonzero ID or a newly allocated one and stores it on the task,
     * without adding the task to the list. A result of 0 means a null argument, a null taskIDMgr
     * or an exhausted pool.
     */
    public int allocReqID(TETask pTask)
    {
        if (null == pTask || null == taskIDMgr)
        {
            String str = TEStringUtils.snprintf(128, "iMapTaskMgr::AllocReqID fail, something invalid. ");
            TELogFactory.getNormalLogger().error(str);

            return 0;
        }

        int ret = pTask.taskID != 0 ? pTask.taskID : taskIDMgr.allocID();

        pTask.taskID = ret;

        return ret;
    }

    public TEITaskMgrConts.TM_COMM_STAT tmMsgCenterConnStat()
    {
        return TEITaskMgrConts.TM_COMM_STAT.TMMsgCenterConnClose;
    }

    

    public TEITaskMgrConts.CONN_STAT_TYPE getConnState()
    {
       
        return TEITaskMgrConts.CONN_STAT_TYPE.CONNECT_OK;
    }

    
    /**
     * Counts only the dynamic pool; static slots are not included.
     */
    public int getFreeTaskIDNum()
    {
        return taskIDMgr.getFreeTaskIDNum();
    }

    public int getIdleThreadNum()
    {
        return this.waitingThreadNum;
    }

    public TETask getCurrentTask()
    {
        return null;
    }

    /**
     * Returns the first task whose name equals taskName, under tasksMutex. taskName must be
     * non-null because equals is called on it, and tasks with a null name never match.
     */
    public TETask findTaskByName(String taskName)
    {
        TETask ptask = null;
        TETask pReturnTask = null;

        tasksMutex.lock();
        try
        {
            Iterator<TETask> it = tasks.iterator();
            while (it.hasNext())
            {
                ptask = it.next();
                
                if (null == ptask)
                {
                    continue;
                }
                else if (taskName.equals(ptask.taskName))
                {
                    pReturnTask = ptask;
                    break;
                }
            }

        }
        finally
        {
            tasksMutex.unlock();
        }

        return pReturnTask;
    }

    public int getTaskMgrID()
    {
        return taskMgrID;
    }
    
    public TERecoverThread[] getThreads(){
        return threads;
    }
}
