package com.huawei.nglct.core.communication;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.MSGSyncReceiver;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.multipkg.AbstractMultiPkgCommHandle;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.multipkg.IPkgSplitter;
import com.huawei.communicate.multipkg.MultiPkgRequest;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.communicate.util.receive.IReceiverReference;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

@SuppressWarnings("unchecked")
public final class TEJniNEProxyService implements IProxyService {

    private TEJniCommService commService = TEJniCommService.getInstance();

    private static Logger logger = TEWNEMgrJniLogFactory.getLogger(TEJniNEProxyService.class.getName());

    private static TEJniNEProxyService proxyService;

    /**
     * 返回TEJniNEProxyService的唯一实例
     *
     */
    public static TEJniNEProxyService getInstance() {
        // The null check is not synchronized, so two threads calling this at once can each create
        // an instance; every caller then shares commService, which comes from
        // TEJniCommService.getInstance().
        if (proxyService == null) {
            proxyService = new TEJniNEProxyService();
        }
        return proxyService;
    }

    /**
     * 返回单网元通信超时时间(单位:秒)
     */
    public int getTimeOut() {
        // Every overload that takes no timeout uses this fixed value of 90 seconds, so changing it
        // changes the default for all of them together.
        return 90;
    }

    /**
     * 同步方式单网元通信。
     *
     * @param cmdCode 命令字
     * @param neID 网元号
     * @param request 请求
     * @param response 响应
     * @param timeOut 超时时间(单位:秒)
     * @return 错误码，0表示操作正确
     */
    @Override
    public int sendMessage(int cmdCode, int neID, FStruct request, FStruct response, int timeOut) {
        return commService.sendSingleNEMessage_SYNC(cmdCode, neID, request, response, timeOut);
    }

    /**
     * 同步方式单网元通信，超时时间90秒。
     *
     * @param cmdCode 命令字
     * @param neID 网元号
     * @param request 请求
     * @param response 响应
     * @return 错误码，0表示操作正确
     */
    public int sendMessage(int cmdCode, int neID, FStruct request, FStruct response) {
        return sendMessage(cmdCode, neID, request, response, getTimeOut());
    }

    /**
     * 异步方式单网元通信。
     *
     * @param cmdCode 命令字
     * @param neID 网元号
     * @param request 请求
     * @param listener 接收器
     * @param timeOut 超时时间(单位:秒)
     * @return 错误码，0表示操作正确
     */
    @Override
    public int sendAsyncMessage(int cmdCode, int neID, FStruct request, MSGListener listener, int timeOut) {
        return commService.sendSingleNEMessage_ASYNC(cmdCode, neID, request, listener, timeOut);
    }

    /**
     * 异步方式单网元通信，超时时间90秒。
     *
     * @param cmdCode 命令字
     * @param neID 网元号
     * @param request 请求
     * @param listener 接收器
     * @return 错误码，0表示操作正确
     */
    public int sendAsyncMessage(int cmdCode, int neID, FStruct request, MSGListener listener) {
        return sendAsyncMessage(cmdCode, neID, request, listener, getTimeOut());
    }

    /**
     * 获得单网元异步多包通信句柄。
     *
     * @param cmdCode 命令字
     * @param neID 网元号
     * @param request 请求
     * @param listener 接收器
     * @return 通信句柄，查询网元所在进程失败时返回null
     */
    @Override
    public AbstractMultiPkgCommHandle getAsyncCommHandle(int cmdCode, int neID, FStruct request, AbstractMultiPkgReceiver listener) {
        //step 1: 查询neID对应的ProcessInfo
        ProcessInfo processInfo = new ProcessInfo();
        // A nonzero result means the NE's process could not be found; in that case null is
        // returned and no handle is created.
        int result = TEProxyUtil.getProcessInfoFromNEID(neID, processInfo);
        if (0 != result) {
            return null;
        }

        //step 2: 获取执行相应命令字的数据模型
        List<MultiPkgRequest> subReqList = new ArrayList<>(1);
        // Exactly one sub-request is added for the single NE, which matches the capacity of 1
        // above.
        TEJniMultiPkgUtil.addSubRequest(processInfo, neID, request, subReqList);

        //step 3: 构造MSGHead
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, processInfo);

