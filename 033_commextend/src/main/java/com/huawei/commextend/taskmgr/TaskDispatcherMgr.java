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

/**
 * The Message dispatcher corresponding to the {@code ProcessInfo}. <br>
 * one procInfo has one TaskDispatcherMgr corresponding.that is to say,the variable {@code procInfo}
 * is definitive. <br>
 */
public final class TaskDispatcherMgr implements ILiteReceiver {

    /**
     * error code.
     */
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

    /**
     * The only method to get TaskDispatcherMgr. if a process info has corresponding TaskDispatcherMgr,
     * return it. If not , create a TaskDispatcherMgr corresponding to the process info.<br>
     * <br>
     * The areas in the config file passed to {@link #init(String)} look like that:<br>
     *
     * <pre>
     * &lt;TaskMgr id=&quot;0&quot; name=&quot;ReliableEventTask&quot; threadnum=&quot;5&quot;&gt;
     * &lt;/TaskMgr&gt;
     * </pre>
     *
     * id: the task id.It has the same function to moduleID.The moduleID is associated with task class (see
     * {@link Task}). <br>
     * <br>
     *
     * @param info
     *            the {@code ProcessInfo} corresponding to TaskDispatcherMgr
     * @return TaskDispatcherMgr
     */
    public static synchronized TaskDispatcherMgr getInstance(ProcessInfo info) {
        if (cache.keySet().contains(info)) {
            return cache.get(info);
        } else {
            TaskDispatcherMgr mgr = new TaskDispatcherMgr(info);
            synchronized (cache) {
                cache.put(info, mgr);
            }
            return mgr;
        }
    }

    /**
     * Remove the taskDispatcher from cache.<br>
     * <br>
     *
     * @param info
     *            The ProcessInfo corresponding to TaskDispatcherMgr
     */
    public static void removeTaskMgr(ProcessInfo info) {
        LOGGER.info("removeTaskDispatcher, the ProcessInfo={}", info);
        TaskDispatcherMgr mgr = null;
        synchronized (cache) {
            mgr = cache.remove(info);
        }
        if (null != mgr) {
            mgr.close();
            mgr = null;
        }
    }

    /**
     * The file path is taskMgr.xml file's path and filename.<br>
     * <br>
     * This initialize method will do once. <br>
     *
     * @param configFilename
     *            the taskMgr.xml file's path and filename
     */
    public void init(String configFilename) {
        if (this.bInit) {
            LOGGER.info("TaskMgr(procInfo={}) has bean Init.", procInfo);
            return;
        }
        LOGGER.info("Init TaskMgr(ProcInfo={}) Start.....", procInfo);
        File file = new File(configFilename);
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        try {
            builderFactory = getDocumentBuilderFactory();
            builder = builderFactory.newDocumentBuilder();
            doc = builder.parse(file);
            NodeList taskMgrNodeList = doc.getElementsByTagName("TaskMgr");
            createTaskMgr(taskMgrNodeList);
            LOGGER.info("TaskMgr size = {}", taskMgrMap.size());
            bInit = true;
            LOGGER.info("Init TaskMgr End.....");
        } catch (ParserConfigurationException e) {
            LOGGER.error("Init TaskDispatcherMgr fail! Set feature fail!", e);
        } catch (SAXException | IOException e) {
            LOGGER.error("Init TaskDispatcherMgr fail! Parse file fail", e);
        } catch (Exception e) {
            LOGGER.error("Init TaskDispatcherMgr fail!", e);
        }
    }

    private DocumentBuilderFactory getDocumentBuilderFactory() throws ParserConfigurationException {
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        builderFactory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
        builderFactory.setXIncludeAware(false);
        builderFactory.setExpandEntityReferences(false);
        try {
            builderFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
        } catch (IllegalArgumentException e) {
            LOGGER.warn("Set attribute fail! {}", "http://javax.xml.XMLConstants/property/accessExternalDTD");
        }
        try {
            builderFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalSchema", "");
        } catch (IllegalArgumentException e) {
            LOGGER.warn("Set attribute fail! {}", "http://javax.xml.XMLConstants/property/accessExternalSchema");
        }
        return builderFactory;
    }

