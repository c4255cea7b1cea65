/*
 * Applies name, vDrop and remark changes to repeaters of one cable. handleRequest loads all cable
 * records and finds the cable, then checks each requested name with
 * TEMarineRepeaterPubFunMgr.checkRepeaterByName and updates the matching repeater POs in memory.
 * It writes the cable back only if something changed, then notifies through
 * sendModifyRepeaterNtfToC with the changed repeaters. Rejected rows are reported one by one in
 * rptReturnList while accepted rows still go through. getDetailStr and getObjectStr build the log
 * texts from the request alone, so they can run before any database access.
 */
package com.huawei.nglct.nemgr.marine.e2e.repeatermgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineRepeater;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineRepeaterList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyRepeaterReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyRepeaterRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnRPTModifyReturn;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRepeaterPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 修改中继器
 */
public class TEMarineModifyRepeaterHandler {
    /**
     * log句柄
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Command code stored in every log entry to mark it as a repeater modification.
     */
    private static int TECMDCODE_MODIFY_REPEATER = 2179353;

    /**
     * 处理修改中继器的请求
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
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        AsnModifyRepeaterReq cReq = (AsnModifyRepeaterReq) (Object) req;
        AsnModifyRepeaterRsp cRsp = (AsnModifyRepeaterRsp) (Object) rsp;

        // 资源文件的相关信息初始化
        StringBuffer filePath = new StringBuffer();
        // Resource file repeatermgr_<language>.ini under the marine profile path supplies the
        // localized log texts.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("repeatermgr").append(File.separator).append("repeatermgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_MODIFY_REPEATER);
        marineLogInfo.setOperateName(res.getString("slm_modify_repeater"));
        marineLogInfo.setOperateDesc(getDetailStr(cReq, res));
        marineLogInfo.setOperateObject(getObjectStr(cReq, res));

        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);

        int userID = cReq.userID.intValue();
        int cableID = cReq.cableID.intValue();

        TEDaoOperationResult dbResult = null;
        TEMarineCablePO cablePO = null;
        List<Object> data = null;
        // 先获取海缆信息，准备遍历中继器
        try {
            // If findAll returns null, getData throws inside this try, so that case is handled
            // like any other lookup failure.
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
            // All cable records are kept because checkRepeaterByName receives the whole list, not
            // just the target cable.
            data = dbResult.getData();
            for (Object item : data) {
                TEMarineCablePO tmpPO = (TEMarineCablePO) item;
                int cableIDTmp = tmpPO.CableID;
                if (cableID == cableIDTmp) {
                    cablePO = tmpPO;
                    break;
                }
            }
        } catch (Exception e) {
            normalLogger.error("", e);
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }

        // 没有查到海缆，请求失败
        if (null == cablePO) {
            normalLogger.error("can't find cable po->" + cableID);
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        // The response starts as success; a per-row name rejection later sets the return code to 1
        // but leaves isSuccess true, and database failures below override both.
        cRsp.result.isSuccess = true;
        cRsp.result.setRetCode(0);
        // 从海缆PO中获取该海缆下的中继器
        Set<TEMarineRepeaterPO> rptList = cablePO.getRPTList();
        Set<TEMarineRepeaterPO> rptChgList = new HashSet<TEMarineRepeaterPO>();
        int modifyNum = 0;
        int rptID = 0;
        int vDrop = 0;
        int tmpRtn = 0;
        // 从请求中获取需要修改的中继器list
        int len = cReq.repeaterList.size();

        // 对每个中继器进行赋值
        for (int i = 0; i < len; i++) {

            // 获取中继器各字段
            rptID = ((AsnMarineRepeater) cReq.repeaterList.get(i)).rptId.intValue();
            String name = new String(((AsnMarineRepeater) cReq.repeaterList.get(i)).name);
            vDrop = ((AsnMarineRepeater) cReq.repeaterList.get(i)).vDrop.intValue();
            String remark = new String(((AsnMarineRepeater) cReq.repeaterList.get(i)).remark);

            // A non-zero result rejects this row: it gets an AsnRPTModifyReturn entry with its own
            // code, and the stored repeater is left untouched.
            tmpRtn = TEMarineRepeaterPubFunMgr.checkRepeaterByName(data, name, rptID);
            if (0 != tmpRtn) {
                cRsp.result.setRetCode(1);
                AsnRPTModifyReturn modifyRet = new AsnRPTModifyReturn();
                modifyRet.rptId = BigInteger.valueOf(rptID);
                modifyRet.name = name.getBytes();
                modifyRet.vDrop = BigInteger.valueOf(vDrop);
                modifyRet.result.setRetCode(1090615087);
                cRsp.rptReturnList.add(modifyRet);
            }

            else {
                // 遍历原先的中继器list
                for (TEMarineRepeaterPO tmpRptPO : rptList) {
                    // 比对中继器id，更新
                    if (rptID == tmpRptPO.getRptID()) {
                        // There is no break, so every repeater in the set with this ID is updated.
                        // modifyNum counts updated POs rather than request rows, and an ID missing
                        // from the set changes nothing and is not reported.
                        modifyNum++;
                        tmpRptPO.setName(name);
                        tmpRptPO.setVDrop(vDrop);
                        tmpRptPO.setRemark(remark);
                        // Collects each modified PO once; this set becomes the notification
                        // payload.
                        rptChgList.add(tmpRptPO);
                    }
                }
            }
        }

        // If no repeater changed, no update runs and dbResult still holds the findAll result, so
        // the checks below then test the lookup.
        try {
            // 如果修改的内容不为0，更新数据库
            if (modifyNum != 0) {
                dbResult = TECommonDaoService.update(cablePO);
            }
        } catch (Exception e) {
            normalLogger.error(e.toString());
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }

        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
        // 检查数据库操作结果
        int retCode = dbResult.getResult();
        // A non-zero DAO code goes to the response and the log, yet the method still returns 0.
        if (0 != retCode) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
        // 修改成功，发送修改通知
        else {
            // The log entry and notification are written only when some repeater changed; if every
            // row was rejected or matched no ID, no log entry is written on this path.
            if (null != rptChgList && !rptChgList.isEmpty()) {
                AsnMarineRepeaterList rptDataList = new AsnMarineRepeaterList();
                for (TEMarineRepeaterPO rptNtfPO : rptChgList) {
                    AsnMarineRepeater asnRpt = new AsnMarineRepeater();
                    asnRpt.rptId = BigInteger.valueOf(rptNtfPO.getRptID());
                    asnRpt.name = rptNtfPO.getName().getBytes();
                    asnRpt.remark = rptNtfPO.getRemark().getBytes();
                    asnRpt.vDrop = BigInteger.valueOf(rptNtfPO.getVDrop());
                    // The 1000L operand makes the product long, so large stored values do not
                    // overflow int.
                    asnRpt.createtime = BigInteger.valueOf(rptNtfPO.getCreatTime() * 1000L);
                    rptDataList.add(asnRpt);
                }
                TEMarineRepeaterNoticeMgr.sendModifyRepeaterNtfToC(cableID, rptDataList);
                marineLogInfo.setErrCode(0);
                marineLogInfo.setResult(0);
                marineLogInfoList.add(marineLogInfo);
                TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            }
        }
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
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
    public String getDetailStr(final AsnModifyRepeaterReq req, TEResourceUtil res) {
        StringBuffer bf = new StringBuffer("");
        AsnMarineRepeaterList rList = req.repeaterList;
        AsnMarineRepeater repeater = null;
        int len = rList.size();
        for (int i = 0; i < len; i++) {
            repeater = (AsnMarineRepeater) rList.get(i);
            // Each repeater adds three labelled fields. For name R1, vDrop 30 and remark x it adds
            // "<name label>:R1,<vdrop label>:30,<memo label>:x;".
            bf.append(res.getString("repeater_name_str")).append(':');
            bf.append(new String(repeater.name)).append(',');
            bf.append(res.getString("repeater_vdrop_str")).append(':');
            bf.append(repeater.vDrop).append(',');
            bf.append(res.getString("repeater_memo_str")).append(':');
            bf.append(new String(repeater.remark)).append(';');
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
    public String getObjectStr(final AsnModifyRepeaterReq req, TEResourceUtil res) {
        StringBuffer bf = new StringBuffer("");
        AsnMarineRepeaterList rList = req.repeaterList;
        AsnMarineRepeater repeater = null;
        // The first name goes in bare and each later one is prefixed by a comma, so names A, B, C
        // give "A,B,C" and an empty list gives "".
        if (rList.size() > 0) {
            repeater = (AsnMarineRepeater) rList.get(0);
            bf.append(new String(repeater.name));
        }
        int len = rList.size();
        for (int i = 1; i < len; i++) {
            repeater = (AsnMarineRepeater) rList.get(i);
            bf.append(',');
            bf.append(new String(repeater.name));
        }
        return bf.toString();
    }
}
