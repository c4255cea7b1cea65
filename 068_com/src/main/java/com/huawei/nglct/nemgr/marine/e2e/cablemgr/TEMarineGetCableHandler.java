/*
 * Handles a cable query. A cableID of 0 fetches every stored cable, while any other value looks
 * cables up by that ID. Each stored record is converted and appended to the response's cable list.
 * The log entry uses the same query label for its name, description and object. Each return fills
 * rsp.result and writes that one entry. A non-zero DB code is reported only in the response and
 * the method still returns 0; 2 is returned only when the DB call throws or returns null.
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
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineCableRsp;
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
 * 光缆查询
 */
public class TEMarineGetCableHandler {

    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Command code written into every log entry this handler produces.
     */
    private static int TECMDCODE_GET_MARINE_CABLE = 2179334;

    /**
     * 查询光缆请求处理
     */
    public int handleRequest(AsnGetMarineCableReq req, AsnGetMarineCableRsp rsp, TaskMgr tm, TETaskInfo info) {
        // 获取资源文件
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("cablemgr").append(File.separator).append("cablemgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath
                .getResource(0, filePath);

        // 构造日志信息
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_GET_MARINE_CABLE);
        marineLogInfo.setOperateName(res.getString("slm_query_cable"));
        // Unlike create and delete, the description here is just the label, with no per-cable
        // detail.
        marineLogInfo.setOperateDesc(res.getString("slm_query_cable"));
        marineLogInfo.setOperateObject(res.getString("slm_query_cable"));
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = req.userID.intValue();

        normalLogger.info(TEAsn1Util.getAsn1String(req));

        // 查询，光缆ID为0时查询全部
        TEDaoOperationResult dbResult = null;
        try {
            // 0 selects the findAll branch, so the value 0 never reaches findByID as a real ID.
            int cableID = req.cableID.intValue();
            if (0 == cableID) {
                dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
            } else {
                // 设置查询条件
                List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
                // For a request with cableID 12, the single criterion is ("CableID","12").
                TEDaoNameValuePair aPair = new TEDaoNameValuePair("CableID", String.valueOf(cableID));
                criteria.add(aPair);
                dbResult = TECommonDaoService.findByID(TEMarineCablePO.class, criteria);
            }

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
            // 将查出的结果存放在asnStationList里面
            AsnMarineCableList asnStationList = rsp.marineCableList;
            AsnMarineCable asnCable = null;
            TEMarineCablePO cablePO = null;
            List<Object> data = dbResult.getData();
            for (Object obj : data) {
                cablePO = (TEMarineCablePO) obj;
                // Each stored record is converted back to the interface form, and the list keeps
                // the order of the DB result.
                asnCable = TEMarineCableMgrTask.poCable2AsnCable(cablePO);
                asnStationList.add(asnCable);
            }

            rsp.result.isSuccess = true;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        } else {
            // A non-zero DB code goes to the response and the log. The response list stays as it
            // was, because the fill loop runs only on code 0.
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }

        // The response is logged only on paths that reach the end.
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

}