    private void createTaskMgr(NodeList taskMgrNodeList) {
        Element taskMgrEle;
        int size = taskMgrNodeList.getLength();
        for (int i = 0; i < size; i++) {
            taskMgrEle = (Element) taskMgrNodeList.item(i);
            int taskMgrID = Integer.parseInt(taskMgrEle.getAttribute("id"));
            String taskMgrName = taskMgrEle.getAttribute("name");
            int threadnum = Integer.parseInt(taskMgrEle.getAttribute("threadnum"));
            TaskMgr taskMgr = new TaskMgr(taskMgrID, taskMgrName, threadnum, procInfo);
            taskMgrMap.put(taskMgrID, taskMgr);
            LOGGER.info("Add TaskMgr:{}", taskMgr.toString());
        }
        if (!taskMgrMap.containsKey(TASK_ZERO)) {
            TaskMgr taskMgr = new TaskMgr(0, "ReliableEventTask", DEFAULT_THREAD_NUM, procInfo);
            taskMgrMap.put(0, taskMgr);
            LOGGER.warn("There is no 0 task, add it");
        }
    }

    /**
     * Register a task to TaskMgr. It set the binding relationship the {@code taskClass} ,{@code taskMgrID}
     * ,{@code taskID} ,{@code cmdCode} ,{@code reqClass} ,{@code rspClass} , {@code method}.<br>
     * <br>
     * When deliveres a message,the method relationship can be found according to {@code moduleID} or {@code cmdCode}
     * .<br>
     * Both {@code moduleID} and {@code cmdCode} hold definite method and argument class which asks for. <br>
     * <br>
     * The taskClass include one or more method deal with message (FStruct). The relationship is:<br>
     * moduleID <---- taskClass ---> cmdCode(TaskDes)--->(parameter1 :reqClass, parameter2 :rspClass, method). <br>
     * <br>
     * The method is annotated by {@link TaskDes}.<br>
     * For example:<br>
     *
     * <pre>
     * &#064;TaskDes(taskmgrID = MODULE_ID, taskID = 0x1001, cmdCode = 0x11)
     * public void process11(FCommon1002 req, FCommon1002 res, Task task) {...}
     * </pre>
     *
     * @param taskClass
     *            the Class include method with {@link TaskDes} annotation
     * @return 0 if is successful,else is fail(the error code is {@link TaskDispatcherMgr#REGIST_FAIL})
     */
    public int registerTask(Class<?> taskClass) {
        return registerTask(-1, taskClass);
    }

