/*
 * Receives framed notices, stamps each with its arrival time, and passes it through handle_input
 * to processFrame. The result of processFrame becomes the notice's byte return value. processFrame
 * returns 0 here, so subclasses supply the real handling. The class also checks whether an address
 * string names this host. The constructor keeps only the manager reference, which subclasses can
 * reach as appMgr.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TENoticeReceiver;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class TEAppHandler extends TENoticeReceiver {
    protected TEAppMgr appMgr;

    TEAppHandler(TEAppMgr mgr, Object[] host, boolean isTls) {
        appMgr = mgr;
    }

    protected int processFrame(int command, MSGPacketExt cmdMsg) {
        return 0;
    }

    public boolean isLocalIP(String pStrAddr) {
        if (null == pStrAddr || "".equals(pStrAddr)) {
            TELogFactory.getNormalLogger().info("IMapAppHandler.isLocalIP:Input param is null!");
            return false;
        }

        if (pStrAddr.length() >= StringUtil.concatStringWithDot("127", "0", "0", "1").length() && pStrAddr.startsWith("127.0.0")) {
            return true;
        }

        String strAddr = pStrAddr;
        int index = strAddr.indexOf(":");
        if (index > 0) {
            strAddr = strAddr.substring(0, index);
        }

        String szIPAddr = "";
        String szHostName = "";
        try {
            InetAddress addr = null;
            szHostName = InetAddress.getLocalHost().getHostName();
            InetAddress[] addresses = InetAddress.getAllByName(szHostName);
            if (null != addresses) {
                for (int i = 0, m = addresses.length; i < m; i++) {
                    // 获取本地IP地址
                    addr = addresses[i];
                    szIPAddr = addr.getHostAddress();
                    if (szIPAddr.length() == strAddr.length()) {
                        if (szIPAddr.equals(strAddr)) {
                            return true;
                        }
                    }
                }
            }
        }
        catch (UnknownHostException e) {
            TELogFactory.getNormalLogger().error("IMapAppHandler.isLocalIP:Get host info failed! Please check your system.");
            return false;
        }

        return false;
    }

    public byte handleNotice(int command, MSGPacketExt cmdMsg) {
        TESystypes.imapRegArriveMsgTime(cmdMsg);
        // The int result is narrowed to a byte, so codes outside -128..127 wrap; for example 300
        // becomes 44.
        return (byte) handle_input(command, cmdMsg);
    }

    public boolean getConnCloseFlag() {
        return true;
    }

    public int handle_input(int command, MSGPacketExt pCmdMsg) {
        return processFrame(command, pCmdMsg);
    }

    protected int handle_signal(int signum) {
        return 0;
    }

    protected int sendDispatchFailMsg(MSGPacketExt cmdMsg) {
        return 0;
    }

    public void release() {

    }

}
