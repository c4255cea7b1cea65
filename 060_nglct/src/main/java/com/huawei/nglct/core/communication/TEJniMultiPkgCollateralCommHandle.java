/*
 * Sends a multi-package request to several processes, with each sub-request going out
 * asynchronously to the process named in its ProcessInfo. Replies and timeouts are reported
 * through the inherited handleToApplication, tagged with the ProcessInfo of that sub-request. The
 * constructor builds one MultiMsgSyncReceiver per sub-request after super(...) returns, so
 * receiverArray[i] belongs to subReqList.get(i). sendRequest reuses the shared msgHead,
 * overwriting its receiver fields before each send.
 */
package com.huawei.nglct.core.communication;

import com.huawei.communicate.core.AppAidedMsgReceiver;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.multipkg.MultiPkgRequest;
import com.huawei.communicate.proxy.ICommServiceAdapter;

import java.util.List;

class TEJniMultiPkgCollateralCommHandle extends TEJniMultiPkgCommHandle
{
    /**
     * One listener per sub-request, indexed like subReqList; null until initReceiver runs.
     */
    AppAidedMsgReceiver[] receiverArray = null;
    
    protected TEJniMultiPkgCollateralCommHandle(ICommServiceAdapter commService, MSGHead msgHead,
        List<MultiPkgRequest> subReqList, AbstractMultiPkgReceiver receiver, int waitStrategy)
    {
        super(commService, msgHead, subReqList, receiver, waitStrategy);
        initReceiver();
    }
    
    private void initReceiver()
    {
        receiverArray = new MultiMsgSyncReceiver[subReqList.size()];
        int len = subReqList.size();
        for (int i = 0; i < len; i++)
        {
            ProcessInfo processInfo = subReqList.get(i).getProcessInfo();
            receiverArray[i] = new MultiMsgSyncReceiver(processInfo);
        }
    }
    
    @Override
    public void sendRequest(int timeout)
    {
        // receiverArray is indexed by the same i, so subReqCount must not exceed
        // subReqList.size().
        for (int i = 0; i < subReqCount; i++)
        {
            MultiPkgRequest subReq = subReqList.get(i);
            ProcessInfo processInfo = subReq.getProcessInfo();
            msgHead.receiverProcID = processInfo.getProcID();
            msgHead.receiverProcHandle = processInfo.getProcHandle();
            msgHead.senderCmdHandle = '\0';
            
            // Invalid processes are never contacted and are reported at once with status 3 and no
            // message. With no receiver, sends pass a null listener, so no reply is routed back,
            // but a nonzero send result is still reported.
            if (!processInfo.isValid())
            {
                handleToApplication(processInfo, null, 3);
            }
            else if (receiver == null)
            {
                sendNoResponseMessage(subReq, processInfo, timeout);
            }
            else
            {
                sendResponseMessage(subReq, processInfo, receiverArray[i], timeout);
            }
        }
    }

    private void sendNoResponseMessage(MultiPkgRequest subReq, ProcessInfo processInfo, int timeout)
    {
        int result = commService.sendMessage_ASYNC(msgHead, subReq.getASN1Req(), null, timeout);
        if (0 != result)
        {
            exceptionHandleToApplication(processInfo, result);
        }
    }
    
    private void sendResponseMessage(MultiPkgRequest subReq, ProcessInfo processInfo,
        AppAidedMsgReceiver asyncMultiRec, int timeout)
    {
        int result = commService.sendMessage_ASYNC(msgHead, subReq.getASN1Req(), asyncMultiRec, timeout);
        if (0 != result)
        {
            exceptionHandleToApplication(processInfo, result);
        }
    }

    class MultiMsgSyncReceiver extends AppAidedMsgReceiver
    {
        ProcessInfo processInfo = null;
        
        public MultiMsgSyncReceiver(ProcessInfo process)
        {
            processInfo = process;
        }
        
        /**
         * Routes the reply to the owning handle with status 0 and this receiver's ProcessInfo, and
         * returns that handle's result.
         */
        public boolean processMessage(MSGPacketExt msg)
        {
            return TEJniMultiPkgCollateralCommHandle.this.handleToApplication(processInfo, msg, 0);
        }
        
        /**
         * A timeout is reported as status -1 with no message for this receiver's process.
         */
        public int handleTimeout()
        {
            TEJniMultiPkgCollateralCommHandle.this.handleToApplication(processInfo, null, -1);
            return -1;
        }
    }
}
