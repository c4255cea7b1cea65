/*
 * Sends a request that adds an address and an optional port list to an ACL rule, addressed over
 * the messaging proxy to the process FRAME_PROCID_DAM, and returns that process's result code.
 */
package com.huawei.commextend.frameutil;

import com.huawei.commextend.frameutil.asn.AsnPortTrunkReq;
import com.huawei.commextend.frameutil.asn.AsnPortTrunkRsp;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortTrunkUtil {
    private PortTrunkUtil() {}

    /**
     * 日志记录器。
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PortTrunkUtil.class);

    /**
     * FRAME_PROCID_DAM
     */
    private static final char FRAME_PROCID_DAM = 0xBB8;

    /**
     * 添加ACL规则
     */
    private static int FRAME_CMD_PORTTRUNK_ADD_ACL = 4193203;

    /**
     * 移除ACL规则
     */
    private static int FRAMECMD_PORTTRUNK_DEL_ACL = 4193204;

    /**
     * add to ne acl
     *
     * @param addr addr
     * @param portlist portlist
     * @return 0 is success
     */
    public static int addACLNeRule(String addr, String portlist) {
        // The header carries the add-ACL command code; receiver process and handle are set next so
        // the message is routed to FRAME_PROCID_DAM.
        MSGHead msgHead = MSGHeadBuilder.createMSGHead(FRAME_CMD_PORTTRUNK_ADD_ACL);
        msgHead.receiverProcID = FRAME_PROCID_DAM;
        msgHead.receiverProcHandle = 0;
        AsnPortTrunkReq req = new AsnPortTrunkReq();
        // addr must not be null, since getBytes is called on it; both strings travel as UTF-8
        // bytes, and a null portlist leaves portList at the request's default.
        req.ip = addr.getBytes(StandardCharsets.UTF_8);
        if (portlist != null) {
            req.portList = portlist.getBytes(StandardCharsets.UTF_8);
        }
        AsnPortTrunkRsp rsp = new AsnPortTrunkRsp();
        IProxyService proxyService = MsgProxy.getProxyService(Configuration.getInstance().getDefaultProcessInfo());
        // 发送消息，获取发送结果
        int retcode = proxyService.sendMessage(msgHead, req, rsp);
        // A non-zero send code means no reply was obtained, so -1 is returned without reading rsp;
        // otherwise the peer's result is returned, 0 meaning success.
        if (retcode != 0) {
            LOGGER.error("addACLNeRule send message fail, msg code is {}", retcode);
            return -1;
        }
        return rsp.result.intValue();
    }
}
