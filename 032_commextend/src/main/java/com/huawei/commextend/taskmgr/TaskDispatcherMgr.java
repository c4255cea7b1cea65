package com.huawei.commextend.taskmgr;

import com.huawei.commextend.impl.taskmgr.TaskDescription;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class TaskDispatcherMgr implements ILiteReceiver
{
    public static final int REGIST_FAIL = 0x42000011;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TaskDispatcherMgr.class);
    
    private static final int TASKMGRID_NULL = 0;
    
    private static final int PARAM_NUM2 = 2;
    
    private static final int PARAM_NUM3 = 3;
    
    private static final int SUCCESS = 0;
    
    private static final int COME_FROME_SERVER = 1;
    
    private static final int TASK_ZERO = 0;
    
    private static final int DEFAULT_THREAD_NUM = 5;
    
    private static Map<ProcessInfo, TaskDispatcherMgr> cache = new HashMap<ProcessInfo, TaskDispatcherMgr>();
    
    private Map<Integer, TaskMgr> taskMgrMap = new Hashtable<Integer, TaskMgr>();
    
    private boolean bInit = false;
    
    private ProcessInfo procInfo = null;

    private TaskDispatcherMgr(ProcessInfo procInfo) {
        this.procInfo = procInfo;
    }
    
    public static synchronized TaskDispatcherMgr getInstance(ProcessInfo info)
    {
        if (cache.keySet().contains(info))
        {
            return cache.get(info);
        }
        
        TaskDispatcherMgr mgr = new TaskDispatcherMgr(info);
        synchronized (cache)
        {
            cache.put(info, mgr);
        }
        return mgr;
    }

    public static void removeTaskMgr(ProcessInfo info)
    {
        LOGGER.info("removeTaskDispatcher, the ProcessInfo={}", info);
        TaskDispatcherMgr mgr;
        synchronized (cache)
        {
            mgr = cache.remove(info);
        }
        if (null != mgr)
        {
            mgr.close();
            mgr = null;
        }
    }

    public void init(String configFilename)
    {
        if (bInit)
        {
            LOGGER.info("TaskMgr(procInfo={}) has bean Init.", procInfo);
            return;
        }
        
        LOGGER.info("Init TaskMgr(ProcInfo={}) Start.....", procInfo);
        
        File file = new File(configFilename);
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        try
        {
            builderFactory = getDocumentBuilderFactory();          
            builder = builderFactory.newDocumentBuilder();
            doc = builder.parse(file);
            NodeList taskMgrNodeList = doc.getElementsByTagName("TaskMgr");
            
            createTaskMgr(taskMgrNodeList);
            
            LOGGER.info("TaskMgr size = {}", taskMgrMap.size());
            bInit = true;
            LOGGER.info("Init TaskMgr End.....");
        }
        catch (ParserConfigurationException e)
        {
            LOGGER.error("Init TaskDispatcherMgr fail! Set feature fail!", e);
        }
        catch (SAXException | IOException e)
        {
            LOGGER.error("Init TaskDispatcherMgr fail! Parse file fail", e);
        }
        catch (Exception e)
        {
            LOGGER.error("Init TaskDispatcherMgr fail!", e);
        }
    }
    
    private DocumentBuilderFactory getDocumentBuilderFactory() throws ParserConfigurationException
    {
        DocumentBuilderFactory builderFactory;
        builderFactory = DocumentBuilderFactory.newInstance();
        builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        builderFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        builderFactory.setXIncludeAware(false);
        builderFactory.setExpandEntityReferences(false);
        try
        {
            builderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        }
        catch (IllegalArgumentException e)
        {
            LOGGER.warn("Set attribute fail! {}", XMLConstants.ACCESS_EXTERNAL_DTD);
        }
        try
        {
            builderFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
        }
        catch (IllegalArgumentException e)
        {
            LOGGER.warn("Set attribute fail! {}", XMLConstants.ACCESS_EXTERNAL_SCHEMA);
        }
        return builderFactory;
    }

    private void createTaskMgr(NodeList taskMgrNodeList)
    {
        int size = taskMgrNodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            Element taskMgrEle = (Element)taskMgrNodeList.item(i);
            int taskMgrID = Integer.parseInt(taskMgrEle.getAttribute("id"));
            String taskMgrName = taskMgrEle.getAttribute("name");
            int threadnum = Integer.parseInt(taskMgrEle.getAttribute("threadnum"));
            TaskMgr taskMgr = new TaskMgr(taskMgrID, taskMgrName, threadnum, procInfo);
            taskMgrMap.put(taskMgrID, taskMgr);
            LOGGER.info("Add TaskMgr:{}", taskMgr.toString());
        }
        
        if (!taskMgrMap.containsKey(TASKMGRID_NULL))
        {
            TaskMgr taskMgr = new TaskMgr(TASKMGRID_NULL, "ReliableEventTask", DEFAULT_THREAD_NUM, procInfo);
            taskMgrMap.put(TASKMGRID_NULL, taskMgr);
            LOGGER.warn("There is no 0 task, add it");
        }
    }
    
    public int registerTask(Class<?> taskClass)
    {
        return registerTask(-1, taskClass);
    }
    
    public int registerTask(int moduleID, Class<?> taskClass)
    {
        if (!bInit)
        {
            LOGGER.info("TaskMgr(ProcInfo={}) not init.", procInfo);
            return REGIST_FAIL;
        }
        boolean isDoTaskMethod = false;
        Method[] method = taskClass.getMethods();
        Class<?> reqClass = null;
        Class<?> rspClass = null;
        
        LOGGER.info("Start registerTask, ProcInfo = {},Class = {}", procInfo, taskClass.getName());
        for (Method aMethod: method)
        {
            isDoTaskMethod = aMethod.isAnnotationPresent(TaskDes.class) && !Modifier.isVolatile(aMethod.getModifiers());
            if (isDoTaskMethod)
            {
                TaskDes taskDes = aMethod.getAnnotation(TaskDes.class);
                int taskMgrID;
                if (moduleID < 0)
                {
                    taskMgrID = taskDes.taskmgrID();
                }
                else
                {
                    taskMgrID = moduleID;
                }
                
                int taskID = taskDes.taskID();
                int cmdCode = taskDes.cmdCode();
                int cmdForServer = taskDes.cmdForServer();
                try
                {
                    if (!isValidateMethod(aMethod))
                    {
                        continue;
                    }
                    
                    Class<?>[] paramTypes = aMethod.getParameterTypes();
                    reqClass = paramTypes[0];
                    rspClass = null; 
                    if (paramTypes.length == PARAM_NUM3)
                    {
                        rspClass = paramTypes[1];
                    }
                    
                    TaskDescription taskDesObj = new TaskDescription(taskClass, taskMgrID, taskID, cmdCode, cmdForServer, reqClass, rspClass, aMethod);
                    TaskMgr taskMgr = taskMgrMap.get(taskMgrID);
                    
                    if (null == taskMgr)
                    {
                        LOGGER.error("register fail,the taskMgrID not found,The task descriptin is:{}",taskDes.toString());
                        continue;
                    }
                    else if (taskMgr.isRegister(cmdCode))
                    {
                        LOGGER.error("The cmdcode had bean register,the cmdcode= {} the register class is :{}", cmdCode, taskMgr.getTaskDes(cmdCode).getClass().getName());
                        continue;
                    }
                    taskMgr.registerTask(cmdCode, taskDesObj);
                    
                    IProxyService proxySer = MsgProxy.getProxyService(procInfo);
                    if (proxySer != null)
                    {
                        proxySer.addMessageListener(cmdCode, this);
                        if (LOGGER.isInfoEnabled())
                        {
                            LOGGER.info("Register cmdCode success, cmdCode = " + cmdCode + ",taskMgrID=" + taskMgrID + ",taskID=" + taskID + "reqClass=" + reqClass.getName() + ",rspClass="
                                    + rspClass + ",method=" + aMethod);
                        }                      
                    }
                    else
                    {
                        LOGGER.error("getProxyService is null!");
                        taskMgr.unregisterTask(cmdCode);
                        return REGIST_FAIL;
                    }
                    
                }
                catch (Exception e)
                {
                    if (LOGGER.isErrorEnabled())
                    {
                        LOGGER.error("Register task (" + taskDes.toString() + ") fail!", e);
                    }
                }
            }
        }
        LOGGER.info("End registerTask, ProcInfo = {},Class = {}", procInfo, taskClass.getName());
        return SUCCESS;
    }
    
    public int unRegisterTask(Class<?> taskClass)
    {
        return unRegisterTask(-1, taskClass);
    }
    
    public int unRegisterTask(int moduleID, Class<?> taskClass)
    {
        if (!bInit)
        {
            LOGGER.info("TaskMgr(ProcInfo={}) not init.", procInfo);
            return REGIST_FAIL;
        }
        boolean isDoTaskMethod = false;
        Method[] method = taskClass.getMethods();

        for (int i = 0; i < method.length; i++)
        {
            isDoTaskMethod = method[i].isAnnotationPresent(TaskDes.class);
            if (isDoTaskMethod)
            {
                TaskDes taskDes = method[i].getAnnotation(TaskDes.class);
                int taskMgrID;
                if (moduleID < 0)
                {
                    taskMgrID = taskDes.taskmgrID();
                }
                else
                {
                    taskMgrID = moduleID;
                }
                
                int cmdCode = taskDes.cmdCode();
                
                if (isValidateMethod(method[i]))
                {
                    TaskMgr taskMgr = taskMgrMap.get(taskMgrID);
                    if (null != taskMgr)
                    {
                        taskMgr.unregisterTask(cmdCode);
                    }
                    
                    LOGGER.info("UnRegister cmdCode success, cmdCode = {}", cmdCode);
                }
            }
        }
        
        return SUCCESS;
    }

    private boolean isValidateMethod(Method method)
    {
        Class<?>[] paramTypes = method.getParameterTypes();
        switch (paramTypes.length)
        {
            case PARAM_NUM2:
                if (FStruct.class.isAssignableFrom(paramTypes[0]) && Task.class.isAssignableFrom(paramTypes[1]))
                {
                    return true;
                }
                LOGGER.error("Task Method Paramter Types Error, method:{}", method.toString());
                return false;
            case PARAM_NUM3:
                if (FStruct.class.isAssignableFrom(paramTypes[0]) && FStruct.class.isAssignableFrom(paramTypes[1])
                        && Task.class.isAssignableFrom(paramTypes[2]))
                {
                    return true;
                }
                LOGGER.error("Task Method Paramter Types Error, method:{}", method.toString());
                return false;
            default:
                LOGGER.error("Task Method Paramter Types Error, method:{}", method.toString());
                return false;
        }
    }
    
    public boolean receiveMessage(MSGPacketExt msg)
    {
        LOGGER.debug("The Taskmgr(procInfo={}) receive a Message, msg={}", procInfo,msg);
        TaskMgr taskMgr = null;
        int cmdCode = msg.getCmdCode();
        int taskMgrId = msg.mheader.receiverModule;
        if (TASK_ZERO == taskMgrId)
        {
            taskMgrId = getTaskMgrIDFromCmd(cmdCode);
        }
        
        taskMgr = taskMgrMap.get(taskMgrId);
        
        if (null == taskMgr)
        {
            LOGGER.error("Module({}) not register!", taskMgrId);
            sendErrRsp(msg);
            return true;
        }
        
        TaskDescription taskDesc = taskMgr.getTaskDes(cmdCode);
        
        if (null == taskDesc)
        {
            LOGGER.debug("CmdCode({}) not register!", cmdCode);
            sendErrRsp(msg);
            return true;
        }
        
        if (COME_FROME_SERVER == taskDesc.getCmdForServer() && msg.mheader.hasToken())
        {
            LOGGER.warn("CmdCode({}) is not from server, but it has token, just ignore it.", cmdCode);
            return true;
        }
        
        taskMgr.diapatchTask(taskDesc, msg);
        return true;
    }
    
    private void sendErrRsp(MSGPacketExt msg)
    {
        MSGHead msgHead = MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader);
        msgHead.errCode = '\u0004';
        
        if (null == MsgProxy.getProxyService(procInfo))
        {
            throw new IllegalStateException("IProxyService is null");
        }
        MsgProxy.getProxyService(procInfo).sendResponseMessage(msgHead, null);
    }
    
    private int getTaskMgrIDFromCmd(int cmdCode)
    {
        int taskMgrId = 0;
        
        Collection<TaskMgr> taskMgrs = taskMgrMap.values();
        for (TaskMgr taskMgr: taskMgrs)
        {
            if (taskMgr.isRegister(cmdCode))
            {
                return taskMgr.getTaskMgrID();
            }
        }
        LOGGER.info("Cmdcode not register, cmdcode={}", cmdCode);
        return taskMgrId;
    }
    
    public void timeout(int cmdCode, Character cmdHandle)
    {
        LOGGER.info("The command timeout,cmdCod:{}", cmdCode);
    }
    
    public void close()
    {
        LOGGER.info("close TaskDispatcherMgr, the ProcessInfo={}", procInfo);
        Collection<TaskMgr> taskMgrs = taskMgrMap.values();
        
        for (TaskMgr taskMgr: taskMgrs)
        {
            taskMgr.getThreadPool().shutdown();
        }
        taskMgrMap.clear();
        bInit = false;
        
        synchronized (cache)
        {
            cache.remove(procInfo, this);
        }
    }
    
    public Map<Integer, TaskMgr> getTaskMgrMap()
    {
        return taskMgrMap;
    }
    
}
