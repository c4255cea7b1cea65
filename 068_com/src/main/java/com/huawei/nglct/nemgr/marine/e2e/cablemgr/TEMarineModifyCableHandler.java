/*
 * Handles a request to modify submarine cables: each cable in the request has its repeater count
 * reconciled against the stored cable, is checked for existence, is written to the database and is
 * announced to clients. handleRequest drives the loop. updateRptList reads the stored cable and
 * asks TEMarineCableMgrTask to add or remove repeaters, filling a set that the two send methods
 * then turn into client notices. The getDetailStr overloads build localized descriptions for the
 * operation log. Log entries gather in one list per request, which is written either once after
 * the loop or at an early return.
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
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCable;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCableList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineRepeater;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineRepeaterList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineCableRsp;
import com.huawei.nglct.nemgr.marine.e2e.repeatermgr.TEMarineRepeaterNoticeMgr;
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Keeps no instance state: each handleRequest call builds its own resource bundle, log list and
 * repeater set, so an instance can be reused across requests.
 */
public class TEMarineModifyCableHandler {
    /**
     * updateRptList returns this when the requested and stored repeater counts are equal, and
     * handleRequest then sends no repeater notice.
     */
    private static final int NOCHANGE_RPT_ACTION = 0;

    /**
     * 中继器增加标记
     */
    private static final int ADD_RPT_ACTION = 1;

    /**
     * 中继器删除标记
     */
    private static final int DEL_RPT_ACTION = 2;

    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 海缆操作命令编码
     */
    private static int TECMDCODE_MODIFY_MARINE_CABLE = 2179336;

    /**
     * 错误码 - 海缆不存在
     */
    private static int TE_ERR_MARINE_CABLE_NOT_EXIST = 1090615307;

