/*
 * Exposes eight line-management commands, four for lines and four for line equipment. Each is a
 * method carrying a TETaskDes annotation with task manager 1 and its own command code. Each method
 * passes its typed request, response, task manager and task info unchanged to handleRequest, which
 * hands them to a newly built TEASNLineHandlerFactory and returns its result. The class has no
 * fields, so these calls share no state here.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateLineEqpmReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateLineEqpmRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteLineEqpmReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteLineEqpmRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyLineEqpmReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyLineEqpmRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryLineEqpmReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryLineEqpmRsp;

import net.quarania.fstru.FStruct;

public class TEASNLineMgrTask
{
    /**
     * The line commands use the consecutive codes 2181387 to 2181390, in the order query, create,
     * modify, delete; each of the eight methods in this class has a different cmdCode.
     */
    @TETaskDes(taskmgrID = 1,
               cmdCode = 2181387,
               detailMsgFlag = 1)
    public int onQueryASNLine(final AsnQueryASNLineReq req,
                              final AsnQueryASNLineRsp rsp,
                              final TaskMgr tm,
                              final TETaskInfo info)
    {
        return handleRequest(req, rsp, tm, info);
    }

    /**
     * Only the request and response types and the cmdCode differ between these methods; the body
     * is the same for all eight.
     */
    @TETaskDes(taskmgrID = 1,
               cmdCode = 2181388,
               detailMsgFlag = 1)
    public int onCreateASNLine(final AsnCreateASNLineReq req,
                               final AsnCreateASNLineRsp rsp,
                               final TaskMgr tm,
                               final TETaskInfo info)
    {
        return handleRequest(req, rsp, tm, info);
    }

    @TETaskDes(taskmgrID = 1,
               cmdCode = 2181389,
               detailMsgFlag = 1)
    public int onModifyASNLine(final AsnModifyASNLineReq req,
                               final AsnModifyASNLineRsp rsp,
                               final TaskMgr tm,
                               final TETaskInfo info)
    {
        return handleRequest(req, rsp, tm, info);
    }

    @TETaskDes(taskmgrID = 1,
               cmdCode = 2181390,
               detailMsgFlag = 1)
    public int onDeleteASNLine(final AsnDeleteASNLineReq req,
                               final AsnDeleteASNLineRsp rsp,
                               final TaskMgr tm,
                               final TETaskInfo info)
    {
        return handleRequest(req, rsp, tm, info);
    }

    /**
     * The equipment commands follow the same query, create, modify, delete order with codes
     * 2181472 to 2181475, and keep the taskmgrID and detailMsgFlag of the line commands.
     */
    @TETaskDes(taskmgrID = 1,
               cmdCode = 2181472,
               detailMsgFlag = 1)
    public int onQueryLineEqpm(final AsnQueryLineEqpmReq req,
                               final AsnQueryLineEqpmRsp rsp,
                               final TaskMgr tm,
                               final TETaskInfo info)
    {
        return handleRequest(req, rsp, tm, info);
    }

    @TETaskDes(taskmgrID = 1,
               cmdCode = 2181473,
               detailMsgFlag = 1)
    public int onCreateLineEqpm(final AsnCreateLineEqpmReq req,
                                final AsnCreateLineEqpmRsp rsp,
                                final TaskMgr tm,
                                final TETaskInfo info)
    {
        return handleRequest(req, rsp, tm, info);
    }

    @TETaskDes(taskmgrID = 1,
               cmdCode = 2181474,
               detailMsgFlag = 1)
    public int onModifyLineEqpm(final AsnModifyLineEqpmReq req,
                                final AsnModifyLineEqpmRsp rsp,
                                final TaskMgr tm,
                                final TETaskInfo info)
    {
        return handleRequest(req, rsp, tm, info);
    }

    @TETaskDes(taskmgrID = 1,
               cmdCode = 2181475,
               detailMsgFlag = 1)
    public int onDeleteLineEqpm(final AsnDeleteLineEqpmReq req,
                                final AsnDeleteLineEqpmRsp rsp,
                                final TaskMgr tm,
                                final TETaskInfo info)
    {
        return handleRequest(req, rsp, tm, info);
    }

    /**
     * Takes the FStruct supertype so that all eight typed request and response pairs share one
     * path. A new factory is built on each call, so no factory instance is reused between
     * requests. The int it returns is passed back unchanged as the command result.
     */
    private int handleRequest(final FStruct req,
                              final FStruct rsp,
                              final TaskMgr tm,
                              final TETaskInfo info)
    {
        return new TEASNLineHandlerFactory().handleRequest(req, rsp, tm, info);
    }
}
