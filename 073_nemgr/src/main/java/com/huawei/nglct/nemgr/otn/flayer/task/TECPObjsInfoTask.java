/*
 * Routes task-manager requests for circuit-pack objects, ports and path-view values to per-command
 * handles. Each public method is bound by its TaskDes annotation to task manager 5 and one command
 * code. It builds a new handle with that same code and runs it on the request, response and task.
 * Only when the returned Result has failed does it write the error code into the response. The
 * class has no fields and every call creates its own handle, so no state is carried between calls.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueRsp;
import com.huawei.nglct.nemgr.otn.flayer.channel.TEAddDynPortHandle;
import com.huawei.nglct.nemgr.otn.flayer.channel.TECPObjsInfoHandle;
import com.huawei.nglct.nemgr.otn.flayer.channel.TEDeleteDynPortHandle;
import com.huawei.nglct.nemgr.otn.flayer.channel.TEGetPathViewValueHandle;
import com.huawei.nglct.nemgr.otn.flayer.channel.TEModifyDynPortHandle;
import com.huawei.nglct.nemgr.otn.flayer.channel.TEQueryArailableLevelsHandle;
import com.huawei.nglct.nemgr.otn.flayer.channel.TEQueryAvailablePortsHandle;
import com.huawei.nglct.nemgr.otn.flayer.channel.TEQueryPathViewValueHandle;
import com.huawei.nglct.nemgr.otn.flayer.channel.TESetPathViewValueHandle;
import com.huawei.nglct.nemgr.otn.flayer.channel.TESetPortNameHandle;
import com.huawei.nglct.util.datastruct.TEASNConvertor;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnSetCPObjAttrReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnSetCPObjAttrRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnCreateCPPortReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnCreateCPPortRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnDelCPPortReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnDelCPPortRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnGetAvailableInstallPortsReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnGetAvailableInstallPortsRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnModifyPortReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnQueryReplacePortReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnQueryReplacePortRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

/**
 * 通用配置Port等Cp Obj的信息
 */