    /**
     * Cables are processed in request order. A missing cable, a database exception or a null
     * database result stops the loop and writes only the log entries gathered so far. A nonzero
     * database result does not stop the loop. Because rsp.result is overwritten for each cable, it
     * reflects the last cable processed. Returns 2 after a database exception or null result, and
     * 0 in every other case, including a missing cable.
     */
    public int handleRequest(AsnModifyMarineCableReq req, AsnModifyMarineCableRsp rsp, TaskMgr tm, TETaskInfo info) {
        StringBuffer filePath = new StringBuffer();
        // The profile path constant is appended with no separator of its own. For a language value
        // such as en, the path ends in cablemgr/cablemgr_en.ini.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("cablemgr").append(File.separator).append("cablemgr_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);

        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<>();
        int len = 0;
        // 获取源地址
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        // 获取userID
        int userID = req.userID.intValue();

        normalLogger.info(TEAsn1Util.getAsn1String(req));
        AsnMarineCableList cableList = req.marineCableList;
        // An empty list is reported as success and logged with the whole-request description. This
        // return comes before the response would be logged.
        if (cableList.isEmpty()) {
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(0);
            TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
            marineLogInfo.setCmdID(TECMDCODE_MODIFY_MARINE_CABLE);
            marineLogInfo.setOperateName(res.getString("slm_modify_cable"));
            marineLogInfo.setOperateDesc(getDetailStr(req, res));
            marineLogInfo.setOperateObject(res.getString("slm_modify_cable"));
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 0;
        }
        len = cableList.size();
        int retCode = 0;
        for (int i = 0; i < len; i++) {
            TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
            marineLogInfo.setCmdID(TECMDCODE_MODIFY_MARINE_CABLE);
            marineLogInfo.setOperateName(res.getString("slm_modify_cable"));
            marineLogInfo.setOperateObject(res.getString("slm_modify_cable"));
            // The requested repeater count is read before conversion and set on the PO explicitly,
            // because updateRptList compares this value with the stored count.
            AsnMarineCable asnCable = (AsnMarineCable) cableList.get(i);
            int rptNumTmp = asnCable.rptNum.intValue();
            TEMarineCablePO cablePO = TEMarineCableMgrTask.asnCable2POCable(asnCable);
            cablePO.setRptNum(rptNumTmp);
            // Filled by updateRptList with the repeaters added or removed. It is read afterwards
            // only by the matching send method.
            Set<TEMarineRepeaterPO> rptList = new HashSet<TEMarineRepeaterPO>();
            List<TEMarineCablePO> cablePOList = new ArrayList<TEMarineCablePO>();
            cablePOList.add(cablePO);

            // After this call the list holds the stored cable PO, which carries the adjusted
            // repeater set. If the lookup fails, the list is unchanged and still holds cablePO
            // itself, with changeType 0.
            int changeType = this.updateRptList(cablePOList, rptList);
            if (!cableList.isEmpty()) {
                // cablePO keeps the field values from the request but takes its repeater set from
                // the PO that updateRptList left in the list.
                cablePO.setRPTList(cablePOList.get(0).getRPTList());
            }
            // The count is recomputed from the set size and written back into asnCable, so the
            // client notice and the log text show the resulting count. For example, if the set
            // ends up with 5 repeaters, asnCable.rptNum becomes 5.
            cablePO.setRptNum(cablePO.getRPTList().size());
            asnCable.rptNum = BigInteger.valueOf(cablePO.getRptNum());
            // 判断海缆是否存在
            if (!isCableExist(cablePO)) {
                normalLogger.error("cable is not exist!");
                rsp.result.isSuccess = false;
                rsp.result.setRetCode(TE_ERR_MARINE_CABLE_NOT_EXIST);
                marineLogInfo.setOperateDesc(getDetailStr(asnCable, res));
                marineLogInfo.setErrCode(TE_ERR_MARINE_CABLE_NOT_EXIST);
                marineLogInfo.setResult(TE_ERR_MARINE_CABLE_NOT_EXIST);
                marineLogInfoList.add(marineLogInfo);
                TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
                return 0;
            }

            // 更新数据库
            TEDaoOperationResult dbResult = null;
            try {
                // The update writes cablePO, so the repeater set attached above is persisted with
                // it.
                dbResult = TECommonDaoService.update(cablePO);
            } catch (Exception e) {
                normalLogger.error("DB oper error!", e);
                rsp.result.isSuccess = false;
                rsp.result.setRetCode(1092743443);
                marineLogInfo.setOperateDesc(getDetailStr(asnCable, res));
                marineLogInfo.setErrCode(1092743443);
                marineLogInfo.setResult(2);
                marineLogInfoList.add(marineLogInfo);
                TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
                return 2;
            }
            // A null result is handled exactly like an exception, with the same error code and
            // result 2.
            if (null == dbResult) {
                normalLogger.error("The dbResult is null!");
                rsp.result.isSuccess = false;
                rsp.result.setRetCode(1092743443);
                marineLogInfo.setOperateDesc(getDetailStr(asnCable, res));
                marineLogInfo.setErrCode(1092743443);
                marineLogInfo.setResult(2);
                marineLogInfoList.add(marineLogInfo);
                TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
                return 2;
            }
            retCode = dbResult.getResult();
            // Notices go out only after a successful write. The cable-modified notice is sent
            // before any repeater notice.
            if (0 == retCode) {
                // 发送更新海缆通知给客户端
                TEMarineCableNoticeMgr.sendModifyCableNtfToC(asnCable);
                // NOCHANGE_RPT_ACTION falls through both branches, so no repeater notice is sent.
                if (changeType == ADD_RPT_ACTION) {
                    // 发送增加的中继器数据通知给客户端
                    this.sendAddRepeaterDataToC(cablePO.getCableID(), rptList);
                } else if (changeType == DEL_RPT_ACTION) {
                    // 发送删除的中继器数据通知给客户端
                    this.sendDelRepeaterDataToC(cablePO.getCableID(), rptList);
                }
                rsp.result.isSuccess = true;
                rsp.result.setRetCode(retCode);
                marineLogInfo.setOperateDesc(getDetailStr(asnCable, res));
                marineLogInfo.setErrCode(0);
                marineLogInfo.setResult(0);
                marineLogInfoList.add(marineLogInfo);
            } else {
                rsp.result.isSuccess = false;
                rsp.result.setRetCode(retCode);
                marineLogInfo.setOperateDesc(getDetailStr(asnCable, res));
                marineLogInfo.setErrCode(retCode);
                marineLogInfo.setResult(2);
                marineLogInfoList.add(marineLogInfo);
            }
        }
        // Writes the entries for every processed cable in one call.
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * 查询海缆是否存在
     */
    private boolean isCableExist(TEMarineCablePO cablePO) {
        if (null == cablePO) {
            return false;
        }
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("CableID", String.valueOf(cablePO.getCableID()));
        criteria.add(aPair);
        try {
            dbResult = TECommonDaoService.findByID(TEMarineCablePO.class, criteria);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Find the cable by id in DataBase fail!", e);
            return false;
        }
        if (null == dbResult) {
            return false;
        }
        Iterator iterator;
        int result = dbResult.getResult();
        if (0 == result) {
            List<Object> objList = dbResult.getData();
            for (iterator = objList.iterator(); iterator.hasNext();) {
                Object obj = iterator.next();
                TEMarineCablePO aCable = (TEMarineCablePO) obj;
                // The returned rows are checked again for a matching ID rather than taking a
                // non-empty result as proof.
                if (aCable.getCableID() == cablePO.getCableID()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 更新中继器数据
     * 
     * @return 修改中继器类型：0--中继器个数没变 1--中继器个数增加了2--中继器个数减少了
     */
    private int updateRptList(List<TEMarineCablePO> cablePOList, Set<TEMarineRepeaterPO> rptList) {
        if (null == cablePOList || cablePOList.isEmpty()) {
            return 0;
        }
        int changeType = 0;

        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        TEDaoNameValuePair aPair =
            new TEDaoNameValuePair("CableID", String.valueOf(cablePOList.get(0).getCableID()));
        criteria.add(aPair);
        try {
            dbResult = TECommonDaoService.findByID(TEMarineCablePO.class, criteria);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine----Find Repeater by id in DataBase fail!", e);
            // A lookup failure returns 0 with the list untouched, so the caller keeps the request
            // PO's own repeater set.
            return 0;
        }

        if (null == dbResult) {
            return 0;
        }
        List<Object> objList = dbResult.getData();
        // If the query returns no rows, this freshly built PO stands in for the stored cable in
        // the comparison below.
        TEMarineCablePO tmpCablePO = new TEMarineCablePO();
        Set<TEMarineRepeaterPO> rptPOSet = null;
        // Only the first returned row is used.
        for (Iterator iterator = objList.iterator(); iterator.hasNext();) {
            Object obj = iterator.next();
            tmpCablePO = (TEMarineCablePO) obj;
            break;
        }
        if (cablePOList.get(0).getRptNum() > tmpCablePO.getRptNum()) {
            TEMarineCableMgrTask.addRptData(tmpCablePO, rptList,
                cablePOList.get(0).getRptNum() - tmpCablePO.getRptNum());
            changeType = ADD_RPT_ACTION;
        } else if (cablePOList.get(0).getRptNum() < tmpCablePO.getRptNum()) {
            TEMarineCableMgrTask.delRptData(tmpCablePO, rptList,
                tmpCablePO.getRptNum() - cablePOList.get(0).getRptNum());
            changeType = DEL_RPT_ACTION;
        } else {
            // With equal counts, the stored repeater set is put on the request PO. That PO is
            // removed from the list right after, so the caller reads the same set from the stored
            // PO.
            rptPOSet = tmpCablePO.getRPTList();
            cablePOList.get(0).setRPTList(rptPOSet);
            changeType = NOCHANGE_RPT_ACTION;
        }
        // Swapping the list contents is how the stored PO, with its adjusted repeater set, reaches
        // handleRequest.
        cablePOList.clear();
        cablePOList.add(tmpCablePO);
        return changeType;
    }

    /**
     * 发送增加的中继器数据通知给客户端
     * 
     * @param rptList
     *            增加的中继器数据列表
     */
    private void sendAddRepeaterDataToC(int cableID, Set<TEMarineRepeaterPO> rptList) {
        if (null == rptList || rptList.isEmpty()) {
            return;
        }

        AsnMarineRepeaterList rptDataList = new AsnMarineRepeaterList();
        for (Iterator iterator = rptList.iterator(); iterator.hasNext();) {
            TEMarineRepeaterPO rptPO = (TEMarineRepeaterPO) iterator.next();
            AsnMarineRepeater rptData = new AsnMarineRepeater();
            rptData.rptId = BigInteger.valueOf(rptPO.RptID);
            rptData.name = rptPO.Name.getBytes();
            rptData.remark = rptPO.Remark.getBytes();

            rptDataList.add(rptData);
        }
        TEMarineRepeaterNoticeMgr.sendRepeaterCreateNoticeToClient(cableID, rptDataList);
    }

    /**
     * 发送删除的中继器数据通知给客户端
     * 
     * @param rptList
     *            需要删除的中继器列表
     */
    private void sendDelRepeaterDataToC(int cableID, Set<TEMarineRepeaterPO> rptList) {
        if (null == rptList || rptList.isEmpty()) {
            return;
        }
        AsnIntList rptIDList = new AsnIntList();
        for (Iterator iterator = rptList.iterator(); iterator.hasNext();) {
            TEMarineRepeaterPO rptPO = (TEMarineRepeaterPO) iterator.next();
            rptIDList.add(rptPO.getRptID());
        }
        TEMarineRepeaterNoticeMgr.sendDelRepeaterNtfToC(cableID, rptIDList);
    }

    /**
     * Produces one segment per cable. Fields are separated by ',' and each segment ends with ';'.
     * A station name and its '-' are written only when the name is not blank. Both resistance
     * values are divided by 10.0, so a stored 125 prints as 12.5. The fault label comes from the
     * key fault_type_ plus faultType, so faultType 3 looks up fault_type_3. An empty list yields
     * an empty string.
     */
    public String getDetailStr(AsnModifyMarineCableReq req, TEResourceUtil res) {
        StringBuffer bf = new StringBuffer("");
        // 获取海缆数据
        AsnMarineCableList cableList = req.marineCableList;
        AsnMarineCable cable = null;
        int len = cableList.size();
        for (int i = 0; i < len; i++) {
            cable = (AsnMarineCable) cableList.get(i);
            bf.append(res.getString("source_str")).append(':');

            // new String on the byte arrays decodes them with the platform default charset, the
            // same one used when encoding repeater names.
            String srcStationName = new String(cable.srcStationName);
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
            bf.append(cable.cableResistance.intValue() / 10.0).append(',');

            bf.append(res.getString("cable20resistancelabel")).append(':');
            bf.append(cable.cable20Resistance.intValue() / 10.0).append(',');

            bf.append(res.getString("cablecurtemplabel")).append(':');
            bf.append(cable.curtemperature.intValue()).append(',');

            bf.append(res.getString("rpt_num_str")).append(':');
            bf.append(cable.rptNum).append(',');

            bf.append(res.getString("memo_str")).append(':');
            bf.append(new String(cable.cableMemo)).append(',');

            bf.append(res.getString("fault_type")).append(':');
            bf.append(res.getString("fault_type_" + cable.faultType)).append(';');
        }
        return bf.toString();
    }

    /**
     * Builds the same format as the request overload, but for one cable. handleRequest uses it for
     * each per-cable log entry, after rptNum has been replaced with the resulting count.
     */
    public String getDetailStr(AsnMarineCable cable, TEResourceUtil res) {
        StringBuffer bf = new StringBuffer("");
        bf.append(res.getString("source_str")).append(':');
        String srcStationName = new String(cable.srcStationName);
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
        bf.append(cable.cableResistance.intValue() / 10.0).append(',');

        bf.append(res.getString("cable20resistancelabel")).append(':');
        bf.append(cable.cable20Resistance.intValue() / 10.0).append(',');

        bf.append(res.getString("cablecurtemplabel")).append(':');
        bf.append(cable.curtemperature.intValue()).append(',');

        bf.append(res.getString("rpt_num_str")).append(':');
        bf.append(cable.rptNum).append(',');

        bf.append(res.getString("memo_str")).append(':');
        bf.append(new String(cable.cableMemo)).append(',');

        bf.append(res.getString("fault_type")).append(':');
        bf.append(res.getString("fault_type_" + cable.faultType)).append(';');
        return bf.toString();
    }
}
