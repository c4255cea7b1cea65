// Stand-in for the platform's united device manager (process 3022, a host outside the project): it takes the IPs an
// NE uses, which 125's full sync pushes (0xB00DF3) once it has stored the NE's data, and answers the push.
package com.beldatra.boot;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPushUsedIPRsp;

/**
 * The united device manager: process 3022/1 answers each used-IP push (0xB00DF3) with a plain response.
 */
public final class UnitedDeviceManagerStandIn {
    private static final int PUSH_USED_IP = 0xB00DF3;

    private UnitedDeviceManagerStandIn() {
    }

    /** Hosts process 3022/1 on the bus. */
    public static void start() {
        IProxyService unitedDm = MsgProxy.getProxyService(new ProcessInfo((char) 3022, (char) 1));
        unitedDm.addMessageListener(PUSH_USED_IP, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                return 0 == unitedDm.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader),
                    new QAsnPushUsedIPRsp());
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
    }
}