public class TECPObjsInfoTask
{
    /**
     * 通用配置Port等Cp Obj的信息
     * @param srcAsn srcAsn
     * @param resultAsn resultAsn
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2109572)
    public void onGetCPObjsInfo(AsnGetCPObjInfoReq srcAsn,
        AsnGetCPObjInfoRsp resultAsn, Task task)
    {
        // The handle is built with the same code as the annotation; on success the response stays
        // as the handle filled it, and nothing here overwrites its result.
        Result<?> ret = new TECPObjsInfoHandle(2109572).execute(srcAsn, resultAsn, task);
        
        //业务处理失败，返回失败错误码
        if (ret.isFailed())
        {
            // cfgFillRspRslt receives the Result's error code and the response's result member, so
            // a failure is reported inside the response rather than by an exception.
            TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), resultAsn.result);
        }
    }
    
    /**
     * 设置端口名称
     * @param srcAsn srcAsn
     * @param resultAsn resultAsn
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2105455)
    public void onSetPortName(AsnSetCPObjAttrReq srcAsn,
        AsnSetCPObjAttrRsp resultAsn, Task task)
    {
        // Port renaming uses the generic set-attribute request and response types; command code
        // 2105455 is what selects the rename handle.
        Result<?> result = new TESetPortNameHandle(2105455)
            .execute(srcAsn, resultAsn, task);
        
        //业务处理失败，返回失败错误码
        if (result.isFailed())
        {
            TEASNConvertor.cfgFillRspRslt(result.getErrcode(), resultAsn.result);
        }
    }
    
    /**
     * 删除动态板卡
     * @param srcAsn srcAsn
     * @param resultAsn resultAsn
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2105370)
    public void onDeleteDynPort(AsnDelCPPortReq srcAsn, 
        AsnDelCPPortRsp resultAsn, Task task)
    {
        // The handle decides what is removed; on failure its error code is copied into
        // resultAsn.result the same way as in the other methods.
        Result<?> ret = new TEDeleteDynPortHandle(2105370).execute(srcAsn, resultAsn, task);
        
        //业务处理失败，返回失败错误码
        if (ret.isFailed())
        {
            TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), resultAsn.result);
        }
    }
    
    /**
     * 添加动态板卡到单板列表中
     * @param srcAsn srcAsn
     * @param resultAsn resultAsn
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2105369)
    public void onAddDynPort(AsnCreateCPPortReq srcAsn,
        AsnCreateCPPortRsp resultAsn, Task task)
    {
        // Adding a port follows the same flow, with command code 2105369 selecting
        // TEAddDynPortHandle.
        Result<?> ret = new TEAddDynPortHandle(2105369).execute(srcAsn, resultAsn, task);
        
        //业务处理失败，返回失败错误码
        if (ret.isFailed())
        {
            TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), resultAsn.result);
        }
    }
    
    /**
     * 查询可安装的端口信息
     * @param srcAsn srcAsn
     * @param resultAsn resultAsn
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2105464)
    public void onQueryAvailablePorts(AsnGetAvailableInstallPortsReq srcAsn,
        AsnGetAvailableInstallPortsRsp resultAsn, Task task)
    {
        // This query reports through resultAsn.result; a failed handle leaves its error code there
        // for the caller.
        Result<?> ret = new TEQueryAvailablePortsHandle(2105464).execute(srcAsn, resultAsn, task);
        
        //业务处理失败，返回失败错误码
        if (ret.isFailed())
        {
            TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), resultAsn.result);
        }
    }
    
    /**
     * 查询可替换的端口级别
     * @param asnReq asnReq
     * @param asnRsp asnRsp
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2175103)
    public void onQueryAvailablePorts(AsnQueryReplacePortReq asnReq, 
        AsnQueryReplacePortRsp asnRsp, Task task)
    {
        // This overload shares its name with the method above; the two differ by parameter types
        // and by command code 2175103, which runs the replaceable-level query handle.
        Result<?> ret = new TEQueryArailableLevelsHandle(2175103).execute(asnReq, asnRsp, task);
        
        //业务处理失败，返回失败错误码
        if (ret.isFailed())
        {
            TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), asnRsp.result);
        }
    }
    
    /**
     * 修改动态板卡的端口类型
     * @param srcAsn srcAsn
     * @param resultAsn resultAsn
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2175102)
    public void onModifyDynPort(AsnModifyPortReq srcAsn,
        AsnSingleReturn resultAsn, Task task)
    {
        // Unlike the other methods, the response here is itself an AsnSingleReturn, so the failure
        // code is written into resultAsn directly instead of into a result member.
        Result<?> ret = new TEModifyDynPortHandle(2175102).execute(srcAsn, resultAsn, task);
        
        //业务处理失败，返回失败错误码
        if (ret.isFailed())
        {
            TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), resultAsn);
        }
    }
    
    /**
     * 查询缺省TCM粒度子接口
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2179550)
    public void onGetPathViewValue(AsnGetPathViewValueReq asnReq, 
        AsnGetPathViewValueRsp asnRsp, Task task)
    {
        // onGetPathViewValue and onQueryPathViewValue take the same request and response types;
        // only the command code and handle class differ, so a change to one handler does not reach
        // the other.
        Result<?> ret = new TEGetPathViewValueHandle(2179550).execute(asnReq, asnRsp, task);
        
        //业务处理失败，返回失败错误码
        if (ret.isFailed())
        {
            TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), asnRsp.result);
        }
    }

    /**
     * 查询用户业务网管端口粒度隧道
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2179551)
    public void onQueryPathViewValue(AsnGetPathViewValueReq asnReq, 
        AsnGetPathViewValueRsp asnRsp, Task task)
    {
        // Command code 2179551 runs TEQueryPathViewValueHandle on the same request type as
        // onGetPathViewValue.
        Result<?> ret = new TEQueryPathViewValueHandle(2179551)
            .execute(asnReq, asnRsp, task);
        
        //业务处理失败，返回失败错误码
        if (ret.isFailed())
        {
            TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), asnRsp.result);
        }
    }
    
    /**
     * 用户业务以端口为粒度进行隧道设置（即在一个端口上设置全光隧道）
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2179552)
    public void onSetPathViewValue(AsnSetPathViewValueReq asnReq, 
        AsnSetPathViewValueRsp asnRsp, Task task)
    {
        // Setting path-view values has its own request and response types, and command code
        // 2179552 selects TESetPathViewValueHandle.
        Result<?> ret = new TESetPathViewValueHandle(2179552)
            .execute(asnReq, asnRsp, task);
        
        //业务处理失败，返回失败错误码
        if (ret.isFailed())
        {
            TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), asnRsp.result);
        }
    }
    
}
