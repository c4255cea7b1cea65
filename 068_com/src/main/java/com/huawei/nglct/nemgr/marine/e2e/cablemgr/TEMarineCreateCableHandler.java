/*
 * Handles a request to create one marine cable. It loads a language-specific resource file for log
 * labels and builds a single operation-log entry. It then gives the first cable in the request an
 * ID one above the largest stored ID, inserts it, and on success sends a create notification.
 * getNextCableID reads every stored cable to find that ID and reports through the GetNextCableID
 * holder whether the read worked, while getDetailStr turns the request's cables into the log
 * description. Each return fills rsp.result (directly or inside getNextCableID) and writes the log
 * entry first.
 */
package com.huawei.nglct.nemgr.marine.e2e.cablemgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineCableRsp;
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
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEMarineCreateCableHandler {

    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Floor for the maximum-ID search, so an empty cable table still yields 1 as the maximum and 2
     * as the first assigned ID.
     */
    private static final int CABLE_ID_BEGIN = 1;

    /**
     * Placeholder for the ID being read; each loop pass overwrites it before it is compared.
     */
    private static final int CABLE_ID_INVALID = -1;

    /**
     * Command code written into every log entry this handler produces.
     */
    private static int TECMDCODE_CREATE_MARINE_CABLE = 2179335;

    /**
     * 创建光缆请求处理
     */
    public int handleRequest(AsnCreateMarineCableReq req, AsnCreateMarineCableRsp rsp, TaskMgr tm, TETaskInfo info) {
        // 获取资源文件
        StringBuffer filePath = new StringBuffer();
        // Builds the relative path "marine", separator, RESOURCE_PROFILE_PATH, "cablemgr",
        // separator, then "cablemgr_" plus the current language and ".ini".
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("cablemgr").append(File.separator).append("cablemgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Every label used below, for both the log entry and the detail text, is looked up in this
        // resource.
        TEResourceUtil res = TEGetFilePath
                .getResource(0, filePath);

        // 构造日志信息
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_CREATE_MARINE_CABLE);
        marineLogInfo.setOperateName(res.getString("slm_create_cable"));
        // The description covers every cable in the request, although only the first one is
        // created further down.
        marineLogInfo.setOperateDesc(getDetailStr(req, res));
        marineLogInfo.setOperateObject(res.getString("slm_create_cable"));
        // The sender IP from the message head and the request's userID are passed to every
        // writeLog call below.
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = req.userID.intValue();

        normalLogger.info(TEAsn1Util.getAsn1String(req));

        AsnMarineCableList cableList = req.marineCableList;

        // 创建对象是空直接返回
        if (cableList.isEmpty()) {
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(0);
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 0;
        }

        // 获取当前光缆ID最大值的下一个
        GetNextCableID nextCableID = getNextCableID(req, rsp);
        int result = nextCableID.getResult();

        // 如果获取CableID最大值失败则直接返回
        if (0 != result) {
            marineLogInfo.setErrCode(2);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }

        // 取第一个对象
        AsnMarineCable asnCable = (AsnMarineCable) cableList.get(0);

        // 设置光缆ID最大值的下一个
        asnCable.cableID = BigInteger.valueOf(nextCableID.getCableID());

        // 转换成PO对象
        TEMarineCablePO cablePO = TEMarineCableMgrTask.asnCable2POCable(asnCable);

        // 创建
        TEDaoOperationResult dbResult = null;
        // A thrown exception is reported with the same fixed error code in both the response and
        // the log, and the method returns 2.
        try {
            dbResult = TECommonDaoService.create(cablePO);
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

        // The create notification is sent only after the insert reports code 0.
        if (0 == retCode) {
            // 主动上报
            TEMarineCableNoticeMgr.sendCreateCableNtfToC(asnCable);

            rsp.result.isSuccess = true;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        } else {
            // A non-zero DB code is passed through unchanged to the response and the log, yet
            // execution falls through to return 0, so callers must read rsp.result to see the
            // failure.
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }

        // The response is logged only on paths that reach the end; early returns skip this line.
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * 获取当前光缆ID最大值的下一个
     */
    private GetNextCableID getNextCableID(AsnCreateMarineCableReq req, AsnCreateMarineCableRsp rsp) {
        // The holder starts with result 2, so every failure branch below only needs to return it.
        GetNextCableID nextCableID = new GetNextCableID();
        TEDaoOperationResult dbResult = null;

        // 获取当前光缆ID最大值
        try {
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
        } catch (Exception e) {
            normalLogger.error("DB oper error!", e);
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            nextCableID.setResult(2);
            return nextCableID;
        }
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            nextCableID.setResult(2);
            return nextCableID;
        }
        int retCode = dbResult.getResult();
        TEMarineCablePO cablePO = null;
        int curCableID = CABLE_ID_INVALID;
        // Starts at CABLE_ID_BEGIN rather than at the first stored ID, so stored IDs below 1 never
        // lower the maximum.
        int maxCableID = CABLE_ID_BEGIN;
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            for (Object obj : data) {
                cablePO = (TEMarineCablePO) obj;
                curCableID = cablePO.getCableID();
                // Strict comparison keeps the largest value seen. For stored IDs 3, 7 and 5 the
                // maximum ends at 7.
                if (maxCableID < curCableID) {
                    maxCableID = curCableID;
                }
            }
            // Continuing the example, IDs 3, 7 and 5 give 8, while an empty table gives 1 + 1 = 2.
            nextCableID.setCableID(maxCableID + 1);
            nextCableID.setResult(0);
        } else {
            // A non-zero DB code is copied into the response here, and the result stays marked 2
            // so handleRequest stops.
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
            nextCableID.setResult(2);
        }

        return nextCableID;
    }

    /**
     * Carries the outcome of the ID lookup: cableID is meaningful only when result is 0.
     */
    static class GetNextCableID {

        private int cableID;

        /**
         * The default of 2 marks failure until setResult(0) is called on success.
         */
        private int result = 2;

        /**
         * @return 返回 cableID。
         */
        public int getCableID() {
            return cableID;
        }

        /**
         * @param cableID 要设置的 cableID。
         */
        public void setCableID(int cableID) {
            this.cableID = cableID;
        }

        /**
         * @return 返回 result。
         */
        public int getResult() {
            return result;
        }

        /**
         * @param result 要设置的 result。
         */
        public void setResult(int result) {
            this.result = result;
        }

    }

    /**
     * 获取操作详细信息
     */
    public String getDetailStr(AsnCreateMarineCableReq req, TEResourceUtil res) {
        // Builds one segment per cable, fields separated by ',' and each cable ended by ';'. A
        // cable reads like "<source>:StationA-Node1,<sink>:Node2,<name>:C1,...,<memo>:text;", and
        // an empty list gives "".
        StringBuffer bf = new StringBuffer("");
        AsnMarineCableList cableList = req.marineCableList;
        AsnMarineCable cable = null;
        int len = cableList.size();
        for (int i = 0; i < len; i++) {
            cable = (AsnMarineCable) cableList.get(i);
            bf.append(res.getString("source_str")).append(':');
            String srcStationName = new String(cable.srcStationName);
            // A station name that is blank after trimming is left out together with its '-', so
            // only the node name follows the label.
            if (!srcStationName.trim().equals("")) {
                bf.append(srcStationName).append('-');
            }
            
            bf.append(new String(cable.srcNodeName)).append(',');

            bf.append(res.getString("sink_str")).append(':');
            String sinkStationName = new String(cable.sinkStationName);
            if (!sinkStationName.trim().equals("")) {
                bf.append(sinkStationName).append('-');
            }
            bf.append(new String(cable.sinkNodeName)).append(',');

            bf.append(res.getString("name_str")).append(':');
            bf.append(new String(cable.cableName)).append(',');

            bf.append(res.getString("cablelenlable")).append(':');
            bf.append(cable.cableLen).append(',');

            bf.append(res.getString("cableresistancelabel")).append(':');
            // Resistance values are shown divided by ten, so a stored 125 appears as 12.5. The
            // 20-degree resistance below is scaled the same way.
            bf.append(cable.cableResistance.intValue() / 10.0).append(',');

            bf.append(res.getString("cable20resistancelabel")).append(':');
            bf.append(cable.cable20Resistance.intValue() / 10.0).append(',');

            bf.append(res.getString("cablecurtemplabel")).append(':');
            // Temperature is appended as a plain integer with no scaling.
            bf.append(cable.curtemperature.intValue()).append(',');

            bf.append(res.getString("rpt_num_str")).append(':');
            bf.append(cable.rptNum).append(',');

            bf.append(res.getString("memo_str")).append(':');
            bf.append(new String(cable.cableMemo)).append(';');
        }
        return bf.toString();
    }

}
