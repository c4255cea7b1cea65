package com.huawei.commextend.taskmgr;

import com.huawei.commextend.impl.taskmgr.TaskDescription;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.CommonUtil;
import com.huawei.communicate.util.asn.AsnCoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>功能：</b>处理命令号的对象<br>
 */
public class Task {
    public static final short TASK_STATE_WANTEXIT = 1;
    public static final short TASK_STATE_TIMEEXIT = 2;

    public static final short TASK_STATE_WAITNEXT = 3;

    private static Logger log = LoggerFactory.getLogger(Task.class);
    private int taskStatus = TASK_STATE_WANTEXIT;
    private int taskID;
    private TaskMgr taskMgr;
    private MSGPacketExt msg;
    private Object taskObject;
    private Method taskMethod;
    private Class<?> reqClass;
    private Class<?> rspClass;
    private static final int SEND_TIME_OUT = 9;

    public Task(TaskMgr taskMgr, int taskID, Class<?> taskClass) {
        try {
            this.taskMgr = taskMgr;
            this.taskID = taskID;
            this.taskObject = taskClass.newInstance();
        }
        catch (Exception e) {
            log.error("Create task Fail!", e);
        }
    }

    public void setTaskParam(MSGPacketExt msg, TaskDescription taskDesc) {
        this.msg = msg;
        this.taskMethod = taskDesc.getTaskMethod();
        this.reqClass = taskDesc.getReq();
        this.rspClass = taskDesc.getRsp();

    }

    public void work() {
        boolean finished = false;
        try {
            if (CommonUtil.isMRBTalcEnableTracker()) {
                this.msg.setCurrentTracker();
            }
            FStruct req = (FStruct) this.reqClass.newInstance();
            AsnCoder.deserialize(this.msg, req);

            if (log.isDebugEnabled()) {
                String traceMessage = new StringBuilder().append("Task.work():").append(toString()).toString();
                log.debug(traceMessage);
                log.debug(new StringBuilder().append("req class is").append(req.getClass().toString()).toString());
            }

            FStruct rsp = null;
            if (null == this.rspClass) {
                taskMethod.invoke(this.taskObject, new Object[] { req, this });
            }
            else {
                rsp = (FStruct) this.rspClass.newInstance();
                taskMethod.invoke(this.taskObject, new Object[] { req, rsp, this });
            }

            if (log.isDebugEnabled()) {
                log.debug(new StringBuilder().append("Invoke method succeed!").toString());
            }
            if (null != rsp) {
                if (log.isDebugEnabled()) {
                    log.debug(new StringBuilder().append("req class is").append(rsp.getClass().toString()).toString());
                }
                MSGHead msgHead = MSGHeadBuilder.convertToResoponseMSGHead(this.msg.mheader);
                msgHead.senderModule = ((byte) this.taskMgr.getTaskMgrID());
                msgHead.senderCmdHandle = ((char) this.taskID);

                int iRet = MsgProxy.getProxyService(this.taskMgr.getProdInfo()).sendResponseMessage(msgHead, rsp, SEND_TIME_OUT);
                if (0 != iRet) {
                    log.error(new StringBuilder().append("Send Response Fail, errorCode:").append(iRet).append(",")
                            .append("msgHead:").append(msgHead).toString());
                }
            }
            finished = true;
            if (TaskMgr.isStaticTask(this.taskID)) {
                return;
            }
            if (this.taskStatus == TASK_STATE_WAITNEXT) {
                this.taskMgr.putSessionTask(this);
            }
            else
                this.taskMgr.removeTask(this.taskID);
        }
        catch (IllegalAccessException e) {
            log.error(new StringBuilder().append("Do task(").append(toString()).append(") fail!").toString(), e);
        }
        catch (InstantiationException e) {
            log.error(new StringBuilder().append("Do task(").append(toString()).append(") fail!").toString(), e);
        }
        catch (IllegalArgumentException e) {
            log.error(new StringBuilder().append("Do task(").append(toString()).append(") fail!").toString(), e);
        }
        catch (InvocationTargetException e) {
            log.error(new StringBuilder().append("Do task(").append(toString()).append(") fail! InvocationTargetException").toString(), e);
        }
        finally {
            if (!finished && null != this.rspClass) {
                sendErrRsp();
            }
            if (!finished && !TaskMgr.isStaticTask(this.taskID)) {
                this.taskMgr.removeTask(this.taskID);
            }
            if (CommonUtil.isMRBTalcEnableTracker())
                this.msg.clearCurrentTracker();
        }
    }

    private void sendErrRsp() {
        MSGHead msgHead = MSGHeadBuilder.convertToResoponseMSGHead(this.msg.mheader);
        msgHead.errCode = '\u0004';
        IProxyService proxyService = MsgProxy.getProxyService(this.taskMgr.getProdInfo());
        if (null != proxyService) {
            proxyService.sendResponseMessage(msgHead, null);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.taskMgr.toString()).append(",TaskID = ").append(this.taskID);
        if (null != this.msg) {
            sb.append(",cmdCode = ").append(this.msg.getCmdCode());
        }
        if (null != this.taskObject) {
            sb.append(",TaskClass = ").append(this.taskObject.toString());
        }
        if (null != taskMethod) {
            sb.append(",TaskMethod = ").append(this.taskMethod.getName());
        }
        return sb.toString();
    }

    public int getTaskStatus() {
        return this.taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTaskID() {
        return this.taskID;
    }

    public TaskMgr getTaskMgr() {
        return this.taskMgr;
    }

    public MSGPacketExt getMsg() {
        return msg;
    }
}
