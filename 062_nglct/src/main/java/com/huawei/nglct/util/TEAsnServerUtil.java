/*
 * Sends an RPC request through the MDP proxy to one or more remote processes and fills the
 * caller's response object. The public sendMessage overloads log and pass the request to
 * sendAsnMsg. sendAsnMsg uses the flags on TEAsnNeInfo to choose the targets: a fixed marine
 * receiver, every owner process listed by NeSubareaTable, one owner chosen by an id of -1, or the
 * owner of a given ne id. Each target gets a header and goes through the private sendMessage,
 * which sets the timeout. One proxy, fetched when the class loads, is shared by every call.
 */
package com.huawei.nglct.util;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.netable.NeSubareaTable;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcReq;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcRsp;
import com.huawei.trans.util.task.TaskHelper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;

/**
 *
 * 下发json请求至netrans的工具类，包装MDP.sendMessage接口
 *
 */
public class TEAsnServerUtil {

    /**
     * 执行成功
     */
    public static final int TE_SUCCEED = 0;

    /**
     * 获取当前配置的超时时间
     */
    private static final int GET_MO_TIME_OUT = 30;

    /**
     * 获取当前配置的方法
     */
    private final static byte[] METHOD_GETCURRENTMO = "com.huawei.nglct.server.TEAsnServerImpl.getCurrentMO"
        .getBytes();

    /**
     * logger object that records info to log file.
     */
    private static Logger logger = TELogFactory.getCommuLogger();

    private static TEAsnServerUtil instance = new TEAsnServerUtil();

    /**
     * MDP指定传输json请求的命令码
     */
    private static final int TECMDCODE_WEBLCT_JSON_RPC = 0x2147DA;

    private synchronized static TEAsnServerUtil getInstance() {
        if (null == instance) {
            instance = new TEAsnServerUtil();
        }
        return instance;
    }

    /**
     * MDP代理
     */
    static IProxyService mdpproxy;
    static {
        // This runs once when the class is loaded, so every later send uses this same proxy
        // object.
        mdpproxy = TaskHelper.getMDPProxy();
    }

    /**
     * 这个方法用于下发请求到NETRANS，是对MDP的sendMessage方法封装，增加自定义超时时间
     * 
     * @param asnReq 请求数据
     * @param asnRsp 响应数据
     * @param neInfo 网元、ngmgr_trans标识
     * @param timeout 超时时间
     * @return result 请求执行结果
     * @exception UnsupportedEncodingException
     */
    public static int sendMessage(final AsnRpcReq asnReq, AsnRpcRsp asnRsp, TEAsnNeInfo neInfo, int timeout)
        throws UnsupportedEncodingException {
        logger.info("sendMessage neInfo is {}", neInfo);
        // The method name is decoded from its bytes as UTF-8 only so it can be logged; the request
        // itself is sent unchanged.
        String method = converBytesToString(asnReq.method);
        logger.info("do method {}, timeout is {}", method, timeout);
        int result = sendAsnMsg(asnReq, asnRsp, neInfo, timeout);
        logger.info("sendMessage result is {}", result);
        return result;
    }

    /**
     * 这个方法用于下发请求到NETRANS，是对MDP的sendMessage方法封装，使用默认超时时间
     * 
     * @param asnReq 请求数据
     * @param asnRsp 响应数据
     * @param neInfo 网元、ngmgr_trans标识
     * @return result 请求执行结果
     * @exception UnsupportedEncodingException
     */
    public static int sendMessage(final AsnRpcReq asnReq, AsnRpcRsp asnRsp, TEAsnNeInfo neInfo)
        throws UnsupportedEncodingException {
        logger.info("sendMessage neInfo is {}", neInfo);
        String method = converBytesToString(asnReq.method);
        logger.debug("do method {}", method);
        // A timeout of -1 is raised to the 120 second floor in the private sendMessage, so this
        // overload sends with 120 seconds, or 30 for getCurrentMO.
        int result = sendAsnMsg(asnReq, asnRsp, neInfo, -1);
        logger.info("sendMessage result is {}", result);
        return result;
    }

