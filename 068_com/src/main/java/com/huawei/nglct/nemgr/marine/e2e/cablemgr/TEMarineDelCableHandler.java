/*
 * Handles a request to delete marine cables. It builds one log entry whose description lists the
 * cable names, turns each requested cable into a CableID criterion, and removes them all in one
 * deleteByID call. On success it sends a delete notification carrying the requested IDs, which
 * getAsnCableIDLst collects. Each return fills rsp.result and writes the single log entry first. 2
 * is returned only when the DB call throws or returns null, otherwise 0.
 */
package com.huawei.nglct.nemgr.marine.e2e.cablemgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCable;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCableList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 光缆删除处理类
 */
public class TEMarineDelCableHandler {

    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Command code written into every log entry this handler produces.
     */
    private static int TECMDCODE_DEL_MARINE_CABLE = 2179337;

    /**
     * 删除光缆请求处理
     */
    public int handleRequest(AsnDelMarineCableReq req, AsnDelMarineCableRsp rsp, TaskMgr tm, TETaskInfo info) {
        // 获取资源文件
        StringBuffer filePath = new StringBuffer();
        // The resource path is built the same way as in the create handler, ending in
        // cablemgr_<language>.ini, so both handlers share one label file.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("cablemgr").append(File.separator).append("cablemgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath
                .getResource(0, filePath);

        // 构造日志信息
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_DEL_MARINE_CABLE);
        marineLogInfo.setOperateName(res.getString("slm_delete_cable"));
        // For deletion the description holds only cable names, produced by getDetailStr below.
        marineLogInfo.setOperateDesc(getDetailStr(req, res));
        marineLogInfo.setOperateObject(res.getString("slm_delete_cable"));
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = req.userID.intValue();

        normalLogger.info(TEAsn1Util.getAsn1String(req));

        AsnMarineCableList cableList = req.marineCableList;

        // 删除对象为空直接返回
        if (cableList.isEmpty()) {
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(0);
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 0;
        }

        // 设置删除条件
        List<TEDaoNameValuePair> deleteCriterion = new ArrayList<TEDaoNameValuePair>(cableList.size());
        TEDaoNameValuePair aPair = null;
        int len = cableList.size();
        for (int i = 0; i < len; i++) {
            AsnMarineCable asnCable = (AsnMarineCable) cableList.get(i);
            aPair = new TEDaoNameValuePair("CableID", String.valueOf(asnCable.cableID));
            deleteCriterion.add(aPair);
        }

        // 删除
        TEDaoOperationResult dbResult = null;
        try {
            // All criteria go into a single call. A thrown exception yields the fixed error code
            // in the response and the log, and a return of 2.
            dbResult = TECommonDaoService.deleteByID(TEMarineCablePO.class, deleteCriterion);
        } catch (Exception e) {
            normalLogger.error("DB oper error!", e);
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);

            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");

            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);

            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }

        int retCode = dbResult.getResult();

        if (0 == retCode) {
            // The notified IDs come from the request list, not from the DB result, so they are
            // exactly the IDs that were asked for.
            AsnIntList asnCableIDLst = getAsnCableIDLst(cableList);
            // 主动上报
            TEMarineCableNoticeMgr.sendDelCableNtfToC(asnCableIDLst);

            rsp.result.isSuccess = true;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        } else {
            // A non-zero DB code is passed through to the response and the log, and the method
            // still returns 0 below.
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }

        // The response is logged only on paths that reach here; early returns skip it.
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * 获取操作详细信息
     */
    public String getDetailStr(AsnDelMarineCableReq req, TEResourceUtil res) {
        // Produces "<name>:C1;<name>:C2;" for cables named C1 and C2, and "" for an empty list.
        StringBuffer bf = new StringBuffer("");
        AsnMarineCableList cableList = req.marineCableList;
        AsnMarineCable cable = null;
        int len = cableList.size();
        for (int i = 0; i < len; i++) {
            cable = (AsnMarineCable) cableList.get(i);
            bf.append(res.getString("name_str")).append(':');
            bf.append(new String(cable.cableName)).append(';');
        }
        return bf.toString();
    }

    /**
     * 将功能接口层的光缆列表转换为光缆ID列表
     *
     * @param asnCableList 功能接口层光缆列表
     * @return 光缆ID列表，光缆列表为空时返回null
     */
    private AsnIntList getAsnCableIDLst(AsnMarineCableList asnCableList) {
        // Returns null for a null or empty list. handleRequest calls this only after its own empty
        // check, so it always receives a non-empty list.
        if (null == asnCableList || asnCableList.isEmpty()) {
            return null;
        }

        AsnIntList asnCableIDLst = new AsnIntList();
        int len = asnCableList.size();
        for (int i = 0; i < len; i++) {
            AsnMarineCable asnCable = (AsnMarineCable) asnCableList.get(i);
            // Each BigInteger ID is narrowed with intValue before it is added to the notification
            // list.
            asnCableIDLst.add(asnCable.cableID.intValue());
        }
        return asnCableIDLst;
    }

}