    /**
     * Register a task to TaskMgr. It set the binding relationship the {@code taskClass} ,{@code taskMgrID}
     * ,{@code taskID} ,{@code cmdCode} ,{@code reqClass} ,{@code rspClass} , {@code method}.<br>
     * <br>
     * When deliveres a message,the method relationship can be found according to {@code moduleID} or {@code cmdCode}
     * .<br>
     * Both {@code moduleID} and {@code cmdCode} hold definite method and argument class which asks for. <br>
     * <br>
     * The taskClass include one or more method deal with message (FStruct). The relationship is:<br>
     * moduleID <---- taskClass ---> cmdCode(TaskDes)--->(parameter1 :reqClass, parameter2 :rspClass, method). <br>
     * <br>
     * The method is annotated by {@link TaskDes}.<br>
     * For example:<br>
     *
     * <pre>
     * &#064;TaskDes(taskmgrID = MODULE_ID, taskID = 0x1001, cmdCode = 0x11)
     * public void process11(FCommon1002 req, FCommon1002 res, Task task) {...}
     * </pre>
     *
     * @param taskClass
     *            the Class include method with {@link TaskDes} annotation
     * @param moduleID
     *            TaskMgrID instead of TaskMgrID in the {@link TaskDes} annotation. If it lower 0, get the task
     *            mgr id from TaskDes annotation
     * @return 0 if is successful,else is fail(the error code is {@link TaskDispatcherMgr#REGIST_FAIL})
     */
    public int registerTask(int moduleID, Class<?> taskClass) {
        if (!this.bInit) {
            LOGGER.info("TaskMgr(ProcInfo={}) not init.", procInfo);
            return REGIST_FAIL;
        }

        int taskMgrID;
        int taskID;
        int cmdCode;
        int cmdForServer;
        Class<?> reqClass = null;
        Class<?> rspClass = null;
        Method method = null;
        boolean isDoTaskMethod = false;
        Method[] methods = taskClass.getMethods();
        LOGGER.info("Start registerTask, ProcInfo = {},Class = {}", procInfo, taskClass.getName());
        for (Method aMethod : methods) {
            // bridge methods are flagged volatile and skipped
            isDoTaskMethod =
                    aMethod.isAnnotationPresent(TaskDes.class)
                            && !Modifier.isVolatile(aMethod.getModifiers());
            if (isDoTaskMethod) {
                method = aMethod;
                TaskDes taskDes = aMethod.getAnnotation(TaskDes.class);
                if (moduleID < 0) {
                    taskMgrID = taskDes.taskmgrID();
                } else {
                    taskMgrID = moduleID;
                }

                taskID = taskDes.taskID();
                cmdCode = taskDes.cmdCode();
                cmdForServer = taskDes.cmdForServer();
                try {
                    if (!isValidateMethod(method)) {
                        continue;
                    }
                    Class<?>[] paramTypes = method.getParameterTypes();
                    reqClass = paramTypes[0];
                    rspClass = null;
                    if (paramTypes.length == PARAM_NUM3) {
                        rspClass = paramTypes[1];
                    }

                    TaskDescription taskDesObj =
                            new TaskDescription(taskClass, taskMgrID, taskID, cmdCode,
                                    cmdForServer, reqClass, rspClass, method);
                    TaskMgr taskMgr = taskMgrMap.get(taskMgrID);
                    if (null == taskMgr) {
                        LOGGER.error("register fail,the taskMgrID not found,The task descriptin is:{}",
                                taskDes.toString());
                        continue;
                    }

                    if (taskMgr.isRegister(cmdCode)) {
                        LOGGER.error("The cmdcode had bean register,the cmdcode= {} the register class is :{}",
                                cmdCode, taskMgr.getTaskDes(cmdCode).getClass().getName());
                        continue;
                    }

                    IProxyService proxySer = MsgProxy.getProxyService(procInfo);
                    if (proxySer != null) {
                        taskMgr.registerTask(cmdCode, taskDesObj);
                        proxySer.addMessageListener(cmdCode, this);
                        if (LOGGER.isInfoEnabled()) {
                            LOGGER.info("Register cmdCode success, cmdCode = " + cmdCode + ",taskMgrID="
                                    + taskMgrID
                                    + ",taskID=" + taskID + "reqClass=" + reqClass.getName() + ",rspClass=" + rspClass
                                    + ",method=" + method);
                        }
                    } else {
                        LOGGER.error("getProxyService is null!");
                        return REGIST_FAIL;
                    }
                } catch (Exception e) {
                    if (LOGGER.isErrorEnabled()) {
                        LOGGER.error("Register task (" + taskDes.toString() + ") fail!", e);
                    }
                }
            }
        }
        LOGGER.info("End registerTask, ProcInfo = {},Class = {}", procInfo, taskClass.getName());
        return SUCCESS;
    }

    /**
     * Unregister the taskMgr.<br>
     * <br>
     *
     * @param taskClass
     *            the taskClass registed to TaskDispatcherMgr (see
     *            {@link TaskDispatcherMgr#registerTask(Class)})
     * @return 0 if is successfull, else is fail(it returns
     *         {@link TaskDispatcherMgr#REGIST_FAIL}).
     */
    public int unRegisterTask(Class<?> taskClass) {
        return unRegisterTask(-1, taskClass);
    }

    /**
     * Unregister the taskMgr.<br>
     * <br>
     *
     * @param taskClass
     *            the taskClass registed to TaskDispatcherMgr (see
     *            {@link TaskDispatcherMgr#registerTask(Class)})
     * @param moduleID
     *            the module id. If it lower 0, get the task mgr idfrom TaskDes annotation
     * @return 0 if is successfull, else is fail(it returns
     *         {@link TaskDispatcherMgr#REGIST_FAIL} when not initialized).
     */
    public int unRegisterTask(int moduleID, Class<?> taskClass) {
        if (!this.bInit) {
            LOGGER.info("TaskMgr(ProcInfo={}) not init.", procInfo);
            return REGIST_FAIL;
        }

        int taskMgrID;
        int cmdCode;
        Method[] method = taskClass.getMethods();
        boolean isDoTaskMethod = false;
        for (int i = 0; i < method.length; i++) {
            isDoTaskMethod = method[i].isAnnotationPresent(TaskDes.class);
            if (isDoTaskMethod) {
                TaskDes taskDes = method[i].getAnnotation(TaskDes.class);
                if (moduleID < 0) {
                    taskMgrID = taskDes.taskmgrID();
                } else {
                    taskMgrID = moduleID;
                }
                cmdCode = taskDes.cmdCode();
                if (isValidateMethod(method[i])) {
                    TaskMgr taskMgr = taskMgrMap.get(taskMgrID);
                    if (null != taskMgr) {
                        taskMgr.unregisterTask(cmdCode);
                    }
                    LOGGER.info("UnRegister cmdCode success, cmdCode = {}", cmdCode);
                }
            }
        }

        return SUCCESS;
    }

