/*
 * Wraps ASN.1 message sending. Each sender first swaps a null body for an empty placeholder
 * structure. It then broadcasts to clients, sends to one client process, or builds an MSGPacketExt
 * header and hands it to TEASN1CommMgr.sendAsyncMessage. Casts to byte and char keep only the low
 * 8 or 16 bits of IDs and handles. cfgSendEvent instead posts a local Event. The int-returning
 * senders return 0 and check no result.
 */
package com.huawei.nglct.util.command;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.event.EventManager;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.mdp.TEClientID;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.core.taskmgr.TEGnlTask;
import com.huawei.nglct.core.taskmgr.TEITaskMgrConts;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNull;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNullReq;

import net.quarania.fstru.FStruct;

public class TEFMsgUtil {
    
    /**
     * 方法功能描述：发送广播消息
     * 
     * @param ulCmdCode 指令码
     * @param pAsnBCNtf 结构体
     */
    public static int sendClientBCMsg(int ulCmdCode, FStruct pAsnBCNtf) {
        // A null body becomes a fresh AsnNullReq, so the broadcast always carries a structure; it
        // goes to clients through sendEventClient rather than to a specific process.
        FStruct pNtf = null;
        if (null == pAsnBCNtf) {
            pNtf = new AsnNullReq();
        }
        else {
            pNtf = pAsnBCNtf;
        }
        
        TEASN1CommMgr.sendEventClient(pNtf, ulCmdCode);
        
        if (null == pAsnBCNtf) {
            pNtf = null;
        }
        return 0;
    }

    public static void sendClientMsg(TEClientID cltID, int tecmdcodeNtfclientNestateChg, FStruct pAsnBCNtf)
    {
        // Forwards to sendClientBCMsg, so the message goes out as a client broadcast with the
        // given code.
        TEFMsgUtil.sendClientBCMsg(tecmdcodeNtfclientNestateChg, pAsnBCNtf);
    }
    
    /**
     * 方法功能描述：向指定客户端发送消息，入参包含发送消息所有要素
     * 
     * @param cltID 客户端ID
     * @param ulCmdCode 指令码
     * @param pAsnBCNtf 结构体内容
     * @param sendTaskMgrID 任务管理器ID
     */
    public static int sendClientMsg(TEClientID cltID, int ulCmdCode, FStruct pAsnBCNtf, int sendTaskMgrID) {
        FStruct pNtf = null;
        if (null == pAsnBCNtf) {
            // Unlike the broadcast and five-argument variants, a null body here becomes AsnNull
            // rather than AsnNullReq.
            pNtf = new AsnNull();
        }
        else {
            pNtf = pAsnBCNtf;
        }
        
        // The target is built from cltID's process ID and handle, each cast to char, so a value of
        // 65537 is sent as 1.
        TEASN1CommMgr.sendEvent(pNtf,
                new TEProcID((char) cltID.m_usProcID, (char) cltID.m_usProcHandle),
                ulCmdCode);
        
        if (null == pAsnBCNtf) {
            pNtf = null;
        }
        return 0;
    }
    
    /**
     * 方法功能描述：发送单播消息函数
     * 
     * @param cltID 客户端ID
     * @param ulCmdCode 广播指令码
     * @param pAsnBCNtf 结构体内容
     * @param sendTaskMgrID 任务管理器ID
     * @param isRsp true 表示响应消息
     */
    public static void sendClientMsg(TEClientStru cltID,
            int ulCmdCode,
            FStruct pAsnBCNtf,
            int sendTaskMgrID,
            boolean isRsp) {
        FStruct pNtf = null;
        if (null == pAsnBCNtf) {
            pNtf = new AsnNullReq();
        }
        else {
            pNtf = pAsnBCNtf;
        }
        
        // Sends to the process named by cltID's process ID and handle, both cut to 16 bits by the
        // char cast.
        final TEProcID procID = new TEProcID((char) cltID.m_usProcID, (char) cltID.m_usProcHandle);
        TEASN1CommMgr.sendEvent(pNtf, procID, ulCmdCode);
    }
    
