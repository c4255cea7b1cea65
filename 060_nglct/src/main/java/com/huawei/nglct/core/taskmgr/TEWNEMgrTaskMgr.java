/*
 * Runs one task method for one message and returns its filled response. It reuses the task
 * instance cached for the command code, or creates one when the cache is empty or holds a
 * different class. It then decodes the message into a new instance of the described request class
 * and writes the caller's user ID into it. If the description has a response class, it creates a
 * response struct. Finally it invokes the method with an argument list chosen by the
 * detail-message flag and the method's parameter types. The manager passes itself as the
 * task-manager argument, and the processing time is logged to two loggers.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.cache.TETimeStatMgr;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TEWNEMgrTaskMgr extends TaskMgr
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TEWNEMgrTaskMgr.class);
    
    public TEWNEMgrTaskMgr()
    {
        super(0, null, 0, null);
    }

    /**
     * 命令码与任务实例的缓存
     */
    private Map<Integer, Object> taskMap = new ConcurrentHashMap<Integer, Object>();
    
    /**
     * 分发消息
     * 
     * @param des 任务描述
     * @param msg
     * @return
     * @throws Exception
     */
    public FStruct dispatchMsg(TEWNEMgrTaskDescription des, MSGPacketExt msg)
            throws Exception
    {
        if (null == des)
        {
            return null;
        }

        int cmdCode = des.getCmdCode();
        Object taskImpl = taskMap.get(cmdCode);
        // When several tasks share a code, dispatching to a different class replaces the cached
        // instance. Example: A cached for code 100, then a message routed to B creates a new B;
        // routing back to A creates a new A. Task state is therefore not guaranteed to persist
        // between calls.
        if (null == taskImpl
                || !des.getTaskClass().getName().equals(taskImpl.getClass().getName()))
        {
            Class tskCls = des.getTaskClass();
            taskImpl = (tskCls.newInstance());
            TELogFactory.getNormalLogger().info("CACHE DES TASK CLASS IS:" + tskCls.getName());
            taskMap.put(cmdCode, taskImpl);
        }

        Class reqClass = des.getReq();
        Class rspClass = des.getRsp();

        TETimeStatMgr timer = new TETimeStatMgr(TETimeStatMgr.FLAG_LOG);
        timer.startStat(reqClass.getSimpleName() + " time");

        Method taskMethod = des.getTaskMethod();
        FStruct req = null;
        // 通过java 反射机制动态创建编解码请求消息结构体
        req = (FStruct)(reqClass.newInstance());

        // BER解码消息，填充请求消息结构体
        AsnCoder.deserialize(msg, req);
        LOGGER.debug("Success to deserialize request msg: {}.", req);
        // Must run after deserialize; otherwise the decoded message would overwrite the injected
        // user ID.
        setReqUserID(req);
        FStruct rsp = null;
        // With flag 0, methods take either (request, manager) or (request, response, third
        // argument), matching the shapes registered from TaskDes or TETaskDes with flag 0.
        if (0 == des.getDetailMsgFlag())
        {
            if (null == rspClass)
            {
                rsp = null;
                taskMethod.invoke(taskImpl, req, this);

            }
            else
            {
                // rsp为BER编解码应答消息结构体
                rsp = (FStruct)(rspClass.newInstance());
                // If the third parameter accepts Task, a new Task is built for each call from the
                // task ID and class. Otherwise this manager is passed.
                if (Task.class.isAssignableFrom(taskMethod.getParameterTypes()[2]))
                {
                    taskMethod.invoke(taskImpl, req, rsp, new Task(null, des.getTaskID(),
                            des.getTaskClass()));
                }
                else
                {
                    taskMethod.invoke(taskImpl, req, rsp, this);
                }
                
            }
        }
        else
        {
            // The TETaskInfo is built from the request header, giving detail-flag tasks access to
            // message header data.
            TETaskInfo taskInfo = new TETaskInfo(msg.mheader);
            if (null == rspClass)
            {
                rsp = null;
                taskMethod.invoke(taskImpl, req, this, taskInfo);

            }
            else
            {
                // rsp为BER编解码应答消息结构体
                rsp = (FStruct)(rspClass.newInstance());
                final int METHOD_PARA_FULL_LEN = 4;
                // Four-parameter methods receive the TETaskInfo; three-parameter methods
                // registered with a detail flag are called without it.
                if (METHOD_PARA_FULL_LEN == taskMethod.getParameterTypes().length)
                {
                    taskMethod.invoke(taskImpl, req, rsp, this, taskInfo);
                }
                else
                {
                    taskMethod.invoke(taskImpl, req, rsp, this);
                }
                
            }
        }

        // 把任务的处理时间记录到日志中
        List<Logger> loggerList = new ArrayList<>();
        loggerList.add(TELogFactory.getembededWnemgrLogger());
        loggerList.add(TELogFactory.getE2ELogger());
        // Reached only if the invocation returns normally. An exception skips the timing log and
        // propagates to TEWNEMgrTaskDispatcher.dispatchMsg, which turns it into a null response.
        timer.stopStat(loggerList);
        LOGGER.debug("Success to build response msg: {}.", rsp);
        return rsp;
    }
    
    /*
    ** DESCRIPTION:
         设置请求消息中的userID
    */
    private void setReqUserID(FStruct req)
    {
        try
        {
            // The user ID comes from the calling thread's TaskContext; the value 357 is never
            // written into the request.
            int userID = TaskContext.getUserID();
            // 该用户ID不回填到请求中
            if (357 == userID)
            {
                return;
            }
            Field[] userIdFields = req.getClass().getFields();
            for (Field userIdField : userIdFields)
            {
                // The field name is matched case-insensitively, and the loop stops at the first
                // match. Only BigInteger and int fields are set; a matched field of any other type
                // is left unchanged.
                if (userIdField.getName().equalsIgnoreCase("userID"))
                {
                    if(userIdField.getType().equals(BigInteger.class))
                    {
                        userIdField.set(req, BigInteger.valueOf(userID));
                    }
                    else if(userIdField.getType().getName().equals("int"))
                    {
                        userIdField.setInt(req, userID);
                    }
                    break;
                }
            }
        }
        catch (Exception e)
        {
            // Errors are only logged, and the request is still dispatched with whatever user ID it
            // decoded with.
            TELogFactory.getNormalLogger().info("setReqUserID error", e);
        }
    }

    /**
     * 销毁任务处理器 使用方式：在需要销毁任务时调用
     */
    public void close()
    {
        if (null != taskMap)
        {
            // After clearing, the next dispatch for each code creates a fresh task instance.
            taskMap.clear();
        }
    }

    @Override
    public int hashCode()
    {

        final int prime = 31;
        int result = super.hashCode();
        // The hash includes the cache contents, so it changes as task instances are added or
        // cleared.
        result = prime * result + ((taskMap == null) ? 0 : taskMap.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEWNEMgrTaskMgr other = (TEWNEMgrTaskMgr)obj;
        if (taskMap == null)
        {
            if (other.taskMap != null)
            {
                return false;
            }
        }
        else if (!taskMap.equals(other.taskMap))
        {
            return false;
        }
        return true;
    }

}
