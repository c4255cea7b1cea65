/*
 * Handles a create-repeater request. It allocates a new repeater ID and builds a repeater PO from
 * the request. It rejects the request if the name is already in use, otherwise appends the
 * repeater to the cable whose ID matches the request, persists that cable, and on success notifies
 * clients. Each return path fills the response result and writes one operation-log entry through
 * TEMarineLogMgrUtil, with result 2 on failure and 0 on success. The method returns 2 for failures
 * found before or during the update. Once an update result exists it returns 0, even when that
 * result is a nonzero database code, which the response then carries.
 */
package com.huawei.nglct.nemgr.marine.e2e.repeatermgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateRepeaterReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateRepeaterRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineRepeater;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineRepeaterList;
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
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 创建中继器
 */
public class TEMarineCreateRepeaterHandler {
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Command code recorded in the operation-log entry for every outcome of this handler.
     */
    private static int TECMDCODE_CREATE_REPEATER = 0x00214116; // 创建中继器命令码

    /**
     * 创建中继器
     * 
     * @param req 【参数说明】请求
     * @param rsp 【参数说明】请求回应
     * @param tm 【参数说明】TaskMgr
     * @param info 【参数说明】请求信息
     * @return 【返回值】0 处理完成；2 失败
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {

        // 请求
        AsnCreateRepeaterReq cReq = (AsnCreateRepeaterReq) ((FStruct) req);
        // 请求回应
        AsnCreateRepeaterRsp cRsp = (AsnCreateRepeaterRsp) ((FStruct) rsp);

        StringBuffer filePath = new StringBuffer();
        // Follows the same layout as the quick-fault resource, ending in
        // repeatermgr/repeatermgr_<language>.ini under the marine directory.
        filePath.append("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("repeatermgr")
                .append(File.separator).append("repeatermgr").append("_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);

        // 日志数据封装,用于取得操作日志描述字符串
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<>();
        // A single log entry is built up front and completed on whichever exit path is taken. Its
        // description comes from getDetailStr and its object is the requested repeater name.
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_CREATE_REPEATER);
        marineLogInfo.setOperateName(res.getString("slm_create_repeater"));
        marineLogInfo.setOperateDesc(getDetailStr(cReq, res));
        marineLogInfo.setOperateObject(new String(cReq.asnMarineRepeater.name));

        // 操作用户的IP
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        // 用户ID
        int userID = cReq.userID.intValue();

        // 分配中继器ID
        TEMarineRepeaterPubFunMgr.NextRepeaterID nextRptID = new TEMarineRepeaterPubFunMgr.NextRepeaterID();
        // The ID is obtained before the name check and cable lookup. The same value is stored in
        // the PO and later echoed in the client notice.
        nextRptID = TEMarineRepeaterPubFunMgr.getNextRepeaterID(nextRptID);

        // 中继器定位字段
        int cableID = cReq.cableID.intValue();
        String repeaterName = new String(cReq.asnMarineRepeater.name);
        // Creation time is in whole seconds; for example, 12,345,678 ms becomes 12,345.
        long creatTime = System.currentTimeMillis() / 1000;

        // 中继器PO
        TEMarineRepeaterPO rptPO = new TEMarineRepeaterPO();
        rptPO.setRptID(nextRptID.getRepeaterID());// 中继器ID
        rptPO.setName(new String(cReq.asnMarineRepeater.name)); // 中继器名称
        rptPO.setVDrop(cReq.asnMarineRepeater.vDrop.intValue()); // 中继器供电电压
        rptPO.setRemark(new String(cReq.asnMarineRepeater.remark)); // 中继器备注
        rptPO.setCreatTime(creatTime); // 创建时间

        // 数据库操作对象
        TEMarineCablePO cablePO = null;
        TEMarineCablePO tmpPO = null;
        TEDaoOperationResult dbResult = null;
        int tmpRtn = 0;

        try {
            // All cables are loaded once. The same list serves both the duplicate-name check and
            // the cable lookup.
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);

            List<Object> data = dbResult.getData();

            // 检查中继器名称是否已被使用
            tmpRtn = TEMarineRepeaterPubFunMgr.checkRepeaterByName(data, repeaterName, -1);
            // A nonzero return means the name is taken. The request is then rejected with its own
            // error code, distinct from the code used for every other failure.
            if (0 != tmpRtn) {
                cRsp.result.isSuccess = false;
                cRsp.result.setRetCode(1090615087);
                marineLogInfo.setErrCode(1090615087);
                marineLogInfo.setResult(2);
                marineLogInfoList.add(marineLogInfo);
                TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);

                return 2;
            }

            // The loop does not break, so if several cables share the ID the last match is used.
            for (Object obj : data) {
                tmpPO = (TEMarineCablePO) obj;
                int cableIDTmp = tmpPO.CableID;
                if (cableID == cableIDTmp) {
                    cablePO = tmpPO;

                }
            }
        }
        catch (Exception e) {
            // Any failure while reading or checking the cables reports the generic error code.
            normalLogger.error(e.toString());
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);

            return 2;
        }

        // An unknown cable ID reports the same code as a database failure, so callers cannot tell
        // the two apart by code.
        if (null == cablePO) {
            // 不存在对应的电缆，返回失败
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);

            return 2;
        }
        else {
            // 存在对应的电缆，中继器个数加1
            cablePO.RptNum++;
            cablePO.RPTList.add(rptPO);
            try {
                dbResult = TECommonDaoService.update(cablePO);
            }
            catch (Exception ex2) {
                normalLogger.error(ex2.toString());
                cRsp.result.isSuccess = false;
                cRsp.result.setRetCode(1092743443);
                marineLogInfo.setErrCode(1092743443);
                marineLogInfo.setResult(2);
                marineLogInfoList.add(marineLogInfo);
                TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);

                return 2;
            }
        }

        // dbResult now holds the update result rather than the findAll result, so null here means
        // the update returned nothing.
        if (dbResult == null) {
            normalLogger.error("The dbResult is null!");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);

            return 2;
        }

        int retCode = dbResult.getResult();
        // A result of 0 is success. Any other value is passed through unchanged as the response
        // and log code.
        if (0 == retCode) {
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(retCode);

            AsnMarineRepeaterList rptDataList = new AsnMarineRepeaterList();

            // The notice uses a copy of the requested repeater with rptId overwritten by the
            // allocated ID.
            AsnMarineRepeater rptData = new AsnMarineRepeater(cReq.asnMarineRepeater);
            rptData.rptId = BigInteger.valueOf(nextRptID.getRepeaterID());
            rptDataList.add(rptData);

            // Clients are notified only on success, and before the log entry is written.
            TEMarineRepeaterNoticeMgr.sendRepeaterCreateNoticeToClient(cableID, rptDataList);

            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
        else {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }

        // Returning 0 means the request was handled even if the database reported a nonzero code.
        // In that case the failure is visible only through cRsp.result.
        return 0;

    }

    /**
     * 取得操作日志的详情字符串
     * 
     * @return String 详情字符串
     */
    public String getDetailStr(AsnCreateRepeaterReq req, TEResourceUtil res) {
        // The result has the form name label:name,vdrop label:vDrop,memo label:remark; with
        // localized labels. For example, name R1, vDrop 5 and an empty remark give
        // "<name>:R1,<vdrop>:5,<memo>:;".
        StringBuffer bf = new StringBuffer("");

        AsnMarineRepeater repeater = req.asnMarineRepeater;

        bf.append(res.getString("repeater_name_str")).append(':'); // 名称：
        bf.append(new String(repeater.name)).append(',');

        bf.append(res.getString("repeater_vdrop_str")).append(':'); // 供电电压：
        // vDrop is appended through its own string form, so the full BigInteger value appears even
        // when the PO stored its intValue.
        bf.append(repeater.vDrop).append(',');

        bf.append(res.getString("repeater_memo_str")).append(':'); // 备注：
        bf.append(new String(repeater.remark)).append(';');

        return bf.toString();
    }

}
