/*
 * Registers equipment-management commands with task manager 5, and each command is served by a
 * dedicated handler. Every method creates a new handler with the same command code as its
 * annotation, runs it on the request and response, and changes the response result only when the
 * handler reports failure. The first four methods write the error through
 * TEASNConvertor.cfgFillRspRslt. The last two set isSuccess and retCode on the response directly.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNStartPathInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnQueryCPModeNameRsp;
import com.huawei.nglct.nemgr.otn.flayer.cmdclient.TEGetRemoteUserAttr;
import com.huawei.nglct.nemgr.otn.flayer.equipment.TEChangeShelfONEHandler;
import com.huawei.nglct.nemgr.otn.flayer.equipment.TECheckSCCBoardHandler;
import com.huawei.nglct.nemgr.otn.flayer.equipment.TEQueryWDMShelfHandler;
import com.huawei.nglct.nemgr.otn.flayer.license.TELiceneseService;
import com.huawei.nglct.util.datastruct.TEASNConvertor;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnChangeShelfConONEReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnChangeShelfConONERsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnCheckIsSCCReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnCheckIsSCCRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnCheckIsWDMShelfReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnCheckIsWDMShelfRsp;
import com.huawei.trans.fasn.asn_imap.ems_imap_nemmldc.AsnGetRemoteUserReq;
import com.huawei.trans.fasn.asn_imap.ems_imap_nemmldc.AsnGetRemoteUserRsp;

import java.math.BigInteger;

/**
 * 设备管理asn注册及任务处理
 */
public class TEOtnEquipmentTask
{
    /**
     * 查询WDM子架
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x222001)
    public void onQueryWDMShelf(AsnCheckIsWDMShelfReq req, AsnCheckIsWDMShelfRsp rsp, Task task)
    {
        // A new handler is built on every call, using the same command code as the annotation.
        Result<?> ret = new TEQueryWDMShelfHandler(0x222001).execute(req, rsp, task);
        if(ret.isFailed())
        {
			// The result is touched only on failure; on success, the handler's own output in the
			// response stays as it is.
			TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), rsp.result);
        }
    }
    
    /**
     * 查询SCC板
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x222002)
    public void onCheckSCCBoard(AsnCheckIsSCCReq req, AsnCheckIsSCCRsp rsp, Task task)
    {
        Result<?> ret = new TECheckSCCBoardHandler(0x222002).execute(req, rsp, task);
        if(ret.isFailed())
        {
			TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), rsp.result);
        }
    }
    
    /**
     * 从请求中过滤出SCC板
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x21006D)
    public void OnFilterTopoSCCBoard(AsnCheckIsSCCReq req, AsnCheckIsSCCRsp rsp, Task task)
    {
        // This uses the same handler class as onCheckSCCBoard, but under command code 0x21006D, so
        // the handler gets a different command code.
        Result<?> ret = new TECheckSCCBoardHandler(0x21006D).execute(req, rsp, task);
        if(ret.isFailed())
        {
			TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), rsp.result);
        }
    }
    
    /**
     * 设置属主子架(all-one)模式下，设置控制子架。
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x222003)
    public void onChangeShelfConONE(AsnChangeShelfConONEReq req, AsnChangeShelfConONERsp rsp, Task task)
    {
        Result<?> ret = new TEChangeShelfONEHandler(0x222003).execute(req, rsp, task);
        if(ret.isFailed())
        {
			TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), rsp.result);
        }
    }
    
    /**
     * 获取远程用户属性信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x21A000)
    public void onGetRemoteUserAttr(AsnGetRemoteUserReq req, AsnGetRemoteUserRsp rsp, Task task)
    {
        Result<?> ret = new TEGetRemoteUserAttr(0x21A000).execute(req, rsp, task);
        if(ret.isFailed())
        {
            // Failure is written directly here, with the error code wrapped in a BigInteger for
            // retCode.
            rsp.result.isSuccess = false;
        	rsp.result.retCode = BigInteger.valueOf(ret.getErrcode());
        }
    }

    /**
     * 查询License消耗信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB02C7F)
    public void onGetLicenseConsume(QAsnGetOTNStartPathInfoReq req, QAsnQueryCPModeNameRsp rsp, Task task)
    {
        Result<?> ret = new TELiceneseService(0xB02C7F).execute(req, rsp, task);
        if(ret.isFailed())
        {
            rsp.result.isSuccess = false;
            // This response's retCode takes the error code as returned, with no BigInteger
            // conversion.
            rsp.result.retCode = ret.getErrcode();
        }
    }

}
