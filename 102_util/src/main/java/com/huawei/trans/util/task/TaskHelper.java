/*
 * Static helpers for the task framework that hand out the message proxy of the running process and
 * register or unregister task classes with that process's task dispatcher. Registration first
 * initializes the dispatcher from conf/taskmgr.xml under the working directory, then handles each
 * class in turn. debugTask logs the taskmgrID, taskID and cmdCode of every TaskDes-annotated
 * public method, and handleRepeatTask unregisters a class whose annotated command code is already
 * taken.
 */
package com.huawei.trans.util.task;

import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * QTASK 辅助类
 *
 */
public final class TaskHelper
{
    
    /**
     * LOG日志对象
     */
    private static Logger logger = LoggerFactory.getLogger(TaskHelper.class);
    
    /**
     * 唯一的MDPProxy对象.
     */
    private static IProxyService mdpproxy;
    
    /**
     * Runs once when the class loads, so getMDPProxy returns the same proxy for the life of the
     * class.
     */
    static
    {
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        mdpproxy = MsgProxy.getProxyService(procInfo);
    }
    
    /**
     * 获取MDPProxy.
     * @return MDPProxy服务
     */
    public static IProxyService getMDPProxy()
    {
        return mdpproxy;
    }
    
    /**
     * 注册或者去注册QTask。通过enabled参数设定具体是进行注册还是去注册
     *
     * @param taskClasses QTask类集合
     * @param enabled 启用或禁用
     */
    private static void registryQTask(final Collection<Class<?>> taskClasses, final boolean enabled)
    {
        // A null collection does nothing, not even the dispatcher initialization below.
        if (null == taskClasses)
        {
            return;
        }
        
        ProcessInfo info = ProcessInfoHelper.getRuntimeProcessInfo();
        TaskDispatcherMgr mgr = TaskDispatcherMgr.getInstance(info);
        
        // 下面是初始化QTaskMGR模块 这个方法获取用户.dir 的相对路径，可能为null
        File file = FileUtils.getFile(System.getProperty("user.dir"));
        // The dispatcher is initialized on every call, for unregistering as well as registering.
        if (null != file)
        {
            String resPath = null;
            try
            {
                // 配置文件路径固定为 user.dir/conf/taskmgr.xml
                resPath = file.getCanonicalPath() + File.separator + "conf" + File.separator + "taskmgr.xml";
            }
            catch (IOException e)
            {
                logger.error("Get taskmgr.xml failed ", e);
            }
            // If the canonical path cannot be resolved, resPath stays null and initialization is
            // skipped, but the classes are still handled.
            if (StringUtils.isNotBlank(resPath))
            {
                mgr.init(resPath);
            }
        }
        
        // 注册TaskClass，供Task框架完成taskMgrID和cmdCode的映射。
        for (Class<?> clazz : taskClasses)
        {
            if (enabled)
            {
                debugTask(clazz);
                
                // A return of 0 is logged as a successful registration; other returns are not
                // logged.
                if (mgr.registerTask(clazz) == 0)
                {
                    logger.info("registry QTask:{}", clazz);
                }
            }
            else
            {
                // The class is logged before unregistering, whatever the outcome.
                logger.info("unregistry QTask:{}", clazz);
                mgr.unRegisterTask(clazz);
            }
            
        }
    }
    
    /**
     * 若TaskClass中被@TaskDes注解的cmdCode已被注册，则注销该TaskClass
     *
     * @param taskMgrMap taskMgrID到TaskMgr的映射
     * @param taskClass 指定的TaskClass类
     * @param mgr 任务调度管理器
     */
    private static void handleRepeatTask(Map<Integer, TaskMgr> taskMgrMap, Class<?> taskClass, TaskDispatcherMgr mgr)
    {
        Method[] method = taskClass.getMethods();
        for (Method aMethod : method)
        {
            // 跳过桥接方法
            boolean isDoTaskMethod = aMethod.isAnnotationPresent(TaskDes.class)
                && !Modifier.isVolatile(aMethod.getModifiers());
            if (isDoTaskMethod)
            {
                TaskDes taskDes = aMethod.getAnnotation(TaskDes.class);
                int taskMgrID = taskDes.taskmgrID();
                int cmdCode = taskDes.cmdCode();
                // Every annotation's taskmgrID must have an entry in taskMgrMap.
                TaskMgr taskMgr = taskMgrMap.get(taskMgrID);
                boolean isRegistered = taskMgr.isRegister(cmdCode);
                if (isRegistered)
                {
                    logger.error("cmdCode is exists, cmdCode is {},task is {}", cmdCode, taskClass.getName());
                    // Unregisters the whole class, not just the clashing method, and keeps
                    // checking its remaining methods.
                    mgr.unRegisterTask(taskClass);
                }
            }
        }
    }
    
    /**
     * 向Task框架注册QTask。
     *
     * @param taskClasses QTask类集合
     */
    public static void registryQTask(final Collection<Class<?>> taskClasses)
    {
        registryQTask(taskClasses, true);
    }
    
    /**
     * 向Task框架注销QTask。
     *
     * @param taskClasses QTask类集合
     */
    public static void unRegistryQTask(final Collection<Class<?>> taskClasses)
    {
        registryQTask(taskClasses, false);
    }
    
    /**
     * 遍历TaskClass类的所有方法，将被@TaskDes注解的方法信息记录下来，供调试使用。
     *
     * @param taskClass 指定的TaskClass类。
     */
    public static void debugTask(Class<?> taskClass)
    {
        boolean isDoTaskMethod = false;
        
        Method[] method = taskClass.getMethods();
        // Sized to the method count as an upper bound on annotated methods.
        List<String> debugList = new ArrayList<String>(method.length);
        TaskDes taskDes;
        int taskID;
        int cmdCode;
        int taskMgrID;
        
        for (int i = 0, len = method.length; i < len; i++)
        {
            // Unlike handleRepeatTask, bridge methods are not filtered here.
            isDoTaskMethod = method[i].isAnnotationPresent(TaskDes.class);
            if (isDoTaskMethod)
            {
                taskDes = method[i].getAnnotation(TaskDes.class);
                taskMgrID = taskDes.taskmgrID();
                taskID = taskDes.taskID();
                cmdCode = taskDes.cmdCode();
                debugList.add("[taskMgrID=" + taskMgrID + ",taskID=" + taskID + ",cmdCode=" + cmdCode);
            }
        }
        // Nothing is logged for a class with no annotated methods.
        if (!debugList.isEmpty())
        {
            logger.debug("register " + debugList);
        }
    }
}