    /**
     * 方法功能描述：拓扑扫描指令发送到对应的指定进程
     * 
     * @param pTask 任务指针
     * @param ulCmdCode 指令码
     * @param pTopoMsg 消息结构体内容
     * @param ucReceiverProcID 接收进程ID
     * @param ucReceiverTaskID 接收任务ID
     * @param cmdHandle 指令码句柄
     */
    public static int sendTopoMsg(TEGnlTask pTask,
            int ulCmdCode,
            FStruct pTopoMsg,
            int ucReceiverProcID,
            int ucReceiverTaskID,
            int cmdHandle) {
        FStruct pMsg = null;
        if (null == pTopoMsg) {
            pMsg = new AsnNull();
        }
        else {
            pMsg = pTopoMsg;
        }
        
        MSGPacketExt pReqMsg = new MSGPacketExt();
        // The task manager ID is cast to byte, so an ID of 300 is sent as 44; the receiver task ID
        // below is narrowed the same way.
        pReqMsg.mheader.senderModule = (byte) pTask.taskMgrInst.taskMgrID;
        // A zero cmdHandle marks the message as a new broadcast request; any other handle marks it
        // as a broadcast response carrying that handle.
        pReqMsg.mheader.msgType = (byte) ((0 == cmdHandle) ? TEITaskMgrConts.MSG_TYPE.MSG_REQUEST_BC.getValue() : TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_BC.getValue());
        pReqMsg.mheader.cmdCode = ulCmdCode;
        pReqMsg.mheader.receiverProcID = (char)ucReceiverProcID;
        pReqMsg.mheader.receiverModule = (byte) ucReceiverTaskID;
        pReqMsg.mheader.cmdHandle = (char)cmdHandle;

        
        TEASN1CommMgr.sendAsyncMessage(pReqMsg.mheader, pMsg, null);
        
        if (null == pTopoMsg) {
            pMsg = null;
        }
        
        return 0;
    }

    /**
     * 方法功能描述：把消息发送到对应的指定进程
     * @param pTask 指定对象
     * @param pReq 指定参数
     * @param ulCmdCode 指令码
     * @param recieverProcID 接收方的进程ID
     * @param recieverProcHandle 接收方的进程handle
     */
    public static int sendMsgToProc(TEGnlTask pTask, 
    								FStruct pReq, 
    								int ulCmdCode,
    								int recieverProcID,
    								int recieverProcHandle,
    								int recieverModule,
    								int msgType) {
        FStruct pTx = null;
        if (null == pReq) {
            pTx = new AsnNull();
        } else {
            pTx = pReq;
        }
        
        // 根据消息类型设置对方的任务号，如果是请求消息，则不需要对方也参照相应的命令ID的任务号
        // 执行对应的命令，只有是响应消息的时候，才需要回复相应的命令ID在自己的进程中执行的任务ID
        int recTaskID = 0;
        // Only for MSG_RESPONSE_NBC is the handle copied from the task's current request, so
        // getCurReqMsg() must be non-null then; for any other msgType recTaskID stays 0.
        if (TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_NBC.getValue() == msgType) {
        	recTaskID = pTask.getCurReqMsg().mheader.senderCmdHandle;
        }
        
        MSGPacketExt pReqMsg = new MSGPacketExt();
        pReqMsg.mheader.senderModule = (byte) pTask.taskMgrInst.taskMgrID;
        // The header type is not msgType itself: it is MSG_REQUEST_BC when recTaskID is 0 and
        // MSG_RESPONSE_BC otherwise, so a response to a request whose handle was 0 goes out marked
        // as a request.
        pReqMsg.mheader.msgType = (byte)((0 == recTaskID) ? TEITaskMgrConts.MSG_TYPE.MSG_REQUEST_BC.getValue() : TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_BC.getValue());
        pReqMsg.mheader.cmdCode = ulCmdCode;
        pReqMsg.mheader.receiverProcID = (char)recieverProcID;
        pReqMsg.mheader.receiverProcHandle = (char) recieverProcHandle;
        pReqMsg.mheader.receiverModule = (byte) recieverModule;
        pReqMsg.mheader.cmdHandle = (char)recTaskID;
        
        // pTx is sent, so a null request goes out with the AsnNull made above as its body.
        TEASN1CommMgr.sendAsyncMessage(pReqMsg.mheader, pTx, null);
        
        if (null == pReq) {
            pTx = null;
        }
        
        return 0;
    }

    /**
     * Builds an Event from the four arguments and hands it straight to the EventManager singleton
     * through directEvent, bypassing the message layer.
     */
    public static void cfgSendEvent(int ulEventID, int ulObjID, Object content, Object contentExt) {
        Event event = new Event(ulEventID, ulObjID, content, contentExt);
        EventManager.getInstance().directEvent(event);
    }

    
}
