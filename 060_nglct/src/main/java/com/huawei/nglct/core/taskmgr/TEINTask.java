/*
 * Task that answers a task-manager state query with an empty non-blocking response sent back to
 * the sender. After every received message, of any type and including null, it sets its state to
 * TASK_STATE_WANTEXIT.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.cbb.log.TELogFactory;

public class TEINTask extends TETask {
    public TEINTask(TETaskMgr pTaskmgr, String strTaskName) {
        super(pTaskmgr, strTaskName);

    }

    public void imapTaskCmdResp(int status, MSGPacketExt outputMsg) {
        // NULL
    }

    public void imapTaskCmdRecv(MSGPacketExt inputMsg) {
        if (null == inputMsg) {
            TELogFactory.getNormalLogger().error("_iMapINTask::iMapTaskCmdRecv fail, input para pCmdMsg=NULL!\n");
            imapSetTaskState(TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_WANTEXIT);
            return;
        }
        if (TEITaskMgrConts.MSG_TYPE.MSG_GET_TASKMGR_STATE.getValue() == inputMsg.mheader.msgType) {
            // Each sender field of the request becomes the matching receiver field, and the
            // command handle and code are copied, so the reply goes to the caller that asked.
            MSGHead headerMsg = new MSGHead();
            headerMsg.receiverProcID = inputMsg.mheader.senderProcID;
            headerMsg.receiverProcHandle = inputMsg.mheader.senderProcHandle;
            headerMsg.receiverDeskID = inputMsg.mheader.senderDeskID;
            headerMsg.receiverModule = inputMsg.mheader.senderModule;
            headerMsg.cmdHandle = inputMsg.mheader.senderCmdHandle;
            headerMsg.cmdCode = inputMsg.mheader.cmdCode;
            headerMsg.msgType = (byte) TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_NBC.getValue(); // 非阻塞消息
            MSGPacketExt reponseMsg = new MSGPacketExt(headerMsg, new byte[0], 0);
            fillCmdMsgHead(reponseMsg);
            reponseMsg.dataLength = 2;
            headerMsg.protocolVer = 10;
            imapSendCmdMsg(reponseMsg, 0);
        }
        // Reached for every non-null message, whatever its type.
        imapSetTaskState(TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_WANTEXIT);
    }

    public void initTaskCmdReqProcess(MSGPacketExt data) {
        // NULL
    }

    public void imapTaskTimeInterval(int timerID) {
        //NULL
    }

}
