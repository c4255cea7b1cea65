/*
 * Application manager whose two constructors are private and whose methods each return a fixed
 * value whatever their arguments. instance() gives null, lookups and getters give null, and
 * counters read 0. Send methods report false, except sendOneMsg_i and the private inside send,
 * which report true. initProcessEnv reports success while isInit still reports false, and
 * isConnectedMdp reports true. The class has no fields, so nothing set through one method is seen
 * by another.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;

public class TEAppMgr {
    private TEAppMgr() {
        // NULL
    }

    private TEAppMgr(TEAppMgr obj) {
        // NULL
    }

    public static void destroy() {
        // NULL
    }

    /**
     * Synchronized on the class but returns null, so every caller must check the result before
     * use. With both constructors private, this class itself yields no instance.
     */
    public static synchronized TEAppMgr instance() {
        return null;
    }

    public void tmInsertTaskMgr(TETaskMgr taskMgr, boolean runThread) {
        // NULL
    }

    public void tmDynInsertTaskMgr(TETaskMgr taskMgr) {
        // NULL
    }

    public boolean imapOutSendMsg(MSGPacketExt cmdMsg, int sendRule) {
        return false;
    }

    public boolean sendOneMsg_i(MSGPacketExt cmdMsg) {
        return true;
    }

    public boolean initProcessEnv(int nIniProcType, String logCfg, boolean logIs5bytes, int handle, TagMdpAddrInfo mdpAddrInfo) {
        return true;
    }

    private static boolean setAppInstProcHandle(int handle, int minStaticHandle, int maxStaticHandle) {
        return true;
    }

    private static void setSystemVariable(String chRoot) {
        // NULL
    }

    private boolean sendOneMsgInside_i(MSGPacketExt cmdMsg, int taskMgrID) {
        return true;
    }

    private int handleSendMsgFail(MSGPacketExt cmdMsg, int dispatchFailType) {
        return 0;
    }

    public void run() {
        // NULL
    }

    public boolean sendMSG(MSGPacketExt inputMsg) {
        return false;
    }

    public boolean imapSendSynMsgToMDP(MSGPacketExt reqMsg, MSGPacketExt respMsg, int timeoutLen) {
        return false;
    }

    public boolean sendExitMsgToMDP() {
        return false;
    }

    /**
     * Returns 0 without storing the handler, so getPreHandleMsgFunc still yields null afterwards.
     */
    public int setPreHandleMsgFunc(TEHandleMsgBefDisp pPreHandleMsgFunc) {
        return 0;
    }

    public TEHandleMsgBefDisp getPreHandleMsgFunc() {
        return null;
    }

    public boolean isInit() {
        return false;
    }

    public boolean isMultiprocess() {
        return false;
    }

    public boolean isConnectedMdp() {
        return true;
    }

    public TEMsgMonTask stopMsgMontor() {
        return null;
    }

    public boolean startMsgMonitor(TEMsgMonTask handler) {
        return false;
    }

    public boolean startMdpConnMonitor(TEMdpConnMon monitor) {
        return false;
    }

    public void stopMdpConnMonitor() {
        // NULL
    }

    public void releaseAllThread() {
        // NULL
    }

    public void updateCounter(int countID, long step) {
        // NULL
    }

    /**
     * Gives 0 whether or not isClear is set, and setCounter and updateCounter do not change it.
     */
    public long getCounterValue(int countID, boolean isClear) {
        return 0;
    }

    public void setCounter(int countID, long value) {
        // NULL
    }

    /**
     * Returns null for every ID, so callers must treat a missing task manager as the normal
     * result.
     */
    public TETaskMgr findTaskMgrByID(int taskMgrID) {
        return null;
    }

    public void exitThreads() {
        // NULL
    }

    public TETask getCurrentTask() {
        return null;
    }

    private boolean loadIpAddrFromCfg(boolean bCurProcCommMode, Object[] mdpAddr) {
        return true;
    }

    public void release() {
        // NULL
    }

    private void notifyMsgMonTask(MSGPacketExt cmdMsg, boolean isInput) {
        // NULL
    }

    protected int regEventMsgHandler(int ProcHandle, TEEventMsgHanler eventMsgHandler) {
        return 0;
    }

}