        //step 4: 获得CommHandle
        return TEJniMultiPkgCommHandleFactory.getCommHandle(commService, head, subReqList, listener, 1, 0);
    }

    /**
     * 返回请求的处理句柄，该句柄是一个多包通信的句柄
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param listener 接收器
     * @param splitter 请求拆分器
     * @param cmdStrategy 请求发送策略选择
     * @return 返回请求的处理句柄，该句柄是一个多包通信的句柄，如果数据不合法则返回null
     */
    public AbstractMultiPkgCommHandle getAsyncCommHandle(int cmdCode, FStruct request, AbstractMultiPkgReceiver listener, IPkgSplitter splitter, int cmdStrategy) {
        // step1:构造MSGHead
        MSGHead head = new MSGHead();
        // The msgType is set before the head goes to the splitter, because the splitter reads this
        // head (cmdCode and receiverProcID) when it builds sub-requests.
        head.msgType = 6;
        head.cmdCode = cmdCode;
        splitter.setMSGHead(head);

        // step2: 生成多包通信请求
        List<MultiPkgRequest> subReqList = splitter.getSubRequestlst(request);
        // A null result means the split failed, for example because neObjList is null, a process
        // lookup failed, or cmdStrategy is not 0, 1 or 2.
        if (null == subReqList) {
            return null;
        }

        // step3:获得CommHandle
        return TEJniMultiPkgCommHandleFactory.getCommHandle(commService, head, subReqList, listener, 1, cmdStrategy);
    }

    /**
     * 异步方式多网元通信。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param listener 接收器
     * @param neObjList 网元对象列表，通过getCommHandle()获得CommHandle后客户端不再可以对neObjLst进行任何操作。
     * @param neIDName 网元号字段名，为null时使用neID；以'.'分隔表示参数父子关系
     * @param cmdStrategy 命令字发送方式：0为顺序拆包，1、2为并行拆包
     * @return MultiPkgCommHandle
     */
    public AbstractMultiPkgCommHandle getAsyncCommHandle(int cmdCode, FStruct request, AbstractMultiPkgReceiver listener, List neObjList, String neIDName, int cmdStrategy) {
        //step 1: 分拆请求pkglst[]
        IPkgSplitter splitter = new TEJniPkgSplitter(request, neObjList, neIDName, cmdStrategy);
        // The splitter takes ownership of neObjList and may clear and refill it, so the caller
        // must not use that list afterwards.
        return getAsyncCommHandle(cmdCode, request, listener, splitter, cmdStrategy);
    }

    /**
     * 获得同步方式单网元通信句柄。
     *
     * @param cmdCode 命令字
     * @param neID 网元号
     * @param request 请求
     * @param listener 接收器
     * @return 通信句柄，失败时返回null
     */
    public AbstractMultiPkgCommHandle getCommHandle(int cmdCode, int neID, FStruct request, AbstractMultiPkgReceiver listener) {
        // A sync handle is the async handle with wait strategy 0; a null handle is passed through
        // unchanged.
        AbstractMultiPkgCommHandle commHandle = this.getAsyncCommHandle(cmdCode, neID, request, listener);
        if (null != commHandle) {
            commHandle.setWaitStrategy(0);
        }
        return commHandle;
    }

    /**
     * 获得同步方式多网元通信句柄。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param listener 接收器
     * @param neObjList 网元对象列表，通过getCommHandle()获得CommHandle后客户端不再可以对neObjLst进行任何操作。
     * @param neIDName 网元号字段名，为null时使用neID；以'.'分隔表示参数父子关系
     * @param cmdStrategy 命令字发送方式：0为顺序拆包，1、2为并行拆包
     * @return MultiPkgCommHandle
     */
    public AbstractMultiPkgCommHandle getCommHandle(int cmdCode, FStruct request, AbstractMultiPkgReceiver listener, List neObjList, String neIDName, int cmdStrategy) {
        AbstractMultiPkgCommHandle commHandle = this.getAsyncCommHandle(cmdCode, request, listener, neObjList, neIDName, cmdStrategy);
        if (null != commHandle) {
            commHandle.setWaitStrategy(0);
        }
        return commHandle;
    }

    /**
     * 获得同步方式多网元通信句柄。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param listener 接收器
     * @param splitter 拆包器
     * @param cmdStrategy 命令发送方式
     * @return 通信句柄，失败时返回null
     */
    public AbstractMultiPkgCommHandle getCommHandle(int cmdCode, FStruct request, AbstractMultiPkgReceiver listener, IPkgSplitter splitter, int cmdStrategy) {
        AbstractMultiPkgCommHandle commHandle = this.getAsyncCommHandle(cmdCode, request, listener, splitter, cmdStrategy);
        if (null != commHandle) {
            commHandle.setWaitStrategy(0);
        }
        return commHandle;
    }

    /**
     * 同步方式单网元通信。
     *
     * @param msgHead 消息头
     * @param request 请求
     * @param recv 接收器
     * @param timeOut 超时时间
     * @return 错误码
     * @see MSGSyncReceiver
     */
    public int sendMessage(MSGHead msgHead, FStruct request, MSGSyncReceiver recv, int timeOut) {
        return commService.sendMessage_SYNC(msgHead, request, recv, timeOut);
    }

    /**
     * 同步方式单进程通信。
     *
     * @param msgHead 消息头
     * @param request 请求
     * @param recv 接收器
     * @param timeOut 超时时间
     * @return 错误码
     * @see MSGListener
     */
    public int sendMessage(MSGHead msgHead, FStruct request, MSGListener recv, int timeOut) {
        return commService.sendMessage_SYNC(msgHead, request, recv, timeOut);
    }

    /**
     * 同步方式单网元通信，超时时间90秒。
     *
     * @param msgHead 消息头
     * @param request 请求
     * @param recv 接收器
     * @return 错误码
     * @see MSGSyncReceiver
     */
    @Override
    public int sendMessage(MSGHead msgHead, FStruct request, MSGSyncReceiver recv) {
        return sendMessage(msgHead, request, recv, getTimeOut());
    }

    /**
     * 同步方式单进程通信，超时时间90秒。
     *
     * @param msgHead 消息头
     * @param request 请求
     * @param recv 接收器
     * @return 错误码
     * @see MSGListener
     */
    public int sendMessage(MSGHead msgHead, FStruct request, MSGListener recv) {
        return sendMessage(msgHead, request, recv, getTimeOut());
    }

    /**
     * 同步方式单进程或单网元通信。
     *
     * @param msgHead 消息头
     * @param request 请求
     * @param response 响应
     * @param timeOut 超时时间
     * @return 错误码
     * @see #sendMessage(MSGHead,FStruct,FStruct)
     */
    @Override
    public int sendMessage(MSGHead msgHead, FStruct request, FStruct response, int timeOut) {
        return commService.sendMessage_SYNC(msgHead, request, response, timeOut);
    }

    /**
     * 同步方式单网元通信。
     *
     * @param neid 网元ID
     * @param msgHead 消息头
     * @param request 请求
     * @param response 响应
     * @param timeOut 超时时间
     * @return 错误码
     */
    public int sendMessage(int neid, MSGHead msgHead, FStruct request, FStruct response, int timeOut) {
        return commService.sendMessage_SYNC(neid, msgHead, request, response, timeOut);
    }

    /**
     * 同步方式单进程或单网元通信，超时时间90秒。
     *
     * @param msgHead 消息头
     * @param request 请求
     * @param response 响应
     * @return 错误码
     * @see #sendMessage(MSGHead,FStruct,FStruct,int)
     */
    @Override
    public int sendMessage(MSGHead msgHead, FStruct request, FStruct response) {
        return sendMessage(msgHead, request, response, getTimeOut());
    }

    /**
     * 不支持，始终返回-1。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param response 响应
     * @param timeOut 超时时间
     * @return -1
     */
    public int sendMessage(int cmdCode, FStruct request, FStruct response, int timeOut) {
        // This method always returns -1. The same holds for the other cmdCode-only overloads that
        // take no NE id.
        return -1;
    }

    /**
     * 不支持，始终返回-1。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param response 响应
     * @param timeOut 超时时间
     * @return -1
     */
    public int sendTuningMessage(int cmdCode, FStruct request, FStruct response, int timeOut) {
        return -1;
    }

    /**
     * 不支持，始终返回-1。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param response 响应
     * @return -1
     */
    public int sendTuningMessage(int cmdCode, FStruct request, FStruct response) {
        return -1;
    }

    /**
     * 不支持，始终返回-1。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param listener 接收器
     * @param timeOut 超时时间
     * @return -1
     */
    public int sendAsyncTuningMessage(int cmdCode, FStruct request, MSGListener listener, int timeOut) {
        return -1;
    }

    /**
     * 不支持，始终返回-1。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param listener 接收器
     * @return -1
     */
    public int sendAsyncTuningMessage(int cmdCode, FStruct request, MSGListener listener) {
        return -1;
    }

    /**
     * 不支持，始终返回-1。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param response 响应
     * @return -1
     */
    public int sendMessage(int cmdCode, FStruct request, FStruct response) {
        return -1;
    }

    /**
     * 异步消息通信。
     *
     * @param msgHead 消息头
     * @param request 请求
     * @param listener 接收器
     * @param timeOut 超时时间
     * @return 错误码
     * @see MSGListener
     */
    @Override
    public int sendAsyncMessage(MSGHead msgHead, FStruct request, MSGListener listener, int timeOut) {
        return commService.sendMessage_ASYNC(msgHead, request, listener, timeOut);
    }

    /**
     * 异步消息通信，超时时间90秒。
     *
     * @param msgHead 消息头
     * @param request 请求
     * @param listener 接收器
     * @return 错误码
     * @see MSGListener
     */
    @Override
    public int sendAsyncMessage(MSGHead msgHead, FStruct request, MSGListener listener) {
        return sendAsyncMessage(msgHead, request, listener, getTimeOut());
    }

    /**
     * 不支持，始终返回-1。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param listener 接收器
     * @param timeOut 超时时间
     * @return -1
     */
    public int sendAsyncMessage(int cmdCode, FStruct request, MSGListener listener, int timeOut) {
        return -1;
    }

    /**
     * 不支持，始终返回-1。
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @param listener 接收器
     * @return -1
     */
    public int sendAsyncMessage(int cmdCode, FStruct request, MSGListener listener) {
        return -1;
    }

    /**
     * 广播通知消息到所有进程，广播消息的处理结果无需反馈。
     *
     * @param cmdCode 广播消息命令字
     * @param request 请求
     * @param timeOut 超时时间
     * @return 错误码
     */
    public int sendBroadcastMessage(int cmdCode, FStruct request, int timeOut) {
        return sendBroadcastMessage2AllProcess(cmdCode, request, timeOut);
    }

    /**
     * 广播通知消息到所有进程。
     *
     * @param cmdCode 广播消息命令字
     * @param request 请求
     * @param timeOut 超时时间
     * @return 错误码，没有进程时返回-1
     */
    public int sendBroadcastMessage2AllProcess(int cmdCode, FStruct request, int timeOut) {
        List<ProcessInfo> processes = new ArrayList<ProcessInfo>();
        TEProxyUtil.getAllProcesses(processes);
        // An empty process list gives -1 here, while the protected overload would return -2 for
        // the same case.
        if (processes.isEmpty()) {
            return -1;
        }
        return sendBroadcastMessage(cmdCode, processes, request, timeOut);
    }

    /**
     * <p>
     * 给processes中描述的进程发送广播命令字消息
     * </p>
     *
     * @param cmdCode 广播消息命令字
     * @param request 请求
     * @return 有一个进程发送成功时返回0，否则返回错误码
     */
    protected int sendBroadcastMessage(int cmdCode, List<ProcessInfo> processes, FStruct request, int timeOut) {

        //没有进程时返回-2
        if (processes.isEmpty()) {
            logger.info("TEJniNEProxyService---no EM Process support, CmdCode = " + cmdCode);
            return -2;
        }

        Iterator<ProcessInfo> iter = processes.iterator();
        // The result starts at -1 and becomes 0 as soon as any one process accepts the message;
        // failures after that do not reset it.
        int result = -1;
        while (iter.hasNext()) {
            //接收广播的进程
            ProcessInfo procInfo = iter.next();
            //构造广播消息的MSGHead
            MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, procInfo);
            // msgType 1 is set after buildMSGHead, so it overrides whatever type the builder
            // chose.
            head.msgType = 1;
            //广播消息不需要接收器，每个进程发送请求的克隆
            int errorCode = sendAsyncMessage(head, AsnCoder.asnClone(request), null, timeOut);
            if (0 == errorCode) {
                result = errorCode;
            }
        }
        return result;
    }

    /**
     * 发送广播消息，广播消息的处理结果无需反馈。
     *
     * @param msgHead 消息头
     * @param request 请求
     * @param timeOut 超时时间
     * @return 错误码
     */
    public int sendBroadcastMessage(MSGHead msgHead, FStruct request, int timeOut) {
        logger.info("TEJniNEProxyService---sendBroadcastMessage, msgHead = " + msgHead);
        // When a receiver process is set, the head is sent unchanged to that one process;
        // otherwise only the head's cmdCode is used for a broadcast.
        if ('\0' != msgHead.receiverProcID) {
            //如果消息头中指出了进程ID，则只需给指定进程推送相应的消息，此时MSGHead无需修改
            return sendAsyncMessage(msgHead, request, null, timeOut);
        } else {
            //未指定进程时，广播给所有进程
            return sendBroadcastMessage2AllProcess(msgHead.cmdCode, request, timeOut);
        }
    }

    /**
     * 发送广播消息，超时时间90秒，广播消息的处理结果无需反馈。
     *
     * @param msgHead 消息头
     * @param request 请求
     * @return 错误码
     */
    @Override
    public int sendBroadcastMessage(MSGHead msgHead, FStruct request) {
        return sendBroadcastMessage(msgHead, request, getTimeOut());
    }

    public int sendBroadcastMessage(int cmdCode, FStruct request) {
        return sendBroadcastMessage2AllProcess(cmdCode, request, getTimeOut());
    }

    @Override
    public IReceiverReference addMessageListener(int cmdCode, ILiteReceiver receiver) {
        commService.regNtfReceiver(cmdCode, receiver);
        // The listener is registered, but no reference is returned, so callers cannot deregister
        // through this result.
        return null;
    }

    @Override
    public AbstractMultiPkgCommHandle getAsyncCommHandle(MSGHead msgHead, FStruct request, AbstractMultiPkgReceiver listener) {
        logger.info("TEJniNEProxyService---getAsyncCommHandle, msgHead = " + msgHead);
        //step 1: 查询发送进程对应的ProcessInfo
        List<ProcessInfo> processes = new ArrayList<ProcessInfo>();
        // For these listed proc IDs the head's proc ID and handle are used as given, even when the
        // handle is '\0'. '3' appears twice in the list.
        if ((msgHead.receiverProcID == '3') || (msgHead.receiverProcID == '4') || (msgHead.receiverProcID == '8') ||
            (msgHead.receiverProcID == '3') || (msgHead.receiverProcID == '7') || (msgHead.receiverProcID == '5') ||
            (msgHead.receiverProcID == '9') || (msgHead.receiverProcID == '\u00b2') || (msgHead.receiverProcID == ':') ||
            (msgHead.receiverProcID == ';')) {
            // fixed proc
            processes.add(new ProcessInfo(Character.valueOf(msgHead.receiverProcID), Character.valueOf(msgHead.receiverProcHandle)));
        } else {
            // A proc ID of '\0' means broadcast to all processes; a proc ID with a handle of '\0'
            // means every instance of that proc ID.
            if ('\0' != msgHead.receiverProcID) {
                if ('\0' != msgHead.receiverProcHandle) { //unicast
                    processes.add(new ProcessInfo(Character.valueOf(msgHead.receiverProcID), Character.valueOf(msgHead.receiverProcHandle)));
                } else { //multicast
                    TEProxyUtil.getAllProcesses(msgHead.receiverProcID, processes);
                }
            } else { //broadcast
                TEProxyUtil.getAllProcesses(processes);
            }
        }
        // If no target process is resolved, null is returned instead of a handle with no
        // sub-requests.
        if (processes.isEmpty()) {
            return null;
        }
        //step 2: 获取执行相应命令字的数据模型
        List<MultiPkgRequest> subReqList = new ArrayList<MultiPkgRequest>(processes.size());
        TEJniMultiPkgUtil.addSubRequest(processes, request, subReqList);
        //step 3: 获得CommHandle
        return TEJniMultiPkgCommHandleFactory.getCommHandle(commService, msgHead, subReqList, listener, 1, 2);
    }

    /**
     * <p>
     * 返回按消息头创建的多包通信句柄
     * </p>
     *
     * @param msgHead 消息头
     * @param request 请求
     * @return 返回一个通信句柄
     */
    @Override
    public AbstractMultiPkgCommHandle getCommHandle(MSGHead msgHead, FStruct request, AbstractMultiPkgReceiver listener) {
        AbstractMultiPkgCommHandle commHandle = this.getAsyncCommHandle(msgHead, request, listener);
        if (null != commHandle) {
            commHandle.setWaitStrategy(0);
        }
        return commHandle;
    }

    /**
     * 发送响应消息，消息的处理结果无需反馈。
     *
     * @param msgHead 消息头
     * @param reponse 响应
     * @param timeOut 超时时间
     * @return 错误码
     */
    public int sendResponseMessage(MSGHead msgHead, FStruct reponse, int timeOut) {
        return sendAsyncMessage(msgHead, reponse, null, timeOut);
    }

    @Override
    public int sendResponseMessage(MSGHead msgHead, FStruct reponse) {
        return sendResponseMessage(msgHead, reponse, getTimeOut());
    }

    /**
     * 空实现
     *
     * @param flag true:暂停消息包接收 false:恢复消息包接收
     * @param processinfo 进程信息
     */
    public void pauseReceiveMessage(boolean flag, ProcessInfo processinfo) {
    }
}
