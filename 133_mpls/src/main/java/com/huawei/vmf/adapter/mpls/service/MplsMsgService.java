/*
 * Sends MPLS request messages to the process that serves a given network element, through a
 * message proxy obtained once from the current process's info. sendMessage builds a header
 * addressed to the process that the proxy lookup returns for cmdCode and neID, logs the request,
 * and returns the proxy's result. It returns -1 without sending when no header can be built.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.proxy.ProxyUtil;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 消息服务.<br>
 */
public final class MplsMsgService
{
    private static final Logger LOGGER = RunLogger.getLogger(MplsMsgService.class);
    
    /**
     * Eager singleton: the constructor, and so the proxy lookup, runs when the class is
     * initialized.
     */
    private static final MplsMsgService INSTANCE = new MplsMsgService();
    
    private final IProxyService mdpproxy;
    
    private MplsMsgService()
    {
        // 获取当前进程的信息
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        // 获取消息代理服务
        mdpproxy = MsgProxy.getProxyService(procInfo);
    }
    
    /**
     * 获取实例.<br>
     * 
     * @return MPLS消息服务
     */
    public static MplsMsgService getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * 根据网元编号发送请求消息.<br>
     * 
     * @param cmdCode 请求消息编号
     * @param neID 网元编号
     * @param request 请求FS消息
     * @param response 响应消息
     * @return 错误码
     */
    public int sendMessage(int cmdCode, int neID, FStruct request, FStruct response)
    {
        // 创建消息头
        MSGHead msgHead = buildMSGHead(cmdCode, neID);
        // A null head means the process query failed, so nothing is sent and -1 is returned.
        if (null == msgHead)
        {
            LOGGER.error("MPLS OAM Send Req failed, build message head error, cmdCode = {}", cmdCode);
            return -1;
        }
        // The request body is printed only up to AsnUtil's truncate size.
        LOGGER.info("MPLS OAM Send Req asn:[head={}, cmdCode={}, class={}, rpt={}]", new Object[] {
            AsnUtil.toString(msgHead), cmdCode, request.getClass().getName(),
            AsnUtil.toString(request, AsnUtil.getAsnPrintTruncateSize())});
        // 发送消息
        return mdpproxy.sendMessage(msgHead, request, response);
    }
    
    /**
     * 创建消息头.<br>
     * <li>通过MDP查到对应网元的进程号,再创建消息头.</li>
     * <p>
     * 
     * @param cmdCode 消息编号
     * @param neID 网元编号
     * @return 返回构造的消息头,查询进程失败时返回null
     */
    public MSGHead buildMSGHead(int cmdCode, int neID)
    {
        ProcessInfo processInfo = new ProcessInfo();
        // 获取指定网元的进程号,用于发送请求时的标识
        int result = ProxyUtil.queryEMProcess(cmdCode, neID, processInfo);
        // 查询进程失败
        if (0 != result)
        {
            // A nonzero code from queryEMProcess is logged and turned into null, which sendMessage
            // maps to -1.
            LOGGER.error("MsgService buildMSGHead(), ProxyUtil.queryEMProcess error, errorCode = {}", result);
            return null;
        }
        
        MSGHead head = createMSGHead(cmdCode);
        // The receiver fields come from the ProcessInfo that queryEMProcess filled in above.
        head.receiverProcID = processInfo.getProcID();
        head.receiverProcHandle = processInfo.getProcHandle();
        
        return head;
    }
    
    /**
     * 创建消息头.<br>
     * 
     * @param cmdCode 消息命令编号
     * @return 生成的消息头返回
     */
    public MSGHead createMSGHead(int cmdCode)
    {
        MSGHead head = new MSGHead();
        // Every header gets msgType 6; only cmdCode changes from call to call.
        head.msgType = 6;
        head.cmdCode = cmdCode;
        return head;
    }
}
