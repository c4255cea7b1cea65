/*
 * Handles one request per call. The command code in reqMsg picks a registered TETaskHandler, and
 * the message body is decoded into that handler's request structure. A user handler, or the
 * non-ASN.1 fallback, then produces the reply, and doCleanWork sends it and clears reqMsg. reqMsg
 * must be set before handleReqMsgContent runs, because its header, not the data argument's,
 * supplies the command code for the lookup and the reply. asnSynRecv separately waits for a
 * message and decodes it for protocol versions 10 and 11.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.mdp.TECommUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import net.quarania.fstru.FStruct;

public class TEGnlTask extends TETask {
    /**
     * Cleared by doCleanWork, so getCurReqMsg returns null after a handled request, except after
     * the early return for a message with no body.
     */
    protected MSGPacketExt reqMsg;

    public TEGnlTask(TETaskMgr father, String taskName) {
        super(father, taskName);
    }

    public MSGPacketExt getCurReqMsg() {
        return reqMsg;
    }

    public void imapTaskCmdRecv(MSGPacketExt inputMsg) {
        // NULL
    }

    public void initTaskCmdReqProcess(MSGPacketExt inputMsg) {
        // NULL
    }

    public void imapTaskCmdResp(int currStatus, MSGPacketExt inputMsg) {
        // NULL
    }

    public void imapTaskTimeInterval(int nTimerID) {
        // NULL
    }

    public void handleReqMsgContent(MSGPacketExt data) {
        // One-element arrays act as out-parameters: getTaskHandler fills pre[0], and an extended
        // handler fills pRespASN[0].
        TETaskHandler[] pre = new TETaskHandler[1];
        FStruct pReqASN = null;
        FStruct[] pRespASN = new FStruct[1];

        final int BUFFER_LEN = 256;
        String errLogInfo;

        if (TETaskCreator.instance().getTaskHandler(taskMgrInst.taskMgrID, reqMsg.mheader.cmdCode, pre)) {
            if (null != pre[0].createReq) {
                pReqASN = pre[0].createReq;
                if (null == pReqASN) {
                    errLogInfo = TEStringUtils.snprintf(BUFFER_LEN, "CmdCode %d: New Request Asn failed!\n", reqMsg.mheader.cmdCode);
                    TELogFactory.getNormalLogger().error(errLogInfo);
                    doCleanWork(pre[0], pReqASN, pRespASN[0]);
                    return;
                }
                else {
                    // decodemsg
                    if (data.getData() == null) {
                        // Returns before doCleanWork, so no reply is sent for a message without a
                        // body.
                        TELogFactory.getNormalLogger().error("iMapGnlTask::HandleReqMsgContent, input para pContent=null\n");
                        return;
                    }
                    // If decoding fails a reply is still sent, carrying pRespASN[0], which is null
                    // at this point.
                    if (!TECommUtil.getASNData(data, pReqASN)) {
                        errLogInfo = TEStringUtils.snprintf(BUFFER_LEN, "CmdCode %d: Asn Decode failed!\n", reqMsg.mheader.cmdCode);
                        TELogFactory.getNormalLogger().error(errLogInfo);
                        doCleanWork(pre[0], pReqASN, pRespASN[0]);
                        return;
                    }
                }
            }

            if (null != pre[0].msgHandler) {
                // msgHandler takes precedence, so when both handlers are registered the extended
                // one never runs. A null result is only logged, and doCleanWork still sends it.
                pRespASN[0] = pre[0].msgHandler.onRequest(this, pReqASN);
                if (null == pRespASN[0]) {
                    errLogInfo = TEStringUtils.snprintf(BUFFER_LEN, "CmdCode %d: User defined MsgHandler [%s] returned NULL!\n",
                                                        reqMsg.mheader.cmdCode, pre[0].msgHandler.getClass().getName());
                    TELogFactory.getNormalLogger().error(errLogInfo);
                }
            }
            else if (null != pre[0].extMsgHandler) {
                // With createRsp registered, pRespASN[0] starts as that structure for the extended
                // handler to fill. Without it, the handler must place its own reply there.
                if (null != pre[0].createRsp) {
                    pRespASN[0] = pre[0].createRsp;
                    if (null == pRespASN[0]) {
                        errLogInfo = TEStringUtils.snprintf(BUFFER_LEN, "CmdCode %d: New Response Asn failed!\n", reqMsg.mheader.cmdCode);
                        TELogFactory.getNormalLogger().error(errLogInfo);
                        doCleanWork(pre[0], pReqASN, pRespASN[0]);
                        return;
                    }
                }

                pre[0].extMsgHandler.handleMessage(pReqASN, pRespASN, this);
                if (null == pRespASN[0]) {
                    errLogInfo = TEStringUtils.snprintf(BUFFER_LEN, "CmdCode %d: User defined ExtMsgHandler %s returned NULL!\n", reqMsg.mheader.cmdCode,
                        pre[0].extMsgHandler.getClass().getName());
                    TELogFactory.getNormalLogger().info(errLogInfo);
                }

            }
            else {
                errLogInfo = TEStringUtils.snprintf(BUFFER_LEN, "CmdCode %d: Handle NOT Asn1 Message!\n", reqMsg.mheader.cmdCode);
                TELogFactory.getNormalLogger().info(errLogInfo);
                handleNoAsn1Msg(reqMsg);
            }
        }
        else {
            errLogInfo = TEStringUtils.snprintf(BUFFER_LEN, "CmdCode %d: iMapGnlTask GetHandle Failed!\n", reqMsg.mheader.cmdCode);
            TELogFactory.getNormalLogger().info(errLogInfo);
        }

        // Also reached when the lookup fails; pre[0] is then whatever the lookup left, and may be
        // null.
        doCleanWork(pre[0], pReqASN, pRespASN[0]);
    }

    /**
     * Sends a reply in every case but one: an extMsgHandler is registered and createRsp is not.
     * For example, a handler with only msgHandler set has extMsgHandler null, so it sends. A null
     * handler after a failed lookup also sends.
     */
    protected void doCleanWork(TETaskHandler pHandler, FStruct pReqASN, FStruct pRespASN) {
        if ((null == pHandler) || (null == pHandler.extMsgHandler) || (null != pHandler.createRsp)) {
            asnSendAnsFrameCB(pRespASN, reqMsg);
        }

        reqMsg = null;
    }

    /**
     * A null request gives -1 and nothing is sent. Otherwise it delegates using the request's own
     * protocol version.
     */
    protected static int asnSendAnsFrameCB(FStruct pAsn, MSGPacketExt pReqMsg) {
        if (null == pReqMsg) {
            TELogFactory.getNormalLogger().info("iMapGnlTask::AsnSendAnsFrameCB, input para pReqMsg=null\n");
            return -1;
        }

        return asnSendAnsFrameCB(pAsn, pReqMsg, pReqMsg.mheader.protocolVer);
    }

    protected static int asnSendAnsFrameCB(FStruct pAsn, MSGPacketExt pReqMsg, int protocolVer) {
        // The reply's header and command code come from the request through CreateMsgHead.
        // protocolVer does not change what is sent, and the method always returns 0.
        TEASN1CommMgr.sendMessage(pAsn, TEASN1CommMgr.CreateMsgHead(pReqMsg), pReqMsg.mheader.cmdCode);
        return 0;
    }

    public void asnSendNBC(int receiverUsID, int receiverDeskID, int receiverProcHandle, int receiverModule, int cmdCmd, FStruct pReqMsg,
                           int timeOut, TETaskTimeOutCBFP pTimeOutProc, int protocolVer) {
        // NULL
    }

    public void asnSendBC(int receiverUsID, int receiverModule, int cmdCmd, FStruct pReqMsg, int timeOut, TETaskTimeOutCBFP pTimeOutProc, int protocolVer) {
        // NULL
    }

    public boolean ssnSynSendCB(MSGHead msgHead, FStruct inRsp, FStruct outRsp, int timeOut) {
        return false;
    }

    /**
     * A null pAsn gives false without waiting. Otherwise it waits up to timeOut for one message
     * and decodes it only for protocol versions 10 and 11. Any other version, or a failed receive,
     * gives false.
     */
    public boolean asnSynRecv(FStruct pAsn,  int timeOut) {
        if (null == pAsn) {
            TELogFactory.getNormalLogger().error("iMapGnlTask::AsnSynRecv, input para pAsn=null\n");
            return false;
        }

        MSGPacketExt[] pMsg = new MSGPacketExt[1];

        // synrec msg
        boolean result = false;
        if (imapSynRecv(pMsg, timeOut, null, 0, 0)) {
            switch (pMsg[0].mheader.protocolVer) {
            case 10:
                result = TECommUtil.getASNData(pMsg[0], pAsn);
                break;
            case 11:
                result = TECommUtil.getASNData(pMsg[0], pAsn);
                break;
            default:
                result = false;
                break;
            }
        }
        return result;
    }

    public MSGPacketExt createMsg(MSGHead msgHead, byte[] msgBody) {
        return null;
    }

    public void handleNoAsn1Msg(MSGPacketExt msg) {
        // NULL
    }

}
