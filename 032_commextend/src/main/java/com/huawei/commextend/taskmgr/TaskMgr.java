/*
 * Routes one task manager's commands to Task objects run on its own thread pool. registerTask
 * keeps one TaskDescription per command code and, for task IDs 1 to 20, builds a single Task up
 * front and stores it under that ID. diapatchTask then finds the Task by the message's cmdHandle
 * when it is non-zero, or builds a new one when it is zero, gives it the message and description,
 * and submits it to the pool. unregisterTask drops the description and, for IDs 1 to 20, the
 * stored Task.
 */
package com.huawei.commextend.taskmgr;

import com.huawei.commextend.impl.taskmgr.TaskDescription;
import com.huawei.commextend.impl.taskmgr.ThreadPool;
import com.huawei.communicate.core.CmdHandleGenerator;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskMgr
{
    /**
     * Task IDs from this value to MAX_STATICTASKID, both included, count as static.
     */
    private static final int MIN_STATICTASKID = 1;
    
    private static final int MAX_STATICTASKID = 20;
    
    private static final int TASKID_NULL = 0;
    
    private static Logger log = LoggerFactory.getLogger(TaskMgr.class);
    
    private String name;
    
    private int taskMgrID;
    
    private int threadNum;
    
    private ThreadPool threadPool;
    
    /**
     * Keyed by task ID; holds static tasks from registerTask and tasks added through
     * putSessionTask.
     */
    private Map<Integer, Task> taskMap = new HashMap<Integer, Task>();
    
    private ProcessInfo prodInfo = null;
    
    /**
     * One description per command code; registering the same code again replaces the earlier
     * entry.
     */
    private Map<Integer, TaskDescription> cmdTaskDesMap = new HashMap<Integer, TaskDescription>();
    
    public TaskMgr(int taskMgrID, String name, int threadNum, ProcessInfo procInfo)
    {
        this.taskMgrID = taskMgrID;
        this.name = name;
        this.threadNum = threadNum;
        
        this.threadPool = ThreadPool.getNewThreadPool(name, threadNum);
        prodInfo = procInfo;
    }
    
    protected void diapatchTask(TaskDescription taskDescription, MSGPacketExt msg)
    {
        // The header's cmdHandle is used as the task ID; zero means the message names no existing
        // task.
        int taskId = msg.mheader.cmdHandle;
        Task task = null;
        
        if (TASKID_NULL != taskId) 
        {
            // A non-zero handle with no entry, such as a task already removed, leaves task null,
            // so the message is only logged and dropped.
            task = taskMap.get(taskId);
        }
        else 
        {
            // A zero handle always gets a fresh Task, even for a static ID; the stored static Task
            // is used only when the message carries its ID as cmdHandle.
            task = createTask(taskDescription);
        }
        
        if (null == task)
        {
            log.info("diapatch task fail, the msg is: " + msg.toString());
            return;
        }
        
        task.setTaskParam(msg, taskDescription);
        
        this.threadPool.submitRequest(task);
    }
    
    private Task createTask(TaskDescription taskDescription)
    {
        // For a non-static ID, the description's own task ID is overwritten with a newly generated
        // handle, so the description changes on every such call.
        if (!isStaticTask(taskDescription.getTaskID()))
        {
            taskDescription.setTaskID(CmdHandleGenerator.generate());
        }
        
        return new Task(this, taskDescription.getTaskID(), taskDescription.getTaskClass());
    }
    
    private void putStaticTask(Task task)
    {  
        if (null == task)
        {
            log.debug("Task is null!");
            return;
        }
        
        int taskID = task.getTaskID();
        
        // A duplicate ID is not rejected: the new Task replaces the old one and the clash shows
        // only at debug level.
        if (taskMap.containsKey(taskID) && log.isDebugEnabled())
        {
            log.debug("The static task(taskID = " + taskID + ") has bean register!");
        }
        
        taskMap.put(taskID, task);
    }
    
    protected void putSessionTask(Task task)
    {
        if (null == task)
        {
            log.debug("Task is null!");
            return;
        }
        
        taskMap.put(task.getTaskID(), task);
    }
    
    protected void removeTask(int taskID)
    {
        taskMap.remove(taskID);
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("TaskMgrID = ").append(taskMgrID);
        builder.append(",TaskName = ").append(name);
        builder.append(",TheadNum = ").append(threadNum);
        
        return builder.toString();
    }
    
    /**
     * Only name, ID and thread count take part in hashCode and equals; the maps, pool and process
     * info are ignored.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + taskMgrID;
        result = prime * result + threadNum;
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TaskMgr other = (TaskMgr)obj;
        if (name == null)
        {
            if (other.name != null)
            {
                return false;
            }
        }
        else if (!name.equals(other.name))
        {
            return false;
        }
        if (taskMgrID != other.taskMgrID)
        {
            return false;
        }
        if (threadNum != other.threadNum)
        {
            return false;
        }
        return true;
    }
    
    public boolean isRegister(int cmdCode)
    {
        return cmdTaskDesMap.containsKey(cmdCode);
    }
    
    void registerTask(int cmdCode, TaskDescription taskDes)
    {
        cmdTaskDesMap.put(cmdCode, taskDes);
        
        // For example, task ID 5 gets a Task built now and stored under 5, while task ID 0 or 21
        // gets no Task until a message is dispatched.
        if (isStaticTask(taskDes.getTaskID()))
        {
            putStaticTask(createTask(taskDes));
        }
    }
    
    TaskDescription getTaskDes(int cmdCode)
    {
        return cmdTaskDesMap.get(cmdCode);
    }
    
    TaskDescription unregisterTask(int cmdCode)
    {
        TaskDescription taskDes = cmdTaskDesMap.remove(cmdCode);
        if (null != taskDes)
        {
            int taskID = taskDes.getTaskID();
            // Only static tasks are removed here; tasks added through putSessionTask stay until
            // removeTask is called.
            if (isStaticTask(taskID))
            {
                removeTask(taskID);
            }
        }
        return taskDes;
    }
    
    static boolean isStaticTask(int taskID)
    {
        // For example, 0 gives false, 1 and 20 give true, and 21 gives false.
        return (taskID >= MIN_STATICTASKID && taskID <= MAX_STATICTASKID);
    }
    
    public String getName()
    {
        return name;
    }

    public int getTaskMgrID()
    {
        return taskMgrID;
    }

    public int getThreadNum()
    {
        return threadNum;
    }

    public ThreadPool getThreadPool()
    {
        return threadPool;
    }

    public Map<Integer, Task> getTaskMap()
    {
        return taskMap;
    }

    public ProcessInfo getProdInfo()
    {
        return prodInfo;
    }

}
