package com.huawei.nglct.core.startup;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TEExtMsgHandler;
import com.huawei.nglct.core.taskmgr.TEGnlTask;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetHostInfoRsp;

import java.net.InetAddress;
import java.net.UnknownHostException;

import net.quarania.fstru.FStruct;

/**
 * <dl>Description: 获取主机信息(主机名)消息处理器 </dl>
 * 
 */
public class TEGetHostInfoHandler implements TEExtMsgHandler
{
    /**
     * <p>功能描述: 处理消息</p>
     * <p>功能详细描述: 处理消息</p>
     * @param req 请求信息结构
     * @param rsp 响应信息结构
     * @param pTask 任务指针
     * @return 0
     */
    @Override
    public int handleMessage(FStruct req, FStruct[] rsp, TEGnlTask pTask)
    {
        onGetHostInfo(req, rsp, pTask);

        // Always returns 0; the outcome travels in the response's result field.
        return 0;
    }

    /**
     * <p>功能描述: 获取主机名</p>
     * <p>功能详细描述: 获取主机名，结果写入rsp[0]</p>
     * @param req 请求信息结构
     * @param rsp 响应信息结构
     * @param pTask 任务指针
     */
    void onGetHostInfo(FStruct req, FStruct[] rsp, TEGnlTask pTask)
    {

        AsnGetHostInfoRsp pRsp = new AsnGetHostInfoRsp();
        try
        {
            InetAddress addr = InetAddress.getLocalHost();
            String hostName = addr.getHostName();
            // Uses the platform default charset.
            pRsp.hostName = hostName.getBytes();
            pRsp.result = 0;
        }
        catch (UnknownHostException e)
        {
            TELogFactory.getNormalLogger().error("TEGetHostInfoHandler.onGetHostInfo() fail!", e);
            // On failure hostName stays at its default, and only result signals the error.
            pRsp.result = -1;
        }
        // The caller must pass an array of at least one element.
        rsp[0] = pRsp;
    }
}
