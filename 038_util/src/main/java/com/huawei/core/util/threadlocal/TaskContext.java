/*
 * Keeps a per-thread map of named values (a user id, a session id, an NE object, a sender task and
 * any other entries) so code on one thread can read what earlier code on the same thread stored.
 * Every accessor goes through the one ThreadLocal map. Values set on one thread are therefore
 * invisible to other threads, and they stay until they are overwritten or clear() is called. User
 * id reads and writes fall back to SUPER_USERID when input is missing or unparsable, and
 * getSenderIP reads through the stored sender task.
 */
package com.huawei.core.util.threadlocal;

import com.huawei.commextend.taskmgr.Task;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TaskContext. <br>
 * Per-thread storage for task related values.
 */
public class TaskContext
{
    
    private static final Logger logger =  LoggerFactory.getLogger(TaskContext.class);
    
    /**
     * Default user id, returned or stored whenever no valid id is available.
     */
    public static final int SUPER_USERID = 357;
    
    private static final String USER_INFO_KEY = "USER_INFO_KEY";
    
    private static final String SESSION_ID_KEY = "SESSION_ID_KEY";
    
    private static final String NE_OBJECT_KEY = "NE_OBJECT_KEY";
    
    private static final String SEND_TASK = "senderTask";
    
    /**
     * initialValue gives each thread a fresh empty HashMap on its first get, so get() never
     * returns null here.
     */
    public final static ThreadLocal<Map<String, Object>> taskContextInfo = new ThreadLocal<Map<String, Object>>() {
        @Override
        protected Map<String, Object> initialValue()
        {
            return new HashMap<String, Object>();
        }
    };
    
    public static synchronized void setObject(String name, Object value)
    {
        (taskContextInfo.get()).put(name, value);
    }
    
    public static synchronized Object getObject(String name)
    {
        return (taskContextInfo.get()).get(name);
    }
    
    public static synchronized void setUserID(Integer userid)
    {
        (taskContextInfo.get()).put(USER_INFO_KEY, userid);
    }
    
    public static synchronized void setSessionID(String sessionID)
    {
        (taskContextInfo.get()).put(SESSION_ID_KEY, sessionID);
    }
    
    public static synchronized String getSessionID()
    {
        return (String)(taskContextInfo.get()).get(SESSION_ID_KEY);
    }
    
    /**
     * Returns the stored user id, or SUPER_USERID when none is set or it is invalid.
     */
    public static synchronized int getUserID()
    {
        int userid = SUPER_USERID;
        try
        {
            // A missing key yields null and intValue throws; a non-Integer value fails the cast;
            // both cases land in the catch and return SUPER_USERID.
            userid = ((Integer)(taskContextInfo.get()).get(USER_INFO_KEY)).intValue();
        }
        catch (Exception e)
        {
            logger.error("NmsUser ID is Wrong:\n");
            return SUPER_USERID;
        }
        return userid;
    }
    
    /**
     * Stores the parsed user id, falling back to SUPER_USERID for empty or invalid input.
     */
    public static synchronized void setUserID(String user)
    {
        int userid = SUPER_USERID;
        try
        {
            // Null or empty input keeps the default, so setUserID("") stores 357 while
            // setUserID("42") stores 42; "abc" fails parsing, logs, and also stores 357.
            if (null != user && !user.isEmpty())
            {
                userid = Integer.parseInt(user);
            }
        }
        catch (NumberFormatException e)
        {
            logger.error("user is:" + user + ",nmsUser ID is Wrong:\n"); 
        }
        (taskContextInfo.get()).put(USER_INFO_KEY, Integer.valueOf(userid));
    }
    
    public static void setNEObject(Object ne)
    {
        ( TaskContext.taskContextInfo.get()).put(TaskContext.NE_OBJECT_KEY, ne);
    }
    
    public static Object getNEObject()
    {
        return (TaskContext.taskContextInfo.get()).get(TaskContext.NE_OBJECT_KEY);
    }
    
    /**
     * Empties the map but leaves it bound to the thread, so a later get on this thread reuses the
     * same, now empty, map.
     */
    public static void clear()
    {
        ( TaskContext.taskContextInfo.get()).clear();
    }
    
    public static synchronized void setSenderTask(Task task)
    {
       (taskContextInfo.get()).put(SEND_TASK, task);
    }
    
    public static synchronized Task getSenderTask()
    {
        return (Task)(taskContextInfo.get()).get(SEND_TASK);
    }
    
    /**
     * Returns the sender IP of the stored task, or 0 when no task is stored.
     */
    public static synchronized Integer getSenderIP()
    {
        Task task = getSenderTask();
        if (task != null)
        {
            return task.getMsg().mheader.getSenderIP();
        }
        else
        {
            logger.error("Not save task info");
        }
        // With no stored task, the int 0 is boxed to an Integer, so the result is never null.
        return 0;
    }
}
