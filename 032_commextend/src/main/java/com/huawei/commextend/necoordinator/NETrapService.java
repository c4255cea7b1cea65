/*
 * Tells the trap dispatcher process which network-element IP addresses belong to which trap
 * server. Each public call first writes or removes the NE-to-trap-server rows through FrameMCDBDao
 * in dbOperation. It then sends a comma-separated UTF-8 text message to TRAP_DISPATCHER_PID
 * through sendMsg, and reports success only if both steps succeed. Single-address overloads wrap
 * their input in a one-element list. A transfer is a delete of every listed IP followed by a
 * create with the new server IDs.
 */
package com.huawei.commextend.necoordinator;

import com.huawei.commextend.impl.frameutil.mybatis.src.dao.FrameMCDBDao;
import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.Ne2trapServerPojo;
import com.huawei.communicate.core.CommHandle;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TrapServer.
 * 
 */
public final class NETrapService {
    /**
     * Every member is static; the private constructor only blocks instantiation.
     */
    private NETrapService() {
    }

    // FrameCmdCode
    public static final int FRAMECMDCODE_NOTIFYTRAPDISPNEADD = 0x003FFB9F;

    public static final int FRAMECMDCODE_NOTIFYTRAPDISPNEDELETE = 0x003FFBA0;

    // TrapDispatcherPID
    public static final char TRAP_DISPATCHER_PID = 0xB185;

    // dbOperation
    public static final int INSERT_OPT = 0;

    /**
     * opType values for dbOperation; any other value makes it return false.
     */
    public static final int DEL_OPT = 1;

    // TASKMGR_ID_U2K
    public static final byte TASKMGR_ID_U2K = (byte) 0xC8;

    private static Logger log = LoggerFactory.getLogger(NETrapService.class);

    /**
     * the interface to notify trapdispatcher the ne has been transferred to a trapserver.
     */
    public static boolean notifyNETransfer(String pNEIP, int iServerID) {
        if (null == pNEIP || pNEIP.length() == 0) {
            log.error("[CTrapServer::" + "notifyNETransfer" + "] pNEIP is NULL, return.");
            return false;
        }

        // allocate lstTrapServer
        List<NEIP2ServerID> lstTrapServer = new ArrayList<NEIP2ServerID>();
        lstTrapServer.add(new NEIP2ServerID(pNEIP, iServerID));

        // notify
        return NETrapService.notifyNETransfer(lstTrapServer);
    }

    /**
     * the interface to notify trapdispatcher the ne has been transferred to a trapserver.
     */
    public static boolean notifyNETransfer(List<NEIP2ServerID> lstTrapServer) {

        // Delete entries carry server ID 0 because the delete path uses only the IP.
        List<NEIP2ServerID> delList = new ArrayList<NEIP2ServerID>(lstTrapServer.size());

        Iterator<NEIP2ServerID> iter = lstTrapServer.iterator();

        while (iter.hasNext()) {
            NEIP2ServerID optObject = (NEIP2ServerID) iter.next();
            delList.add(new NEIP2ServerID(optObject.strNEIP, 0));
        }
        // Both steps always run: the delete result is stored before the create starts, so a failed
        // delete does not stop the create. An empty list makes both steps return false.
        boolean delOk = NETrapService.notifyNEDelete(delList);

        boolean addOk = NETrapService.notifyNECreated(lstTrapServer);
        return delOk && addOk;
    }

    /**
     * the interface to notify trapdispatcher the ne has been deleted from a trapserver.
     */
    public static boolean notifyNEDelete(String pNEIP) {
        if (null == pNEIP || pNEIP.isEmpty()) {
            log.error("[CTrapServer::" + "notifyNEDelete" + "] pNEIP is NULL, return.");
            return false;
        }

        List<NEIP2ServerID> lstTrapServer = new ArrayList<NEIP2ServerID>();
        lstTrapServer.add(new NEIP2ServerID(pNEIP, 0));

        return notifyNEDelete(lstTrapServer);
    }

    /**
     * the interface to notify trapdispatcher the ne has been deleted from trapservers.
     */
    public static boolean notifyNEDelete(List<NEIP2ServerID> lstTrapServer) {

        // This guard also keeps deleteCharAt below from running on an empty builder.
        if (null == lstTrapServer || lstTrapServer.isEmpty()) {
            log.error("lstTrapServer is NULL, return.");
            return false;
        }

        log.info("delete ne list is" + lstTrapServer);

        // update database
        boolean dbOk = NETrapService.dbOperation(lstTrapServer, DEL_OPT);

        // build message
        StringBuilder strBuild = new StringBuilder();
        Iterator<NEIP2ServerID> iter = lstTrapServer.iterator();
        while (iter.hasNext()) {
            NEIP2ServerID id = iter.next();
            strBuild.append(id.strNEIP).append(',');
        }

        strBuild.deleteCharAt(strBuild.length() - 1);

        // 发送消息
        return NETrapService.sendMsg(NETrapService.FRAMECMDCODE_NOTIFYTRAPDISPNEDELETE, strBuild.toString()) && dbOk;
    }

