/*
 * Sends the sub-requests one after another on a single pool thread, each as a synchronous send
 * whose duration is charged against one shared timeout budget. A listener forwards replies and
 * timeouts to handleToApplication. Failed sends, invalid processes and sub-requests reached after
 * the budget is used up are reported there directly with a nonzero result.
 */
package com.huawei.nglct.core.communication;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.multipkg.MultiPkgRequest;
import com.huawei.communicate.proxy.ICommServiceAdapter;
import com.huawei.uflight.threadpool.ThreadPool;

import java.util.List;

/**
 * 顺序型命令码处理
 */
class TEJniMultiPkgOrderCommHandle extends TEJniMultiPkgCommHandle {

    public TEJniMultiPkgOrderCommHandle(ICommServiceAdapter commService, MSGHead msgHead, List subReqList,
            AbstractMultiPkgReceiver receiver, int waitStrategy) {
        super(commService, msgHead, subReqList, receiver, waitStrategy);
    }

    @Override
    public void sendRequest(int timeout) {
        ThreadPool threadPool = ThreadPool.getInstance();
        threadPool.execute(new Runnable() {

            @Override
            public void run() {
                int takenTime = 0;
                for (int i = 0; i < subReqCount; i++) {
                    MultiPkgRequest subReq = subReqList.get(i);
                    ProcessInfo processInfo = subReq.getProcessInfo();
                    // The shared msgHead is retargeted to each sub-request's process before it is
                    // sent.
                    msgHead.receiverProcID = processInfo.getProcID();

                    msgHead.receiverProcHandle = processInfo.getProcHandle();
                    // The budget left is the timeout minus the whole seconds already spent. For
                    // example, with timeout 9 a first send taking 4.7 s counts as 4, so the next
                    // gets 5. Once 9 is reached, each remaining sub-request is reported with -1
                    // without being sent.
                    if ((timeout - takenTime) > 0) {
                        long startTime = System.currentTimeMillis();
                        sendARequest(subReq, timeout - takenTime);
                        long endTime = System.currentTimeMillis();
                        takenTime = takenTime + (int) ((endTime - startTime) / ONE_SECOND); // seconds
                    } else {
                        handleToApplication(processInfo, null, -1);
                    }

                }

            }

        });
    }

    /**
     * Sends one sub-request and waits through the comm service. A sub-request with NE IDs goes to
     * its first NE with the header's command code; others are sent with the whole header.
     */
    private void sendARequest(MultiPkgRequest subReq, int timeout) {
        final ProcessInfo processInfo = subReq.getProcessInfo();
        int result = -1;

        if (processInfo.isValid()) {
            // send sync
            MSGListener asyncMultiRec = new MSGListener() {

                @Override
                public boolean receiveMessage(MSGPacketExt msg) {
                    return handleToApplication(processInfo, msg, 0);
                }

                @Override
                public void timeout(int cmdCode, Character cmdHandle) {
                    handleToApplication(processInfo, null, -1);
                }

            };

            boolean isNECmd = !(subReq.getNEIDList().isEmpty());

            if (isNECmd) {
                int neID = subReq.getNEIDList().get(0);
                int cmdCode = msgHead.cmdCode;
                result = commService.sendSingleNEMessage_SYNC(cmdCode, neID, subReq.getASN1Req(), asyncMultiRec, timeout);
            } else {
                result = commService.sendMessage_SYNC(msgHead, subReq.getASN1Req(), asyncMultiRec, timeout);
            }

            // A nonzero return from the send is reported as this sub-request's result.
            if (0 != result) {
                handleToApplication(processInfo, null, result);
            }

        } else {
            // An invalid process is never sent to and is reported at once with result 3.
            handleToApplication(processInfo, null, 3);
        }
    }
}
