/*
 * Entry points registered with the task manager through TaskDes, one per command code. Each
 * handler logs the received command code and hands the request, response and task to a new worker
 * created for that call. Only the login handler catches exceptions: on failure it appends a single
 * return item with a fixed error code, so the caller still receives a result entry.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.asn.base.module.AsnGetOpObjReq;
import com.huawei.trans.asn.base.module.AsnGetOpObjRsp;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnGetOpObjNMReq;
import com.huawei.trans.asn.common.AsnGetOpObjNMRsp;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * 这里为网管提供：通过功能特性找到对应网元ID和端口ID的接口
 */
public class TECommMgrTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TECommMgrTask.class);
    
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT =
            1090615377;
    /** 
     * 根据功能ID查询网元连接点
     * 
     * @param request
     * @param response
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2125825)
    public void getNECPsByFuncID(AsnGetOpObjReq request, AsnGetOpObjRsp response,
            Task task)
    {
        // Logs the command code taken from the incoming message, not a fixed value.
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        
        GetNECPsByFuncID getNECPsTask = new GetNECPsByFuncID();
        
        getNECPsTask.execute(request, response, task);
    }
    /**
     * 批量任务，将多个网元的一个用户登录解释为一个任务处理
     * 
     * @param req 登录请求
     * @param rsp 登录结果
     * @param task 任务对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2117634)
    public void oneNeLogin(AsnBulkRequest req, AsnBulkReturn rsp, Task task){
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        OneNELoginTask loginTask = new OneNELoginTask();
        // Any exception from the login worker is logged with its stack trace and turned into one
        // return item carrying the code below.
        try{
            loginTask.execute(req, rsp, task);
        } catch (Exception e){
            //程序运行错误返回未特殊定义报错信息
            LOGGER.error("", e);
            AsnOneReturn item = new AsnOneReturn();
            item.ret.retCode = BigInteger.valueOf(1090646019L);
            rsp.add(item);
        }
        
    }
    /** 
     * 为网管查询光纤网元对象，不做权限校验
     */
    @TaskDes(taskmgrID = 5,
            cmdCode = 2181508)
    public void GetFiberNEObjForNM(AsnGetOpObjNMReq request, AsnGetOpObjNMRsp response,
            Task task){
        LOGGER.info("recive cmdcode=" + task.getMsg().getCmdCode());
        
        GetFiberNEObjForNM getFiberNE = new GetFiberNEObjForNM();
        
        getFiberNE.execute(request, response, task);
    }
}