    /**
     * the interface to notify trapdispatcher the ne has been created on a trapserver.
     */
    public static boolean notifyNECreated(String pNEIP, int iServerID) {
        if (null == pNEIP || pNEIP.isEmpty()) {
            log.error("[CTrapServer::" + "NotifyNECreated" + "] pNEIP is NULL, return.");
            return false;
        }

        List<NEIP2ServerID> lstTrapServer = new ArrayList<NEIP2ServerID>();
        lstTrapServer.add(new NEIP2ServerID(pNEIP, iServerID));

        return notifyNECreated(lstTrapServer);
    }

    /**
     * the interface to notify trapdispatcher the ne has been created on trapservers.
     */
    public static boolean notifyNECreated(List<NEIP2ServerID> lstTrapServer) {
        if (null == lstTrapServer || lstTrapServer.isEmpty()) {
            log.error("lstTrapServer is NULL, return.");
            return false;
        }

        log.info("create ne is " + lstTrapServer);

        // update database
        boolean dbOk = NETrapService.dbOperation(lstTrapServer, INSERT_OPT);

        // build message
        StringBuilder strBuild = new StringBuilder();
        Iterator<NEIP2ServerID> iter = lstTrapServer.iterator();
        while (iter.hasNext()) {
            NEIP2ServerID id = iter.next();
            strBuild.append(id.strNEIP).append(',').append(id.iServerID).append(',');
        }
        strBuild.deleteCharAt(strBuild.length() - 1);

        // 发送消息
        return NETrapService.sendMsg(NETrapService.FRAMECMDCODE_NOTIFYTRAPDISPNEADD, strBuild.toString()) && dbOk;
    }

    /**
     * Synchronized on the class, so inserts and deletes of trap-server rows run one at a time.
     * Inserts go in one batch. Deletes run one IP at a time, and the returned value is that of the
     * last delete, so an earlier false is overwritten. Any exception is logged and returns false
     * at once, leaving later deletes undone.
     */
    private static synchronized boolean dbOperation(List<NEIP2ServerID> lstTrapServer, int opType) {
        // 确认输入数据
        if (lstTrapServer.size() <= 0) {
            return false;
        }
        FrameMCDBDao frameMCDBDao = new FrameMCDBDao();
        Boolean result = false;
        // insert
        if (opType == INSERT_OPT) {
            List<Ne2trapServerPojo> ne2trapServerPojoList = new ArrayList<Ne2trapServerPojo>();
            for (NEIP2ServerID optObject : lstTrapServer) {
                Ne2trapServerPojo ne2trapServerPojo = new Ne2trapServerPojo();
                ne2trapServerPojo.setNeIP(optObject.strNEIP);
                ne2trapServerPojo.setTrapServerID(optObject.iServerID);

                ne2trapServerPojoList.add(ne2trapServerPojo);
            }
            try {
                result = frameMCDBDao.insertNe2trapServerBatch(ne2trapServerPojoList);
            } catch (Exception e) {
                log.error("batch insert Ne2trapServer failed," + e.getMessage());
                return false;
            }

        }

        // delete
        else if (opType == DEL_OPT) {
            for (NEIP2ServerID optObject : lstTrapServer) {
                try {
                    result = frameMCDBDao.delNe2trapServer(optObject.strNEIP);
                } catch (Exception e) {
                    log.error("delete Ne2trapServer failed," + e.getMessage());
                    return false;
                }
            }
        }
        return result;
    }

    /**
     * send message.
     */
    private static boolean sendMsg(int ulCmdCode, String sendMsgStr) {
        // The message is addressed by process ID TRAP_DISPATCHER_PID and receiver module
        // TASKMGR_ID_U2K.
        ProcessInfo pTrap = new ProcessInfo();
        pTrap.setProcID(TRAP_DISPATCHER_PID);
        // 构造消息头及其发送消息
        MSGHead msgHead = MSGHeadBuilder.buildMSGHead(ulCmdCode, pTrap);
        msgHead.receiverModule = TASKMGR_ID_U2K;

        // 构建消息
        byte[] pBuf = sendMsgStr.getBytes(StandardCharsets.UTF_8);
        MSGPacketExt packetExt = new MSGPacketExt(msgHead, pBuf);

        // Sent through the comm service of the configured default process. true means the
        // asynchronous send was handed off without an exception, not that the dispatcher handled
        // it.
        CommHandle commHandle = (CommHandle) MsgProxy.getCommService(Configuration.getInstance().getDefaultProcessInfo());
        try {
            // 异步发送消息
            commHandle.sendAsyncMessage(packetExt, null);
        } catch (Exception e) {
            log.error("sendEventMsg fail " + sendMsgStr, e);
            return false;
        }

        return true;
    }
}
