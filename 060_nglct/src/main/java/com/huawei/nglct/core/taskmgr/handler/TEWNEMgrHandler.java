/*
 * Base for request handlers built as a template: handleRequest logs the request, calls applyCache,
 * runs the subclass's handleRequestImpl, then calls releaseCache and logs the response. An
 * Exception from the implementation is logged and replaced with a fixed error code. Subclasses may
 * override the two cache hooks and the two logging switches, which default to true. Shared helpers
 * log NEs in through the SBI connect call and turn ErrInfo objects into the QAsn error types used
 * in responses.
 */
package com.huawei.nglct.core.taskmgr.handler;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

public abstract class TEWNEMgrHandler
{
    private static final int FRAME_DEFAULT_SHELFID = -1;
    
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm){
        int retCode = 0;
        logReq(req);
        applyCache();
        // Catching here lets releaseCache and response logging still run when the implementation
        // throws an Exception; the caller then gets the fixed code below.
        try {
            retCode = handleRequestImpl(req, rsp, tm);
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("Failed to handleRequestImpl", e);
            retCode= 1090646019;
        }
        releaseCache();
        logRsp(rsp);
        return retCode;
    }

    /**
     * Empty hook run before handleRequestImpl; releaseCache is its counterpart, run after it.
     */
    protected void applyCache() {
    }

    protected void releaseCache(){
    }
    
    private void logRsp(FStruct rsp){
        if(isLogRsp()){
            TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rsp));
        }
    }

    private void logReq(FStruct req){
        if(isLogReq()){
            TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));
        }
    }
    
    protected abstract int handleRequestImpl(FStruct req, FStruct rsp, TaskMgr tm);

    protected boolean isLogReq(){
        boolean isLog = true;
        return isLog;

    }
    
    protected boolean isLogRsp(){
        boolean isLog = true;
        return isLog;
    }
    
    public static void debug(String tipStr,long beginTime ,long endTime){
        boolean token = false;
        debug(tipStr,beginTime ,endTime,token);
    }

    /**
     * Logs only when token is true, as tipStr followed by the elapsed time divided by 1000. For
     * example, begin 1000 and end 3500 give "2.5 second.". The three-argument overload passes
     * false, so it never logs.
     */
    public static void debug(String tipStr,long beginTime,long endTime,boolean token){
        if(token){
            TELogFactory.getNormalLogger().info(tipStr + (endTime-beginTime)/1000.0 +" second.");
        }
    }
    
    /**
     * 登录NE
     * 
     * @param neList
     */
    public Map<Integer, Integer> handleLoginNE(List<Integer> neList) {
        // Maps each NE ID whose NE exists and whose log status is not 1 to the code returned by
        // handleSBIConnect. Unknown IDs and NEs at log status 1 are skipped, so an empty map means
        // no connect was attempted.
        Map<Integer, Integer> resultMap = new HashMap<Integer, Integer>();
        Iterator<Integer> iter = neList.iterator();
        int neID = -1;
        TENE ne = null;
        while (iter.hasNext()) {
            neID = iter.next();
            ne = TENEListMgr.getInstance().getNE(neID);
            if (null != ne) {
                if (1 == ne.getLogStatus()) {
                    continue;
                }
                int errCode = TEHandleSbiInfo.getInstance().handleSBIConnect(neID);
                resultMap.put(neID, errCode);
            }
        }

        return resultMap;
    }
    
    /**
     * 
     * 登录sinkNE
     * @param sinkNe
     */
    public Map<Integer, Integer> loginSinkNE(TENE sinkNe) {
        // Routes one NE through handleLoginNE, so the map is empty if that NE is unknown or at log
        // status 1.
        List<Integer> neList = new ArrayList<Integer>();
        neList.add(sinkNe.getNEID());
        Map<Integer, Integer> loginResult = handleLoginNE(neList);
        return loginResult;
    }
    
    /**
     * objID is always set, and stays empty when the source has no IDs. A null name or description
     * leaves that field unset. Strings become bytes in the platform default charset.
     */
    public QAsnErrInfo constructErr(ErrInfo teErrInfo) {
        String objName = null;
        String strOperDesc = null;
        QAsnErrInfo qErr = new QAsnErrInfo();
        qErr.errCode = teErrInfo.getErrorCode();
        qErr.objID = new QAsnTinyIntList();
        int[] objID = teErrInfo.getObjID();
        if (null != objID) {
            int len = objID.length;
            for (int i = 0; i < len; i++) {
                qErr.objID.add(objID[i]);
            }
        }
        objName = teErrInfo.getObjName();
        if (null != objName) {
            qErr.objName = objName.getBytes();
        }
        strOperDesc = teErrInfo.getStrOperDesc();
        if (null != strOperDesc) {
            qErr.strOperDesc = strOperDesc.getBytes();
        }
        return qErr;
    }
    
    /**
     * Every element must really be a TEErrInfo, or the cast throws ClassCastException.
     */
    public static List<TEErrInfo> getTEErrInfoObjList(List<ErrInfo> errList){
        List<TEErrInfo> teErrList = new ArrayList<TEErrInfo>(errList.size());
        for (ErrInfo err : errList) {
            teErrList.add((TEErrInfo)err);
        }
        return teErrList;
    }
    
    public static List<ErrInfo> getErrInfoObjList(List<TEErrInfo> errList){
        List<ErrInfo> teErrList = new ArrayList<ErrInfo>(errList.size());
        for (TEErrInfo err : errList) {
            teErrList.add(err);
        }
        return teErrList;
    }
    
    /**
     * A null input yields an empty list rather than null.
     */
    public QAsnErrInfoList constructErrList(List<ErrInfo> errList) {
        QAsnErrInfoList qErrList = new QAsnErrInfoList();
        if (null != errList) {
            for (ErrInfo err : errList) {
                qErrList.add(constructErr(err));
            }
        }
        return qErrList;
    }
}
