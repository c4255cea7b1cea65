package com.huawei.trans.ptn.qos.qlayer.model;

import java.lang.reflect.Method;

/**
 * PTN Qos QLayer 定时任务的描述
 * <p>
 * <strong>
 * 此对象用来封装Q层定时任务对象中的方法和类名，为后续根据方法名来指定类中的方法作为定时任务提供必要条件。
 * </strong>
 */
public class PTNQosQlayerTaskDescription {
    /**
     * task的具体实现对应的类
     */
    private Class<?> playerTaskClass;

    /**
     * 当前任务对应排队Taskmgr
     */
    private int taskmgrId;

    /**
     * 当前任务Id
     */
    private int taskId;

    /**
     * 排队任务对应的命令号
     */
    private int qosCmdCode;

    /**
     * 该任务对应的请求对象类
     */
    private Class<?> qosReq;

    /**
     * 该任务对应的响应对象类
     */
    private Class<?> qosRsp;

    /**
     * 具体任务执行的方法
     */
    private Method qlayerTaskMethod;

    /**
     * 构造函数
     *
     * @param taskClass  the task class
     * @param taskmgrID  the taskmgr id
     * @param taskID     the task id
     * @param cmdCode    the cmd code
     * @param req        the req
     * @param rsp        the rsp
     * @param taskMethod the task method
     */
    public PTNQosQlayerTaskDescription(Class<?> taskClass, int taskmgrID, int taskID, int cmdCode, Class<?> req,
                                       Class<?> rsp, Method taskMethod) {
        // Fields are stored exactly as given; the constructor checks none of them for null.
        super();
        this.playerTaskClass = taskClass;
        this.qosCmdCode = cmdCode;
        this.qlayerTaskMethod = taskMethod;
        this.taskmgrId = taskmgrID;
        this.qosReq = req;
        this.qosRsp = rsp;
        this.taskId = taskID;
    }

    /**
     * Gets task class.
     *
     * @return the task class
     */
    public Class<?> getTaskClass() {
        return playerTaskClass;
    }

    /**
     * Sets task class.
     *
     * @param taskClass the task class
     */
    public void setTaskClass(Class<?> taskClass) {
        this.playerTaskClass = taskClass;
    }

    /**
     * Gets taskmgr id.
     *
     * @return the taskmgr id
     */
    public int getTaskmgrID() {
        return taskmgrId;
    }

    /**
     * Sets taskmgr id.
     *
     * @param taskmgrID the taskmgr id
     */
    public void setTaskmgrID(int taskmgrID) {
        this.taskmgrId = taskmgrID;
    }

    /**
     * Gets task id.
     *
     * @return the task id
     */
    public int getTaskID() {
        return taskId;
    }

    /**
     * Sets task id.
     *
     * @param taskID the task id
     */
    public void setTaskID(int taskID) {
        this.taskId = taskID;
    }

    /**
     * Gets cmd code.
     *
     * @return the cmd code
     */
    public int getCmdCode() {
        return qosCmdCode;
    }

    /**
     * Sets cmd code.
     *
     * @param cmdCode the cmd code
     */
    public void setCmdCode(int cmdCode) {
        this.qosCmdCode = cmdCode;
    }

    /**
     * Get req.
     *
     * @return the req
     */
    public Class<?> getReq() {
        return qosReq;
    }

    /**
     * Sets req.
     *
     * @param req the req
     */
    public void setReq(Class<?> req) {
        this.qosReq = req;
    }

    /**
     * Get rsp.
     *
     * @return the rsp
     */
    public Class<?> getRsp() {
        return qosRsp;
    }

    /**
     * Sets rsp.
     *
     * @param rsp the rsp
     */
    public void setRsp(Class<?> rsp) {
        this.qosRsp = rsp;
    }

    /**
     * Get task method.
     *
     * @return the task method
     */
    public Method getTaskMethod() {
        return qlayerTaskMethod;
    }

    /**
     * Sets task method.
     *
     * @param taskMethod the task method
     */
    public void setTaskMethod(Method taskMethod) {
        // Replaces the reflected method that is run for this task; the description does not check
        // that it belongs to the task class.
        this.qlayerTaskMethod = taskMethod;
    }


    /**
     * To string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("cmdID=").append(qosCmdCode);
        builder.append(" , taskmgrID=").append(taskmgrId);
        builder.append(" , taskID=").append(taskId);
        // Throws NullPointerException if the task class or method is null, so both must be set
        // before this is logged.
        builder.append(" , class=").append(playerTaskClass.getName());
        builder.append(" , method=").append(qlayerTaskMethod.getName());
        return builder.toString();
    }

}
