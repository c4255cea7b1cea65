/*
 * Deletes a chosen set of repeaters from one marine cable record. handleRequest loads every cable
 * record and picks the one whose CableID matches the request. It then removes the matching
 * repeaters from that cable's repeater set through delMarineRptPO, writes the cable back, and on
 * success notifies through sendDelRepeaterNtfToC. Each exit path fills the response result and
 * writes exactly one operation-log entry through TEMarineLogMgrUtil. getDetailStr and getObjectStr
 * read the instance field cableInfo, which handleRequest sets after its lookup, so they can name
 * repeaters only while that field holds a cable.
 */
package com.huawei.nglct.nemgr.marine.e2e.repeatermgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteRepeaterReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteRepeaterRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRepeaterPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 删除中继器
 */
public class TEMarineDeleteRepeaterHandler {
    /**
     * log句柄
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Command code stored in every log entry so the log identifies the operation as a repeater
     * delete.
     */
    private static int TECMDCODE_DEL_REPEATER = 2179354;

    /**
     * Cable found by the latest lookup in handleRequest, or null if none matched; being per
     * instance, it keeps the previous request's value until the next lookup replaces it.
     */
    private TEMarineCablePO cableInfo = null;

    /**
     * 处理删除中继器的请求
     *
     * @param req
     *            请求
     * @param rsp
     *            响应
     * @param tm
     *            任务管理器
     * @return 0：处理成功 2：处理失败
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {

        // The generic FStruct arguments are cast through Object to the delete-specific request and
        // response types; any other runtime type fails here with a ClassCastException.
        AsnDeleteRepeaterReq cReq = (AsnDeleteRepeaterReq) (Object) req;
        AsnDeleteRepeaterRsp cRsp = (AsnDeleteRepeaterRsp) (Object) rsp;

        // 资源文件的相关信息初始化
        StringBuffer filePath = new StringBuffer();
        // Builds a relative path of the form marine, separator, profile path, repeatermgr,
        // separator, repeatermgr_<language>.ini, so the log texts follow the current system
        // language.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("repeatermgr").append(File.separator).append("repeatermgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_DEL_REPEATER);
        marineLogInfo.setOperateName(res.getString("slm_delete_repeater"));
        // This first description is built before the cable lookup, so it reflects whatever
        // cableInfo held beforehand; it is rebuilt once the lookup has refreshed cableInfo.
        marineLogInfo.setOperateDesc(getDetailStr(cReq, res));
        // Placeholder object text; after a successful lookup it is replaced by the comma-joined
        // repeater names.
        marineLogInfo.setOperateObject(res.getString("slm_delete_repeater"));

        // The sender process IP from the message head is turned into text so the log entry records
        // where the request came from.
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);

        int userID = cReq.userID.intValue();
        // 获取中继器list数据
        AsnIntList rptIDLst = cReq.rptIDList;
        // 海缆id
        int cableID = cReq.cableID.intValue();
        // 中继器list为空时，直接返回为成功，不需要操作数据库
        if (rptIDLst.isEmpty()) {
            // An empty ID list counts as success with return code 0 and no database access, but
            // the log entry is still written.
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(0);
            normalLogger.info(TEAsn1Util.getAsn1String(rsp));
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 0;
        }

        // 定义数据库操作结果接收对象
        TEDaoOperationResult daoOperResult = null;
        // 定义返回的海缆PO
        TEMarineCablePO cablePO = null;
        try {
            // 从数据库中获取所有的海缆PO
            daoOperResult = TECommonDaoService.findAll(TEMarineCablePO.class);
            // 获取所有的海缆PO
            List<Object> data = daoOperResult.getData();
            // 遍历海缆list，比对海缆id
            for (Object item : data) {
                // Linear scan for the first cable whose CableID equals the requested one; any
                // later record with the same ID is ignored.
                TEMarineCablePO tmpPO = (TEMarineCablePO) item;
                int cableIDTmp = tmpPO.CableID;
                if (cableID == cableIDTmp) {
                    cablePO = tmpPO;
                    break;
                }
            }
            // Publishing the match to cableInfo before the texts are rebuilt lets getDetailStr and
            // getObjectStr resolve the requested IDs to repeater names.
            cableInfo = cablePO;
            marineLogInfo.setOperateDesc(getDetailStr(cReq, res));
            marineLogInfo.setOperateObject(getObjectStr(cReq, res));
        } catch (Exception e) {
            normalLogger.error(e.toString());
            cRsp.result.isSuccess = false;
            // A lookup exception, a missing cable, an update exception and a null update result
            // all report this same code and return 2.
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        // 没有查到该海缆，请求失败
        if (null == cablePO) {
            // Requested cable is not in the database, so nothing is changed.
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        // 查到了海缆，将该海缆下的list中包含的中继器删除
        delMarineRptPO(cablePO, rptIDLst);

        try {
            // 将该海缆数据更新至数据库
            daoOperResult = TECommonDaoService.update(cablePO);
        }
        // 数据库操作失败
        catch (Exception e) {
            normalLogger.error(e.toString());
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }

        if (null == daoOperResult) {
            normalLogger.error("The dbResult is null!");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        // 操作成功
        int retCode = daoOperResult.getResult();
        // Only a zero DAO result counts as success; the log is written first, then the
        // notification is sent with the original requested ID list, including IDs that matched no
        // repeater.
        if (0 == retCode) {
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            TEMarineRepeaterNoticeMgr.sendDelRepeaterNtfToC(cableID, cReq.rptIDList);
        }
        // 操作失败
        else {
            // A non-zero DAO code is copied into the response and the log, yet the method still
            // returns 0 below.
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * 删除中继器，同时更新海缆对象中的list，RPTNum
     *
     * @param CablePO
     *            该海缆对象
     * @param rptIDLst
     *            需要删除的中继器id
     */
    private void delMarineRptPO(TEMarineCablePO CablePO, AsnIntList rptIDLst) {

        // Each requested ID removes at most one repeater and lowers RptNum by one only when it
        // matched. Example: set {1,2,3} with RptNum 3 and IDs [2,9] gives set {1,3} and RptNum 2.
        Set<TEMarineRepeaterPO> rptList = CablePO.getRPTList();
        int len = rptIDLst.size();
        for (int i = 0; i < len; i++) {
            int rptID = rptIDLst.get(i);
            // 遍历该中继器list，将匹配的中继器删除
            for (TEMarineRepeaterPO tmpRpt : rptList) {
                if (tmpRpt.getRptID() == rptID) {
                    // The break ends the scan right after the removal, so iteration never
                    // continues over the set it has just changed.
                    rptList.remove(tmpRpt);
                    // 同时更新当前海缆下中继器个数
                    CablePO.RptNum--;
                    break;
                }
            }
        }
    }

