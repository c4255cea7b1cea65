package com.huawei.nglct.core.startup;

import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.core.taskmgr.TEGnlTask;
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
    public void onGetHostInfo(AsnNullReq req, AsnGetHostInfoRsp rsp, TEGnlTask task)
    {
        TEGetHostInfoHandler handler = new TEGetHostInfoHandler();
        FStruct[] rspArr = new FStruct[1];
        // Wraps the caller's response object so the handler fills it in place.
        rspArr[0] = rsp;
        handler.handleMessage(req, rspArr, task);
    }
}
