/*
 * Answers a version request with the full stored version string and result 0.
 */
package com.huawei.nglct.core.startup;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.core.taskmgr.TEExtMsgHandler;
import com.huawei.nglct.core.taskmgr.TEGnlTask;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetNemgrVerRsp;

import net.quarania.fstru.FStruct;

public class TEProcVerTask implements TEExtMsgHandler 
{

    @Override
    public int handleMessage(FStruct req, FStruct[] rsp, TEGnlTask pTask) 
    {
        // pTask must be non-null, since its current request message is passed along.
        onTaskExecuting(req, rsp, pTask.getCurReqMsg());
		return 0;
    }

   /**
    * <p>功能描述: 任务消息的执行</p>
    * <p>功能详细描述: 任务消息的执行</p>
    * @param req 请求信息结构
    * @param rspArr 响应信息结构
    * @param msg 当前请求消息
    * @return  true:: 任务执行成功
    */ 
   public boolean onTaskExecuting(FStruct req, FStruct[] rspArr, MSGPacketExt msg)
   {
       // 获取业务相关数据
       AsnGetNemgrVerRsp rsp = new AsnGetNemgrVerRsp();
       // The response goes into the array before it is filled, so the caller's slot holds the same
       // object.
       rspArr[0] = rsp;          
       // 获取完整的进程版本信息
       String procVer = TEProcVerMgr.getInstance().getProcVer(RcbVersionFlag.ALL_VERSION);
       // getBytes uses the platform default charset.
       rsp.versionDesc = procVer.getBytes();
       rsp.result = 0;

       return true;
   }

}
