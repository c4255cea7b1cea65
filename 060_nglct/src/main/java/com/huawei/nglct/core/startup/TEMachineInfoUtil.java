package com.huawei.nglct.core.startup;

import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetHostInfoRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNullReq;

import net.quarania.fstru.FStruct;

/**
 *
 * <dl>Description: 消息处理函数工具类 </dl>  
 * 
 */
public class TEMachineInfoUtil
{   
    /**
     * <p>功能描述: 获取主机名消息处理函数</p>
     */
    @TaskDes(taskmgrID = 1,cmdCode = 1048577)
    public void onGetHostInfo(AsnNullReq req, AsnGetHostInfoRsp rsp, TaskMgr task)
    {
        TEGetHostInfoHandler handler = new TEGetHostInfoHandler();
        FStruct[] rspArr = new FStruct[1];
        rspArr[0] = rsp;
        handler.handleMessage(req, rspArr, null);
        // The handler puts a response of its own into the array: copy it into the caller's.
        AsnGetHostInfoRsp hostInfo = (AsnGetHostInfoRsp) rspArr[0];
        rsp.hostName = hostInfo.hostName;
        rsp.result = hostInfo.result;
    }
}