    private boolean isValidateMethod(Method method) {
        Class<?>[] paramTypes = method.getParameterTypes();
        switch (paramTypes.length) {
            case PARAM_NUM2:
                if (!FStruct.class.isAssignableFrom(paramTypes[0])
                        || !Task.class.isAssignableFrom(paramTypes[1])) {
                    LOGGER.error("Task Method Paramter Types Error, method:{}", method.toString());
                    return false;
                }
                break;
            case PARAM_NUM3:
                if (!FStruct.class.isAssignableFrom(paramTypes[0])
                        || !FStruct.class.isAssignableFrom(paramTypes[1])
                        || !Task.class.isAssignableFrom(paramTypes[2])) {
                    LOGGER.error("Task Method Paramter Types Error, method:{}", method.toString());
                    return false;
                }
                break;
            default:
                LOGGER.error("Task Method Paramter Types Error, method:{}", method.toString());
                return false;
        }
        return true;
    }

    @Override
    public boolean receiveMessage(MSGPacketExt msg) {
        LOGGER.debug("The Taskmgr(procInfo={}) receive a Message, msg={}", procInfo, msg);
        TaskMgr taskMgr = null;
        int cmdCode = msg.getCmdCode();
        int taskMgrId = msg.mheader.receiverModule;
        if (TASKMGRID_NULL == taskMgrId) {
            taskMgrId = getTaskMgrIDFromCmd(cmdCode);
        }
        taskMgr = taskMgrMap.get(taskMgrId);
        if (null == taskMgr) {
            LOGGER.error("Module({}) not register!", taskMgrId);
            sendErrRsp(msg);
            return true;
        }

        TaskDescription taskDesc = taskMgr.getTaskDes(cmdCode);
        if (null == taskDesc) {
            LOGGER.debug("CmdCode({}) not register!", cmdCode);
            sendErrRsp(msg);
            return true;
        }
        if (COME_FROME_SERVER == taskDesc.getCmdForServer() && msg.mheader.hasToken()) {
            LOGGER.warn("CmdCode({}) is not from server, but it has token, just ignore it.", cmdCode);
            return true;
        }
        taskMgr.diapatchTask(taskDesc, msg);
        return true;

    }

    private void sendErrRsp(MSGPacketExt msg) {
        MSGHead msgHead = MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader);
        msgHead.errCode = '\u0004';
        if (null == MsgProxy.getProxyService(procInfo)) {
            throw new IllegalStateException("IProxyService is null");
        } else {
            MsgProxy.getProxyService(procInfo).sendResponseMessage(msgHead, null);
        }
    }

    /**
     * There is only one cmdcode to one taskmgr.<br>
     * <br>
     *
     * @param cmdCode
     *            cmdcode corresponding to the receiverModule
     * @return the taskmgr id
     */
    private int getTaskMgrIDFromCmd(int cmdCode) {
        int taskMgrId = 0;
        Collection<TaskMgr> taskMgrs = taskMgrMap.values();
        for (TaskMgr taskMgr : taskMgrs) {
            if (taskMgr.isRegister(cmdCode)) {
                return taskMgr.getTaskMgrID();
            }
        }
        LOGGER.info("Cmdcode not register, cmdcode={}", cmdCode);
        return taskMgrId;
    }

    @Override
    public void timeout(int cmdCode, Character cmdHandle) {
        LOGGER.info("The command timeout,cmdCod:{}", cmdCode);
    }

    /**
     * After invoking method close(), the TaskDispatcherMgr will be destoried.<br>
     * <br>
     */
    public void close() {
        LOGGER.info("close TaskDispatcherMgr, the ProcessInfo={}", procInfo);
        Collection<TaskMgr> taskMgrs = taskMgrMap.values();
        for (TaskMgr taskMgr : taskMgrs) {
            taskMgr.getThreadPool().shutdown();
        }
        taskMgrMap.clear();
        bInit = false;
        synchronized (cache) {
            cache.remove(procInfo, this);
        }
    }

    /**
     * get task mgr map.<br>
     *
     * @return the task mgr map if invoking method close() ,the collection is empty.<br>
     */
    public Map<Integer, TaskMgr> getTaskMgrMap() {
        return taskMgrMap;
    }
}
