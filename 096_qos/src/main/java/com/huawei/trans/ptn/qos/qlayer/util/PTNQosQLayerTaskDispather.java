/*
 * Maps command codes to annotated worker methods and runs them on a shared thread pool, waiting
 * for each to finish. registerTask scans a class's public methods and stores each method that
 * carries TaskDes and has a (FStruct, FStruct, Task) signature, keyed by its cmdCode. dispatch
 * looks up that entry, wraps it with the request and response in a DispatcherTaskHandler, submits
 * it, and waits on the Future. The handler creates a fresh task-class instance and invokes the
 * method, which fills the response in place. A class must be registered before its codes are
 * dispatched.
 */
package com.huawei.trans.ptn.qos.qlayer.util;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosQlayerTaskDescription;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PTNQosQLayerTaskDispather {
    private Logger logger = null;
    
    /**
     * Created lazily by the synchronized getInstance, so one dispatcher exists per class loader.
     */
    private static volatile PTNQosQLayerTaskDispather uniqueInstance = null;
    /**
     * lm process 信息
     */
    private ProcessInfo procInfo = null;

    /**
     * Keyed by the TaskDes cmdCode; registering another method with the same code replaces the
     * earlier entry.
     */
    private Map< Integer, PTNQosQlayerTaskDescription > cmdTaskDesMap = null;

    private PTNQosQLayerTaskThreadPoolMgr threadPool = null;

    private PTNQosQlayerInnerTaskDispather qlayerInnerTaskDispather = null;

    private PTNQosQLayerTaskDispather() {
        this.logger = LoggerFactory.getLogger(PTNQosQLayerTaskDispather.class);
        //to get process information
        this.procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        this.cmdTaskDesMap = new HashMap< Integer, PTNQosQlayerTaskDescription >();
        this.threadPool = PTNQosQLayerTaskThreadPoolMgr.getInstance();
        this.qlayerInnerTaskDispather = new PTNQosQlayerInnerTaskDispather();
    }

    public synchronized static PTNQosQLayerTaskDispather getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new PTNQosQLayerTaskDispather();
        }
        return uniqueInstance;
    }

    /**
     * 注册任务类中带TaskDes注解的方法，按命令码保存
     * 
     * @param clazz
     */
    public void registerTask(Class< ? > clazz) {
        logger.info("register Qlayer task.ClassName:{}", clazz.getName());
        Class< ? > taskClass = clazz;
        // getMethods returns only public methods, inherited ones included, so a non-public
        // annotated method is never registered.
        Method[] methods = taskClass.getMethods();
        PTNQosQlayerTaskDescription taskDesObj = null;
        for (Method method : methods) {
            boolean isDoTaskMethod = method.isAnnotationPresent(TaskDes.class);
            boolean isValidMethod = isValidMethod(method);
            if (isDoTaskMethod && isValidMethod) {
                TaskDes taskDes = method.getAnnotation(TaskDes.class);
                Class< ? >[] paramTypes = method.getParameterTypes();
                // isValidMethod has already confirmed three parameters, so indexes 0 and 1 are the
                // request and response types; the Task parameter type is not stored.
                Class< ? > req = paramTypes[0];
                Class< ? > rsp = paramTypes[1];
                int taskmgrID = taskDes.taskmgrID();
                int taskID = taskDes.taskID();
                int cmdCode = taskDes.cmdCode();
                taskDesObj = new PTNQosQlayerTaskDescription(taskClass, taskmgrID, taskID, cmdCode, req, rsp, method);
                logger.info("add method to queue . taskDesObj is:{}", taskDesObj);
                // If two methods in one class share a cmdCode, the one getMethods lists last is
                // kept, and reflection does not define that order.
                cmdTaskDesMap.put(cmdCode, taskDesObj);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    private boolean isValidMethod(Method method) {
        Class< ? >[] paramTypes = method.getParameterTypes();
        // Accepts exactly (FStruct subtype, FStruct subtype, Task subtype); any other parameter
        // count or types return false, and the method is skipped.
        if (paramTypes.length == 3) {
            if ((FStruct.class.isAssignableFrom(paramTypes[0])) && (FStruct.class.isAssignableFrom(paramTypes[1]))
                    && (Task.class.isAssignableFrom(paramTypes[2]))) {
                return true;
            }
        }
        return false;
    }

    public < RspAsnType extends FStruct > PTNQlayerTaskContext< RspAsnType > dispatch(int cmdCode, FStruct req,
            RspAsnType rsp) {
        logger.info("begin to dispatch qostask.CmdCode:{},reqClass:{},rspClass:{}", cmdCode, req.getClass().getName(),
                rsp.getClass().getName());
        // An unregistered cmdCode gives null here, so the handler throws inside call(); getOutput
        // catches the ExecutionException, and the caller receives null.
        PTNQosQlayerTaskDescription taskDescription = cmdTaskDesMap.get(cmdCode);
        // Submits the task and blocks at once on its Future, so the calling thread waits until the
        // task finishes.
        return getOutputResult(threadPool.submitTask(new DispatcherTaskHandler< RspAsnType >(req, rsp, taskDescription)));

    }

    public int dispatch(int profileType, QosOperationType qosOperationType, Object... params) {
        return this.qlayerInnerTaskDispather.dispatch(profileType, qosOperationType, params);
    }

    /**
     * Returns null if the wait is interrupted or the task threw.
     */
    public < RspAsnType extends FStruct > PTNQlayerTaskContext< RspAsnType > getOutputResult(
            Future< PTNQlayerTaskContext< RspAsnType >> output) {
        return PTNQosQLayerTaskThreadPoolMgr.getInstance().< RspAsnType >getOutput(output);
    }

    /**
     * Q层任务处理handler
     */
    class DispatcherTaskHandler< RspAsnType extends FStruct > implements Callable< PTNQlayerTaskContext< RspAsnType >> {
        /**
         * The response object is passed to the task method, which fills it in place; on success
         * this same instance is put in the context.
         */
        private FStruct req;
        private RspAsnType rsp;
        private PTNQosQlayerTaskDescription taskDescription;

        @SuppressWarnings("unused")
        private DispatcherTaskHandler(FStruct req, RspAsnType rsp, PTNQosQlayerTaskDescription taskDescription) {
            this.req = req;
            this.rsp = rsp;
            this.taskDescription = taskDescription;
        }

        /**
         * 
         * 
         * @return 具有泛型的对象
         */
        public PTNQlayerTaskContext< RspAsnType > call() {
            PTNQlayerTaskContext< RspAsnType > taskContext = new PTNQlayerTaskContext< RspAsnType >();
            taskContext.setQosTaskDescription(this.taskDescription);
            // Looks up the manager by the registered taskmgrID in the process-wide
            // TaskDispatcherMgr; an unknown ID passes null to the Task constructor.
            TaskMgr taskMgr = getTaskMgr(this.taskDescription.getTaskmgrID());
            int taskID = this.taskDescription.getTaskID();
            Class< ? > taskClass = this.taskDescription.getTaskClass();
            @SuppressWarnings({ "rawtypes", "unchecked" })
            Task task = new Task(taskMgr, taskID, (Class) taskClass);
            Method taskMethod = this.taskDescription.getTaskMethod();
            try {
                // A new task-class instance is created on every dispatch, so the class needs an
                // accessible no-argument constructor and keeps no state between calls.
                taskMethod.invoke(taskClass.newInstance(), this.req, this.rsp, task);
                // Request and response are logged only after invoke returns normally, and both use
                // the request truncate size.
                logger.info("[QlayerDispather_FAsn]ReqClass:{},ReqContent:{}", req.getClass().getName(),
                        AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
                logger.info("[QlayerDispather_FAsn]RspClass:{},RspContent:{}", rsp.getClass().getName(),
                        AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
                // Reached only when invoke succeeds; if one of the four caught exceptions occurs,
                // the error info keeps the new context's initial value.
                taskContext.setErrorInfo(0);
            } catch (IllegalAccessException e) {
                logger.error("Dispatch qos task" + this.taskDescription.toString() + ") fail!", e);
            } catch (IllegalArgumentException e) {
                logger.error("Dispatch qos task" + this.taskDescription.toString() + ") fail!", e);
            } catch (InvocationTargetException e) {
                logger.error("Dispatch qos task" + this.taskDescription.toString() + ") fail!", e);
            } catch (InstantiationException e) {
                logger.error("Dispatch qos task" + this.taskDescription.toString() + ") fail!", e);
            }
            int errorCode = taskContext.getErrorInfo().getErrorCode();
            // The response is attached only when the code is 0, so a failed task returns a context
            // without response content.
            if (0 == errorCode) {
                taskContext.setRspContent(this.rsp);
            }
            return taskContext;
        }

    }

    private TaskMgr getTaskMgr(int taskMgrID) {
        // The map is indexed by the int ID, and a missing entry yields null.
        return (TaskMgr) TaskDispatcherMgr.getInstance(this.procInfo).getTaskMgrMap().get(taskMgrID);
    }

}