    private static int sendAsnMsg(AsnRpcReq asnReq, AsnRpcRsp asnRsp, TEAsnNeInfo neInfo, int timeout) {
        int result = 0;
        // An ne id of -100 takes this branch the same way the marine flag does, and the check
        // comes before the other flags.
        if (neInfo.isMarine() || neInfo.getNeid() == -100) {
            logger.debug("sendMessage to nemgr_marine");
            AsnRpcRsp marineRsp = new AsnRpcRsp();
            MSGHead msgHead = new MSGHead();
            msgHead.cmdCode = TECMDCODE_WEBLCT_JSON_RPC;
            msgHead.receiverModule = 0;
            msgHead.receiverProcID = '\u00bd';
            msgHead.receiverProcHandle = 1;
            msgHead.msgType = 6;
            // The reply goes into a fresh object first. Its params are then appended to the
            // caller's list, and its method, result and returnValue replace the caller's values.
            result = sendMessage(asnReq, timeout, msgHead, marineRsp);

            asnRsp.paramList
                .addAll(marineRsp.paramList);
            asnRsp.method = marineRsp.method;
            asnRsp.result = marineRsp.result;
            asnRsp.returnValue = marineRsp.returnValue;
        } else if (neInfo.isAllNe()) {
            logger.debug("sendMessage to all ngmgr_trans");
            boolean isSuccess = false;
            // Each owner gets its own send. The returned code is only the last send's, and an
            // empty owner list leaves the code at 0 and asnRsp unchanged.
            List<ProcessInfo> owners = NeSubareaTable.getInstance().queryAllOwnerProcess();
            for (ProcessInfo owner : owners) {
                MSGHead msgHead = genMsgHead(owner.getProcID(), owner.getProcHandle());
                AsnRpcRsp rsponse = new AsnRpcRsp();
                logger.info("sendMessage to {}", owner);
                result = sendMessage(asnReq, timeout, msgHead, rsponse);
                logger.info("receive Message From {}, result is {}", owner, rsponse.result.isSuccess);
                asnRsp.paramList
                    .addAll(rsponse.paramList);
                asnRsp.method = rsponse.method;
                // asnRsp.result ends up as the first successful reply's result, or the last
                // reply's result if none succeed. Example with fail, ok, ok: the fail is stored,
                // then the first ok replaces it, and the second ok is skipped.
                if (rsponse.result.isSuccess) {
                    if (!isSuccess) {
                        asnRsp.result = rsponse.result;
                    }
                    isSuccess = true;
                }
                if (!isSuccess) {
                    asnRsp.result = rsponse.result;
                }
                // returnValue and method are taken from the last owner, and params from all owners
                // accumulate in order.
                asnRsp.returnValue = rsponse.returnValue;
            }
        } else if (neInfo.isRandomNe()) {// 找任意ngmgr_trans
            logger.debug("sendMessage to random ngmgr_trans");
            ProcessInfo owner = new ProcessInfo();
            // The owner is looked up with an id of -1 and written into owner. Any non-zero code
            // returns here, before a header is built or a message is sent.
            result = NeSubareaTable.getInstance().queryNeOwnerProcess(-1, owner);
            if (TE_SUCCEED != result) {
                return result;
            }
            MSGHead msgHead = genMsgHead(owner.getProcID(), owner.getProcHandle());
            logger.info("sendMessage to {}", owner);
            result = sendMessage(asnReq, timeout, msgHead, asnRsp);
            logger.info("receive Message From {}, result is {}", owner, asnRsp.result.isSuccess);
        } else if (neInfo.getNeid() != -1) {
            logger.info("sendMessage to {} ngmgr_trans", neInfo.getNeid());
            ProcessInfo owner = new ProcessInfo();
            result = NeSubareaTable.getInstance().queryNeOwnerProcess(neInfo.getNeid(), owner);
            // If the lookup fails, its code is returned and asnRsp is left untouched.
            if (TE_SUCCEED == result) {
                MSGHead msgHead = genMsgHead(owner.getProcID(), owner.getProcHandle());
                logger.info("sendMessage to {}", owner);
                result = sendMessage(asnReq, timeout, msgHead, asnRsp);
                logger.info("receive Message From {}, retCode is {}", owner, asnRsp.result.retCode);
            }
        } else {
            // An ne id of -1 with no flag set ends here, and no message is sent.
            result = 1090646019;
            logger.error("can not sendMessage without neinfo !!{}", neInfo);
        }
        return result;
    }

    /**
     * These are the same header fields as the marine branch, except that the receiver proc ID and
     * handle come from the owner found in NeSubareaTable.
     */
    private static MSGHead genMsgHead(Character procID, Character procHandle) {
        MSGHead msgHead = new MSGHead();
        msgHead.cmdCode = TECMDCODE_WEBLCT_JSON_RPC;
        msgHead.receiverModule = 0;
        msgHead.receiverProcID = procID;
        msgHead.receiverProcHandle = procHandle;
        msgHead.msgType = 6;
        return msgHead;
    }

    private static int sendMessage(final AsnRpcReq asnReq, int timeout, MSGHead msgHead, AsnRpcRsp rsponse) {
        int result;
        // 超时时间最低120s，获取当前配置时固定使用GET_MO_TIME_OUT
        int timeoutSendMsg = timeout <= 120 ? 120 : timeout;

        // The method bytes are compared with the getCurrentMO name. A match forces 30 seconds,
        // even when the caller asked for more.
        if (Arrays.equals(METHOD_GETCURRENTMO, asnReq.method)) {
            timeoutSendMsg = GET_MO_TIME_OUT;
        }

        // The proxy's return code is passed back unchanged, and the proxy writes its reply into
        // rsponse.
        result = mdpproxy.sendMessage(msgHead, asnReq, rsponse, timeoutSendMsg);
        return result;
    }

    public static String converBytesToString(byte[] temp) throws UnsupportedEncodingException {
        return new String(temp, "UTF-8");
    }
}