    /**
     * <p>
     * [方法概述]：获取操作内容
     * </p>
     *
     * @param req
     *            请求
     * @param res
     *            文件资源
     * @return 操作内容
     */
    public String getDetailStr(final AsnDeleteRepeaterReq req, TEResourceUtil res) {
        StringBuffer bf = new StringBuffer("");
        // Without a cable record no repeater names can be resolved, so the description is empty.
        if (null == cableInfo) {
            return "";
        }
        Set<TEMarineRepeaterPO> repeaterList = cableInfo.RPTList;
        AsnIntList rptIDList = req.rptIDList;
        Integer repeaterID = null;
        // Entries follow the cable set's iteration order, not the request order. Each repeater
        // matching any requested ID adds "<label>:<name>;" once, so duplicate IDs in the request
        // still yield a single entry.
        for (TEMarineRepeaterPO repeaterPO : repeaterList) {
            int len = rptIDList.size();
            for (int i = 0; i < len; i++) {
                repeaterID = rptIDList.get(i);
                if (repeaterPO.getRptID() == repeaterID.intValue()) {
                    bf.append(res.getString("repeater_name_str")).append(':');
                    bf.append(repeaterPO.getName()).append(';');
                    break;
                }
            }
        }
        return bf.toString();
    }

    /**
     * <p>
     * [方法概述]：获取操作对象
     * </p>
     *
     * @param req
     *            请求
     * @param res
     *            文件资源
     * @return 操作对象
     */
    public String getObjectStr(final AsnDeleteRepeaterReq req, TEResourceUtil res) {
        StringBuffer bf = new StringBuffer("");
        if (null == cableInfo) {
            return "";
        }
        Set<TEMarineRepeaterPO> repeaterList = cableInfo.RPTList;
        AsnIntList rptIDList = req.rptIDList;
        Integer rptID = null;
        for (TEMarineRepeaterPO repeaterPO : repeaterList) {
            int len = rptIDList.size();
            for (int i = 0; i < len; i++) {
                rptID = rptIDList.get(i);
                if (repeaterPO.getRptID() == rptID.intValue()) {
                    bf.append(repeaterPO.getName()).append(',');
                    break;
                }
            }
        }
        // 没有匹配的中继器时没有结尾逗号可去
        if (bf.length() == 0) {
            return "";
        }
        // Drops the trailing comma: names A and B build "A,B," and return "A,B".
        return bf.toString().substring(0, bf.toString().length() - 1);
    }
}
