package com.huawei.nglct.core.taskmgr;

import net.quarania.fstru.FStruct;

/**
 * Description: Task manager processing function information
 */
public class TETaskHandler
{
    // task manager ID
    public int taskMgrID;
    // task message command code
    public int cmdCode;
    // task building function
    public TETaskCreater createTaskFunc;
    // creation request and response structures
    public FStruct createReq;
    /**
     * Kept together with createReq as the request and response layouts used for creating the task.
     */
    public FStruct createRsp;
    // task message processor
    public TEMsgHandler msgHandler;
    // ext task message processor
    public TEExtMsgHandler extMsgHandler;
}
