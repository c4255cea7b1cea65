package com.huawei.nglct.nemgr.ngwdm.pathview;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueRsp;

/**
 * @OBJECT NAME : TEWebtransPathView Task
 * @DESCRIPTION : public class TEWebtransPathviewTask
 */
public class TEWebtransPathviewTask {

    /**
     * Function Description:get the Tep exception loop
     *
     * @param asnGetReq: Used to encapsulate the get request message
     * @param asnGetRsp: Used to encapsulate the get response message
     */
    @TaskDes(taskmgrID = 0x05, cmdCode = 0x2141de)
    public void handleLoopModes(AsnGetPathViewValueReq asnGetReq, AsnGetPathViewValueRsp asnGetRsp, Task taskInfo) {
        // A new handler is built per call, so no state is shared between get requests; the get,
        // query and set commands differ only in which handler method runs.
        TEPExcLoopHandler handle = new TEPExcLoopHandler();
        handle.executeGet(asnGetReq, asnGetRsp, taskInfo);
    }

    /**
     * Function Description:query the Tep exception loop
     *
     * @param asnGetReq: Used to encapsulate the get request message
     * @param asnGetRsp: Used to encapsulate the get response message
     */
    @TaskDes(taskmgrID = 0x05, cmdCode = 0x2141df)
    public void queryLoopModes(AsnGetPathViewValueReq asnGetReq, AsnGetPathViewValueRsp asnGetRsp, Task taskInfo) {
        // Same handler type as the get command, but routed to executeQuery for the distinct
        // command code.
        TEPExcLoopHandler handle = new TEPExcLoopHandler();
        handle.executeQuery(asnGetReq, asnGetRsp, taskInfo);
    }

    /**
     * Function Description:set the Tep exception loop
     *
     * @param req: Used to encapsulate the set request message
     * @param rsp: Used to encapsulate the set response message
     */
    @TaskDes(taskmgrID = 0x05, cmdCode = 0x2141e0)
    public void setLoopModes(AsnSetPathViewValueReq req, AsnSetPathViewValueRsp rsp, Task task) {
        // Set requests also get a fresh handler, so each set runs independently of earlier get or
        // query calls.
        TEPExcLoopHandler handle = new TEPExcLoopHandler();
        handle.executeSet(req, rsp, task);
    }
}
