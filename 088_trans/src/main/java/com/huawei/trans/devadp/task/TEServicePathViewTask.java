/*
 * Dispatches two service-path view commands to worker tasks: each annotated method logs the
 * incoming command code, creates a new GetServicePathBoardViewTask or GetServicePathPortViewTask,
 * and passes it the request, the response and the task unchanged.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.asn.serviceview.AsnBoardPathViewReq;
import com.huawei.trans.asn.serviceview.AsnV8BoardPathViewRsp;
import com.huawei.trans.asn.serviceview.AsnV8SpecialPortPathViewReq;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEServicePathViewTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TEServicePathViewTask.class);
    
    public TEServicePathViewTask()
    {

    }

    /**
     * Bound to task manager 5 for command 0xb0120c; the board request is answered through the V8
     * board path response type.
     */
    @TaskDes( taskmgrID = 5, cmdCode = 0xb0120c)
    public void queryBoardPathView(AsnBoardPathViewReq req, AsnV8BoardPathViewRsp rsp, final Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        GetServicePathBoardViewTask sbt = new GetServicePathBoardViewTask();
        sbt.execute(req, rsp, task);
    }
    
    /**
     * Port requests on command 0xb0120d use the same V8 board path response type as board queries.
     */
    @TaskDes( taskmgrID = 5, cmdCode = 0xb0120d)
    public void queryPortPathView(AsnV8SpecialPortPathViewReq req, AsnV8BoardPathViewRsp rsp, final Task task)
    {
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        GetServicePathPortViewTask spt = new GetServicePathPortViewTask();
        spt.execute(req, rsp, task);
    }
}
