/*
 * Routes ASN requests that arrive through JNI to annotated task methods, keyed by function ID.
 * registerTask scans a class's public methods for TaskDes or TETaskDes annotations and stores one
 * TEWNEMgrTaskDescription per command code in a concurrent map. receiveMessage later looks up the
 * request's function ID in that map, wraps the request bytes in a message packet for a
 * TEWNEMgrTaskMgr, and encodes any returned structure back into the same JniAsnDataType as its
 * response. One eagerly built instance owns both the map and the task manager, so tasks must be
 * registered before their messages arrive. close empties the map and closes the manager.
 */
package com.huawei.nglct.jni.asncommu;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TECommUtil;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDescription;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskMgr;
import com.huawei.nglct.jni.struct.JniAsnDataType;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TEAsnMsgDispatcher
{
    
    /**
     * Created during class initialization, before the static log field below is assigned, so
     * nothing reached from the constructor may use log.
     */
    private static TEAsnMsgDispatcher instance = new TEAsnMsgDispatcher();
    
    /**
     * Built once by init and shared by every dispatch until close calls its close method.
     */
    private TEWNEMgrTaskMgr taskMgr = null;
    
    private static Logger log = LoggerFactory.getLogger(TEAsnMsgDispatcher.class);
    
    public static TEAsnMsgDispatcher getInstance()
    {
        return instance;
    }
    
    private TEAsnMsgDispatcher()
    {
        init();
    }
    
    /**
     * Holds one handler description per command code; registering another method with the same
     * code replaces the earlier entry.
     */
    private Map<Integer, TEWNEMgrTaskDescription> cmdTaskDesMap = new ConcurrentHashMap<Integer, TEWNEMgrTaskDescription>();
    
    private void init()
    {
        taskMgr = new TEWNEMgrTaskMgr();
    }
    
    /**
     * checkIntStatus returns the constant true, so this returns registerTask_Jni's result, which
     * is 0. The TaskDispatcherMgr branch runs only if that check returns false.
     */
    public int registerTask(Class taskClass)
    {
        log.info("register task->" + taskClass);
        int result = 0;
        if(checkIntStatus())
        {
            result = registerTask_Jni(taskClass);
        }
        else
        {
            result = TaskDispatcherMgr.getInstance(null).registerTask(taskClass);
        }
        return result;
    }
    
    private int registerTask_Jni(Class taskClass)
    {
        // getMethods lists only public methods, inherited ones included, so a handler that is not
        // public is never registered.
        Method[] methodAry = taskClass.getMethods();
        Class reqClass = null;
        Class rspClass = null;
        for(Method method : methodAry)
        {
            TaskDes taskDes = (TaskDes)method.getAnnotation(TaskDes.class);
            int taskMgrID;
            int taskID;
            int cmdCode;
            int taskMsgFlag;
            // TaskDes is checked first, so a method carrying both annotations is registered from
            // TaskDes with a detail message flag of 0.
            if(null != taskDes)
            {
                taskMgrID = taskDes.taskmgrID();
                taskID = taskDes.taskID();
                cmdCode = taskDes.cmdCode();
                taskMsgFlag = 0;
            }
            else
            {
                TETaskDes teTaskDes = (TETaskDes)method.getAnnotation(TETaskDes.class);
                // Every unannotated method, including those inherited from Object, is skipped here
                // with a log line and adds no map entry.
                if(null == teTaskDes)
                {
                    log.info("registerTask failed, teTaskDes is null, taskClass->"
                        + taskClass.getName());
                    continue;
                }
                else
                {
                    taskMgrID = teTaskDes.taskmgrID();
                    taskID = teTaskDes.taskID();
                    cmdCode = teTaskDes.cmdCode();
                    taskMsgFlag = teTaskDes.detailMsgFlag();
                }
            }
            
            // Methods rejected by isValidateMethod are skipped before any description is built.
            if(!isValidateMethod(method))
            {
                log.info("registerTask failed, is not a validate method, method->"
                    + method.getName() + " paramlength->" + method.getParameterTypes().length);
                continue;
            }
            
            try
            {
                Class[] paramTypes = method.getParameterTypes();
                reqClass = paramTypes[0];
                // Reset on every pass so a two-parameter handler does not inherit the previous
                // method's response class. Only methods with three or more parameters take
                // parameter two as their response type.
                rspClass = null;
                if(paramTypes.length >= 3)
                {
                    rspClass = paramTypes[1];
                }
                
                TEWNEMgrTaskDescription taskDesObj = new TEWNEMgrTaskDescription(taskClass,
                    taskMgrID, taskID, cmdCode, reqClass, rspClass, method, taskMsgFlag);
                // The last method registered under a given cmdCode wins. Two methods sharing code
                // 104 leave only the later one reachable.
                cmdTaskDesMap.put(cmdCode, taskDesObj);
            }
            catch(Exception e)
            {
                // A failure is logged and scanning goes on with the next method.
                TELogFactory.getNormalLogger().error("TEAsnMsgDispatcher.registerTask_Jni fail!", e);
            }
        }
        
        // Returns 0 no matter how many methods were registered or skipped.
        return 0;
    }
    
    public static boolean isStaticTask(int taskID)
    {
        // Inclusive range: task IDs 1 and 20 give true, while 0 and 21 give false.
        return (taskID >= 1 && taskID <= 20);
    }
    
    /**
     * Decides from the parameter count, 2, 3 or 4, and from the parameter types; any other count
     * gives false.
     */
    private boolean isValidateMethod(Method method)
    {
        boolean result = false;
        Class[] paramTypes = method.getParameterTypes();
        
        switch(paramTypes.length)
        {
            case 2:// dispatch(FStruct req, Task task)
            {
                if(FStruct.class.isAssignableFrom(paramTypes[0])
                    && Task.class.isAssignableFrom(paramTypes[1]))
                {
                    result = false;
                }
                else
                {
                    result = true;
                }
                break;
            }
            case 3:// dispatch(FStruct req, FStruct rsp, Task task)
            {
                if(FStruct.class.isAssignableFrom(paramTypes[0])
                    && FStruct.class.isAssignableFrom(paramTypes[1])
                    && Task.class.isAssignableFrom(paramTypes[2]))
                {
                    result = false;
                    if(Task.class.isAssignableFrom(paramTypes[2]))
                    {
                        if(!TaskMgr.class.isAssignableFrom(paramTypes[2]))// Task mgr cannot be called
                                                                          // from dispatcher
                        {
                            result = true;
                        }
                    }
                }
                else
                {
                    result = true;
                }
                break;
            }
            case 4:// dispatch(FStruct req, FStruct rsp, Task task, TETaskInfo
                  // taskInfo)
            {
                if(FStruct.class.isAssignableFrom(paramTypes[0])
                    && FStruct.class.isAssignableFrom(paramTypes[1])
                    && Task.class.isAssignableFrom(paramTypes[2])
                    && TETaskInfo.class.isAssignableFrom(paramTypes[3]))
                {
                    result = false;
                }
                else
                {
                    result = true;
                }
                break;
            }
            default:
            {
                result = false;
                break;
            }
        }
        
        return result;
    }
    
    private static boolean checkIntStatus()
    {
        return true;
    }
    
    /**
     * Called from TEJniDispatchAsnMsg.dispatch. The work runs on the caller's thread, and any
     * response is written into the object passed in.
     */
    public void receiveMessage(JniAsnDataType asnDataType)
    {
        dispatchMsg(asnDataType);
    }
    
    private void dispatchMsg(JniAsnDataType asnDataType)
    {
        FStruct rsp = null;
        // The JNI function ID serves both as the lookup key and as the cmdCode in the message
        // header.
        int cmd = asnDataType.getFuncID();
        log.info("taskdispatcher receive msg, funID->" + cmd);
        
        TEWNEMgrTaskDescription des = cmdTaskDesMap.get(cmd);
        
        // An unregistered function ID leaves rsp null, so no response data is set.
        if(null == des)
        {
            log.info("taskdispatcher, can't find task des, cmd->" + cmd);
            rsp = null;
        }
        else
        {
            log.info("taskdispatcher, des class ->" + des.getTaskClass());
            
            try
            {
                // The header carries only the command code, and the JNI request data is passed as
                // the packet body.
                MSGHead mh = new MSGHead();
                mh.cmdCode = cmd;
                MSGPacketExt msg = new MSGPacketExt(mh, asnDataType.getDataReq());
                // The returned structure is the handler's response, or null when it produced none.
                rsp = taskMgr.dispatchMsg(des, msg);
            }
            catch(Exception e)
            {
                TELogFactory.getNormalLogger().error("TEWNEMgrTaskDispatcher.dispatchMsg() fail!", e);
                rsp = null;
            }
        }
        
        // With a null rsp, setDataRsp is never called, so asnDataType keeps whatever response data
        // it already held.
        if(null == rsp)
        {
            log.info("response is NULL");
        }
        else
        {
            // TECommUtil encodes the response structure, and the result is stored in the object
            // the caller passed in.
            asnDataType.setDataRsp(TECommUtil.encode(rsp));
            log.info("response is NOT NULL");
        }
    }
    
    /**
     * After this, every message takes the "can't find task des" path until tasks are registered
     * again. The singleton itself is kept, along with the task manager it has just closed.
     */
    public void close()
    {
        if(null != cmdTaskDesMap)
        {
            cmdTaskDesMap.clear();
        }
        taskMgr.close();
    }
}
